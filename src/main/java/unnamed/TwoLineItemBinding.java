/*
 * Holds a volume key row's views, each found once by id in bind. The icons and the title are
 * stored already cast, so callers need no casts for them; checkBox and secondLine stay plain
 * Views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the volume key rows (layout card_item_2linetext_checkbox).
 */
public final class TwoLineItemBinding {
    public View root;
    public ImageView actionIcon, icon;
    public View checkBox, secondLine;
    public TextView title;

    /**
     * A binding is made only through bind.
     */
    private TwoLineItemBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static TwoLineItemBinding bind(View view) {
        TwoLineItemBinding binding = new TwoLineItemBinding();
        binding.root = view;
        binding.icon = (ImageView) BindingViews.find(view, R.id.icon);
        binding.title = (TextView) BindingViews.find(view, R.id.title);
        // secondLine is the view with id description.
        binding.secondLine = BindingViews.find(view, R.id.description);
        // actionIcon is the view with id delete.
        binding.actionIcon = (ImageView) BindingViews.find(view, R.id.delete);
        binding.checkBox = BindingViews.find(view, R.id.checkbox);
        return binding;
    }
}
