package unnamed;

/**
 * The licence policy: keeps the last answer of the licensing service in obfuscated preferences.
 * Access is allowed only after a LICENSED answer, until its validity time; a RETRY answer
 * allows access only inside a retry window that the service granted. Nothing else allows it.
 */
public final class ManagedLicensePolicy {
    public static final int LICENSED = 256;
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    public ObfuscatedPreferences preferences;
    public long lastResponseTime;
    public int lastResponse = RETRY;
    public long validityTimestamp;
    public long retryUntil;
    public long maxRetries;
    public long retryCount;

    public boolean allowAccess() {
        long now = System.currentTimeMillis();
        if (lastResponse == LICENSED) {
            return now <= validityTimestamp;
        }
        if (lastResponse == RETRY) {
            return now <= retryUntil && retryCount <= maxRetries;
        }
        return false;
    }

    public void processServerResponse(int response) {
        lastResponseTime = System.currentTimeMillis();
        lastResponse = response;
        retryCount = response == RETRY ? retryCount + 1 : 0;
        if (preferences != null) {
            preferences.putString("lastResponse", Integer.toString(lastResponse));
            preferences.putString("retryCount", Long.toString(retryCount));
            preferences.commit();
        }
    }
}
