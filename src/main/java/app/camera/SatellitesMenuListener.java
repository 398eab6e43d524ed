package app.camera;

import androidx.appcompat.widget.SearchView;

import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment;

/**
 * Holds the fragment it was created for; the search field's text filters that fragment's list.
 */
public final class SatellitesMenuListener implements SearchView.OnQueryTextListener {

    public final SatellitesFragment fragment;

    public SatellitesMenuListener(SatellitesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The list exists once a location has arrived; before that there is nothing to filter.
        if (fragment.adapter != null) {
            fragment.adapter.getFilter().filter(newText);
        }
        return true;
    }
}
