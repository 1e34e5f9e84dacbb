/*
 * Binds the views of a switch_row layout, and several lookups fill more than one field. card_view
 * fills card and cardView, and description fills subtitle, description and descriptionText.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the feature description card (layout switch_row).
 */
public final class FeatureDescriptionBinding {
    public View root;
    /**
     * card and subtitle are untyped Object copies of the views held in cardView and description.
     */
    public Object card, subtitle;
    public MaterialCardView cardView;
    public View description, detailView, hintView, row;
    public TextView descriptionText, title;
    public ImageView icon;
    public MySwitchButton toggle;

    private FeatureDescriptionBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static FeatureDescriptionBinding bind(View view) {
        FeatureDescriptionBinding binding = new FeatureDescriptionBinding();
        binding.root = view;
        binding.card = BindingViews.find(view, R.id.card_view);
        // This is the same card_view lookup cast to MaterialCardView, so a view of any other type
        // fails here with ClassCastException.
        binding.cardView = (MaterialCardView) BindingViews.find(view, R.id.card_view);
        binding.row = BindingViews.find(view, R.id.background);
        binding.icon = (ImageView) BindingViews.find(view, R.id.icon);
        binding.title = (TextView) BindingViews.find(view, R.id.title);
        binding.subtitle = BindingViews.find(view, R.id.description);
        binding.description = BindingViews.find(view, R.id.description);
        // The third field for the description id is cast to TextView, which means that view must
        // be a TextView.
        binding.descriptionText = (TextView) BindingViews.find(view, R.id.description);
        binding.hintView = BindingViews.find(view, R.id.text);
        binding.detailView = BindingViews.find(view, R.id.more_icon);
        // The checkbox id is cast to the app's MySwitchButton, so the layout must use that widget
        // for this id.
        binding.toggle = (MySwitchButton) BindingViews.find(view, R.id.checkbox);
        return binding;
    }
}
