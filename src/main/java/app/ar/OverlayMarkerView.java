package app.ar;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * <p>Description:  An overlay view that acts as a single item to be displayed</p>
 */
public abstract class OverlayMarkerView extends View {
    /**
     * The location of the item being drawn on the canvas.
     */
    public volatile float azimuth;//horizontale
    /**
     * Starts at -1; toScreenY in CompassOverlayView compares it with the device elevation.
     */
    public volatile float elevation = -1;//verticale

    /**
     * The screen size in pixels.
     */
    public final int screenWidth;

    public final int screenHeight;

    /**
     * Utility Paint structures for doing any drawing ops
     */
    public final Paint fillPaint = new Paint();

    public final Paint linePaint = new Paint();

    public final float markerSize;

    /**
     * Volatile so a write on one thread is seen on another without locking. CompassOverlayView
     * draws only markers with this set.
     */
    public volatile boolean visible = false;

    /**
     * Supply the view context to the parent contructer.
     *
     * @param context The application's context.
     */
    public OverlayMarkerView(Context context) {
        super(context);
        // Final fields, so the size taken here is never updated afterwards.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        markerSize = 19;
    }
}
