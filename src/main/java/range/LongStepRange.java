/*
 * Abstract long range with step 1 whose iterator walks start to end inclusive.
 */
package range;

import java.util.Iterator;

import marker.ProgressionMarker;

/**
 * Long values from a start to an end value with step 1.
 */
public abstract class LongStepRange implements Iterable, ProgressionMarker {
    public final long start;
    public final long end;
    public final long step;

    public LongStepRange(long start, long end) {
        this.start = start;
        // Aligns end down to the last value reachable from start by the step; with step 1 every
        // remainder is 0, so 3..7 keeps end 7.
        if (start < end) {
            long remainderEnd = end % 1L;
            if (remainderEnd < 0) {
                remainderEnd += 1L;
            }
            long remainderStart = start % 1L;
            if (remainderStart < 0) {
                remainderStart += 1L;
            }
            long moduloDiff = remainderEnd - remainderStart;
            remainderEnd = moduloDiff % 1L;
            if (remainderEnd < 0) {
                moduloDiff = remainderEnd + 1L;
            } else {
                moduloDiff = remainderEnd;
            }
            end -= moduloDiff;
        }
        this.end = end;
        this.step = 1L;
    }

    /**
     * Each call builds a fresh iterator, so passes are independent; start above end yields no
     * values.
     */
    @Override
    public final Iterator iterator() {
        return new LongRangeIterator(this.start, this.end, this.step);
    }

}
