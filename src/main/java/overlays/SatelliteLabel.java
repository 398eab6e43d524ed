/*
 * Yellow dot with white text for one satellite in the AR overlay; the text size scales markerSize
 * by screen density.
 */
package overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.ar.OverlayMarkerView;

/**
 * A satellite in the AR sky view: a dot at its azimuth and elevation, as laid out by CompassOverlayView, with its
 * label (name or orbital position) beside it.
 */
public class SatelliteLabel extends OverlayMarkerView {
    /**
     * Volatile, so a label set from another thread shows at the next draw; it starts empty rather
     * than null.
     */
    public volatile String label = "";

    public SatelliteLabel(Context context) {
        super(context);
        fillPaint.setColor(Color.YELLOW);
        fillPaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(markerSize * getResources().getDisplayMetrics().density * 0.8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getLeft();
        float y = getTop();
        canvas.drawCircle(x, y, markerSize / 2, fillPaint);
        // The text starts one marker size to the right of the dot's centre, and the baseline a
        // third of the text size below y roughly centres it on the dot.
        canvas.drawText(label, x + markerSize, y + linePaint.getTextSize() / 3, linePaint);
    }
}
