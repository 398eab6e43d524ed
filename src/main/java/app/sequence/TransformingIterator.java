/*
 * Maps every element of the owner's source sequence through the owner's transformer, lazily, one
 * element per call to next. hasNext delegates straight to the source, so no element is skipped,
 * and remove is unsupported.
 */
package app.sequence;

import app.markers.MappedMarker;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, MappedMarker {
    public final Iterator iterator;
    public final TransformingSequence owner;

    public TransformingIterator(TransformingSequence owner) {
        this.owner = owner;
        this.iterator = ((Sequence) owner.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return owner.transformer.invoke(this.iterator.next());
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
