package com.obvania.buttonmaster.security;

/**
 * Handle on the native integrity_check library, which the app module loads when it builds this.
 * The library signs the temporary premium's expiry time for this device; where it isn't loaded,
 * generateSignature throws UnsatisfiedLinkError.
 */
public final class NativeCrypto {
    public native String generateSignature(String value, String deviceId);
}
