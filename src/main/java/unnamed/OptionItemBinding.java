/*
 * Holds the root and four child views of one option row, found once by bind from a view that is
 * already inflated. Only bind is offered, and the Object fields need a cast by the caller.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the option rows of the air gesture screen (layout switch_row).
 */
public final class OptionItemBinding {
    public View root;
    public Object actionButton, icon, title, toggle;

    private OptionItemBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static OptionItemBinding bind(View view) {
        OptionItemBinding binding = new OptionItemBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.title = BindingViews.find(view, R.id.title);
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        binding.actionButton = BindingViews.find(view, R.id.action_button);
        return binding;
    }
}
