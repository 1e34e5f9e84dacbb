package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a menu's pages: AndroidX's ViewPager with a home page and a dot indicator drawn over it. The
 * indicator takes the pager's page listener and hands every event on to the listener set here.
 */
public class MenuPager extends ViewPager {
    public ViewPagerIndicator indicator;
    public int homeItem;
    private OnPageChangeListener pageListener;

    public MenuPager(Context context) {
        super(context);
    }

    public MenuPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != indicator) {
            pageListener = listener;
            if (indicator != null) {
                indicator.setPageChangeListener(listener);
                return;
            }
        }
        super.setOnPageChangeListener(listener);
    }

    public void createIndicator() {
        if (indicator == null) {
            indicator = new ViewPagerIndicator(getContext());
            indicator.setPageChangeListener(pageListener);
            indicator.setViewPager(this);
            indicator.setIndicatorBuildListener(new PagerIndicatorBridge(this));
            addView(indicator);
        }
    }

    public void ensureIndicator() {
        createIndicator();
    }

    public ViewPagerIndicator getIndicator() {
        return indicator;
    }

    public int getHomeItem() {
        return homeItem;
    }

    public void setHomeItem(int homeItem) {
        this.homeItem = homeItem;
        if (indicator != null) {
            indicator.invalidate();
        }
    }
}
