/*
 * Click handler for one satellite row: it reads the item at the holder's position when clicked,
 * checks the fragment's fragmentKey, and for four known keys passes the satellite, the fragment
 * and an action id to SatelliteHelpers.withSatelliteArguments through a FragmentCallback. Other
 * keys, and a fragment without a context, make the click do nothing.
 */
package satellite.ui;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.fragments.SatellitesFragment;

import java.util.ArrayList;

import app.ui.callbacks.FragmentCallback;
import models.SatelliteInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the screen chosen by the fragment's key for the clicked satellite.
 */
public final class SatelliteItemClickListener implements View.OnClickListener {
    public final SatelliteAdapter adapter;
    public final ArrayList itemsList;
    public final SatelliteViewHolder viewHolder;

    public SatelliteItemClickListener(SatelliteAdapter adapter, ArrayList itemsList, SatelliteViewHolder viewHolder) {
        this.adapter = adapter;
        this.itemsList = itemsList;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Position is read at click time, so the item matches the row's current place in the list.
        Object item = itemsList.get(viewHolder.getAdapterPosition());
        // A null item throws here.
        Intrinsics.checkNotNullExpressionValue(item, "itemsList[adapterPosition]");
        SatelliteInfo satelliteInfo = (SatelliteInfo) item;
        SatellitesFragment satellitesFragment = (SatellitesFragment) adapter.fragment;
        // The keys "key" and the empty string return early, as any unknown key does in the default
        // branch.
        if (Intrinsics.areEqual(satellitesFragment.fragmentKey, "key") || Intrinsics.areEqual(satellitesFragment.fragmentKey, "")) {
            return;
        }
        int actionId;
        String key = satellitesFragment.fragmentKey;
        // Each recognised key selects the action id named for that screen; the switch compares by
        // String.equals, so a null key would throw here.
        switch (key) {
            case "RouteFragment":
                actionId = R.id.action_satellitesFragment_to_routeFragment;
                break;
            case "SatellitesMapFragment":
                actionId = R.id.action_satellitesFragment_to_sateMapFragment;
                break;
            case "SatellitesCompassFragment":
                actionId = R.id.action_satellitesFragment_to_sateCompassFragment;
                break;
            case "SatellitesSelectionFragment":
                actionId = R.id.action_satellitesFragment_to_sateSellectionFragment;
                break;
            default:
                return;
        }
        Context context = satellitesFragment.context;
        if (context != null) {
            SatelliteHelpers.withSatelliteArguments(context, satelliteInfo, new FragmentCallback(satellitesFragment, actionId, 4));
        }
    }
}
