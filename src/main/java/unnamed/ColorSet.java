package unnamed;

/** The page whose rows a MenuItemAdapter binds; its row clicks reach the page's menu through it. */
public final class ColorSet {
    public final MenuPageController page;

    public ColorSet(MenuPageController page) {
        this.page = page;
    }
}
