package unnamed;

/** EdgePanelViewModel event: the strip colour, RGB without alpha. */
public final class SetTriggerColorEvent {
    public final int color;

    public SetTriggerColorEvent(int color) {
        this.color = color;
    }
}
