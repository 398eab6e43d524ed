/*
 * Draws one cyan arc segment per instance. onDraw turns both end azimuths into offsets from the
 * shared CompassOverlayView heading and drops segments that wrap behind the viewer. It then maps
 * offsets and elevations to pixels with the projection helpers of CompassOverlayView. The ends are
 * volatile, so values written from another thread are seen by the next draw.
 */
package markers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.ar.CompassOverlayView;
import app.ar.OverlayMarkerView;

/**
 * One segment of the geostationary arc in the AR sky view, from the look angles of one satellite position to the next,
 * projected into the current 29 by 19 degree window.
 */
public class SatelliteMarker extends OverlayMarkerView {
    public volatile float startAzimuth;
    public volatile float endAzimuth;
    public volatile float startElevation;
    public volatile float endElevation;

    public SatelliteMarker(Context context) {
        super(context);
        linePaint.setColor(Color.CYAN);
        linePaint.setStrokeWidth(4);
        linePaint.setAntiAlias(true);
    }

    /** Degrees from the heading to the azimuth, in -180..180. */
    private static float offset(float azimuth) {
        // Example: azimuth 10 with heading 350 gives -340 % 360 = -340, then + 540 = 200, % 360 =
        // 200, - 180 = 20. The +540 step keeps the signed remainder of Java positive.
        return ((azimuth - CompassOverlayView.azimuth) % 360 + 540) % 360 - 180;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = offset(startAzimuth);
        float end = offset(endAzimuth);
        // A segment behind the viewer would cross the screen from edge to edge.
        if (Math.abs(start - end) > 180) {
            return;
        }
        // Horizontal window of -14.5..14.5 degrees, which is 29 degrees wide.
        float min = -14.5f;
        canvas.drawLine(CompassOverlayView.toScreenX(min, 14.5f, start),
                CompassOverlayView.toScreenY(CompassOverlayView.elevationCenter, startElevation),
                CompassOverlayView.toScreenX(min, 14.5f, end),
                CompassOverlayView.toScreenY(CompassOverlayView.elevationCenter, endElevation), linePaint);
    }
}
