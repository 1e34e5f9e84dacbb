package unnamed;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

/** After the menu was saved as a template: its thumbnail is taken from the editor's preview, and the user told. */
public final class TemplateSavedNotifier implements Runnable {
    public final ActivityMenuEditor editor;
    public final long templateId;

    public TemplateSavedNotifier(ActivityMenuEditor editor, long templateId) {
        this.editor = editor;
        this.templateId = templateId;
    }

    @Override
    public void run() {
        editor.saveTemplateThumbnail(templateId);
        ButtonMasterUtils.showLongToastMessage(editor, editor.getString(R.string.lec_applied));
    }
}
