package unnamed;

/**
 * Which button the icon picker picks for, sent as its "type" extra (the codes of ButtonType).
 * The ordinals pick the icon frame lists in IconListLoader.
 */
public enum PickerType {
    UNDEFINE(0),
    FLOATING_BALL(1),
    MENU(2),
    HOME(3),
    INTRO(4),
    FLOATING_BALL_CAROUSEL(5),
    EDGE_PANEL(6),
    AIR_GESTURE(7),
    PHYSICAL_BUTTON(8),
    QUICK_TILE(9),
    APP_WIDGET(10),
    FLOATING_BALL_LOCK_TOUCH(33);

    public final int value;
    public final int code;

    PickerType(int value) {
        this.value = value;
        this.code = value;
    }

    /** An unknown code gives UNDEFINE. */
    public static PickerType fromValue(int value) {
        for (PickerType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNDEFINE;
    }
}
