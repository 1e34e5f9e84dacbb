package unnamed;

import android.view.View;

/** A template row's taps (kind 0 the row, 1 its edit button, 2 its delete button), handed to the templates screen. */
public final class ItemClickListener implements View.OnClickListener {
    public final MenuTemplateAdapter adapter;
    public final MenuTemplate template;
    public final int kind;

    public ItemClickListener(MenuTemplateAdapter adapter, MenuTemplate template, int kind) {
        this.adapter = adapter;
        this.template = template;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTemplateClick(template, kind);
    }
}
