/*
 * Holds a switch row's views, each found once by id in bind. The fields are typed Object, so
 * callers cast them; ToggleListener, for example, casts toggleView to MySwitchButton and
 * actionButton to MaterialButton.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the toggle rows of the flip cover screen (layout switch_row).
 */
public final class ToggleRowBinding {
    public View root;
    public Object actionButton, iconView, infoRow, labelView, rootLayout, toggleView, switchButton;

    /**
     * A binding is made only through bind.
     */
    private ToggleRowBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static ToggleRowBinding bind(View view) {
        ToggleRowBinding binding = new ToggleRowBinding();
        binding.root = view;
        binding.rootLayout = BindingViews.find(view, R.id.background);
        binding.iconView = BindingViews.find(view, R.id.icon);
        binding.labelView = BindingViews.find(view, R.id.title);
        // toggleView and switchButton both hold the view with id checkbox, so either name reaches
        // the same switch.
        binding.toggleView = BindingViews.find(view, R.id.checkbox);
        binding.switchButton = BindingViews.find(view, R.id.checkbox);
        binding.actionButton = BindingViews.find(view, R.id.action_button);
        // infoRow is the view with id tips_btn.
        binding.infoRow = BindingViews.find(view, R.id.tips_btn);
        return binding;
    }
}
