package com.obvania.buttonmaster.security;

/**
 * Handle on the native integrity_check library, which the app module loads when it builds this.
 * No caller in the tree calls a member of it.
 */
public final class NativeCrypto {
}
