package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The licence state's obfuscator (the licensing library's AES obfuscator role): values are
 * encrypted with a key derived from the package name, the installation id and the salt, and carry
 * a header and their preference key, so a value copied from another key, device or app does not
 * read back.
 */
public final class LicenseObfuscator {
    /** Header every obfuscated value starts with before its key. */
    public static final String SHARED_STATE = "com.obvania.buttonmaster.LicenseObfuscator-1|";

    private final Cipher encryptor;
    private final Cipher decryptor;

    public LicenseObfuscator(String packageName, String deviceId, byte[] salt) {
        try {
            char[] password = (packageName + deviceId).toCharArray();
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = factory.generateSecret(new PBEKeySpec(password, salt, 1024, 256)).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(
                    Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(salt), 16));
            encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            encryptor.init(Cipher.ENCRYPT_MODE, key, iv);
            decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptor.init(Cipher.DECRYPT_MODE, key, iv);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Invalid environment", e);
        }
    }

    public String obfuscate(String original, String key) {
        if (original == null) {
            return null;
        }
        try {
            byte[] plain = (SHARED_STATE + key + original).getBytes(StandardCharsets.UTF_8);
            return Base64.encodeToString(encryptor.doFinal(plain), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Invalid environment", e);
        }
    }

    /** Throws IllegalStateException when the stored value was not written for this key here. */
    public String unobfuscate(String obfuscated, String key) {
        if (obfuscated == null) {
            return null;
        }
        String plain;
        try {
            plain = new String(decryptor.doFinal(Base64.decode(obfuscated, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("Stored value does not read back", e);
        }
        String header = SHARED_STATE + key;
        if (!plain.startsWith(header)) {
            throw new IllegalStateException("Stored value does not belong to " + key);
        }
        return plain.substring(header.length());
    }
}
