/*
 * Lazy iterator with two behaviours selected by kind. Kind 0 walks a FilteringSequence's inner
 * sequence and yields only elements whose predicate result equals sendWhen. Kind 1 walks a
 * TransformingSequence's source and yields elements only while its callback returns true, ending
 * at the first false. The state field caches one lookahead step: -1 means not yet computed, 1
 * means nextItem is ready, 0 means exhausted.
 */
package app.sequence;

import app.markers.MappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, MappedMarker {
    public final Iterator iterator;
    public int state;
    public Object nextItem;
    public final Sequence source;
    public final int kind;

    public FilteringIterator(FilteringSequence filteringSequence) {
        kind = 0;
        this.source = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
        this.state = -1;
    }
    public FilteringIterator(TransformingSequence transformingSequence) {
        kind = 1;
        this.source = transformingSequence;
        this.iterator = ((Sequence)transformingSequence.source).iterator();
        this.state = -1;
    }
    /**
     * Kind 0, predicate x > 2, sendWhen false, over 1, 3, 2: yields 1 and 2 and skips 3. Kind 1,
     * callback x < 3, same input: yields 1, then stops at 3, so 2 is never reached.
     */
    public final void computeNext() {
        switch (kind) {
            case 0:
                Iterator iterator = this.iterator;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    FilteringSequence filteringSequence = ((FilteringSequence)source);
                    // The callback must return a Boolean; a null result would throw a
                    // NullPointerException on unboxing.
                    if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                        this.nextItem = next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
                break;
            default:
                if (this.iterator.hasNext()) {
                    Object next = this.iterator.next();
                    if (((Boolean)((TransformingSequence) source).transformer.invoke(next)).booleanValue()) {
                        this.state = 1;
                        this.nextItem = next;

                        break;
                    }
                }
                // Reached both when the source is empty and when the callback rejects an element,
                // so the first rejection ends iteration for good.
                this.state = 0;

                break;
        }
    }

    /**
     * Calling hasNext repeatedly computes the lookahead only once, because state stays at 1 until
     * next consumes the item.
     */
    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                if (this.state == -1) {
                    this.computeNext();
                }
                return this.state == 1 ? true : false;
            default:
                if (this.state == -1) {
                    this.computeNext();
                }
                return this.state == 1 ? true : false;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (this.state == -1) {
                    this.computeNext();
                }
                // Once exhausted, next throws NoSuchElementException; otherwise it hands over the
                // cached item, clears the reference and resets state to -1 so the following call
                // looks ahead again.
                if (this.state == 0) {
                    throw new NoSuchElementException();
                } else {
                    Object item = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                    return item;
                }
            default:
                if (this.state == -1) {
                    this.computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object item = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return item;

        }
    }

    /**
     * Both kinds are read-only, so remove always throws.
     */
    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
