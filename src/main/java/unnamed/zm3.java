package unnamed;

/**
 * One licence check request: the policy, the device limiter and the manager to answer, with the
 * nonce and the package it was made for.
 */
public final class zm3 {
    public final ManagedLicensePolicy policy;
    public final Object deviceLimiter;
    public final LicenseManager callback;
    public final int nonce;
    public final String packageName;
    public final String versionCode;

    public zm3(ManagedLicensePolicy policy, Object deviceLimiter, LicenseManager callback, int nonce,
               String packageName, String versionCode) {
        this.policy = policy;
        this.deviceLimiter = deviceLimiter;
        this.callback = callback;
        this.nonce = nonce;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
