/*
 * Immutable pair of key and value strings with value semantics, so equal pairs behave as the same
 * entry in maps and sets.
 */
package unnamed;

public final class CustomAttribute {

    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CustomAttribute) {
            CustomAttribute that = (CustomAttribute) o;
            // Both fields are dereferenced, so a null key or value throws NullPointerException.
            return this.key.equals(that.key) && this.value.equals(that.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in that field's
        // hash, so both fields affect the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.key.hashCode();
        h$ *= 1000003;
        h$ ^= this.value.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "CustomAttribute{" + "key=" + this.key + ", value=" + this.value + "}";
    }
}
