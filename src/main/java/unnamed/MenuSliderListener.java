package unnamed;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * The menu editor's sliders. Kind 0, the size: the index (0..120) sets the scale of every page and the column
 * count that fits it. Kind 1, the background opacity in percent.
 */
public final class MenuSliderListener implements Slider.OnChangeListener {
    public final ActivityMenuEditor editor;
    public final int kind;

    public MenuSliderListener(ActivityMenuEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (kind == 0) {
            editor.scale = ActivityMenuEditor.indexToScale((int) value);
            editor.menuSettings.settings.putFloat("Scale", editor.scale);
            for (MenuPageController page : editor.menuPages) {
                page.setScale(editor.scale);
            }
            editor.updateSpanCount(editor.itemCountPerPage, editor.itemCountPerPage);
            editor.applyPageCountLayout(false);
            editor.updateScaleUi();
        } else {
            editor.opacity = (int) value;
            editor.menuSettings.settings.putInt(editor.opacity, "Opacity");
            editor.updateBackground();
            editor.updateOpacityUi();
        }
        editor.scheduleSave();
    }
}
