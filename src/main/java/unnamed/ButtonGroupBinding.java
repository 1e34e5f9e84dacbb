/*
 * Binds a row by looking up ids once. bind casts the views used as ImageView or TextView, so the
 * row layout must give those ids matching view types. Any id not found is left null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of one floating button row (layout switch_row).
 */
public final class ButtonGroupBinding {
    public View root;
    public View badge;
    public ImageView statusIcon;
    public TextView title;
    public ImageView icon;
    public View summary, toggle;

    private ButtonGroupBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static ButtonGroupBinding bind(View view) {
        ButtonGroupBinding binding = new ButtonGroupBinding();
        binding.root = view;
        binding.icon = (ImageView) BindingViews.find(view, R.id.icon);
        binding.title = (TextView) BindingViews.find(view, R.id.title);
        binding.summary = BindingViews.find(view, R.id.description);
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        binding.badge = BindingViews.find(view, R.id.badge);
        // The vip id fills statusIcon, checkbox fills toggle, and description fills summary.
        binding.statusIcon = (ImageView) BindingViews.find(view, R.id.vip);
        return binding;
    }
}
