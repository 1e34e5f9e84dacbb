package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/** The action picker's pager: a new page redraws the menu, whose advanced toggle shows on APP_EXPLORER only. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ActivityPickerAction action;

    public PageChangeCallback(int kind, ActivityPickerAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onPageSelected(int position) {
        action.invalidateOptionsMenu();
    }
}
