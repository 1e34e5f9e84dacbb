/*
 * Binds one of two row layouts by looking up child views by id. Each factory fills only its own
 * fields and leaves the rest null, and some fields share the same view.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the switch and delay rows of the flip cover screen (layout switch_row).
 */
public final class RowBinding {
    public View root;
    public Object primaryView, rowLayout, secondaryView, tertiaryView, valueView, switchButton, hintText;
    public Object valueText;

    private RowBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static RowBinding bindSwitchRow(View view) {
        RowBinding binding = new RowBinding();
        binding.root = view;
        // primaryView and switchButton both point at the checkbox view.
        binding.primaryView = BindingViews.find(view, R.id.checkbox);
        binding.switchButton = BindingViews.find(view, R.id.checkbox);
        binding.secondaryView = BindingViews.find(view, R.id.icon);
        binding.tertiaryView = BindingViews.find(view, R.id.title);
        return binding;
    }

    public static RowBinding bindDelayRow(View view) {
        RowBinding binding = new RowBinding();
        binding.root = view;
        // Here tertiaryView and hintText share the description view, valueView and valueText share
        // the text view, and switchButton stays null.
        binding.rowLayout = BindingViews.find(view, R.id.background);
        // primaryView is the icon here but the checkbox in a switch row, so callers must know
        // which factory built the binding.
        binding.primaryView = BindingViews.find(view, R.id.icon);
        binding.secondaryView = BindingViews.find(view, R.id.title);
        binding.tertiaryView = BindingViews.find(view, R.id.description);
        binding.hintText = BindingViews.find(view, R.id.description);
        binding.valueView = BindingViews.find(view, R.id.text);
        binding.valueText = BindingViews.find(view, R.id.text);
        return binding;
    }
}
