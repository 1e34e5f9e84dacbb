package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Page changes of a pager, by kind. 0: the media browser; the shown page becomes the selection
 * (currentIndex, selectedPath), the play overlay follows whether it is a video, and scrolling is
 * true while a drag or settle is under way.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object owner;

    public PageChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            ActivityMediaBrowser browser = (ActivityMediaBrowser) owner;
            if (browser.entries == null || position < 0 || position >= browser.entries.size()) return;
            browser.currentIndex = position;
            browser.selectedPath = ((MediaEntry) browser.entries.get(position)).path;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (kind == 0) {
            ActivityMediaBrowser browser = (ActivityMediaBrowser) owner;
            browser.scrolling = state != ViewPager.SCROLL_STATE_IDLE;
        }
    }
}
