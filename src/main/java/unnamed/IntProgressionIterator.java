/*
 * Steps through an arithmetic int progression by a nonzero step up to a precomputed final element.
 * The end is detected by equality, not by comparison.
 */
package unnamed;

public final class IntProgressionIterator extends kotlin.collections.IntIterator {
    public final int finalElement;
    public boolean hasNextValue;
    public final int step;
    public int next = 0;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.finalElement = i2;
        boolean z = false;
        // The progression is empty when the start lies past the end in the step's direction, for
        // example (5, 1, 1); next is then set to the end.
        if (i3 > 0 ? i <= i2 : i >= i2) {
            z = true;
        }
        this.hasNextValue = z;
        if (!z) {
            i = i2;
        }
        this.next = i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // This relies on finalElement being reachable from the start in whole steps. For example,
        // (1, 7, 3) yields 1, 4, 7.
        if (i != this.finalElement) {
            this.next = this.step + i;
        } else {
            if (!this.hasNextValue) {
                CollectionErrors.throwNoSuchElement();
                return 0;
            }
            this.hasNextValue = false;
        }
        return i;
    }
}
