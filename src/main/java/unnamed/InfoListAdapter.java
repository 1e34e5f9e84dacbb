/*
 * A RecyclerView adapter for the Other tab. Each row comes from a String key in the fragment's
 * list. The "SOCIAL_MEDIA" key gets its own view type and wires three icon taps; every other key
 * gets one row tap plus an icon and title chosen by the key. All taps create a
 * SettingsActionClickListener with action 13 and the key, which carries them to the fragment's
 * handler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvania.buttonmaster.ui.FragmentOtherInfo;
import com.obvania.buttonmasterpaid.R;

import java.util.List;

/**
 * The Other tab's rows, one per key of the tab's list. A tap goes to the tab's row router
 * (SettingsActionClickListener, through the tab's handler); the social row has one target per icon.
 */
public final class InfoListAdapter extends AdapterBase<ItemViewHolder> {
    public final List items;
    public final MultiActionHandler2 handler;
    /**
     * InfoPageTask compares this flag with the host's premium state to decide whether the tab must
     * be told of a change; binding here never reads it.
     */
    public boolean premium;

    public InfoListAdapter(FragmentOtherInfo fragment, boolean premium) {
        this.items = fragment.infoItems;
        this.handler = fragment.itemClickListener;
        this.premium = premium;
    }

    public final void refreshItem(int index) {
        notifyItemChanged(index);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Matching ignores case, so "social_media" also gives type 200. Every entry must be a
        // String, or the cast throws.
        return "SOCIAL_MEDIA".equalsIgnoreCase((String) items.get(position)) ? 200 : 1;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), viewType);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
        String key = (String) items.get(position);
        holder.itemView.setTag(key);
        // The social row binds fixed keys per icon and returns early, skipping the generic icon,
        // title and badge setup.
        if (getItemViewType(position) == 200) {
            holder.itemView.findViewById(R.id.facebook).setOnClickListener(new SettingsActionClickListener(this, 13, "FB"));
            holder.itemView.findViewById(R.id.reddit).setOnClickListener(new SettingsActionClickListener(this, 13, "REDDIT"));
            holder.itemView.findViewById(R.id.xda).setOnClickListener(new SettingsActionClickListener(this, 13, "XDA"));
            return;
        }
        holder.backgroundLayout.setOnClickListener(new SettingsActionClickListener(this, 13, key));
        // The badge is hidden on every bind, so a recycled holder never keeps a badge from an
        // earlier row.
        holder.badgeView.setVisibility(View.GONE);
        int icon;
        int title;
        switch (key) {
            case "COFFEE":
                icon = R.drawable.ic_cafe_24;
                title = R.string.lec_coffee;
                break;
            case "FAQ":
                icon = R.drawable.ic_help_24;
                title = R.string.lec_faq;
                break;
            case "FEEDBACK":
                icon = R.drawable.ic_help_24;
                title = R.string.lec_nv_button_online_support;
                break;
            case "RATE_5_STARS":
                icon = R.drawable.ic_star_filled_color_24;
                title = R.string.lec_rate_5_stars;
                break;
            case "SHARE_APP":
                icon = R.drawable.ic_apps_24;
                title = R.string.lec_nv_button_share;
                break;
            case "RATE_HELP_TRANSLATION":
                icon = R.drawable.ic_language_24;
                title = R.string.lec_help_translation;
                break;
            case "OTHER_APPS":
                icon = R.drawable.ic_apps_24;
                title = R.string.lec_other_apps;
                break;
            case "UPGRADE_PREMIUM":
                icon = R.drawable.ic_premium;
                title = R.string.lec_title_premium_upgrade;
                break;
            // Any key not listed, including "VERSION", gets the launcher icon and the
            // release-notes title.
            default:
                icon = R.mipmap.ic_launcher;
                title = R.string.lec_title_release_notes;
        }
        holder.iconView.setImageResource(icon);
        holder.titleText.setText(title);
        // The suffix is appended after setText replaced the title, so rebinding a row never
        // repeats it.
        if ("VERSION".equalsIgnoreCase(key)) {
            holder.titleText.append(" 5.6");
        }
    }
}
