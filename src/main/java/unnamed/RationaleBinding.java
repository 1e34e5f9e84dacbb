/*
 * One class serves three layouts. The public constructor fills the rationale sheet's fields from
 * views passed in order, and bind looks up the row and list-item fields by id. Each path sets only
 * its own fields, and the others stay null.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the accessibility rationale sheet (built from its views), the rows of layout
 * switch_row and the list item list_item_2linetext_info_checkbox.
 */
public final class RationaleBinding {
    public View root;
    public Object actionButton, background, badge, checkbox, description, icon, image, infoLayout;
    public Object serviceNotFoundToggle, subtitle, textDesc, textPrivacy, textStep1, textStep2;
    public Object textStep3, textTitle, title, toggle, serviceNotFoundHint, switchView, lockIcon;

    /**
     * Private: only bind creates an empty binding and fills it field by field.
     */
    private RationaleBinding() {
    }

    public RationaleBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9) {
        // RationaleBottomSheetFragment
        this.root = root;
        // The arguments map by position, v1 to v9, onto the sheet's fields. Passing them in
        // another order would bind the wrong views.
        actionButton = v1;
        serviceNotFoundHint = v2;
        serviceNotFoundToggle = v3;
        textDesc = v4;
        textPrivacy = v5;
        textStep1 = v6;
        textStep2 = v7;
        textStep3 = v8;
        textTitle = v9;
    }

    public View getRoot() {
        return root;
    }

    public static RationaleBinding bind(View view) {
        RationaleBinding binding = new RationaleBinding();
        binding.root = view;
        binding.background = BindingViews.find(view, R.id.background);
        // image and icon pass the same two ids in opposite order, as do subtitle and description.
        binding.image = BindingViews.find(view, R.id.image, R.id.icon);
        binding.icon = BindingViews.find(view, R.id.icon, R.id.image);
        binding.title = BindingViews.find(view, R.id.title, R.id.text1);
        binding.subtitle = BindingViews.find(view, R.id.text2, R.id.description);
        binding.description = BindingViews.find(view, R.id.description, R.id.text2);
        binding.badge = BindingViews.find(view, R.id.badge);
        binding.checkbox = BindingViews.find(view, R.id.checkbox);
        // checkbox, toggle and switchView all come from R.id.checkbox, so one view serves all
        // three names.
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        binding.switchView = BindingViews.find(view, R.id.checkbox);
        binding.actionButton = BindingViews.find(view, R.id.action_button);
        binding.infoLayout = BindingViews.find(view, R.id.tips_btn);
        binding.lockIcon = BindingViews.find(view, R.id.vip);
        return binding;
    }
}
