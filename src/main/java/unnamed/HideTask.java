package unnamed;

/** Closes a QuickMenu once its hide animation has had time to end. */
public final class HideTask implements Runnable {
    public final int kind;
    public final QuickMenu menu;
    public final boolean closeAll;

    public HideTask(int kind, QuickMenu menu, boolean closeAll) {
        this.kind = kind;
        this.menu = menu;
        this.closeAll = closeAll;
    }

    @Override
    public void run() {
        menu.pendingHideTask = null;
        menu.close(closeAll);
    }
}
