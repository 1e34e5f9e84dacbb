/*
 * Wraps a row view that is already inflated. bindLabel and bindEditor fill the same two slots from
 * different view ids, so a caller must know which factory built the binding before it reads them.
 */
package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the label and editor rows of the menu item editor (layouts label_row, editor_row).
 */
public final class EditorRowBinding {
    public View root;
    /**
     * These fields are declared as Object, so callers cast them to the view type they expect. The
     * container field always holds the root view.
     */
    public Object container, firstView, secondView;

    private EditorRowBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static EditorRowBinding bindLabel(View view) {
        EditorRowBinding binding = new EditorRowBinding();
        binding.root = view;
        binding.container = view;
        binding.firstView = BindingViews.find(view, R.id.icon);
        binding.secondView = BindingViews.find(view, R.id.title);
        return binding;
    }

    /**
     * Here firstView is the name group and secondView the text field, where bindLabel gives the
     * icon and title.
     */
    public static EditorRowBinding bindEditor(View view) {
        EditorRowBinding binding = new EditorRowBinding();
        binding.root = view;
        binding.container = view;
        binding.firstView = BindingViews.find(view, R.id.name_group);
        binding.secondView = BindingViews.find(view, R.id.name_edit_text);
        return binding;
    }
}
