/*
 * Name filter behind the search of the satellites list. The platform Filter runs performFiltering
 * off the main thread to build a new list from the adapter's allItems. It then runs publishResults
 * back on the main thread, which makes that list the adapter's itemsList and refreshes the view.
 */
package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import models.SatelliteInfo;
import satellite.ui.SatelliteAdapter;

/**
 * Search by name for the satellites list: an empty query gives the whole list back, otherwise the
 * satellites whose name contains the query, ignoring case. The adapter gets a new list, so the
 * full list (allItems, which may be the same list object) is never changed.
 */
public final class SatelliteFilter extends Filter {
    public final SatelliteAdapter adapter;

    public SatelliteFilter(SatelliteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        return byName(adapter.allItems, constraint);
    }

    /** The satellites of the list whose name contains the query, ignoring case (the other version's search too). */
    public static FilterResults byName(List<?> all, CharSequence constraint) {
        ArrayList<SatelliteInfo> matches = new ArrayList<>();
        // Example: "  astra " becomes "astra" and matches "ASTRA 2F", while a null or blank query
        // keeps every item. Locale.ROOT avoids locale-specific case rules such as the Turkish
        // dotted i.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        // The loop iterates over a copy of the list.
        for (Object item : new ArrayList<Object>(all)) {
            // Every element must be a SatelliteInfo; any other type throws ClassCastException.
            SatelliteInfo satellite = (SatelliteInfo) item;
            // A satellite with a null name is kept only by an empty query.
            if (query.isEmpty() || (satellite.name != null && satellite.name.toLowerCase(Locale.ROOT).contains(query))) {
                matches.add(satellite);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.itemsList = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
