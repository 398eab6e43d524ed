/*
 * Helpers for building sequences and maps. asSequence wraps an iterator in an IteratorSequence and
 * then a ConstrainedSequence. generateSequence returns the shared empty sequence for a null seed
 * and otherwise a kind-2 TransformingSequence over a ConstantSupplier. toMap picks the map type by
 * the number of pairs. copyInto reorders its arguments for System.arraycopy.
 */
package app.sequence;

import app.collections.EmptyMap;
import app.collections.IteratorSequence;
import app.common.AppActionHelper;
import app.lambdas.SequenceFunction;
import app.supply.ConstantSupplier;
import app.tuples.Pair;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SequenceUtilsKt extends AppActionHelper {

    public static final Sequence asSequence(Iterator iterator) {
        AppUtils.checkNotNullParameter(iterator, "<this>");
        IteratorSequence iteratorSequence = new IteratorSequence(1, iterator);
        Sequence sequence = iteratorSequence;
        // Wraps the new IteratorSequence in a ConstrainedSequence unless it already is one.
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence(iteratorSequence) : sequence;
    }

    public static final void copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        AppUtils.checkNotNullParameter(source, "<this>");
        AppUtils.checkNotNullParameter(destination, "destination");
        // Copies endIndex - startIndex elements; destinationOffset 2, startIndex 1, endIndex 4
        // copies source[1..3] into destination[2..4]. An end index below the start index gives a
        // negative length, which System.arraycopy rejects with IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final Sequence generateSequence(Object seed, SequenceFunction nextFunction) {
        // A null seed returns the shared empty sequence; any other seed builds a kind-2 sequence,
        // whose iterator is a WindowedIterator.
        return seed == null ? (Sequence) EmptySequence.INSTANCE : (Sequence) (new TransformingSequence(new ConstantSupplier(5, seed), nextFunction));
    }

    public static final Map toMap(ArrayList destination) {
        Map list;
        list = EmptyMap.INSTANCE;
        Map result;
        // No pairs share the EmptyMap instance, one pair gives an immutable singletonMap, and more
        // pairs fill a LinkedHashMap sized by mapCapacity that keeps pair order; every element
        // must be a Pair, or the cast throws ClassCastException.
        switch (destination.size()) {
            case 0:
                result = list;
                break;
            case 1:
                Pair pair = (Pair) destination.get(0);
                AppUtils.checkNotNullParameter(pair, "pair");
                result = Collections.singletonMap(pair.first, pair.second);
                AppUtils.checkNotNullExpressionValue(result, "singletonMap(pair.first, pair.second)");
                break;
            default:
                result = (Map) (new LinkedHashMap(AppActionHelper.mapCapacity(destination.size())));
                putAllPairs(destination, (LinkedHashMap) result);
        }
        return result;
    }

    /**
     * For a duplicate key the later pair replaces the value, while the key keeps its first
     * position, since LinkedHashMap insertion order ignores re-insertion.
     */
    public static final void putAllPairs(ArrayList pairs, LinkedHashMap destination) {
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            destination.put(pair.first, pair.second);
        }
    }

}
