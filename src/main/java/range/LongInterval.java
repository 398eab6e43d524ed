/*
 * Closed long interval over the inherited start and end, adding membership, equality, hashing and
 * text form; start above end means empty.
 */
package range;

/**
 * Closed range of long values with step 1.
 */
public final class LongInterval extends LongStepRange {
    static {
        new LongInterval(1L, 0L);
    }

    public LongInterval(long start, long end) {
        super(start, end);
    }

    /**
     * The no-argument form gives 0..0, which holds the single value 0.
     */
    protected LongInterval() {
        super(0L, 0L);
    }

    public final boolean contains(long value) {
        return this.start <= value && value <= this.end;
    }

    /**
     * Any two empty intervals are equal; otherwise start and end must both match.
     */
    @Override
    public final boolean equals(Object other) {
        boolean isEmpty = (this.start > this.end ? 1 : 0) != 0;
        if (other instanceof LongInterval) {
            LongStepRange range = (LongInterval) other;
            if (!isEmpty || !(range.start > range.end)) {
                if (this.start == range.start && this.end == range.end) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty intervals hash to -1; otherwise each bound's upper 32 bits are XORed into its lower
     * bits before combining, so 0..2 gives 2.
     */
    @Override
    public final int hashCode() {
        long start = this.start;
        if ((start > end ? 1 : 0) != 0) {
            return -1;
        }
        return (int) (((start ^ (start >>> 32)) * 31) + (end ^ (end >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.start);
        sb.append("..");
        sb.append(this.end);
        return sb.toString();
    }
}
