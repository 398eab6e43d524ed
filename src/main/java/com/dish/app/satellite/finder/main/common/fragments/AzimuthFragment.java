/*
 * Inflates fragment_azimuth and writes the whole-degree azimuth argument into angle_value once,
 * when the view is created.
 */
package com.dish.app.satellite.finder.main.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

/** Shows the azimuth (degrees from north) of the chosen satellite, passed as the argument "azimuth". */
public class AzimuthFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, and a missing key reads as 0. So 213
        // shows as 213°, and an absent key shows as 0°.
        View root = inflater.inflate(R.layout.fragment_azimuth, container, false);
        ((TextView) root.findViewById(R.id.angle_value)).setText(requireArguments().getInt("azimuth") + "°");
        return root;
    }
}
