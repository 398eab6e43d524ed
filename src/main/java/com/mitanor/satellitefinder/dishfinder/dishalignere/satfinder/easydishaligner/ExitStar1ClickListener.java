/*
 * Fixes the star count at 1 for ExitStarClickListener, which then selects the first star only.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/** Star 1 of the exit dialog's rating. */
public class ExitStar1ClickListener extends ExitStarClickListener {
    public ExitStar1ClickListener(SatelliteMainActivity activity) {
        super(activity, 1);
    }
}
