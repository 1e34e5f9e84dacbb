/*
 * Builds a view binding for the app_picker layout. bind() looks up the list, two buttons and the
 * empty-state views by id under a given root, and inflate() inflates the layout and binds it. The
 * constructor is private and only bind() fills the fields, so every instance comes from one of
 * these two methods.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the Bluetooth devices picker screen (layout app_picker).
 */
public final class DevicesPickerBinding {
    public View root;
    public RecyclerView recyclerView;
    public MaterialButton actionButton, secondaryButton;
    /**
     * The empty-state views are kept as plain Object, so callers must cast them before use.
     */
    public Object emptyLayout, emptyText;

    private DevicesPickerBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static DevicesPickerBinding bind(View view) {
        DevicesPickerBinding binding = new DevicesPickerBinding();
        binding.root = view;
        binding.recyclerView = (RecyclerView) BindingViews.find(view, R.id.recycler_view);
        binding.actionButton = (MaterialButton) BindingViews.find(view, R.id.finish);
        binding.secondaryButton = (MaterialButton) BindingViews.find(view, R.id.cancel);
        binding.emptyLayout = BindingViews.find(view, R.id.empty_group);
        binding.emptyText = BindingViews.find(view, R.id.text1);
        return binding;
    }

    public static DevicesPickerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root stays unattached until the caller adds it
        // somewhere.
        return bind(inflater.inflate(R.layout.app_picker, null, false));
    }
}
