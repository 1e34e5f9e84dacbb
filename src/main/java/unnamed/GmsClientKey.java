package unnamed;

import java.util.Arrays;

public final class GmsClientKey {
    public final String accountName;
    public final String packageName;
    public final boolean enabled;

    public GmsClientKey(String accountName, boolean enabled) {
        a88.h(accountName);
        this.accountName = accountName;
        // The package name is fixed, so keys differ only by account name and enabled flag.
        a88.h("com.google.android.gms");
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
        return n18.a(this.accountName, gmsClientKey.accountName) && n18.a(this.packageName, gmsClientKey.packageName) && n18.a(null, null) && this.enabled == gmsClientKey.enabled;
    }

    @Override
    public final int hashCode() {
        // The null and 4225 entries are the same for every instance, so equal keys still hash
        // equally.
        return Arrays.hashCode(new Object[]{this.accountName, this.packageName, null, 4225, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        // Returns the account name; a null account name ends in a throw.
        if (this.accountName != null) {
            return this.accountName;
        }
        a88.k(null);
        throw null;
    }
}
