package unnamed;

public final class NotContainedPredicate implements ActionArgs {
    public final int index;
    public final ca4 owner;

    public NotContainedPredicate(ca4 source, int i) {
        this.index = i;
        this.owner = source;
    }

    @Override // unnamed.ActionArgs
    public final Object invoke(Object obj) {
        boolean containsKey;
        int i = this.index;
        ca4 source = this.owner;
        ka4 item = (ka4) obj;
        switch (i) {
            case 0:
                containsKey = source.l.containsKey(item.V.b);
                break;
            default:
                containsKey = source.l.containsKey(item.V.b);
                break;
        }
        return Boolean.valueOf(!containsKey);
    }

    // Compile-only shapes: the obfuscated library item this predicate filters (ka4, whose V holds the key b that the
    // owner's map is asked about); nothing constructs this predicate.
    public static final class ka4 {
        public Keyed V;
    }

    public static final class Keyed {
        public Object b;
    }
}
