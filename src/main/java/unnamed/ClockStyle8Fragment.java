package unnamed;

/** Fake screen-off clock style 8. */
public final class ClockStyle8Fragment extends ClockStyleFragment {
    public ClockStyle8Fragment() {
        super(8);
    }
}
