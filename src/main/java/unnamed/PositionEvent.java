package unnamed;

/** EdgePanelViewModel event: the strip distance from the top in dp, for a display rotation when positions are separate. */
public final class PositionEvent {
    public final int rotation;
    public final int offsetDp;

    public PositionEvent(int rotation, int offsetDp) {
        this.rotation = rotation;
        this.offsetDp = offsetDp;
    }
}
