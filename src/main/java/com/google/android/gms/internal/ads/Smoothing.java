/*
 * Holds one static linear step for filters; the private constructor keeps it from being
 * instantiated.
 */
package com.google.android.gms.internal.ads;

/**
 * Arithmetic shared by the AR sky view's filters: a step from current toward target.
 */
public final class Smoothing {
    private Smoothing() {
    }

    /** Returns (target - current) * fraction + base: with base = current, current moved the fraction of the way to target. */
    public static float step(float target, float current, float fraction, float base) {
        // Example: target 10, current 4, fraction 0.25 and base 4 give 6 * 0.25 + 4 = 5.5.
        return (target - current) * fraction + base;
    }
}
