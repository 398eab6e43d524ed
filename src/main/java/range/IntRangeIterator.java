/*
 * Steps an int from a start value towards last, returning each value through a() until last itself
 * has been returned.
 */
package range;

import java.util.NoSuchElementException;

import u8.p_2;

/**
 * Iterates int values from a start to a last value by a step.
 */
public final class IntRangeIterator extends p_2 {

    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // Empty when a positive step starts above last, or a zero or negative step starts below
        // it.
        if (!(step > 0 ? start > last : start < last)) {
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
        return this.hasNext;
    }

    @Override
    public final int a() {
        int i = this.next;
        // Iteration ends only when next equals last, so 1 to 3 by 1 yields 1, 2, 3, and a fourth
        // call to a() throws.
        if (i != last) {
            this.next = this.step + i;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return i;
    }
}
