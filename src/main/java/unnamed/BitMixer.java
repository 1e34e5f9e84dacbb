package unnamed;

public abstract class BitMixer {

   // In each 3-bit group the lowest bit is kept, the middle bit becomes the OR
   // and the top bit the AND of the two upper bits.
   public static final int mixBits(int bits) {
      // x holds each group's middle bit, y its top bit and z its lowest bit.
      int x = 0x12492492 & bits;
      int y = 0x24924924 & bits;
      int z = 0xC9249249 & bits;

      return z | ((y >> 1) | x) | ((x << 1) & y);
   }

   public static ValueHolder createDefaultHolder() {
      ValueHolder holder = new ValueHolder(true);
      holder.setPolicy(null);
      return holder;
   }

   // Compile-only shape of the holder that the never-called createDefaultHolder makes (a merged library
   // class's value holder); inside this class ValueHolder is this shape, not the app's class of that name.
   public static final class ValueHolder {
      public ValueHolder(boolean value) {
         throw new UnsupportedOperationException();
      }

      public void setPolicy(Object policy) {
         throw new UnsupportedOperationException();
      }
   }
}
