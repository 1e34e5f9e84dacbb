/*
 * Combines two EdgeInsets by taking the larger value on each side, asking both with the same
 * density and direction.
 */
package unnamed;

public final class MaxOfTwoMeasures implements EdgeInsets {

    public final EdgeInsets first;
    public final EdgeInsets second;

    public MaxOfTwoMeasures(EdgeInsets first, EdgeInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getTop(DensityConverter density) {
        // If first gives top 4 and second gives 10, the top is 10.
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override
    public final int getLeft(DensityConverter density, HorizontalDirection direction) {
        return Math.max(this.first.getLeft(density, direction), this.second.getLeft(density, direction));
    }

    @Override
    public final int getBottom(DensityConverter density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override
    public final int getRight(DensityConverter density, HorizontalDirection direction) {
        return Math.max(this.first.getRight(density, direction), this.second.getRight(density, direction));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxOfTwoMeasures)) {
            return false;
        }
        MaxOfTwoMeasures o = (MaxOfTwoMeasures) other;
        // Order matters: a union of (a, b) equals one of (b, a) only when the members match
        // pairwise.
        return EqualityUtils.areEqual(o.first, first) && EqualityUtils.areEqual(o.second, second);
    }

    @Override
    public final int hashCode() {
        // Built from the member hashes in the same order equals compares them, so equal objects
        // hash alike.
        int result = first.hashCode();
        return second.hashCode() * 31 + result;
    }

    @Override
    public final String toString() {
        return "(" + first + " ∪ " + second + ")";
    }
}
