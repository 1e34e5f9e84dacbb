/*
 * An immutable pair of an Integer and any value, usable as a hash key; two pairs are equal when
 * both parts are equal.
 */
package unnamed;

public final class JoinedKey {
   /**
    * left must not be null, because equals and hashCode call methods on it.
    */
   public final Integer left;
   public final Object right;

   public JoinedKey(Integer left, Object right) {
      this.left = left;
      this.right = right;
   }

   /**
    * Compares the right parts with a null-aware check, so two null values are equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof JoinedKey) {
         JoinedKey key = (JoinedKey)other;
         if (this.left.equals(key.left) && NullChecks.areEqual(this.right, key.right)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash = this.left.hashCode();
      Object value = this.right;
      // An enum adds its ordinal instead of its identity-based hashCode, so the hash is the same
      // across runs. For example, left 3 with ordinal 2 gives 3*31+2 = 95.
      if (value instanceof Enum) {
         hash = hash * 31 + ((Enum)value).ordinal();
      } else {
         int valueHash;
         if (value != null) {
            valueHash = value.hashCode();
         } else {
            valueHash = 0;
         }

         hash = hash * 31 + valueHash;
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
   }
}
