/*
 * Drains a sequence through its iterator into an ArrayList and returns the result of
 * AppUtils.toList on it; a sequence without end never returns.
 */
package app.sequence;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceToListKt extends SequenceUtilsKt {

    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList();
        for (final Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            destination.add(iterator.next());
        }
        return AppUtils.toList(destination);
    }

}
