package app.camera;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnofen.kamsatellitefinder.fragments.RouteFragment;

import ads.AdManager;
import app.ui.binding.MainBinding;
import app.ui.binding.SwitchableRootBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable with two behaviours chosen by mode. Mode 0 opens the route at position and updates
 * AdManager's turn flags. Any other mode shows an ad for position when routeFragment.H() is true.
 */
public final class RouteActionTask implements Runnable {
    public final RouteFragment fragment;
    public final int position;
    public final int mode;
    /**
     * The argument order is position, then mode.
     */
    public RouteActionTask(RouteFragment routeFragment, int i, int i2) {
        this.mode = i2;
        this.fragment = routeFragment;
        this.position = i;

    }
    @Override
    public final void run() {
        int i = mode;
        int i2 = position;
        RouteFragment routeFragment = fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(routeFragment, "this$0");
                routeFragment.openScreen(i2);
                // true on the first call, then alternates on each further call
                AdManager.adTurn = !AdManager.firstClickHandled || !AdManager.adTurn;
                // This must be set after adTurn is computed. Setting it first would make the first
                // call alternate instead of yielding true.
                AdManager.firstClickHandled = true;
                // The in-progress flag is cleared only after the route has opened.
                AdManager.adInProgress = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(routeFragment, "this$0");
                if (routeFragment.isAdded()) {
                    SwitchableRootBinding switchableRootBinding = routeFragment.binding;
                    if (switchableRootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // holder must be a MainBinding here, or the cast throws ClassCastException. 8
                    // is View.GONE, so the loading overlay is hidden before the ad is shown.
                    MainBinding mainBinding = (MainBinding) switchableRootBinding.holder;
                    ((ConstraintLayout) mainBinding.adLoading.root).setVisibility(8);
                    AdManager.INSTANCE.showAd(routeFragment.requireActivity(), i2);
                }
                return;
        }
    }
}
