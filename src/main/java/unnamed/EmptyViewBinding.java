/*
 * Holds the root of an empty_view row. inflate creates the layout and hands it to bind, which only
 * stores it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of an empty list row (layout empty_view).
 */
public final class EmptyViewBinding {
    public View root;

    private EmptyViewBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static EmptyViewBinding bind(View view) {
        EmptyViewBinding binding = new EmptyViewBinding();
        binding.root = view;
        return binding;
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflated view stays unattached and gets no parent
        // layout params.
        return bind(inflater.inflate(R.layout.empty_view, null, false));
    }
}
