/*
 * Timer task that, each time it fires, posts a PostedTask of kind 20 for the fragment to the
 * activity's UI thread, so the timer thread itself only posts. requireActivity throws if the
 * fragment is detached.
 */
package app.camera;

import com.valnofen.kamsatellitefinder.fragments.SpeedometerFragment;

import java.util.TimerTask;

public final class SpeedometerTask extends TimerTask {

    public final SpeedometerFragment fragment;

    public SpeedometerTask(SpeedometerFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void run() {
       SpeedometerFragment fragment = this.fragment;
       fragment.requireActivity().runOnUiThread(new androidx.activity.PostedTask(20, fragment));
    }

    public static final int DEFAULT_CODE=0;
}
