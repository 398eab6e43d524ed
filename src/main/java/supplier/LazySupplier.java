package supplier;

import java.util.Objects;

/**
 * Like MemoizingSupplier, but it drops the delegate after the first call. A null delegate
 * therefore means the value is ready. Not Serializable.
 */
public final class LazySupplier implements Supplier {


    /**
     * This is the delegate instance
     */
    public volatile Supplier delegate;

    /**
     * flag for synchronization
     */
    public volatile boolean initialized;

    /**
     * This is the value that is generated from the delegate
     */
    public Object value;

    public LazySupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If the delegate throws, "initialized" stays false and the delegate is kept,
                    // so the next get() retries.
                    Object t = Objects.requireNonNull(delegate).get();
                    value = t;
                    initialized = true;
                    // Release the delegate to GC.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // This is a volatile read. A null here happens after "value" was written, so the cached
        // value is visible without locking.
        Object shown = this.delegate;
        if(shown == null){
            String valueText= String.valueOf(this.value);
            // 25 = "<supplier that returned " (24) + ">" (1); 19 below = "Suppliers.memoize(" (18)
            // + ")" (1).
            shown = new StringBuilder(25+valueText.length()).append("<supplier that returned ").append(valueText).append(">").toString();
        }

        String shownText = String.valueOf(shown);
        return new StringBuilder(19 + shownText.length()).append("Suppliers.memoize(").append(shownText).append(")").toString();
    }
}
