/*
 * Dialog button handler keyed by selector; with selector 5 it dismisses the dialog and finishes
 * the activity held by the CompassOverlayView owner, leaving the rest of the task in place.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.ar.CompassOverlayView;

/**
 * Dialog button clicks; the selector picks the dialog. Selector 5: the AR view's "sensors unavailable" alert,
 * whose "Close App" button closes the AR screen.
 */
public final class CloseAppListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object owner;

    public CloseAppListener(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (selector == 5) {
            // Dismissed first, so the dialog window is not left attached to the activity that is
            // finishing.
            dialog.dismiss();
            ((CompassOverlayView) owner).activity.finish();
        }
    }
}
