/*
 * Static factories that put each sheet's inputs into its fragment arguments, so the values survive
 * the sheet being recreated.
 */
package dialogs;

import android.content.Context;
import android.os.Bundle;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import app.camera.SatDetailSheetFragment;
import app.camera.SatelliteDetailsFragment;
import model.SatelliteDetail;

/**
 * Builds the two info sheets of the satellite compass and map screens: the satellite's details
 * (name, azimuth, elevation, LNB skew, direction) and the sheet that explains one angle ("arg1":
 * Azimuth, Elevation or LNB Skew) with its value ("argValue").
 */
public final class SatDetailSheetFactory {
    private SatDetailSheetFactory() {
    }

    public static SatDetailSheetFragment create(Context context, SatelliteDetail detail) {
        SatDetailSheetFragment sheet = new SatDetailSheetFragment();
        Bundle arguments = new Bundle();
        // The key is the text of the str_sate_detail string resource, so the sheet must read it
        // back with that same resource; this is why SatelliteDetail is Parcelable.
        arguments.putParcelable(context.getString(R.string.str_sate_detail), detail);
        sheet.setArguments(arguments);
        return sheet;
    }

    /**
     * The overload is chosen by parameter types: two Strings build the angle explanation sheet,
     * while a Context and a SatelliteDetail build the details sheet.
     */
    public static SatelliteDetailsFragment create(String name, String value) {
        SatelliteDetailsFragment sheet = new SatelliteDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("arg1", name);
        arguments.putString("argValue", value);
        sheet.setArguments(arguments);
        return sheet;
    }
}
