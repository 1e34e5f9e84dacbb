package unnamed;

/** EdgePanelViewModel event: the action of a gesture (tap, long_press, swipe_up, swipe_down, swipe_inward). */
public final class GestureItemSetEvent {
    public final String key;
    public final com.obvania.buttonmaster.item.ButtonItem item;

    public GestureItemSetEvent(String key, com.obvania.buttonmaster.item.ButtonItem item) {
        this.key = key;
        this.item = item;
    }
}
