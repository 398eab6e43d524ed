package com.google.android.gms.internal.ads;

/**
 * Arithmetic shared by the AR sky view's filters: a step from b toward a.
 */
public final class Smoothing {
    private Smoothing() {
    }

    /** Returns (a - b) * c + d: with d = b, the value b moved the fraction c of the way to a. */
    public static float step(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
