/*
 * Maps a long input to a float, with a DensityConverter passed alongside.
 */
package unnamed;

public interface ValueCurve {

    float evaluate(long x, DensityConverter out);
}
