package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the on/off row of the edge panel screen (layout switch_row).
 */
public final class FeatureToggleBinding {
    public View root;
    public Object icon, tipView, title, toggle;
    public View toggleArea;

    private FeatureToggleBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static FeatureToggleBinding bind(View view) {
        FeatureToggleBinding binding = new FeatureToggleBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.title = BindingViews.find(view, R.id.title);
        binding.tipView = BindingViews.find(view, R.id.text);
        binding.toggleArea = (View) BindingViews.find(view, R.id.background);
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        return binding;
    }
}
