/*
 * Multiplies two float pairs packed in longs component by component, and supplies a DensityImpl
 * with both scales 1.0.
 */
package unnamed;

public abstract class PackedVectorMath {

    public static final long multiplyPacked(long j, long j2) {
        long j3 = (j2 >> 32) & 4294967295L;
        // High half times high half and low times low, e.g. (2, 3) times (4, 0.5) gives (8, 1.5).
        long packedX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) * Float.intBitsToFloat((int) j3));
        return (packedX << 32) | (4294967295L & ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) * Float.intBitsToFloat((int) (j2 & 4294967295L)))));
    }

    public static DensityImpl unitScale() {
        return new DensityImpl(1.0f, 1.0f);
    }
}
