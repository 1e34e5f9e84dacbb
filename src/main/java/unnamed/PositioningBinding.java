/*
 * Inflates act_menu_positioning once and fills both the inherited popup and menuView fields and
 * this class's own fields from that single view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.obvania.buttonmasterpaid.R;

/** act_menu_positioning: the popup's views (MenuBinding), the screen's hint, button panel and buttons. */
public final class PositioningBinding extends MenuBinding {
    public Object container;
    public View hint;
    public View panel;
    public View confirm;
    public View cancel;

    public static PositioningBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add the root
        // view to a window or container itself.
        View view = inflater.inflate(R.layout.act_menu_positioning, null, false);
        PositioningBinding binding = new PositioningBinding();
        binding.root = view;
        // container and root refer to the same inflated view.
        binding.container = view;
        binding.popup = view.findViewById(R.id.popup);
        binding.menuView = view.findViewById(R.id.menu_view);
        binding.hint = view.findViewById(R.id.hint);
        binding.panel = view.findViewById(R.id.panel);
        binding.confirm = view.findViewById(R.id.confirm);
        binding.cancel = view.findViewById(R.id.cancel);
        return binding;
    }
}
