package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * Header click of a collapsible section of the button settings: flips the section's flag through
 * its getter and setter, shows or hides the content, turns the arrow and saves the state under the
 * section's key in "button_settings_sections", where bindSections reads it back.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final CompletionAction getValue;
    public final ActionArgs setValue;
    public final ActivityButtonSettings activity;
    public final Request header;
    public final String key;
    public final View content;
    public final int kind;

    public SectionClickListener(CompletionAction getValue, ActionArgs setValue, ActivityButtonSettings activity, Request header, String key, View content, int kind) {
        this.getValue = getValue;
        this.setValue = setValue;
        this.activity = activity;
        this.header = header;
        this.key = key;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean expanded = !((Boolean) getValue.invoke()).booleanValue();
        setValue.invoke(expanded);
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        ((MaterialButton) header.icon).setIconResource(expanded ? R.drawable.ic_arrow_drop_up_24 : R.drawable.ic_arrow_drop_down_24);
        activity.getSharedPreferences("button_settings_sections", 0).edit().putBoolean(key, expanded).apply();
    }
}
