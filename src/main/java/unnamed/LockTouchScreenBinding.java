package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the settings list screens (layout settings_list): lock screen, lock touch
 * screen, fake screen off, screenshot and screen recorder settings.
 */
public final class LockTouchScreenBinding {
    public View root;
    public Object container, list, listView, settingsList, placeholder, placeholderLayout;
    public Object placeholderView, rootLayout, rootView;

    /** Compile-only: the value cache that ValueCacheUpdater's never-constructed copy keeps here. */
    public Object currentValue, tag, params;

    LockTouchScreenBinding() {
    }

    static void apply(InitParams params, String value, String tag) {
        throw new UnsupportedOperationException();
    }

    public View getRoot() {
        return root;
    }

    public static LockTouchScreenBinding bind(View view) {
        LockTouchScreenBinding binding = new LockTouchScreenBinding();
        binding.root = view;
        binding.container = BindingViews.find(view, R.id.container);
        binding.list = BindingViews.find(view, R.id.listview);
        binding.listView = BindingViews.find(view, R.id.listview);
        binding.settingsList = BindingViews.find(view, R.id.listview);
        binding.placeholder = BindingViews.find(view, R.id.empty_group);
        binding.placeholderLayout = BindingViews.find(view, R.id.empty_group);
        binding.placeholderView = BindingViews.find(view, R.id.empty_group);
        binding.rootLayout = view;
        binding.rootView = view;
        return binding;
    }

    public static LockTouchScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.settings_list, null, false));
    }

    /** Compile-only: the binding that ProviderSupplier's never-constructed provider builds from a context. */
    public LockTouchScreenBinding(android.content.Context context, Object store, Object clock) {
        throw new UnsupportedOperationException();
    }
}
