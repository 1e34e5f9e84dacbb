package unnamed;

/** Set on a page indicator by the pager that hosts it (PagerIndicatorBridge). */
public interface IndicatorBuildListener {
}
