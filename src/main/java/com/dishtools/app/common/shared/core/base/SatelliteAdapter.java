/*
 * Keeps two lists: allItems, the full computed catalogue, and items, what the RecyclerView shows.
 * Loader.load rebuilds allItems and copies it into items, the name filter reads allItems and
 * replaces items, and every bind reads items. load must therefore run before filtering, or the
 * filter finds nothing. Android's Filter runs performFiltering on a worker thread and
 * publishResults on the main thread.
 */
package com.dishtools.app.common.shared.core.base;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.SatelliteCatalogue;
import com.google.android.gms.internal.measurement.SatelliteHelpers;

import filter.SatelliteFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import models.SatelliteInfo;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.SatelliteFinderActivity;

/**
 * The satellite list of the select screen. loader fills it from the catalogue with the look angles
 * for the finder's last position; filterer keeps the names that contain the typed text. A tapped
 * row is returned to the caller as the Serializable extra "satObject" with RESULT_OK.
 */
public class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.Holder> {
    public final Activity activity;
    public final List<SatelliteInfo> allItems = new ArrayList<>();
    /**
     * Reassigned by load and publishResults but never changed in place. allItems is never handed
     * out as items, so filtering cannot shrink the full list.
     */
    public List<SatelliteInfo> items = new ArrayList<>();
    public final Loader loader = new Loader();
    public final Filter filterer = new NameFilter();

    public SatelliteAdapter(Activity activity) {
        this.activity = activity;
    }

    public class Loader {
        public void load() {
            // The provider string is only a label; the position comes from the finder's static
            // latitude and longitude.
            Location here = new Location("finder");
            here.setLatitude(SatelliteFinderActivity.latitude);
            here.setLongitude(SatelliteFinderActivity.longitude);
            // Cleared first so that repeated loads do not duplicate rows.
            allItems.clear();
            for (SatelliteInfo satellite : SatelliteCatalogue.satellites()) {
                satellite.azimuth = SatelliteHelpers.roundedAzimuth(here, satellite.longitude);
                satellite.elevation = SatelliteHelpers.elevation(here, satellite.longitude);
                satellite.skew = SatelliteHelpers.skew(here, satellite.longitude);
                allItems.add(satellite);
            }
            items = new ArrayList<>(allItems);
            // Refreshes the whole list, since every row's angles may have changed.
            notifyDataSetChanged();
        }
    }

    public class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return SatelliteFilter.byName(allItems, constraint);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Relies on byName storing a List of SatelliteInfo in values.
            items = (List<SatelliteInfo>) results.values;
            notifyDataSetChanged();
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView details;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sat_row_name);
            details = itemView.findViewById(R.id.sat_row_details);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_sat_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SatelliteInfo satellite = items.get(position);
        holder.name.setText(satellite.name);
        // %d needs azimuth to be an integral type and %.1f needs elevation to be floating point,
        // or format throws. For example, azimuth 213 and elevation 34.56 give Az 213° and El
        // 34.6°.
        holder.details.setText(String.format(Locale.US, "%s   Az %d°   El %.1f°", satellite.position, satellite.azimuth, satellite.elevation));
        // Set on every bind, replacing the listener from the row view's earlier use, so a tap
        // always returns the satellite shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires SatelliteInfo to implement Serializable; otherwise the tap
                // throws ClassCastException.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("satObject", (Serializable) satellite));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
