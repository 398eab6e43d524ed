/*
 * A dialog-button action that ends the app by finishing its held activity together with the rest
 * of that activity's task.
 */
package actions;

import android.app.Activity;

/**
 * Runnable with a selector. Selector 4 (the exit dialog's "Yes") closes the app: the activity and
 * every activity below it in its task.
 */
public final class ExitAction implements Runnable {
    public final int selector;
    public final Activity activity;

    public ExitAction(int selector, Activity activity) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // finishAffinity finishes this activity and those beneath it that share its affinity; it
        // does not stop the process.
        activity.finishAffinity();
    }
}
