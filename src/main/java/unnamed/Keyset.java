package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the label and editor rows of the per-button settings (layouts label_row,
 * editor_row).
 */
public final class Keyset {
    public View root, layout;
    public Object icon, title, inputLayout, editText, input, nameInput;

    private Keyset() {
    }

    public View getRoot() {
        return root;
    }

    public static Keyset bindLabel(View view) {
        Keyset binding = new Keyset();
        binding.root = view;
        binding.layout = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.title = BindingViews.find(view, R.id.title);
        return binding;
    }

    public static Keyset bindEditor(View view) {
        Keyset binding = new Keyset();
        binding.root = view;
        binding.inputLayout = BindingViews.find(view, R.id.name_group);
        binding.editText = BindingViews.find(view, R.id.name_edit_text);
        binding.input = BindingViews.find(view, R.id.name_edit_text);
        binding.nameInput = BindingViews.find(view, R.id.name_edit_text);
        return binding;
    }

    /** Compile-only: what ZslImageListener's never-constructed merged copy calls on the object it names a Keyset; throws. */
    public void process(Object entry, int flags, boolean force) {
        throw new UnsupportedOperationException();
    }
}
