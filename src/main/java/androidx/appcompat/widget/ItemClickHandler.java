/*
 * Routes list item clicks for the screen given as owner; only selector 2 acts, flipping a
 * per-satellite preference and redrawing the list.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;

import satellites.OrbitPoint;
import satellites.SatelliteAdapter;

/**
 * List item clicks of the app's screens; the selector picks the screen. Selector 2: SatellitesActivity, where a click
 * on a satellite flips its "check" + name flag, which decides whether the AR view labels it.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int selector;

    public ItemClickHandler(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selector == 2) {
            SatellitesActivity activity = (SatellitesActivity) owner;
            OrbitPoint point = (OrbitPoint) parent.getItemAtPosition(position);
            // The key is "check" plus the satellite name, so two satellites with the same name
            // share one flag.
            String key = "check" + point.name;
            // An unset key reads as true, so the first click turns a satellite off; apply writes
            // in the background while the in-memory value changes at once.
            SatelliteAdapter.prefs.edit().putBoolean(key, !SatelliteAdapter.prefs.getBoolean(key, true)).apply();
            // Redraws the rows so each one shows its flag's new state.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
