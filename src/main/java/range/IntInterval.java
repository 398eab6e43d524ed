/*
 * Closed int interval held in the inherited fields r and s, with membership, equality, hashing and
 * text form; r above s means empty.
 */
package range;

import range.a_2;

/**
 * Closed range of int values with step 1.
 */
public final class IntInterval extends a_2 {
    /**
     * Start 1 above end 0 makes this interval empty.
     */
    public static final IntInterval EMPTY = new IntInterval(1, 0);

    public IntInterval(int start, int end) {
        super(start, end, 1);
    }

    public final boolean contains(int value) {
        return this.r <= value && value <= this.s;
    }

    /**
     * All empty intervals equal each other whatever their bounds, so 5..3 equals 1..0; otherwise
     * both bounds must match.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntInterval) {
            if (!this.isEmpty() || !((IntInterval) other).isEmpty()) {
                a_2 range = (IntInterval) other;
                if (!(range.r != this.r)) {
                    return !(range.s != this.s);
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Every empty interval hashes to -1 to match equals; 2..5 gives 2*31+5 = 67.
     */
    @Override
    public final int hashCode() {
        return this.isEmpty() ? -1 : (this.r * 31) + this.s;
    }

    @Override
    public final boolean isEmpty() {
        return this.r > this.s;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.r);
        sb.append("..");
        sb.append(this.s);
        return sb.toString();
    }
}
