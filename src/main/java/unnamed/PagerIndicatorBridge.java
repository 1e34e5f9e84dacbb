package unnamed;

/** Ties a page indicator to the MenuPager that shows it, so its owner can lay it out again over the whole pager. */
public final class PagerIndicatorBridge implements IndicatorBuildListener {
    public final Object pager;

    public PagerIndicatorBridge(MenuPager pager) {
        this.pager = pager;
    }
}
