/*
 * Drives a draggable grid of button icons on the multiple-icons settings screen. The adapter keeps
 * its own copy of the icon list. moveItem reorders that copy during a drag, and onDragFinished
 * asks the activity to save the key list, sends a settings update for its fromButtonId, and
 * refreshes. Binding chooses one of three cells: a placeholder (key -1), a built-in drawable or
 * animation (sourceType 1), or a custom image file loaded with Glide (sourceType 102, 3 or 4). The
 * activity is held weakly, and binding and saving are skipped once it is gone.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconGridAdapter extends AdapterBase<ItemViewHolder> implements DragCallbackListener {
    public final ArrayList items;
    public final int itemWidth;
    public final WeakReference settingRef;

    public IconGridAdapter(ActivityMultipleIconsSetting activityMultipleIconsSetting, ArrayList list) {
        // The caller's list is copied into a fresh list, so reorders in moveItem never touch the
        // caller's list.
        this.items = new ArrayList();
        this.settingRef = new WeakReference(activityMultipleIconsSetting);
        this.items.clear();
        this.items.addAll(list);
        // The item width in pixels, used as the target size when loading custom images.
        this.itemWidth = activityMultipleIconsSetting.getResources().getDimensionPixelSize(R.dimen.gridview_item_width);
        // Stable ids let RecyclerView follow items across moves. Each id comes from getItemId
        // below.
        setHasStableIds(true);
    }

    @Override
    public final boolean isDraggable(ItemViewHolder viewHolder, int i) {
        // Only icons with a positive key can be dragged, so the placeholder (key -1) and any key
        // of 0 stay in place.
        return ((ButtonIcon) this.items.get(i)).key > 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is the icon's hashCode, which must stay the same for an item while it is in the
        // list for stable ids to hold.
        return ((ButtonIcon) this.items.get(i)).hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a holder is only ever rebound at the position it
        // was created for.
        return i;
    }

    @Override
    public final IndexRange getSelectionRange(ItemViewHolder viewHolder) {
        // A drag may land anywhere from index 0 to size-1. An empty list gives the range (0, -1).
        return new IndexRange(0, this.items.size() - 1);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        IconViewHolder holder = (IconViewHolder) viewHolder;
        View itemView = holder.trailingView;

        ArrayList items = this.items;
        ActivityMultipleIconsSetting activityMultipleIconsSetting = (ActivityMultipleIconsSetting) this.settingRef.get();
        // If the activity is gone, binding returns before the click listener is attached.
        if (activityMultipleIconsSetting == null) {
            return;
        }

        ButtonIcon buttonIcon = null;
        // A failed index lookup leaves buttonIcon null. The views then keep their earlier content,
        // but the click listener is still set below.
        try {
            buttonIcon = (ButtonIcon) items.get(i);
        } catch (Exception e) {}
        if (buttonIcon != null) {
            View placeholder = holder.placeholder;
            View titleBackground = holder.titleBackground;
            TextView positionText = holder.positionText;
            ImageView itemIcon = holder.iconView;
            // The trailing view starts hidden. Only the placeholder branch shows it, and only when
            // the list has 4 or more items.
            itemView.setVisibility(View.GONE);
            // Key -1 marks the placeholder cell. Title, number and icon are hidden, and the
            // placeholder view is shown.
            if (buttonIcon.key == -1) {
                titleBackground.setVisibility(View.GONE);
                positionText.setVisibility(View.INVISIBLE);
                itemIcon.setVisibility(View.INVISIBLE);
                placeholder.setVisibility(View.VISIBLE);
                if (items.size() >= 4) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }
            } else {
                int sourceType = buttonIcon.sourceType;
                if (sourceType == 1) {
                    titleBackground.setVisibility(View.VISIBLE);
                    positionText.setVisibility(View.VISIBLE);
                    itemIcon.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                    // Animated icons get a looping AnimationDrawable that starts at once. If the
                    // animation can't be built, the static resource is used instead.
                    // onViewRecycled stops the animation.
                    if (buttonIcon.isAnimator) {
                        AnimationDrawable animationDrawable = CrashlyticsComponent.buildAnimation(activityMultipleIconsSetting, buttonIcon);
                        if (animationDrawable != null) {
                            animationDrawable.setOneShot(false);
                            itemIcon.setImageDrawable(animationDrawable);
                            animationDrawable.start();
                        } else {
                            itemIcon.setImageResource(buttonIcon.iconResId);
                        }
                    } else {
                        itemIcon.setImageResource(buttonIcon.iconResId);
                    }
                } else if (sourceType == 102 || sourceType == 3 || sourceType == 4) {
                    titleBackground.setVisibility(View.VISIBLE);
                    positionText.setVisibility(View.VISIBLE);
                    itemIcon.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                    // Custom icons load from a file path derived from the icon key. Glide shows
                    // ic_unknown_icon_48 if the load fails.
                    String customIconPath = ButtonMasterUtils.getCustomIconPath(activityMultipleIconsSetting, buttonIcon.key);

                    int measuredWidth = this.itemWidth;
                    int height = measuredWidth;
                    int buttonWidth = buttonIcon.sourceType;

                    // The default target is an itemWidth square. Type 3 shrinks the height to
                    // 0.078125 of the width, and type 4 shrinks the width instead. With itemWidth
                    // 200: type 3 loads 200x15, type 4 loads 15x200, and type 102 loads 200x200.
                    if (buttonWidth == 3) {
                        height = (int)(0.078125f * (float) measuredWidth);
                    } else if (buttonWidth == 4) {
                        buttonWidth = measuredWidth;
                        height = buttonWidth;
                        measuredWidth = (int)((float) buttonWidth * 0.078125f);
                    }
                    ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(activityMultipleIconsSetting).load(new File(customIconPath)).override(measuredWidth, height))
                            .error(R.drawable.ic_unknown_icon_48)).into(itemIcon);
                }
            }

            // The position label is 1-based, so index 0 shows "1". It is set on every row,
            // including the placeholder, where it is invisible.
            positionText.setText(String.valueOf(i + 1));
            int buttonPosition = buttonIcon.key;
            ImageView imageView = holder.overlayView;
            // Key 92 gets the transparent_basemap overlay. Every other key clears the overlay, so
            // a rebound holder never keeps a stale one.
            if (buttonPosition == 92) {
                imageView.setImageResource(R.drawable.transparent_basemap);
            } else {
                imageView.setImageDrawable(null);
            }
        }

        // A new click listener is attached on every bind that reaches this point, including when
        // the icon lookup failed.
        ItemClickListener2 clickListener = new ItemClickListener2(this, i, holder, 1);
        holder.clickTarget.setOnClickListener(clickListener);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_draggable_icon_list, parent, false);
        return new IconViewHolder(inflate);
    }

    @Override
    public final void onDragFinished(int from, int to) {
        // Dropping an item where it started changes nothing, so no save, update or refresh
        // happens.
        if (from != to) {
            ActivityMultipleIconsSetting activityMultipleIconsSetting = (ActivityMultipleIconsSetting) this.settingRef.get();
            if (activityMultipleIconsSetting != null) {
                long[] iconIds = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS;
                activityMultipleIconsSetting.saveIconKeyList();
                FloatingButtonUtils.sendUpdateButtonSettings(activityMultipleIconsSetting.fromButtonId, 0);
                refresh();
            }
        }
    }

    @Override
    public final void moveItem(int from, int to) {
        ArrayList arrayList = this.items;
        // The item is removed, then inserted at the target index. For example, [A,B,C,D] moved
        // from 0 to 2 gives [B,C,A,D].
        arrayList.add(to, (ButtonIcon) arrayList.remove(from));
        ActivityMultipleIconsSetting activityMultipleIconsSetting = (ActivityMultipleIconsSetting) this.settingRef.get();
    }

    @Override
    public final void onViewRecycled(ItemViewHolder viewHolder) {
        IconViewHolder holder = (IconViewHolder) viewHolder;
        // onBindViewHolder starts animations, so a running one is stopped when its holder is
        // recycled.
        if (holder.iconView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) holder.iconView.getDrawable()).stop();
        }
    }
}
