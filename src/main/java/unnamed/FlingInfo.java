/*
 * Immutable value holding a fling's initial velocity, distance and duration, with equals, hashCode
 * and toString all built over the three fields.
 */
package unnamed;

public final class FlingInfo {
   public final float initialVelocity;
   public final float distance;
   public final long duration;

   public FlingInfo(float initialVelocity, float distance, long duration) {
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlingInfo)) {
         return false;
      } else {
         FlingInfo info = (FlingInfo)other;
         // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
         // matches the bit-based hashing below.
         return Float.compare(this.initialVelocity, info.initialVelocity) != 0 ? false : (Float.compare(this.distance, info.distance) != 0 ? false : this.duration == info.duration);
      }
   }

   @Override
   public int hashCode() {
      // Floats hash by their bit patterns; the long is folded by XOR of its high and low 32 bits,
      // so a duration of 5 contributes 5.
      int result = (Float.floatToIntBits(this.initialVelocity) * 31 + Float.floatToIntBits(this.distance)) * 31;
      long duration = this.duration;
      return result + (int)(duration ^ duration >>> 32);
   }

   @Override
   public String toString() {
      return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
   }
}
