/*
 * Supplier that always returns the instance given at construction. Two suppliers are equal when
 * lq1.f accepts their instances. The hash is that of a one-element array holding the instance, so
 * a null instance hashes to 31 (31 × 1 + 0).
 */
package supplier;

import com.google.android.gms.internal.ads.lq1;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Supplier, Serializable {
    public final Object instance;

    public ConstantSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier) obj;
            return lq1.f(instance, that.instance);
        }
        return false;
    }

    @Override
    public final Object get() {
        return instance;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String text;
        // The capacity 22 covers "Suppliers.ofInstance(" (21 characters) plus ")" (1); an instance
        // "abc" yields "Suppliers.ofInstance(abc)".
        return new StringBuilder(22 + String.valueOf(text = String.valueOf(this.instance)).length()).append("Suppliers.ofInstance(").append(text).append(")").toString();
    }
}
