/*
 * Looks up the row's nine views once, when the holder is created, so the adapter can reuse them on
 * every rebind without searching the view tree again. A view missing from the inflated layout
 * leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmasterpaid.R;

/** A row of the action picker's lists (layout list_item_img_2linetext_checkbox). */
public final class PickerItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final ImageView premiumIconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View badgeView;
    public final View infoButton;
    public final View actionContainer;
    public final AppCompatCheckBox checkBox;
    public final ImageView actionIconView;

    public PickerItemViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.image);
        // The premium marker comes from the action_marker view, not from a separate premium id.
        premiumIconView = view.findViewById(R.id.action_marker);
        titleView = view.findViewById(R.id.text1);
        subtitleView = view.findViewById(R.id.text2);
        badgeView = view.findViewById(R.id.badge);
        infoButton = view.findViewById(R.id.tips_btn);
        // The end_group view that holds the trailing checkbox and tail image.
        actionContainer = view.findViewById(R.id.end_group);
        checkBox = view.findViewById(R.id.checkbox);
        actionIconView = view.findViewById(R.id.tail_image);
    }
}
