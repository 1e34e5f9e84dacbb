/*
 * Click handler for the arrow of a collapsible settings section, which works in two modes. With
 * getExpanded set (the edge panel screen), it flips the open flag through the getter and setter,
 * shows or hides the content and saves the state under prefKey in the edge_panel_sections file.
 * Otherwise (the menu editor), it flips one of the editor's four section flags, animates the
 * content change, saves all four flags to menu_editor_sections and asks the editor to refresh.
 */
package unnamed;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

/**
 * A View.OnClickListener that toggles a section's expanded/collapsed state.
 */
public final class SectionToggleListener implements View.OnClickListener {
    public final ActivityMenuEditor editor;
    /**
     * Its id picks which editor flag a click flips, and its editor is the activity that holds
     * those flags.
     */
    public final EditorCallbacks sectionState;
    /**
     * Reports the section's open state after the flip, which decides the content's visibility.
     */
    public final EditorCallbacks contentState;
    public final View contentView;
    public final MaterialButton arrowButton;

    /** Set for a section of the edge panel screen, whose open state the getter and setter hold. */
    public NoArgFunction getExpanded;
    public OneArgFunction setExpanded;
    public String prefKey;

    public SectionToggleListener(NoArgFunction getExpanded, OneArgFunction setExpanded,
                                 com.obvania.buttonmaster.edge.ActivityEdgePanelSettings settings, Request header,
                                 String prefKey, View contentView, int kind) {
        // Delegates with a null editor and null states, so onClick must take the getExpanded
        // branch for this form.
        this(null, null, null, contentView, (MaterialButton) header.expandButton);
        this.getExpanded = getExpanded;
        this.setExpanded = setExpanded;
        this.prefKey = prefKey;
    }

    public SectionToggleListener(ActivityMenuEditor editor,
                                 EditorCallbacks sectionState,
                                 EditorCallbacks contentState,
                                 View contentView,
                                 MaterialButton arrowButton) {
        this.editor = editor;
        this.sectionState = sectionState;
        this.contentState = contentState;
        this.contentView = contentView;
        this.arrowButton = arrowButton;
    }

    @Override
    public final void onClick(View v) {
        if (getExpanded != null) {
            // Inverts the stored state: a closed section opens, and the arrow switches to the up
            // icon.
            boolean open = !(Boolean) getExpanded.invoke();
            setExpanded.invoke(open);
            contentView.setVisibility(open ? View.VISIBLE : View.GONE);
            arrowButton.setIconResource(open ? R.drawable.ic_arrow_drop_up_24 : R.drawable.ic_arrow_drop_down_24);
            v.getContext().getSharedPreferences("edge_panel_sections", 0).edit().putBoolean(prefKey, open).apply();
            return;
        }
        // Id 1 flips behavior, 3 advanced and 9 appearance; any other id flips layout.
        switch (sectionState.id) {
            case 1:
                sectionState.editor.sectionBehaviorOpen = !sectionState.editor.sectionBehaviorOpen;
                break;
            case 3:
                sectionState.editor.sectionAdvancedOpen = !sectionState.editor.sectionAdvancedOpen;
                break;
            case 9:
                sectionState.editor.sectionAppearanceOpen = !sectionState.editor.sectionAppearanceOpen;
                break;
            default:
                sectionState.editor.sectionLayoutOpen = !sectionState.editor.sectionLayoutOpen;
                break;
        }
        boolean isExpanded = contentState.isFlagEnabled();

        AutoTransition transition = new AutoTransition();
        transition.setDuration(180L);
        // The transition has to begin before the visibility change, so that the change is animated
        // over 180 ms.
        TransitionManager.beginDelayedTransition((android.view.ViewGroup) editor.binding.settingsContainer, transition);
        contentView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        arrowButton.setIconResource(isExpanded ? R.drawable.ic_arrow_drop_up_24 : R.drawable.ic_arrow_drop_down_24);

        // All four flags are rewritten in one edit, whichever section was clicked.
        editor.getSharedPreferences("menu_editor_sections", 0).edit()
                .putBoolean("section_appearance", editor.sectionAppearanceOpen)
                .putBoolean("section_layout", editor.sectionLayoutOpen)
                .putBoolean("section_behavior", editor.sectionBehaviorOpen)
                .putBoolean("section_advanced", editor.sectionAdvancedOpen)
                .apply();
        editor.updateSectionVisibility();
    }
}
