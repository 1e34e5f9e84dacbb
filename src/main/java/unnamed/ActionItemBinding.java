/*
 * Looks up the row's child views by id in bind and keeps them in public fields for the quick
 * settings screen to fill in. Field names differ from the ids: arrow is more_icon, row is
 * background, subtitle is description, toggle is checkbox.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the custom-action row of the quick settings screen (layout switch_row).
 */
public final class ActionItemBinding {
    public View root;
    public Object arrow, icon, subtitle, toggle;
    public View row;
    public TextView title;

    private ActionItemBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static ActionItemBinding bind(View view) {
        ActionItemBinding binding = new ActionItemBinding();
        binding.root = view;
        binding.arrow = BindingViews.find(view, R.id.more_icon);
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.row = BindingViews.find(view, R.id.background);
        binding.subtitle = BindingViews.find(view, R.id.description);
        // Only title is cast, so a view under R.id.title that is not a TextView makes this line
        // throw ClassCastException.
        binding.title = (TextView) BindingViews.find(view, R.id.title);
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        return binding;
    }
}
