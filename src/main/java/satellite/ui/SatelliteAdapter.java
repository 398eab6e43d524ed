/*
 * RecyclerView adapter that shows satellites from itemsList as rows, each filled with the
 * satellite's name and, once currentLocation is set, azimuth, elevation and angle computed through
 * SatelliteHelpers. Rows are inflated in onCreateViewHolder and bound in onBindViewHolder, where
 * each gets a click listener that hands the tapped item to the owning fragment. getFilter supplies
 * a SatelliteFilter built on this adapter.
 */
package satellite.ui;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment;

import java.util.ArrayList;

import filter.SatelliteFilter;
import listeners.SatelliteListScreen;
import models.SatelliteInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists satellites with their azimuth, elevation and angle seen from the current location.
 */
public final class SatelliteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    public final SatelliteListScreen fragment;
    /**
     * Rows currently shown; getItemCount and binding read only this list.
     */
    public ArrayList itemsList;
    public ArrayList allItems;

    /**
     * Null until assigned; while null, rows get only the satellite name set.
     */
    public Location currentLocation;

    public SatelliteAdapter(Context context, SatellitesFragment satellitesFragment) {
        // Either argument being null throws at once.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(satellitesFragment, "itemsListener");
        this.context = context;
        this.fragment = satellitesFragment;
        this.allItems = new ArrayList();
        this.itemsList = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return itemsList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SatelliteViewHolder satelliteViewHolder = (SatelliteViewHolder) viewHolder;
        View view = satelliteViewHolder.itemView;
        TextView nameView = (TextView) view.findViewById(R.id.satellitesName);
        // The holder's current adapter position is read rather than the position argument, and
        // read again for each later field.
        Object item = itemsList.get(satelliteViewHolder.getAdapterPosition());
        nameView.setText(((SatelliteInfo) item).name);
        SatelliteAdapter adapter = satelliteViewHolder.adapter;
        Location location = adapter.currentLocation;
        // Without a location the azimuth, elevation and angle views keep their existing text.
        if (location != null) {
            int azimuth = SatelliteHelpers.roundedAzimuth(location, ((SatelliteInfo) itemsList.get(satelliteViewHolder.getAdapterPosition())).longitude);
            TextView azimuthView = (TextView) view.findViewById(R.id.satellitesAzimuth);
            azimuthView.setText(SatelliteHelpers.degreeText(azimuth));
            double elevation = SatelliteHelpers.elevation(location, ((SatelliteInfo) itemsList.get(satelliteViewHolder.getAdapterPosition())).longitude);
            TextView elevationView = (TextView) view.findViewById(R.id.satellitesElevation);
            // Casting truncates toward zero, so 23.7 shows as 23 and -0.4 as 0.
            elevationView.setText(SatelliteHelpers.degreeText((int) elevation));
            TextView angleView = (TextView) view.findViewById(R.id.satellitesAngle);
            angleView.setText(((SatelliteInfo) itemsList.get(satelliteViewHolder.getAdapterPosition())).angle);
        }
        // A new listener is set on every bind, holding the list object that itemsList refers to at
        // this moment.
        view.setOnClickListener(new SatelliteItemClickListener(adapter, itemsList, satelliteViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View row = LayoutInflater.from(this.context).inflate(R.layout.satellites_items, parent, false);
        Intrinsics.checkNotNullExpressionValue(row, "layoutInflater");
        return new SatelliteViewHolder(this, row);
    }

    @Override
    public final Filter getFilter() {
        return new SatelliteFilter(this);
    }
}
