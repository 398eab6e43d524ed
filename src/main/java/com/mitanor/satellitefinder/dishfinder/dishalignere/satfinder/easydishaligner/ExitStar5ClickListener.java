/*
 * Fixes the star count at 5 for ExitStarClickListener, which selects every star and opens the
 * store page.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

/** Star 5 of the exit dialog's rating. */
public class ExitStar5ClickListener extends ExitStarClickListener {
    public ExitStar5ClickListener(SatelliteMainActivity activity) {
        super(activity, 5);
    }
}
