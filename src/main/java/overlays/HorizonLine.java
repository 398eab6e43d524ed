/*
 * Green line at elevation 0 in the AR overlay.
 */
package overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import app.ar.OverlayMarkerView;

/**
 * The horizon (elevation 0) in the AR sky view: a line across the screen at the height CompassOverlayView lays it out.
 */
public class HorizonLine extends OverlayMarkerView {
    public HorizonLine(Context context) {
        super(context);
        elevation = 0;
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Spans from x 0 to screenWidth at the view's top coordinate, so its height comes only
        // from where the overlay places the view.
        canvas.drawLine(0, getTop(), screenWidth, getTop(), linePaint);
    }
}
