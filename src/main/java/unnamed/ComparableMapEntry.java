/*
 * A Map.Entry whose ordering comes from its Comparable key. It holds a reference to its owning
 * ArrayMap2, and that owner must allow a change before setValue replaces the value. Equality and
 * hashing follow the Map.Entry contract, so it compares equal to any entry with equal key and
 * value.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
    public final ArrayMap2 owner;
    public final Comparable key;
    public Object value;

    public ComparableMapEntry(ArrayMap2 owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException for anything but another ComparableMapEntry, and
        // NullPointerException if this key is null.
        ComparableMapEntry otherComparable = (ComparableMapEntry) other;
        return this.key.compareTo(otherComparable.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof Map.Entry) {
                Map.Entry other = (Map.Entry) obj;
                Object otherKey = other.getKey();
                // Both key and value are compared null-safely, so entries from other Map
                // implementations can be equal to this one.
                if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
                    Object otherValue = other.getValue();
                    if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int hash = this.key == null ? 0 : this.key.hashCode();
        int valueHash = this.value == null ? 0 : this.value.hashCode();
        // XOR of the key and value hashes, with 0 for null, is the hash the Map.Entry contract
        // requires.
        return hash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        // The check runs before the assignment, so if it throws, the old value stays.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    // Compile-only shape: protobuf-lite's small sorted map that owns these entries (package-private there); only
    // the mutability check setValue calls. Nothing constructs it here.
    public static final class ArrayMap2 {
        public void checkMutable() {
            throw new UnsupportedOperationException();
        }
    }
}
