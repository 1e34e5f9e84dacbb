package unnamed;

import android.view.View;

import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the one-line tips row (layout list_item_1linetext_tips): context is its root,
 * scope the background, callAdapters the image, fetcher the text, gson the badge and converters
 * the dismiss button. An app-list row (ColorListAdapter) holds its root, checkbox, end group,
 * icon, title and subtitle in context, scope, gson, converters, callAdapters and fetcher. The edge
 * settings screen also keeps one made from its activity alone.
 */
public final class ViewHolderBinding {
    public Object context, scope, callAdapters, fetcher, gson, converters;

    public ViewHolderBinding(Object context) {
        this.context = context;
    }

    public ViewHolderBinding(Object context, Object scope, Object gson, Object converters, Object callAdapters, Object fetcher) {
        this.context = context;
        this.scope = scope;
        this.gson = gson;
        this.converters = converters;
        this.callAdapters = callAdapters;
        this.fetcher = fetcher;
    }

    public static ViewHolderBinding bind(View view) {
        ViewHolderBinding binding = new ViewHolderBinding(view);
        binding.scope = BindingViews.find(view, R.id.background);
        binding.callAdapters = BindingViews.find(view, R.id.image);
        binding.fetcher = BindingViews.find(view, R.id.text1);
        binding.gson = BindingViews.find(view, R.id.badge);
        binding.converters = BindingViews.find(view, R.id.dismiss_btn);
        return binding;
    }
}
