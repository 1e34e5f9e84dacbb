package unnamed;

/**
 * Which button the icon picker picks for, sent as its "type" extra: the button settings' own type
 * numbers (1 floating button, 33 lock-touch unlock button, 3 home shortcut), 0 for any other.
 */
public enum ButtonType {
    UNDEFINE(0),
    FLOATING_BALL(1),
    FLOATING_BALL_LOCK_TOUCH(33),
    HOME(3);

    public final int value;

    ButtonType(int value) {
        this.value = value;
    }
}
