/*
 * Key wrapping one possibly-null string. Two keys are equal when EqualsHelper.equal accepts their
 * strings, and the hash comes from Arrays.hashCode over that single value.
 */
package unnamed;

import java.util.Arrays;

public final class StringKey implements Key {
   public static final StringKey EMPTY;
   public final String value;

   static {
      // EMPTY wraps null rather than a string, so it equals any other key built from null.
      EMPTY = new StringKey((String)null);
   }

   public StringKey(String value) {
      this.value = value;
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof StringKey) {
            StringKey otherKey = (StringKey)other;
            if (EqualsHelper.equal(this.value, otherKey.value)) {
               return result;
            }
         }

         return false;
      } else {
         return result;
      }
   }

   public final int hashCode() {
      Object[] values = new Object[]{this.value};
      // For a one-element array this is 31 + value.hashCode(), or 31 when value is null, so EMPTY
      // hashes to 31.
      return Arrays.hashCode(values);
   }

   // Compile-only shape: the null-safe equality helper this copy calls (a library's, obfuscated there). Nothing
   // loads this key here; it throws.
   public abstract static class EqualsHelper {
      static boolean equal(Object a, Object b) {
         throw new UnsupportedOperationException();
      }
   }
}
