package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.AccessibilityUtils;
import unnamed.ActivityAction;
import unnamed.ActivityBinding;
import unnamed.AppEnvironment;
import unnamed.AppFlags;
import unnamed.AppGlobals;
import unnamed.AppState;
import unnamed.BroadcastRegistry;
import unnamed.BuildFlags;
import unnamed.ButtonActionStore;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonPosReceiver;
import unnamed.ButtonPrefs;
import unnamed.ColorSettings;
import unnamed.ConfigUpdater;
import unnamed.Dependencies;
import unnamed.Dependency;
import unnamed.DialogClickAction;
import unnamed.DisplayUtils;
import unnamed.Errors;
import unnamed.FeatureSwitchBinding;
import unnamed.FreeformSettingsBinding;
import unnamed.InitParams;
import unnamed.Keyset;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.PermissionChecker;
import unnamed.RemoteConfig;
import unnamed.Request;
import unnamed.SettingsCallback;
import unnamed.SettingsDialogListener;
import unnamed.SupportBar;
import unnamed.SwitchRowBinding;
import unnamed.ViewCompatCache;
import unnamed.ViewCompatHelper;
import unnamed.ViewHolderBinding;
import unnamed.ViewLookup;

/**
 * Settings screen for one button. Which sections and gesture items are loaded depends on `type`,
 * taken from saved state or from the launching intent. This class also receives settings dialog
 * results through SettingsDialogListener.
 */
public final class ActivityButtonSettings extends LicensedBaseActivity implements SettingsDialogListener {
    public int overrideWidth;
    public int overrideHeight;
    public boolean hasDefaultSensor;
    public ButtonActionStore buttonStore;
    public ButtonItem buttonItem;
    public ButtonItem doubleTapItem;
    public ButtonItem longPressItem;
    public ButtonItem swipeUpItem;
    public ButtonItem swipeUpLeftItem;
    public ButtonItem swipeUpRightItem;
    public ButtonItem swipeDownItem;
    public ButtonItem swipeDownLeftItem;
    public ButtonItem swipeDownRightItem;
    public ButtonItem swipeRightItem;
    public ButtonItem swipeLeftItem;
    public int baseSize;
    public PermissionChecker permissionHelper;
    public ButtonPrefs prefs;
    /**
     * Selects which button's prefs and stored gesture actions are loaded. It is also the index
     * used for the floating-ball enabled flag.
     */
    public int mButtonId;
    public int keyCode;
    public boolean isWidget;
    public boolean isCreateShortcut;
    public ActivityBinding mRootBinding;
    /**
     * The item being edited. It is saved and restored under the key "buttonItem". Depending on
     * type, it may be the same object as buttonItem.
     */
    public ButtonItem buttonItem2;
    /**
     * Field defaults apply only when there is neither saved state nor an intent. A type of 0 or
     * below closes the screen.
     */
    public int type = 3;
    /**
     * The initial preview scale. Icon-based types and type 3 widgets replace it during onCreate.
     */
    public float scale = 100.0F;
    public int alpha = 255;
    /**
     * The default size stays 20 unless type is 2.
     */
    public int defaultSize = 20;
    public boolean isFirstRun = true;
    public final ActivityAction actionRunnable = new ActivityAction(1, this);
    public final LazyValue iconPickers;
    public final LazyValue cachedState;
    public final LazyValue colorCallbacks;
    public final LazyValue lazyDependencies;
    public final ButtonPosReceiver positionReceiver;

    /**
     * Restores or reads the launch state, registers listeners, and binds every required view. The
     * content view is set only if all of them exist. Then the gesture items for the type are
     * loaded and the preview values are seeded.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the fragment manager and action bar exist before they
        // are used below.
        super.onCreate(savedInstanceState);
        Dependency dependency = Dependencies.DEFAULT;
        int buildLevel = BuildFlags.level;

        // A restored instance takes its state from the bundle and ignores the intent. Missing keys
        // default to -1 for type, 0 for keyCode and buttonId, and false for the flags.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", -1);
            isWidget = savedInstanceState.getBoolean("isWidget");
            keyCode = savedInstanceState.getInt("keyCode", 0);
            isCreateShortcut = savedInstanceState.getBoolean("isCreateShortcut");
            // buttonItem is read only from saved state. A fresh launch through an intent leaves
            // buttonItem2 null until the type-specific setup below assigns it.
            buttonItem2 = savedInstanceState.getParcelable("buttonItem");
            mButtonId = savedInstanceState.getInt("buttonId", 0);
        } else {
            // The intent may be null. In that case all fields keep their initial values, so type
            // stays 3.
            final Intent intent = getIntent();
            if (intent != null) {
                // When the extra is absent, the intent defaults type to 3. This differs from the
                // -1 used when restoring saved state.
                type = intent.getIntExtra("type", 3);
                isWidget = intent.getBooleanExtra("isWidget", false);
                keyCode = intent.getIntExtra("keyCode", 0);
                isCreateShortcut = intent.getBooleanExtra("isCreateShortcut", false);
                mButtonId = intent.getIntExtra("buttonId", 0);
            }
        }

        // Register receivers
        final IntentFilter actions = new IntentFilter();
        actions.addAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_POS");
        // positionReceiver receives only the CHANGE_BUTTON_POS action. It is registered before the
        // type check, so it is registered even when the screen closes straight away.
        BroadcastRegistry.from(this).registerReceiver(positionReceiver, actions);

        // Results posted under "DialogFragmentVibrateSettings" reach SettingsCallback only while
        // this activity's lifecycle is active. The listener is removed when the activity is
        // destroyed.
        getSupportFragmentManager().setFragmentResultListener("DialogFragmentVibrateSettings",
                this, new SettingsCallback(0, this));

        // Close when the type is invalid
        if (type <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            // Replaces the default exit animation with a fade for this close.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // Type 1 reads the prefs of button mButtonId. Types 34 and 35 force keyCode to volume up
        // or volume down, overriding any keyCode that came from the intent or saved state.
        if (type == 1) {
            prefs = AppFlags.loadButtonPrefs(ButtonPrefs.Companion, mButtonId, 2);
        } else if (type == 34) {
            keyCode = KeyEvent.KEYCODE_VOLUME_UP;
        } else if (type == 35) {
            keyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
        }

        // Initialize view binding
        View view = getLayoutInflater().inflate(R.layout.act_button_item_settings, null, false);
        // From here down, `id` is set to each view ID just before that view is looked up. When a
        // lookup returns null, control drops out of the nested blocks to an Errors.fail call that
        // reports the resource name of `id`. So `id` must be assigned before every lookup, or the
        // message will name the wrong view.
        int id = R.id.action_double_tap_group;
        View actionDoubleTapGroup = ViewLookup.findChildViewById(view, id);
        if (actionDoubleTapGroup != null) {
            FreeformSettingsBinding actionDoubleTapGroupBinding = FreeformSettingsBinding.bind(actionDoubleTapGroup);
            id = R.id.action_long_press_group;
            View actionLongPressGroup = ViewLookup.findChildViewById(view, id);
            if (actionLongPressGroup != null) {
                FreeformSettingsBinding actionLongPressGroupBinding = FreeformSettingsBinding.bind(actionLongPressGroup);
                id = R.id.action_single_tap_group;
                View actionSingleTapGroup = ViewLookup.findChildViewById(view, id);
                if (actionSingleTapGroup != null) {
                    FreeformSettingsBinding actionSingleTapGroupBinding = FreeformSettingsBinding.bind(actionSingleTapGroup);
                    id = R.id.action_swipe_down_group;
                    View actionSwipeDownGroup = ViewLookup.findChildViewById(view, id);
                    if (actionSwipeDownGroup != null) {
                        FreeformSettingsBinding actionSwipeDownGroupBinding = FreeformSettingsBinding.bind(actionSwipeDownGroup);
                        id = R.id.action_swipe_down_left_group;
                        View actionSwipeDownLeftGroup = ViewLookup.findChildViewById(view, id);
                        if (actionSwipeDownLeftGroup != null) {
                            FreeformSettingsBinding actionSwipeDownLeftGroupBinding = FreeformSettingsBinding.bind(actionSwipeDownLeftGroup);
                            id = R.id.action_swipe_down_right_group;
                            View actionSwipeDownRightGroup = ViewLookup.findChildViewById(view, id);
                            if (actionSwipeDownRightGroup != null) {
                                FreeformSettingsBinding actionSwipeDownRightGroupBinding = FreeformSettingsBinding.bind(actionSwipeDownRightGroup);
                                id = R.id.action_swipe_left_group;
                                View actionSwipeLeftGroup = ViewLookup.findChildViewById(view, id);
                                if (actionSwipeLeftGroup != null) {
                                    FreeformSettingsBinding actionSwipeLeftGroupBinding = FreeformSettingsBinding.bind(actionSwipeLeftGroup);
                                    id = R.id.action_swipe_right_group;
                                    View actionSwipeRightGroup = ViewLookup.findChildViewById(view, id);
                                    if (actionSwipeRightGroup != null) {
                                        FreeformSettingsBinding actionSwipeRightGroupBinding = FreeformSettingsBinding.bind(actionSwipeRightGroup);
                                        id = R.id.action_swipe_up_group;
                                        View actionSwipeUpGroup = ViewLookup.findChildViewById(view, id);
                                        if (actionSwipeUpGroup != null) {
                                        FreeformSettingsBinding actionSwipeUpGroupBinding = FreeformSettingsBinding.bind(actionSwipeUpGroup);
                                        id = R.id.action_swipe_up_left_group;
                                        View actionSwipeUpLeftGroup = ViewLookup.findChildViewById(view, id);
                                        if (actionSwipeUpLeftGroup != null) {
                                        FreeformSettingsBinding actionSwipeUpLeftGroupBinding = FreeformSettingsBinding.bind(actionSwipeUpLeftGroup);
                                        id = R.id.action_swipe_up_right_group;
                                        View actionSwipeUpRightGroup = ViewLookup.findChildViewById(view, id);
                                        if (actionSwipeUpRightGroup != null) {
                                        FreeformSettingsBinding actionSwipeUpRightGroupBinding = FreeformSettingsBinding.bind(actionSwipeUpRightGroup);
                                        id = R.id.animated_animal_keyboard_avoid_group;
                                        View animatedAnimalKeyboardAvoidGroup = ViewLookup.findChildViewById(view, id);
                                        if (animatedAnimalKeyboardAvoidGroup != null) {
                                        SwitchRowBinding animatedAnimalKeyboardAvoidGroupBinding = SwitchRowBinding.bindSwitchRow(animatedAnimalKeyboardAvoidGroup);
                                        id = R.id.auto_hide_in_apps_group;
                                        View autoHideInAppsGroup = ViewLookup.findChildViewById(view, id);
                                        if (autoHideInAppsGroup != null) {
                                        SwitchRowBinding autoHideInAppsGroupBinding = SwitchRowBinding.bindSwitchRow(autoHideInAppsGroup);
                                        id = R.id.auto_hide_in_l_group;
                                        View autoHideInLGroup = ViewLookup.findChildViewById(view, id);
                                        if (autoHideInLGroup != null) {
                                        SwitchRowBinding autoHideInLGroupBinding = SwitchRowBinding.bindSwitchRow(autoHideInLGroup);
                                        id = R.id.auto_hide_in_p_group;
                                        View autoHideInPGroup = ViewLookup.findChildViewById(view, id);
                                        if (autoHideInPGroup != null) {
                                        SwitchRowBinding autoHideInPGroupBinding = SwitchRowBinding.bindSwitchRow(autoHideInPGroup);
                                        id = R.id.auto_move_group;
                                        View autoMoveGroup = ViewLookup.findChildViewById(view, id);
                                        if (autoMoveGroup != null) {
                                        SwitchRowBinding autoMoveGroupBinding = SwitchRowBinding.bindSwitchRow(autoMoveGroup);
                                        id = R.id.auto_show_in_apps_group;
                                        View autoShowInAppsGroup = ViewLookup.findChildViewById(view, id);
                                        if (autoShowInAppsGroup != null) {
                                        SwitchRowBinding autoShowInAppsGroupBinding = SwitchRowBinding.bindSwitchRow(autoShowInAppsGroup);
                                        id = R.id.auto_show_in_bt_devices_group;
                                        View autoShowInBtDevicesGroup = ViewLookup.findChildViewById(view, id);
                                        if (autoShowInBtDevicesGroup != null) {
                                        SwitchRowBinding autoShowInBtDevicesGroupBinding = SwitchRowBinding.bindSwitchRow(autoShowInBtDevicesGroup);
                                        id = R.id.battery_percentage_group;
                                        View batteryPercentageGroup = ViewLookup.findChildViewById(view, id);
                                        if (batteryPercentageGroup != null) {
                                        SwitchRowBinding batteryPercentageGroupBinding = SwitchRowBinding.bindSwitchRow(batteryPercentageGroup);
                                        id = R.id.button_name_editor_group;
                                        View buttonNameEditorGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonNameEditorGroup != null) {
                                        Keyset buttonNameEditorGroupBinding = Keyset.bindEditor(buttonNameEditorGroup);
                                        id = R.id.button_name_label_group;
                                        View buttonNameLabelGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonNameLabelGroup != null) {
                                        Keyset buttonNameLabelGroupBinding = Keyset.bindLabel(buttonNameLabelGroup);
                                        id = R.id.button_name_visibility_group;
                                        View buttonNameVisibilityGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonNameVisibilityGroup != null) {
                                        SwitchRowBinding buttonNameVisibilityGroupBinding = SwitchRowBinding.bindSwitchRow(buttonNameVisibilityGroup);
                                        id = R.id.button_opacity_label_group;
                                        View buttonOpacityLabelGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonOpacityLabelGroup != null) {
                                        Keyset buttonOpacityLabelGroupBinding = Keyset.bindLabel(buttonOpacityLabelGroup);
                                        id = R.id.button_opacity_slide_bar;
                                        Slider buttonOpacitySlideBar = ViewLookup.findChildViewById(view, id);
                                        if (buttonOpacitySlideBar != null) {
                                        id = R.id.button_opacity_slide_bar_group;
                                        FrameLayout buttonOpacitySlideBarGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonOpacitySlideBarGroup != null) {
                                        id = R.id.button_opacity_slide_bar_vip;
                                        ImageView buttonOpacitySlideBarVip = ViewLookup.findChildViewById(view, id);
                                        if (buttonOpacitySlideBarVip != null) {
                                        id = R.id.button_position_fine_tune_container;
                                        LinearLayout buttonPositionFineTuneContainer = ViewLookup.findChildViewById(view, id);
                                        if (buttonPositionFineTuneContainer != null) {
                                        id = R.id.button_position_fine_tune_header;
                                        View buttonPositionFineTuneHeader = ViewLookup.findChildViewById(view, id);
                                        if (buttonPositionFineTuneHeader != null) {
                                        Keyset buttonPositionFineTuneHeaderBinding = Keyset.bindLabel(buttonPositionFineTuneHeader);
                                        id = R.id.button_position_fine_tune_x;
                                        View buttonPositionFineTuneX = ViewLookup.findChildViewById(view, id);
                                        if (buttonPositionFineTuneX != null) {
                                        SwitchRowBinding buttonPositionFineTuneXBinding = SwitchRowBinding.bindSliderRow(buttonPositionFineTuneX);
                                        id = R.id.button_position_fine_tune_y;
                                        View buttonPositionFineTuneY = ViewLookup.findChildViewById(view, id);
                                        if (buttonPositionFineTuneY != null) {
                                        SwitchRowBinding buttonPositionFineTuneYBinding = SwitchRowBinding.bindSliderRow(buttonPositionFineTuneY);
                                        id = R.id.button_position_group;
                                        View buttonPositionGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonPositionGroup != null) {
                                        FreeformSettingsBinding buttonPositionGroupBinding = FreeformSettingsBinding.bind(buttonPositionGroup);
                                        id = R.id.button_size_slide_bar_group;
                                        View buttonSizeSlideBarGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonSizeSlideBarGroup != null) {
                                        SwitchRowBinding buttonSizeSlideBarGroupBinding = SwitchRowBinding.bindSliderRow(buttonSizeSlideBarGroup);
                                        id = R.id.button_sticker_border_group;
                                        View buttonStickerBorderGroup = ViewLookup.findChildViewById(view, id);
                                        if (buttonStickerBorderGroup != null) {
                                        id = R.id.action_button;
                                        // The sticker-border children are searched only inside
                                        // buttonStickerBorderGroup. IDs such as badge, name and
                                        // text1 can therefore repeat in other subtrees without
                                        // clashing, and a failure here is reported through that
                                        // group's resources.
                                        Button actionButton = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionButton != null) {
                                        // The sticker-border group's root must be a
                                        // RelativeLayout. Otherwise this cast throws
                                        // ClassCastException.
                                        RelativeLayout stickerBorderRoot = (RelativeLayout) buttonStickerBorderGroup;
                                        id = R.id.action_label;
                                        TextView actionLabel = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionLabel != null) {
                                        id = R.id.action_label_group;
                                        RelativeLayout actionLabelGroup = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionLabelGroup != null) {
                                        id = R.id.action_name_group;
                                        RelativeLayout actionNameGroup = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionNameGroup != null) {
                                        id = R.id.badge;
                                        View badge = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (badge != null) {
                                        id = R.id.checkbox;
                                        MySwitchButton checkbox = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (checkbox != null) {
                                        id = R.id.lead_image;
                                        ImageView leadImage = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (leadImage != null) {
                                        id = R.id.name;
                                        TextView nameView = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (nameView != null) {
                                        id = R.id.name_group;
                                        LinearLayout nameGroup = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (nameGroup != null) {
                                        id = R.id.sticker_border_color_panel;
                                        ColorPanelView stickerBorderColorPanel = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (stickerBorderColorPanel != null) {
                                        id = R.id.tips_btn;
                                        RelativeLayout tipsButton = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (tipsButton != null) {
                                        id = R.id.tips_icon;
                                        ImageView tipsIcon = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (tipsIcon != null) {
                                        id = R.id.vip;
                                        ImageView vip = ViewLookup.findChildViewById(buttonStickerBorderGroup, id);
                                        if (vip != null) {
                                        InitParams buttonStickerBorderGroupBinding = new InitParams(stickerBorderRoot, actionButton, actionLabel, leadImage, nameView, stickerBorderColorPanel, vip);
                                        id = R.id.cancel;
                                        Button cancel = ViewLookup.findChildViewById(view, id);
                                        if (cancel != null) {
                                        id = R.id.coloration_checkbox;
                                        MySwitchButton colorationCheckbox = ViewLookup.findChildViewById(view, id);
                                        if (colorationCheckbox != null) {
                                        id = R.id.coloration_color_panel;
                                        ColorPanelView colorationColorPanel = ViewLookup.findChildViewById(view, id);
                                        if (colorationColorPanel != null) {
                                        id = R.id.coloration_color_panel_group;
                                        RelativeLayout colorationColorPanelGroup = ViewLookup.findChildViewById(view, id);
                                        if (colorationColorPanelGroup != null) {
                                        id = R.id.data_refresh_rate_group;
                                        View dataRefreshRateGroup = ViewLookup.findChildViewById(view, id);
                                        if (dataRefreshRateGroup != null) {
                                        FreeformSettingsBinding dataRefreshRateGroupBinding = FreeformSettingsBinding.bind(dataRefreshRateGroup);
                                        id = R.id.empty_root_view;
                                        RelativeLayout emptyRootView = ViewLookup.findChildViewById(view, id);
                                        if (emptyRootView != null) {
                                        id = R.id.empty_root_view2;
                                        RelativeLayout emptyRootView2 = ViewLookup.findChildViewById(view, id);
                                        if (emptyRootView2 != null) {
                                        id = R.id.fab_action;
                                        ExtendedFloatingActionButton fabAction = ViewLookup.findChildViewById(view, id);
                                        if (fabAction != null) {
                                        id = R.id.fab_space_workaround;
                                        Space fabSpaceWorkaround = ViewLookup.findChildViewById(view, id);
                                        if (fabSpaceWorkaround != null) {
                                        id = R.id.feature_on_off_group;
                                        View featureOnOffGroup = ViewLookup.findChildViewById(view, id);
                                        if (featureOnOffGroup != null) {
                                        FeatureSwitchBinding featureOnOffGroupBinding = FeatureSwitchBinding.bind(featureOnOffGroup);
                                        id = R.id.feature_on_off_group_tips;
                                        View featureOnOffGroupTips = ViewLookup.findChildViewById(view, id);
                                        if (featureOnOffGroupTips != null) {
                                        ViewHolderBinding featureOnOffGroupTipsBinding = ViewHolderBinding.bind(featureOnOffGroupTips);
                                        id = R.id.feature_on_off_group_tips_2;
                                        View featureOnOffGroupTips2 = ViewLookup.findChildViewById(view, id);
                                        if (featureOnOffGroupTips2 != null) {
                                        ViewHolderBinding featureOnOffGroupTips2Binding = ViewHolderBinding.bind(featureOnOffGroupTips2);
                                        id = R.id.feature_tip;
                                        View featureTip = ViewLookup.findChildViewById(view, id);
                                        if (featureTip != null) {
                                        Request featureTipBinding = Request.bindTip(featureTip);
                                        id = R.id.finish;
                                        Button finish = ViewLookup.findChildViewById(view, id);
                                        if (finish != null) {
                                        id = R.id.header_action_settings;
                                        View headerActionSettings = ViewLookup.findChildViewById(view, id);
                                        if (headerActionSettings != null) {
                                        Request headerActionSettingsBinding = Request.bindHeader(headerActionSettings);
                                        id = R.id.header_advanced_settings;
                                        View headerAdvancedSettings = ViewLookup.findChildViewById(view, id);
                                        if (headerAdvancedSettings != null) {
                                        Request headerAdvancedSettingsBinding = Request.bindHeader(headerAdvancedSettings);
                                        id = R.id.header_appearance_settings;
                                        View headerAppearanceSettings = ViewLookup.findChildViewById(view, id);
                                        if (headerAppearanceSettings != null) {
                                        Request headerAppearanceSettingsBinding = Request.bindHeader(headerAppearanceSettings);
                                        id = R.id.header_button_position_settings;
                                        View headerButtonPositionSettings = ViewLookup.findChildViewById(view, id);
                                        if (headerButtonPositionSettings != null) {
                                        Request headerButtonPositionSettingsBinding = Request.bindHeader(headerButtonPositionSettings);
                                        id = R.id.hold_visual_feedback_group;
                                        View holdVisualFeedbackGroup = ViewLookup.findChildViewById(view, id);
                                        if (holdVisualFeedbackGroup != null) {
                                        SwitchRowBinding holdVisualFeedbackGroupBinding = SwitchRowBinding.bindSwitchRow(holdVisualFeedbackGroup);
                                        id = R.id.icon_coloration_group;
                                        LinearLayout iconColorationGroup = ViewLookup.findChildViewById(view, id);
                                        if (iconColorationGroup != null) {
                                        id = R.id.icon_coloration_image;
                                        ImageView iconColorationImage = ViewLookup.findChildViewById(view, id);
                                        if (iconColorationImage != null) {
                                        id = R.id.icon_coloration_text_group;
                                        LinearLayout iconColorationTextGroup = ViewLookup.findChildViewById(view, id);
                                        if (iconColorationTextGroup != null) {
                                        id = R.id.icon_setup_group;
                                        View iconSetupGroup = ViewLookup.findChildViewById(view, id);
                                        if (iconSetupGroup != null) {
                                        BroadcastRegistry iconSetupGroupBinding = BroadcastRegistry.bind(iconSetupGroup);
                                        id = R.id.idle_mode_group;
                                        View idleModeGroup = ViewLookup.findChildViewById(view, id);
                                        if (idleModeGroup != null) {
                                        SwitchRowBinding idleModeGroupBinding = SwitchRowBinding.bindSwitchRow(idleModeGroup);
                                        id = R.id.legacy_add_button_group;
                                        View legacyAddButtonGroup = ViewLookup.findChildViewById(view, id);
                                        if (legacyAddButtonGroup != null) {
                                        SwitchRowBinding legacyAddButtonGroupBinding = SwitchRowBinding.bindSwitchRow(legacyAddButtonGroup);
                                        id = R.id.luna_group;
                                        RelativeLayout lunaGroup = ViewLookup.findChildViewById(view, id);
                                        if (lunaGroup != null) {
                                        id = R.id.message;
                                        TextView message = ViewLookup.findChildViewById(view, id);
                                        if (message != null) {
                                        id = R.id.navigation_buttons;
                                        LinearLayout navigationButtons = ViewLookup.findChildViewById(view, id);
                                        if (navigationButtons != null) {
                                        id = R.id.notification_preview_group;
                                        FrameLayout notificationPreviewGroup = ViewLookup.findChildViewById(view, id);
                                        if (notificationPreviewGroup != null) {
                                        id = R.id.notification_preview_main_group;
                                        RelativeLayout notificationPreviewMainGroup = ViewLookup.findChildViewById(view, id);
                                        if (notificationPreviewMainGroup != null) {
                                        id = R.id.notification_preview_main_group_fake;
                                        View notificationPreviewMainGroupFake = ViewLookup.findChildViewById(view, id);
                                        if (notificationPreviewMainGroupFake != null) {
                                        id = R.id.overlapping_system_ui_group;
                                        View overlappingSystemUiGroup = ViewLookup.findChildViewById(view, id);
                                        if (overlappingSystemUiGroup != null) {
                                        SwitchRowBinding overlappingSystemUiGroupBinding = SwitchRowBinding.bindSwitchRow(overlappingSystemUiGroup);
                                        id = R.id.permission_group;
                                        View permissionGroup = ViewLookup.findChildViewById(view, id);
                                        if (permissionGroup != null) {
                                        BroadcastRegistry permissionGroupBinding = BroadcastRegistry.bind(permissionGroup);
                                        id = R.id.preview_icon;
                                        ImageView previewIcon = ViewLookup.findChildViewById(view, id);
                                        if (previewIcon != null) {
                                        id = R.id.preview_icon_badge_group;
                                        RelativeLayout previewIconBadgeGroup = ViewLookup.findChildViewById(view, id);
                                        if (previewIconBadgeGroup != null) {
                                        id = R.id.preview_icon_head;
                                        FrameLayout previewIconHead = ViewLookup.findChildViewById(view, id);
                                        if (previewIconHead != null) {
                                        id = R.id.preview_icon_label_group;
                                        View previewIconLabelGroup = ViewLookup.findChildViewById(view, id);
                                        if (previewIconLabelGroup != null) {
                                        Keyset previewIconLabelGroupBinding = Keyset.bindLabel(previewIconLabelGroup);
                                        id = R.id.preview_icon_marker;
                                        ImageView previewIconMarker = ViewLookup.findChildViewById(view, id);
                                        if (previewIconMarker != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = ViewLookup.findChildViewById(view, id);
                                        if (scrollView != null) {
                                        id = R.id.scroll_view_items;
                                        RelativeLayout scrollViewItems = ViewLookup.findChildViewById(view, id);
                                        if (scrollViewItems != null) {
                                        id = R.id.section_action_content;
                                        LinearLayout sectionActionContent = ViewLookup.findChildViewById(view, id);
                                        if (sectionActionContent != null) {
                                        id = R.id.section_advanced_content;
                                        LinearLayout sectionAdvancedContent = ViewLookup.findChildViewById(view, id);
                                        if (sectionAdvancedContent != null) {
                                        id = R.id.section_appearance_content;
                                        LinearLayout sectionAppearanceContent = ViewLookup.findChildViewById(view, id);
                                        if (sectionAppearanceContent != null) {
                                        id = R.id.section_position_content;
                                        LinearLayout sectionPositionContent = ViewLookup.findChildViewById(view, id);
                                        if (sectionPositionContent != null) {
                                        id = R.id.separate_pos_on_rotation_group;
                                        View separatePosOnRotationGroup = ViewLookup.findChildViewById(view, id);
                                        if (separatePosOnRotationGroup != null) {
                                        SwitchRowBinding separatePosOnRotationGroupBinding = SwitchRowBinding.bindSwitchRow(separatePosOnRotationGroup);
                                        id = R.id.shake_sensitivity_group;
                                        View shakeSensitivityGroup = ViewLookup.findChildViewById(view, id);
                                        if (shakeSensitivityGroup != null) {
                                        FreeformSettingsBinding shakeSensitivityGroupBinding = FreeformSettingsBinding.bind(shakeSensitivityGroup);
                                        id = R.id.sound_effect_group;
                                        View soundEffectGroup = ViewLookup.findChildViewById(view, id);
                                        if (soundEffectGroup != null) {
                                        SwitchRowBinding soundEffectGroupBinding = SwitchRowBinding.bindSwitchRow(soundEffectGroup);
                                        id = R.id.swipe_mode_group;
                                        View swipeModeGroup = ViewLookup.findChildViewById(view, id);
                                        if (swipeModeGroup != null) {
                                        FreeformSettingsBinding swipeModeGroupBinding = FreeformSettingsBinding.bind(swipeModeGroup);
                                        id = R.id.swipe_sensitivity_group;
                                        View swipeSensitivityGroup = ViewLookup.findChildViewById(view, id);
                                        if (swipeSensitivityGroup != null) {
                                        FreeformSettingsBinding swipeSensitivityGroupBinding = FreeformSettingsBinding.bind(swipeSensitivityGroup);
                                        id = R.id.swipe_trigger_mode_group;
                                        View swipeTriggerModeGroup = ViewLookup.findChildViewById(view, id);
                                        if (swipeTriggerModeGroup != null) {
                                        SwitchRowBinding swipeTriggerModeGroupBinding = SwitchRowBinding.bindSwitchRow(swipeTriggerModeGroup);
                                        id = R.id.temperature_unit_group;
                                        View temperatureUnitGroup = ViewLookup.findChildViewById(view, id);
                                        if (temperatureUnitGroup != null) {
                                        // R.id.badge is also used in the sticker-border group.
                                        // Each search is scoped to its own parent, so this finds
                                        // the badge inside temperatureUnitGroup, and it is
                                        // expected to be a TextView.
                                        id = R.id.badge;
                                        TextView textView = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (textView != null) {
                                        id = R.id.icon_space;
                                        Space iconSpace = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (iconSpace != null) {
                                        id = R.id.image;
                                        ImageView image = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (image != null) {
                                        id = R.id.label_group;
                                        RelativeLayout labelGroup = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (labelGroup != null) {
                                        id = R.id.text1;
                                        TextView text1 = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (text1 != null) {
                                        id = R.id.toggle_button_group;
                                        MaterialButtonToggleGroup toggleButtonGroup = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (toggleButtonGroup != null) {
                                        id = R.id.unit_button1;
                                        MaterialButton unitButton1 = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (unitButton1 != null) {
                                        id = R.id.unit_button2;
                                        MaterialButton unitButton2 = ViewLookup.findChildViewById(temperatureUnitGroup, id);
                                        if (unitButton2 != null) {
                                        // The temperature-unit group's root must be a
                                        // RelativeLayout. The trailing 7 is passed to
                                        // ColorSettings as given.
                                        ColorSettings temperatureUnitGroupBinding = new ColorSettings((RelativeLayout) temperatureUnitGroup, image, text1, toggleButtonGroup, unitButton1, unitButton2, 7);
                                        // This text1 is searched in the whole layout, which is
                                        // separate from the text1 found inside
                                        // temperatureUnitGroup. It must still be present, or
                                        // onCreate fails before the content view is set.
                                        id = R.id.text1;
                                        TextView text12 = ViewLookup.findChildViewById(view, id);
                                        if (text12 != null) {
                                        id = R.id.topAppBar;
                                        MaterialToolbar topAppBar = ViewLookup.findChildViewById(view, id);
                                        if (topAppBar != null) {
                                        id = R.id.vibration_group;
                                        View vibrationGroup = ViewLookup.findChildViewById(view, id);
                                        if (vibrationGroup != null) {
                                        SwitchRowBinding vibrationGroupBinding = SwitchRowBinding.bindSwitchRow(vibrationGroup);
                                        // The inflated layout root must be a RelativeLayout. The
                                        // order of arguments must match the ActivityBinding
                                        // constructor exactly, because many of them share a type
                                        // and a swap would still compile.
                                        mRootBinding = new ActivityBinding((RelativeLayout) view, actionDoubleTapGroupBinding, actionLongPressGroupBinding,
                                                actionSingleTapGroupBinding, actionSwipeDownGroupBinding, actionSwipeDownLeftGroupBinding,
                                                actionSwipeDownRightGroupBinding, actionSwipeLeftGroupBinding, actionSwipeRightGroupBinding,
                                                actionSwipeUpGroupBinding, actionSwipeUpLeftGroupBinding, actionSwipeUpRightGroupBinding,
                                                animatedAnimalKeyboardAvoidGroupBinding, autoHideInAppsGroupBinding, autoHideInLGroupBinding,
                                                autoHideInPGroupBinding, autoMoveGroupBinding, autoShowInAppsGroupBinding,
                                                autoShowInBtDevicesGroupBinding, batteryPercentageGroupBinding, buttonNameEditorGroupBinding,
                                                buttonNameLabelGroupBinding, buttonNameVisibilityGroupBinding, buttonOpacityLabelGroupBinding,
                                                buttonOpacitySlideBar, buttonOpacitySlideBarGroup, buttonOpacitySlideBarVip,
                                                buttonPositionFineTuneContainer, buttonPositionFineTuneHeaderBinding, buttonPositionFineTuneXBinding,
                                                buttonPositionFineTuneYBinding, buttonPositionGroupBinding, buttonSizeSlideBarGroupBinding,
                                                buttonStickerBorderGroupBinding, colorationCheckbox, colorationColorPanel, colorationColorPanelGroup,
                                                dataRefreshRateGroupBinding, fabAction, fabSpaceWorkaround, featureOnOffGroupBinding,
                                                featureOnOffGroupTipsBinding, featureOnOffGroupTips2Binding, featureTipBinding,
                                                headerActionSettingsBinding, headerAdvancedSettingsBinding, headerAppearanceSettingsBinding,
                                                headerButtonPositionSettingsBinding, holdVisualFeedbackGroupBinding, iconColorationGroup,
                                                iconSetupGroupBinding, idleModeGroupBinding, legacyAddButtonGroupBinding, lunaGroup,
                                                notificationPreviewGroup, notificationPreviewMainGroup, notificationPreviewMainGroupFake,
                                                overlappingSystemUiGroupBinding, permissionGroupBinding, previewIcon, previewIconHead,
                                                previewIconLabelGroupBinding, scrollView, scrollViewItems, sectionActionContent,
                                                sectionAdvancedContent, sectionAppearanceContent, sectionPositionContent,
                                                separatePosOnRotationGroupBinding, shakeSensitivityGroupBinding, soundEffectGroupBinding,
                                                swipeModeGroupBinding, swipeSensitivityGroupBinding, swipeTriggerModeGroupBinding,
                                                temperatureUnitGroupBinding, vibrationGroupBinding);

                                        // This is reached only after every required view has been
                                        // found. If any lookup fails, no content view is set and
                                        // onCreate ends in Errors.fail.
                                        setContentView(mRootBinding.root);

                                        // Initialize action bar
                                        final SupportBar supportActionBar = getSupportActionBar();
                                        // getSupportActionBar can return null. In that case the
                                        // bar setup is skipped and the screen still works.
                                        if (supportActionBar != null) {
                                            supportActionBar.prepare();
                                            supportActionBar.setHomeAsUpEnabled(true);
                                            // Only type 3 puts the action bar into compact mode.
                                            if (type == 3) {
                                                supportActionBar.applyCompactMode();
                                            }
                                        }

                                        // Get location info
                                        final int[] array = new int[2];
                                        this.getWindow().getDecorView().getLocationInWindow(array);
                                        this.getWindow().getDecorView().getLocationOnScreen(array);

                                        buttonStore = new ButtonActionStore(this);
                                        permissionHelper = new PermissionChecker(this);
                                        final Point point = DisplayUtils.getScreenSize(this, false, false, -1);
                                        final int screenOrientation = DisplayUtils.getOrientation(this);
                                        int width = point.x;
                                        // Both orientations take width and height from
                                        // getScreenSize as they are. Orientation 2 does not swap
                                        // the axes.
                                        if (screenOrientation == 2) {
                                            overrideWidth = width;
                                            overrideHeight = point.y;
                                        } else {
                                            overrideWidth = width;
                                            overrideHeight = point.y;
                                        }

                                        final Resources resources = getResources();
                                        resources.getDimensionPixelOffset(R.dimen.floating_bar_padding_large);
                                        getResources().getDimensionPixelOffset(R.dimen.floating_bar_padding_small);
                                        // baseSize is in whole pixels, taken from the launcher
                                        // icon size dimension.
                                        baseSize = getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);

                                        // Restore saved state
                                        if (savedInstanceState != null) {
                                            buttonItem2 = savedInstanceState.getParcelable("buttonItem");
                                        }

                                        // Initialize button items based on type
                                        if (buttonStore != null) {
                                            // Type 1 loads every gesture slot for mButtonId:
                                            // single tap, double tap, long press and the four
                                            // straight swipes.
                                            if (type == 1) {
                                                buttonItem = buttonStore.getSingleTapItem(type, mButtonId);
                                                doubleTapItem = buttonStore.getDoubleTapItem(type, mButtonId);
                                                longPressItem = buttonStore.getLongPressItem(type, mButtonId);
                                                swipeUpItem = buttonStore.getSwipeUpItem(type, mButtonId);
                                                swipeDownItem = buttonStore.getSwipeDownItem(type, mButtonId);
                                                swipeRightItem = buttonStore.getSwipeRightItem(type, mButtonId);
                                                swipeLeftItem = buttonStore.getSwipeLeftItem(type, mButtonId);
                                                // Outside pro state, the four diagonal swipes get
                                                // placeholder items with id -1 instead of the user's
                                                // stored actions. The stored diagonal actions are
                                                // left untouched.
                                                if (isProState()) {
                                                    swipeUpLeftItem = buttonStore.getSwipeUpLeftItem(type, mButtonId);
                                                    swipeUpRightItem = buttonStore.getSwipeUpRightItem(type, mButtonId);
                                                    swipeDownLeftItem = buttonStore.getSwipeDownLeftItem(type, mButtonId);
                                                    swipeDownRightItem = buttonStore.getSwipeDownRightItem(type, mButtonId);
                                                } else {
                                                    swipeUpLeftItem = ButtonItem.createPlaceholderItem(type, -1);
                                                    swipeUpRightItem = ButtonItem.createPlaceholderItem(type, -1);
                                                    swipeDownLeftItem = ButtonItem.createPlaceholderItem(type, -1);
                                                    swipeDownRightItem = ButtonItem.createPlaceholderItem(type, -1);
                                                }
                                            } else if (type == 12) {
                                                buttonItem = buttonStore.getItemOfType12();
                                            } else if (type == 13) {
                                                buttonItem = buttonStore.getItemOfType13();
                                            } else if (type == 18) {
                                                buttonItem = buttonStore.getItemOfType18();
                                            } else if (type != 33) {
                                                // Types 34 and 35 and custom app IDs also offer
                                                // double tap and long press. These are real items
                                                // only in pro state and placeholders otherwise. All
                                                // remaining types get a single-tap item only.
                                                if (type == 34 ||
                                                        type == 35 ||
                                                        ButtonItem.isCustomAppId(type)) {
                                                    buttonItem = buttonStore.getSingleTapItem(type, mButtonId);
                                                    if (isProState()) {
                                                        doubleTapItem = buttonStore.getDoubleTapItem(type, mButtonId);
                                                        longPressItem = buttonStore.getLongPressItem(type, mButtonId);
                                                    } else {
                                                        doubleTapItem = ButtonItem.createPlaceholderItem(type, -1);
                                                        longPressItem = ButtonItem.createPlaceholderItem(type, -1);
                                                    }
                                                } else {
                                                    buttonItem = buttonStore.getSingleTapItem(type, mButtonId);
                                                }
                                            }
                                        }

                                        // Resolve the button item being edited
                                        if (type == 1) {
                                            final AppState appState = AppGlobals.appState;
                                            // If a floating ball is marked enabled while the
                                            // accessibility service is off, the stored flag is
                                            // cleared. The enabled state then reflects whether the
                                            // ball can actually run.
                                            if (appState.isFloatingBallEnabled(mButtonId)) {
                                                if (!AccessibilityUtils.isEnabled(this)) {
                                                    appState.setFloatingBallEnabled(mButtonId, false);
                                                }
                                            }

                                            // A buttonItem2 restored from saved state takes
                                            // precedence over the one read from prefs. The display
                                            // place is set only on an item that was freshly
                                            // loaded.
                                            if (buttonItem2 == null) {
                                                ButtonPrefs buttonPrefs = this.prefs;
                                                buttonItem2 = buttonPrefs != null ? buttonPrefs.getButtonItem() : null;
                                                buttonItem2.setDisplayPlace(type);
                                            }
                                            // Set preview scale
                                            final ButtonIcon buttonIcon = buttonItem2.resolveCustomIcon(true);
                                            scale = buttonIcon.scale;
                                            alpha = buttonIcon.alpha;
                                        } else if (type == 33) {
                                            // Type 33 has no stored item. When nothing was
                                            // restored, a new item is built from the app defaults.
                                            if (buttonItem2 == null) {
                                                buttonItem2 = AppEnvironment.getDefaults().createButtonItem();
                                                buttonItem2.setDisplayPlace(type);
                                            }
                                            // Set preview scale
                                            final ButtonIcon buttonIcon = buttonItem2.resolveCustomIcon(true);
                                            scale = buttonIcon.scale;
                                            alpha = buttonIcon.alpha;
                                        } else if (type == 12) {
                                            // Types 12 and 13 always reload from the store. This
                                            // replaces any buttonItem2 restored from saved state.
                                            buttonItem2 = buttonStore.getItemOfType12();
                                        } else if (type == 13) {
                                            // "sensor" is the value of Context.SENSOR_SERVICE. The
                                            // application context is used here rather than the
                                            // activity.
                                            final SensorManager sensorManager = (SensorManager) ButtonMasterUtils.appContext.getSystemService("sensor");
                                            // Sensor type 1 is Sensor.TYPE_ACCELEROMETER.
                                            // hasDefaultSensor stays false when the device reports
                                            // none.
                                            if (sensorManager.getDefaultSensor(1) != null) {
                                                hasDefaultSensor = true;
                                            }
                                            // Like type 12, this overwrites a restored buttonItem2
                                            // with the stored item.
                                            buttonItem2 = buttonStore.getItemOfType13();
                                        } else {
                                            // This covers every type not handled above, including
                                            // 34, 35, custom app IDs and 3. For these, buttonItem2
                                            // refers to the same object as buttonItem, so edits
                                            // through one are seen through the other.
                                            buttonItem.setDisplayPlace(type);
                                            buttonItem2 = buttonItem;
                                        }

                                        // Set default button size and other properties
                                        if (type == 3) {
                                            if (isWidget) {
                                                scale = AppEnvironment.getSettings().store.preferences.getFloat("LastScale", 100.0F);
                                            }
                                            defaultSize = 20;
                                        } else if (type == 2) {
                                            defaultSize = 30;
                                        }

                                        // Initialize UI components
                                        refreshForMode();
                                        RemoteConfig remoteConfig = RemoteConfig.getInstance();
                                        AtomicBoolean atomicBoolean = (AtomicBoolean) remoteConfig.started;
                                        // An update is requested only when the remote config has
                                        // already started. Otherwise nothing is triggered from
                                        // here.
                                        if (atomicBoolean.get()) {
                                            ((ConfigUpdater) remoteConfig.updater).update(5000L);
                                        }
                                        RelativeLayout root = mRootBinding.root;
                                        DialogClickAction insets = new DialogClickAction(2);
                                        WeakHashMap weakHashMap = ViewCompatCache.views;
                                        // The insets listener is attached to the root of the
                                        // inflated layout, which is the same view passed to
                                        // setContentView.
                                        ViewCompatHelper.setInsetsListener(root, insets);
                                        // A successful setup returns here. Every Errors.fail path
                                        // below is reached only when a lookup returned null.
                                        return;
                                        }
                                        }
                                        }
                                        // Reached when text1, topAppBar or vibration_group is
                                        // absent from the root layout. `id` holds the ID that
                                        // failed.
                                        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                        return;
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        // Reached when a child of temperatureUnitGroup is absent.
                                        // The name is resolved through that group's resources.
                                        Errors.fail("Missing required view with ID: ".concat(temperatureUnitGroup.getResources().getResourceName(id)));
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
                                        // Reached when one of the root-level views from the
                                        // sticker-border group through temperature_unit_group is
                                        // absent.
                                        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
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
                                        // Reached when a child of the sticker-border group is
                                        // absent. The name is resolved through that group's
                                        // resources.
                                        Errors.fail("Missing required view with ID: ".concat(buttonStickerBorderGroup.getResources().getResourceName(id)));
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
                            }
                        }
                    }
                }
            }
        }

        // Report the missing view
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
