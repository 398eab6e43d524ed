/*
 * Starts the compass-needle rotation in two hops: mode 0 can run on any thread and posts a copy of
 * itself with mode 1 to the activity's UI thread, and any other mode starts the given
 * RotateAnimation on the binding's compass needle.
 */
package app.camera;

import android.view.animation.RotateAnimation;

import app.ui.binding.CompassBinding;
import com.valnofen.kamsatellitefinder.fragments.CameraFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationRunnable implements Runnable{

    public final RotateAnimation animation;
    public final CameraFragment fragment;
    public final int mode;

    public AnimationRunnable(CameraFragment fragment, RotateAnimation animation, int mode) {
        this.mode=mode;
        this.fragment=fragment;
        this.animation=animation;
    }

    @Override
    public final void run() {
        // Mode 0 does not animate because views are touched only on the UI thread; its copy
        // carries mode 1, so it reaches the default branch instead of posting again.
        switch (mode){
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(animation, "animation");
                fragment.requireActivity().runOnUiThread(new AnimationRunnable(fragment,animation,1));
            break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intrinsics.checkNotNullParameter(animation, "animation");
                CompassBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.compassNeedle.startAnimation(animation);
            break;
        }

    }

}
