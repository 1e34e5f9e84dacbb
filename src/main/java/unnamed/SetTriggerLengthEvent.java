package unnamed;

/** EdgePanelViewModel event: the strip length in dp, for a display rotation when positions are separate. */
public final class SetTriggerLengthEvent {
    public final int rotation;
    public final int lengthDp;

    public SetTriggerLengthEvent(int rotation, int lengthDp) {
        this.rotation = rotation;
        this.lengthDp = lengthDp;
    }
}
