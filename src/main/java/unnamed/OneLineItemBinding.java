/*
 * Looks up the four child views of a one-line row once, so callers read fields instead of
 * searching the view tree. The views are held as Object, so callers cast them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the one-line list item (layout one_line_item).
 */
public final class OneLineItemBinding {
    public View root;
    public Object background, image, title, badge;

    private OneLineItemBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static OneLineItemBinding bind(View view) {
        OneLineItemBinding binding = new OneLineItemBinding();
        binding.root = view;
        binding.background = BindingViews.find(view, R.id.background);
        binding.image = BindingViews.find(view, R.id.image);
        binding.title = BindingViews.find(view, R.id.text1);
        binding.badge = BindingViews.find(view, R.id.badge);
        return binding;
    }

    public static OneLineItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root is not attached and its own XML layout params are not
        // applied. The caller has to add it to a parent.
        return bind(inflater.inflate(R.layout.one_line_item, null, false));
    }
}
