package unnamed;

import java.util.HashSet;

/**
 * Value holder for a set of updated keys whose equality and hash follow the set's contents, so two
 * updates built from equal key sets compare equal.
 */
public final class ConfigUpdate {
    public final HashSet updatedKeys;

    public ConfigUpdate(final HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigUpdate) {
            return this.updatedKeys.equals(((ConfigUpdate)o).updatedKeys);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps hashCode consistent with equals, because equal sets give
        // equal set hashes.
        return this.updatedKeys.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
