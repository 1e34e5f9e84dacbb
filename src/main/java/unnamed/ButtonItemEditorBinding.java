/*
 * Holds the editor screen's views in the positional order the constructor takes them: the root and
 * fourteen more. Most are kept untyped. Only colorPanelGroup is cast, to View, so a non-View at
 * slot five throws ClassCastException during construction.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the menu item editor screen (layout act_button_icon_editor).
 */
public final class ButtonItemEditorBinding {
    public View root;
    public Object colorPanel, colorationCheckbox, colorationGroup, editIcon, lunaGroup, nameEditor;
    public Object nameLabel, previewGroup, previewIcon, previewIconBackground, recoveryIcon, rootLayout;
    public Object urlEditor, urlLabel;
    public View colorPanelGroup;

    public ButtonItemEditorBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14) {
        this.root = root;
        // rootLayout and root hold the same view.
        rootLayout = root;
        nameEditor = v1;
        nameLabel = v2;
        colorationCheckbox = v3;
        colorPanel = v4;
        colorPanelGroup = (View) v5;
        editIcon = v6;
        colorationGroup = v7;
        lunaGroup = v8;
        previewGroup = v9;
        previewIcon = v10;
        previewIconBackground = v11;
        recoveryIcon = v12;
        urlEditor = v13;
        urlLabel = v14;
    }

    public View getRoot() {
        return root;
    }
}
