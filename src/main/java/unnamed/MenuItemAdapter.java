/*
 * Binds a grid of ButtonItem slots from a ButtonMenuController to RecyclerView cells and supports
 * drag reordering. The constructor stores display options, copies notification counts into
 * badgeCounts, computes pixel sizes with updateSizes and chooses a default colour and a highlight
 * tint from itemType and the theme. onBindViewHolder reads those shared fields to size each cell,
 * show a badge, load the icon through Glide or a resource, apply colour filters, set the label and
 * attach the click, long-click, edit and remove handlers. moveItem reorders and saves the
 * underlying list before notifying the view. showName, showIcon and scale are only turned into
 * sizes by updateSizes, so a change to them needs updateSizes and a notify before it shows.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class MenuItemAdapter extends AdapterBase<ItemViewHolder> implements DragCallbackListener {
    /**
     * The base colour passed in; how it turns into defaultColor and tintColor depends on itemType.
     */
    public int colorValue;
    public final Context context;
    /**
     * Used for labels and icon filters when an item is not active, and to tint the edit icon.
     */
    public int defaultColor;
    public final boolean hasNotificationAccess;
    public int iconMarginTop;
    public int indicatorPadding;
    public int indicatorSize;
    public final LayoutInflater inflater;
    public boolean isEnabled;
    public boolean isEditMode = false;
    /**
     * Maps a package name to an Integer notification count. It is filled only in the constructor,
     * and only with notification access on API 24 or later; otherwise it stays empty and no badges
     * appear.
     */
    public final HashMap badgeCounts = new HashMap();
    public int itemHeight;
    public int itemWidth;
    public int textHeight;
    public int textMargin;
    public String itemType;
    public final int columnCount;
    public final ButtonMenuController menuModel;
    public CameraManager cameraManager;
    /**
     * Null until the first bind of an action-73 item; once set, no further callback is registered.
     */
    public CameraManager.TorchCallback torchCallback;
    public ColorSet normalColors;
    public ColorSet selectedColors;
    public final Resources resources;
    public int textSizeMax;
    public int textSizeNoIcon;
    public final ThemeSettings themeColors;
    public int iconSize;
    public int markerSize;
    public float scale;
    public boolean showIcon;
    public boolean showName;
    /**
     * The highlight colour for active items. It keeps this starting value wherever the
     * constructor's API 24 checks skip the assignment.
     */
    public int tintColor = ThemeSettings.defaultPrimaryColor;
    /**
     * Replaced by the first id from CameraManager when the torch callback is registered; stays "0"
     * if that lookup throws.
     */
    public String torchCameraId = "0";
    /**
     * Decides whether an action-73 item counts as active; other items use
     * ButtonItem.isItemHighlight instead.
     */
    public boolean showRecorderIcon = false;

    public MenuItemAdapter(Context context, ButtonMenuController menuModel, ThemeSettings themeColors, int columnCount, String itemType, int colorValue, boolean showName, boolean showIcon, boolean hasNotificationAccess, float scale, int flags) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuModel = menuModel;
        this.themeColors = themeColors;
        this.resources = context.getResources();
        this.showName = showName;
        this.showIcon = showIcon;
        this.hasNotificationAccess = hasNotificationAccess;
        Context appContext = ButtonMasterUtils.appContext;
        this.isEnabled = true;
        // Badge counts are taken from the listener's cache only with notification access and on
        // API 24 or later.
        if (hasNotificationAccess && Build.VERSION.SDK_INT >= 24) {
            this.badgeCounts.putAll(MapUtils.toMap(ServiceNotificationListener.notificationCache));
        }
        this.columnCount = columnCount;
        this.scale = scale;
        // Must run after scale, showName and showIcon are set, because updateSizes reads all
        // three.
        updateSizes();
        this.itemType = itemType;
        this.colorValue = colorValue;
        itemType.equalsIgnoreCase("IMAGE");
        int rawColor;
        // Colours are chosen by case-insensitive itemType. IMAGE uses the custom text colour or
        // colorValue as the default. COLOR_USER uses the custom text colour, or else a contrasting
        // shade of colorValue. Any other type uses the custom text colour or the theme's resolved
        // text colour.
        if (this.itemType.equalsIgnoreCase("IMAGE")) {
            if (themeColors.isCustomTextColorEnabled()) {
                int imageThemeColor = themeColors.getCustomTextColor();
                this.defaultColor = imageThemeColor;
                if (Build.VERSION.SDK_INT >= 24) {
                    this.tintColor = ThemeSettings.dominantChannelColor(imageThemeColor);
                }
            } else {
                this.defaultColor = this.colorValue;
                int rawImageColor = this.colorValue;
                if (Build.VERSION.SDK_INT >= 24) {
                    this.tintColor = ThemeSettings.dominantChannelColor(rawImageColor);
                }
            }
        } else if (this.itemType.equalsIgnoreCase("COLOR_USER")) {
            // On API levels below 24 this COLOR_USER branch sets neither defaultColor nor
            // tintColor, so both keep their starting values.
            if (Build.VERSION.SDK_INT >= 24) {
                if (!themeColors.isCustomTextColorEnabled()) {
                    this.defaultColor = ThemeSettings.contrastingShade(this.colorValue);
                    rawColor = this.colorValue;
                } else {
                    int userThemeColor = themeColors.getCustomTextColor();
                    this.defaultColor = userThemeColor;
                    rawColor = userThemeColor;
                }
                // The tint comes from the custom text colour when one is enabled, and otherwise
                // from the raw colorValue rather than from its contrasting shade.
                this.tintColor = ThemeSettings.dominantChannelColor(rawColor);
            }
        } else {
            themeColors.getClass();
            ThemeSettings.resolveColor(this.colorValue, context, this.itemType);
            if (themeColors.isCustomTextColorEnabled()) {
                int typeThemeColor = themeColors.getCustomTextColor();
                this.defaultColor = typeThemeColor;
                if (Build.VERSION.SDK_INT >= 24) {
                    this.tintColor = ThemeSettings.dominantChannelColor(typeThemeColor);
                }
            } else {
                String str = this.itemType;
                this.defaultColor = themeColors.resolveTextColor(this.colorValue, context, str);
                // Only this branch sets the tint with no API level check.
                this.tintColor = ThemeSettings.resolveHighlightColor(this.colorValue, context, this.itemType);
            }
        }
        themeColors.applyErrorColor(this.colorValue, context, this.itemType);
        // Stable ids come from each item's getItemId, which lets RecyclerView match views to items
        // across full data-set changes; ids must be unique per slot for this to hold.
        setHasStableIds(true);
    }

    /**
     * Each size is a resource value times scale, truncated to int and clamped to at least 1 px, or
     * 2 for the text sizes. Only the text height with a visible name also multiplies by the system
     * font scale. For example, a 40 px dimension with scale 0.75 and fontScale 1.3 gives 40 × 0.75
     * × 1.3 = 39.
     */
    public final void updateSizes() {
        boolean flag = showName;
        boolean showTextHeight = showIcon;
        LruCache cache = MenuLayoutSettings.cache;

        float f = resources.getConfiguration().fontScale;

        // The text height has three cases: no name uses the no-name dimension with no font scale,
        // a name without an icon uses the no-icon dimension, and both shown use the default
        // dimension.
        if (!flag) {
            this.textHeight = Math.max((int) ((float) resources.getDimensionPixelSize(R.dimen.menu_item_text_height_no_name) * scale), 1);
        } else {
            // flag is now true when the icon is hidden, which selects the no-icon text height.
            flag = showTextHeight ^ true;
            Resources resources = this.resources;
            if (flag) {
                this.textHeight = Math.max((int) ((float) resources.getDimensionPixelSize(R.dimen.menu_item_text_height_no_icon) * scale * f), 1);
            } else {
                float scale = this.scale;
                int pixelSize = resources.getDimensionPixelSize(R.dimen.menu_item_text_height);
                this.textHeight = Math.max((int) ((float) pixelSize * scale * f), 1);
            }
        }
        float scale2 = this.scale;
        // These are integer resources later applied as sp text sizes. A small scale is clamped: 14
        // × 0.1 = 1.4 truncates to 1, which becomes 2.
        this.textSizeMax = Math.max((int) (resources.getInteger(R.integer.menu_text_size_max) * scale2), 2);
        this.textSizeNoIcon = Math.max((int) ((float) resources.getInteger(R.integer.menu_text_size_max_no_icon) * scale2), 2);
        // All three branches read the same dimension, so the margin does not depend on the name
        // and icon flags.
        if (!showName) {
            this.textMargin = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * scale2), 1);
        } else if (!showIcon) {
            this.textMargin = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * scale2), 1);
        } else {
            this.textMargin = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * scale2), 1);
        }
        // Cell width, cell height and icon size are worked out by MenuLayoutSettings from the same
        // flags and scale.
        this.itemWidth = MenuLayoutSettings.computeItemWidth(resources, showName, showIcon, scale2);
        this.itemHeight = MenuLayoutSettings.computeItemHeight(resources, showName, showIcon, scale2);
        this.iconSize = MenuLayoutSettings.computeIconSize(resources, showName, showIcon, scale2);
        if (!showName) {
            this.iconMarginTop = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_icon_margin_top_no_name) * scale2), 1);
        } else if (!showIcon) {
            this.iconMarginTop = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_icon_margin_top_no_icon) * scale2), 1);
        } else {
            this.iconMarginTop = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_icon_margin_top) * scale2), 1);
        }
        this.markerSize = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_item_marker_size) * scale2), 1);
        this.indicatorSize = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_item_indicator_size) * scale2), 1);
        this.indicatorPadding = Math.max((int) (resources.getDimensionPixelSize(R.dimen.menu_item_indicator_padding) * scale2), 1);
    }

    /**
     * Calling notifyDataSetChanged while the parent RecyclerView is computing a layout makes
     * RecyclerView throw, so the call is reposted to the view's queue. Calls with retryCount 0 to
     * 9 repost, and the call that reaches 10 logs and notifies anyway. Example: if layout is busy
     * for three passes after a call with 0, the fourth call notifies. A view whose parent is not a
     * RecyclerView is notified at once.
     */
    public final void notifyDataSetChangedSafely(final View view, final int retryCount) {
        ViewParent parent = view.getParent();
        if (parent instanceof RecyclerView && ((RecyclerView) parent).isComputingLayout()) {
            if (retryCount < 10) {
                view.post(() -> notifyDataSetChangedSafely(view, retryCount + 1));
            } else {
                Logger2.log("n04", "safeNotifyDataSetChanged: gave up after " + 10 + " retries");
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public final boolean isDraggable(ItemViewHolder viewHolder, int n) {
        // Every slot can be dragged, unset ones included.
        return true;
    }

    @Override
    public final IndexRange getSelectionRange(ItemViewHolder viewHolder) {
        // The range spans every slot, for example 0 to 11 when maxCount is 12, so an item can be
        // dropped anywhere in the grid.
        return new IndexRange(0, menuModel.maxCount - 1);
    }

    @Override
    public final void moveItem(int fromPosition, int toPosition) {
        // Moving to the same position is skipped, so the list is not saved and no move is
        // notified.
        if (fromPosition != toPosition) {
            ButtonMenuController menuModel = this.menuModel;

            if (fromPosition != toPosition) {
                // Remove-then-insert shifts the items in between. Moving 2 to 5 in [A,B,C,D,E,F]
                // gives [A,B,D,E,F] and then [A,B,D,E,F,C]. reindexItems then renumbers every item
                // to match its new place.
                MenuList itemSource = (MenuList) menuModel.menuModel;
                ArrayList list = itemSource.getItems();
                ButtonItem moved = (ButtonItem) list.remove(fromPosition);
                list.add(toPosition, moved);
                ButtonMenuController.reindexItems(list);
                // The list is saved only once the controller has loaded it.
                if (menuModel.loaded) {
                    menuModel.save(false);
                }
            }
            // Notified after the list has changed, so the adapter's positions match the data when
            // RecyclerView rebinds.
            notifyItemMoved(fromPosition, toPosition);
            if (isEditMode) {
                ActivityMenuEditor.notifyItemsChanged();
            }
        }
    }

    /**
     * Nothing to do at drop time, because moveItem has already saved each step.
     */
    @Override
    public final void onDragFinished(int fromPosition, int toPosition) {
    }

    @Override
    public final int getItemCount() {
        // Counts every slot up to maxCount, filled or not; unset slots render as empty or "add"
        // cells.
        return menuModel.maxCount;
    }

    @Override
    public final long getItemId(int position) {
        return menuModel.itemAt(position).getItemId();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never hands one position's holder
        // to another position.
        return position;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        // onCreateViewHolder only ever builds AppViewHolder, so this cast holds for holders from
        // this adapter.
        AppViewHolder holder2 = (AppViewHolder) holder;
        View itemView = holder2.itemView;

        ButtonItem item = menuModel.itemAt(position);
        int actionType = item.getActionType();
        int actionId = item.getCustomId();
        boolean editMode = this.isEditMode;
        // Items shown as active (outside edit mode) use the tint color; action 73 uses its own flag
        boolean isActive = actionId == 73 ? !editMode && showRecorderIcon
                : !editMode && ButtonItem.isItemHighlight(itemView.getContext(), item);
        boolean hasNotification = false;
        // These local names do not match the holder fields. enableMarker is holder2.container,
        // enableButton is holder2.editButton, editButton is holder2.deleteButton and deleteButton
        // is holder2.enableMarker.
        View notificationIndicator = holder2.badge;
        View enableMarker = holder2.container;
        ImageView enableButton = holder2.editButton;
        ImageView editButton = holder2.deleteButton;
        ImageView deleteButton = holder2.enableMarker;
        TextView label = holder2.label;
        ImageView iconView = holder2.icon;

        // Sizes are applied again on every bind, so values from a later updateSizes appear once a
        // cell is rebound.
        ViewGroup.LayoutParams lp2 = itemView.getLayoutParams();
        lp2.width = this.itemWidth;
        lp2.height = this.itemHeight;
        itemView.setLayoutParams(lp2);

        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
        iconParams.width = this.iconSize;
        iconParams.height = this.iconSize;
        ((RelativeLayout.LayoutParams) iconParams).setMargins(0, this.iconMarginTop, 0, 0);
        iconView.setLayoutParams(iconParams);

        // A badge needs an enabled adapter, notification access, action type 1, a non-empty
        // package name and a stored count above zero. For example, {"pkg"=3} shows a badge, while
        // {"pkg"=0}, a null value or a missing key shows none.
        if (isEnabled && hasNotificationAccess && actionType == 1) {
            String packageName = item.getPackageName();

            if (!TextUtils.isEmpty(packageName)) {

                HashMap counts = this.badgeCounts;
                if (counts.containsKey(packageName)) {

                    Integer count = (Integer) counts.get(packageName);
                    if (count != null) {
                        int cnt = count;
                        if (cnt > 0) {
                            hasNotification = true;
                        }
                    }
                } else {
                    hasNotification = false;
                }
            }
        }
        Context context = this.context;
        if (hasNotification) {
            notificationIndicator.setVisibility(View.VISIBLE);
        } else {
            notificationIndicator.setVisibility(View.GONE);
        }
        // A custom icon comes first, but a vip custom icon is used only while the adapter is
        // enabled; otherwise the icon falls back to the loading based on the item.
        if (this.showIcon) {
            ButtonIcon resolved = item.getOrCreateCustomIcon(false);
            ButtonIcon icon = resolved;
            if (icon != null) {
                boolean vip = icon.vip;
                if (vip) {
                    if (isEnabled) {
                        icon = resolved;
                    } else {
                        icon = null;
                    }
                }
            }
            if (icon == null) {

                // Fallback by action type: type 2 and unknown types load the item itself through
                // Glide. Types 1, 3 and 4 load the item's icon Uri when there is one. An unset
                // slot shows the add drawable in edit mode and nothing otherwise.
                if (actionType != 2) {
                    if (!item.isNotSet()) {
                        if (actionType == 1 || actionType == 3 || actionType == 4) {
                            Uri uri = item.getIconResourceUri();
                            if (uri == null) {

                                // Type 4 loads without the unknown-icon error drawable that types
                                // 1 and 3 get.
                                if (actionType == 4) {
                                    RequestBuilder glideRequest = com.bumptech.glide.Glide.with(iconView).load(item);
                                    int iconSize = this.iconSize;
                                    RequestBuilder request = (RequestBuilder) glideRequest.override(iconSize, iconSize);
                                    request.into(iconView);
                                } else {

                                    RequestBuilder glideRequest = com.bumptech.glide.Glide.with(iconView).load(item);
                                    int iconSize = this.iconSize;
                                    RequestBuilder request = (RequestBuilder) glideRequest.override(iconSize, iconSize);
                                    RequestBuilder loaded = (RequestBuilder) request.error(R.drawable.ic_unknown_icon_48);
                                    RequestBuilder req2 = loaded;
                                    req2.into(iconView);
                                }
                            } else {
                                RequestBuilder drawableRequest = com.bumptech.glide.Glide.with(iconView).as(Drawable.class);
                                RequestBuilder imageRequest = drawableRequest.load(uri);

                                RequestBuilder iconRequest;
                                if ("android.resource".equals(uri.getScheme())) {
                                    iconRequest = drawableRequest.error(imageRequest);
                                } else {
                                    iconRequest = imageRequest;
                                }
                                int iconSize = this.iconSize;
                                RequestBuilder sized = (RequestBuilder) iconRequest.override(iconSize, iconSize);
                                RequestBuilder fallback2 = (RequestBuilder) sized.error(R.drawable.ic_unknown_icon_48);
                                // ImageLoadListener gets the action type, holder and item so it
                                // can react to how the load ends.
                                RequestBuilder loadListener1 = fallback2.listener(new ImageLoadListener(actionType, holder2, item));
                                RequestBuilder loadListener1_1 = loadListener1;
                                loadListener1_1.into(iconView);
                            }
                        } else {
                            RequestBuilder glideRequest = com.bumptech.glide.Glide.with(iconView).load(item);
                            int iconSize = this.iconSize;
                            RequestBuilder request = (RequestBuilder) glideRequest.override(iconSize, iconSize);
                            request.into(iconView);
                        }
                    } else {
                        if (this.isEditMode) {
                            Context appContext = ButtonMasterUtils.appContext;
                            Drawable addDrawable = appContext.getDrawable(R.drawable.ic_add_600_48);
                            iconView.setImageDrawable(addDrawable);
                        } else {
                            iconView.setImageDrawable(null);
                        }
                    }
                } else {
                    RequestBuilder glideRequest = com.bumptech.glide.Glide.with(iconView).load(item);
                    int iconSize = this.iconSize;
                    RequestBuilder request = (RequestBuilder) glideRequest.override(iconSize, iconSize);
                    request.into(iconView);
                }
            } else {
                // Source types 102, 3, 4 and 105 load from a file, with 105 using the GIF icon
                // path. Type 1 uses a resource id. Any other type sets no image here.
                int sourceType = icon.sourceType;
                if (sourceType != 102 && sourceType != 3 && sourceType != 4 && sourceType != 105) {
                    if (sourceType == 1) {
                        // A bad resource id is logged, and the view keeps whatever image it had.
                        try {
                            iconView.setImageResource(icon.iconResId);
                        } catch (Exception e) {
                            String message = e.getMessage();
                            Logger2.log("n04", message);
                        }
                    }
                } else {
                    String baseName;
                    if (sourceType == 105) {
                        baseName = ButtonMasterUtils.getCustomGifIconPath(context, icon.key);
                    } else {
                        baseName = ButtonMasterUtils.getCustomIconPath(context, icon.key);
                    }
                    File iconFile = new File(baseName);
                    RequestBuilder fileBuilder = (RequestBuilder) com.bumptech.glide.Glide.with(iconView).load(iconFile).error(R.drawable.ic_unknown_icon_48);
                    RequestBuilder fileBuilder2 = fileBuilder;
                    fileBuilder2.into(iconView);
                }
            }

            // Filter priority: an item colour comes first, used when inactive and replaced by
            // tintColor when active. Next a custom icon: theme-coloured icons get tint or
            // defaultColor, and other custom icons are cleared only when inactive. Last comes the
            // per-type rule below.
            if (item.isIconColorEnabled()) {
                if (isActive) {
                    iconView.setColorFilter(tintColor);
                } else {
                    iconView.setColorFilter(item.getIconColor());
                }
            } else if (icon != null) {
                if (icon.isThemeColor) {
                    if (isActive) {
                        iconView.setColorFilter(tintColor);
                    } else {
                        iconView.setColorFilter(defaultColor);
                    }
                } else if (!isActive) {
                    iconView.clearColorFilter();
                }
            } else {
                // Type 4, and type 2 except action 84 with a package name, follow the theme
                // colours. Other set items are cleared so their own colours show, and unset slots
                // get defaultColor for the add icon.
                boolean keepActionTypeTint = false;
                if (actionType != 2) {
                    if (actionType == 4) {
                        keepActionTypeTint = true;
                    }
                } else if (actionId != 84 || TextUtils.isEmpty(item.getPackageName())) {
                    keepActionTypeTint = true;
                }

                if (!keepActionTypeTint) {

                    if (!item.isNotSet()) {
                        iconView.clearColorFilter();
                    } else {
                        iconView.setColorFilter(defaultColor);
                    }
                } else {
                    if (isActive) {
                        iconView.setColorFilter(tintColor);
                    } else {
                        iconView.setColorFilter(defaultColor);
                    }
                }
            }

            // Action 9 shows a stop marker while a recording session is active. Action 71 shows
            // pause while recording runs, and resume while the session is active but not
            // recording.
            boolean isRecorderStop = actionId == 9 && ServiceRecordScreen.isSessionActive();
            boolean isRecorderPause = actionId == 71 && ServiceRecordScreen.isSessionActive() && ServiceRecordScreen.isRecordingRunning();

            boolean isRecorderResume = actionId == 71 && ServiceRecordScreen.isSessionActive() && !ServiceRecordScreen.isRecordingRunning();

            boolean isCustomIcon = (icon != null) && !icon.isThemeColor;

            // && binds tighter than ||, so any recorder state reaches the marker check even in
            // edit mode; the other path needs non-edit mode, no item colour and a custom icon that
            // is not theme-coloured. The marker still shows only when isActive.
            if (!isEditMode && !item.isIconColorEnabled() && isCustomIcon || isRecorderStop || isRecorderPause || isRecorderResume) {
                if (isActive) {
                    ViewGroup.LayoutParams markerParams = deleteButton.getLayoutParams();
                    markerParams.height = this.markerSize;
                    markerParams.width = this.markerSize;
                    if (markerParams instanceof RelativeLayout.LayoutParams) {
                        if (this.showName) {
                            if (!isRecorderStop) {
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) markerParams;
                                // The right margin is markerSize / 4.5 with a visible name, or 0.4
                                // × markerSize for the stop marker. An 18 px marker gives 4 px and
                                // 7 px.
                                lp.setMargins(0, 0, (int) ((float) this.markerSize / 4.5f), 0);
                            } else {
                                ((RelativeLayout.LayoutParams) markerParams).setMargins(0, 0, (int) ((float) this.markerSize * 0.4f), 0);
                            }
                        } else if (!isRecorderStop) {
                            ((RelativeLayout.LayoutParams) markerParams).setMargins(0, 0, 0, 0);
                        } else {
                            ((RelativeLayout.LayoutParams) markerParams).setMargins(0, 0, 0, 0);
                        }
                    }
                    deleteButton.setLayoutParams(markerParams);
                    Resources resources = this.resources;
                    // Recorder markers use the screen recorder colour with their own drawable; any
                    // other marker uses grid_icon_enable tinted with tintColor.
                    if (isRecorderStop) {
                        int flameColor = resources.getColor(R.color.screen_recorder_main_color);
                        deleteButton.setColorFilter(flameColor);
                        deleteButton.setImageResource(R.drawable.ic_stop_circle_24);
                    } else {
                        if (isRecorderPause) {
                            int flameColor = resources.getColor(R.color.screen_recorder_main_color);
                            deleteButton.setColorFilter(flameColor);
                            deleteButton.setImageResource(R.drawable.ic_pause_circle_24);
                        } else {
                            if (isRecorderResume) {
                                int flameColor = resources.getColor(R.color.screen_recorder_main_color);
                                deleteButton.setColorFilter(flameColor);
                                deleteButton.setImageResource(R.drawable.ic_resume_circle_24);
                            } else {
                                int flameColor2 = tintColor;
                                deleteButton.setColorFilter(flameColor2);
                                deleteButton.setImageResource(R.drawable.grid_icon_enable);
                            }
                        }
                    }
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }

        // The label gets the computed height and the same margin on all four sides.
        ViewGroup.LayoutParams textParams = label.getLayoutParams();

        textParams.height = this.textHeight;

        RelativeLayout.LayoutParams textParams2 = (RelativeLayout.LayoutParams) textParams;
        int textMargin = this.textMargin;
        textParams2.setMargins(textMargin, textMargin, textMargin, textMargin);

        label.setLayoutParams(textParams);

        if (this.showIcon) {
            // Unit 2 is sp, so the text follows the user's font size. Labels get two lines beside
            // an icon and three without one.
            label.setTextSize(2, (float) this.textSizeMax);
            label.setMaxLines(2);
        } else {
            label.setTextSize(2, (float) this.textSizeNoIcon);
            label.setMaxLines(3);
        }

        if (isActive) {
            label.setTextColor(this.tintColor);
        } else {
            label.setTextColor(this.defaultColor);
        }

        // Action type 2 uses getActName for actions 31 and 78 and getDisplayName for the rest. An
        // unset slot shows the "add" string in edit mode and empty text otherwise. Every other
        // item shows its display name.
        if (actionType == 2) {
            if (actionId != 31 && actionId != 78) {
                label.setText(item.getDisplayName());
            } else {
                label.setText(item.getActName());
            }
        } else if (item.isNotSet()) {
            if (isEditMode) {
                Context appCtx = ButtonMasterUtils.appContext;
                String addText = appCtx.getString(R.string.lec_action_add);
                label.setText(addText);
            } else {
                label.setText("");
            }
        } else if (actionType == 1 || actionType == 4 || actionType == 3) {
            label.setText(item.getDisplayName());
        } else {
            label.setText(item.getDisplayName());
        }
        // In edit mode, unset slots hide both edit controls; set slots show an edit icon tinted
        // with defaultColor and a remove button.
        if (isEditMode) {
            boolean isItemUnset = item.isNotSet();
            if (isItemUnset) {
                enableButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams params1 = enableButton.getLayoutParams();

                params1.height = this.indicatorSize;
                params1.width = this.indicatorSize;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params1;
                // Rule 3 is BELOW and rule 12 is ALIGN_PARENT_BOTTOM. With icon and name both
                // shown, the edit icon sits under R.id.delete; otherwise it is pinned to the
                // bottom. The opposite rule is removed each time because the params survive
                // rebinds.
                if (this.showIcon && this.showName) {
                    layoutParams.addRule(3, R.id.delete);
                    layoutParams.removeRule(12);
                } else {
                    layoutParams.removeRule(3);
                    layoutParams.addRule(12);
                }
                enableButton.setLayoutParams(params1);
                int indicatorPadding = this.indicatorPadding;
                enableButton.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
                enableButton.setVisibility(View.VISIBLE);
                enableButton.setImageResource(R.drawable.ic_edit_24);
                enableButton.setColorFilter(defaultColor);

                ViewGroup.LayoutParams params2 = editButton.getLayoutParams();
                params2.height = this.indicatorSize;
                params2.width = this.indicatorSize;
                editButton.setLayoutParams(params2);
                int indicatorPadding2 = this.indicatorPadding;
                editButton.setPadding(indicatorPadding2, indicatorPadding2, indicatorPadding2, indicatorPadding2);
                editButton.setVisibility(View.VISIBLE);
                editButton.setImageResource(R.drawable.ic_remove_red_24);

                // The remove button's listener is built with the holder and code 2, while the cell
                // listener further down uses the item and code 3.
                MenuItemClickListener deleteClickListener = new MenuItemClickListener(this, position, holder2, 2);
                editButton.setOnClickListener(deleteClickListener);
            }
        }
        // In edit mode every slot takes clicks, unset ones included; outside it, unset slots get
        // no click handler.
        if (isEditMode || !item.isNotSet()) {
            MenuItemClickListener customActionListener = new MenuItemClickListener(this, position, item, 3);
            enableMarker.setOnClickListener(customActionListener);
        } else {
            enableMarker.setOnClickListener(null);
        }

        // The long-click handler is cleared in edit mode because a holder can be rebound after
        // isEditMode changes.
        if (!isEditMode) {
            ItemLongClickListener longClickListener = new ItemLongClickListener(this, position, item);
            enableMarker.setOnLongClickListener(longClickListener);
        } else {
            enableMarker.setOnLongClickListener(null);
        }

        ViewGroup.LayoutParams labelParams = label.getLayoutParams();

        if (this.showName) {
            label.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            label.setVisibility(View.INVISIBLE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) labelParams;
        // Rule 13 is CENTER_IN_PARENT, and -1 is RelativeLayout.TRUE, so without an icon the label
        // is centred in the cell.
        if (this.showIcon) {
            layoutParams.removeRule(13);
            iconView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.addRule(13, -1);
            iconView.setVisibility(View.GONE);
        }
        labelParams.height = this.textHeight;
        label.setLayoutParams(labelParams);
        // Action 73 registers a torch callback once per adapter, on the first camera id. A failed
        // id lookup leaves torchCameraId at "0". A null handler delivers callbacks on the calling
        // thread's Looper.
        if (actionId == 73) {
            CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
            this.cameraManager = cameraManager;
            if (this.torchCallback == null) {
                try {
                    String[] cameraIds = cameraManager.getCameraIdList();
                    this.torchCameraId = cameraIds[0];
                } catch (Exception e) {
                }
                CameraManager.TorchCallback torchCallback = new MenuTorchCallback(this);
                this.torchCallback = torchCallback;
                this.cameraManager.registerTorchCallback(torchCallback, null);
            }
        }
        // When bit 1 of the holder's drag state is set, the cell gets the drag highlight;
        // otherwise the background is cleared so a reused cell drops it.
        int flags = holder2.dragState.getFlags() & 1;
        if (flags != 0) {
            int dragColor = context.getColor(R.color.grid_item_drag);
            enableMarker.setBackgroundColor(dragColor);
        } else {
            enableMarker.setBackground(null);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The layout is chosen by isEditMode when the holder is created, so holders made before a
        // mode change keep their old layout until they are recreated.
        if (isEditMode) {
            view = inflater.inflate(R.layout.grid_item_menu_edit, parent, false);
        } else {
            view = inflater.inflate(R.layout.grid_item_menu, parent, false);
        }
        AppViewHolder viewHolder = new AppViewHolder(view, isEditMode);
        View badge = viewHolder.badge;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        // Rule 19 is ALIGN_END and rule 6 is ALIGN_TOP, so the badge sits at the top-end corner of
        // the icon, or of text1 when icons are hidden.
        if (this.showIcon) {
            params.addRule(19, R.id.icon);
            params.addRule(6, R.id.icon);
        } else {
            params.addRule(19, android.R.id.text1);
            params.addRule(6, android.R.id.text1);
        }
        badge.setLayoutParams(params);

        return viewHolder;
    }
}
