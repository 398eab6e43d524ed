/*
 * Lets the user browse and search satellites in a vertical list, with a native ad above it.
 * onCreate builds the list around SatelliteAdapter and starts the adapter's loader, and the search
 * field created in onCreateOptionsMenu sends each text change to the adapter's filterer. The back
 * button collapses that field before it leaves the screen.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.dishtools.app.common.shared.core.base.SatelliteAdapter;
import ads.AdManager;

public class SelectSatelliteActivity extends AppCompatActivity {
    public RecyclerView satelliteList;
    public SearchView searchView;
    public SatelliteAdapter satelliteAdapter;
    public FrameLayout adLayout;

    @Override
    public void onBackPressed() {
        // searchView is assigned only in onCreateOptionsMenu. With the search box open, the first
        // back press collapses it and the second leaves the screen.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sat);

        final TextView adLoadingText = findViewById(R.id.ad_Loading_tv);
        adLayout = findViewById(R.id.select_Sat_Native_ad);
        // The ad loads asynchronously. When it arrives it goes into adLayout and the loading label
        // is hidden; until then, or if no ad arrives, the label stays visible.
        AdManager.getInstance().loadAd(this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd result) {
                AdManager.getInstance().showNativeAd(SelectSatelliteActivity.this, adLayout,result);
                adLoadingText.setVisibility(View.GONE);
            }
        });
        satelliteList = findViewById(R.id.sat_RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        satelliteList.setLayoutManager(layoutManager);
        satelliteAdapter = new SatelliteAdapter(this);
        satelliteList.setAdapter(satelliteAdapter);

        satelliteAdapter.loader.load();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search_item);
        this.searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // This runs on every keystroke, including an empty string when the box is cleared.
                // Returning false from both callbacks leaves the SearchView's default handling in
                // place.
                satelliteAdapter.filterer.filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
}
