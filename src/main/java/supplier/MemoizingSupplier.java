package supplier;

import java.io.Serializable;

/**
 * Memoizes the delegate's first result. The value is cached even when it is null, because
 * "initialized" tracks caching rather than the value. If the delegate throws, nothing is cached
 * and the next get() calls it again.
 */
public final class MemoizingSupplier implements Supplier, Serializable {

    /** The instance this decorates. */
    public final Supplier delegate;

    /** Set once the delegate's value has been cached. */
    public transient volatile boolean initialized;

    /** The cached instance of the delegate. */
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    // The value must be written before the volatile "initialized" is set, or an
                    // unsynchronized reader could see the flag but a stale value.
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object shown;
        if(this.initialized){
            String valueText= String.valueOf(this.value);

            // The capacity of 25 is the length of "<supplier that returned " (24) plus ">" (1).
            shown = new StringBuilder(25 + valueText.length()).append("<supplier that returned ").append(valueText).append(">").toString();
        }else{
            shown = this.delegate;
        }

        String shownText = String.valueOf(shown);
        // The capacity of 19 is "Suppliers.memoize(" (18) plus ")" (1).
        return new StringBuilder(19 + shownText.length()).append("Suppliers.memoize(").append(shownText).append(")").toString();
    }

    }
