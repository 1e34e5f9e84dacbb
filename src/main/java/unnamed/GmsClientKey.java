/*
 * Immutable key made of an account name, a fixed package name and an enabled flag. Equality and
 * hashing use those three fields, and toString returns the account name.
 */
package unnamed;

import java.util.Arrays;

public final class GmsClientKey {
    public final String accountName;
    public final String packageName;
    public final boolean enabled;

    public GmsClientKey(String accountName, boolean enabled) {
        // Rejects an empty account name before it is stored.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(accountName);
        this.accountName = accountName;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty("com.google.android.gms");
        this.packageName = "com.google.android.gms";
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GmsClientKey)) {
            return false;
        }
        GmsClientKey gmsClientKey = (GmsClientKey) obj;
        // Objects.equal(null, null) is always true, so the result depends on the account name,
        // package name and flag alone.
        return com.google.android.gms.common.internal.Objects.equal(this.accountName, gmsClientKey.accountName) && com.google.android.gms.common.internal.Objects.equal(this.packageName, gmsClientKey.packageName) && com.google.android.gms.common.internal.Objects.equal(null, null) && this.enabled == gmsClientKey.enabled;
    }

    @Override
    public final int hashCode() {
        // The null and 4225 entries are the same for every instance, so only the other three
        // entries separate one key from another.
        return Arrays.hashCode(new Object[]{this.accountName, this.packageName, null, 4225, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        // Returns the bare account name; the null branch below throws instead of returning.
        if (this.accountName != null) {
            return this.accountName;
        }
        com.google.android.gms.common.internal.Preconditions.checkNotNull(null);
        throw null;
    }
}
