package unnamed;

/** EdgePanelViewModel event: the strip opacity, in percent. */
public final class SetTriggerAlphaEvent {
    public final int alpha;

    public SetTriggerAlphaEvent(int alpha) {
        this.alpha = alpha;
    }
}
