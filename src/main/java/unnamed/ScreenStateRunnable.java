package unnamed;

import android.app.ActivityManager;

/**
 * A repeating task chosen by kind. Kind 0 refreshes a MemoryUsageView from the system's memory
 * figures and runs again after the view's update interval while the view is attached and visible.
 */
public final class ScreenStateRunnable implements Runnable {
    public final int kind;
    public Object target;

    /** The form DeferredRunnable uses, setting the target after construction. */
    public ScreenStateRunnable(int kind) {
        this.kind = kind;
    }

    public ScreenStateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MemoryUsageView view = (MemoryUsageView) target;
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                view.activityManager.getMemoryInfo(info);
                long used = info.totalMem - info.availMem;
                int percent = info.totalMem > 0 ? (int) (used * 100 / info.totalMem) : 0;
                kotlin.Pair usedPair = MemoryUsageView.formatMemory(used);
                kotlin.Pair totalPair = MemoryUsageView.formatMemory(info.totalMem);
                String usedText = percent + "%";
                String totalText = usedPair.getFirst() + "/" + totalPair.getFirst() + totalPair.getSecond();
                if (view.memoryInfo == null || view.cachedValue != percent || !totalText.equals(view.totalText)) {
                    view.cachedValue = percent;
                    view.usedText = usedText;
                    view.totalText = totalText;
                    view.needsLayout = true;
                }
                view.memoryInfo = info;
                view.invalidate();
                view.handler.removeCallbacks(this);
                if (view.attached && view.getVisibility() == 0) {
                    view.handler.postDelayed(this, view.updateIntervalMs);
                }
                break;
            }
            default:
                break;
        }
    }
}
