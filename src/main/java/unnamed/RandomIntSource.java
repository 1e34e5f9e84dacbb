/*
 * Adapts a java.util.Random supplied by a subclass to BaseRandom's int methods.
 */
package unnamed;

import java.util.Random;

public abstract class RandomIntSource extends BaseRandom {
    public abstract Random random();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask -bitCount >> 31 is all ones for a positive count
        // and zero for 0, so bitCount 3 yields bits 31 to 29 as a value from 0 to 7.
        return this.random().nextInt() >>> (32 - bitCount) & -bitCount >> 31;
    }

    @Override
    public final int nextInt() {
        return this.random().nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return this.random().nextInt(until);
    }

    public RandomIntSource() {
        super(0);
    }
}
