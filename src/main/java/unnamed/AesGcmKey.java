/*
 * Wraps a raw AES key for use with AES-GCM and builds the parameter spec a Cipher needs for a
 * given IV. The constructor first checks that Tink's GCM code can run in the current FIPS setting
 * and that the key length is an accepted AES size. On early Android releases the spec is an
 * IvParameterSpec instead of a GCMParameterSpec.
 */
package unnamed;

import android.os.Build;

import com.google.crypto.tink.aead.internal.AesGcmJceUtil;
import com.google.crypto.tink.aead.internal.InsecureNonceAesGcmJce;
import com.google.crypto.tink.subtle.Validators;

import java.util.Objects;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {
    /**
     * The nonce length is taken from Tink's AES-GCM helper, so IVs built here match what that
     * helper expects.
     */
    public static final int IV_LENGTH = AesGcmJceUtil.IV_SIZE_IN_BYTES;
    public final SecretKeySpec keySpec;
    public final boolean valid;

    public AesGcmKey(final byte[] key) throws GeneralSecurityException {
        // This check runs before the key check, so an incompatible FIPS setting fails even when
        // the key is valid.
        if (!InsecureNonceAesGcmJce.FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        // Throws GeneralSecurityException unless the length is an AES key size that Tink accepts.
        Validators.validateAesKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        // This is set only after both checks pass, so every constructed instance has it true.
        this.valid = true;
    }

    public static AlgorithmParameterSpec createGcmParameterSpec(byte[] iv) {
        int length = iv.length;
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            Integer integer;
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                integer = null;
            } else {
                integer = Build.VERSION.SDK_INT;
            }
            // Old Android releases only accept an IvParameterSpec for GCM
            if ((integer != null ? integer.intValue() : -1) <= 19) {
                return new IvParameterSpec(iv, 0, length);
            }
        }
        // The tag length is 128 bits and the whole IV array is used from offset 0.
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
