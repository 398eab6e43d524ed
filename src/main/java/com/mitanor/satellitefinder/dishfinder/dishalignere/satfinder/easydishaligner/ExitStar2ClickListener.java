/*
 * Fixes the star count at 2, so the first two stars are selected and the store page stays closed.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/** Star 2 of the exit dialog's rating. */
public class ExitStar2ClickListener extends ExitStarClickListener {
    public ExitStar2ClickListener(SatelliteMainActivity activity) {
        super(activity, 2);
    }
}
