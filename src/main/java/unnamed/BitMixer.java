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

   // createDefaultHolder(): a holder of another merged class (ValueHolder(true) with no policy), never called
}
