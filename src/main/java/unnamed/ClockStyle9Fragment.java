package unnamed;

/** Fake screen-off clock style 9. */
public final class ClockStyle9Fragment extends ClockStyleFragment {
    public ClockStyle9Fragment() {
        super(9);
    }
}
