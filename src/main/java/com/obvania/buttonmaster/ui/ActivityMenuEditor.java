/*
 * Runs the settings screen for one floating menu or folder, with a live preview built from
 * MenuPageController pages. onCreate reads the launch extras, binds every required view, loads
 * ThemeSettings and MenuLayoutSettings for the menu id, and then builds the settings rows and the
 * preview. The fields it fills are the state that every later handler reads and changes. Color and
 * layout handlers push new values into the pages and call scheduleSave, which debounces the save
 * task on the main handler; onDestroy runs that task once more directly. rebuildPages recreates
 * the pager when the page count changes and reuses controllers by page number, while image
 * backgrounds pass through a picker and uCrop first.
 */
package com.obvania.buttonmaster.ui;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmaster.ui.widget.RoundedImageView;
import com.obvania.buttonmasterpaid.R;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.Collections;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.AccountInfo;
import unnamed.MenuEditorActionListener;
import unnamed.ActionRunnable;
import unnamed.BatteryReceiver;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.BadgeState;
import unnamed.BroadcastSender;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonMenuController;
import unnamed.ColorMath;
import unnamed.CountdownSettingsDialog;
import unnamed.DisplayUtils;
import unnamed.EditorCallbacks;
import unnamed.Errors;
import unnamed.FloatingButtonHelper;
import unnamed.FreeformSettingsBinding;
import unnamed.IndicatorBuildListener;
import unnamed.IntentFactory;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.MenuEditorBinding;
import unnamed.MenuEditorClickListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuLayoutSettings;
import unnamed.MenuPageChangeListener;
import unnamed.MenuList;
import unnamed.MenuPageController;
import unnamed.MenuSliderListener;
import unnamed.MenuPager;
import unnamed.MenuTemplate;
import unnamed.MultiTaskHandler;
import unnamed.NotificationAccess;
import unnamed.PageAdapter;
import unnamed.PagerIndicatorBridge;
import unnamed.PermissionChecker;
import unnamed.RationaleBinding;
import unnamed.RemoteConfig;
import unnamed.Request;
import unnamed.ResultContract;
import unnamed.WallpaperPaletteTask;
import unnamed.ScrollFixRunnable;
import unnamed.SectionToggleListener;
import unnamed.SettingsStore;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import unnamed.SliderChangeListener;
import unnamed.SwitchRowBinding;
import unnamed.TaskRunnable;
import unnamed.MenuTemplateStore;
import unnamed.ThemeColors;
import unnamed.ThemeSettings;
import unnamed.TemplateTitleListener;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.ViewPagerIndicator;
import kotlin.ranges.RangesKt;

/**
 * Extends the licensed base activity and overrides its hooks: onLicenseStatus, the premium
 * callbacks, getPlaceholderView and getScreenTag. It receives color picker results through
 * ColorPickerDialogListener. The two dialog ids it opens are 0 for the menu background and 1 for
 * the custom text color.
 */
public class ActivityMenuEditor extends LicensedBaseActivity implements ColorPickerDialogListener {

    public static final int DEFAULT_STATE = 0;
    public static final int INITIAL_VALUE = DEFAULT_STATE;

    // UI Components
    public MenuEditorBinding binding;
    /**
     * Cached from getResources() in onCreate after the content view is set. The layout math in
     * updateSpanCount, updateTitleUi and createColorPatternDrawable reads it, so none of them may
     * run before that point.
     */
    public Resources resources;
    /**
     * Holds the pages in pager order, not page-number order. For three pages the list holds pages
     * 3, 1, 2, so list index and pageNumber differ, and lookups by number go through findMenuPage.
     */
    public final ArrayList<MenuPageController> menuPages = new ArrayList<>();
    /**
     * Null while the menu has a single page. In that case the lone page root is added directly to
     * menuPageContainer, and updateHomeButton and updatePageIndicator return early.
     */
    public MenuPager menuPager;
    /**
     * The preview container. applyPageCountLayout sets its width and height from scale, columns
     * and item count, and startCrop and updateTitleUi read its layout params.
     */
    public ViewGroup menuPageContainer;
    /**
     * alphaSlider covers opacity 0 to 100; sizeSlider covers the scale index 0 to 120, which
     * indexToScale turns into a scale.
     */
    public Slider alphaSlider, sizeSlider;
    /**
     * The preview background, filled by updateBackground with either a solid drawable or the
     * cropped wallpaper file.
     */
    public ImageView backgroundImageView;

    // Data & Settings
    public MenuLayoutSettings menuSettings;
    /**
     * The theme for menuId. It is created in onCreate after menuId may have been swapped for the
     * shared default menu, so it always matches menuSettings.
     */
    public ThemeSettings theme;
    /**
     * currentColor is the resolved background color. textColor is recomputed from it through
     * theme.resolveTextColor on each color change.
     */
    public int currentColor = ThemeSettings.DEFAULT_COLOR, textColor;
    /**
     * colorKey holds either one of the button tags set in setupColorButtons (WHITE, GREY, PINK,
     * GREEN, BLUE, COLOR_USER, IMAGE) or the theme name loaded in onCreate. imagePath matters only
     * while colorKey is IMAGE; updateBackground sets it to null for any other key.
     */
    public String colorKey = "WHITE", imagePath;
    public String menuTitle;
    /**
     * menuId selects which stored menu is edited and also names the crop output file and the
     * template thumbnail. fromMenuId is read from the launch intent and is -1 when that extra is
     * absent.
     */
    public long menuId = 0L, fromMenuId;
    /**
     * pageCount and itemCountPerPage stay -1 until onCreate loads them. rebuildPages finishes the
     * activity for page counts outside 1 to 5, so a running editor holds a value in that range.
     */
    public int menuType = 1, pageCount = -1, itemCountPerPage = -1;
    /**
     * A maxSpanCount of -1 means the column count is automatic. spanCount is the column count the
     * preview uses right now.
     */
    public int spanCount = -1, maxSpanCount = -1;
    /**
     * Background opacity in percent, 0 to 100, applied to the background view as alpha opacity /
     * 100.
     */
    public int opacity = 100;
    /**
     * The menu scale, between 0.8 and 1.4 when it comes from the size slider.
     */
    public float scale = 1.0F;
    /**
     * Id of the floating button that opened the editor. It is passed to new pages and to the hide
     * and show broadcasts for the overlay menu.
     */
    public int fromFbButtonId = 0;

    // Flags
    public boolean itemNameVisible, itemIconVisible, animationEnabled, showLastViewedPage, hasTitle;
    /**
     * isReservedMenu and isReservedMenuB mark menu ids in 60000-61999 and 63000-64999; onCreate
     * sets them and updateSectionVisibility uses them to hide rows. onPause sets resumedFromPause
     * and onResume clears it.
     */
    public boolean isFolder = false, isTemplate = false, isReservedMenu = false, isReservedMenuB = false, resumedFromPause = false;
    /**
     * True when the editor was started through startFromService. onCreate then hides the overlay
     * menu, and onDestroy may show it again.
     */
    public boolean calledFromService;
    /**
     * Loaded only on Android N and later. It is true only when premium, the AppNotification
     * setting and notification access all hold.
     */
    public boolean notificationDotEnabled;

    // Color Buttons
    public final ArrayList<View> colorButtons = new ArrayList<>();
    public final ArrayList columnOptions = new ArrayList();

    // Handlers
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Launchers
    public ActivityResultLauncher galleryLauncher;
    /**
     * Registered as a field initializer, which runs during construction and so before the activity
     * starts, as registerForActivityResult requires. Results go to EditorCallbacks with selector
     * 0.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ResultContract(2), new EditorCallbacks(this, 0));

    // Tasks (Runnables)
    public final ActionRunnable templateSaver = new ActionRunnable(this, 0);
    /**
     * scheduleSave posts saveTask with a 200 ms delay, and onDestroy runs it once directly.
     * onDestroy runs templateSaver only when a template is being edited.
     */
    public final ActionRunnable saveTask = new ActionRunnable(this, 1);

    // Listeners
    public final MenuEditorClickListener columnClickListener = new MenuEditorClickListener(this, 2);
    /**
     * Each listener carries a selector number that MenuEditorClickListener dispatches on. onCreate
     * attaches each field to the row its name points to: columnClickListener to the column row's
     * click area, positionClickListener to the position row, and so on.
     */
    public final MenuEditorClickListener positionClickListener = new MenuEditorClickListener(this, 3);
    public final MenuEditorClickListener showLastPageListener = new MenuEditorClickListener(this, 4);
    public final MenuEditorClickListener autoCloseListener = new MenuEditorClickListener(this, 5);
    public final MenuEditorClickListener animationListener = new MenuEditorClickListener(this, 6);
    public final MenuEditorClickListener pageIndicatorListener = new MenuEditorClickListener(this, 7);
    public final MenuEditorClickListener keepPlayingListener = new MenuEditorClickListener(this, 8);
    public final MenuEditorClickListener adoptSettingsListener = new MenuEditorClickListener(this, 9);
    public final MenuEditorClickListener iconListener = new MenuEditorClickListener(this, 10);
    public final MenuEditorClickListener notificationDotListener = new MenuEditorClickListener(this, 0);
    public final MenuEditorClickListener nameListener = new MenuEditorClickListener(this, 1);
    /**
     * onCreate attaches sizeChangeListener to sizeSlider and opacityChangeListener to alphaSlider.
     */
    public final MenuSliderListener sizeChangeListener = new MenuSliderListener(this, 0);
    public final MenuSliderListener opacityChangeListener = new MenuSliderListener(this, 1);

    /**
     * Registered in onCreate for the add-item, items-changed and item-updated actions, and
     * unregistered in onDestroy. notifyItemsChanged and notifyItemUpdated send two of the actions
     * it listens to.
     */
    public final BatteryReceiver changeReceiver = new BatteryReceiver(4, this);

    /**
     * Finds an existing menu page or creates a new one.
     */
    public final MenuPageController findOrCreateMenuPage(int pageId, ArrayList<MenuPageController> oldPages) {
        if (oldPages == null) return null;

        // 優先從舊頁面中找回相同的頁面
        for (MenuPageController page : oldPages) {
            if (page.pageNumber == pageId) {
                return page;
            }
        }

        // 若找不到，則建立新的頁面
        MenuPageController page = new MenuPageController(this, menuId,
                pageId, theme,
                true, menuType,
                isFolder, -1, -1,
                false,
                hasTitle, null, null,
                fromFbButtonId);

        // Settings are applied after construction in this order: item count and columns, then
        // scale, then the item-name and item-icon visibility flags, and last the color, key and
        // image.
        page.setItemCount(itemCountPerPage, spanCount);
        page.setScale(scale);
        page.setShowBorder(itemNameVisible);
        page.setShowShadow(itemIconVisible);
        page.applyMenuSetting(currentColor, colorKey, imagePath);

        return page;
    }

    /**
     * Applies a picked wallpaper and the color taken from its palette.
     */
    public static void applyWallpaperPalette(ActivityMenuEditor editor, String path, Palette palette) {
        if (!editor.isFinishing() && !editor.isDestroyed()) {
            editor.colorKey = "IMAGE";
            editor.imagePath = path;
            // Starts from the default so that a palette with no swatches at all still gives a
            // color.
            editor.currentColor = ThemeSettings.DEFAULT_COLOR;
            Palette.Swatch swatch = palette.getDominantSwatch();
            if (swatch != null) {
                editor.currentColor = swatch.getRgb();
            } else {
                Palette.Swatch targetSwatch = palette.getSwatchForTarget(Target.VIBRANT);
                if (targetSwatch != null) {
                    editor.currentColor = targetSwatch.getRgb();
                } else {
                    List swatches = palette.getSwatches();
                    if (!swatches.isEmpty()) {
                        Palette.Swatch firstSwatch = (Palette.Swatch) swatches.get(0);
                        editor.currentColor = firstSwatch.getRgb();
                        // Color.valueOf exists only from API 26, so this debug line is guarded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Logger2.debug("ActivityMenuEditor", "use getSwatches " + Color.valueOf(editor.currentColor));
                        }
                    }
                }
            }
            // Forces alpha to 255 so the background color taken from the image is fully opaque;
            // for example, 0x80336699 becomes 0xFF336699.
            editor.currentColor = ColorMath.setAlphaComponent(editor.currentColor, 255);
            editor.textColor = editor.theme.resolveTextColor(editor.currentColor, editor, editor.colorKey);
            // applyThemeToPages pushes the new color into each page; the loop that follows then
            // re-applies each page's own stored color, type and image.
            editor.applyThemeToPages(editor.currentColor, editor.colorKey, editor.imagePath);
            for (MenuPageController page : editor.menuPages) {
                page.applyMenuSetting(page.color, page.type, page.imageUri);
            }
            // The save is debounced. The UI then refreshes in this order: background, title, then
            // the color-button rings, each reading the fields set above.
            editor.scheduleSave();
            editor.updateBackground();
            editor.updateTitleUi();
            editor.updateColorSelection();
        }
    }

    /**
     * Handles a click on one of the color pattern buttons.
     */
    public static void onColorPatternClick(ActivityMenuEditor editor, View view) {
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            if (tag.equalsIgnoreCase("COLOR_USER")) {
                editor.showColorDialog(0, false, ThemeSettings.DEFAULT_COLOR);
                return;
            }
            if (tag.equalsIgnoreCase("IMAGE")) {
                // The wallpaper picker is used only when an account id is present and the remote
                // flag v1_wallpaper is on (default true); otherwise the system photo picker opens.
                // The wallpaper picker's result arrives in onActivityResult with request code
                // 400000.
                if (!TextUtils.isEmpty(AccountInfo.getAccountId())
                        && RemoteConfig.getInstance().getBoolean("v1_wallpaper", true)) {
                    try {
                        editor.startActivityForResult(new Intent(editor, WallpaperPickerActivity.class), 400000);
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                editor.launchGalleryPicker();
                return;
            }
            if (!tag.equalsIgnoreCase(editor.colorKey)) {
                editor.colorKey = tag;
                // The preset color is resolved from the tag, with currentColor passed in as
                // resolveColor's starting value.
                editor.currentColor = ThemeSettings.resolveColor(editor.currentColor, editor, tag);
                editor.textColor = editor.theme.resolveTextColor(editor.currentColor, editor, editor.colorKey);
                editor.applyThemeToPages(editor.currentColor, editor.colorKey, editor.imagePath);
                for (MenuPageController page : editor.menuPages) {
                    page.applyMenuSetting(page.color, page.type, page.imageUri);
                    // The theme's custom text color flag and value are copied into each page's own
                    // settings store, so every page keeps the same text coloring.
                    int customTextColor = editor.theme.getCustomTextColor();
                    boolean customEnabled = editor.theme.isCustomTextColorEnabled();
                    page.menuSet.prefs.putBoolean("ThemeCustomTextColorEnabled", customEnabled);
                    page.menuSet.prefs.putInt(customTextColor, "ThemeCustomTextColor");
                }
                editor.scheduleSave();
                editor.updateBackground();
                editor.updateTitleUi();
                editor.updateColorSelection();
            }
        }
    }

    /**
     * 服務啟動入口 (Static Method)
     */
    public static void startFromService(int fromX, int fromY, int fromType, int fromMenuPageIndex, int fromMenuPageItemIndex, int fromFbButtonId, long currentMenuId, long fromMenuId, Context context, String title, boolean isFolder) {
        if (context == null) return;
        Intent it = new Intent(context, ActivityMenuEditor.class);
        // onCreate reads these keys. isCalledFromService makes it hide the overlay menu, and
        // onDestroy may show it again.
        it.putExtra("isCalledFromService", true);
        it.putExtra("id", currentMenuId);
        it.putExtra("title", title);
        it.putExtra("folder", isFolder);
        it.putExtra("fromX", fromX);
        it.putExtra("fromY", fromY);
        it.putExtra("fromType", fromType);
        it.putExtra("fromMenuId", fromMenuId);
        it.putExtra("fromMenuPageIndex", fromMenuPageIndex);
        it.putExtra("fromMenuPageItemIndex", fromMenuPageItemIndex);
        it.putExtra("fromFbButtonId", fromFbButtonId);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (context instanceof Service) {
            ButtonMasterUtils.launchActivityViaPendingIntent(context, it, 1000, null, true);
        } else {
            context.startActivity(it);
        }
    }

    /**
     * Sent through the application context, so it works even after this activity is gone. This
     * editor's own changeReceiver is registered for the same action.
     */
    public static void notifyItemsChanged() {
        Intent intent = new Intent("com.obvania.buttonmasterpaid.action.BUTTON_ITEMS_CHANGED");
        BroadcastSender.of(ButtonMasterUtils.appContext).send(intent);
    }

    /**
     * Packs the changed item with its menu id, page index and position so that receivers can
     * update that one slot.
     */
    public static void notifyItemUpdated(ButtonItem item, long menuId, int pageIndex, int position, int fromFbButtonId) {
        Intent intent = new Intent("com.obvania.buttonmasterpaid.action.BUTTON_ITEM_UPDATED");
        intent.putExtra("buttonItem", item);
        intent.putExtra("fromMenuId", menuId);
        intent.putExtra("fromMenuPageIndex", pageIndex);
        intent.putExtra("fromMenuPageItemIndex", position);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        BroadcastSender.of(ButtonMasterUtils.appContext).send(intent);
    }

    /**
     * Maps a size slider index from 0 to 120 linearly onto a scale from 0.8 to 1.4: 0 gives 0.8,
     * 60 gives 1.1 and 120 gives 1.4. The slope 0.6 is written as the float 0.59999996, the same
     * constant scaleToIndex uses.
     */
    public static float indexToScale(int value) {
        return value * 0.59999996F / 120.0F + 0.8F;
    }

    /**
     * Sets the alpha of every delete and edit action view inside the given view tree.
     */
    public static void setActionAlpha(View view, float alpha) {
        if (view != null) {
            if (view.getId() == R.id.delete || view.getId() == R.id.edit) {
                view.setAlpha(alpha);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    setActionAlpha(group.getChildAt(i), alpha);
                }
            }
        }
    }

    /**
     * Inverse of indexToScale, truncated toward zero and clamped to 0 to 120. A scale of 0.5 gives
     * -60, clamped to 0; 2.0 gives 240, clamped to 120. Because of float rounding and truncation,
     * a round trip can land one below the starting index.
     */
    public static int scaleToIndex(float scale) {
        int index = (int) ((scale - 0.8F) / 0.59999996F * 120.0F);
        if (index < 0) return 0;
        if (index > 120) return 120;
        return index;
    }

    /**
     * For templates, the thumbnail is drawn before super.finish() while the menu views still have
     * their laid-out size. saveTemplateThumbnail skips views whose width or height is zero.
     */
    @Override
    public final void finish() {
        // Save thumbnail on exit if it's a template
        if (isTemplate) {
            saveTemplateThumbnail(menuId);
        }
        super.finish();
    }

    /**
     * Recomputes every settings row from the four section-open flags plus the kind of menu. It
     * must run again after a section toggles or after pageCount, isFolder or the reserved flags
     * change. Rows inside a closed section are GONE. Some rows are also hidden for folders,
     * reserved menus, templates, single-page menus or older Android versions.
     */
    public final void updateSectionVisibility() {
        binding.colorThemeGroup.setVisibility(sectionAppearanceOpen ? View.VISIBLE : View.GONE);
        binding.textIconColorationGroup.setVisibility(sectionAppearanceOpen ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.sizeScaleGroup.container).setVisibility(sectionAppearanceOpen ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.backgroundOpacityGroup.container).setVisibility(sectionAppearanceOpen ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.displayItemIconGroup.container).setVisibility(sectionAppearanceOpen ? View.VISIBLE : View.GONE);
        ((RelativeLayout) binding.displayItemNameGroup.container).setVisibility(sectionAppearanceOpen ? View.VISIBLE : View.GONE);
        // The template actions card is hidden while a template is being edited.
        binding.templateActionsCard.setVisibility(sectionAppearanceOpen && !isTemplate ? View.VISIBLE : View.GONE);

        // The column row depends only on the layout section being open.
        binding.spanCountGroup.root.setVisibility(sectionLayoutOpen ? View.VISIBLE : View.GONE);

        // The page indicator row needs more than one page, because a single page has no pager.
        boolean showSpan = sectionLayoutOpen && pageCount > 1;
        ((RelativeLayout) binding.displayPageIndicatorGroup.container).setVisibility(showSpan ? View.VISIBLE : View.GONE);

        // The position row is hidden for menus in the 60000-61999 id range.
        boolean showPos = sectionLayoutOpen && !isReservedMenu;
        binding.displayPositionGroup.root.setVisibility(showPos ? View.VISIBLE : View.GONE);

        // The show-last-page row needs several pages and is hidden for both reserved id ranges.
        boolean showPageShow = sectionLayoutOpen && pageCount > 1 && !isReservedMenu && !isReservedMenuB;
        ((RelativeLayout) binding.displayShowLastPageGroup.container).setVisibility(showPageShow ? View.VISIBLE : View.GONE);

        ((RelativeLayout) binding.autoCloseGroup.container).setVisibility(sectionBehaviorOpen ? View.VISIBLE : View.GONE);
        // The auto close row shows whenever the behavior section is open. The animation row and
        // the adopt-settings row also need a menu that is neither a folder nor in the 60000-61999
        // range.
        boolean showAutoClose = sectionBehaviorOpen && !isFolder && !isReservedMenu;
        ((RelativeLayout) binding.displayAnimation.root).setVisibility(showAutoClose ? View.VISIBLE : View.GONE);
        boolean showAnimation = sectionBehaviorOpen && !isFolder && !isReservedMenu;
        ((RelativeLayout) binding.adoptSameSettingsGroup.container).setVisibility(showAnimation ? View.VISIBLE : View.GONE);

        ((LinearLayout) binding.sectionAdvancedHeader.first).setVisibility(!isFolder ? View.VISIBLE : View.GONE);
        // Folders hide the whole advanced section, header included, whatever its open flag says.
        binding.sectionAdvancedContent.setVisibility(!isFolder && sectionAdvancedOpen ? View.VISIBLE : View.GONE);

        // The notification dot row needs Android N (API 24) or later, the same check onCreate uses
        // when loading notificationDotEnabled.
        boolean showNotif = sectionAdvancedOpen && !isFolder && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        ((RelativeLayout) binding.showNotificationGroup.container).setVisibility(showNotif ? View.VISIBLE : View.GONE);
        boolean showKeepPlaying = sectionAdvancedOpen && !isFolder && !isReservedMenu;
        ((RelativeLayout) binding.keepPlayingVideoGroup.container).setVisibility(showKeepPlaying ? View.VISIBLE : View.GONE);
        boolean showHideSettings = sectionAdvancedOpen && !isFolder;
        ((RelativeLayout) binding.hideSettingsIconGroup.container).setVisibility(showHideSettings ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up a page by its pageNumber rather than by list position, because menuPages is stored
     * in pager order. Returns null when no page has that number, for example after the page count
     * has dropped.
     */
    public final MenuPageController findMenuPage(int pageId) {
        for (MenuPageController p : menuPages) {
            if (p.pageNumber == pageId) {
                return p;
            }
        }
        return null;
    }

    /**
     * Sends an image to uCrop, which writes the result to this menu's background file; the result
     * returns to onActivityResult with UCrop.REQUEST_CROP. The source is first copied into the app
     * cache, and the original uri is used when that copy returns null.
     */
    public final void startCrop(Uri uri) {
        Uri src = ButtonMasterUtils.copyUriToCacheIcon(this, uri);
        if (src == null) src = uri;

        Point screenSize = DisplayUtils.getScreenSize(this, false, true, -1);
        // The output is capped at half the shorter screen side. On a 1080 x 2400 screen that is
        // 540, which is used both as the max bitmap size and as the max result width and height.
        int maxWidth = Math.min(screenSize.x, screenSize.y) / 2;

        UCrop.Options options = new UCrop.Options();
        options.setMaxBitmapSize(maxWidth);
        options.setFreeStyleCropEnabled(true);

        ViewGroup.LayoutParams lp = menuPageContainer.getLayoutParams();
        // When the preview container has a real size, a sixth ratio matching the container is
        // offered and preselected (index 5). Otherwise only five ratios exist and 1:1 (index 0) is
        // preselected. The 0, 0 ratio carries the original label.
        if (lp.width > 0 && lp.height > 0) {
            options.setAspectRatioOptions(5,
                    new AspectRatio(null, 1.0f, 1.0f),
                    new AspectRatio(null, 3.0f, 4.0f),
                    new AspectRatio(null, 3.0f, 2.0f),
                    new AspectRatio(null, 16.0f, 9.0f),
                    new AspectRatio(getString(R.string.ucrop_label_original).toUpperCase(), 0, 0),
                    new AspectRatio(getString(R.string.ucrop_label_display_ratio).toUpperCase(), lp.width, lp.height)
            );
        } else {
            options.setAspectRatioOptions(0,
                    new AspectRatio(null, 1.0f, 1.0f),
                    new AspectRatio(null, 3.0f, 4.0f),
                    new AspectRatio(null, 3.0f, 2.0f),
                    new AspectRatio(null, 16.0f, 9.0f),
                    new AspectRatio(getString(R.string.ucrop_label_original).toUpperCase(), 0, 0)
            );
        }

        // The crop screen's colors follow the current theme attributes, with red as the fallback
        // for a missing attribute.
        int primary = ThemeColors.getAttrColor(this, R.attr.colorPrimary, Color.RED);
        int surface = ThemeColors.getAttrColor(this, R.attr.colorSurface, Color.RED);
        int onSurface = ThemeColors.getAttrColor(this, R.attr.colorOnSurface, Color.RED);
        options.setToolbarColor(surface);
        options.setToolbarWidgetColor(onSurface);
        options.setActiveWidgetColor(primary);
        options.setLogoColor(onSurface);
        // Saves as JPEG at quality 50. The output path depends only on menuId, so each new crop
        // overwrites the previous background file.
        options.setCompressionQuality(50);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropFrame(true);

        Intent uCropIntent = UCrop.of(src, Uri.fromFile(new File(ButtonMasterUtils.getMenuBackgroundPath(this, menuId))))
                .withOptions(options)
                .withMaxResultSize(maxWidth, maxWidth)
                .getIntent(this);
        // setClass pins the intent to UCropActivity.
        uCropIntent.setClass(this, UCropActivity.class);
        startActivityForResult(uCropIntent, UCrop.REQUEST_CROP);
    }

    /**
     * Tags and wires the seven color buttons only on the first call, while colorButtons is empty,
     * so later calls just refresh the selection rings. Each tag is the value that becomes colorKey
     * when its button is chosen. All the buttons share a listener with selector 18.
     */
    public final void setupColorButtons() {
        if (colorButtons.isEmpty()) {
            // Custom Color
            binding.colorCustomFocus.setTag("COLOR_USER");
            binding.colorCustomFocus.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.colorCustomFocus);
            // The custom and image buttons tint their icons with the theme primary color. Once a
            // user color is selected, updateColorSelection tints the custom icon with that color
            // instead.
            binding.colorCustomIcon.setColorFilter(ThemeColors.getAttrColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);

            // Image
            binding.imageCustomFocus.setTag("IMAGE");
            binding.imageCustomFocus.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.imageCustomFocus);
            binding.imageCustomIcon.setColorFilter(ThemeColors.getAttrColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);

            // Presets
            binding.colorDefault.setTag("WHITE");
            binding.colorDefault.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.colorDefault);
            binding.colorTheme2.setTag("GREY");
            binding.colorTheme2.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.colorTheme2);
            binding.colorTheme3.setTag("PINK");
            binding.colorTheme3.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.colorTheme3);
            binding.colorTheme4.setTag("GREEN");
            binding.colorTheme4.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.colorTheme4);
            binding.colorTheme5.setTag("BLUE");
            binding.colorTheme5.setOnClickListener(new MenuEditorActionListener(this, 18));
            colorButtons.add(binding.colorTheme5);
        }
        updateColorSelection();
    }

    /**
     * Labels for the column chooser: index 0 is automatic and index i means i columns. onCreate
     * fills it up to the largest count that fits at the current scale.
     */
    public final ArrayList<String> columnLabels = new ArrayList<>();

    /**
     * Tears down the preview and rebuilds it for newPageCount pages, reusing page controllers by
     * page number. A single page is added straight to the container; two to five pages go into a
     * new MenuPager, and any other count finishes the activity. Pages whose numbers no longer
     * exist are released, and their stored items are overwritten with empty items. Layout,
     * indicator and home button are refreshed at the end.
     */
    public final void rebuildPages(int newPageCount, boolean animate) {
        // Takes a snapshot of the current pages before the list is cleared, so that
        // findOrCreateMenuPage can hand back controllers that still hold their items.
        ArrayList<MenuPageController> oldPages = (ArrayList<MenuPageController>) menuPages.clone();

        // The old pager is detached and emptied first, so that page roots can be re-parented
        // without still having a parent.
        if (menuPager != null) {
            menuPageContainer.removeView(menuPager);
            menuPager.removeAllViews();
            menuPager.setAdapter(null);
            menuPager = null;
        }

        for (MenuPageController p : menuPages) {
            menuPageContainer.removeView(p.root);
        }
        menuPages.clear();

        // Single page: no pager, the home button is hidden, and page 1 is stored as the last
        // viewed page.
        if (newPageCount == 1) {
            MenuPageController page = findOrCreateMenuPage(1, oldPages);
            menuPages.add(page);
            menuPageContainer.addView(page.root);
            binding.homeButton.setVisibility(View.GONE);
            menuSettings.settings.putInt(1, "LastViewedPageIndex");
        } else {
            if (newPageCount == 2) {
                menuPages.add(findOrCreateMenuPage(1, oldPages));
                menuPages.add(findOrCreateMenuPage(2, oldPages));
            } else if (newPageCount == 3) {
                // The order puts page 1 near the middle, with higher numbers on alternating sides:
                // 3 pages give 3, 1, 2; 4 pages give 3, 1, 2, 4; 5 pages give 5, 3, 1, 2, 4.
                menuPages.add(findOrCreateMenuPage(3, oldPages));
                menuPages.add(findOrCreateMenuPage(1, oldPages));
                menuPages.add(findOrCreateMenuPage(2, oldPages));
            } else if (newPageCount == 4) {
                menuPages.add(findOrCreateMenuPage(3, oldPages));
                menuPages.add(findOrCreateMenuPage(1, oldPages));
                menuPages.add(findOrCreateMenuPage(2, oldPages));
                menuPages.add(findOrCreateMenuPage(4, oldPages));
            } else if (newPageCount == 5) {
                menuPages.add(findOrCreateMenuPage(5, oldPages));
                menuPages.add(findOrCreateMenuPage(3, oldPages));
                menuPages.add(findOrCreateMenuPage(1, oldPages));
                menuPages.add(findOrCreateMenuPage(2, oldPages));
                menuPages.add(findOrCreateMenuPage(4, oldPages));
            } else {
                finish();
                return;
            }

            if (menuPager == null) {
                menuPager = new MenuPager(this);
                menuPager.setOnPageChangeListener(new MenuPageChangeListener(1, this));
                menuPageContainer.addView(menuPager);
            }

            PageAdapter adapter = new PageAdapter(menuPages);
            menuPager.setAdapter(adapter);

            int index = -1;
            // HomePageIndex holds a page number, not a list position, and is mapped to its
            // position in the rotated order. A value of 0 or one above the page count is ignored.
            int home = menuSettings.settings.prefs.getInt("HomePageIndex", 0);
            if (home > 0 && home <= menuPages.size()) {
                for (int i = 0; i <= menuPages.size() - 1; i++) {
                    if (menuPages.get(i).pageNumber == home) {
                        index = i;
                        break;
                    }
                }
            }
            // Without a usable stored home, the position of page 1 is used: 0 for two pages, 1 for
            // three or four, and 2 for five.
            if (index < 0) {
                if (newPageCount == 2) index = 0;
                else if (newPageCount == 3 || newPageCount == 4) index = 1;
                else if (newPageCount == 5) index = 2;
            }

            menuPager.setHomeItem(index);
            menuPager.setCurrentItem(index, false);
            // Stores the page number at the pager's current position as the last viewed page.
            menuSettings.settings.putInt(menuPages.get(menuPager.getCurrentItem()).pageNumber, "LastViewedPageIndex");
            binding.homeButton.setVisibility(View.VISIBLE);
            binding.homeButton.setOnClickListener(new MenuEditorActionListener(this, 16));
        }

        // Clears pages that were dropped. With 4 old pages and 3 new ones, i runs from 4 to 4, so
        // page 4 is released, its items are replaced by empty items at the same positions, and the
        // page is saved.
        if (oldPages.size() > menuPages.size()) {
            for (int i = menuPages.size() + 1; i < oldPages.size() + 1; i++) {
                for (MenuPageController page : oldPages) {
                    if (page.pageNumber == i) {
                        page.release();

                        ButtonMenuController controller = page.menuItems;
                        ArrayList<ButtonItem> itemList = ((MenuList) controller.menuModel).getItems();
                        for (int x = 0; x < itemList.size(); x++) {
                            // Each empty item keeps its slot index x, so the saved list keeps its
                            // length.
                            ButtonItem item = ButtonItem.createEmptyItem(16, x);
                            item.setPosition(x);
                            itemList.set(x, item);
                        }
                        controller.save(false);
                    }
                }
            }
        }
        oldPages.clear();

        // Runs in this order because the indicator and home button read the pager just built, and
        // because the layout sets the container size that updateTitleUi later reads.
        applyPageCountLayout(animate);
        updatePageIndicator();
        updateHomeButton();
    }

    /**
     * Styles the pager's dot indicator, or removes it, depending on the PageIndicator setting
     * (default on). Does nothing for a single-page menu, which has no pager. The current-page dot
     * uses the theme highlight color at alpha 180; the other dots use the text color at alpha 100.
     */
    public final void updatePageIndicator() {
        if (menuPager == null) return;
        if (menuSettings.settings.prefs.getBoolean("PageIndicator", true)) {
            // Dots are 11.42 dp, used for the focus, normal and both home dot states.
            int s = (int) DisplayUtils.dpToPx(this, 11.42f);
            menuPager.ensureIndicator();
            ViewPagerIndicator indicator = menuPager.getIndicator();
            indicator.orientation = 1;
            indicator.focusColor = ColorMath.setAlphaComponent(ThemeSettings.resolveHighlightColor(theme.primaryColor, theme.appContext, theme.themeName), 180);
            indicator.normalColor = ColorMath.setAlphaComponent(theme.getTextColor(), 100);
            indicator.setFocusDrawable(s, s);
            indicator.setNormalDrawable(s, s);
            indicator.setHomeFocusDrawable(s, s);
            indicator.setHomeNormalDrawable(s, s);
            // Spacing and margin scale with screen density, at 3 and 5 units; the indicator also
            // takes the menu scale.
            indicator.spacing = (int) (ButtonMasterUtils.getScreenDensity() * 3.0F);
            indicator.gravity = 81;
            indicator.margin = (int) (ButtonMasterUtils.getScreenDensity() * 5.0F);
            indicator.scale = scale;
            indicator.radius = 100;
            // When a build listener is attached, the indicator is removed from its pager and added
            // back with -1 by -1 layout params, which ViewGroup.LayoutParams reads as
            // MATCH_PARENT.
            IndicatorBuildListener indicatorBuildListener = indicator.indicatorBuildListener;
            if (indicatorBuildListener != null) {
                PagerIndicatorBridge pagerIndicatorBridge = (PagerIndicatorBridge) indicatorBuildListener;
                MenuPager bridgePager = (MenuPager) pagerIndicatorBridge.pager;
                bridgePager.removeView(bridgePager.indicator);
                bridgePager.addView(bridgePager.indicator, new ViewGroup.LayoutParams(-1, -1));
            }
        } else {
            // When the indicator is turned off, it is removed from the pager and the pager's
            // reference to it is cleared.
            ViewPagerIndicator indicator = menuPager.indicator;
            if (indicator != null) {
                menuPager.removeView(indicator);
                menuPager.indicator = null;
            }
        }
    }

    /**
     * Redraws the preview background and the text coloration controls from the current fields. In
     * IMAGE mode the wallpaper file is loaded with Glide, with the solid-color drawable as the
     * error fallback; any other key shows the solid color and sets imagePath to null. Opacity is
     * applied as view alpha, so 60 becomes 0.6.
     */
    public final void updateBackground() {
        if (backgroundImageView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(currentColor);
            // The crop always writes to the same path for a menu. Skipping Glide's memory cache
            // keeps a fresh crop from being served as the earlier bitmap.
            if (colorKey.equalsIgnoreCase("IMAGE")) {
                // An IMAGE key with an empty path leaves the current image in place; only the
                // alpha and the controls below are updated.
                if (!TextUtils.isEmpty(imagePath)) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(new File(imagePath)).diskCacheStrategy(DiskCacheStrategy.DATA)).skipMemoryCache(true))
                            .error(drawable)).into(backgroundImageView);
                }
            } else {
                imagePath = null;
                backgroundImageView.setImageDrawable(drawable);
            }
            backgroundImageView.setAlpha(opacity / 100f);
        }

        updatePageIndicator();

        // The panel always shows the stored custom text color, even while automatic coloring is on
        // and the panel is disabled.
        binding.colorationColorPanel.setColor(theme.getCustomTextColor());

        if (theme.isCustomTextColorEnabled()) {
            binding.textIconColorationTitle.setText(getString(R.string.lec_icon_and_text_coloring));
            binding.colorationColorPanel.setEnabled(true);
            binding.colorationCheckbox.setChecked(true);
        } else {
            // In automatic mode the title becomes the coloring label followed by the automatic
            // label in parentheses, built with the %1$s (%2$s) pattern.
            String format = "%1$s (%2$s)";
            String first = getString(R.string.lec_icon_and_text_coloring);
            String second = getString(R.string.lec_automatic_column);
            binding.textIconColorationTitle.setText(ButtonMasterUtils.formatLocalized(this, format, first, second));

            binding.colorationColorPanel.setEnabled(false);
            binding.colorationCheckbox.setChecked(false);
        }
    }

    /**
     * Registers the photo picker result handler (EditorCallbacks selector 5). onCreate calls it
     * before the activity starts, as registerForActivityResult requires, and launchGalleryPicker
     * depends on it having run.
     */
    public final void registerGalleryLauncher() {
        galleryLauncher = registerForActivityResult(new ResultContract(0), new EditorCallbacks(this, 5));
    }

    /**
     * Sets a collapsible section's title, arrow icon and content visibility from expandedState. It
     * then gives both callbacks, the content view and the arrow to a SectionToggleListener on the
     * header, which handles later clicks.
     */
    public final void bindSection(View header, TextView title, MaterialButton arrow, int titleRes, View contentView, EditorCallbacks toggleAction, EditorCallbacks expandedState) {
        title.setText(titleRes);
        arrow.setIconResource(expandedState.isFlagEnabled()
                ? R.drawable.ic_arrow_drop_up_24
                : R.drawable.ic_arrow_drop_down_24);
        contentView.setVisibility(expandedState.isFlagEnabled() ? View.VISIBLE : View.GONE);
        header.setOnClickListener(new SectionToggleListener(this, toggleAction, expandedState, contentView, arrow));
    }

    /**
     * Opens the color picker with Material presets and a custom tab. The id comes back in
     * onColorSelected, where 0 means background color and 1 means custom text color.
     * commitAllowingStateLoss lets the dialog open even after instance state has been saved, where
     * a plain commit would throw.
     */
    public final void showColorDialog(int id, boolean requiresAlpha, int initialColor) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(ColorPickerDialog.TYPE_PRESETS);
        builder.setDialogId(id);
        builder.setSelectedButtonText(android.R.string.ok);
        builder.setColorShape(1);
        builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        builder.setAllowPresets(true);
        builder.setShowAlphaSlider(requiresAlpha);
        builder.setAllowCustom(true);
        builder.setPresetsButtonText(R.string.lec_color_palette);
        builder.setCustomButtonText(R.string.lec_custom_colors);
        builder.setShowColorShades(true);
        builder.setColor(initialColor);

        ColorPickerDialog dialog = builder.create();

        getSupportFragmentManager().beginTransaction()
                .add(dialog, "ColorPickerDialog " + id)
                .commitAllowingStateLoss();
    }

    /**
     * Asks the system photo picker for one image through galleryLauncher. The second setMediaType
     * call replaces the first, so the request is for images only. Any exception, including having
     * no picker app, is logged and shown as a toast.
     */
    public final void launchGalleryPicker() {
        ActivityResultContracts.PickVisualMedia.DefaultTab tab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
        ActivityResultContracts.PickVisualMedia.VisualMediaType initialType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        try {
            ActivityResultLauncher launcher = galleryLauncher;
            ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
            request.setMediaType(initialType);
            request.setMediaType(mediaType);
            request.setDefaultTab(tab);
            launcher.launch(request.build());
        } catch (Exception ex) {
            Logger2.error("ActivityMenuEditor", "launchGalleryPicker error: " + ex.getMessage());
            ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_no_gallery_app_found));
        }
    }

    /**
     * Pushes the background color, key and image into every page, and copies the theme's custom
     * text color flag and value into each page's settings. It then refreshes each page's adapter
     * so the items redraw.
     */
    public final void applyThemeToPages(int color, String colorKey, String imagePath) {
        int textColor = theme.getCustomTextColor();
        boolean customEnabled = theme.isCustomTextColorEnabled();

        for (MenuPageController page : menuPages) {
            page.applyMenuSetting(color, colorKey, imagePath);
            page.menuSet.prefs.putBoolean("ThemeCustomTextColorEnabled", customEnabled);
            page.menuSet.prefs.putInt(textColor, "ThemeCustomTextColor");
            page.refreshAdapter();
        }
    }

    /**
     * Recomputes the preview's columns after the item count changes. With automatic columns
     * (maxSpanCount -1), the stored per-page setting decides. With a fixed maximum, the item count
     * is used when the maximum exceeds the current columns and the items exceed the maximum;
     * otherwise the current columns stay. The result is capped by what fits at this scale and by
     * the item count, so 3 items with 5 fitting columns give 3 columns.
     */
    public final void updateSpanCount(int previousItemCount, int newItemCount) {
        int currentSpan = spanCount;
        int newSpanCount = MenuLayoutSettings.computeColumnCount(scale, -1, resources, itemNameVisible, itemIconVisible);
        int targetColumns;

        int maxSpanCount = this.maxSpanCount;
        if (maxSpanCount == -1) {
            targetColumns = menuSettings.getSpanCountForPage(resources, itemCountPerPage, itemNameVisible, itemIconVisible, scale, -1);
        } else {
            if (maxSpanCount > currentSpan && Integer.compare(itemCountPerPage, maxSpanCount) == 1) {
                targetColumns = itemCountPerPage;
            } else {
                targetColumns = currentSpan;
            }
        }

        if (targetColumns > newSpanCount) {
            targetColumns = newSpanCount;
        }

        if (targetColumns > itemCountPerPage) {
            targetColumns = itemCountPerPage;
        }

        // widthChanged records whether the column count differs from before; every page gets the
        // new item count either way.
        boolean widthChanged = targetColumns != currentSpan;

        for (MenuPageController page : menuPages) {
            if (widthChanged) {
                page.setColumnCount(spanCount);
            }
            page.setItemCount(newItemCount, targetColumns);
        }

        // Skips the relayout when the columns are unchanged and the items still compare to the
        // columns as before. Going from 6 to 7 items over 3 columns stays greater, so nothing
        // moves. Going from 3 to 4 items over 3 columns turns equal into greater, so the layout is
        // redone.
        if (!widthChanged && Integer.compare(newItemCount, targetColumns) == Integer.compare(previousItemCount, currentSpan)) {
            return;
        }
        // Only at this point is spanCount updated; the container is then resized with scroll
        // compensation.
        spanCount = targetColumns;
        applyPageCountLayout(true);
    }

    /**
     * Renames the template whose id is menuId in the stored template list. Empty names and the
     * current title are ignored. Otherwise menuTitle is updated first, even if no stored template
     * matches. A match is replaced by a new MenuTemplate that keeps its id, create time and folder
     * flag, and the whole list is written back as JSON.
     */
    public final void renameTemplate(String newName) {
        if (TextUtils.isEmpty(newName) || newName.equals(menuTitle)) return;

        this.menuTitle = newName;
        long targetId = this.menuId;
        Collection rawList = (Collection) MenuTemplateStore.load();
        ArrayList<MenuTemplate> templates = new ArrayList<>(rawList);

        int targetIndex = -1;
        for (int i = 0, size = templates.size(); i < size; i++) {
            if (templates.get(i).id == targetId) {
                targetIndex = i;
                break;
            }
        }

        if (targetIndex != -1) {
            MenuTemplate old = templates.get(targetIndex);
            MenuTemplate newTemplate = new MenuTemplate(old.id, newName, old.createTime, old.isFolder);
            templates.set(targetIndex, newTemplate);

            String jsonString = MenuTemplateStore.serializer.toJson(templates);
            SharedPreferences sp = ButtonMasterUtils.appContext
                    .getSharedPreferences("MenuTemplates", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("TemplateList", jsonString);
            // apply() writes to disk in the background, while the in-memory preferences show the
            // new list at once.
            edit.apply();
        }
    }

    /**
     * Draws the menu preview into a bitmap at most 400 px wide and writes it on a background
     * thread to files/templates/thumb_<id>.png. Returns without doing anything when the binding is
     * missing or the view has no size yet. Exceptions are printed and do not reach the caller.
     */
    public final void saveTemplateThumbnail(long templateId) {
        if (binding == null) return;
        View rootView = binding.menuMainGroup;

        try {
            int w = rootView.getWidth();
            int h = binding.menuMainGroup.getHeight();
            if (w <= 0 || h <= 0) return;
            // 計算縮放比例，限制寬度約 400px
            float scale = 400f / w;
            if (scale > 1.0f) scale = 1.0f;
            int newWidth = Math.max(1, (int) (w * scale));
            int newHeight = Math.max(1, (int) (h * scale));

            Bitmap bitmap;
            try {
                // Delete and edit controls are made transparent only for the draw; the finally
                // block restores them even if drawing throws.
                setActionAlpha(binding.menuMainGroup, 0.0f);
                bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.scale(scale, scale);
                rootView.draw(canvas);
            } finally {
                setActionAlpha(binding.menuMainGroup, 1.0f);
            }

            File dir = new File(getFilesDir(), "templates");
            File file = new File(dir, "thumb_" + templateId + ".png");

            File parentFile = file.getParentFile();
            // Creates the templates directory on first use.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            // The PNG write runs on a separate thread, and the bitmap is handed to that task.
            Thread workerThread = new Thread(new TaskRunnable(file, 6, bitmap));

            workerThread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces saving: each call cancels any pending save and posts a new one 200 ms later. A
     * slider drag that makes many changes therefore ends in one save, 200 ms after the last
     * change.
     */
    public final void scheduleSave() {
        mainHandler.removeCallbacks(saveTask);
        mainHandler.postDelayed(saveTask, 200L);
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        if (destroyed) return;
        if (dialogId == 0) {
            colorKey = "COLOR_USER";
            currentColor = color;
            // The text color is resolved for the new background under the COLOR_USER key.
            textColor = theme.resolveTextColor(color, this, "COLOR_USER");
            applyThemeToPages(currentColor, colorKey, imagePath);
            for (MenuPageController page : menuPages) {
                page.applyMenuSetting(page.color, page.type, page.imageUri);
                int customTextColor = theme.getCustomTextColor();
                boolean customEnabled = theme.isCustomTextColorEnabled();
                page.menuSet.prefs.putBoolean("ThemeCustomTextColorEnabled", customEnabled);
                page.menuSet.prefs.putInt(customTextColor, "ThemeCustomTextColor");
            }
            scheduleSave();
            updateBackground();
            updateTitleUi();
            updateColorSelection();
        } else if (1 == dialogId) {
            // Stored in the theme before applyThemeToPages runs, since that call copies the
            // theme's values into every page.
            theme.prefs.putBoolean("ThemeCustomTextColorEnabled", true);
            theme.prefs.putInt(color, "ThemeCustomTextColor");
            applyThemeToPages(currentColor, colorKey, imagePath);
            for (MenuPageController page : menuPages) {
                page.applyMenuSetting(page.color, page.type, page.imageUri);
                page.menuSet.prefs.putBoolean("ThemeCustomTextColorEnabled", true);
                page.menuSet.prefs.putInt(color, "ThemeCustomTextColor");
            }
            scheduleSave();
            updateBackground();
            updateTitleUi();
            updateColorSelection();
        }
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * Opens the countdown dialog with the stored idle time converted from milliseconds to seconds:
     * the 2000 ms default shows as 2.0 on a range of 1 to 10. The result goes to EditorCallbacks
     * selector 7.
     */
    public final void showAutoCloseSettings(boolean enabled) {
        CountdownSettingsDialog.showSettings(getSupportFragmentManager(),
                getString(R.string.lec_menu_auto_close), enabled,
                menuSettings.settings.prefs.getLong("AutoCloseIdleTime", 2000L) / 1000.0F,
                1.0F, 10.0F, false, -1,
                new EditorCallbacks(this, 7));
    }

    /**
     * Syncs the switch with AutoCloseIdle. The timing button appears, and gets its click handler,
     * only while auto close is enabled.
     */
    public final void updateAutoCloseUi() {
        boolean enabled = menuSettings.settings.prefs.getBoolean("AutoCloseIdle", false);
        if (enabled) {
            ((MySwitchButton) binding.autoCloseGroup.control).setChecked(true);
            ((MaterialButton) binding.autoCloseGroup.actionButton).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.autoCloseGroup.actionButton).setOnClickListener(new MenuEditorActionListener(this, 17));
        } else {
            ((MySwitchButton) binding.autoCloseGroup.control).setChecked(false);
            ((MaterialButton) binding.autoCloseGroup.actionButton).setVisibility(View.GONE);
        }
    }

    /**
     * The undo button shows only when opacity differs from 100. INVISIBLE rather than GONE keeps
     * its space, so the row does not shift.
     */
    public final void updateOpacityUi() {
        if (opacity == 100) {
            ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setVisibility(View.INVISIBLE);
            ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setOnClickListener(null);
        } else {
            ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.backgroundOpacityGroup.undoButton).setOnClickListener(new MenuEditorActionListener(this, 19));
        }
    }

    /**
     * Draws a focus ring around the button whose tag matches colorKey and a plain border around
     * the rest. When the custom button is selected, its icon takes the chosen color. Preset
     * buttons are filled with their resolved preset color.
     */
    public final void updateColorSelection() {
        int focusColor = ThemeColors.getAttrColor(this, R.attr.colorError, Color.BLUE);
        int normalColor = getColor(R.color.quick_menu_color_pattern_border_normal);

        for (View button : colorButtons) {
            Object tagObject = button.getTag();
            if (tagObject instanceof String) {
                String tag = (String) tagObject;
                if (tag.equalsIgnoreCase("COLOR_USER")) {
                    if (tag.equalsIgnoreCase(colorKey)) {
                        binding.colorCustomFocus.setImageDrawable(createColorPatternDrawable(0, true, focusColor));
                        binding.colorCustomIcon.setColorFilter(currentColor, PorterDuff.Mode.SRC_IN);
                    } else {
                        binding.colorCustomFocus.setImageDrawable(createColorPatternDrawable(0, false, getColor(R.color.quick_menu_color_pattern_border_normal)));
                        binding.colorCustomIcon.setColorFilter(ThemeColors.getAttrColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);
                    }
                } else if (tag.equalsIgnoreCase("IMAGE")) {
                    if (tag.equalsIgnoreCase(colorKey)) {
                        binding.imageCustomFocus.setImageDrawable(createColorPatternDrawable(0, true, focusColor));
                    } else {
                        binding.imageCustomFocus.setImageDrawable(createColorPatternDrawable(0, false, getColor(R.color.quick_menu_color_pattern_border_normal)));
                    }
                } else {
                    // The preset fill comes from resolveColor with white as the base value.
                    if (tag.equalsIgnoreCase(colorKey)) {
                        ((ImageView) button).setImageDrawable(createColorPatternDrawable(ThemeSettings.resolveColor(Color.WHITE, this, tag), true, focusColor));
                    } else {
                        ((ImageView) button).setImageDrawable(createColorPatternDrawable(ThemeSettings.resolveColor(Color.WHITE, this, tag), false, normalColor));
                    }
                }
            }
        }
    }

    /**
     * Builds an oval swatch filled with color; 0 gives a transparent fill, which the custom and
     * image buttons use. The stroke width comes from the focus or the normal dimension, and the
     * stroke color is focusRingColor.
     */
    public final GradientDrawable createColorPatternDrawable(int color, boolean isFocus, int focusRingColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        if (isFocus) {
            gradientDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.menu_color_pattern_border_focus), focusRingColor);
        } else {
            gradientDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.menu_color_pattern_border), focusRingColor);
        }
        gradientDrawable.setCornerRadius(resources.getDimensionPixelSize(R.dimen.menu_color_pattern_background_radius));
        return gradientDrawable;
    }

    /**
     * Single-page menus have no pager, so it returns early. Otherwise the home button is disabled
     * while the pager already shows the home page.
     */
    public final void updateHomeButton() {
        if (pageCount <= 1) return;
        int homeIndex = menuPager.getHomeItem();
        int currentIndex = menuPager.getCurrentItem();
        if (homeIndex == currentIndex) {
            binding.homeButton.setEnabled(false);
        } else {
            binding.homeButton.setEnabled(true);
        }
    }

    @Override
    public final void onLicenseStatus(boolean active) {
        binding.rootScroll.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Enables the add and remove buttons for items and pages from the current counts. Items stop
     * at 50. When the count is already above 50, the cap rises to the next multiple of the column
     * count: 52 items over 4 columns gives 12 full rows plus one more row, a cap of 52. Pages are
     * limited to 1 to 5, the same range rebuildPages accepts.
     */
    public final void updateAddRemoveButtons() {
        int currentCount = itemCountPerPage;
        int maxLimit = 50;
        int current = spanCount;
        int maxCount = 0;

        // 超過上限時取能整除欄數的最大值
        if (currentCount > maxLimit) {
            int rows = maxLimit / current;
            if (maxLimit % current > 0) maxCount = current;
            maxCount += rows * current;
        } else {
            maxCount = maxLimit;
        }

        // At the cap only removal is possible; at one item only adding is.
        if (currentCount >= maxCount) {
            binding.deleteItemButton.setEnabled(true);
            binding.addItemButton.setEnabled(false);
        } else if (currentCount <= 1) {
            binding.deleteItemButton.setEnabled(false);
            binding.addItemButton.setEnabled(true);
        } else {
            binding.deleteItemButton.setEnabled(true);
            binding.addItemButton.setEnabled(true);
        }

        current = pageCount;
        if (current >= 5) {
            binding.deletePageButton.setEnabled(true);
            binding.addPageButton.setEnabled(false);
        } else if (current <= 1) {
            binding.deletePageButton.setEnabled(false);
            binding.addPageButton.setEnabled(true);
        } else {
            binding.deletePageButton.setEnabled(true);
            binding.addPageButton.setEnabled(true);
        }

        // The swipe tip appears for multi-page menus while its badge is still due; onDestroy
        // counts a view for it.
        if (BadgeState.shouldShowBadge(this, "BADGE_MENU_TIPS_1")) {
            if (pageCount > 1) {
                binding.tips.setText("* " + this.getString(R.string.lec_tips_swipe_pages_left_right));
                binding.tips.setVisibility(View.VISIBLE);
            } else {
                binding.tips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        return (ViewGroup) binding.lunaGroup;
    }

    /**
     * Sizes the preview container from scale, columns, item count, name and icon visibility and
     * the title. When animate is set and an earlier height exists, it scrolls the settings view by
     * the height change.
     */
    public final void applyPageCountLayout(boolean animate) {
        if (menuPageContainer != null) {
            int oldHeight;
            ViewGroup.LayoutParams layoutParams = menuPageContainer.getLayoutParams();
            oldHeight = layoutParams.height;
            layoutParams.width = (int) MenuLayoutSettings.computeMenuWidth(
                    scale, spanCount, resources, itemNameVisible, itemIconVisible);
            layoutParams.height = (int) MenuLayoutSettings.computeMenuHeight(resources, itemCountPerPage,
                    spanCount, itemNameVisible, itemIconVisible, scale, hasTitle, hasTitle);
            menuPageContainer.setLayoutParams(layoutParams);

            // oldHeight must be positive: on the first layout, or with a wrap_content height,
            // there is no earlier size to compare against.
            if (animate && oldHeight > 0) {
                int deltaY = layoutParams.height - oldHeight;
                int scrollY = binding.rootScroll.getScrollY();
                int measuredHeight = binding.rootScroll.getMeasuredHeight();
                // If the scroll would pass the measured height (scrollY 700 plus delta 200 against
                // 800), it is posted to the main handler as ScrollFixRunnable to run later.
                // Otherwise it is applied at once, for example scrollY 50 plus delta 120 against
                // 800.
                if ((scrollY + deltaY) > measuredHeight) {
                    ScrollFixRunnable runnable = new ScrollFixRunnable(deltaY, 2, this);
                    mainHandler.post(runnable);
                } else {
                    binding.rootScroll.scrollBy(0, deltaY);
                }
            }
        }
    }

    @Override
    public final String getScreenTag() {
        return isFolder ? "MenuFolderEditor" : "MenuEditor";
    }

    /**
     * The reset button shows only when scale is exactly something other than 1.0.
     */
    public final void updateScaleUi() {
        if (scale == 1.0f) {
            ((MaterialButton) binding.sizeScaleGroup.iconView).setVisibility(View.GONE);
            ((MaterialButton) binding.sizeScaleGroup.iconView).setOnClickListener(null);
        } else {
            ((MaterialButton) binding.sizeScaleGroup.iconView).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.sizeScaleGroup.iconView).setOnClickListener(new MenuEditorActionListener(this, 15));
        }
    }

    /**
     * Shows the folder or menu title above the preview when hasTitle is set, colored with the
     * theme text color and sized from scale. It must run after applyPageCountLayout, because the
     * title width is derived from the container width.
     */
    public final void updateTitleUi() {
        if (hasTitle) {
            binding.titleName.setText(menuTitle);
            binding.titleName.setVisibility(View.VISIBLE);
            binding.titleName.setTextColor(theme.getTextColor());
            if (hasTitle) {
                // Text size is the integer maximum times scale, at least 2, in unit 2
                // (TypedValue.COMPLEX_UNIT_SP). A maximum of 16 at scale 0.8 gives 12 sp.
                int textSize = Math.max((int) (resources.getInteger(R.integer.menu_title_text_size_max) * scale), 2);
                binding.titleName.setTextSize(2, textSize);
                ViewGroup.LayoutParams layoutParams = binding.titleName.getLayoutParams();

                // With several columns, the title leaves room for two settings buttons; with one
                // column, it leaves only the page's side padding.
                if (spanCount > 1) {
                    layoutParams.width = menuPageContainer.getLayoutParams().width - (2
                            * getResources().getDimensionPixelSize(R.dimen.menu_settings_btn_size));
                } else {
                    layoutParams.width = menuPageContainer.getLayoutParams().width - (2
                            * getResources().getDimensionPixelSize(R.dimen.menu_page_padding_right_left));
                }

                layoutParams.height = (int) (resources.getDimensionPixelSize(R.dimen.menu_title_height) * scale);
                binding.titleName.setLayoutParams(layoutParams);
            }
        } else {
            binding.titleName.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 54321) {
            if (resultCode == RESULT_OK) {
                ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_applied));
                // The library wrote the template into this menu: the pages reread it, so that the save keeps it.
                theme.loadSettings();
                // recreate() rebuilds the screen from stored settings. This instance's onDestroy
                // runs the pending save task directly, so the reloaded items are written first.
                for (MenuPageController page : menuPages) {
                    page.menuItems.reload(false);
                    page.applyMenuSetting(ThemeSettings.resolveColor(theme.primaryColor, this, theme.themeName), theme.themeName, theme.imagePath);
                }
                scheduleSave();
                recreate();
            }
        } else if (requestCode == 4000) {
            // Requires RESULT_OK and data; any other outcome leaves the menu unchanged.
            if (resultCode == RESULT_OK && data != null) {
                ButtonItem buttonItem = data.getParcelableExtra("buttonItem");
                Parcelable[] buttonItemList = data.getParcelableArrayExtra("buttonItemList");
                // For an item with action type 4, the menu with that item's id receives this
                // editor's theme, text coloring, scale, columns, indicator, auto close, animation,
                // position, opacity and visibility settings, and is marked as no longer first
                // launch.
                if (buttonItem != null && buttonItem.getActionType() == 4) {
                    long targetMenuId = buttonItem.getId();
                    MenuLayoutSettings editorSettings = new MenuLayoutSettings(targetMenuId);
                    ThemeSettings targetTheme = new ThemeSettings(this, targetMenuId);
                    targetTheme.setTheme(currentColor, colorKey, imagePath);
                    SettingsStore themeStore = targetTheme.prefs;
                    themeStore.putInt(this.theme.getCustomTextColor(), "ThemeCustomTextColor");
                    themeStore.putBoolean("ThemeCustomTextColorEnabled", this.theme.isCustomTextColorEnabled());
                    SettingsStore settings = editorSettings.settings;
                    settings.putFloat("Scale", scale);
                    int maxSpanCountPerPage = this.maxSpanCount;
                    // Automatic columns are stored as the computed maximum for the current scale,
                    // not as -1.
                    if (maxSpanCountPerPage == -1) {
                        maxSpanCountPerPage = menuSettings.getMaxSpanCountPerPage(scale, -1, getResources(), itemNameVisible, itemIconVisible);
                    }
                    settings.putInt(maxSpanCountPerPage, "MaxSpanCountPerPage");
                    settings.putInt(menuSettings.getSpanCountPerPage(), "SpanCountPerPage");
                    settings.putBoolean("PageIndicator", menuSettings.settings.prefs.getBoolean("PageIndicator", true));
                    settings.putBoolean("AutoCloseIdle", menuSettings.settings.prefs.getBoolean("AutoCloseIdle", false));
                    settings.putLong("AutoCloseIdleTime", menuSettings.settings.prefs.getLong("AutoCloseIdleTime", 2000L));
                    settings.putBoolean("Animation", animationEnabled);
                    editorSettings.setDisplayPosition(menuSettings.getDisplayPosition());
                    // Custom positions are copied for slots 2 and 1, each only when it is set.
                    Point cp = menuSettings.getCustomPosition(2);
                    if (cp != null) {
                        editorSettings.setCustomPosition(cp, 2);
                    }
                    cp = menuSettings.getCustomPosition(1);
                    if (cp != null) {
                        editorSettings.setCustomPosition(cp, 1);
                    }

                    settings.putBoolean("ShowLastViewedPageWhenLaunch", showLastViewedPage);
                    settings.putInt(opacity, "Opacity");
                    settings.putBoolean("ItemNameVisible", itemNameVisible);
                    settings.putBoolean("ItemIconVisible", itemIconVisible);
                    settings.putInt(menuSettings.settings.prefs.getInt("AnimationType", 0), "AnimationType");
                    settings.putBoolean("FirstLaunch", false);
                }
                int pageId = data.getIntExtra("page", -1);
                int position = data.getIntExtra("position", -1);
                // pageId must be a page number from 1 to the page count. A position of -1 or a
                // missing page skips placement.
                if (pageId != -1 && position != -1 && pageId > 0 && pageId <= menuPages.size()) {
                    MenuPageController page = findMenuPage(pageId);
                    if (page != null) {
                        // A single item replaces the slot at position. A list fills slots found by
                        // findItemIndex(position) one at a time and stops when no slot is found.
                        if (buttonItem != null) {
                            page.setItem(position, buttonItem);
                        } else if (buttonItemList != null) {
                            for (Parcelable item : buttonItemList) {
                                if (item instanceof ButtonItem) {
                                    int index = page.findItemIndex(position);
                                    if (index < 0) break;
                                    page.setItem(index, (ButtonItem) item);
                                }
                            }
                        }
                        // The page saves its items at once, editor settings are saved later
                        // through scheduleSave, and the broadcast tells the receivers that items
                        // changed.
                        page.menuItems.save(false);
                        scheduleSave();
                        notifyItemsChanged();
                    }
                }
            }
        } else if (requestCode == 400000) {
            // imageSource 1 switches to the system photo picker; 0 sends the returned imageUri to
            // the crop.
            if (data != null) {
                int imageSource = data.getIntExtra("imageSource", 0);
                if (imageSource == 1) {
                    launchGalleryPicker();
                } else if (imageSource == 0) {
                    Uri imageUri = data.getParcelableExtra("imageUri");
                    if (imageUri != null) {
                        startCrop(imageUri);
                    }
                }
            }
        } else if (requestCode == 1000) {
            // Gallery results with request code 1000 go straight to the crop.
            if (data != null) {
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    startCrop(selectedUri);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // The cropped file is at the menu's background path. Palette sampling runs on a
                // new thread, using the same half-screen dimension the crop used.
                Point screenSize = DisplayUtils.getScreenSize(this, false, true, -1);
                int targetDimension = Math.min(screenSize.x, screenSize.y) / 2;
                String path = ButtonMasterUtils.getMenuBackgroundPath(this, menuId);
                new Thread(new WallpaperPaletteTask(this, path, targetDimension)).start();
            }
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            // defButtonItem replaces the item at fromMenuItemIndex on the page numbered
            // fromMenuPageIndex, and saveMenuWithReset stores that page.
            ButtonItem buttonItem = data.getParcelableExtra("defButtonItem");
            if (buttonItem != null) {
                int menuPageId = data.getIntExtra("fromMenuPageIndex", -1);
                MenuPageController page = findMenuPage(menuPageId);
                if (page != null) {
                    int itemIndex = data.getIntExtra("fromMenuItemIndex", -1);
                    page.menuItems.setItem(itemIndex, buttonItem);
                    page.refreshAdapter();
                    page.saveMenuWithReset();
                    scheduleSave();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        // isTemplate is not among the extras startFromService writes, so it comes only from other
        // launchers.
        isFolder = intent.getBooleanExtra("folder", false);
        isTemplate = intent.getBooleanExtra("isTemplate", false);
        menuId = intent.getLongExtra("id", 0);
        fromMenuId = intent.getLongExtra("fromMenuId", -1);
        menuType = intent.getIntExtra("fromType", 1);
        // Two reserved id ranges. Menus in the first range, and folders opened from such a menu,
        // use menu type 37 below.
        isReservedMenu = menuId >= 60000 && menuId <= 61999;
        isReservedMenuB = menuId >= 63000 && menuId <= 64999;
        calledFromService = intent.getBooleanExtra("isCalledFromService", false);
        intent.getIntExtra("fromX", -1);
        intent.getIntExtra("fromY", -1);

        if (menuId >= 60000 && menuId <= 61999) {
            menuType = 37;
        } else if (isFolder && fromMenuId >= 60000 && fromMenuId <= 61999) {
            menuType = 37;
        }

        // Defaults to 1 when the extra is absent.
        fromFbButtonId = intent.getIntExtra("fromFbButtonId", 1);
        intent.getIntExtra("fromMenuPageIndex", -1);
        intent.getIntExtra("fromMenuPageItemIndex", -1);
        menuTitle = intent.getStringExtra("title");
        // A title line is shown only for folders or menu type 3, and only with a non-blank title.
        hasTitle = (isFolder || menuType == 3)
                && this.menuTitle != null
                && !TextUtils.isEmpty(menuTitle.trim());

        // When opened from the overlay, marks the floating button's state and broadcasts a hide
        // for the menu now showing; onDestroy may broadcast the matching show.
        if (calledFromService) {
            FloatingButtonHelper.updateButtonState(fromFbButtonId, this, true);
            Intent hideIntent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_CURRENT_MENU");
            hideIntent.putExtra("fromFbButtonId", fromFbButtonId);
            BroadcastSender.of(ButtonMasterUtils.appContext).send(hideIntent);
        }

        View content = getLayoutInflater().inflate(R.layout.act_menu_editor, null, false);

        // missingId always holds the id of the view being looked up, so when a lookup returns
        // null, the code after the nested blocks reports that id.
        int missingId = R.id.add_item_btn;
        MaterialButton addItemBtn = (MaterialButton) ViewFinder.find(content, R.id.add_item_btn);
        if (addItemBtn != null) {
            missingId = R.id.add_page_btn;
            MaterialButton addPageBtn = (MaterialButton) ViewFinder.find(content, R.id.add_page_btn);
            if (addPageBtn != null) {
                missingId = R.id.adopt_same_settings_group;
                View adoptSameSettings = ViewFinder.find(content, R.id.adopt_same_settings_group);
                if (adoptSameSettings != null) {
                    SwitchRowBinding adoptGroup = SwitchRowBinding.bind(adoptSameSettings);
                    missingId = R.id.auto_close_group;
                    View autoClose = ViewFinder.find(content, R.id.auto_close_group);
                    if (autoClose != null) {
                        SwitchRowBinding autoCloseGroup = SwitchRowBinding.bind(autoClose);
                        missingId = R.id.background_opacity_group;
                        View opacityGroupView = ViewFinder.find(content, R.id.background_opacity_group);
                        if (opacityGroupView != null) {
                            int innerMissingId = R.id.badge;
                            if (ViewFinder.find(opacityGroupView, R.id.badge) == null) {
                                // A missing view inside the opacity row is reported at once with
                                // its own id, and onCreate returns.
                                Errors.missingView("Missing required view with ID: ".concat(opacityGroupView.getResources().getResourceName(innerMissingId)));
                                return;
                            }
                            innerMissingId = R.id.image;
                            ImageView opacityImage = (ImageView) ViewFinder.find(opacityGroupView, R.id.image);
                            if (opacityImage == null) {
                                Errors.missingView("Missing required view with ID: ".concat(opacityGroupView.getResources().getResourceName(innerMissingId)));
                                return;
                            }
                            innerMissingId = R.id.label_group;
                            if ((RelativeLayout) ViewFinder.find(opacityGroupView, R.id.label_group) == null) {
                                Errors.missingView("Missing required view with ID: ".concat(opacityGroupView.getResources().getResourceName(innerMissingId)));
                                return;
                            }
                            innerMissingId = R.id.seek_bar_controller;
                            Slider seekBarController = (Slider) ViewFinder.find(opacityGroupView, R.id.seek_bar_controller);
                            if (seekBarController == null) {
                                Errors.missingView("Missing required view with ID: ".concat(opacityGroupView.getResources().getResourceName(innerMissingId)));
                                return;
                            }
                            innerMissingId = R.id.slide_bar_label;
                            TextView opacityLabel = (TextView) ViewFinder.find(opacityGroupView, R.id.slide_bar_label);
                            if (opacityLabel == null) {
                                Errors.missingView("Missing required view with ID: ".concat(opacityGroupView.getResources().getResourceName(innerMissingId)));
                                return;
                            }
                            innerMissingId = R.id.undo_btn;
                            MaterialButton opacityUndoButton = (MaterialButton) ViewFinder.find(opacityGroupView, R.id.undo_btn);
                            if (opacityUndoButton == null) {
                                Errors.missingView("Missing required view with ID: ".concat(opacityGroupView.getResources().getResourceName(innerMissingId)));
                                return;
                            }
                            BroadcastSender opacityGroup = new BroadcastSender((RelativeLayout) opacityGroupView, opacityImage, seekBarController, opacityLabel, opacityUndoButton);
                            missingId = R.id.btn_explore_templates;
                            MaterialButton btnExploreTemplates = (MaterialButton) ViewFinder.find(content, R.id.btn_explore_templates);
                            if (btnExploreTemplates != null) {
                                missingId = R.id.btn_save_current_template;
                                MaterialButton btnSaveTemplate = (MaterialButton) ViewFinder.find(content, R.id.btn_save_current_template);
                                if (btnSaveTemplate != null) {
                                missingId = R.id.btn_template_tips;
                                RelativeLayout btnTemplateTips = (RelativeLayout) ViewFinder.find(content, R.id.btn_template_tips);
                                if (btnTemplateTips != null) {
                                missingId = R.id.card_template_actions;
                                MaterialCardView cardTemplateActions = (MaterialCardView) ViewFinder.find(content, R.id.card_template_actions);
                                if (cardTemplateActions != null) {
                                missingId = R.id.color_custom_focus;
                                ImageView colorCustomFocus = (ImageView) ViewFinder.find(content, R.id.color_custom_focus);
                                if (colorCustomFocus != null) {
                                missingId = R.id.color_custom_group;
                                if ((RelativeLayout) ViewFinder.find(content, R.id.color_custom_group) != null) {
                                missingId = R.id.color_custom_icon;
                                ImageView colorCustomIcon = (ImageView) ViewFinder.find(content, R.id.color_custom_icon);
                                if (colorCustomIcon != null) {
                                missingId = R.id.color_default;
                                ImageView colorDefault = (ImageView) ViewFinder.find(content, R.id.color_default);
                                if (colorDefault != null) {
                                missingId = R.id.color_theme_2;
                                ImageView colorTheme2 = (ImageView) ViewFinder.find(content, R.id.color_theme_2);
                                if (colorTheme2 != null) {
                                missingId = R.id.color_theme_3;
                                ImageView colorTheme3 = (ImageView) ViewFinder.find(content, R.id.color_theme_3);
                                if (colorTheme3 != null) {
                                missingId = R.id.color_theme_4;
                                ImageView colorTheme4 = (ImageView) ViewFinder.find(content, R.id.color_theme_4);
                                if (colorTheme4 != null) {
                                missingId = R.id.color_theme_5;
                                ImageView colorTheme5 = (ImageView) ViewFinder.find(content, R.id.color_theme_5);
                                if (colorTheme5 != null) {
                                missingId = R.id.color_theme_group;
                                HorizontalScrollView colorThemeGroup = (HorizontalScrollView) ViewFinder.find(content, R.id.color_theme_group);
                                if (colorThemeGroup != null) {
                                missingId = R.id.coloration_checkbox;
                                MySwitchButton colorationCheckbox = (MySwitchButton) ViewFinder.find(content, R.id.coloration_checkbox);
                                if (colorationCheckbox != null) {
                                missingId = R.id.coloration_color_panel;
                                ColorPanelView colorPanelView = (ColorPanelView) ViewFinder.find(content, R.id.coloration_color_panel);
                                if (colorPanelView != null) {
                                missingId = R.id.coloration_color_panel_group;
                                RelativeLayout colorationColorPanelGroup = (RelativeLayout) ViewFinder.find(content, R.id.coloration_color_panel_group);
                                if (colorationColorPanelGroup != null) {
                                missingId = R.id.delete_item_btn;
                                MaterialButton deleteItemBtn = (MaterialButton) ViewFinder.find(content, R.id.delete_item_btn);
                                if (deleteItemBtn != null) {
                                missingId = R.id.delete_page_btn;
                                MaterialButton deletePageBtn = (MaterialButton) ViewFinder.find(content, R.id.delete_page_btn);
                                if (deletePageBtn != null) {
                                missingId = R.id.display_animation;
                                View displayAnimation = ViewFinder.find(content, R.id.display_animation);
                                if (displayAnimation != null) {
                                RationaleBinding displayAnimationBinding = RationaleBinding.bind(displayAnimation);
                                missingId = R.id.display_item_icon_group;
                                View displayItemIcon = ViewFinder.find(content, R.id.display_item_icon_group);
                                if (displayItemIcon != null) {
                                SwitchRowBinding displayIconGroup = SwitchRowBinding.bind(displayItemIcon);
                                missingId = R.id.display_item_name_group;
                                View displayItemName = ViewFinder.find(content, R.id.display_item_name_group);
                                if (displayItemName != null) {
                                SwitchRowBinding displayNameGroup = SwitchRowBinding.bind(displayItemName);
                                missingId = R.id.display_page_indicator_group;
                                View displayPageIndicator = ViewFinder.find(content, R.id.display_page_indicator_group);
                                if (displayPageIndicator != null) {
                                SwitchRowBinding displayIndicatorGroup = SwitchRowBinding.bind(displayPageIndicator);
                                missingId = R.id.display_position_group;
                                View displayPositionView = ViewFinder.find(content, R.id.display_position_group);
                                if (displayPositionView != null) {
                                FreeformSettingsBinding displayPositionGroup = FreeformSettingsBinding.bind(displayPositionView);
                                missingId = R.id.display_show_last_page_group;
                                View displayShowLastPage = ViewFinder.find(content, R.id.display_show_last_page_group);
                                if (displayShowLastPage != null) {
                                SwitchRowBinding displayShowLastPageGroup = SwitchRowBinding.bind(displayShowLastPage);
                                missingId = R.id.hide_settings_icon_group;
                                View hideSettingsIcon = ViewFinder.find(content, R.id.hide_settings_icon_group);
                                if (hideSettingsIcon != null) {
                                SwitchRowBinding hideSettingsIconGroup = SwitchRowBinding.bind(hideSettingsIcon);
                                missingId = R.id.home_btn;
                                MaterialButton homeBtn = (MaterialButton) ViewFinder.find(content, R.id.home_btn);
                                if (homeBtn != null) {
                                missingId = R.id.image_custom_badge;
                                if ((TextView) ViewFinder.find(content, R.id.image_custom_badge) != null) {
                                missingId = R.id.image_custom_focus;
                                ImageView imageCustomFocus = (ImageView) ViewFinder.find(content, R.id.image_custom_focus);
                                if (imageCustomFocus != null) {
                                missingId = R.id.image_custom_group;
                                if ((RelativeLayout) ViewFinder.find(content, R.id.image_custom_group) != null) {
                                missingId = R.id.image_custom_icon;
                                ImageView imageCustomIcon = (ImageView) ViewFinder.find(content, R.id.image_custom_icon);
                                if (imageCustomIcon != null) {
                                missingId = R.id.item_count_control_group;
                                if ((LinearLayout) ViewFinder.find(content, R.id.item_count_control_group) != null) {
                                missingId = R.id.keep_playing_video_on_overlay_group;
                                View keepPlayingVideoOnOverlay = ViewFinder.find(content, R.id.keep_playing_video_on_overlay_group);
                                if (keepPlayingVideoOnOverlay != null) {
                                SwitchRowBinding keepPlayingOnOverlayGroup = SwitchRowBinding.bind(keepPlayingVideoOnOverlay);
                                missingId = R.id.luna_group;
                                RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.find(content, R.id.luna_group);
                                if (lunaGroup != null) {
                                // menu_background is the only lookup that sets missingId in its
                                // else branch, after the check rather than before it.
                                if ((RoundedImageView) ViewFinder.find(content, R.id.menu_background) != null) {
                                missingId = R.id.menu_main_group;
                                RelativeLayout menuMainGroup = (RelativeLayout) ViewFinder.find(content, R.id.menu_main_group);
                                if (menuMainGroup != null) {
                                missingId = R.id.menu_page_group;
                                if ((RelativeLayout) ViewFinder.find(content, R.id.menu_page_group) != null) {
                                missingId = R.id.preview_area;
                                if ((RelativeLayout) ViewFinder.find(content, R.id.preview_area) != null) {
                                missingId = R.id.preview_background;
                                if (ViewFinder.find(content, R.id.preview_background) != null) {
                                missingId = R.id.root_view;
                                ScrollView rootView = (ScrollView) ViewFinder.find(content, R.id.root_view);
                                if (rootView != null) {
                                missingId = R.id.section_advanced_content;
                                LinearLayout sectionAdvancedContent = (LinearLayout) ViewFinder.find(content, R.id.section_advanced_content);
                                if (sectionAdvancedContent != null) {
                                missingId = R.id.section_advanced_header;
                                View sectionAdvancedHeader = ViewFinder.find(content, R.id.section_advanced_header);
                                if (sectionAdvancedHeader != null) {
                                Request bindingSectionAdvancedHeader = Request.bind(sectionAdvancedHeader);
                                missingId = R.id.section_appearance_content;
                                LinearLayout sectionAppearanceContent = (LinearLayout) ViewFinder.find(content, R.id.section_appearance_content);
                                if (sectionAppearanceContent != null) {
                                missingId = R.id.section_appearance_header;
                                View sectionAppearanceHeader = ViewFinder.find(content, R.id.section_appearance_header);
                                if (sectionAppearanceHeader != null) {
                                Request bindingSectionAppearanceHeader = Request.bind(sectionAppearanceHeader);
                                missingId = R.id.section_behavior_content;
                                LinearLayout sectionBehaviorContent = (LinearLayout) ViewFinder.find(content, R.id.section_behavior_content);
                                if (sectionBehaviorContent != null) {
                                missingId = R.id.section_behavior_header;
                                View sectionBehaviorHeader = ViewFinder.find(content, R.id.section_behavior_header);
                                if (sectionBehaviorHeader != null) {
                                Request bindingSectionBehaviorHeader = Request.bind(sectionBehaviorHeader);
                                missingId = R.id.section_layout_content;
                                LinearLayout sectionLayoutContent = (LinearLayout) ViewFinder.find(content, R.id.section_layout_content);
                                if (sectionLayoutContent != null) {
                                missingId = R.id.section_layout_header;
                                View sectionLayoutHeader = ViewFinder.find(content, R.id.section_layout_header);
                                if (sectionLayoutHeader != null) {
                                Request bindingSectionLayoutHeader = Request.bind(sectionLayoutHeader);
                                missingId = R.id.settings_container;
                                LinearLayout settingsContainer = (LinearLayout) ViewFinder.find(content, R.id.settings_container);
                                if (settingsContainer != null) {
                                missingId = R.id.show_notification_group;
                                View showNotificationGroup = ViewFinder.find(content, R.id.show_notification_group);
                                if (showNotificationGroup != null) {
                                SwitchRowBinding showNotifGroup = SwitchRowBinding.bind(showNotificationGroup);
                                missingId = R.id.size_scale_group;
                                View sizeScaleGroup = ViewFinder.find(content, R.id.size_scale_group);
                                if (sizeScaleGroup != null) {
                                SwitchRowBinding bindingSizeScaleGroup = SwitchRowBinding.bindSizeRow(sizeScaleGroup);
                                missingId = R.id.span_count_group;
                                View spanCountGroup = ViewFinder.find(content, R.id.span_count_group);
                                if (spanCountGroup != null) {
                                FreeformSettingsBinding spanSettingsGroup = FreeformSettingsBinding.bind(spanCountGroup);
                                missingId = R.id.text_coloration_text_group;
                                if ((LinearLayout) ViewFinder.find(content, R.id.text_coloration_text_group) != null) {
                                missingId = R.id.text_icon_coloration_badge;
                                if (ViewFinder.find(content, R.id.text_icon_coloration_badge) != null) {
                                missingId = R.id.text_icon_coloration_group;
                                LinearLayout textIconColorationGroup = (LinearLayout) ViewFinder.find(content, R.id.text_icon_coloration_group);
                                if (textIconColorationGroup != null) {
                                missingId = R.id.text_icon_coloration_image;
                                if ((ImageView) ViewFinder.find(content, R.id.text_icon_coloration_image) != null) {
                                missingId = R.id.text_icon_coloration_title;
                                TextView textIconColorationTitle = (TextView) ViewFinder.find(content, R.id.text_icon_coloration_title);
                                if (textIconColorationTitle != null) {
                                missingId = R.id.tips;
                                TextView tipsView = (TextView) ViewFinder.find(content, R.id.tips);
                                if (tipsView != null) {
                                missingId = R.id.tips2;
                                TextView tips2View = (TextView) ViewFinder.find(content, R.id.tips2);
                                if (tips2View != null) {
                                missingId = R.id.tips_space;
                                if ((Space) ViewFinder.find(content, R.id.tips_space) != null) {
                                missingId = R.id.title_name;
                                AppCompatTextView titleName = (AppCompatTextView) ViewFinder.find(content, R.id.title_name);
                                if (titleName != null) {
                                missingId = R.id.topAppBar;
                                if ((MaterialToolbar) ViewFinder.find(content, R.id.topAppBar) != null) {
                                // Once every view is found, the binding holds them all, and only
                                // then is the content view set.
                                binding = new MenuEditorBinding((RelativeLayout) content, addItemBtn, addPageBtn, adoptGroup, autoCloseGroup, opacityGroup, btnExploreTemplates, btnSaveTemplate, btnTemplateTips, cardTemplateActions, colorCustomFocus, colorCustomIcon, colorDefault, colorTheme2, colorTheme3, colorTheme4, colorTheme5, colorThemeGroup, colorationCheckbox, colorPanelView, colorationColorPanelGroup, deleteItemBtn, deletePageBtn, displayAnimationBinding, displayIconGroup, displayNameGroup, displayIndicatorGroup, displayPositionGroup, displayShowLastPageGroup, hideSettingsIconGroup, homeBtn, imageCustomFocus, imageCustomIcon, keepPlayingOnOverlayGroup, lunaGroup, menuMainGroup, rootView, sectionAdvancedContent, bindingSectionAdvancedHeader, sectionAppearanceContent, bindingSectionAppearanceHeader, sectionBehaviorContent, bindingSectionBehaviorHeader, sectionLayoutContent, bindingSectionLayoutHeader, settingsContainer, showNotifGroup, bindingSizeScaleGroup, spanSettingsGroup, textIconColorationGroup, textIconColorationTitle, tipsView, tips2View, titleName);
                                setContentView(binding.root);
                                resources = getResources();

                                AppPreferences preferences = AppSettings.INSTANCE;
                                // With shared quick menu settings on, a regular menu edits the
                                // shared default menu's settings instead of its own. Folders,
                                // reserved menus and templates keep their own id.
                                if (preferences.store.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false) && !isFolder && !isReservedMenu && !isTemplate) {
                                    menuId = preferences.store.prefs.getLong("QuickMenuDefaultId", 0L);
                                }

                                // theme and menuSettings are created after that id swap, so both
                                // read the same menu.
                                theme = new ThemeSettings(this, menuId);
                                menuSettings = new MenuLayoutSettings(menuId);
                                itemCountPerPage = menuSettings.getItemCountPerPage();
                                // A menu with no stored values gets a page count of 1 and an
                                // opacity of 100.
                                pageCount = menuSettings.settings.prefs.getInt("PageCount", 1);
                                opacity = menuSettings.settings.prefs.getInt("Opacity", 100);
                                scale = menuSettings.getScale();
                                itemNameVisible = menuSettings.isItemNameVisible();
                                itemIconVisible = menuSettings.isItemIconVisible();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    notificationDotEnabled = isPremiumEnabled()
                                            && menuSettings.settings.prefs.getBoolean("AppNotification", false)
                                            && NotificationAccess.isGranted(this);
                                }

                                // maxSpanCount is computed first; spanCount is then derived for
                                // the stored item count with the same scale and visibility flags.
                                maxSpanCount = menuSettings.getMaxSpanCountPerPage(scale, -1, resources, itemNameVisible, itemIconVisible);
                                spanCount = menuSettings.getSpanCountForPage(resources, itemCountPerPage, itemNameVisible, itemIconVisible, scale, -1);

                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setHomeButtonEnabled(true);
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.getAttrColor(this, R.attr.colorSurface, Color.RED)));
                                }

                                // In normal mode name is empty, so the plain folder or menu title
                                // is used.
                                String name = isTemplate ? menuTitle : "";

                                ActionBar supportActionBar = getSupportActionBar();
                                if (supportActionBar != null) {
                                    supportActionBar.setDisplayHomeAsUpEnabled(true);

                                    // Templates get an editable title in the action bar.
                                    // TemplateTitleListener watches the text, editor actions and
                                    // focus of the same field.
                                    if (isTemplate) {
                                        // Template Mode: Show custom layout for renaming
                                        supportActionBar.setDisplayShowTitleEnabled(false);
                                        supportActionBar.setDisplayShowCustomEnabled(true);
                                        View customView = getLayoutInflater().inflate(R.layout.actionbar_edit_title, null);
                                        EditText titleEdit = customView.findViewById(R.id.edit_title);

                                        if (name != null) {
                                            titleEdit.setText(name);
                                            titleEdit.setSelection(name.length());
                                        }

                                        titleEdit.addTextChangedListener(new TemplateTitleListener(this, titleEdit));

                                        titleEdit.setOnEditorActionListener(new TemplateTitleListener(this, titleEdit));

                                        titleEdit.setOnFocusChangeListener(new TemplateTitleListener(this, titleEdit));

                                        supportActionBar.setCustomView(customView, new ActionBar.LayoutParams(-1, -1));
                                    } else {
                                        // Normal Mode: Show standard title
                                        if (TextUtils.isEmpty(name)) {
                                            supportActionBar.setTitle(isFolder ? R.string.lec_custom_folder : R.string.lec_custom_menu);
                                        } else {
                                            if (isFolder) {
                                                supportActionBar.setTitle(String.format(Locale.getDefault(), "%s (%s)", getString(R.string.lec_custom_folder), name));
                                            } else {
                                                supportActionBar.setTitle(String.format(Locale.getDefault(), "%s (%s)", getString(R.string.lec_custom_menu), name));
                                            }
                                        }
                                    }
                                }

                                // The working color state is copied from the theme, with
                                // currentColor resolved from the theme's primary color and name.
                                colorKey = theme.themeName;
                                currentColor = ThemeSettings.resolveColor(theme.primaryColor, theme.appContext, colorKey);
                                textColor = theme.getTextColor();
                                imagePath = theme.imagePath;

                                // The long-press tip shows while its badge is still due, and each
                                // showing counts one view.
                                if (BadgeState.shouldShowBadge(this, "BADGE_MENU_TIPS_2")) {
                                    binding.tips2.setText("* " + this.getString(R.string.lec_tips_long_press_change_order));
                                    binding.tips2.setVisibility(View.VISIBLE);
                                    BadgeState.incrementViewCount(this, "BADGE_MENU_TIPS_2");
                                }

                                menuPageContainer = findViewById(R.id.menu_page_group);
                                backgroundImageView = findViewById(R.id.menu_background);

                                binding.textIconColorationGroup.setOnClickListener(new MenuEditorActionListener(this, 20));

                                binding.colorationColorPanelGroup.setOnClickListener(new MenuEditorActionListener(this, 2));
                                binding.colorationCheckbox.setToggleBlocked(true);

                                // Columns
                                binding.spanCountGroup.root.setVisibility(View.VISIBLE);
                                ((ImageView) binding.spanCountGroup.icon).setImageResource(R.drawable.ic_view_column_24);
                                ((ImageView) binding.spanCountGroup.arrowIcon).setVisibility(View.GONE);
                                // The chooser shows the automatic label for -1; otherwise it shows
                                // the fixed column maximum.
                                binding.spanCountGroup.clickArea.setOnClickListener(columnClickListener);
                                binding.spanCountGroup.title.setText(R.string.lec_number_of_column);

                                if (maxSpanCount == -1) {
                                    ((TextView) binding.spanCountGroup.value).setText(R.string.lec_automatic_column);
                                } else {
                                    ((TextView) binding.spanCountGroup.value).setText(String.valueOf(maxSpanCount));
                                }

                                columnLabels.add(getString(R.string.lec_automatic_column));

                                // Adds one label per column count, from 1 up to what fits at the
                                // current scale, after the automatic label at index 0.
                                int largestColumns = MenuLayoutSettings.computeColumnCount(scale, -1, resources, itemNameVisible, itemIconVisible);
                                for (int i = 1; i <= largestColumns; i++) {
                                    columnLabels.add(String.valueOf(i));
                                }
                                ((RelativeLayout) binding.spanCountGroup.actionGroup).setVisibility(View.VISIBLE);
                                ((RelativeLayout) binding.spanCountGroup.actionGroup).setOnClickListener(new MenuEditorActionListener(this, 8));

                                // Opacity
                                ((ImageView) binding.backgroundOpacityGroup.icon).setImageResource(R.drawable.ic_main_s_opacity_24);
                                ((TextView) binding.backgroundOpacityGroup.label).setText(R.string.lec_display_opacity);
                                alphaSlider = (Slider) binding.backgroundOpacityGroup.slider;
                                alphaSlider.addOnChangeListener(opacityChangeListener);
                                // The stored opacity is clamped to 0 to 100 before the slider is
                                // set, and the field takes the clamped value so that both agree;
                                // 130 would become 100.
                                float val = RangesKt.coerceIn((float) opacity, Math.min(0.0f, 100.0f), Math.max(0.0f, 100.0f));
                                IntentFactory.configureSlider(alphaSlider, 0.0f, 100.0f, val);

                                opacity = (int) val;
                                alphaSlider.setLabelFormatter(new MultiTaskHandler(5));
                                updateOpacityUi();

                                // Size
                                ((ImageView) binding.sizeScaleGroup.imageView).setImageResource(R.drawable.ic_main_s_scale_24);
                                ((ImageView) binding.sizeScaleGroup.imageView).setVisibility(View.VISIBLE);
                                ((TextView) binding.sizeScaleGroup.label).setText(R.string.lec_menu_size);
                                sizeSlider = (Slider) binding.sizeScaleGroup.control;
                                sizeSlider.addOnChangeListener(sizeChangeListener);
                                // Scale is turned into a slider index from 0 to 120, with 1.1
                                // giving about 60. The label shows scale with two decimals, for
                                // example 1.10X.
                                int ratio = scaleToIndex(scale);

                                Slider slider = sizeSlider;
                                val = RangesKt.coerceIn((float) ratio, Math.min(0.0f, 120.0f), Math.max(0.0f, 120.0f));
                                IntentFactory.configureSlider(slider, 0.0f, 120.0f, val);

                                sizeSlider.setLabelBehavior(2);
                                ((TextView) binding.sizeScaleGroup.titleView).setText(String.format(Locale.getDefault(), "%.2fX", scale));
                                ((MaterialButton) binding.sizeScaleGroup.helpButton).setOnClickListener(new MenuEditorActionListener(this, 9));
                                ((MaterialButton) binding.sizeScaleGroup.actionButton).setOnClickListener(new MenuEditorActionListener(this, 10));
                                updateScaleUi();

                                // Auto Close
                                ((RelativeLayout) binding.autoCloseGroup.container).setOnClickListener(autoCloseListener);
                                ((ImageView) binding.autoCloseGroup.iconView).setImageResource(R.drawable.is_close_auto_24);
                                ((TextView) binding.autoCloseGroup.titleView).setText(R.string.lec_menu_auto_close);
                                updateAutoCloseUi();

                                // Animation
                                animationEnabled = menuSettings.isAnimationEnabled();
                                // The animation row is set up only for non-folders, and its lock
                                // icon shows while premium is off.
                                if (!isFolder) {
                                    int item = R.string.lec_quick_menu_animation;
                                    ((TextView) binding.displayAnimation.title).setText(item);
                                    ((TextView) binding.displayAnimation.subtitle).setVisibility(View.GONE);
                                    ((ImageView) binding.displayAnimation.icon).setImageResource(R.drawable.ic_animation_24);
                                    ((MySwitchButton) binding.displayAnimation.toggle).setChecked(animationEnabled);
                                    ((MySwitchButton) binding.displayAnimation.toggle).setFocusable(false);
                                    ((RelativeLayout) binding.displayAnimation.root).setOnClickListener(animationListener);
                                    ((ImageView) binding.displayAnimation.lockIcon).setVisibility(!isPremiumEnabled() ? View.VISIBLE : View.GONE);
                                }

                                // Position
                                ((ImageView) binding.displayPositionGroup.icon).setImageResource(R.drawable.ic_in_center_screen_24);
                                ((ImageView) binding.displayPositionGroup.arrowIcon).setVisibility(View.GONE);
                                binding.displayPositionGroup.clickArea.setOnClickListener(positionClickListener);
                                binding.displayPositionGroup.title.setText(R.string.lec_menu_position);
                                // Position values 0 to 7 pick the value label; any other value
                                // leaves the label as laid out.
                                switch (menuSettings.getDisplayPosition()) {
                                    case 0:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_last_click);
                                        break;
                                    case 1:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_screen);
                                        break;
                                    case 2:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_last_menu);
                                        break;
                                    case 3:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_screen_top);
                                        break;
                                    case 4:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_screen_bottom);
                                        break;
                                    case 5:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_screen_left);
                                        break;
                                    case 6:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_screen_right);
                                        break;
                                    case 7:
                                        ((TextView) binding.displayPositionGroup.value).setText(R.string.lec_menu_position_custom);
                                        break;
                                    default:
                                        break;
                                }
                                if (BadgeState.shouldShowBadge(this, "BADGE_MENU_POS")) {
                                    binding.displayPositionGroup.badge.setVisibility(View.VISIBLE);
                                }

                                // Last Page
                                showLastViewedPage = menuSettings.settings.prefs.getBoolean("ShowLastViewedPageWhenLaunch", false);
                                ((RelativeLayout) binding.displayShowLastPageGroup.container).setVisibility(View.GONE);
                                ((ImageView) binding.displayShowLastPageGroup.iconView).setImageResource(R.drawable.ic_main_s_last_page_24);
                                ((TextView) binding.displayShowLastPageGroup.titleView).setText(R.string.lec_menu_show_last_page);
                                ((MySwitchButton) binding.displayShowLastPageGroup.control).setChecked(showLastViewedPage);
                                ((MySwitchButton) binding.displayShowLastPageGroup.control).setFocusable(false);
                                ((RelativeLayout) binding.displayShowLastPageGroup.container).setOnClickListener(showLastPageListener);

                                // Item Name
                                ((RelativeLayout) binding.displayItemNameGroup.container).setOnClickListener(nameListener);
                                ((TextView) binding.displayItemNameGroup.titleView).setText(R.string.lec_display_button_name);
                                ((ImageView) binding.displayItemNameGroup.iconView).setImageResource(R.drawable.ic_main_s_name_24);
                                ((MySwitchButton) binding.displayItemNameGroup.control).setChecked(itemNameVisible);
                                ((MySwitchButton) binding.displayItemNameGroup.control).setFocusable(false);
                                ((MySwitchButton) binding.displayItemNameGroup.control).setToggleBlocked(false);

                                // Item Icon
                                ((RelativeLayout) binding.displayItemIconGroup.container).setOnClickListener(iconListener);
                                ((TextView) binding.displayItemIconGroup.titleView).setText(R.string.lec_display_button_icon);
                                ((ImageView) binding.displayItemIconGroup.iconView).setImageResource(R.drawable.ic_main_s_select_icon_24);
                                ((MySwitchButton) binding.displayItemIconGroup.control).setChecked(itemIconVisible);
                                ((MySwitchButton) binding.displayItemIconGroup.control).setFocusable(false);
                                ((MySwitchButton) binding.displayItemIconGroup.control).setToggleBlocked(false);

                                // Notification Dot
                                ((RelativeLayout) binding.showNotificationGroup.container).setOnClickListener(notificationDotListener);
                                ((TextView) binding.showNotificationGroup.titleView).setText(R.string.lec_show_notification_dot);
                                ((ImageView) binding.showNotificationGroup.iconView).setImageResource(R.drawable.ic_notifications_24);
                                ((MySwitchButton) binding.showNotificationGroup.control).setChecked(notificationDotEnabled);
                                ((MySwitchButton) binding.showNotificationGroup.control).setFocusable(false);
                                ((MySwitchButton) binding.showNotificationGroup.control).setToggleBlocked(false);
                                ((ImageView) binding.showNotificationGroup.lockIcon).setVisibility(View.GONE);

                                // Page Indicator
                                ((ImageView) binding.displayPageIndicatorGroup.iconView).setImageResource(R.drawable.ic_main_s_indicator_24);
                                ((TextView) binding.displayPageIndicatorGroup.titleView).setText(R.string.lec_menu_page_indicator_display);
                                ((MySwitchButton) binding.displayPageIndicatorGroup.control).setChecked(menuSettings.settings.prefs.getBoolean("PageIndicator", true));
                                ((MySwitchButton) binding.displayPageIndicatorGroup.control).setFocusable(false);
                                ((MySwitchButton) binding.displayPageIndicatorGroup.control).setToggleBlocked(false);
                                ((RelativeLayout) binding.displayPageIndicatorGroup.container).setOnClickListener(pageIndicatorListener);

                                // Adopt Settings
                                if (!isFolder) {
                                    ((ImageView) binding.adoptSameSettingsGroup.iconView).setImageResource(R.drawable.ic_settings_24);
                                    ((TextView) binding.adoptSameSettingsGroup.titleView).setText(R.string.lec_menu_adopt_same_settings);
                                    ((MySwitchButton) binding.adoptSameSettingsGroup.control).setChecked(AppSettings.INSTANCE.store.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false));
                                    ((MySwitchButton) binding.adoptSameSettingsGroup.control).setFocusable(false);
                                    ((MySwitchButton) binding.adoptSameSettingsGroup.control).setToggleBlocked(false);
                                    ((RelativeLayout) binding.adoptSameSettingsGroup.container).setOnClickListener(adoptSettingsListener);
                                    ((RelativeLayout) binding.adoptSameSettingsGroup.helpButton).setVisibility(View.VISIBLE);
                                    ((RelativeLayout) binding.adoptSameSettingsGroup.helpButton).setOnClickListener(new MenuEditorActionListener(this, 11));
                                }

                                // Keep Playing
                                if (!isFolder) {
                                    ((ImageView) binding.keepPlayingVideoGroup.lockIcon).setVisibility(View.GONE);
                                    ((ImageView) binding.keepPlayingVideoGroup.iconView).setImageResource(R.drawable.ic_overlay_play_24);
                                    ((TextView) binding.keepPlayingVideoGroup.titleView).setText(R.string.lec_menu_keep_playing_video);
                                    ((MySwitchButton) binding.keepPlayingVideoGroup.control).setChecked(AppSettings.INSTANCE.isQuickMenuNativeOpenEnabled());
                                    ((MySwitchButton) binding.keepPlayingVideoGroup.control).setFocusable(false);
                                    ((MySwitchButton) binding.keepPlayingVideoGroup.control).setToggleBlocked(false);
                                    ((RelativeLayout) binding.keepPlayingVideoGroup.container).setOnClickListener(keepPlayingListener);
                                    ((RelativeLayout) binding.keepPlayingVideoGroup.helpButton).setVisibility(View.VISIBLE);
                                    ((RelativeLayout) binding.keepPlayingVideoGroup.helpButton).setOnClickListener(new MenuEditorActionListener(this, 12));
                                }

                                // Hide Settings
                                ((ImageView) binding.hideSettingsIconGroup.lockIcon).setVisibility(View.GONE);
                                ((ImageView) binding.hideSettingsIconGroup.iconView).setImageResource(R.drawable.ic_visibility_off_24);
                                ((TextView) binding.hideSettingsIconGroup.titleView).setText(R.string.lec_menu_hide_settings_icon);
                                ((MySwitchButton) binding.hideSettingsIconGroup.control).setChecked(!AppSettings.INSTANCE.isQuickMenuSettingsIconVisible());
                                ((MySwitchButton) binding.hideSettingsIconGroup.control).setFocusable(false);
                                ((MySwitchButton) binding.hideSettingsIconGroup.control).setToggleBlocked(false);
                                ((RelativeLayout) binding.hideSettingsIconGroup.container).setOnClickListener(new MenuEditorActionListener(this, 13));
                                ((RelativeLayout) binding.hideSettingsIconGroup.helpButton).setVisibility(View.VISIBLE);
                                ((RelativeLayout) binding.hideSettingsIconGroup.helpButton).setOnClickListener(new MenuEditorActionListener(this, 14));

                                // Load section states
                                SharedPreferences prefs = getSharedPreferences("menu_editor_sections", MODE_PRIVATE);
                                // Section open states persist in menu_editor_sections. Appearance
                                // and layout default to open; behavior and advanced default to
                                // closed.
                                sectionAppearanceOpen = prefs.getBoolean("section_appearance", true);
                                sectionLayoutOpen = prefs.getBoolean("section_layout", true);
                                sectionBehaviorOpen = prefs.getBoolean("section_behavior", false);
                                sectionAdvancedOpen = prefs.getBoolean("section_advanced", false);

                                // Each section gets a toggle callback and an expanded-state
                                // callback, with consecutive selector numbers for each section.
                                bindSection((LinearLayout) binding.sectionAppearanceHeader.third, (TextView) binding.sectionAppearanceHeader.fourth, (MaterialButton) binding.sectionAppearanceHeader.second, R.string.lec_section_appearance, (View) binding.sectionAppearanceContent, new EditorCallbacks(this, 9), new EditorCallbacks(this, 10));
                                bindSection((LinearLayout) binding.sectionLayoutHeader.third, (TextView) binding.sectionLayoutHeader.fourth, (MaterialButton) binding.sectionLayoutHeader.second, R.string.lec_section_layout, (View) binding.sectionLayoutContent, new EditorCallbacks(this, 11), new EditorCallbacks(this, 12));
                                bindSection((LinearLayout) binding.sectionBehaviorHeader.third, (TextView) binding.sectionBehaviorHeader.fourth, (MaterialButton) binding.sectionBehaviorHeader.second, R.string.lec_section_behavior, (View) binding.sectionBehaviorContent, new EditorCallbacks(this, 1), new EditorCallbacks(this, 2));
                                bindSection((LinearLayout) binding.sectionAdvancedHeader.third, (TextView) binding.sectionAdvancedHeader.fourth, (MaterialButton) binding.sectionAdvancedHeader.second, R.string.lec_section_advanced, binding.sectionAdvancedContent, new EditorCallbacks(this, 3), new EditorCallbacks(this, 4));

                                // Order matters here. Visibility uses pageCount, rebuildPages
                                // builds the pager and sizes the container, updateBackground
                                // styles the indicator of that pager, and updateTitleUi reads the
                                // container width.
                                updateSectionVisibility();
                                rebuildPages(pageCount, false);
                                updateBackground();
                                updateTitleUi();
                                // The custom color button group is hidden below Android N.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    findViewById(R.id.color_custom_group).setVisibility(View.GONE);
                                }
                                setupColorButtons();
                                binding.deletePageButton.setOnClickListener(new MenuEditorActionListener(this, 0));
                                binding.addPageButton.setOnClickListener(new MenuEditorActionListener(this, 1));
                                binding.deleteItemButton.setOnClickListener(new MenuEditorActionListener(this, 3));
                                binding.addItemButton.setOnClickListener(new MenuEditorActionListener(this, 4));
                                binding.exploreTemplatesButton.setOnClickListener(new MenuEditorActionListener(this, 5));
                                binding.saveTemplateButton.setOnClickListener(new MenuEditorActionListener(this, 6));
                                binding.templateTipsButton.setOnClickListener(new MenuEditorActionListener(this, 7));
                                // The button states depend on the item, column and page counts
                                // loaded above.
                                updateAddRemoveButtons();

                                IntentFilter filter = new IntentFilter();
                                filter.addAction("com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
                                filter.addAction("com.obvania.buttonmasterpaid.action.BUTTON_ITEMS_CHANGED");
                                filter.addAction("com.obvania.buttonmasterpaid.action.BUTTON_ITEM_UPDATED");
                                // Registered on the local BroadcastSender for this context; the
                                // matching unregister is in onDestroy.
                                BroadcastSender.of(this).register(changeReceiver, filter);
                                registerGalleryLauncher();

                                RelativeLayout root = (RelativeLayout) binding.root;
                                // Window insets are applied to the root through MultiTaskHandler
                                // selector 4.
                                ViewCompatHelper.applyInsets(root, new MultiTaskHandler(4));

                                // Setup is finished; returning skips the missing-view report
                                // below.
                                return;
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                } else {
                                    missingId = R.id.menu_background;
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view was not found; missingId names it.
        Errors.missingView("Missing required view with ID: ".concat(content.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BadgeState.incrementViewCount(this, "BADGE_MENU_POS");
        // The swipe tip badge counts a view only for multi-page menus, which are the only ones
        // that show it.
        if (pageCount > 1) {
            BadgeState.incrementViewCount(this, "BADGE_MENU_TIPS_1");
        }

        if (isTemplate) templateSaver.run();
        // removeCallbacksAndMessages(null) clears every post still pending on mainHandler,
        // including saveTask and ScrollFixRunnable, before the direct save.
        mainHandler.removeCallbacksAndMessages(null);
        saveTask.run();
        try {
            // Unregister errors are ignored, for example when onCreate returned before
            // registering.
            BroadcastSender.of(this).unregister(changeReceiver);
        } catch (Exception ignored) {
        }

        if (menuPager != null) {
            menuPager.setAdapter(null);
        }
        for (MenuPageController page : menuPages) {
            page.release();
        }
        menuPages.clear();

        // The overlay menu is shown again only when neither editor tag is the foreground activity
        // name and the native open setting is on.
        if (calledFromService) {
            Context applicationContext = getApplicationContext();
            boolean shouldRestore = true;
            if (applicationContext instanceof MainApplication) {
                String actName = ((MainApplication) applicationContext).getForegroundActName();
                if ("MenuEditor".equalsIgnoreCase(actName)) {
                    shouldRestore = false;
                } else if ("MenuFolderEditor".equalsIgnoreCase(actName)) {
                    shouldRestore = false;
                }
            }
            if (shouldRestore && AppSettings.INSTANCE.isQuickMenuNativeOpenEnabled()) {
                Intent showIntent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_CURRENT_MENU");
                showIntent.putExtra("fromFbButtonId", fromFbButtonId);
                BroadcastSender.of(ButtonMasterUtils.appContext).send(showIntent);
            }
        }

        if (menuPager != null) {
            menuPager.setAdapter(null);
            menuPager = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes through the base class's finishCancelled instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            super.finishCancelled();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Any drag in progress on any page is cancelled, so no page is left mid-drag while the
        // screen is paused.
        super.onPause();
        for (MenuPageController p : menuPages) {
            RecyclerViewDragDropManager sh = p.shadowHelper;
            if (sh != null) sh.cancelDrag();
        }
        resumedFromPause = true;
    }

    public PermissionChecker permissionChecker;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The checker is created on first use.
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker(this);
        }
        permissionChecker.handleResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (resumedFromPause) {
            resumedFromPause = false;
        }
    }

    @Override
    public final boolean isMainPage() {
        return true;
    }

    @Override
    public final void onPremiumStateUpdated(boolean expired, boolean trial, boolean isPremium) {
        super.onPremiumStateUpdated(expired, trial, isPremium);
        for (MenuPageController page : menuPages) {
            MenuItemAdapter adapter = page.adapter;
            if (adapter != null) {
                adapter.isEnabled = expired;
                adapter.notifyDataSetChanged();
            }
        }
        if (!expired) {
            AppPreferences preferences = AppSettings.INSTANCE;
            boolean settingsIconVisible = preferences.isQuickMenuSettingsIconVisible();
            SettingsStore store = preferences.store;
            if (!settingsIconVisible) {
                store.putBoolean("QuickMenuSettingsIconVisible", true);
                if (binding != null) {
                    ((MySwitchButton) binding.hideSettingsIconGroup.control).setChecked(false);
                }
                scheduleSave();
            }
            if (preferences.isQuickMenuNativeOpenEnabled()) {
                store.putBoolean("QuickMenuNativeOpenEnabled", false);
                if (binding != null) ((MySwitchButton) binding.keepPlayingVideoGroup.control).setChecked(false);
            }
        }
    }

    @Override
    public final void onPremiumStateChanged(boolean state) {
        super.onPremiumStateChanged(state);
        if (!isFolder) {
            ((ImageView) binding.keepPlayingVideoGroup.lockIcon).setVisibility(View.GONE);
        }
        ((ImageView) binding.displayAnimation.lockIcon).setVisibility(View.GONE);
        ((ImageView) binding.showNotificationGroup.lockIcon).setVisibility(View.GONE);
    }

    /**
     * These defaults hold until onCreate reads the saved states; updateSectionVisibility and the
     * section callbacks read them.
     */
    public boolean sectionAppearanceOpen = true;
    public boolean sectionLayoutOpen = true;
    public boolean sectionBehaviorOpen = false;
    public boolean sectionAdvancedOpen = false;

}
