/*
 * Fades and shrinks each pager page by its distance from the centre, capped at one page away.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The help pager's page transformer (the app's own class, kept under this name): the page
 * leaving or entering fades and shrinks a little.
 */
public final class HelpPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Example: position -0.4 gives offset 0.4, so alpha 0.8 and scale 0.94. Two pages away
        // still gives alpha 0.5 and scale 0.85.
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        page.setScaleX(1f - offset * 0.15f);
        page.setScaleY(1f - offset * 0.15f);
    }
}
