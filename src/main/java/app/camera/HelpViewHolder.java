/*
 * Plain holder that wraps one inflated help slide view and keeps no other state.
 */
package app.camera;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class HelpViewHolder extends RecyclerView.ViewHolder {
    public HelpViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNull(view);
    }
}
