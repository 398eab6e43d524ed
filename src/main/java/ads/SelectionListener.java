/*
 * Contract of AdManager's interstitial gate; fromAd is true only when the id arrives after the ad
 * was dismissed.
 */
package ads;

/** The screen that AdManager's "ad, then go" gate hands the chosen item to once the interstitial is over (or at once without one). */
public interface SelectionListener {
    void onSatelliteChosen(int id, boolean fromAd);
}
