/*
 * A click on any view this listener is set on dismisses the dialog given at construction.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener with a selector for the app's plain dialogs. Selectors 1 (no-internet dialog) and
 * 2 (the exit dialog's "No") close the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * The dialog that every click closes. It must be non-null, because onClick calls it without a
     * check.
     */
    public final Dialog dialog;
    public final int selector;

    public DialogClickListener(Dialog dialog, int selector) {
        this.dialog = dialog;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
