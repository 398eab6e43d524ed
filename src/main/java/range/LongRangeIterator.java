/*
 * Walks a long from start towards last by step, boxing each value as it is returned, and refuses
 * removal.
 */
package range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import marker.ProgressionMarker;

/**
 * Read-only iterator over long values from a start to a last value by a step.
 */
public final class LongRangeIterator implements Iterator, ProgressionMarker {
    public final long step;
    public final long last;
    public boolean hasNext;
    public long next;

    public LongRangeIterator(long start, long last, long step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // Starts exhausted, with next set to last, when a positive step begins above last or a
        // zero or negative step begins below it.
        if (!(step > 0L ? start > last : start < last)) {
            this.hasNext = z;
            this.next = z ? start : last;
        } else {
            z = false;
            this.hasNext = z;
            this.next = z ? start : last;
        }
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    public final Object nextLong() {
        long value = this.next;
        // The walk stops only on reaching last exactly; after last is returned once, a further
        // call throws NoSuchElementException.
        if (value != last) {
            this.next = this.step + value;
        } else if (hasNext) {
            hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public final Object next() {
        return nextLong();
    }

    /**
     * throwUnsupported always throws, so the throw after it never runs.
     */
    @Override
    public final void remove() {
        throwUnsupported();
        throw null;
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
