package app.camera;

import android.view.View;

import recycler.ViewHolderBase;
import util.AppUtils;

public final class HelpViewHolder extends ViewHolderBase {
    public HelpViewHolder(View view) {
        super(view);
        // Null is rejected only after the base constructor has received the view.
        AppUtils.checkNotNull(view);
    }
}
