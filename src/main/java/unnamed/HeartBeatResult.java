/*
 * Immutable value pairing a user agent with its list of used dates; it is compared, hashed and
 * printed field by field.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
   public final String userAgent;
   public final ArrayList usedDates;

   public HeartBeatResult(ArrayList usedDates, String userAgent) {
      // userAgent is required: a null one throws through Errors.throwNullPointer before any field
      // is set.
      if (userAgent == null) {
         Errors.throwNullPointer("Null userAgent");
         throw null;
      }
      this.userAgent = userAgent;
      this.usedDates = usedDates;
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (o instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult) o;
            if (this.userAgent.equals(other.userAgent) && this.usedDates.equals(other.usedDates)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash mixes both fields by xor and multiplication with 1000003, matching equals on
      // userAgent and usedDates.
      int userAgentHash = (this.userAgent.hashCode() ^ 1000003) * 1000003;
      return this.usedDates.hashCode() ^ userAgentHash;
   }

   @Override
   public final String toString() {
      return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
   }
}
