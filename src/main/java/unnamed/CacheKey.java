/*
 * Serves as a value key: two keys are equal when their owners are equal, their names match or are
 * both null, and their types are the same constant. hashCode combines the same three fields, so it
 * agrees with equals.
 */
package unnamed;

public final class CacheKey extends AbstractKey {

    public final CacheOwner owner;
    public final String name;
    public final CacheStrategy type;

    public CacheKey(CacheOwner owner, String str, CacheStrategy cacheStrategy) {
        this.owner = owner;
        this.name = str;
        this.type = cacheStrategy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CacheKey) {
                CacheKey variable = (CacheKey) obj;
                CacheOwner clipData = variable.owner;
                // owner must not be null, while name may be null; type is compared by identity.
                if (this.owner.equals(clipData) ? NullChecks.areEqual(this.name, variable.name) : false)
                    return this.type == variable.type;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int ownerHash = this.owner.hashCode();
        String nameValue = this.name;
        int nameHash = nameValue != null ? nameValue.hashCode() : 0;
        // Combines the fields as (ownerHash·31 + nameHash)·31 + typeHash; for example, hashes 1
        // and 2 with a null name (hash 0) give 963.
        return this.type.hashCode() + ((ownerHash * 31) + nameHash) * 31;
    }
}
