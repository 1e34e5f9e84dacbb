/*
 * Adapts a list of AppEntry rows for a RecyclerView, showing each entry's icon, label, optional
 * subtitle and a checkbox that reflects selection. Selection works in one of two modes fixed at
 * construction. Single mode matches one selectedItem on both package and class. Multi mode matches
 * any package in selectedKeys. Rows whose entry has no icon show a placeholder while an IconLoader
 * runs on one background thread, and loaded icons are looked up in an LRU cache keyed by package
 * and class. setSelection replaces the selection and then redraws every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;

import com.obvania.buttonmasterpaid.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ColorListAdapter extends RecyclerAdapterBase {
    /**
     * The selected entry in single mode. setSelection sets it, and it stays null when nothing in
     * the list matches.
     */
    public AppEntry selectedItem;
    public boolean flag;
    public int avatarSize;
    public final boolean singleSelect;
    public final boolean showSubtitle;
    public final ItemListener listener;
    /**
     * Package names chosen for selection, kept in insertion order. In single mode, whether the set
     * is empty decides if any checkbox is shown, and setSelection searches the list for a package
     * in it.
     */
    public final LinkedHashSet selectedKeys;
    /**
     * LruCache's default sizeOf counts each entry as one, so it keeps at most 48 icons and evicts
     * the least recently used.
     */
    public final LruCache iconCache;
    /**
     * One worker thread, so icon loads run one at a time in the order the rows were bound.
     */
    public final ExecutorService executor;

    public ColorListAdapter(boolean singleSelect, boolean showSubtitle, ItemListener listener) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Two entries are the same row only when both package and class match, each
                // compared through NullChecks.areEqual.
                return NullChecks.areEqual(((AppEntry) oldItem).packageName, ((AppEntry) newItem).packageName)
                        && NullChecks.areEqual(((AppEntry) oldItem).className, ((AppEntry) newItem).className);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Only the label decides whether a row's contents changed. An entry whose icon or
                // subtitle differs but whose label matches is not rebound by the diff.
                return NullChecks.areEqual(((AppEntry) oldItem).label, ((AppEntry) newItem).label);
            }
        });
        this.singleSelect = singleSelect;
        this.showSubtitle = showSubtitle;
        this.listener = listener;
        this.selectedKeys = new LinkedHashSet();
        this.iconCache = new LruCache(48);
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * With singleSelect set, only the item that matches selectedItem on both package and class
     * counts as selected. Otherwise any item whose package is in selectedKeys counts.
     */
    public final boolean isSelected(AppEntry item) {
        if (singleSelect) {
            return selectedItem != null
                    && NullChecks.areEqual(selectedItem.packageName, item.packageName)
                    && NullChecks.areEqual(selectedItem.className, item.className);
        }
        return selectedKeys.contains(item.packageName);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ColorViewHolder vh = (ColorViewHolder) holder;
        AppEntry item = (AppEntry) getCurrentList().get(position);
        boolean selected = this.isSelected(item);

        final View itemView = (RelativeLayout) vh.binding.context;
        ImageView iconView = (ImageView) vh.binding.converters;
        iconView.setVisibility(View.VISIBLE);
        // The tag is cleared on every bind and holds an icon key only when this bind starts a
        // background load below, so a recycled view never keeps an earlier row's key.
        iconView.setTag(null);
        ((TextView) vh.binding.callAdapters).setText(item.label);
        TextView subtitle = (TextView) vh.binding.fetcher;
        if (showSubtitle) {
            subtitle.setText(item.subtitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        if (item.icon != null) {
            // This package name is matched without regard to case. It tints the entry's own
            // drawable with the theme's colorOnSurface using SRC_IN, so the tint stays on the
            // drawable object that the entry holds.
            if (kotlin.text.StringsKt.equals(item.packageName, "pkg_name_virtual_keyboard", true))
                item.icon
                        .setColorFilter(
                                ThemeColors.resolveColor(
                                        itemView.getContext(), R.attr.colorOnSurface, -16776961),
                                PorterDuff.Mode.SRC_IN);

            iconView.setImageDrawable(item.icon);
        } else {
            // The cache key joins package and class with '#'. A null class gives an empty suffix,
            // so package com.example with no class yields com.example#.
            String iconKey = item.packageName + '#' + (
                    item.className != null ? item.className : "");
            Drawable cachedIcon = (Drawable) iconCache.get(iconKey);
            if (cachedIcon != null) {
                iconView.setImageDrawable(cachedIcon);
            } else {
                // The placeholder stays until a load finishes, and the tag records which key this
                // view is waiting for.
                iconView.setImageResource(R.drawable.ic_unknown_icon_48);
                iconView.setTag(iconKey);
                Context appContext = itemView.getContext().getApplicationContext();

                IconLoader iconLoader = new IconLoader(appContext, item, this, iconKey, itemView,
                        iconView, 0);
                executor.execute(iconLoader);
            }
        }
        AppCompatCheckBox checkbox = (AppCompatCheckBox) vh.binding.scope;
        final View endGroup = (RelativeLayout) vh.binding.gson;
        // Any checked-change listener is detached before setChecked, so setting the recycled
        // checkbox's state fires no callback.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(selected);
        // Both views are shown by default, and only single mode may hide them below.
        checkbox.setVisibility(View.VISIBLE);
        endGroup.setVisibility(View.VISIBLE);

        // One listener instance handles taps on both the row and its checkbox, so either tap goes
        // through the same path with this entry.
        SettingsActionClickListener clickListener = new SettingsActionClickListener(this, 5,
                item);
        itemView.setOnClickListener(clickListener);
        checkbox.setOnClickListener(clickListener);

        // In singleSelect mode the checkbox and end group appear only on the selected row. They are
        // hidden on every row while selectedKeys is empty.
        if (singleSelect) {
            if (selectedKeys.isEmpty()) {
                checkbox.setVisibility(View.GONE);
                endGroup.setVisibility(View.GONE);
            } else {
                // Only the selected row shows its checkbox, and the end group copies the
                // checkbox's visibility.
                checkbox.setVisibility(!selected ? View.GONE : View.VISIBLE);
                endGroup.setVisibility(checkbox.getVisibility());
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The avatar size is read once, when the first holder is created, and kept for later
        // calls.
        if (this.avatarSize == 0)
            this.avatarSize = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.list_item_leading_avatar_size);

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_img_2linetext_checkbox, parent, false);

        // viewId always names the view currently being looked up, so a failed lookup reports the
        // first missing ID. For example, if text1 is absent the report names R.id.text1.
        int viewId = R.id.action_marker;
        if ((ImageView) ViewFinder.find(view, R.id.action_marker) != null) {
            viewId = R.id.badge;
            if (ViewFinder.find(view, R.id.badge) != null) {
                viewId = R.id.checkbox;
                final AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewFinder.find(view,
                        R.id.checkbox);
                if (checkbox != null) {
                    viewId = R.id.end_group;
                    final RelativeLayout endGroup = (RelativeLayout) ViewFinder.find(view,
                            R.id.end_group);
                    if (endGroup != null) {
                        viewId = R.id.image;
                        final ImageView imageView2 = (ImageView) ViewFinder.find(view, R.id.image);
                        if (imageView2 != null) {
                            viewId = R.id.tail_image;
                            if ((ImageView) ViewFinder.find(view, R.id.tail_image) != null) {
                                viewId = R.id.text1;
                                final TextView text1 = (TextView) ViewFinder.find(view, R.id.text1);
                                if (text1 != null) {
                                    viewId = R.id.text2;
                                    final TextView text2 = (TextView) ViewFinder.find(view,
                                            R.id.text2);
                                    if (text2 != null) {
                                        viewId = R.id.tips_btn;
                                        if ((RelativeLayout) ViewFinder.find(view, R.id.tips_btn) != null) {
                                            viewId = R.id.tips_icon;
                                            // action_marker, badge, tail_image, tips_btn and
                                            // tips_icon must also exist, although only the root
                                            // and the five views passed here go into the binding.
                                            if ((ImageView) ViewFinder.find(view, R.id.tips_icon) != null)
                                                return new ColorViewHolder(
                                                        new ViewHolderBinding(
                                                                (RelativeLayout) view,
                                                                checkbox,
                                                                endGroup,
                                                                imageView2,
                                                                text1,
                                                                text2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The missing view is reported, and then the method returns null.
        Errors.report("Missing required view with ID: " + view.getResources()
                .getResourceName(viewId));
        return null;
    }

    /**
     * Replaces selectedKeys with the given set. In singleSelect mode it also resets selectedItem,
     * which ends up null when the set is empty or no listed item matches.
     */
    public final void setSelection(Set set) {
        // Clearing and then calling addAll makes the new set fully replace the old one. The given
        // set object itself is not kept.
        this.selectedKeys.clear();
        this.selectedKeys.addAll(set);
        if (!singleSelect) {
            refresh();
            return;
        }

        if (!set.isEmpty()) {
            List items = getCurrentList();
            Object item = null;
            // Pick the first listed item whose package is in the new selection.
            for (Object element : items) {
                if (set.contains(((AppEntry) element).packageName)) {
                    item = element;
                    break;
                }
            }
            // For example, a list [A with p1, B with p2, C with p2] and the set {p2, p9} picks B,
            // the first match. If nothing matches, selectedItem stays null.
            this.selectedItem = (AppEntry) item;
        } else {
            this.selectedItem = null;
        }

        this.refresh();
    }

    /** Redraws every row. */
    public final void refresh() {
        // notifyDataSetChanged rebinds every visible row instead of diffing, because a selection
        // change alters no list entry that the diff could detect.
        notifyDataSetChanged();
    }
}
