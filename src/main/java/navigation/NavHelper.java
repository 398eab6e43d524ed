/*
 * Plain static fields with no synchronization, shared through the class, so a value read before
 * Remote Config writes it is the default.
 */
package navigation;

/** The ad settings Remote Config fills (defaults: ads off). */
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
}
