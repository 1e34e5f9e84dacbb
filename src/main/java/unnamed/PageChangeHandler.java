package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Turning a QuickMenu's page counts as use: the idle countdown starts again. */
public final class PageChangeHandler extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final QuickMenu menu;

    public PageChangeHandler(int kind, QuickMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public void onPageSelected(int position) {
        menu.scheduleAutoClose();
    }
}
