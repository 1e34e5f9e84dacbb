package unnamed;

/**
 * Parallax factors for the intro's page transformer, one per view of a slide in layout order.
 */
public final class ViewTransition {
    public final double[] factors;

    public ViewTransition(double... factors) {
        this.factors = factors;
    }
}
