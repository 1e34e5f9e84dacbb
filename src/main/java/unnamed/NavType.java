package unnamed;

import android.os.Bundle;

/**
 * Type for navigation arguments.
 */
public abstract class NavType {
    /**
     * The number picks the variant within each class, so it is unique only per class. For example,
     * REFERENCE_TYPE and INT_ARRAY_TYPE both use 4 but are different classes. Only STRING_TYPE and
     * the array and list types pass true.
     */
    public static final ValueNavType INT_TYPE = new ValueNavType(false, 2);
    public static final ValueNavType REFERENCE_TYPE = new ValueNavType(false, 4);
    public static final ReferenceNavType INT_ARRAY_TYPE = new ReferenceNavType(true, 4);
    public static final ReferenceNavType INT_LIST_TYPE = new ReferenceNavType(true, 5);
    public static final ValueNavType LONG_TYPE = new ValueNavType(false, 3);
    public static final ReferenceNavType LONG_ARRAY_TYPE = new ReferenceNavType(true, 6);
    public static final ReferenceNavType LONG_LIST_TYPE = new ReferenceNavType(true, 7);
    public static final ValueNavType FLOAT_TYPE = new ValueNavType(false, 1);
    public static final ReferenceNavType FLOAT_ARRAY_TYPE = new ReferenceNavType(true, 2);
    public static final ReferenceNavType FLOAT_LIST_TYPE = new ReferenceNavType(true, 3);
    public static final ValueNavType BOOL_TYPE = new ValueNavType(false, 0);
    public static final ReferenceNavType BOOL_ARRAY_TYPE = new ReferenceNavType(true, 0);
    public static final ReferenceNavType BOOL_LIST_TYPE = new ReferenceNavType(true, 1);
    public static final ValueNavType STRING_TYPE = new ValueNavType(true, 5);
    public static final ReferenceNavType STRING_ARRAY_TYPE = new ReferenceNavType(true, 8);
    public static final ReferenceNavType STRING_LIST_TYPE = new ReferenceNavType(true, 9);

    /**
     * Whether the value can be `null`.
     */
    public final boolean nullable;

    public NavType(boolean isNullableAllowed) {
        nullable = isNullableAllowed;
    }

    /** Name of the type. */
    public abstract String getTypeName();

    /**
     * Put value into a bundle.
     */
    public abstract void putValue(Bundle bundle, String key, Object value);

    /**
     * Get value from bundle.
     */
    public abstract Object getValue(String key, Bundle bundle);

    /**
     * Parse value from serialized string format.
     */
    public abstract Object parseValue(String value);

    /**
     * By default, this method will call [parseValue] with the `value` and ignore [key].
     */
    public Object parseKeyValue(Object key, String value) {
        return parseValue(value);
    }

    /**
     * String.valueOf turns a null value into the text "null".
     */
    public String serializeValue(Object value) {
        return String.valueOf(value);
    }

    public boolean valueEquals(Object value, Object other) {
        return NullChecks.equal(value, other);
    }

    /**
     * toString is final, so every subtype prints exactly its getTypeName().
     */
    @Override
    public final String toString() {
        return getTypeName();
    }

    /** The name, read and write under the short names that SerializableNavType (a merged copy) overrides. */
    public String b() {
        return getTypeName();
    }

    public Object a(String key, Bundle bundle) {
        return getValue(key, bundle);
    }

    public void put(Bundle bundle, String key, Object value) {
        putValue(bundle, key, value);
    }

    /**
     * Compile-only shape of navigation's value types merged into one class (int, reference, long, float, bool,
     * string); kind picks the type. Its members throw.
     */
    public static class ValueNavType extends NavType {
        public final int kind;

        public ValueNavType(boolean isNullableAllowed, int kind) {
            super(isNullableAllowed);
            this.kind = kind;
        }

        @Override
        public String getTypeName() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void putValue(Bundle bundle, String key, Object value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getValue(String key, Bundle bundle) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object parseValue(String value) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of navigation's array and list types merged into one class; kind picks the type. */
    public static final class ReferenceNavType extends ValueNavType {
        public ReferenceNavType(boolean isNullableAllowed, int kind) {
            super(isNullableAllowed, kind);
        }
    }
}
