/*
 * Immutable key/value pair of strings whose equality, hash and text form use both fields.
 */
package app.common;

import text.StringHelper;

/**
 * A custom key/value attribute.
 */
public final class CustomAttribute extends CustomAttributeKey {
    
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }


    /**
     * Equal only when both key and value match by String.equals; a null key or value in this
     * object makes equals throw NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CustomAttributeKey) {
            CustomAttributeKey other = (CustomAttributeKey) o;
            String str = ((CustomAttribute) other).key;
            if (key.equals(str)) {
                return value.equals(((CustomAttribute) other).value);
            }
        }
        return false;
    }

    /**
     * Uses the same XOR-then-multiply-by-1000003 mixing over key then value, so it stays
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
        return (key.hashCode() ^ 1000003) * 1000003 ^ value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomAttribute{key=");
        sb.append(key);
        sb.append(", value=");
        return StringHelper.appendValue(sb, value, "}");
    }
   
}
