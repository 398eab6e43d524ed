/*
 * Inflates fragment_elevation and writes the elevation argument into angle_value with one decimal
 * place, each time the view is created.
 */
package com.dish.app.satellite.finder.main.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import java.util.Locale;

/** Shows the elevation (degrees above the horizon) of the chosen satellite, passed as the argument "elevation". */
public class ElevationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locale.US keeps a decimal point in every locale. 34.56 shows as 34.6°, a missing key
        // shows as 0.0°, and requireArguments throws when no arguments exist.
        View root = inflater.inflate(R.layout.fragment_elevation, container, false);
        ((TextView) root.findViewById(R.id.angle_value)).setText(String.format(Locale.US, "%.1f°", requireArguments().getDouble("elevation")));
        return root;
    }
}
