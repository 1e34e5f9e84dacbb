package unnamed;

/** EdgePanelViewModel event: the edge whose settings the screen shows. */
public final class SelectSideEvent {
    public final Side side;

    public SelectSideEvent(Side side) {
        this.side = side;
    }
}
