package app.camera;

import androidx.appcompat.widget.h3_2;

import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment;

/**
 * Holds the fragment it was created for and declares no methods of its own.
 */
public final class SatellitesMenuListener implements h3_2 {

    public final SatellitesFragment fragment;

    public SatellitesMenuListener(SatellitesFragment fragment) {
        this.fragment = fragment;
    }
}
