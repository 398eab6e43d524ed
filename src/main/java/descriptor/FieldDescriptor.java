/*
 * Value object that pairs a name with a property map, where equality and hashing use both. ofName
 * gives an empty map, and builder hands the name to a DescriptorBuilder of kind 1.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

import builders.DescriptorBuilder;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor ofName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(name, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        // name must be non-null, since it is dereferenced directly; properties are compared with
        // the map's own equals.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys, so descriptors that differ only in
        // their keys print the same.
        return String.format(
                "FieldDescriptor{name=%s, properties=%s}", name, properties.values());
    }
}
