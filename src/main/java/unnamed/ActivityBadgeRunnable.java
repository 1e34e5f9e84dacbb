package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Brings the action picker's APP_EXPLORER tab, which carries the new-feature badge, into view on the
 * scrollable tab strip.
 */
public final class ActivityBadgeRunnable implements Runnable {
    public final ActivityPickerAction picker;
    public final int kind;

    public ActivityBadgeRunnable(ActivityPickerAction picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        int index = picker.categoryKeys.indexOf("APP_EXPLORER");
        TabLayout tabLayout = picker.tabLayout;
        if (index >= 0 && tabLayout != null) {
            tabLayout.setScrollPosition(index, 0f, false);
        }
    }
}
