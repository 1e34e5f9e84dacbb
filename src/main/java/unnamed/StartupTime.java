/*
 * Value type holding three clock readings in milliseconds, with exact field-wise equality, an
 * XOR-multiply hash over all three fields, and a labeled string form.
 */
package unnamed;

public final class StartupTime {
   public final long epochMillis;
   public final long elapsedRealtime;
   public final long uptimeMillis;

   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof StartupTime) {
            StartupTime st = (StartupTime)other;
            // All three fields must match exactly; null and objects of any other type are unequal.
            if (this.epochMillis == st.epochMillis && this.elapsedRealtime == st.elapsedRealtime && this.uptimeMillis == st.uptimeMillis) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      long value = this.epochMillis;
      // Each long is folded to an int as v ^ (v >>> 32). The hash starts at 1000003 and, for each
      // field in order, is XORed with the folded value and then multiplied by 1000003. An
      // epochMillis of 1 gives 1000003 ^ 1 = 1000002 before the next field.
      int hash = 1000003 ^ (int)(value ^ value >>> 32);
      value = this.elapsedRealtime;
      long uptime = this.uptimeMillis;
      return ((hash * 1000003 ^ (int)(value ^ value >>> 32)) * 1000003 ^ (int)(uptime ^ uptime >>> 32));
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("StartupTime{epochMillis=");
      builder.append(this.epochMillis);
      builder.append(", elapsedRealtime=");
      builder.append(this.elapsedRealtime);
      builder.append(", uptimeMillis=");
      return builder.append(this.uptimeMillis).append("}").toString();
   }
}
