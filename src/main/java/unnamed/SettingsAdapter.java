/*
 * A BaseAdapter over a list of row keys. Each key picks the row's icon, title and checkbox state
 * in getView. The enabled field decides which rows accept clicks and how opaque they look. A row
 * counts as active if enabled is true or its key is in keys. Rows are recycled through the holder
 * kept in the view's tag. Each bind therefore resets the parts one key may have set for another.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmasterpaid.R;

import java.util.List;

/**
 * The fake screen-off settings list. Every row's holder is the row view's tag and carries its key
 * as label, which SettingsItemClickListener 0 reads. The rows in keys (the on/off row) are always
 * active; the others are dimmed and inactive while enabled is false.
 */
public final class SettingsAdapter extends BaseAdapter {
    public final ActivityFakeScreenOffSettings activity;
    public final List items;
    public final List keys;
    public boolean enabled;

    public SettingsAdapter(ActivityFakeScreenOffSettings activity, List items, List keys, boolean enabled) {
        this.activity = activity;
        this.items = items;
        this.keys = keys;
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the two values getItemViewType returns. ListView then hands a row only views of
     * its own type to recycle.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /** The lock timeout row opens a dialog and has no box: type 0; the others are checkbox rows. */
    @Override
    public int getItemViewType(int position) {
        return "LOCK_TIMEOUT".equals(items.get(position)) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // For example, with enabled false, "ON_OFF" (present in keys) stays clickable, while
        // "CLOCK" does not.
        return enabled || keys.contains(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String key = (String) items.get(position);
        ListItemViewHolder holder;
        // A convert view whose tag is not a holder is not reused, and a new row is inflated
        // instead.
        if (convertView != null && convertView.getTag() instanceof ListItemViewHolder) {
            holder = (ListItemViewHolder) convertView.getTag();
        } else {
            // View type 0 maps to holder layout 0 and view type 1 maps to holder layout 2.
            holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()),
                    getItemViewType(position) == 0 ? 0 : 2);
            holder.itemView.setTag(holder);
        }
        // Set on every bind, because a recycled holder still carries the key of the row it showed
        // before.
        holder.label = key;
        // Badge, action button and its listener are cleared. A recycled view may still show them
        // from another row.
        if (holder.badgeView != null) holder.badgeView.setVisibility(View.GONE);
        if (holder.actionButton != null) {
            holder.actionButton.setVisibility(View.GONE);
            holder.actionButton.setOnClickListener(null);
        }
        // Of these rows, only the biometric row reads these preferences.
        AppPreferences prefs = AppPreferences.getFakePowerOffInstance();
        switch (key) {
            case "ON_OFF":
                holder.iconView.setImageResource(R.drawable.ic_fingerprint_24);
                holder.titleText.setText(R.string.lec_gesture_screen_off);
                // The on/off box mirrors the adapter's enabled field, not a stored preference.
                holder.checkBox.setChecked(enabled);
                // A focusable child in a ListView row would take the click away from the row.
                // Keeping the box unfocusable lets the list's item click handle it.
                holder.checkBox.setFocusable(false);
                break;
            case "CLOCK":
                holder.iconView.setImageResource(R.drawable.ic_clock_2_preview);
                holder.titleText.setText(R.string.lec_real_time_title);
                activity.bindClockRow(holder);
                break;
            case "LOCK_TIMEOUT":
                holder.iconView.setImageResource(R.drawable.ic_boost_24);
                holder.titleText.setText(R.string.lec_title_speed_up_screen_lock);
                break;
            case "STOP_ACTION_VOLUME_KEY":
                holder.iconView.setImageResource(R.drawable.ic_main_volume_up_fill_24);
                holder.titleText.setText(R.string.lec_fake_screen_off_volume_key_unlock);
                ActivityFakeScreenOffSettings.bindVolumeKeyRow(holder);
                break;
            case "STOP_ACTION_DOUBLE_TAP_SCREEN":
                holder.iconView.setImageResource(R.drawable.ic_finger_click);
                holder.titleText.setText(R.string.lec_fake_screen_off_double_tap_unlock);
                ActivityFakeScreenOffSettings.bindDoubleTapRow(holder);
                break;
            case "STOP_ACTION_BIOMETRIC":
                holder.iconView.setImageResource(R.drawable.ic_fingerprint_24);
                holder.titleText.setText(R.string.lec_fake_screen_off_fingerprint_unlock);
                holder.checkBox.setChecked(prefs.isBiometricUnlockEnabled());
                holder.checkBox.setFocusable(false);
                break;
            default:
                break;
        }
        // Inactive rows are drawn at 40 % opacity. Each bind also restores full opacity on a
        // recycled view.
        holder.itemView.setAlpha(isEnabled(position) ? 1f : 0.4f);
        return holder.itemView;
    }
}
