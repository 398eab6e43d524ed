/*
 * Compares two camera Size objects by width times height, smallest first. Both arguments must be
 * Size, or the casts throw ClassCastException.
 */
package sorting;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders camera output sizes by area, smallest first, whatever the selector (the camera compass
 * passes 3).
 */
public final class SizeComparator implements Comparator<Object> {
    public final int selector;

    public SizeComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        Size first = (Size) a;
        Size second = (Size) b;
        // Multiplying in long keeps large areas from overflowing int. 1920x1080 (2,073,600) sorts
        // after 1280x720 (921,600), and 1600x900 ties with 1200x1200 at 1,440,000.
        return Long.compare((long) first.getWidth() * first.getHeight(), (long) second.getWidth() * second.getHeight());
    }
}
