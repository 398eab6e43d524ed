/*
 * Keeps the elements of a TransformingSequence for which the predicate SequenceFunction.INSTANCE
 * returns false, since sendWhen is fixed to false; filtering happens lazily in FilteringIterator
 * kind 0.
 */
package app.sequence;

import app.functions.Callback;
import app.lambdas.SequenceFunction;

import java.util.Iterator;

public final class FilteringSequence implements Sequence {

    public final Sequence sequence;
    public final boolean sendWhen;

    public final Callback predicate;    //<T, Boolean> predicate

    public FilteringSequence(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        this.sendWhen = false;
        this.predicate = SequenceFunction.INSTANCE;
    }

    /**
     * Each call starts a fresh iterator over a fresh inner iterator, so the sequence can be walked
     * more than once.
     */
    @Override
    public final Iterator iterator() {
        return new FilteringIterator((this));
    }
}
