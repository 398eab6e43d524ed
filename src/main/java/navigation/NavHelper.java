package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The ad settings Remote Config fills (defaults: ads off), and the nav-controller lookup of the screens. */
public final class NavHelper {
    /** Splash interstitial switch and its ad unit. */
    public static boolean splashInterstitialEnabled;
    public static String splashInterstitialId = "";
    public static boolean nativeAdEnabled;
    public static String nativeAdUnitId = "";
    public static String appOpenAdUnitId = "";
    public static String bannerAdUnitId = "";

    private NavHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController findNavigator(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController from(Fragment fragment) {
        return findNavController(fragment);
    }
}
