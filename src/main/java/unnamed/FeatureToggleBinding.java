/*
 * Binds a switch_row view for the edge panel screen. It types icon and title as ImageView and
 * TextView and leaves toggle as Object.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the on/off row of the edge panel screen (layout switch_row).
 */
public final class FeatureToggleBinding {
    public View root;
    public android.widget.ImageView icon;
    public View tipView;
    public android.widget.TextView title;
    public Object toggle;
    public View toggleArea;

    private FeatureToggleBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static FeatureToggleBinding bind(View view) {
        FeatureToggleBinding binding = new FeatureToggleBinding();
        binding.root = view;
        binding.icon = (android.widget.ImageView) BindingViews.find(view, R.id.icon);
        binding.title = (android.widget.TextView) BindingViews.find(view, R.id.title);
        // tipView is the view with id text, and toggleArea is the one with id background.
        binding.tipView = BindingViews.find(view, R.id.text);
        binding.toggleArea = BindingViews.find(view, R.id.background);
        // toggle stays Object, so a caller must cast it to the checkbox's widget type before using
        // it.
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        return binding;
    }
}
