package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The expected SHA-256 of the app's signing certificate (MainApplication sets it) and the cached
 * result of comparing it with the installed package's signers.
 */
public final class SignatureConfig {
    public static final Object lock = new Object();
    public static String expectedHash = "";
    public static Boolean cachedResult;

    /** True only when a signer of the installed package has the expected hash. */
    public static boolean matches(Context context) {
        synchronized (lock) {
            if (cachedResult == null) {
                cachedResult = computeMatch(context);
            }
            return cachedResult;
        }
    }

    private static boolean computeMatch(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);
            Signature[] signers = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            if (signers == null) {
                return false;
            }
            for (Signature signer : signers) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signer.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02X", b));
                }
                if (hex.toString().equalsIgnoreCase(expectedHash)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.error("SignatureConfig", "signature check failed: " + e.getMessage());
        }
        return false;
    }
}
