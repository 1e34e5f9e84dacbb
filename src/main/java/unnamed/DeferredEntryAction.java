package unnamed;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Work posted for one entry, by kind. 1: a tap on a media browser page that is not the current
 * one (holder.value is the browser) scrolls the pager to it.
 */
public final class DeferredEntryAction implements Runnable {
    public final int index;
    public final int kind;
    public final DelegatingHolder holder;

    public DeferredEntryAction(int index, int kind, DelegatingHolder holder) {
        this.index = index;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (kind != 1) return;
        ActivityMediaBrowser browser = (ActivityMediaBrowser) holder.value;
        if (browser == null || browser.destroyed || browser.pager == null || browser.entries == null) return;
        if (index >= 0 && index < browser.entries.size()) browser.pager.setCurrentItem(index, true);
    }
}
