/*
 * Preview surface whose onMeasure picks a size that keeps aspectRatio and covers all the space
 * offered. A new ratio written to the public field takes effect at the next measure pass, because
 * setting it does not request a layout.
 */
package com.valnofen.kamsatellitefinder.utilsClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * SurfaceView for the camera preview that keeps the aspect ratio of the chosen preview size,
 * filling its space and cropping the overflow (centre crop). 0 means no ratio is set yet.
 */
public class AutoFitSurfaceView extends SurfaceView {
    public float aspectRatio = 0f;

    public AutoFitSurfaceView(Context context) {
        super(context);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height);
            return;
        }
        // The preview sizes are landscape, so the ratio is turned to the view's orientation.
        float ratio = width > height ? aspectRatio : 1f / aspectRatio;
        // Example: 1080x1920 portrait with ratio 4/3 uses 0.75, and 1920 × 0.75 = 1440 exceeds
        // 1080, so the view becomes 1440x1920 and overflows sideways. In landscape, 1920x1080
        // becomes 1920x1440.
        if (width < height * ratio) {
            setMeasuredDimension(Math.round(height * ratio), height);
        } else {
            setMeasuredDimension(width, Math.round(width / ratio));
        }
    }
}
