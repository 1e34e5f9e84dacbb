package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the feature tip of the flip cover screen (layout feature_tip).
 */
public final class TipBinding {
    public View root;
    public Object messageView, rootLayout;

    private TipBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static TipBinding bind(View view) {
        TipBinding binding = new TipBinding();
        binding.root = view;
        binding.rootLayout = view;
        binding.messageView = BindingViews.find(view, R.id.text);
        return binding;
    }
}
