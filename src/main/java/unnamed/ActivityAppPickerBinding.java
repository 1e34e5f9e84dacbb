/*
 * inflate builds the app picker layout and hands it to bind, which looks up the child views by id
 * into public fields. Field names differ from the ids: contentContainer is luna_group, emptyText
 * is text1, primaryButton is finish, secondaryButton is cancel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the app picker screen (layout app_picker).
 */
public final class ActivityAppPickerBinding {
    public View root;
    public Object contentContainer, emptyContainer, emptyText, primaryButton, recyclerView;
    public Object secondaryButton;

    private ActivityAppPickerBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static ActivityAppPickerBinding bind(View view) {
        ActivityAppPickerBinding binding = new ActivityAppPickerBinding();
        binding.root = view;
        binding.contentContainer = BindingViews.find(view, R.id.luna_group);
        binding.emptyContainer = BindingViews.find(view, R.id.empty_group);
        binding.emptyText = BindingViews.find(view, R.id.text1);
        binding.primaryButton = BindingViews.find(view, R.id.finish);
        binding.secondaryButton = BindingViews.find(view, R.id.cancel);
        binding.recyclerView = BindingViews.find(view, R.id.recycler_view);
        return binding;
    }

    public static ActivityAppPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, and
        // the caller must place it itself.
        return bind(inflater.inflate(R.layout.app_picker, null, false));
    }
}
