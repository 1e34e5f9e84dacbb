/*
 * Lets the user pick a button icon and returns it to the caller as an activity result. onCreate
 * reads the picker type and recommended tags from saved state or the launch intent, checks the
 * layout and starts IconPickerTabsBinder behind a loading dialog. IconCategoryFragment pages show
 * icon grids and reload on the local broadcast that notifyDatasetChanged sends. onIconSelected
 * routes a tapped icon by its sourceType: to the clock picker, the photo picker, the circle icon
 * generator after a storage permission check, or straight to finishWithIcon. handlePickedImage
 * sends a still image to the shape chooser dialog and a GIF through a battery warning to
 * IconPickerLoader.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.PermissionChecker;
import unnamed.BroadcastHelper;
import unnamed.ButtonMasterUtils;
import unnamed.EmptyCollection;
import unnamed.Errors;
import unnamed.LicensedBaseActivity;
import unnamed.MultiActionHandler;
import unnamed.LifecycleScopes;
import unnamed.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.IconPickerAction;
import unnamed.Logger2;
import unnamed.PickerResultCallback;
import unnamed.IconListAdapter;
import unnamed.CombinedFlow;
import unnamed.ViewCompatHelper;
import unnamed.ShapeClickListener;
import unnamed.CoroutineLauncher;
import unnamed.IconCategory;
import unnamed.BadgeState;
import unnamed.DialogClickAction;
import unnamed.PickerType;
import unnamed.DisplayUtils;
import unnamed.StringUtils;
import unnamed.IconListBinding;
import unnamed.AlertDialogFragment;
import androidx.core.os.BundleCompat;
import unnamed.IconPickerLoader;
import unnamed.PermissionList;
import unnamed.ViewFinder;
import unnamed.IconPickerTabsBinder;
import unnamed.CloseUtils;
import unnamed.CompletionAction;
import unnamed.CollectionUtils2;
import unnamed.Request;
import unnamed.AppSettings;

/**
 * Activity for picking a button icon from categorized tabs, the gallery, generated icons or GIF icons.
 */

public final class ActivityIconPicker extends LicensedBaseActivity {
    /**
     * Request codes: launch() starts this activity with ACTION_CROP_IMAGE, and onActivityResult
     * treats a RESULT_OK ACTION_CROP_IMAGE result with a data URI as a picked image. An
     * ACTION_EDIT_ICON result with data only broadcasts a dataset change.
     */
    private static final int ACTION_CROP_IMAGE = 1000, ACTION_EDIT_ICON = 2000; // activity results
    /**
     * Key for pickerType.value in the launch intent, the saved state and the result intent.
     */
    private static final String PARAM_TYPE = "type";
    /**
     * Key for the recommended tag list, used both in the launch intent and in the saved state.
     */
    private static final String PARAM_TAGS = "recommendedTag";

    /**
     * Launchers are registered in field initializers, during construction, because AndroidX
     * requires registration before the activity reaches STARTED. Each one gets a
     * PickerResultCallback built from this activity and its own index from 1 to 4.
     */
    public final ActivityResultLauncher clockPickerLauncher = registerForActivityResult(new ResultContract(2), new PickerResultCallback(this, 1));

    /**
     * Launched from onIconSelected (sourceType 100) with an image-only PickVisualMediaRequest.
     */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ResultContract(0), new PickerResultCallback(this, 2));

    public final ActivityResultLauncher intentLauncher = registerForActivityResult(new ResultContract(2), new PickerResultCallback(this, 3));

    /**
     * Launched with PermissionList.STORAGE. onIconSelected stores permissionCallback just before
     * each launch.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ResultContract(1), new PickerResultCallback(this, 4));

    /**
     * Stays UNDEFINE until onCreate reads a bundle. Only FLOATING_BALL allows GIF icons, and the
     * value goes into the result intent.
     */
    public PickerType pickerType = PickerType.UNDEFINE;

    public int requestType = 2;

    /**
     * Holds the most recent shape chooser dialog shown by handlePickedImage.
     */
    public AlertDialogFragment shapeChooserDialog;
    /**
     * Kept so that while a warning dialog is still added, another GIF pick returns early instead
     * of stacking a second one.
     */
    public AlertDialogFragment batteryWarningDialog;

    /**
     * Set to an IconPickerAction with index 0, 1 or 2 (for sourceType 104, 101 or 103) right
     * before the storage permission request.
     */
    public CompletionAction permissionCallback;
    /**
     * Read in onCreate and written back in onSaveInstanceState.
     */
    public ArrayList<String> recommendedTags;

    /**
     * 處理選取的圖示
     *
     * @param picker 圖示選擇器
     * @param icon   選取的圖示
     */
    public static final void onIconSelected(ActivityIconPicker picker, ButtonIcon icon) {
        // Checks run in this order: a null icon cancels; sourceType 3 and 4 skip straight to the
        // custom icon file check; 13 opens the clock picker; 100 to 105 go through the switch;
        // anything else finishes at once. For example, sourceType 101 on API 28 without storage
        // permission stores IconPickerAction(picker, 1) and requests permission, while on API 29
        // it starts ActivityCircleIconGenerator with 101 directly.
        var permissionLauncher = picker.permissionLauncher;
        if (icon == null) {
            // finishWithIcon(null) sets RESULT_CANCELED and closes the picker.
            picker.finishWithIcon(null);
            return;
        }
        // The clone, not the passed icon, is what later goes into the result.
        var selected = icon.clone();
        int sourceType = selected.sourceType;
        if (sourceType != 3 && sourceType != 4) {
            if (sourceType == 13) {
                try {
                    // The clock theme travels in argLong and is narrowed to int for the extra.
                    int theme = (int) selected.argLong;
                    var intent = new Intent(picker, ActivityClockViewPicker.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("theme", theme);
                    picker.clockPickerLauncher.launch(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Logger2.log("ActivityIconPicker", e.getMessage());
                    return;
                }
            }
            switch (sourceType) {
                case 100:
                    try {
                        var galleryLauncher = picker.galleryLauncher;
                        var mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                        var request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                        galleryLauncher.launch(request);
                        return;
                    } catch (Exception e) {
                        ButtonMasterUtils.showLongToast(picker, picker.getString(R.string.lec_no_gallery_app_found));
                        return;
                    }
                case 101:
                    // Storage permission is only requested on API 28 and below; newer versions go
                    // straight to the generator.
                    if (Build.VERSION.SDK_INT <= 28) {
                        var permissions = PermissionList.STORAGE;
                        if (PermissionChecker.needsRequest(permissions)) {
                            picker.permissionCallback = new IconPickerAction(picker, 1);
                            permissionLauncher.launch(permissions);
                            return;
                        }
                    }
                    ActivityCircleIconGenerator.start(picker, 101);
                    return;
                // 102 breaks out of the switch and so reaches the same custom icon file check as 3
                // and 4.
                case 102:
                    break;
                case 103:
                    if (Build.VERSION.SDK_INT <= 28) {
                        var permissions = PermissionList.STORAGE;
                        if (PermissionChecker.needsRequest(permissions)) {
                            picker.permissionCallback = new IconPickerAction(picker, 2);
                            permissionLauncher.launch(permissions);
                            return;
                        }
                    }
                    ActivityCircleIconGenerator.start(picker, 103);
                    return;
                case 104:
                    if (Build.VERSION.SDK_INT <= 28) {
                        var permissions = PermissionList.STORAGE;
                        if (PermissionChecker.needsRequest(permissions)) {
                            picker.permissionCallback = new IconPickerAction(picker, 0);
                            permissionLauncher.launch(permissions);
                            return;
                        }
                    }
                    ActivityCircleIconGenerator.start(picker, 104);
                    return;
                case 105:
                    // The floating-ball check runs before the file check, so other picker types
                    // get this toast even when the GIF exists.
                    if (picker.pickerType != PickerType.FLOATING_BALL) {
                        ButtonMasterUtils.showShortToast(picker, picker.getString(R.string.lec_gif_icon_only_supported_for_floating_button));
                        return;
                    }
                    if (new File(ButtonMasterUtils.getCustomGifIconPath(picker, selected.key)).exists()) {
                        picker.finishWithIcon(selected);
                        return;
                    }
                    ButtonMasterUtils.showShortToast(picker, picker.getString(R.string.lec_icon_unavailable));
                    return;
                default:
                    picker.finishWithIcon(selected);
                    return;
            }
        }
        // 自訂圖示需確認檔案仍存在
        if (new File(ButtonMasterUtils.getCustomIconPath(picker, selected.key)).exists()) {
            picker.finishWithIcon(selected);
            return;
        }
        ButtonMasterUtils.showShortToast(picker, picker.getString(R.string.lec_icon_unavailable));
    }

    /**
     * A picked URI counts as a GIF when its MIME type matches "image/gif" or, failing that, when
     * its display name ends in ".gif". For example, image/jpeg named "photo.jpg" opens the shape
     * chooser, and image/gif skips the name lookup entirely. Still images stop at the shape
     * chooser; GIFs continue to the floating-ball check and the battery warning.
     */
    public final void handlePickedImage(Uri uri) {
        // 轉換第一次的暫存檔
        var fileUri = ButtonMasterUtils.copyUriToCacheIcon(this, uri);
        // If the copy to the cache fails, the original URI is used for the type check, the name
        // query and every later step.
        if (fileUri == null)
            fileUri = uri;

        var type = getContentResolver().getType(fileUri);

        if (!StringUtils.equals(type, "image/gif", true)) {
            // 不是GIF, 取得檔案名稱
            String fileName = null;
            try {
                // Only the display name column is requested; a missing cursor, row or column
                // leaves fileName null.
                var cursor = getContentResolver().query(fileUri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null);
                if (cursor != null) {
                    try {
                        // 取得第一筆紀錄
                        if (cursor.moveToFirst()) {
                            // ... 取得對應欄位的索引
                            int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            // ... 並取出檔案名稱
                            if (columnIndex >= 0) {
                                fileName = cursor.getString(columnIndex);
                            }
                        }
                    } catch (Throwable throwable) {
                        CloseUtils.closeFinally(cursor, throwable);
                        throw throwable;
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                fileName = null;
            }

            // A null name also counts as a still image, so an unnamed file with a non-GIF MIME
            // type goes to the shape chooser.
            if (fileName == null || !StringUtils.endsWith(fileName, ".gif", true)) {
                // Without a crop target, the method returns without showing any dialog.
                var cropPath = ButtonMasterUtils.getCropTempUri();
                if (cropPath != null) {
                    var view = getLayoutInflater().inflate(R.layout.dlg_main_shape_chooser, null);

                    // These eight shapes are premium-gated. The same list is handed to
                    // ShapeClickListener so it can tell them apart from the four free ones.
                    List<Integer> premiumIds = CollectionUtils2.listOf(new Integer[] { R.id.round_rectangle, R.id.round_circle, R.id.apple,
                            R.id.arch_window, R.id.cloud, R.id.ghost, R.id.lotus_petal, R.id.organic_blob });

                    // 免費用戶處理
                    if (!isPremiumState()) {
                        for (int id : premiumIds) {
                            var itemFrame = view.findViewById(id);
                            if (itemFrame != null) {
                                // Each shape frame carries a child tagged "premium_badge"; frames
                                // or badges that are not found are skipped.
                                var badgeView = itemFrame.findViewWithTag("premium_badge");
                                if (badgeView != null)
                                    badgeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // 設定點擊事件
                    var lis = new ShapeClickListener(premiumIds, this, fileUri, cropPath);
                    view.findViewById(R.id.circle).setOnClickListener(lis);
                    view.findViewById(R.id.rectangle).setOnClickListener(lis);
                    view.findViewById(R.id.love).setOnClickListener(lis);
                    view.findViewById(R.id.star).setOnClickListener(lis);
                    view.findViewById(R.id.apple).setOnClickListener(lis);
                    view.findViewById(R.id.arch_window).setOnClickListener(lis);
                    view.findViewById(R.id.cloud).setOnClickListener(lis);
                    view.findViewById(R.id.ghost).setOnClickListener(lis);
                    view.findViewById(R.id.lotus_petal).setOnClickListener(lis);
                    view.findViewById(R.id.organic_blob).setOnClickListener(lis);
                    view.findViewById(R.id.round_circle).setOnClickListener(lis);
                    view.findViewById(R.id.round_rectangle).setOnClickListener(lis);

                    // 顯示對話框
                    var dlg = new AlertDialogFragment();
                    dlg.setTitleResId(R.string.lec_icon_shape);
                    dlg.setCancelable(true);
                    dlg.customView = view;
                    dlg.show(getSupportFragmentManager(), "icon shape chooser dlg");

                    shapeChooserDialog = dlg;
                }
                return;
            }
        }

        // Reached for GIFs, detected either by MIME type or by a ".gif" display name.
        if (pickerType != PickerType.FLOATING_BALL) {
            ButtonMasterUtils.showShortToast(this, getString(R.string.lec_gif_icon_only_supported_for_floating_button));
            return;
        }

        // 檢查使用者是否有選擇'不再顯示耗電警告'
        if (!AppSettings.getInstance().settings.prefs.getBoolean("GifIconBatteryWarningDlg", true)) {
            CoroutineLauncher.launch(LifecycleScopes.get(this), null, null, new IconPickerLoader(this, fileUri, null, 1), 3);
        } else {
            // ... 顯示耗電警告訊息
            if (batteryWarningDialog != null && batteryWarningDialog.isAdded()) {
                return;
            }

            // dp values are converted to pixels; for example, density 2.0 gives 48 px side
            // margins, 16 px top and 32 px bottom.
            var density = getResources().getDisplayMetrics().density;

            // 建立自訂內容
            var checkboxContainer = new FrameLayout(this);

            // 加入勾選框
            var checkBox = new CheckBox(this);
            checkBox.setText(getString(R.string.lec_dont_show_again));
            var params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = (int) (24 * density);
            params.topMargin = (int) (8 * density);
            params.bottomMargin = (int) (16 * density);
            checkboxContainer.addView(checkBox, params);

            // 顯示對話框
            var dlg = new AlertDialogFragment();
            dlg.setMessageResId(R.string.lec_gif_battery_warning_message);
            dlg.customView = checkboxContainer;
            dlg.forceCustomMessage = true;
            // Both buttons receive the checkbox so its state is available to them; only the
            // positive button also gets fileUri.
            dlg.setNegativeButton(android.R.string.cancel, new MultiActionHandler(checkBox, 4, this), true);
            dlg.cancelListener = new PickerResultCallback(this, 0);
            dlg.setPositiveButton(android.R.string.ok, new CombinedFlow(checkBox, this, fileUri, 0));
            dlg.show(getSupportFragmentManager(), "gif battery warning dialog");

            batteryWarningDialog = dlg;
        }
    }

    public static final int INITIAL_VALUE = 0;

    /**
     * Local broadcast received by the datasetChangeReceiver that each IconCategoryFragment
     * registers in onViewCreated.
     */
    public final void notifyDatasetChanged() {
        var bm = BroadcastHelper.getInstance(this);
        var intent = new Intent("com.obvania.buttonmasterpaid.action.NOTIFY_DATASET_CHANGED");
        bm.sendBroadcast(intent);
    }

    // Outcomes of copying a picked GIF (IconPickerLoader), called on the main thread.
    public final void showIconFileTooLarge() {
        ButtonMasterUtils.showShortToast(this, getString(R.string.lec_gif_icon_file_too_large));
    }

    public final void showIconDimensionsTooLarge() {
        ButtonMasterUtils.showShortToast(this, getString(R.string.lec_gif_icon_dimensions_too_large));
    }

    public final void showIconCopyFailed() {
        ButtonMasterUtils.showShortToast(this, getString(R.string.lec_gif_icon_copy_failed));
    }

    /**
     * A newly added custom icon only triggers the same broadcast that refreshes the category
     * pages.
     */
    public final void onCustomIconAdded() {
        notifyDatasetChanged();
    }

    /**
     * 回應選取的圖示
     *
     * @param icon 選取的圖示
     */
    public final void finishWithIcon(ButtonIcon icon) {
        // iconKey depends on sourceType: 1 gives the resource id as text (iconResId 42 becomes
        // "42"); 3, 4 and 102 give the custom icon path; 105 gives the GIF path; any other type
        // gives the unknown-icon drawable id.
        String iconKey;
        if (icon == null)
            iconKey = null;
        else
            switch (icon.sourceType) {
                case 1:
                    iconKey = String.valueOf(icon.iconResId);
                    break;
                case 3:
                case 4:
                case 102:
                    iconKey = ButtonMasterUtils.getCustomIconPath(this, icon.key);
                    break;
                case 105:
                    iconKey = ButtonMasterUtils.getCustomGifIconPath(this, icon.key);
                    break;
                default:
                    iconKey = String.valueOf(R.drawable.ic_unknown_icon_48);
            }

        // A cancel carries no intent; a pick returns the icon, its key and the picker type value.
        if (icon == null)
            setResult(Activity.RESULT_CANCELED);
        else {
            var resultIntent = new Intent();
            resultIntent.putExtra("buttonIcon", icon);
            resultIntent.putExtra("icon_name", iconKey);
            resultIntent.putExtra(PARAM_TYPE, pickerType.value);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish(); // finally close the activity
    }

    /**
     * Assigned in onCreate only after every required view is found; getPlaceholderView reads its
     * lunaGroup.
     */
    public Request binding;

    /**
     * The caller receives the outcome in its own onActivityResult under request code
     * ACTION_CROP_IMAGE (1000).
     */
    public static final void launch(Activity activity, PickerType pickerType, ArrayList<String> recommendedTags) {
        var intent = new Intent(activity, ActivityIconPicker.class);
        var type = pickerType.value;
        intent.putExtra(PARAM_TYPE, type);
        intent.putStringArrayListExtra(PARAM_TAGS, recommendedTags);
        activity.startActivityForResult(intent, ACTION_CROP_IMAGE);
    }

    /**
     * One tab page showing the icons of a single category in a grid.
     */
    public static final class IconCategoryFragment extends Fragment {
        /**
         * These keys differ from the outer activity's keys; this PARAM_TYPE shadows the outer one
         * inside the fragment.
         */
        private static final String PARAM_TYPE = "com.obvania.buttonmasterpaid.LaunchFromType";
        private static final String PARAM_CATEGORY = "com.obvania.buttonmasterpaid.Category";
        private static final String PARAM_SUGGESTED_LIST = "com.obvania.buttonmasterpaid.SuggestedIconList";

        /** 啟動器的類型 */
        public PickerType pickerType;

        /**
         * Non-null only between onCreateView and onDestroyView.
         */
        public IconListBinding binding;

        public IconListAdapter adapter;

        public IconCategory category;
        public ArrayList<ButtonIcon> suggestedIcons;

        /**
         * Hides or shows the indicator and disables the list while loading. It dereferences
         * binding, so it is only valid while the view exists.
         */
        public final void setLoading(boolean loading) {
            ((CircularProgressIndicator) binding.loading).setVisibility(loading ? View.VISIBLE : View.GONE); // loading indicator
            ((RecyclerView) binding.recyclerView).setEnabled(!loading); // recycler view
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            var args = getArguments();
            if (args != null) {
                // Missing keys default to type 1 and category 1. With no arguments at all,
                // pickerType, category and suggestedIcons stay null.
                var type = args.getInt(PARAM_TYPE, 1);
                pickerType = PickerType.fromValue(type);

                var categoryUid = args.getInt(PARAM_CATEGORY, 1);
                IconCategory found = null;
                // Linear search by value; an unknown uid falls back to ALL.
                Iterator iterator = IconCategory.ENTRIES.iterator();
                while (iterator.hasNext()) {
                    var item = (IconCategory) iterator.next();
                    if (item.value == categoryUid) {
                        found = item;
                        break;
                    }
                }
                category = found == null ? IconCategory.ALL : found;

                // API 34 and up use the typed BundleCompat read; older versions use the untyped
                // getter.
                suggestedIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ?
                        BundleCompat.getParcelableArrayList(args, PARAM_SUGGESTED_LIST, ButtonIcon.class) : args.getParcelableArrayList(PARAM_SUGGESTED_LIST);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            var view = inflater.inflate(R.layout.frg_icon_picker_category_list, container, false);
            // missingId follows the check order (icon_list_group, loading, recycler_view), so the
            // failure message names the first view that is absent.
            int missingId = R.id.icon_list_group;
            if ((MaterialCardView) ViewFinder.find(view, R.id.icon_list_group) != null) {
                missingId = R.id.loading;
                var indicator = (CircularProgressIndicator) ViewFinder.find(view, R.id.loading);
                if (indicator != null) {
                    missingId = R.id.recycler_view;
                    var recyclerView = (RecyclerView) ViewFinder.find(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        var root = (RelativeLayout) view;
                        this.binding = new IconListBinding(root, indicator, recyclerView);
                        return root;
                    }
                }
            }
            // Only reached when a required view is absent; the null return applies only if
            // Errors.fail returns.
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Undoes the registration from onViewCreated. It then detaches the adapter and drops
            // binding so nothing holds the destroyed view.
            BroadcastHelper.getInstance(requireContext()).unregisterReceiver(datasetChangeReceiver);
            ((RecyclerView) binding.recyclerView).setAdapter(null);
            binding = null;
        }

        /**
         * One receiver per fragment instance, registered for each new view and unregistered when
         * that view is destroyed.
         */
        public final PickerDatasetReceiver datasetChangeReceiver = new PickerDatasetReceiver(this);

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            FragmentActivity activity = getActivity();

            // initialize
            var adapter = new IconListAdapter(activity, pickerType, category);
            adapter.listener = new PickerState(adapter, this);
            this.adapter = adapter;

            var recyclerView = (RecyclerView) binding.recyclerView;
            int i = 5 >> 1;
            recyclerView.setHasFixedSize(true);
            recyclerView.getContext();
            // Columns are screen width divided by item width, with a minimum of 1. For example,
            // 1080 px / 270 px gives 4 columns, and a screen narrower than one item gives 0,
            // clamped to 1. FB_SPECIAL and a detached fragment always use 1.
            int spanCount;
            if (category != IconCategory.FB_SPECIAL) {
                Context context = getActivity();
                if (context != null) {
                    int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.gridview_item_width);
                    spanCount = DisplayUtils.getScreenSize(context, false, false, -1).x / itemWidth;
                    if (spanCount < 1) {
                        spanCount = 1;
                    }
                } else {
                    spanCount = 1;
                }
            } else {
                spanCount = 1;
            }
            var layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this.adapter);
            // SUGGESTION pages show the list passed in the arguments; a null list becomes empty,
            // and it is copied into a new ArrayList before refresh.
            if (category == IconCategory.SUGGESTION) {
                // ... load from existing list
                var mAdapter = this.adapter;
                if (mAdapter != null) {
                    var list = (Collection) (suggestedIcons == null ? EmptyCollection.INSTANCE : suggestedIcons);
                    mAdapter.items = new ArrayList<>(list);
                    mAdapter.refresh();
                }
            } else {
                // ... load in background
                setLoading(true);

                CoroutineLauncher.launch(LifecycleScopes.get(getViewLifecycleOwner()), null, null, new IconListLoader2(this, pickerType, category, null), 3);
            }

            // Registered only after loading has started; removed in onDestroyView.
            var bm = BroadcastHelper.getInstance(requireContext());
            var filter = new IntentFilter("com.obvania.buttonmasterpaid.action.NOTIFY_DATASET_CHANGED");
            bm.registerReceiver(datasetChangeReceiver, filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent, so a recreated activity uses what
        // onSaveInstanceState stored; on first start it reads launch()'s extras. The type defaults
        // to 1.
        if (savedInstanceState == null)
            savedInstanceState = getIntent().getExtras();

        if (savedInstanceState != null) {
            pickerType = PickerType.fromValue(savedInstanceState.getInt(PARAM_TYPE, 1));
            recommendedTags = savedInstanceState.getStringArrayList(PARAM_TAGS);
        }

        var view = getLayoutInflater().inflate(R.layout.act_icon_picker, null, false);
        // The same first-missing-view chain: luna_group, pager, tab_layout, topAppBar, topGroup.
        // The last two are only checked for presence.
        int missingId = R.id.luna_group;
        var lunaGroup = (RelativeLayout) ViewFinder.find(view, R.id.luna_group);
        if (lunaGroup != null) {
            missingId = R.id.pager;
            var pager = (ViewPager2) ViewFinder.find(view, R.id.pager);
            if (pager != null) {
                missingId = R.id.tab_layout;
                var tabLayout = (TabLayout) ViewFinder.find(view, R.id.tab_layout);
                if (tabLayout != null) {
                    missingId = R.id.topAppBar;
                    if ((MaterialToolbar) ViewFinder.find(view, R.id.topAppBar) != null) {
                        missingId = R.id.topGroup;
                        if ((RelativeLayout) ViewFinder.find(view, R.id.topGroup) != null) {
                            var root = (RelativeLayout) view;
                            binding = new Request(root, lunaGroup, pager, tabLayout);
                            setContentView(root);

                            var actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.show();
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }

                            List<String> tabTitles = new ArrayList<>();
                            List<ButtonIcon> suggestedIcons = new ArrayList<>();

                            // The loading dialog is shown before IconPickerTabsBinder starts in
                            // the activity's scope.
                            showLoadingDialog(null, true);

                            CoroutineLauncher.launch(LifecycleScopes.get(this), null, null, new IconPickerTabsBinder(this, null, 0), 3);

                            var contentRoot = (RelativeLayout) binding.root;
                            var insetsListener = new DialogClickAction(23);
                            ViewCompatHelper.setOnApplyWindowInsetsListener(contentRoot, insetsListener);
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any of the five views is missing; binding then stays unset.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public String getScreenTag() {
        return "IconPicker";
    }

    @Override
    public ViewGroup getPlaceholderView() {
        // Depends on onCreate having set binding.
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same keys onCreate reads back.
        outState.putInt(PARAM_TYPE, pickerType.value);
        outState.putStringArrayList(PARAM_TAGS, recommendedTags);
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // Unrecognized request codes, non-OK results and missing data are ignored.
        switch (requestCode) {
            case ACTION_CROP_IMAGE:
                if (result == Activity.RESULT_OK) {
                    if (data != null) {
                        var uri = data.getData();
                        if (uri != null)
                            handlePickedImage(uri);
                    }
                }
                break;
            case ACTION_EDIT_ICON:
                if (result == Activity.RESULT_OK) {
                    if (data != null) {
                        notifyDatasetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The badge view count is incremented each time the activity is destroyed.
        BadgeState.incrementViewCount(this, "BADGE_ICON_PICKER");
    }
}
