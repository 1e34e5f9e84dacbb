/*
 * Binds an inflated switch_row view by looking up each child id through BindingViews.find. The
 * views are kept as plain objects, except title, which is cast to TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the gesture and action rows of the air gesture screen (layout switch_row).
 */
public final class ListItemBinding {
    public View root;
    public View clickArea;
    public Object endIcon, extraGroup, icon, summary, textGroup, toggle, label;
    public TextView title;

    private ListItemBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static ListItemBinding bind(View view) {
        ListItemBinding binding = new ListItemBinding();
        binding.root = view;
        // clickArea is the background child, not the root view.
        binding.clickArea = BindingViews.find(view, R.id.background);
        binding.icon = BindingViews.find(view, R.id.icon);
        // title and label hold the same R.id.title view, one typed and one untyped, so a change
        // through either name shows on the same view.
        binding.title = (TextView) BindingViews.find(view, R.id.title);
        binding.label = BindingViews.find(view, R.id.title);
        binding.summary = BindingViews.find(view, R.id.description);
        binding.textGroup = BindingViews.find(view, R.id.text_group);
        // extraGroup holds the tips button.
        binding.extraGroup = BindingViews.find(view, R.id.tips_btn);
        binding.endIcon = BindingViews.find(view, R.id.more_icon);
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        return binding;
    }
}
