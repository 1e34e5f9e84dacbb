package unnamed;

/** EdgePanelViewModel event: keep a position per display rotation. */
public final class SeparatePositionEvent {
    public final boolean separate;

    public SeparatePositionEvent(boolean separate) {
        this.separate = separate;
    }
}
