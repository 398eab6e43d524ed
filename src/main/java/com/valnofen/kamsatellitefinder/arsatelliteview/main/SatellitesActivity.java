/*
 * Shows the satellite list screen and keeps each satellite's checked state in the private
 * SharedPreferences file "pref". onCreate must assign SatelliteAdapter.prefs before calling
 * initSatellites, because initSatellites reads it to rebuild the two static lists from
 * OrbitPoint.entries and writes every check flag back. The adapter is then built on satelliteItems
 * and shown in the ListView.
 */
package com.valnofen.kamsatellitefinder.arsatelliteview.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ListView;

import androidx.appcompat.widget.ItemClickHandler;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;

import java.util.ArrayList;

import satellites.OrbitPoint;
import satellites.SatelliteAdapter;

public class SatellitesActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and backed by the static satelliteItems list, so refilling that list
     * changes what this adapter holds.
     */
    public SatelliteAdapter adapter;

    /**
     * Static, so both lists outlive this activity and are shared with any other code that calls
     * initSatellites.
     */
    public static final ArrayList satelliteList = new ArrayList();
    public static final ArrayList satelliteItems = new ArrayList();

    /**
     * Requires SatelliteAdapter.prefs to be set first. Refills both lists with 157 points, the same
     * instance in each (the AR view calls this on every location fix).
     */
    public static void initSatellites() {
        satelliteItems.clear();
        satelliteList.clear();
        prefsEditor = SatelliteAdapter.prefs.edit();
        // one entry per known satellite
        for (int i = 0; i < 157; i++) {
            // A missing key defaults to true, so a satellite never stored counts as checked, and
            // the write below makes that key explicit.
            boolean checked = SatelliteAdapter.prefs.getBoolean("check" + OrbitPoint.entries[i].name, true);
            if (checked) {
                prefsEditor.putBoolean("check" + OrbitPoint.entries[i].name, true);
                // "select" and "all" are overwritten on every pass, so only the last entry's state
                // is committed: if entry 156 is unchecked, "select" becomes "Select All" even when
                // all others are checked.
                prefsEditor.putString("select", "Unselect All");
                prefsEditor.putBoolean("all", true);

            } else {
                prefsEditor.putBoolean("check" + OrbitPoint.entries[i].name, false);
                prefsEditor.putString("select", "Select All");
                prefsEditor.putBoolean("all", false);
            }
            OrbitPoint point = new OrbitPoint(OrbitPoint.entries[i].name, OrbitPoint.entries[i].longitude, OrbitPoint.entries[i].info);
            satelliteItems.add(point);
            satelliteList.add(point);
        }
        // commit writes synchronously, so every flag is stored before onCreate builds the adapter.
        prefsEditor.commit();
    }


    /**
     * Static and replaced on each initSatellites call.
     */
    public static SharedPreferences.Editor prefsEditor;


    /**
     * Sets ArViewsActivity's static interval field to 5000 as this screen closes.
     */
    @Override
    public final void onBackPressed() {
        finish();
        ArViewsActivity.updateIntervalMillis = 5000;
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.satlist);


        // The getClass call throws NullPointerException here if the theme gives no action bar,
        // before any setter runs.
        ActionBar actionBar = getSupportActionBar();
        actionBar.getClass();
        actionBar.setDisplayShowHomeEnabled(true);

        // show the home-as-up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        float px30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        float px51 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        float px20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());


        ListView listView = findViewById(R.id.satlistview);
        satelliteItems.clear();

        satelliteList.clear();

        // Must come before initSatellites, which reads this static field.
        SatelliteAdapter.prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);


        initSatellites();


        // The lists are filled by this point, so the adapter starts with all 157 points.
        adapter = new SatelliteAdapter(this, satelliteItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickHandler(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
