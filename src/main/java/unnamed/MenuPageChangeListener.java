package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/** Turning a page in the menu editor: the page shown is stored as the last viewed, and the home button updated. */
public final class MenuPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final ActivityMenuEditor editor;

    public MenuPageChangeListener(int kind, ActivityMenuEditor editor) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public void onPageSelected(int position) {
        editor.menuSettings.settings.putInt(editor.menuPages.get(position).pageNumber, "LastViewedPageIndex");
        editor.updateHomeButton();
    }
}
