/*
 * Cipher contract that takes a key and IV and decrypts whole byte arrays, reporting failures as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
   void setKeyAndIv(byte[] key, byte[] iv);

   byte[] decrypt(byte[] input) throws GeneralSecurityException;
}
