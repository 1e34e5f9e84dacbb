package unnamed;

/** EdgePanelViewModel event: the gesture (tap, long_press, swipe_up, swipe_down, swipe_inward) has no action. */
public final class GestureItemClearedEvent {
    public final String key;

    public GestureItemClearedEvent(String key) {
        this.key = key;
    }
}
