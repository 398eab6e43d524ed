/*
 * Fixes the star count at 3, the highest count that still does not open the store page.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/** Star 3 of the exit dialog's rating. */
public class ExitStar3ClickListener extends ExitStarClickListener {
    public ExitStar3ClickListener(SatelliteMainActivity activity) {
        super(activity, 3);
    }
}
