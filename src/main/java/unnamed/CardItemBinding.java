/*
 * Wraps a row view in a holder of child-view references. One of two static binders fills it, and
 * each binder looks up different ids and fills different fields.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the description and entry cards of the air gesture screen (layout switch_row).
 */
public final class CardItemBinding {
    public View root;
    public Object container, labelView, middleView, primaryImage, switchView;

    private CardItemBinding() {
    }

    public View getRoot() {
        return root;
    }

    /**
     * For a description card, card_view, icon, title, description and checkbox fill container,
     * primaryImage, middleView, labelView and switchView.
     */
    public static CardItemBinding bindDescription(View view) {
        CardItemBinding binding = new CardItemBinding();
        binding.root = view;
        binding.container = BindingViews.find(view, R.id.card_view);
        binding.primaryImage = BindingViews.find(view, R.id.icon);
        binding.middleView = BindingViews.find(view, R.id.title);
        binding.labelView = BindingViews.find(view, R.id.description);
        binding.switchView = BindingViews.find(view, R.id.checkbox);
        return binding;
    }

    /**
     * Sets only three fields and leaves primaryImage and switchView null; here middleView holds
     * the icon and labelView the title.
     */
    public static CardItemBinding bindEntry(View view) {
        CardItemBinding binding = new CardItemBinding();
        binding.root = view;
        binding.container = BindingViews.find(view, R.id.background);
        binding.middleView = BindingViews.find(view, R.id.icon);
        binding.labelView = BindingViews.find(view, R.id.title);
        return binding;
    }
}
