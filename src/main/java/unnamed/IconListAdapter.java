/*
 * The page fills items and calls refresh, which rebinds every row; each row is a square ImageView
 * built in code rather than inflated. Binding either shows a resource icon or decodes a saved
 * file. It also sets a click listener that reaches the activity through the PickerState's
 * fragment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.PickerState;
import com.obvania.buttonmasterpaid.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The icons of one icon picker page. A tap hands the icon to ActivityIconPicker.onIconSelected;
 * a premium (vip) icon is refused while unpaid.
 */
public final class IconListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final PickerType pickerType;
    public final IconCategory category;
    /**
     * The page fills or replaces this list before calling refresh; getItemCount and binding read
     * it directly.
     */
    public ArrayList<ButtonIcon> items = new ArrayList<>();
    public PickerState listener;

    public IconListAdapter(Context context, PickerType pickerType, IconCategory category) {
        this.context = context;
        this.pickerType = pickerType;
        this.category = category;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // The cell size comes from the gridview_item_width dimension, and padding of one sixth on
        // each side leaves two thirds for the icon; a 96 px cell shows a 64 px image.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.gridview_item_width);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonIcon icon = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        // The user's own icons (3, 4, 102, 105) show their saved file.
        boolean custom = icon.sourceType == 3 || icon.sourceType == 4 || icon.sourceType == 102 || icon.sourceType == 105;
        // A built-in icon with a resource id is shown directly; a custom icon, or any icon without
        // a resource id, is loaded from its file.
        if (!custom && icon.iconResId != 0) {
            image.setImageResource(icon.iconResId);
        } else {
            // Source type 105 reads from the GIF icon path; the other custom types read the static
            // icon path.
            String path = icon.sourceType == 105 ? ButtonMasterUtils.getCustomGifIconPath(context, icon.key)
                    : ButtonMasterUtils.getCustomIconPath(context, icon.key);
            Bitmap bitmap = null;
            // The file is decoded again on every bind, and try-with-resources closes the stream
            // even when decoding fails.
            try (FileInputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // A missing or unreadable file shows the unknown icon.
            }
            // decodeStream returns null for data it cannot decode, which also ends on the unknown
            // icon.
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(R.drawable.ic_unknown_icon_48);
            }
        }
        // The listener captures this position's icon, and it is replaced each time a recycled view
        // is bound again.
        image.setOnClickListener(v -> onIconClicked(icon));
    }

    public final void onIconClicked(ButtonIcon icon) {
        // Nothing happens while no listener is set, or when its fragment is not attached to an
        // ActivityIconPicker (a detached fragment gives null, which fails the instanceof).
        if (listener == null || !(listener.picker.getActivity() instanceof ActivityIconPicker)) {
            return;
        }
        ActivityIconPicker picker = (ActivityIconPicker) listener.picker.getActivity();
        // A premium icon picked while unpaid is only reported as locked; free icons, and any icon
        // for a paying user, go straight to onIconSelected.
        if (icon.vip && !picker.isPremiumState()) {
            AnalyticsLogger.reportLockedFeature(picker, "premium_icon", null);
            return;
        }
        ActivityIconPicker.onIconSelected(picker, icon);
    }
}
