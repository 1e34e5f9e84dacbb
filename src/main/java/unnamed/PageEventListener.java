package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolling a page of an open QuickMenu counts as use: the idle countdown starts again. */
public final class PageEventListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final MenuPageController page;

    public PageEventListener(int kind, MenuPageController page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (page.listener instanceof QuickMenu) {
            ((QuickMenu) page.listener).scheduleAutoClose();
        }
    }
}
