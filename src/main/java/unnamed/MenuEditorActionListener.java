/*
 * One listener type serves many editor buttons, selected by kind, and each case reads and writes
 * ActivityMenuEditor's fields and its menuSettings store directly. Cases that change stored
 * settings break out of the switch, so the add and remove buttons are refreshed and a save is
 * scheduled; cases that only open a dialog, picker or activity return early and leave any change
 * to the flow they start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * The menu editor's buttons, by kind: 0/1 remove or add a page (1 to 5), 3/4 remove or add an item slot per page
 * (up to 50), 2 the custom text colour, 5 the template library to apply one (request 54321), 6 save this menu as a
 * template, 8 the column count, 13 the settings icon of the menu, 15 the size back to 100 %, 16 this page as the
 * home page, 17 the auto-close time, 18 a background colour, 19 the opacity back to 100 %, 20 the custom text
 * colour on or off; the others explain their row.
 */
public final class MenuEditorActionListener implements View.OnClickListener {
    public final ActivityMenuEditor editor;
    public final int kind;

    public MenuEditorActionListener(ActivityMenuEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityMenuEditor e = editor;
        switch (kind) {
            case 0:
            case 1:
                // Example: with pageCount 5, kind 1 gives 6, outside 1..5, so the click does
                // nothing; with pageCount 1, kind 0 gives 0 and is likewise ignored.
                int pages = kind == 0 ? e.pageCount - 1 : e.pageCount + 1;
                if (pages < 1 || pages > 5) return;
                // The field and the stored "PageCount" are updated together so they never
                // disagree.
                e.pageCount = pages;
                e.menuSettings.settings.putInt(pages, "PageCount");
                e.rebuildPages(pages, true);
                break;
            case 3:
            case 4:
                int items = kind == 3 ? e.itemCountPerPage - 1 : e.itemCountPerPage + 1;
                if (items < 1 || items > 50) return;
                // The old count is kept because updateSpanCount needs both the old and the new
                // value.
                int previous = e.itemCountPerPage;
                e.itemCountPerPage = items;
                e.menuSettings.settings.putInt(items, "ItemCountPerPage");
                e.updateSpanCount(previous, items);
                break;
            case 2:
                e.showColorDialog(1, false, e.theme.getCustomTextColor());
                return;
            case 5:
                Intent intent = new Intent(e, ActivityMenuTemplates.class);
                intent.putExtra("mode", 1);
                intent.putExtra("id", e.menuId);
                e.startActivityForResult(intent, 54321);
                return;
            case 6:
                EditText name = new EditText(e);
                name.setText(e.menuTitle);
                new AlertDialog.Builder(e).setTitle(R.string.lec_menu_template_library).setView(name)
                        .setPositiveButton(android.R.string.ok, (dialog, which) ->
                                new Thread(new TaskRunnable(e, 5, name.getText().toString())).start())
                        .setNegativeButton(android.R.string.cancel, null).show();
                return;
            case 8:
                e.columnClickListener.onClick(view);
                return;
            case 13:
                // This toggles the app-wide setting, not this menu's; the switch shows the inverse
                // because its row is about hiding the icon.
                boolean visible = !AppSettings.INSTANCE.isQuickMenuSettingsIconVisible();
                AppSettings.INSTANCE.store.putBoolean("QuickMenuSettingsIconVisible", visible);
                ((MySwitchButton) e.binding.hideSettingsIconGroup.control).setChecked(!visible);
                break;
            case 15:
                e.scale = 1.0f;
                e.menuSettings.settings.putFloat("Scale", 1.0f);
                // The slider holds an index rather than the scale itself, so 1.0 is converted
                // through scaleToIndex.
                e.sizeSlider.setValue(ActivityMenuEditor.scaleToIndex(1.0f));
                for (MenuPageController page : e.menuPages) {
                    page.setScale(1.0f);
                }
                // Passing the same old and new count recomputes the span only for the new scale.
                e.updateSpanCount(e.itemCountPerPage, e.itemCountPerPage);
                e.applyPageCountLayout(true);
                e.updateScaleUi();
                break;
            case 16:
                new EditorCallbacks(e, 16).onCancel();
                return;
            case 17:
                e.showAutoCloseSettings(true);
                return;
            case 18:
                ActivityMenuEditor.onColorPatternClick(e, view);
                return;
            case 19:
                e.opacity = 100;
                e.menuSettings.settings.putInt(100, "Opacity");
                // The slider is set to match the stored 100 so the control and the setting agree.
                e.alphaSlider.setValue(100f);
                e.updateBackground();
                e.updateOpacityUi();
                break;
            case 20:
                boolean custom = !e.theme.isCustomTextColorEnabled();
                // Written both to the editor's theme and to each page's menu set, then each page
                // reapplies its setting so it redraws with the new choice.
                e.theme.prefs.putBoolean("ThemeCustomTextColorEnabled", custom);
                for (MenuPageController page : e.menuPages) {
                    page.menuSet.prefs.putBoolean("ThemeCustomTextColorEnabled", custom);
                    page.applyMenuSetting(page.color, page.type, page.imageUri);
                }
                e.updateBackground();
                break;
            default:
                // Kind 11 explains adopting the same settings and kind 7 the long-press reorder;
                // every other unlisted kind shows the swipe-pages tip.
                int message = kind == 11 ? R.string.lec_menu_adopt_same_settings_explain
                        : kind == 7 ? R.string.lec_tips_long_press_change_order : R.string.lec_tips_swipe_pages_left_right;
                new AlertDialog.Builder(e).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
                return;
        }
        // Reached only by the cases that break, never by those that return.
        e.updateAddRemoveButtons();
        e.scheduleSave();
    }
}
