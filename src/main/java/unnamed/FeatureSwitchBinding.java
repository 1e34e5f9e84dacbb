/*
 * Binds a switch_row view into untyped fields, each looked up by id through BindingViews.find.
 * Callers cast each field to the widget type they need.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the on/off row of the per-button settings (layout switch_row).
 */
public final class FeatureSwitchBinding {
    public View root;
    public Object icon, title, description, toggle, control, switchButton, background, badge, moreIcon;

    private FeatureSwitchBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static FeatureSwitchBinding bind(View view) {
        FeatureSwitchBinding binding = new FeatureSwitchBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.title = BindingViews.find(view, R.id.title);
        binding.description = BindingViews.find(view, R.id.description);
        // The checkbox id is stored three times, in toggle, control and switchButton, so each of
        // these names reaches the same view.
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        binding.control = BindingViews.find(view, R.id.checkbox);
        binding.switchButton = BindingViews.find(view, R.id.checkbox);
        binding.background = BindingViews.find(view, R.id.background);
        // Unlike the other switch_row bindings here, this one also looks up a badge view.
        binding.badge = BindingViews.find(view, R.id.badge);
        binding.moreIcon = BindingViews.find(view, R.id.more_icon);
        return binding;
    }
}
