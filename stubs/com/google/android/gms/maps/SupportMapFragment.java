// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (also usable from a
// layout's <fragment android:name=...>): its view is a MapView made in onCreate, which makes the
// GoogleMap and hands it to getMapAsync callbacks on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real fragment, this stub does not override onStart, onResume, onPause, onStop or
 * onLowMemory, so those calls never reach the map.
 */
public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapView mapView;

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) {
            mapView.getMapAsync(callback);
            return;
        }
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        Preconditions.checkNotNull(callback, "callback must not be null.");
        pending.add(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mapView == null) {
            mapView = new MapView(requireContext());
            mapView.onCreate(savedInstanceState);
        }
        for (OnMapReadyCallback callback : pending) {
            mapView.getMapAsync(callback);
        }
        pending.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mapView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapView = null;
        pending.clear();
    }
}
