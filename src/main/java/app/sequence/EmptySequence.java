/*
 * Shared stateless sequence with no elements; every call to iterator returns the same
 * EmptyIterator instance.
 */
package app.sequence;

import java.util.Iterator;

import app.collections.EmptyIterator;

public final class EmptySequence implements Sequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
