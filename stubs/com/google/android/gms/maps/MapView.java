// Stand-in for Google Maps' com.google.android.gms.maps.MapView: an empty FrameLayout (no tiles)
// whose GoogleMap is made in onCreate and handed to getMapAsync callbacks on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
        Preconditions.checkNotNull(callback, "callback must not be null.");
        if (map != null) {
            deliver(map, callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(final GoogleMap ready, final OnMapReadyCallback callback) {
        handler.post(() -> {
            // Dropped when the view was destroyed in between.
            if (map == ready) {
                callback.onMapReady(ready);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap();
        }
        for (OnMapReadyCallback callback : pending) {
            deliver(map, callback);
        }
        pending.clear();
    }

    /**
     * These lifecycle methods do nothing here, whereas the real MapView passes each one on to its
     * map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map = null;
        pending.clear();
    }
}
