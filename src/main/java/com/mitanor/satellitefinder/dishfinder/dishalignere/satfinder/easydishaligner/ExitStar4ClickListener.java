/*
 * Fixes the star count at 4 for ExitStarClickListener, the lowest count that opens the store page.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/** Star 4 of the exit dialog's rating. */
public class ExitStar4ClickListener extends ExitStarClickListener {
    public ExitStar4ClickListener(SatelliteMainActivity activity) {
        super(activity, 4);
    }
}
