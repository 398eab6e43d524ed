/*
 * Sets up a screen made of a toolbar, an ad view, a recycler view and a search view, and records
 * which screen opened it. Once the view exists it posts SatelliteListAction 0 and then 1, and each
 * location fix posts a SatelliteScreenCallback, all through SatelliteHelpers.withContext() with
 * the context held from onAttach() until onDetach().
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import ads.support.SatelliteScreenCallback;

import satellite.ui.SatelliteAdapter;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.AdsBinding;
import app.ui.binding.SearchBinding;

import views.ViewBinder;

import app.camera.BaseBindingFragment;
import app.camera.SatelliteListAction;

import listeners.SatelliteListScreen;

public final class SatellitesFragment extends BaseBindingFragment<SearchBinding> implements SatelliteListScreen {

    /**
     * Keeps the value "key" when no arguments are passed at all.
     */
    public String fragmentKey = "key";

    public Context fragmentContext;
    public SatelliteAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().toolBarContent.titleText.setText(getString(R.string.str_satellite_finder));

        Bundle arguments = getArguments();
        if (arguments != null) {
            // String.valueOf() turns a missing key into the text "null", so arguments without this
            // entry set fragmentKey to "null" rather than leaving "key".
            this.fragmentKey = String.valueOf(arguments.getString(getString(R.string.str_getFragmentKey)));
        }
        // Both list actions are posted in this order, 0 then 1, using the context captured in onAttach().
        SatelliteHelpers.withContext(fragmentContext, new SatelliteListAction(this, 0));
        SatelliteHelpers.withContext(fragmentContext, new SatelliteListAction(this, 1));
    }

    @Override
    public final void onLocationReceived(Location location) {
        // Action code 3 carries the new location, and a fix that arrives after onDetach() is
        // posted with a null context.
        SatelliteHelpers.withContext(fragmentContext, new SatelliteScreenCallback(this, 3, location));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach(), so later posts receive a null context.
        fragmentContext = null;
    }

    @Override
    public final b2.ViewBinding createBinding() {
        // Same lookup pattern as the map screen: id tracks the child being looked for, so a missing
        // view is named in the exception.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_satellites, null, false);
        int id = R.id.getSatellitesBottomNative;
        View bottomNativeView = ViewBinder.findChildViewById(rootView, R.id.getSatellitesBottomNative);
        if (bottomNativeView != null) {
            // The bottom ad view is wrapped in its own AdsBinding before the toolbar is looked up.
            AdsBinding bottomNative = AdsBinding.bindAdsVariant(bottomNativeView);
            id = R.id.getToolBarContent;
            View toolBarView = ViewBinder.findChildViewById(rootView, R.id.getToolBarContent);
            if (toolBarView != null) {
                AdLoadingBinding adLoading = AdLoadingBinding.bindWithButtons(toolBarView);
                id = R.id.recyclerView_ad_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBinder.findChildViewById(rootView, R.id.recyclerView_ad_layout);
                if (contentLayout != null) {
                    id = R.id.satellitesRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(rootView, R.id.satellitesRecyclerView);
                    if (recyclerView != null) {
                        id = R.id.searchView;
                        SearchView searchView = (SearchView) ViewBinder.findChildViewById(rootView, R.id.searchView);
                        if (searchView != null) {
                            // The root view is cast to ConstraintLayout, so fragment_satellites
                            // must have one as its root element.
                            return new SearchBinding((ConstraintLayout) rootView, bottomNative, adLoading, recyclerView, searchView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
