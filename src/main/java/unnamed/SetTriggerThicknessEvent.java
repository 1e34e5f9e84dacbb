package unnamed;

/** EdgePanelViewModel event: the strip width in dp. */
public final class SetTriggerThicknessEvent {
    public final int thicknessDp;

    public SetTriggerThicknessEvent(int thicknessDp) {
        this.thicknessDp = thicknessDp;
    }
}
