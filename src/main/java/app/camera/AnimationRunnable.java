package app.camera;

import android.view.animation.RotateAnimation;

import app.ui.binding.CompassBinding;
import com.valnofen.kamsatellitefinder.fragments.CameraFragment;
import utils.AppUtils;

/**
 * A two-step runnable. Mode 0 re-posts itself with mode 1 via runOnUiThread, and any other mode
 * starts the animation.
 */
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
        switch (mode){
            case 0:
           final  CameraFragment fragment=this.fragment;
           final  RotateAnimation animation=this.animation;

                final int defaultMode = CameraFragment.DEFAULT_MODE;
                AppUtils.checkNotNullParameter(fragment, "this$0");
                AppUtils.checkNotNullParameter(animation, "$ra");
                // The animation has to start from the UI thread. Mode 1 does that step once it has
                // been posted there.
                fragment.requireActivity().runOnUiThread(new AnimationRunnable(fragment,animation,1));
            break;
            default:
                final  CameraFragment fragment1=this.fragment;
                final  RotateAnimation animation1=this.animation;
                final int defaultMode1 = CameraFragment.DEFAULT_MODE;
                AppUtils.checkNotNullParameter(fragment1, "this$0");
                AppUtils.checkNotNullParameter(animation1, "$ra");
                // The fragment's binding must already be set when this runs, or this throws
                // instead of animating.
                CompassBinding binding = fragment1.binding;
                if (binding == null) {
                    AppUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.compassNeedle.startAnimation(animation1);
            break;
        }

    }

}
