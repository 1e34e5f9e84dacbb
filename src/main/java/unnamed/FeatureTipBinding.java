/*
 * Binds a feature_tip view. The root view doubles as container, and the text id fills both message
 * and text.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the feature tip (layout feature_tip).
 */
public final class FeatureTipBinding {
    public View root;
    public Object container, icon, leftGroup, message, rightGroup, text;

    private FeatureTipBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static FeatureTipBinding bind(View view) {
        FeatureTipBinding binding = new FeatureTipBinding();
        binding.root = view;
        binding.container = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        // leftGroup is the view with id tips_btn, and rightGroup is the one with id end_group.
        binding.leftGroup = BindingViews.find(view, R.id.tips_btn);
        binding.rightGroup = BindingViews.find(view, R.id.end_group);
        // message and text point to the same view, so a change through either one changes the same
        // widget.
        binding.message = BindingViews.find(view, R.id.text);
        binding.text = BindingViews.find(view, R.id.text);
        return binding;
    }
}
