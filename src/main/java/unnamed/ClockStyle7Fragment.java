package unnamed;

/** Fake screen-off clock style 7. */
public final class ClockStyle7Fragment extends ClockStyleFragment {
    public ClockStyle7Fragment() {
        super(7);
    }
}
