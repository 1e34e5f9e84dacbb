package unnamed;

/**
 * A holder that several screens share, told apart by kind: 1 is the action picker's root binding,
 * 7 the temperature-unit row of the button settings, 3 a scanned calendar event.
 */
public final class ColorSettings {
    public final int kind;
    public Object root;
    // kind 1
    public Object actionAdd;
    public Object appExplorerBanner;
    public Object lunaGroup;
    public Object navigationButtons;
    public Object pager;
    // kind 7
    public Object icon;
    public Object toggleGroup;
    public Object firstButton;
    public Object secondButton;
    // kind 3 (title also kind 7)
    public Object title;
    public Object location;
    public Object organizer;
    public Object description;
    public Object start;
    public Object end;

    public ColorSettings(int kind) {
        this.kind = kind;
    }

    public ColorSettings(Object root, Object a, Object b, Object c, Object d, Object e, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 7) {
            icon = a;
            title = b;
            toggleGroup = c;
            firstButton = d;
            secondButton = e;
        } else {
            actionAdd = a;
            appExplorerBanner = b;
            lunaGroup = c;
            navigationButtons = d;
            pager = e;
        }
    }
}
