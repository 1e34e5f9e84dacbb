package unnamed;

/**
 * Immutable pair of an index and a possibly null value. Equality covers both fields, and the hash
 * is index times 31 plus the value's hash, or plus 0 when the value is null.
 */
public final class IndexedValue {
    public final Object value;
    public final int index;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexedValue)) {
            return false;
        }
        if (this.index != ((IndexedValue)o).index) {
            return false;
        }
        boolean r0 = NullChecks.equal(this.value, ((IndexedValue)o).value);
        if (!r0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, index 2 with a null value hashes to 62.
        int hashCode = this.index * 31;
        int valueHash = 0;
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        return hashCode + valueHash;
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }

    public IndexedValue(int i, Object val) {

        this.index = i;
        this.value = val;
    }

}
