/*
 * ViewPager2 calls onPageSelected with the new zero-based page index, which is passed on to the
 * help fragment's showDots.
 */
package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.valnofen.kamsatellitefinder.fragments.HelpFragment;

/** Makes the help screen's page dots follow the pager. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HelpFragment fragment;

    public PageChangeListener(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.showDots(position);
    }
}
