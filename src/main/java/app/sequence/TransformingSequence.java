package app.sequence;

import app.functions.Callback;
import app.lambdas.SequenceFunction;
import app.supply.ConstantSupplier;

import java.util.Iterator;

/**
 * Picks its iterator by kind: 0 gives a FilteringIterator that stops at the first element the
 * callback rejects, 1 a TransformingIterator that maps each element, and any other value a
 * WindowedIterator. Each call builds a fresh iterator.
 */
public final class TransformingSequence implements Sequence {
    public final Object source;
    public final Callback transformer;
    public final int kind;

    public TransformingSequence(Sequence sequence, Callback function1, int i) {
        kind = i;
        this.source = sequence;
        this.transformer = function1;
    }

    /**
     * Here the source is a ConstantSupplier rather than a Sequence; only the default branch of
     * iterator can use it, because the other two iterators cast the source to Sequence.
     */
    public TransformingSequence(ConstantSupplier supplier, SequenceFunction function1) {
        this.kind = 2; //WindowedIterator
        this.source = supplier;
        this.transformer = function1;
    }

    @Override
    public final Iterator iterator(){
        switch (kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new WindowedIterator(this);
        }
    }
}
