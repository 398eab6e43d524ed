/*
 * Immutable width and height pair that also builds the matching android.util.Size once, in the
 * constructor, so callers can pass either form.
 */
package app.ui.callbacks;

import android.util.Size;

/**
 * A width and height pair, also kept as a Size, used to choose the camera preview size.
 */
public final class Resolution {
    public final int width;
    public final int height;
    public final Size size;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
        this.size = new Size(width, height);
    }
}
