/*
 * Wraps a row view in a holder whose fields point at its child views. One of two static binders
 * fills the holder, and each binder looks up different child ids and fills different fields.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the description and permission cards of the flip cover screen (layout switch_row).
 */
public final class CardBinding {
    public View root;
    public Object iconView, labelView, primaryView, rootView, toggleView;

    private CardBinding() {
    }

    public View getRoot() {
        return root;
    }

    /**
     * For a description card, card_view, icon, title, description and checkbox go into all five
     * view fields.
     */
    public static CardBinding bindFeatureDescription(View view) {
        CardBinding binding = new CardBinding();
        binding.root = view;
        binding.rootView = BindingViews.find(view, R.id.card_view);
        binding.iconView = BindingViews.find(view, R.id.icon);
        binding.primaryView = BindingViews.find(view, R.id.title);
        binding.labelView = BindingViews.find(view, R.id.description);
        binding.toggleView = BindingViews.find(view, R.id.checkbox);
        return binding;
    }

    /**
     * Fills only three fields, so iconView and toggleView stay null; here primaryView holds the
     * icon and labelView the title.
     */
    public static CardBinding bindPermissions(View view) {
        CardBinding binding = new CardBinding();
        binding.root = view;
        binding.rootView = BindingViews.find(view, R.id.background);
        binding.primaryView = BindingViews.find(view, R.id.icon);
        binding.labelView = BindingViews.find(view, R.id.title);
        return binding;
    }
}
