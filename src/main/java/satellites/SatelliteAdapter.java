/*
 * Binds each OrbitPoint into the platform's multiple-choice row, whose view is a CheckedTextView.
 * Each row's tick is read from the shared prefs every time the row binds, so the list shows
 * whatever the flags hold when it draws. prefs is static and must be set before the first row is
 * built.
 */
package satellites;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

/**
 * The AR satellite check list: one row per {@link OrbitPoint} with its name, position and a check box that shows
 * its "check" + name flag in {@link #prefs}.
 */
public class SatelliteAdapter extends ArrayAdapter<OrbitPoint> {
    /** The "pref" preferences that hold the check flags (set by SatellitesActivity and by the AR view). */
    public static SharedPreferences prefs;

    public SatelliteAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_multiple_choice, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row. The tick is set on every bind because a
        // reused row still carries the last item's state.
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        OrbitPoint point = getItem(position);
        // Two spaces separate the fields: name X with info Y shows as "X  Y".
        row.setText(point.name + "  " + point.info);
        // A satellite with no stored flag counts as checked.
        row.setChecked(prefs.getBoolean("check" + point.name, true));
        return row;
    }
}
