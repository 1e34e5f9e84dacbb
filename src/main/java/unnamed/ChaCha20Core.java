/*
 * Core ChaCha20 mixing over a 16-word int state, with static members only. quarterRound scrambles
 * four words of the state in place. runDoubleRounds applies it twenty times in alternating column
 * and diagonal patterns. toLittleEndianWords turns byte arrays such as SIGMA_CONSTANTS into the
 * int words the state holds.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20Core {

    // ChaCha20 state constant words
    public static final int[] SIGMA_CONSTANTS = toLittleEndianWords(
            new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107}
    );

    /**
     * Runs add, xor, rotate steps with left rotations of 16, 12, 8 and 7 bits; int addition wraps
     * modulo 2^32 as the cipher needs. The four words are read into locals and written back only
     * at the end, so the four indices must differ or later writes overwrite earlier ones.
     */
    public static void quarterRound(int aIndex, int bIndex, int cIndex, int dIndex, int[] state) {
        int a = state[aIndex];
        int b = state[bIndex];
        int c = state[cIndex];
        int d = state[dIndex];

        a += b; int dTemp = d ^ a;
        d = (dTemp << 16) | (dTemp >>> 16);
        c += d; int bTemp = b ^ c;
        b = (bTemp << 12) | (bTemp >>> (32 - 12));
        a += b; dTemp = d ^ a;
        d = (dTemp << 8) | (dTemp >>> (32 - 8));
        c += d; bTemp = b ^ c;
        b = (bTemp << 7) | (bTemp >>> (32 - 7));

        state[aIndex] = a;
        state[bIndex] = b;
        state[cIndex] = c;
        state[dIndex] = d;
    }

    /**
     * Each loop pass is one column round then one diagonal round, so 10 passes give the 20 ChaCha
     * rounds; state must have at least 16 entries.
     */
    public static void runDoubleRounds(int[] state) {
        for (int i = 0; i < 10; i++) {
            // Odd round
            quarterRound(0, 4, 8, 12, state);
            quarterRound(1, 5, 9, 13, state);
            quarterRound(2, 6, 10, 14, state);
            quarterRound(3, 7, 11, 15, state);
            // Even round
            quarterRound(0, 5, 10, 15, state);
            quarterRound(1, 6, 11, 12, state);
            quarterRound(2, 7, 8, 13, state);
            quarterRound(3, 4, 9, 14, state);
        }
    }

    /**
     * Reads each group of 4 bytes low byte first; trailing bytes beyond a multiple of 4 are
     * dropped, e.g. 16 bytes give 4 words and 18 bytes also give 4.
     */
    public static int[] toLittleEndianWords(byte[] bytes) {
        IntBuffer intBuffer = ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asIntBuffer();
        final int[] words = new int[intBuffer.remaining()];
        intBuffer.get(words);
        return words;
    }
}
