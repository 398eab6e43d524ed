/*
 * RecyclerView adapter for the help pager that shows one page per layout in
 * HelpFragment.slideLayouts. The view type of each position is the layout resource itself, so
 * onCreateViewHolder can inflate it directly. Binding does nothing because an inflated slide needs
 * no data.
 */
package app.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnofen.kamsatellitefinder.fragments.HelpFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * View pager adapter used to display slides.
 * */
public final class HelpPagerAdapter extends RecyclerView.Adapter<HelpViewHolder> {

    @Override
    public final int getItemCount() {
        int[] slideLayouts = HelpFragment.slideLayouts;
        Intrinsics.checkNotNull(slideLayouts);
        return slideLayouts.length;
    }

    @Override
    public final int getItemViewType(int position) {
        int[] slideLayouts = HelpFragment.slideLayouts;
        Intrinsics.checkNotNull(slideLayouts);
        // Positions with the same layout share a view type, so their holders can be recycled for
        // each other.
        return slideLayouts[position];
    }

    @Override
    public final void onBindViewHolder(HelpViewHolder holder, int position) { }

    @Override
    public final HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new HelpViewHolder(view);
    }
}
