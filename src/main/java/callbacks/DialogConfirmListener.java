/*
 * Closes its dialog and then runs the given action; used for confirm buttons.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener with a selector for a dialog's confirm button. Selector 1 (the exit dialog's
 * "Yes") closes the dialog, then runs the action.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int selector;
    public final Runnable action;

    public DialogConfirmListener(Dialog dialog, int selector, Runnable action) {
        this.dialog = dialog;
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog is no longer showing if the action finishes the
        // activity. action must be non-null.
        dialog.dismiss();
        action.run();
    }
}
