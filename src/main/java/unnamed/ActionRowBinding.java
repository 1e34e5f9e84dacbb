/*
 * Looks up the row's child views by id in bind and keeps them in public fields for the
 * accessibility button screen. Field names differ from the ids: actionRow is background, chevron
 * is more_icon, container is card_view, value is description.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the action-type row of the accessibility button screen (layout switch_row).
 */
public final class ActionRowBinding {
    public View root;
    public View actionRow, container;
    public Object chevron, icon, value;
    public TextView title;

    private ActionRowBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static ActionRowBinding bind(View view) {
        ActionRowBinding binding = new ActionRowBinding();
        binding.root = view;
        binding.actionRow = BindingViews.find(view, R.id.background);
        binding.chevron = BindingViews.find(view, R.id.more_icon);
        binding.container = BindingViews.find(view, R.id.card_view);
        binding.icon = BindingViews.find(view, R.id.icon);
        // Only title is cast, so a view under R.id.title that is not a TextView makes this line
        // throw ClassCastException.
        binding.title = (TextView) BindingViews.find(view, R.id.title);
        binding.value = BindingViews.find(view, R.id.description);
        return binding;
    }
}
