package app.camera;

import android.view.View;

import com.valnofen.kamsatellitefinder.fragments.RouteFragment;

import ads.AdManager;
import app.ui.binding.MainBinding;
import app.ui.binding.SwitchableRootBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable with two behaviours chosen by mode. Mode 0 opens the route at position and updates
 * AdManager's turn flags. Any other mode shows an ad for position when fragment.isAdded() is true.
 */
public final class RouteActionTask implements Runnable {
    public final RouteFragment fragment;
    public final int position;
    public final int mode;
    /**
     * The argument order is position, then mode.
     */
    public RouteActionTask(RouteFragment fragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;

    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                fragment.openScreen(position);
                // true on the first call, then alternates on each further call
                AdManager.adTurn = !AdManager.firstClickHandled || !AdManager.adTurn;
                // This must be set after adTurn is computed. Setting it first would make the first
                // call alternate instead of yielding true.
                AdManager.firstClickHandled = true;
                // The in-progress flag is cleared only after the route has opened.
                AdManager.adInProgress = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                if (fragment.isAdded()) {
                    SwitchableRootBinding switchableRootBinding = fragment.binding;
                    if (switchableRootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // holder must be a MainBinding here, or the cast throws ClassCastException. The
                    // loading overlay is hidden before the ad is shown.
                    MainBinding mainBinding = (MainBinding) switchableRootBinding.holder;
                    mainBinding.adLoading.root.setVisibility(View.GONE);
                    AdManager.INSTANCE.showAd(fragment.requireActivity(), position);
                }
                return;
        }
    }
}
