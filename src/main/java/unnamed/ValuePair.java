package unnamed;

/** Two values held together, read through the public fields first and second. */
public class ValuePair<A, B> extends android.util.Pair<A, B> {
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
