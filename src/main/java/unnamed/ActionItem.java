package unnamed;

/** One way of hiding the floating buttons, offered in the hide chooser: its action id and texts. */
public final class ActionItem {
    public final int type;
    public final String title;
    public final String description;

    public ActionItem(int type, String title, String description) {
        this.type = type;
        this.title = title;
        this.description = description;
    }
}
