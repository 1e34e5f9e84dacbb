/*
 * Builds a menu panel of paged button grids, attaches it to a caller-supplied parent view and runs
 * it either inside an Activity or as a window-managed view. The constructor loads per-menu layout
 * settings and theme by menu id, inflates the root, positions it with updateAnchorPosition and
 * layoutMainGroup, and builds the pages with layoutPages. It also registers a rotation-setting
 * observer, a broadcast receiver and a global layout listener, which release later undoes. show
 * and animateHide animate the main group out of or back toward the anchor point, and close does
 * the final teardown. onPause, onResume, onConfigurationChanged and reloadSettings share the
 * anchor, screen size, pages list and visibility flags, and rerun the same layout chain.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.bumptech.glide.signature.ObjectKey;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceFloatingBall;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class QuickMenu implements MenuInterface {
    public Context context;
    public final ViewGroup parentView; // 메뉴 루트를 붙이는 부모 뷰
    public final ViewGroup mainGroup; // 메뉴 본체 그룹 뷰 (표시 애니메이션 대상)
    public final ViewGroup pageGroup; // 페이지들을 포함하는 그룹 뷰
    public final ViewGroup menuRoot;
    /**
     * Theme colours and background image source, loaded for the effective menu id, which may be
     * the shared default id rather than the one passed in.
     */
    public final ThemeSettings style;
    public final MenuLayoutSettings settings;
    /**
     * True when the caller asked for page mode or the menu type is 17. It controls the back
     * button, the title, and whether release restores the floating button.
     */
    public final boolean pageMode;
    /**
     * Set when the context is an Activity. close then finishes that Activity, and layout skips the
     * overlay-only status bar and navigation bar margins.
     */
    public final boolean inActivity;
    public final String menuName;
    public MenuCloseCallback callback;
    public final MenuTapCallback callbackListener;
    public final int buttonId; //플로팅 버튼 아이디
    public final int menuType;
    public long menuId;
    public final long groupId;

    /**
     * Screen coordinates that the layout biases and the show and hide animations aim at.
     * updateAnchorPosition may overwrite them according to the position mode.
     */
    public int anchorX; // 메뉴가 열리는 기준 화면 좌표
    public int anchorY;
    public int screenWidth;
    public int screenHeight;

    public MenuPager pager; // 페이지 이동을 위한 페이저
    public final ImageView background; // 메뉴 배경

    public final boolean compact;
    public final boolean embedded;
    public boolean showsTitle = false;

    public final ImageView editButton;
    public ImageView backButton;
    /**
     * Holds one MenuPageController per page, in the order the pager shows them (for five pages: 5,
     * 3, 1, 2, 4). handleAddButtonIntent and release depend on that order to map page numbers to
     * positions.
     */
    public final ArrayList pages = new ArrayList();
    /**
     * Starts false, so the constructor always computes compact as true and inflates the
     * main_menu_group layout. onResume clears it and reloads settings when it is set.
     */
    public boolean dismissed = false;
    public final PageCallback pageCallback;

    /**
     * When set, the next onResume calls reloadSettings and clears it.
     */
    public boolean pendingRefresh = false;
    /**
     * Guards show and animateHide so that each runs once per visible period. show sets it and both
     * hide paths clear it.
     */
    public boolean visible = false;
    public boolean animatingOut = false;
    public boolean shown = false;
    /**
     * close acts only while this is false and then sets it, so repeated close calls from the
     * animation listener and the delayed HideTask tear down once. animateHide resets it to false
     * to allow the next close.
     */
    public boolean hiding = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delayed task posted by animateHide. close and release remove it from the handler so it
     * cannot fire after teardown.
     */
    public HideTask pendingHideTask;

    public boolean autoCloseIdle = false;
    public long autoCloseDelay = 0L;
    /**
     * Display position read from settings. Modes 1 and 3 to 7 derive the anchor from the screen
     * size; other modes keep the caller's anchor, which onConfigurationChanged rescales for modes
     * 0 and 2.
     */
    public int positionMode;
    public final ContentResolver resolver;
    public final SettingsReceiver settingsReceiver;
    public final Resources resources;
    public final int gravity;
    public final MenuLayoutListener layoutListener;
    public final int layoutFlags;
    public final MessageHandler messageHandler;
    public MenuRotationObserver settingsObserver;

    /**
     * Copies the launch parameters, resolves the effective menu id, then builds settings, views,
     * listeners and registrations in that order. The settings must exist before any layout call
     * reads them.
     */
    public QuickMenu(MenuPanelParams params) {
        // Only the receiver created with argument 0 is kept and registered for broadcasts below.
        settingsReceiver = new SettingsReceiver(this, 0);
        new SettingsReceiver(this, 1);
        new SettingsReceiver(this, 2);
        layoutListener = new MenuLayoutListener(this);

        context = params.context;
        parentView = params.parentView;
        anchorX = params.anchorX;
        anchorY = params.anchorY;
        screenWidth = params.screenWidth;
        screenHeight = params.screenHeight;
        menuType = params.menuType;
        buttonId = params.buttonId;
        menuId = params.menuId;
        menuName = params.menuName;
        callbackListener = params.callbackListener;
        embedded = params.embedded;
        callback = params.callback;
        groupId = params.groupId;
        gravity = params.gravity;
        layoutFlags = params.layoutFlags;
        pageCallback = params.pageCallback;

        LayoutInflater inflater = LayoutInflater.from(context);
        Resources resources = this.context.getResources();
        this.resources = resources;

        inActivity = context instanceof Activity;
        // Type 17 always uses page mode, even if the caller did not request it.
        pageMode = params.pageMode || menuType == 17;
        // A title is shown only for page-mode or type 3 menus whose name has non-blank text; a
        // name of spaces gives false.
        showsTitle = (pageMode || menuType == 3) && menuName != null && !TextUtils.isEmpty(menuName.trim());
        compact = !dismissed;

        // Ids from 60000 to 61999 are exempt from the shared default override below, and
        // updateAnchorPosition also forces type 37 menus in this range to position mode 0.
        boolean isSystemMenu = menuId >= 60000 && menuId <= 61999; // 60000~61999 범위의 메뉴 id
        AppPreferences appPreferences = AppGlobals.appPreferences;
        boolean quickMenuSettingsForAllEnabled = appPreferences.settings.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false);
        // With the shared-settings preference on, ordinary menus take the default id before
        // MenuLayoutSettings and ThemeSettings are created. Both are keyed by menuId, so moving
        // this later would load the menu's own settings instead.
        if (quickMenuSettingsForAllEnabled && !pageMode && !isSystemMenu) {
            menuId = appPreferences.settings.prefs.getLong("QuickMenuDefaultId", 0L);
        }

        MenuLayoutSettings settings = new MenuLayoutSettings(menuId);
        this.settings = settings;
        ThemeSettings style = new ThemeSettings(this.context, menuId);
        this.style = style;
        SettingsStore settingsStore = settings.settings;
        // Defaults are 2000 ms and disabled. scheduleAutoClose uses these values only while
        // autoCloseIdle is true.
        autoCloseDelay = settingsStore.prefs.getLong("AutoCloseIdleTime", 2000L);
        autoCloseIdle = settingsStore.prefs.getBoolean("AutoCloseIdle", false);

        ViewGroup menuRoot;

        if (!dismissed) {
            menuRoot = (ViewGroup) inflater.inflate(com.obvania.buttonmasterpaid.R.layout.main_menu_group, null);
        } else {
            menuRoot = (ViewGroup) inflater.inflate(com.obvania.buttonmasterpaid.R.layout.main_menu_group_native, null);
        }
        this.menuRoot = menuRoot;
        // The root fills the parent (-1 is MATCH_PARENT in both directions), so taps outside the
        // main group still reach the root's click listener.
        parentView.addView(menuRoot, new ViewGroup.LayoutParams(-1, -1));
        menuRoot.setOnClickListener(new MenuClickListener(this, 0));
        mainGroup = (ViewGroup) menuRoot.findViewById(com.obvania.buttonmasterpaid.R.id.menu_main_group);
        pageGroup = (ViewGroup) menuRoot.findViewById(com.obvania.buttonmasterpaid.R.id.menu_page_group);
        background = (ImageView) menuRoot.findViewById(com.obvania.buttonmasterpaid.R.id.menu_background);
        // Runs after mainGroup and background are found but before layoutMainGroup, because the
        // layout code reads the anchor that this call may replace.
        updateAnchorPosition();
        this.editButton = (ImageView) menuRoot.findViewById(com.obvania.buttonmasterpaid.R.id.menu_edit_btn);
        editButton.setOnClickListener(new MenuClickListener(this, 1));
        // Only page-mode menus get a back button. backButton stays null otherwise, and later code
        // checks it for null.
        if (pageMode && !dismissed) {
            backButton = (ImageView) menuRoot.findViewById(com.obvania.buttonmasterpaid.R.id.menu_back_btn);
            backButton.setOnClickListener(new MenuClickListener(this, 2));
        }
        // In an Activity, the window is stretched to full width and height with no vertical
        // offset, so the layout's screen-size arithmetic matches the window.
        if (inActivity) {
            Window window = ((Activity) this.context).getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.y = 0;
            attrs.width = -1;
            attrs.height = -1;
            window.setAttributes(attrs);
        }
        Configuration configuration = this.context.getResources().getConfiguration();
        // The three layout steps run in order: place the main group, size and fill the pages, then
        // paint the background.
        layoutMainGroup(configuration.orientation);
        layoutPages();
        applyBackground();
        final MessageHandler messageHandler = new MessageHandler(this);
        this.messageHandler = messageHandler;
        settingsObserver = new MenuRotationObserver(messageHandler);
        ContentResolver contentResolver = this.context.getContentResolver();
        resolver = contentResolver;
        // Changes to the auto-rotate system setting reach MessageHandler through this observer. A
        // failed registration is ignored, and the menu then just misses those changes.
        try {
            contentResolver.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, settingsObserver);
        } catch (Exception ignored) {
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
        intentFilter.addAction("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED");
        intentFilter.addAction("com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU");
        intentFilter.addAction("com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION");
        // The four MenuBuilder actions go to settingsReceiver. release unregisters it through the
        // same BroadcastHelper.
        BroadcastHelper.get(this.context).register(settingsReceiver, intentFilter);
        mainGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Paints the background as a rectangle filled with the theme colour, or as the theme's image
     * file when the theme name is IMAGE (compared without case). The Opacity setting then scales
     * the whole view.
     */
    public final void applyBackground() {
        ImageView background = this.background;
        if (background == null) {
            return;
        }
        // 사각형 배경 드로어블
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        ThemeSettings style = this.style;

        // The fill is built even in image mode, because Glide falls back to it as the error
        // drawable when the file cannot be loaded.
        gradientDrawable.setColor(ThemeSettings.resolveColor(style.primaryColor, style.appContext, style.themeName));
        boolean isImage = style.themeName.equalsIgnoreCase("IMAGE");
        if (isImage) {
            // 백그라운드가 이미지면 그 이미지로 깔기
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(background)
                    .load(new File(style.imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .signature(new ObjectKey(style.imageSignature)))
                    .error(gradientDrawable))
                    .into(background);
        } else {
            // 백그라운드가 이미지가 아니면 그냥 배경으로 깔기
            background.setImageDrawable(gradientDrawable);
        }
        int alpha = settings.settings.prefs.getInt("Opacity", 100);
        // Opacity is a percentage mapped to 0 to 255 with integer division, for example 100 gives
        // 255 and 50 gives 12750 / 100 = 127.
        background.setImageAlpha((alpha * 255) / 100);
    }

    /**
     * Sizes the page group from the layout settings, discards the existing pages and builds new
     * ones. A single page goes straight into pageGroup; two or more pages go into a MenuPager with
     * an adapter, a start page and an optional indicator.
     */
    public final void layoutPages() {
        ViewGroup pageGroup = this.pageGroup;
        ViewGroup.LayoutParams layoutParams = pageGroup.getLayoutParams();
        MenuLayoutSettings settings = this.settings;
        int itemCountPerPage = settings.getItemCountPerPage();
        int calculateItemSize = calculateItemSize();
        boolean itemNameVisible = settings.isItemNameVisible();
        boolean itemIconVisible = settings.isItemIconVisible();
        float scale = settings.getScale();
        float width = MenuLayoutSettings.computeMenuWidth(scale, calculateItemSize, resources, itemNameVisible, itemIconVisible);
        layoutParams.width = (int) width;
        boolean itemNameVisible2 = settings.isItemNameVisible();
        boolean itemIconVisible2 = settings.isItemIconVisible();
        float scale2 = settings.getScale();
        boolean compact = this.compact;
        boolean showsTitle = this.showsTitle;
        // Height uses the per-page item count, the column result and the compact and title flags.
        // Changing those flags without calling this again leaves the group at its old size.
        float menuHeight2 = MenuLayoutSettings.computeMenuHeight(resources, itemCountPerPage, calculateItemSize, itemNameVisible2, itemIconVisible2, scale2, compact, showsTitle);
        layoutParams.height = (int) menuHeight2;
        pageGroup.setLayoutParams(layoutParams);
        SettingsStore settingsStore = settings.settings;
        int pageCount = settingsStore.prefs.getInt("PageCount", 1);
        ArrayList pages = this.pages;

        // A single page needs no pager, so any pager from an earlier multi-page layout is detached
        // and removed before the page is rebuilt.
        if (pageCount == 1) {
            MenuPager pager = this.pager;

            if (pager != null) {
                pager.setAdapter(null);
                pageGroup.removeView(this.pager);
                this.pager = null;
            }
            for (Object pageController : pages) {
                pageGroup.removeView(((MenuPageController) pageController).root);
            }
            // Releases every old controller and empties the list. The old roots were already
            // removed from pageGroup just above, so no stale view remains.
            removePages();
            Context context = this.context;
            int anchorX = this.anchorX;
            int anchorY = this.anchorY;
            PageCallback pageCallback = this.pageCallback;
            int buttonId = this.buttonId;
            long menuId = this.menuId;
            ThemeSettings style = this.style;
            int menuType = this.menuType;
            boolean pageMode = this.pageMode;
            boolean compact2 = this.compact;
            boolean showsTitle2 = this.showsTitle;
            // The single page is always page number 1.
            MenuPageController menuPageController = new MenuPageController(context, menuId, 1, style, false, menuType, pageMode, anchorX, anchorY, compact2, showsTitle2, this, pageCallback, buttonId);
            pages.add(menuPageController);
            pageGroup.addView(menuPageController.root);
        } else {
            for (Object pageController : pages) {
                MenuPageController pageController2 = (MenuPageController) pageController;
                pageGroup.removeView(pageController2.root);
            }
            MenuPager pager2 = this.pager;
            if (pager2 != null) {
                pager2.setAdapter(null);
            }
            removePages();
            // 페이저 안의 페이지 번호 순서
            int[] order;
            if (pageCount == 2) {
                int[] intArray = new int[2];
                intArray[0] = 1;
                intArray[1] = 2;
                order = intArray;
            } else {
                int i = 3;
                if (pageCount == i) {
                    int[] intArray2 = new int[i];
                    intArray2[0] = 3;
                    intArray2[1] = 1;
                    int i3 = 2;
                    intArray2[i3] = i3;
                    order = intArray2;

                } else {
                    int i4 = 4;
                    if (pageCount == i4) {
                        int[] intArray3 = new int[i4];
                        intArray3[0] = 3;
                        intArray3[1] = 1;
                        int i5 = 2;
                        intArray3[i5] = i5;
                        int i6 = 3;
                        intArray3[i6] = i4;
                        order = intArray3;
                    } else {
                        int i7 = 5;
                        if (pageCount == i7) {
                            int[] intArray4 = new int[i7];
                            intArray4[0] = i7;
                            int i8 = 3;
                            intArray4[1] = i8;
                            int i9 = 1;
                            intArray4[2] = i9;
                            int i10 = 2;
                            intArray4[3] = i10;
                            intArray4[4] = i4;
                            order = intArray4;
                        } else {
                            int[] intArray5 = new int[pageCount];
                            for (int i11 = 0; i11 < pageCount; i11++) {
                                intArray5[i11] = i11 + 1;
                            }
                            order = intArray5;
                        }
                    }
                }
            }

            for (int pageIndex : order) {
                Context context = this.context;
                int anchorX = this.anchorX;
                int anchorY = this.anchorY;
                PageCallback pageCallback = this.pageCallback;
                int buttonId = this.buttonId;
                long menuId = this.menuId;
                ThemeSettings style = this.style;
                int menuType = this.menuType;
                boolean pageMode = this.pageMode;
                boolean compact2 = this.compact;
                boolean showsTitle2 = this.showsTitle;
                MenuPageController menuPageController = new MenuPageController(context, menuId, pageIndex, style, false, menuType, pageMode, anchorX, anchorY, compact2, showsTitle2, this, pageCallback, buttonId);
                pages.add(menuPageController);
            }
            // The pager is created once and reused on later rebuilds. Only the adapter is
            // replaced, and the page-change listener is attached at creation.
            if (pager == null) {
                Context context = this.context;
                this.pager = new MenuPager(context);
                pager.setOnPageChangeListener(new PageChangeHandler(2, this));
                pageGroup.addView(pager);
            }
            pager.setAdapter(new PageAdapter(pages));
            // The start page comes from the last viewed page when ShowLastViewedPageWhenLaunch is
            // on, otherwise from HomePageIndex. Zero or negative values become page 1.
            int homePageIndex = settingsStore.prefs.getInt("HomePageIndex", 0);
            int routePageIndex = settingsStore.prefs.getBoolean("ShowLastViewedPageWhenLaunch", false) ? settingsStore.prefs.getInt("LastViewedPageIndex", 0) : homePageIndex;
            if (routePageIndex <= 0) {
                routePageIndex = 1;
            }
            int pageIndex2 = 0;
            // Looks for the pager position that holds the wanted page number. For example, with 3
            // pages in order 3,1,2 and route 1, the result is position 1.
            while (true) {
                if (pageIndex2 >= pages.size()) {
                    pageIndex2 = -1;
                    break;
                }
                MenuPageController pageController3 = (MenuPageController) pages.get(pageIndex2);
                if (pageController3.pageNumber == routePageIndex) {
                    break;
                }
                pageIndex2++;
            }
            // If the stored page number no longer exists, for example a last viewed page 5 after
            // the count dropped to 3, the search falls back to page 1, then to position 0 if even
            // that is missing.
            if (pageIndex2 < 0) {
                // 찾지 못하면 1번 페이지로
                int pageIndex3 = 0;
                while (true) {
                    if (pageIndex3 >= pages.size()) {
                        pageIndex3 = -1;
                        break;
                    }
                    MenuPageController pageController4 = (MenuPageController) pages.get(pageIndex3);
                    if (pageController4.pageNumber == 1) {
                        break;
                    }
                    pageIndex3++;
                }
                pageIndex2 = pageIndex3;
            }
            pager.setCurrentItem(pageIndex2 < 0 ? 0 : pageIndex2);
            // With the limit equal to the page count, the pager keeps every page built rather than
            // recreating them while swiping.
            pager.setOffscreenPageLimit(pageCount);
            boolean pageIndicator = settingsStore.prefs.getBoolean("PageIndicator", true);
            if (pageIndicator) {
                // Dots are 11.42 density units square, spaced 3 and inset 5. The focused dot uses
                // the theme highlight colour at alpha 180 and the others use the text colour at
                // alpha 100.
                int screenDensity = (int) (ButtonMasterUtils.getScreenDensity() * 11.42f);
                pager.createIndicator();
                ViewPagerIndicator indicator = pager.getIndicator();
                indicator.orientation = 1;
                ThemeSettings theme = this.style;
                Context context2 = theme.appContext;
                String primaryTheme = theme.themeName;
                int focusColor = indicator.focusColor = androidx.core.graphics.ColorUtils.setAlphaComponent(ThemeSettings.resolveHighlightColor(theme.primaryColor, context2, primaryTheme), 180);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                new PorterDuffColorFilter(focusColor, mode);
                int normalColor = indicator.normalColor = androidx.core.graphics.ColorUtils.setAlphaComponent(theme.getTextColor(), 100);
                new PorterDuffColorFilter(normalColor, mode);
                indicator.setFocusDrawable(screenDensity, screenDensity);
                indicator.setNormalDrawable(screenDensity, screenDensity);
                indicator.setHomeFocusDrawable(screenDensity, screenDensity);
                indicator.setHomeNormalDrawable(screenDensity, screenDensity);
                indicator.spacing = (int) (ButtonMasterUtils.getScreenDensity() * 3.0f);
                indicator.gravity = 81;
                indicator.margin = (int) (ButtonMasterUtils.getScreenDensity() * 5.0f);
                indicator.scale = settings.getScale();
                indicator.radius = 100;
                IndicatorBuildListener buildListener = indicator.indicatorBuildListener;
                // With a build listener set, the indicator view is removed and added back to the
                // host pager so it is laid out over the full pager area.
                if (buildListener != null) {
                    MenuPager hostPager = (MenuPager) ((PagerIndicatorBridge) buildListener).pager;
                    hostPager.removeView(hostPager.indicator);
                    hostPager.addView(hostPager.indicator, new ViewGroup.LayoutParams(-1, -1));
                }
            } else {
                // When the indicator setting is off, any indicator left from an earlier layout is
                // removed and cleared.
                MenuPager pager6 = this.pager;
                ViewPagerIndicator indicator = pager6.indicator;
                if (indicator != null) {
                    pager6.removeView(indicator);
                    pager6.indicator = null;
                }
            }
        }
    }

    /**
     * Sets anchorX and anchorY from the display position. Fixed modes use the screen edges or
     * centre; the rest keep or adjust the caller's anchor. For example, mode 3 on a 1080x2340
     * screen gives (540, 0).
     */
    public final void updateAnchorPosition() {
        MenuLayoutSettings settings = this.settings;
        this.positionMode = settings.getDisplayPosition();
        int menuType = this.menuType;
        // Type 37 menus with a system id ignore the stored position and use mode 0, which keeps
        // the edge-snapping logic further below.
        if (menuType == 37) {
            long menuId = this.menuId;
            if (menuId >= 60000 && menuId <= 61999) {
                this.positionMode = 0;
            }
        }
        int positionMode = this.positionMode;
        if (positionMode == 7) {
            Context appContext = ButtonMasterUtils.appContext;
        }
        if (positionMode == 1) {
            this.anchorX = this.screenWidth / 2;
            this.anchorY = this.screenHeight / 2;
            return;
        }
        if (positionMode == 3) {
            this.anchorX = this.screenWidth / 2;
            this.anchorY = 0;
            return;
        }
        if (positionMode == 4) {
            this.anchorX = this.screenWidth / 2;
            this.anchorY = this.screenHeight;
            return;
        }
        if (positionMode == 5) {
            this.anchorX = 0;
            this.anchorY = this.screenHeight / 2;
            return;
        }
        if (positionMode == 6) {
            this.anchorX = this.screenWidth;
            this.anchorY = this.screenHeight / 2;
            return;
        }
        // When no custom point is saved for this orientation, the screen centre is used.
        if (positionMode == 7) {
            // The custom point is stored per orientation, so a point saved in portrait does not
            // apply in landscape.
            Point customPosition = settings.getCustomPosition(DisplayUtils.getOrientation(this.context));
            if (customPosition != null) {
                this.anchorX = customPosition.x;
                this.anchorY = customPosition.y;
                return;
            }
            this.anchorX = this.screenWidth / 2;
            this.anchorY = this.screenHeight / 2;
            return;
        }
        int currentAnchorX = this.anchorX;
        // Type 37 snaps to the nearer vertical screen edge at mid-height. With width 1080, an
        // anchor at 700 moves to 1080 and one at 300 moves to 0.
        if (menuType == 37) {
            int screenWidth = this.screenWidth;
            this.anchorX = currentAnchorX >= screenWidth / 2 ? screenWidth : 0;
            this.anchorY = this.screenHeight / 2;
            return;
        }
        // The caller's anchor is kept when it is non-negative and the Activity is not in
        // multi-window mode. Otherwise the anchor is centred, with type 2 menus pinned to the top
        // edge.
        if (currentAnchorX >= 0 && !isInMultiWindow()) {
            return;
        }
        this.anchorX = this.screenWidth / 2;
        this.anchorY = menuType != 2 ? this.screenHeight / 2 : 0;
    }

    /**
     * Returns the settings' span-count result for the current item count, label and icon flags and
     * scale, passing -1 where onConfigurationChanged passes the real orientation. Width and height
     * calculations use this value.
     */
    public final int calculateItemSize() {
        MenuLayoutSettings settings = this.settings;
        int itemCountPerPage = settings.getItemCountPerPage();
        boolean itemNameVisible = settings.isItemNameVisible();
        boolean itemIconVisible = settings.isItemIconVisible();
        float scale = settings.getScale();
        return settings.getSpanCountForPage(resources, itemCountPerPage, itemNameVisible, itemIconVisible, scale, -1);
    }

    /**
     * Top inset of the root window, taken from menuRoot or from the parent when the root is null.
     * Missing insets or any exception give 0, so callers can subtract the value without checks.
     */
    public final int getTopInset() {
        try {
            ViewGroup viewGroup = menuRoot;
            if (viewGroup == null) {
                viewGroup = this.parentView;
            }
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(viewGroup);
            if (rootInsets == null) {
                return 0;
            }
            return rootInsets.getInsets(647).top;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Same lookup as getTopInset, but for the bottom edge. It gives 0 when the view has no insets
     * or the call fails.
     */
    public final int getBottomInset() {
        try {
            ViewGroup viewGroup = menuRoot;
            if (viewGroup == null) {
                viewGroup = this.parentView;
            }
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(viewGroup);
            if (rootInsets == null) {
                return 0;
            }
            return rootInsets.getInsets(647).bottom;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Positions the main group inside the root through ConstraintLayout biases. A bias b places
     * the view at b times the free space, so each bias is computed as the wanted offset divided by
     * (available minus menu size). Landscape and other orientations use different margin and inset
     * rules. Both biases are finally clamped to 0 to 1.
     */
    public final void layoutMainGroup(int orientation) {
        // An undefined orientation (0) is replaced with DisplayUtils.getRotation before the
        // landscape test below.
        if (orientation == 0) {
            orientation = DisplayUtils.getRotation(this.context);
        }
        MenuLayoutSettings settings = this.settings;
        int itemCountPerPage = settings.getItemCountPerPage();
        int itemCountPerPage2 = settings.getItemCountPerPage();
        boolean itemNameVisible = settings.isItemNameVisible();
        boolean itemIconVisible = settings.isItemIconVisible();
        float scale = settings.getScale();
        int spanCountForPage = settings.getSpanCountForPage(resources, itemCountPerPage2, itemNameVisible, itemIconVisible, scale, -1);
        boolean itemNameVisible2 = settings.isItemNameVisible();
        boolean itemIconVisible2 = settings.isItemIconVisible();
        float scale2 = settings.getScale();
        boolean compact = this.compact;
        boolean showsTitle = this.showsTitle;
        float menuHeight = MenuLayoutSettings.computeMenuHeight(resources, itemCountPerPage, spanCountForPage, itemNameVisible2, itemIconVisible2, scale2, compact, showsTitle);
        ViewGroup viewGroup = menuRoot;
        View mainGroupView = viewGroup.findViewById(com.obvania.buttonmasterpaid.R.id.main_group);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainGroupView.getLayoutParams();
        // The group may shrink below the computed menu height but never grow past it.
        layoutParams.constrainedHeight = true;
        layoutParams.matchConstraintMaxHeight = (int) menuHeight;
        boolean landscape = orientation == 2;
        Resources resources = this.resources;
        int menuType = this.menuType;
        int verticalMargin;
        // Types 37 and 1 may touch the screen edges; other menus keep a medium margin from them.
        if (menuType != 37 && menuType != 1) {
            verticalMargin = resources.getDimensionPixelSize(com.obvania.buttonmasterpaid.R.dimen.margin_medium);
        } else {
            verticalMargin = 0;
        }
        int horizontalMargin;
        if (menuType != 37 && menuType != 1) {
            horizontalMargin = resources.getDimensionPixelSize(com.obvania.buttonmasterpaid.R.dimen.margin_medium);
        } else {
            horizontalMargin = 0;
        }
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        int rootX = location[0];
        int rootY = location[1];
        Context context = this.context;
        boolean inActivity = this.inActivity;
        // Outside an Activity, types 37 and 1 treat the root as starting at the screen origin,
        // ignoring its measured location.
        if (!inActivity && (menuType == 37 || menuType == 1)) {
            rootX = 0;
            rootY = 0;
        }
        if (landscape) {
            int leftInset;
            try {
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(viewGroup);
                if (rootInsets != null) {
                    leftInset = rootInsets.getInsets(647).left;
                } else {
                    leftInset = 0;
                }
            } catch (Exception unused) {
                leftInset = 0;
            }
            int rightInset;
            try {
                WindowInsetsCompat rootInsets2 = ViewCompat.getRootWindowInsets(viewGroup);
                if (rootInsets2 != null) {
                    rightInset = rootInsets2.getInsets(647).right;
                } else {
                    rightInset = 0;
                }
            } catch (Exception unused2) {
                rightInset = 0;
            }
            int topInset = getTopInset();
            int bottomInset = getBottomInset();
            if (menuType == 37) {
                int currentAnchorX = this.anchorX;
                int halfScreenWidth = this.screenWidth / 2;
            }
            // For an overlay menu that is not type 1 and reports no side insets, the navigation
            // bar width is reserved on the right instead. Type 37 then drops both side margins.
            int rightMargin = !inActivity && menuType != 1 && rightInset == 0 && leftInset == 0 ? DisplayUtils.getNavigationBarWidth(context, orientation) : rightInset;
            if (menuType == 37) {
                rightMargin = 0;
                leftInset = 0;
            }
            // Insets are made relative to the root, so a root already placed below the status bar
            // gets a smaller or zero top margin.
            layoutParams.topMargin = Math.max(0, topInset - rootY);
            layoutParams.leftMargin = Math.max(0, leftInset - rootX);
            layoutParams.rightMargin = rightMargin;
            layoutParams.bottomMargin = bottomInset;
            float f = this.screenWidth;
            if (menuType == 37) {
                // Type 37 measures the free width from the laid-out root or parent when they have
                // a size, instead of the screen width.
                if (viewGroup.getWidth() > 0) {
                    f = viewGroup.getWidth();
                } else {
                    ViewGroup viewGroup2 = this.parentView;
                    if (viewGroup2.getWidth() > 0) {
                        f = viewGroup2.getWidth();
                    }
                }
            }
            float availableWidth = f - layoutParams.leftMargin - layoutParams.rightMargin;
            // A zero or negative width falls back to the screen width, at least 1, so the bias
            // divisions below do not use a non-positive width.
            if (availableWidth <= 0.0f) {
                availableWidth = Math.max(1.0f, this.screenWidth);
            }
            float anchorOffsetX = (float) this.anchorX - rootX - layoutParams.leftMargin;
            int calculateItemSize = calculateItemSize();
            boolean itemNameVisible3 = settings.isItemNameVisible();
            boolean itemIconVisible3 = settings.isItemIconVisible();
            float scale3 = settings.getScale();
            float computeMenuWidth = MenuLayoutSettings.computeMenuWidth(scale3, calculateItemSize, resources, itemNameVisible3, itemIconVisible3);
            // A menu as wide as the space or wider is centred. Otherwise it is centred on the
            // anchor and held inside the margins. Example: width 2000, menu 600, anchor offset
            // 1000 gives left 700 and bias 700 / 1400 = 0.5; an anchor offset of 200 gives left
            // -100, so with a 16 px margin the bias becomes 16 / 1400.
            if (availableWidth <= computeMenuWidth) {
                layoutParams.horizontalBias = 0.5f;
            } else {
                float menuLeft = anchorOffsetX - (computeMenuWidth / 2.0f);
                float marginX = horizontalMargin;
                if (menuLeft < marginX) {
                    layoutParams.horizontalBias = marginX / (availableWidth - computeMenuWidth);
                } else {
                    float freeWidth = availableWidth - computeMenuWidth;
                    if (menuLeft > freeWidth - marginX) {
                        layoutParams.horizontalBias = (availableWidth - marginX - computeMenuWidth) / freeWidth;
                    } else {
                        layoutParams.horizontalBias = menuLeft / freeWidth;
                    }
                }
            }
            float topMargin = layoutParams.topMargin;
            float availableHeight = this.screenHeight - topMargin - layoutParams.bottomMargin;
            float anchorOffsetY = this.anchorY - topMargin;
            // For type 1 inside an Activity, the top and bottom limits are widened by 4 density
            // units before the menu is pushed to a margin.
            float screenDensity = (menuType == 1 && inActivity) ? ButtonMasterUtils.getScreenDensity() * 4.0f : 0.0f;
            // A menu at least as tall as the space is pinned to the top.
            if (availableHeight <= menuHeight) {
                layoutParams.verticalBias = 0.0f;
            } else {
                float f5 = menuHeight / 2.0f;
                float f6 = anchorOffsetY - f5;
                float marginY = verticalMargin;
                if (f6 <= marginY + screenDensity) {
                    layoutParams.verticalBias = marginY / (availableHeight - menuHeight);
                } else {
                    float f7 = availableHeight - marginY;
                    if (anchorOffsetY + f5 >= f7 - screenDensity) {
                        layoutParams.verticalBias = (f7 - menuHeight) / (availableHeight - menuHeight);
                    } else {
                        layoutParams.verticalBias = f6 / (availableHeight - menuHeight);
                    }
                }
            }
        } else {
            // Non-landscape layouts start with no margins. Only overlay menus of type 37, type 1
            // or page mode then reserve the status area on top and the bottom inset.
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.leftMargin = 0;
            int topInset = getTopInset();
            int statusBarInset = DisplayUtils.getStatusBarInset(context);
            int statusBarHeight;
            if (menuType == 37) {
                statusBarHeight = ButtonMasterUtils.getStatusBarHeight(true);
            } else {
                statusBarHeight = ButtonMasterUtils.getStatusBarHeight(false);
                if (menuType == 1) {
                    // Type 1 takes the largest of both status bar heights and the top inset, so
                    // the menu clears the tallest reported top bar.
                    statusBarHeight = Math.max(Math.max(statusBarHeight, ButtonMasterUtils.getStatusBarHeight(true)), getTopInset());
                }
            }
            int topArea = Math.max(Math.max(statusBarHeight, topInset), statusBarInset);
            if (!inActivity && (menuType == 37 || menuType == 1 || pageMode)) {
                layoutParams.topMargin = topArea;
                layoutParams.bottomMargin = getBottomInset();
            }
            int screenHeight = this.screenHeight;
            int topMargin = layoutParams.topMargin;
            int availableHeight = screenHeight - topMargin - layoutParams.bottomMargin;
            float anchorOffsetY = (float) this.anchorY - topMargin;
            int bottomMarginY;
            // Type 1 in an Activity uses the full screen height with no margins. For modes 0, 2
            // and 7 the anchor is shifted up by the top offset; it is then clamped to 0 through
            // the screen height.
            if (menuType == 1 && inActivity) {
                int topOffset = topInset <= 0 ? Math.max(topArea, statusBarInset) : topInset;
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                availableHeight = this.screenHeight;
                int positionMode = this.positionMode;
                anchorOffsetY = Math.max(0.0f, Math.min(positionMode != 0 && positionMode != 2 && positionMode != 7 ? this.anchorY : (float) this.anchorY - topOffset, availableHeight));
                int topMarginY = Math.max(verticalMargin, 0);
                bottomMarginY = Math.max(verticalMargin, 0);
                verticalMargin = topMarginY;
            } else {
                bottomMarginY = verticalMargin;
            }
            float f10 = menuHeight / 2.0f;
            float f11 = anchorOffsetY - f10;
            float screenDensity;
            if (menuType == 1 && inActivity) {
                screenDensity = ButtonMasterUtils.getScreenDensity() * 4.0f;
            } else {
                screenDensity = 0.0f;
            }
            // Same vertical rule as in landscape, except that the top and bottom margins can
            // differ.
            float f12 = availableHeight;
            if (f12 <= menuHeight) {
                layoutParams.verticalBias = 0.0f;
            } else {
                float marginY = verticalMargin;
                if (f11 <= marginY + screenDensity) {
                    layoutParams.verticalBias = marginY / (f12 - menuHeight);
                } else {
                    float f13 = availableHeight - bottomMarginY;
                    if (anchorOffsetY + f10 >= f13 - screenDensity) {
                        layoutParams.verticalBias = (f13 - menuHeight) / (f12 - menuHeight);
                    } else {
                        layoutParams.verticalBias = f11 / (f12 - menuHeight);
                    }
                }
            }
            // Horizontal placement here uses the whole screen width without margins. Example:
            // width 1080, menu 500, anchor 900 gives a right edge of 1150, past the limit 1080
            // minus 16, so the bias becomes (1064 - 500) / 580, about 0.97.
            int spanCountForPage2 = calculateItemSize();
            boolean itemNameVisible4 = settings.isItemNameVisible();
            boolean itemIconVisible4 = settings.isItemIconVisible();
            float scale4 = settings.getScale();
            float computeMenuWidth2 = MenuLayoutSettings.computeMenuWidth(scale4, spanCountForPage2, resources, itemNameVisible4, itemIconVisible4);
            float anchorXf = this.anchorX;
            float halfMenuWidth = computeMenuWidth2 / 2.0f;
            float f14 = anchorXf - halfMenuWidth;
            float marginX = horizontalMargin;
            int screenWidth = this.screenWidth;
            if (f14 < marginX) {
                layoutParams.horizontalBias = marginX / (screenWidth - computeMenuWidth2);
            } else {
                float rightLimit = screenWidth - horizontalMargin;
                if (anchorXf + halfMenuWidth > rightLimit) {
                    layoutParams.horizontalBias = (rightLimit - computeMenuWidth2) / (screenWidth - computeMenuWidth2);
                } else {
                    layoutParams.horizontalBias = f14 / (screenWidth - computeMenuWidth2);
                }
            }
        }
        layoutParams.horizontalBias = Math.max(0.0f, Math.min(1.0f, layoutParams.horizontalBias));
        layoutParams.verticalBias = Math.max(0.0f, Math.min(1.0f, layoutParams.verticalBias));
        mainGroupView.setLayoutParams(layoutParams);
        // A new insets listener is attached on every layout pass and replaces the previous one on
        // the root.
        QuickMenuInsetsListener multiActionHandler2 = new QuickMenuInsetsListener(this);
        ViewCompatHelper.setOnApplyWindowInsetsListener(viewGroup, multiActionHandler2);
        // The edit and back buttons follow the menu scale. At scale 1.5, a button size of 40 px
        // becomes 60.
        if (compact) {
            float scale5 = settings.getScale();
            int buttonPadding = (int) (resources.getDimensionPixelSize(com.obvania.buttonmasterpaid.R.dimen.menu_settings_btn_padding) * scale5);
            int buttonSize = (int) (resources.getDimensionPixelSize(com.obvania.buttonmasterpaid.R.dimen.menu_settings_btn_size) * scale5);
            ImageView editButton = this.editButton;
            if (editButton != null) {
                ViewGroup.LayoutParams layoutParams2 = editButton.getLayoutParams();
                editButton.getLayoutParams().height = buttonSize;
                layoutParams2.width = buttonSize;
                editButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            }
            ImageView backButton = this.backButton;
            if (backButton != null) {
                ViewGroup.LayoutParams layoutParams3 = backButton.getLayoutParams();
                backButton.getLayoutParams().height = buttonSize;
                layoutParams3.width = buttonSize;
                backButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            }
        }
    }

    /**
     * Does nothing unless auto-close is on. Otherwise it removes any pending message 5 and posts a
     * new one after autoCloseDelay, so every call restarts the idle countdown.
     */
    public final void scheduleAutoClose() {
        if (!autoCloseIdle) {
            return;
        }
        MessageHandler messageHandler = this.messageHandler;
        if (messageHandler != null) {
            messageHandler.removeMessages(5);
            messageHandler.sendEmptyMessageDelayed(5, autoCloseDelay);
        }
    }

    /**
     * True only on API 24 or later when the menu runs in an Activity that reports multi-window
     * mode; overlay menus always get false.
     */
    public final boolean isInMultiWindow() {
        if (Build.VERSION.SDK_INT >= 24) {
            if (inActivity) {
                Context context = this.context;
                if (context instanceof Activity) {
                    return ((Activity) context).isInMultiWindowMode();
                }
            }
        }
        return false;
    }

    /**
     * Releases every page controller, then empties the list. Callers remove the page roots from
     * pageGroup first.
     */
    public final void removePages() {
        ArrayList pages = this.pages;
        for (Object pageController : pages) {
            ((MenuPageController) pageController).release();
        }
        pages.clear();
    }

    /**
     * Calls refreshAdapter on each current page. With no pages it does nothing.
     */
    public final void pausePages() {
        ArrayList pages = this.pages;
        for (Object pageController : pages) {
            ((MenuPageController) pageController).refreshAdapter();
        }
    }

    /**
     * Runs once per visible period. With animations on and requested, the main group grows or
     * slides out from the anchor; otherwise it appears at once, and the buttons are tinted and the
     * auto-close countdown starts.
     */
    public final void show(boolean animate) {
        if (visible) {
            return;
        }
        visible = true;
        MenuLayoutSettings settings = this.settings;
        boolean animationEnabled = settings.isAnimationEnabled();
        ViewGroup mainGroup = this.mainGroup;
        if (animationEnabled && animate) {
            AnimationSet animationSet = new AnimationSet(true);
            // Type 17 animates for 250 ms, all others for 100 ms.
            long j = menuType == 17 ? 250L : 100L;
            animationSet.setDuration(j);
            animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
            int[] iArr = new int[2];
            if (isInMultiWindow()) {
                mainGroup.getLocationInWindow(iArr);
            } else {
                mainGroup.getLocationOnScreen(iArr);
            }
            // Offset from the group's centre to the anchor. The translation starts at this offset
            // and ends at 0, so the menu appears to leave the anchor point.
            float f = this.anchorX - (iArr[0] + (((float) mainGroup.getMeasuredWidth()) / 2.0f));
            float f2 = this.anchorY - (iArr[1] + (((float) mainGroup.getMeasuredHeight()) / 2.0f));
            int animationType = settings.settings.prefs.getInt("AnimationType", 0);
            if (animationType == 1) {
                // Slide type: the menu enters from the left when the anchor is in the left half of
                // the screen, and from the right otherwise.
                animationSet.addAnimation(new TranslateAnimation(1, this.anchorX < this.screenWidth / 2 ? -1.0f : 1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f));
            } else {
                animationSet.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f));
                // In multi-window mode the offset comes from window coordinates, and only the
                // scale is applied.
                if (!isInMultiWindow()) {
                    animationSet.addAnimation(new TranslateAnimation(0, f, 0, 0.0f, 0, f2, 0, 0.0f));
                }
            }
            animationSet.setAnimationListener(new AddMenuItemRxJava(2, this));
            mainGroup.startAnimation(animationSet);
            mainGroup.setVisibility(View.VISIBLE);
            return;
        }
        mainGroup.setVisibility(View.VISIBLE);
        ThemeSettings style = this.style;
        ImageView editButton = this.editButton;
        if (editButton != null) {
            editButton.setColorFilter(style.getTextColor());
            int visibility = AppGlobals.appPreferences.isQuickMenuSettingsIconVisible() ? 0 : 4;
            editButton.setVisibility(visibility);
        }
        ImageView backButton = this.backButton;
        if (backButton != null) {
            backButton.setColorFilter(style.getTextColor());
            backButton.setVisibility(0);
        }
        scheduleAutoClose();
    }

    /**
     * Starts the closing animation and returns false if the menu was not visible. Type 37 skips
     * the animation and closes at once. The animation listener and a delayed HideTask are both set
     * up to finish the close.
     */
    public final boolean animateHide(boolean closeAll) {
        if (!visible) {
            return false;
        }
        int menuType = this.menuType;
        if (menuType == 37) {
            visible = false;
            hiding = false;
            close(closeAll);
            return true;
        }
        visible = false;
        animatingOut = true;
        hiding = false;
        MenuLayoutSettings settings = this.settings;
        boolean animationEnabled = settings.isAnimationEnabled();
        long j = 0;
        // With animations off, the duration is 0 and the HideTask still waits 120 ms.
        if (animationEnabled) {
            j = 200;
        }
        AnimationSet animationSet = new AnimationSet(true);
        long j2 = j;
        animationSet.setDuration(j);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        int[] iArr = new int[2];
        ViewGroup view2 = this.menuRoot;
        view2.getLocationOnScreen(iArr);
        float f = this.anchorX - (iArr[0] + (((float) view2.getMeasuredWidth()) / 2.0f));
        float f2 = this.anchorY - (iArr[1] + (((float) view2.getMeasuredHeight()) / 2.0f));
        int animationType = settings.settings.prefs.getInt("AnimationType", 0);
        if (animationType == 1) {
            Animation animation2 = new TranslateAnimation(1, 0.0f, 1, this.anchorX < this.screenWidth / 2 ? -1.0f : 1.0f, 1, 0.0f, 1, 0.0f);
            animationSet.addAnimation(animation2);
        } else {
            Animation animation3 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
            animationSet.addAnimation(animation3);
            // Mirrors show: the menu shrinks toward the anchor while moving by the same
            // centre-to-anchor offset.
            Animation animation4 = new TranslateAnimation(0, 0.0f, 0, f, 0, 0.0f, 0, f2);
            animationSet.addAnimation(animation4);
        }
        HideTask hideTask = new HideTask(2, this, closeAll);
        pendingHideTask = hideTask;
        // Posted for the animation length plus 120 ms. close removes this task, so if close runs
        // first the delayed task is dropped.
        handler.postDelayed(hideTask, j2 + 120);
        animationSet.setAnimationListener(new MenuAnimationListener(this, closeAll));
        view2.startAnimation(animationSet);
        return true;
    }

    /**
     * Final teardown, guarded by hiding so it runs once per close: hide the root, notify the close
     * callback, stop auto-close, then finish the Activity or send a close broadcast with this
     * menu's button id.
     */
    public final void close(boolean closeAll) {
        if (!hiding) {
            hiding = true;
            animatingOut = false;
            HideTask hideTask = pendingHideTask;
            if (hideTask != null) {
                handler.removeCallbacks(hideTask);
                pendingHideTask = null;
            }
            View menuRoot = this.menuRoot;
            if (menuRoot != null) {
                // The running animation is cleared before hiding, so a half-finished hide
                // animation does not keep drawing.
                menuRoot.clearAnimation();
                menuRoot.setVisibility(View.INVISIBLE);
            }
            MenuCloseCallback menuCallback = callback;
            if (menuCallback != null) {
                menuCallback.onClose(closeAll, false);
            }
            MessageHandler messageHandler = this.messageHandler;
            if (messageHandler != null) {
                messageHandler.removeMessages(5);
            }
            Context context = this.context;
            if (context instanceof Activity) {
                // closeAll ends every Activity in the task with finishAffinity; otherwise only
                // this Activity is finished.
                if (closeAll) {
                    ((Activity) context).finishAffinity();
                    return;
                }
                ((Activity) context).finish();
                return;
            }
            // Outside an Activity, the broadcasts are sent only when the context passes the
            // accessibility-context check.
            if (FloatingButtonUtils.isAccessibilityContext(context)) {
                int menuType = this.menuType;
                int buttonId = this.buttonId;
                if (closeAll) {
                    RelativeLayout.LayoutParams layoutParams = FloatingBallController.LAYOUT_PARAMS;
                    Intent intent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CLOSE_ALL_MENU");
                    intent.putExtra("fromFbButtonId", buttonId);
                    BroadcastHelper.get(ButtonMasterUtils.appContext).send(intent);
                    // For type 37 with closeAll, the floating ball service's controller also hides
                    // its menu when both exist.
                    if (menuType == 37) {
                        ServiceFloatingBall instance = ServiceFloatingBall.instance;
                        if (instance != null) {
                            FloatingBallManager floatingBallManager = instance.floatingController;
                            if (floatingBallManager != null) {
                                floatingBallManager.hideMenu(true);
                                return;
                            }
                        }
                    }
                } else {
                    RelativeLayout.LayoutParams layoutParams = FloatingBallController.LAYOUT_PARAMS;
                    Intent intent2 = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CURRENT_ALL_MENU");
                    intent2.putExtra("fromFbButtonId", buttonId);
                    BroadcastHelper.get(ButtonMasterUtils.appContext).send(intent2);
                    // Without closeAll, type 37 asks the service controller to remove its active
                    // menu panel.
                    if (menuType == 37) {
                        ServiceFloatingBall instance = ServiceFloatingBall.instance;
                        if (instance != null) {
                            FloatingBallManager floatingBallManager = instance.floatingController;
                            if (floatingBallManager != null) {
                                floatingBallManager.removeMenuPanel(floatingBallManager.activeMenu);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes the constructor's registrations, saves the current page, removes views and clears
     * context. The null-context check at the start makes a second call do nothing.
     */
    public final void release(boolean restoreButton) {
        if (context == null) {
            return;
        }
        BadgeState.incrementViewCount(context, "BADGE_QUICK_MENU_SETTINGS");
        // Cleared first, so no close notification can reach the caller after release starts.
        callback = null;
        ContentResolver contentResolver = resolver;
        if (contentResolver != null) {
            MenuRotationObserver observer = settingsObserver;
            if (observer != null) {
                try {
                    contentResolver.unregisterContentObserver(observer);
                } catch (Exception ignored) {
                }
                settingsObserver = null;
            }
        }
        BroadcastHelper.get(context).unregister(settingsReceiver);
        for (Object pageController : pages) {
            MenuPageController pageController2 = (MenuPageController) pageController;
            pageGroup.removeView(pageController2.root);
        }
        MenuPager pager = this.pager;
        if (pager != null) {
            // Must run before removePages empties the list. It stores the page number, not the
            // pager position, so with order 3,1,2 at position 0 the saved value is 3.
            int lastViewedPage = ((MenuPageController) pages.get(pager.getCurrentItem())).pageNumber;
            settings.settings.putInt(lastViewedPage, "LastViewedPageIndex");
            this.pager.setAdapter(null);
        }
        removePages();
        // Page-mode menus restore the floating button only when asked; other menus always do.
        if (restoreButton || !pageMode) {
            Context context = this.context;
            RelativeLayout.LayoutParams layoutParams = FloatingBallController.LAYOUT_PARAMS;
            FloatingButtonHelper.updateButtonState(buttonId, context, true);
        }
        HideTask hideTask = pendingHideTask;
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
            pendingHideTask = null;
        }
        if (parentView != null) {
            parentView.removeView(menuRoot);
        }
        if (messageHandler != null) {
            // Passing null removes every pending message and callback, including the auto-close
            // message.
            messageHandler.removeCallbacksAndMessages(null);
        }
        visible = false;
        context = null;
    }

    /**
     * Hides the menu while paused: cancels any drag in progress on each page, hides the root,
     * updates the floating button state and stops the auto-close countdown.
     */
    public final void onPause() {
        shown = false;
        for (Object pageController : pages) {
            MenuPageController pageController2 = (MenuPageController) pageController;
            RecyclerViewDragDropManager shadowHelper = pageController2.shadowHelper;
            if (shadowHelper != null) {
                shadowHelper.cancelDrag();
            }
        }
        if (menuRoot != null) {
            menuRoot.setVisibility(View.INVISIBLE);
        }
        if (buttonId != 0) {
            Context context2 = this.context;
            RelativeLayout.LayoutParams layoutParams = FloatingBallController.LAYOUT_PARAMS;
            FloatingButtonHelper.updateButtonState(buttonId, context2, true);
        }
        if (autoCloseIdle && messageHandler != null) {
            messageHandler.removeMessages(5);
        }
    }

    /**
     * Fades the root back in over 250 ms if it was hidden, sets the floating button state the
     * other way from onPause, and reloads settings when a refresh is pending or the menu was
     * dismissed.
     */
    public final void onResume() {
        shown = true;
        Context appContext = ButtonMasterUtils.appContext;
        if (menuRoot != null && menuRoot.getVisibility() != View.VISIBLE) {
            Animation loadAnimation = AnimationUtils.loadAnimation(ButtonMasterUtils.appContext, android.R.anim.fade_in);
            loadAnimation.setFillBefore(true);
            loadAnimation.setDuration(250L);
            menuRoot.setVisibility(View.VISIBLE);
            menuRoot.startAnimation(loadAnimation);
        }
        if (buttonId != 0) {
            Context context2 = this.context;
            RelativeLayout.LayoutParams layoutParams = FloatingBallController.LAYOUT_PARAMS;
            FloatingButtonHelper.updateButtonState(buttonId, context2, false);
        }
        if (pendingRefresh || dismissed) {
            pendingRefresh = false;
            dismissed = false;
            reloadSettings();
        } else {
            dismissed = false;
        }
    }

    /**
     * Adapts to a new screen size: moves or recomputes the anchor, relays the main group, resizes
     * a window-managed root and resets the page grids for the new orientation. It returns early
     * once release has cleared the context.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        Context context = this.context;
        if (context == null) {
            return;
        }
        View view = menuRoot;
        if (view == null) {
            return;
        }
        int orientation = configuration.orientation;
        Point displaySize = DisplayUtils.getDisplaySize(context, false, true, orientation);
        int positionMode = this.positionMode;
        // Modes 0 and 2 keep the anchor at the same fraction of the screen, except for types 37
        // and 17. Example: x 540 of width 1080 becomes 1200 on a width of 2400.
        if (positionMode == 0 || positionMode == 2) {
            int oldWidth = screenWidth;
            if (oldWidth > 0) {
                int oldHeight = screenHeight;
                if (oldHeight > 0) {
                    if (menuType != 37 && menuType != 17) {
                        anchorX = (int) ((((float) anchorX) / ((float) oldWidth)) * displaySize.x);
                        anchorY = (int) ((((float) anchorY) / ((float) oldHeight)) * displaySize.y);
                    }
                }
            }
        }
        // The new size is stored before updateAnchorPosition, which computes fixed positions from
        // it.
        screenWidth = displaySize.x;
        screenHeight = displaySize.y;
        if (positionMode != 0 && positionMode != 2) {
            updateAnchorPosition();
        }
        layoutMainGroup(configuration.orientation);
        // When the root is a window-managed view, its window is resized to the new screen. A
        // failed update is ignored.
        if (!inActivity && view.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            params.width = screenWidth;
            params.height = screenHeight;
            try {
                WindowManager wm = (WindowManager) this.context.getSystemService("window");
                wm.updateViewLayout(view, params);
            } catch (Exception e) {
            }
        }
        for (Object pageController : pages) {
            MenuPageController page = (MenuPageController) pageController;
            // 방향에 맞는 열 수를 다시 계산
            int spanCount = page.prefs.getSpanCountForPage(page.context.getResources(), page.itemCount, page.showBorder, page.showShadow, page.scale, configuration.orientation);
            // The grid is rebuilt only when the column count really changes. Adapter sizes and
            // padding are refreshed on every call.
            if (page.columnCount != spanCount) {
                page.columnCount = spanCount;
                GridLayoutManager layoutManager = page.layoutManager;
                if (layoutManager != null) {
                    layoutManager.setSpanCount(spanCount);
                }
                page.setItemCount(page.itemCount, page.columnCount);
            }
            MenuItemAdapter adapter = page.adapter;
            if (adapter != null) {
                adapter.updateSizes();
                adapter.refresh();
                page.adapter.refresh();
            }
            page.updatePadding();
        }
    }

    /**
     * Places one button item, or a list of them, on a page named by the intent's page and position
     * extras. Nothing happens unless page is positive and position is not negative.
     */
    public final void handleAddButtonIntent(Intent intent) {
        ButtonItem buttonItem = (ButtonItem) intent.getParcelableExtra("buttonItem");
        Parcelable[] buttonItems = intent.getParcelableArrayExtra("buttonItemList");
        int page = intent.getIntExtra("page", -1);
        int position = intent.getIntExtra("position", -1);
        if (page > 0 && position >= 0) {
            ArrayList pages = this.pages;
            int size = pages.size();
            MenuPageController pageController;
            if (size == 0) {
                pageController = null;
            } else {
                // 페이지 번호를 layoutPages의 페이지 순서상 위치로 변환
                int index = 1;
                if (size == 2) {
                    index = page - 1;
                } else if (size != 3) {
                    if (size == 4) {
                        if (page != 1) {
                            if (page == 2) {
                                index = 2;
                            } else if (page == 3) {
                                index = 0;
                            } else {
                                index = 3;
                            }
                        }
                    } else if (size != 5) {
                        index = 0;
                    } else if (page == 1) {
                        index = 2;
                    } else if (page != 2) {
                        if (page != 3) {
                            if (page == 4) {
                                index = 4;
                            } else {
                                index = 0;
                            }
                        }
                    } else {
                        index = 3;
                    }
                } else if (page != 1) {
                    if (page != 2) {
                        index = 0;
                    } else {
                        index = 2;
                    }
                }
                pageController = (MenuPageController) pages.get(index);
            }
            if (pageController != null) {
                // A single item goes exactly to the given position and wins over any list also in
                // the intent.
                if (buttonItem != null) {
                    pageController.setItem(position, buttonItem);
                    return;
                }
                // Each list entry goes to the slot returned by findItemIndex for the same
                // position. The loop stops entirely at the first negative index, so later items
                // are dropped.
                for (Parcelable parcelable : buttonItems) {
                    if (parcelable instanceof ButtonItem) {
                        int insertPosition = pageController.findItemIndex(position);
                        if (insertPosition < 0) {
                            return;
                        }
                        pageController.setItem(insertPosition, (ButtonItem) parcelable);
                    }
                }
            }
        }
    }

    /**
     * Reruns the constructor's settings chain on the existing views: theme, anchor, main group
     * layout, background and pages, then auto-close and button tint. The back button's visibility
     * is left as it is.
     */
    public final void reloadSettings() {
        ThemeSettings style = this.style;
        style.loadSettings();
        updateAnchorPosition();
        layoutMainGroup(resources.getConfiguration().orientation);
        applyBackground();
        layoutPages();
        MenuLayoutSettings settings = this.settings;
        SettingsStore settingsStore = settings.settings;
        SharedPreferences prefs = settingsStore.prefs;
        boolean hasAutoCloseIdle = prefs.getBoolean("AutoCloseIdle", false);
        autoCloseIdle = hasAutoCloseIdle;

        // Turning auto-close on rereads the delay and restarts the countdown; turning it off
        // removes any pending close message.
        if (hasAutoCloseIdle) {
            autoCloseDelay = settings.settings.prefs.getLong("AutoCloseIdleTime", 2000L);

            scheduleAutoClose();
        } else {
            MessageHandler messageHandler = this.messageHandler;
            if (messageHandler != null) {
                messageHandler.removeMessages(5);
            }
        }
        int textColor = style.getTextColor();
        ImageView editButton = this.editButton;
        if (editButton != null) {
            editButton.setColorFilter(textColor);
            // The edit button is hidden (4 is INVISIBLE) when the settings icon preference is off,
            // keeping its space in the layout.
            int visibility = !AppGlobals.appPreferences.isQuickMenuSettingsIconVisible() ? 4 : 0;
            editButton.setVisibility(visibility);
        }
        ImageView backButton = this.backButton;
        if (backButton != null) {
            backButton.setColorFilter(textColor);
        }
    }
}
