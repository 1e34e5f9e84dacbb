package unnamed;

/** Fake screen-off clock style 6. */
public final class ClockStyle6Fragment extends ClockStyleFragment {
    public ClockStyle6Fragment() {
        super(6);
    }
}
