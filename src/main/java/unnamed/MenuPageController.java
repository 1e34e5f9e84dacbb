/*
 * Drives one page of a grid of menu buttons. The constructor loads layout settings stored under
 * the page id and, on the first launch of page 1, writes a default item list as JSON. It then
 * inflates the page, sizes a GridLayoutManager and binds a MenuItemAdapter, which is wrapped for
 * long-press drag and drop when the page is editable. The setters keep the controller fields, the
 * shared ButtonMenuController model and the adapter in step, and notify the adapter after each
 * change. release tears all of this down and sets recyclerView to null, so updatePadding and
 * setScale must not run afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.NinePatchDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

public final class MenuPageController {
    /**
     * Owns the MenuList of items plus maxCount and step; the adapter is constructed with this same
     * instance.
     */
    public final ButtonMenuController menuItems;
    public MenuItemAdapter adapter;
    /**
     * Drag-and-drop wrapper around adapter, set only for editable pages and freed through
     * WrapperAdapterUtils in release.
     */
    public RecyclerView.Adapter touchHelper;
    public final Context context;
    public final PageCallback actions;
    public final MenuLayoutSettings prefs;
    public final ViewGroup root;
    public RecyclerView recyclerView;
    public final GridLayoutManager layoutManager;
    /**
     * Created only for editable pages; it is null otherwise and after release.
     */
    public RecyclerViewDragDropManager shadowHelper;
    public final ThemeSettings menuSet;
    public final boolean editable;
    public final int menuType;
    public final boolean showTitle;
    /**
     * Always equal to pageNumber; it is passed to ButtonMenuController.
     */
    public final int menuId;
    public final long id;
    public final int pageNumber;
    public int color;
    public String imageUri;
    public final boolean hasTitle;
    public final MenuInterface listener;
    /**
     * Read from isItemNameVisible and forwarded to the adapter as showName. showShadow likewise
     * comes from isItemIconVisible and feeds showIcon.
     */
    public boolean showBorder;
    public boolean showShadow;
    /**
     * Number of item slots on the page. columnCount is the grid span derived from it, the display
     * flags and scale.
     */
    public int itemCount;
    public int columnCount;
    public final int itemsPerRow;
    public final int itemsPerColumn;
    public final boolean floatingButton;
    public String type;
    public float scale;

    /**
     * Order matters here. prefs must exist before the display flags and scale are read.
     * recyclerView and columnCount must be set before updatePadding reads them, and shadowHelper
     * must exist before it wraps the adapter. Seeding writes the store before ButtonMenuController
     * is built from the same SettingsStore.
     */
    public MenuPageController(Context ctx, long id, int pageNumber, ThemeSettings settings, boolean editable, int menuType, boolean showTitle, int itemsPerRow, int itemsPerColumn, boolean floatingButton, boolean hasTitle, MenuInterface menuListener, PageCallback actionsHelper, int buttonId) {
        super();
        this.scale = 1f;
        this.context = ctx;
        this.menuSet = settings;
        this.editable = editable;
        this.menuType = menuType;
        this.showTitle = showTitle;
        this.menuId = pageNumber;
        this.id = id;
        this.pageNumber = pageNumber;
        this.itemsPerRow = itemsPerRow;
        this.itemsPerColumn = itemsPerColumn;
        String themeName = this.type = this.menuSet.themeName;
        Context themeContext = this.menuSet.appContext;
        // The theme color is resolved from the settings' primary color, using the theme's own
        // context and name.
        this.color = ThemeSettings.resolveColor(this.menuSet.primaryColor, themeContext, themeName);
        this.imageUri = settings.imagePath;
        this.hasTitle = hasTitle;
        this.listener = menuListener;
        this.actions = actionsHelper;
        this.prefs = new MenuLayoutSettings(id);
        this.showBorder = this.prefs.isItemNameVisible();
        this.showShadow = this.prefs.isItemIconVisible();
        this.scale = this.prefs.getScale();
        this.floatingButton = floatingButton;
        SettingsStore prefs = this.prefs.settings;
        // Seeding only happens for page 1 on the first launch. Clearing the flag afterwards stops
        // it from running again. Menu type 17 is seeded with an empty list.
        boolean firstRun = prefs.preferences.getBoolean("FirstLaunch", true);
        boolean preload = pageNumber == 1 && firstRun;
        if(preload) {
            ArrayList addAction = new ArrayList();
            if(menuType != 17) {
                StringFormatter.addItemPair(addAction, ButtonItem.createFunctionItem(16, 0, 8), 16, 1, 9);
                StringFormatter.addItemPair(addAction, ButtonItem.createFunctionItem(16, 2, 11), 16, 3, 14);
                StringFormatter.addItemPair(addAction, ButtonItem.createFunctionItem(16, 4, 13), 16, 5, 15);
                StringFormatter.addItemPair(addAction, ButtonItem.createFunctionItem(16, 6, 32), 16, 7, 16);
            }

            MenuList source = new MenuList();
            source.setItems(addAction);
            // The seed list is stored as Gson JSON of a MenuList under MenuSet1.
            prefs.putString("MenuSet1", new com.google.gson.Gson().toJson(source));
            prefs.putBoolean("FirstLaunch", false);
        }

        LayoutInflater inflater = LayoutInflater.from(this.context);
        Resources res = this.context.getResources();
        this.root = (ViewGroup)inflater.inflate(R.layout.page_menu, null, false);
        this.recyclerView = (RecyclerView)this.root.findViewById(R.id.recycler_view);
        this.recyclerView.addOnScrollListener(new PageEventListener(1, this));
        this.itemCount = this.prefs.getItemCountPerPage();
        // The span depends on item count, name and icon visibility and scale, so setScale repeats
        // this call when the scale changes.
        this.columnCount = this.prefs.getSpanCountForPage(res, this.itemCount, this.showBorder, this.showShadow, this.scale, -1);
        this.updatePadding();
        this.layoutManager = new GridLayoutManager(this.context, this.columnCount);
        boolean controlShadow = this.editable;
        // A drag starts only on a 750 ms long press, not on movement. The dragged item animates in
        // over 250 ms and is drawn at 80% alpha, 1.3 times its size and rotated 15 degrees, over
        // the nine-patch shadow.
        if(controlShadow) {
            this.shadowHelper = new RecyclerViewDragDropManager();
            RecyclerViewDragDropManager shadowHelper = this.shadowHelper;
            shadowHelper.setDraggingItemShadowDrawable((NinePatchDrawable)this.context.getDrawable(R.drawable.material_shadow_z3));
            shadowHelper = this.shadowHelper;
            shadowHelper.setInitiateOnLongPress(true);
            shadowHelper.setInitiateOnMove(false);
            shadowHelper.setLongPressTimeout(750);
            shadowHelper.setDragStartItemAnimationDuration(250);
            shadowHelper.setDraggingItemAlpha(0.8f);
            shadowHelper.setDraggingItemScale(1.3f);
            shadowHelper.setDraggingItemRotation(15f);
        }

        this.menuItems = new ButtonMenuController(prefs, this.menuId, this.itemCount, this.columnCount);
        // True only for pages that are not editable.
        this.menuItems.loaded = !this.editable;
        final String themeType = this.type;
        final int themeColor = this.color;
        final boolean menuHasBorder = this.showBorder;
        final boolean menuHasShadow = this.showShadow;
        Context appContext = ButtonMasterUtils.appContext;
        // Requires the AppNotification preference and a non-editable page, so editable pages
        // always pass false.
        final boolean menuIsActive = prefs.preferences.getBoolean("AppNotification", false) && !this.editable;
        float scale1 = this.scale;
        int columnCount = this.columnCount;
        this.adapter = new MenuItemAdapter(this.context, this.menuItems, settings, pageNumber, themeType, themeColor, menuHasBorder, menuHasShadow, menuIsActive, scale1, columnCount);
        this.adapter.normalColors = new ColorSet(this);
        this.adapter.selectedColors = new ColorSet(this);
        MenuItemAdapter adapter = this.adapter;
        adapter.isEditMode = editable;
        // Editable pages show the drag wrapper with a DraggableItemAnimator and attach the drag
        // manager to the list. Other pages bind the adapter directly.
        if(this.editable) {
            this.touchHelper = this.shadowHelper.createWrappedAdapter(this.adapter);
            DraggableItemAnimator animator = new DraggableItemAnimator();
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.touchHelper);
            this.recyclerView.setItemAnimator(animator);
            this.shadowHelper.attachRecyclerView(this.recyclerView);
        }
        else {
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Returns the first free slot at or after startIndex, wrapping to search from 0, or -1 if
     * every slot below maxCount is taken. A slot is free when it lies past the end of the list or
     * its item isNotSet. Example: with maxCount 8, five set items and startIndex 2, it returns 5.
     * With eight set items and startIndex 6, it checks 6 and 7, then 0 to 7, and returns -1.
     */
    public final int findItemIndex(int startIndex) {
        ArrayList items = ((MenuList)this.menuItems.menuModel).getItems();
        int max = this.menuItems.maxCount;
        while(startIndex < max) {
            if(startIndex <= items.size() - 1 && !((ButtonItem)items.get(startIndex)).isNotSet()) {
                ++startIndex;
                continue;
            }

            return startIndex;
        }

        max = this.menuItems.maxCount;
        for(startIndex = 0; startIndex < max; ++startIndex) {
            if(startIndex <= items.size() - 1 && !((ButtonItem)items.get(startIndex)).isNotSet()) {
                continue;
            }

            return startIndex;
        }

        return -1;
    }

    /**
     * Does nothing once release has cleared the adapter.
     */
    public final void refreshAdapter() {
        MenuItemAdapter adapter = this.adapter;
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes through the adapter's model and redraws only that position; it is ignored after
     * release.
     */
    public final void setItem(int pos, ButtonItem item) {
        MenuItemAdapter adapter = this.adapter;
        if(adapter != null) {
            adapter.menuModel.setItem(pos, item);
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Tears down in order: the drag manager, then the list view detached from its animator and
     * adapter, then the adapter's badges and torch callback, then the wrapping adapter. A failure
     * to unregister the torch callback is swallowed so teardown continues. Each field is nulled
     * after cleanup, so a second call does nothing.
     */
    public final void release() {
        RecyclerViewDragDropManager helper = this.shadowHelper;
        if(helper != null) {
            helper.release();
            this.shadowHelper = null;
        }

        RecyclerView view = this.recyclerView;
        if(view != null) {
            view.setItemAnimator(null);
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        MenuItemAdapter adapter = this.adapter;
        if(adapter != null) {
            adapter.badgeCounts.clear();
            CameraManager cameraManager = adapter.cameraManager;
            if(cameraManager != null) {
                CameraManager.TorchCallback callback = adapter.torchCallback;
                if(callback != null) {
                    try {
                        cameraManager.unregisterTorchCallback(callback);
                    }
                    catch(Exception ignored) {
                    }

                    adapter.torchCallback = null;
                }

                adapter.cameraManager = null;
            }

            this.adapter = null;
        }

        RecyclerView.Adapter helper1 = this.touchHelper;
        if(helper1 != null) {
            WrapperAdapterUtils.releaseAll(helper1);
            this.touchHelper = null;
        }
    }

    /**
     * Persists the item list through menuItems.save(false) and then the theme; saveMenu below
     * saves only the theme.
     */
    public final void saveMenuWithReset() {
        this.menuItems.save(false);
        this.menuSet.setTheme(this.color, this.type, this.imageUri);
    }

    public final void saveMenu() {
        this.menuSet.setTheme(this.color, this.type, this.imageUri);
    }

    /**
     * Resizes the page to count slots, with columns as the span. Example with maxCount 8: count 6
     * keeps items 0 to 5, and count 10 appends empty items at 8 and 9. maxCount and step are then
     * updated and the adapter notified. The count is stored under ItemCountPerPage only for
     * non-editable pages.
     */
    public final void setItemCount(int count, int columns) {
        GridLayoutManager layoutManager = this.layoutManager;
        if(layoutManager != null) {
            layoutManager.setSpanCount(columns);
            this.itemCount = count;
            ButtonMenuController menuItems = this.menuItems;
            int maxCount = menuItems.maxCount;
            if(maxCount > count) {
                // Copied into a new ArrayList because subList is only a view of the old list.
                ArrayList buttons = new ArrayList(((MenuList)menuItems.menuModel).getItems().subList(0, count));
                ((MenuList)menuItems.menuModel).setItems(buttons);
            }
            else if(maxCount < count) {
                int i = maxCount;
                while(i <= count - 1) {
                    ((MenuList)menuItems.menuModel).getItems().add(ButtonItem.createEmptyItem(16, i));
                    ++i;
                }
            }

            this.menuItems.maxCount = count;
            this.menuItems.step = columns;
            MenuItemAdapter adapter = this.adapter;
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if(!this.editable) {
                this.prefs.settings.putInt(this.itemCount, "ItemCountPerPage");
            }
        }
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it forwards the value to the adapter's
     * showIcon and recomputes item sizes.
     */
    public final void setShowShadow(boolean showIcon) {
        if(this.showShadow != showIcon) {
            this.showShadow = showIcon;
            MenuItemAdapter adapter = this.adapter;
            if(adapter != null) {
                adapter.showIcon = showIcon;
                adapter.updateSizes();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void setShowBorder(boolean showName) {
        if(this.showBorder != showName) {
            this.showBorder = showName;
            MenuItemAdapter adapter = this.adapter;
            if(adapter != null) {
                adapter.showName = showName;
                adapter.updateSizes();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when the scale is unchanged. Otherwise it pushes the scale into the adapter and
     * recomputes the span with it. If the span changes, it reapplies the span through setItemCount
     * with the same count, so menuItems.step follows and non-editable pages save the count.
     * Padding is rescaled last.
     */
    public final void setScale(float scale) {
        if(this.scale != scale) {
            this.scale = scale;
            MenuItemAdapter adapter = this.adapter;
            if(adapter != null && adapter.scale != scale) {
                adapter.scale = scale;
                adapter.updateSizes();
            }

            Resources res = this.context.getResources();
            int span = this.prefs.getSpanCountForPage(res, this.itemCount, this.showBorder, this.showShadow, this.scale, -1);
            if(span != this.columnCount) {
                this.columnCount = span;
                this.layoutManager.setSpanCount(this.columnCount);
                this.setItemCount(this.itemCount, this.columnCount);
            }

            adapter = this.adapter;
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

            this.updatePadding();
        }
    }

    /**
     * Always reapplies the span and notifies. Only a real change updates columnCount and the
     * adapter's item sizes.
     */
    public final void setColumnCount(int columns) {
        this.layoutManager.setSpanCount(columns);
        MenuItemAdapter adapter = this.adapter;
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if(this.columnCount != columns) {
            this.columnCount = columns;
            adapter = this.adapter;
            if(adapter != null) {
                adapter.updateSizes();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Needs the list's layout params to be RelativeLayout.LayoutParams. Horizontal padding and the
     * top and bottom margins are dimension values times scale, and the left and right margins are
     * kept. The top margin is the floating-button top padding when there is neither a floating
     * button nor a title. It is twice the title height in a single column that has both, and one
     * title height otherwise. Example: a 40 px title at scale 1.5 gives 60 px, or 120 px in the
     * single-column case.
     */
    public final void updatePadding() {
        Object layoutParams = this.recyclerView.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
        View view = this.recyclerView;
        view.setPadding(((int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_page_padding_right_left)) * this.scale)), 0, ((int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_page_padding_right_left)) * this.scale)), 0);
        if(!this.floatingButton && !this.hasTitle) {
            params.setMargins(params.leftMargin, ((int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_page_padding_top_floating_button)) * this.scale)), params.rightMargin, (int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_page_margin_bottom)) * this.scale));
        }
        else if(this.columnCount <= 1 && this.floatingButton && this.hasTitle) {
            params.setMargins(params.leftMargin, ((int)(((float)(this.context.getResources().getDimensionPixelSize(R.dimen.menu_title_height) * 2)) * this.scale)), params.rightMargin, (int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_page_margin_bottom)) * this.scale));
        }
        else {
            int toppadding = (int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_page_margin_bottom)) * this.scale);
            params.setMargins(params.leftMargin, ((int)(((float)this.context.getResources().getDimensionPixelSize(R.dimen.menu_title_height)) * this.scale)), params.rightMargin, toppadding);
        }

        // Setting the params again applies the new margins.
        this.recyclerView.setLayoutParams(((ViewGroup.LayoutParams)params));
    }

    /**
     * Stores color, type and image in the controller, where saveMenu persists them. It then
     * recomputes the adapter's defaultColor and tintColor by type: IMAGE, COLOR_USER or any other.
     * An enabled custom text color replaces the computed defaultColor, though in COLOR_USER only
     * on API 24 and above. The method ends with applyErrorColor and a full refresh.
     */
    public final void applyMenuSetting(int color, String type, String image) {
        this.type = type;
        this.color = color;
        this.imageUri = image;
        MenuItemAdapter adapter = this.adapter;
        if(adapter != null) {
            Context context = adapter.context;
            ThemeSettings themeColors = adapter.themeColors;
            adapter.itemType = type;
            adapter.colorValue = color;
            type.equalsIgnoreCase("IMAGE");

            if(adapter.itemType.equalsIgnoreCase("IMAGE")) {
                if(themeColors.isCustomTextColorEnabled()) {
                    adapter.defaultColor = themeColors.getCustomTextColor();
                    // Below API 24, tintColor keeps its previous value in this branch.
                    if(Build.VERSION.SDK_INT >= 24) {
                        adapter.tintColor = ThemeSettings.dominantChannelColor(adapter.defaultColor);
                    }
                }
                else {
                    adapter.defaultColor = adapter.colorValue;
                    if(Build.VERSION.SDK_INT >= 24) {
                        adapter.tintColor = ThemeSettings.dominantChannelColor(adapter.defaultColor);
                    }
                }
            }
            else if(adapter.itemType.equalsIgnoreCase("COLOR_USER")) {
                // Below API 24, a COLOR_USER type leaves both defaultColor and tintColor
                // unchanged.
                if(Build.VERSION.SDK_INT >= 24) {
                    if(themeColors.isCustomTextColorEnabled()) {
                        adapter.defaultColor = themeColors.getCustomTextColor();
                        adapter.tintColor = ThemeSettings.dominantChannelColor(adapter.defaultColor);
                    }
                    else {
                        adapter.defaultColor = ThemeSettings.contrastingShade(adapter.colorValue);
                        adapter.tintColor = ThemeSettings.dominantChannelColor(adapter.colorValue);
                    }
                }
            }
            else {
                String themeType = adapter.itemType;
                int themeColor = adapter.colorValue;
                themeColors.getClass();
                ThemeSettings.resolveColor(themeColor, context, themeType);
                if(themeColors.isCustomTextColorEnabled()) {
                    adapter.defaultColor = themeColors.getCustomTextColor();
                    if(Build.VERSION.SDK_INT >= 24) {
                        adapter.tintColor = ThemeSettings.dominantChannelColor(adapter.defaultColor);
                    }
                }
                else {
                    // This branch sets both colors on every API level.
                    adapter.defaultColor = themeColors.resolveTextColor(adapter.colorValue, context, adapter.itemType);
                    adapter.tintColor = ThemeSettings.resolveHighlightColor(adapter.colorValue, context, adapter.itemType);
                }
            }

            String itemType = adapter.itemType;
            themeColors.applyErrorColor(adapter.colorValue, context, itemType);
        }

        // Does nothing if release has already run.
        this.refreshAdapter();
    }
}
