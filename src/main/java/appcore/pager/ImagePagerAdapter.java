/*
 * Supplies one ImageView per drawable id to a ViewPager, scaled to fit the page. Each page view is
 * created in instantiateItem, added to the container and returned as its own key. That is why
 * isViewFromObject compares identity and why destroyItem can remove the key object directly.
 */
package appcore.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The help pager's pages: one image per drawable id. */
public class ImagePagerAdapter extends PagerAdapter {
    public final List<Integer> drawableIds;

    public ImagePagerAdapter(List<Integer> drawableIds) {
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        // Read live from the list, so after drawableIds changes, notifyDataSetChanged must be
        // called before the pager sees the change.
        return drawableIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(drawableIds.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
