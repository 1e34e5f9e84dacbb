/*
 * Holds the views of one screen or list row under many field names, and several names point to the
 * same view. The twelve-argument constructor fills its fields from views passed in. bind instead
 * finds each view by resource id in an inflated row. Fields the chosen path does not set stay
 * null, and getRoot returns the view passed in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the media browser screen (built from its views) and of the action rows
 * (layout action_row) of the per-button settings, edge panel and menu editor screens.
 */
public final class FreeformSettingsBinding {
    public View root;
    public Object actionButton, arrowIcon, buttonGroup, emptyGroup, errorIcon, focusBorder, galleryGroup;
    public Object galleryRoot, hiddenImage, icon, lunaGroup, playVideoButton, screenshot, settingsArea;
    public Object switchButton, valueText, vipIcon, contentGroup, contentLayout, overlayLayout, iconView;
    public Object actionGroup, value, actionLayout, valueLayout, button, settingsButton, endIcon;
    public Object summary, control, badgeIcon;
    public View deleteButton, editButton, rowButton, shareButton, clickArea, badge, infoButton;
    public TextView title;

    /**
     * Only bind uses this, setting the fields one at a time afterwards.
     */
    private FreeformSettingsBinding() {
    }

    /**
     * Some arguments fill more than one field: v1 fills three, and v7 and v11 fill two each. v2,
     * v3 and v12 are cast to View, so they must be views or null.
     */
    public FreeformSettingsBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12) {
        // ActivityMediaBrowser
        this.root = root;
        buttonGroup = v1;
        contentGroup = v1;
        contentLayout = v1;
        deleteButton = (View) v2;
        editButton = (View) v3;
        emptyGroup = v4;
        errorIcon = v5;
        focusBorder = v6;
        galleryGroup = v7;
        overlayLayout = v7;
        galleryRoot = v8;
        lunaGroup = v9;
        playVideoButton = v10;
        screenshot = v11;
        iconView = v11;
        shareButton = (View) v12;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Some ids are looked up more than once, so those fields share a view. setting_btn fills four
     * fields, action_name_group five and text three. more_icon, checkbox and vip fill two each.
     */
    public static FreeformSettingsBinding bind(View view) {
        FreeformSettingsBinding binding = new FreeformSettingsBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.lead_image);
        // The cast means the view with id name must be a TextView, or bind throws.
        binding.title = (TextView) BindingViews.find(view, R.id.name);
        binding.valueText = BindingViews.find(view, R.id.text);
        binding.hiddenImage = BindingViews.find(view, R.id.image);
        binding.actionButton = BindingViews.find(view, R.id.setting_btn);
        binding.rowButton = BindingViews.find(view, R.id.setting_btn);
        binding.settingsArea = BindingViews.find(view, R.id.action_name_group);
        binding.arrowIcon = BindingViews.find(view, R.id.more_icon);
        binding.switchButton = BindingViews.find(view, R.id.checkbox);
        binding.vipIcon = BindingViews.find(view, R.id.vip);
        binding.actionGroup = BindingViews.find(view, R.id.action_name_group);
        binding.clickArea = BindingViews.find(view, R.id.action_name_group);
        binding.value = BindingViews.find(view, R.id.text);
        binding.badge = BindingViews.find(view, R.id.badge);
        binding.actionLayout = BindingViews.find(view, R.id.action_name_group);
        binding.valueLayout = BindingViews.find(view, R.id.action_name_group);
        binding.button = BindingViews.find(view, R.id.setting_btn);
        binding.settingsButton = BindingViews.find(view, R.id.setting_btn);
        binding.endIcon = BindingViews.find(view, R.id.more_icon);
        binding.summary = BindingViews.find(view, R.id.text);
        binding.control = BindingViews.find(view, R.id.checkbox);
        binding.badgeIcon = BindingViews.find(view, R.id.vip);
        binding.infoButton = BindingViews.find(view, R.id.tips_btn);
        return binding;
    }
}
