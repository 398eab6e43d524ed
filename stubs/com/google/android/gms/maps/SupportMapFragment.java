// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (also usable from a
// layout's <fragment android:name=...>): an empty view (no tiles); its GoogleMap is made in
// onCreate and handed to getMapAsync callbacks on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        Preconditions.checkNotNull(callback, "callback must not be null.");
        if (map != null) {
            deliver(map, callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(final GoogleMap ready, final OnMapReadyCallback callback) {
        handler.post(() -> {
            // Dropped when the fragment was destroyed in between.
            if (map == ready) {
                callback.onMapReady(ready);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (map == null) {
            map = new GoogleMap();
        }
        for (OnMapReadyCallback callback : pending) {
            deliver(map, callback);
        }
        pending.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map = null;
        pending.clear();
    }
}
