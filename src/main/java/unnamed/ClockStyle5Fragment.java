package unnamed;

/** Fake screen-off clock style 5. */
public final class ClockStyle5Fragment extends ClockStyleFragment {
    public ClockStyle5Fragment() {
        super(5);
    }
}
