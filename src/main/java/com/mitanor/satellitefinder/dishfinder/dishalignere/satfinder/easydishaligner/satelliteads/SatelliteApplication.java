package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.satelliteads;

import b.s.b_2;

import c.c.b.b.a.x.c_2;

public class SatelliteApplication extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();

        // The ad SDK is initialised before the app-open manager starts loading.
        b.x.c_2.l(this, new c_2() {
            @Override
            public void a(c.c.b.b.a.x.b_2 initializationStatus) {

            }
        });
         // The manager registers itself in its constructor, so no reference needs to be kept.
         new SatelliteAppOpenADManager(this);
    }
}
