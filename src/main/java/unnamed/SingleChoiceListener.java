/*
 * Receives the chosen row index from the column dialog and writes the choice into the menu
 * editor's state and settings. It then recomputes the span count, pushes it to every page
 * controller, re-lays the pages and schedules a save.
 */
package unnamed;

import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

/** The menu editor's column count choice: row 0 is automatic, row n fixes n columns (at most one per item). */
public final class SingleChoiceListener implements ItemSelectionListener {
    public final int selected;
    public final int kind;
    public final MenuEditorClickListener listener;

    public SingleChoiceListener(int selected, int kind, MenuEditorClickListener listener) {
        this.selected = selected;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int which) {
        // Picking the row that is already selected changes nothing and saves nothing.
        if (which == selected) {
            return;
        }
        ActivityMenuEditor e = listener.editor;
        // Automatic is kept and stored as -1 under MaxSpanCountPerPage.
        e.maxSpanCount = which == 0 ? -1 : which;
        e.menuSettings.settings.putInt(e.maxSpanCount, "MaxSpanCountPerPage");
        ((TextView) e.binding.columnRow.valueText).setText(which == 0 ? e.getString(R.string.lec_automatic_column) : String.valueOf(which));
        // Automatic asks the menu settings for a count from the page's item count, label and icon
        // visibility and scale. A fixed count is capped by the items per page: 5 columns with 3
        // items per page gives 3.
        e.spanCount = which == 0
                ? e.menuSettings.getSpanCountForPage(e.resources, e.itemCountPerPage, e.itemNameVisible, e.itemIconVisible, e.scale, -1)
                : Math.min(which, e.itemCountPerPage);
        for (MenuPageController page : e.menuPages) {
            page.setColumnCount(e.spanCount);
        }
        e.applyPageCountLayout(true);
        e.scheduleSave();
    }
}
