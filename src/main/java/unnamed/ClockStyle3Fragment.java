package unnamed;

/** Fake screen-off clock style 3. */
public final class ClockStyle3Fragment extends ClockStyleFragment {
    public ClockStyle3Fragment() {
        super(3);
    }
}
