/*
 * Gathers one screen's views into public fields, with one constructor per screen. Each constructor
 * takes already looked-up views by position and stores them, casting wherever the field has a
 * concrete type. Fields that belong to the other screens are left null, so which fields can be
 * used depends on the constructor that built the object. Many views are stored under two to four
 * field names that all refer to the same object. Only the button settings constructor also looks
 * up views itself: the divider lines, found by id under root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of three screens, built from the views each looked up: the per-button settings
 * (layout act_button_item_settings), the floating buttons list (act_multiple_floating_btns_settings)
 * and the air gesture testing mode (act_air_gesture_testing_mode).
 */
public final class ActivityBinding {
    /**
     * root is set by every constructor and is what getRoot returns; the other fields here are
     * filled only by the first constructor.
     */
    public View root;
    public Object rootLayout, actionState, tipText, featureDescription, tipImage, valueStatus;
    /**
     * These and tipViewFlipper and topAppBar are set only by the 14-argument constructor and stay
     * untyped, so users cast them.
     */
    public Object button10Group, button1Group, button2Group, button3Group, button4Group, button5Group;
    public Object button6Group, button7Group, button8Group, button9Group, tipViewFlipper, topAppBar;
    /**
     * From here through scrollView, every field is set only by the 75-argument constructor, except
     * featureTip and lunaGroup, which the 14-argument one sets as well.
     */
    public InitParams buttonStickerBorderGroup, stickerBorderRow;
    public ViewHolderBinding featureOnOffGroupTips, floatingBallTips, featureOnOffGroupTips2;
    public FeatureSwitchBinding iconSetupGroup, permissionGroup;
    public ColorSettings temperatureUnitGroup, batteryUnitSection;
    /**
     * featureTip is shared by the floating buttons list and the button settings constructors.
     */
    public Request featureTip, headerActionSettings, actionHeader, headerAdvancedSettings;
    public Request advancedHeader, headerAppearanceSettings, appearanceHeader;
    public Request headerButtonPositionSettings, positionHeader;
    /**
     * lunaGroup is set by both the second and the third constructor.
     */
    public View lunaGroup, buttonOpacitySlideBarGroup, buttonPositionFineTuneContainer;
    public View colorationColorPanelGroup, fabAction, fabSpaceWorkaround, iconColorationGroup;
    public View notificationPreviewGroup, notificationPreviewMainGroup, notificationPreviewMainGroupFake;
    public View previewIconHead, scrollViewItems, sectionActionContent, actionContent;
    public View sectionAdvancedContent, advancedContent, sectionAppearanceContent, appearanceContent;
    public View sectionPositionContent, positionContent, opacityDivider, nameDivider, dockDivider;
    /**
     * The divider fields are not constructor arguments; the 75-argument constructor finds them by
     * id under root.
     */
    public View notificationDivider, positionDivider, styleGroupDivider, actionGroupDivider;
    public View behaviorGroupDivider, feedbackGroupDivider;
    public FreeformSettingsBinding actionDoubleTapGroup, doubleTapGroup, actionLongPressGroup;
    public FreeformSettingsBinding longPressGroup, actionSingleTapGroup, singleTapGroup;
    public FreeformSettingsBinding actionSwipeDownGroup, swipeDownGroup, actionSwipeDownLeftGroup;
    public FreeformSettingsBinding swipeDownLeftGroup, actionSwipeDownRightGroup, swipeDownRightGroup;
    public FreeformSettingsBinding actionSwipeLeftGroup, swipeLeftGroup, actionSwipeRightGroup;
    public FreeformSettingsBinding swipeRightGroup, actionSwipeUpGroup, swipeUpGroup;
    public FreeformSettingsBinding actionSwipeUpLeftGroup, swipeUpLeftGroup, actionSwipeUpRightGroup;
    public FreeformSettingsBinding swipeUpRightGroup, buttonPositionGroup, positionModeItem;
    public FreeformSettingsBinding dataRefreshRateGroup, refreshRateRow, shakeSensitivityGroup, shakeRow;
    public FreeformSettingsBinding swipeModeGroup, swipeModeItem, swipeSensitivityGroup, swipeRow;
    public SwitchRowBinding animatedAnimalKeyboardAvoidGroup, keyboardRow, autoHideInAppsGroup;
    public SwitchRowBinding autoHideInLGroup, autoHideLandscapeSection, autoHideInPGroup, autoMoveGroup;
    public SwitchRowBinding autoShowInAppsGroup, autoShowInBtDevicesGroup, autoShowBtSection;
    public SwitchRowBinding batteryPercentageGroup, buttonNameVisibilityGroup, buttonPositionFineTuneX;
    public SwitchRowBinding xPositionRow, positionXRow, positionXSlider, buttonPositionFineTuneY;
    public SwitchRowBinding yPositionRow, positionYRow, positionYSlider, buttonSizeSlideBarGroup;
    public SwitchRowBinding holdVisualFeedbackGroup, idleModeGroup, idleRow, legacyAddButtonGroup;
    public SwitchRowBinding overlappingSystemUiGroup, overlapRow, separatePosOnRotationGroup;
    public SwitchRowBinding rotationRow, soundEffectGroup, swipeTriggerModeGroup, vibrationGroup;
    public SwitchRowBinding vibrateSection;
    public Keyset buttonNameEditorGroup, nameEditor, nameRow, nameSection, buttonNameLabelGroup;
    public Keyset buttonOpacityLabelGroup, buttonPositionFineTuneHeader, previewIconLabelGroup;
    public Slider buttonOpacitySlideBar;
    public ImageView buttonOpacitySlideBarVip, previewIcon, buttonIcon;
    public MySwitchButton colorationCheckbox, colorSwitch;
    public ColorPanelView colorationColorPanel, colorPanel, colorButton;
    public FeatureSwitchBinding featureOnOffGroup, enableRow;
    public ViewGroup notificationContainer;
    public ScrollView scrollView;

    /**
     * Four views follow root. v1 goes into both actionState and tipText, so those two fields are
     * the same object.
     */
    public ActivityBinding(View root, Object v1, Object v2, Object v3, Object v4) {
        // ActivityAirGestureTestingMode
        this.root = root;
        // rootLayout is the same object as root and is not looked up separately.
        rootLayout = root;
        actionState = v1;
        tipText = v1;
        featureDescription = v2;
        tipImage = v3;
        valueStatus = v4;
    }

    /**
     * Arguments are positional and must come in the order these assignments read them.
     */
    public ActivityBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14) {
        // ActivityMultipleFloatingButtonsSettings
        this.root = root;
        // v1 is button 10 and v2 through v10 are buttons 1 through 9. A caller that passes the
        // buttons in numeric order would shift every group by one: button 1's view would land in
        // button10Group.
        button10Group = v1;
        button1Group = v2;
        button2Group = v3;
        button3Group = v4;
        button4Group = v5;
        button5Group = v6;
        button6Group = v7;
        button7Group = v8;
        button8Group = v9;
        button9Group = v10;
        // Only v11 and v12 are cast here. A v11 that is not a Request, or a v12 that is not a
        // View, throws ClassCastException; a null passes either cast.
        featureTip = (Request) v11;
        lunaGroup = (View) v12;
        tipViewFlipper = v13;
        topAppBar = v14;
    }

    /**
     * Each argument is cast to its field's type, so an argument of the wrong type fails
     * construction with ClassCastException, while null arguments pass and leave their fields null.
     * The order is fixed by position: inserting or removing an argument shifts every later one.
     */
    public ActivityBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22, Object v23, Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, Object v30, Object v31, Object v32, Object v33, Object v34, Object v35, Object v36, Object v37, Object v38, Object v39, Object v40, Object v41, Object v42, Object v43, Object v44, Object v45, Object v46, Object v47, Object v48, Object v49, Object v50, Object v51, Object v52, Object v53, Object v54, Object v55, Object v56, Object v57, Object v58, Object v59, Object v60, Object v61, Object v62, Object v63, Object v64, Object v65, Object v66, Object v67, Object v68, Object v69, Object v70, Object v71, Object v72, Object v73, Object v74, Object v75) {
        // ActivityButtonSettings
        this.root = root;
        // Each of these pairs holds the same object under two names. Reassigning one field later
        // leaves the other still pointing at the old object, so a change must update every alias.
        actionDoubleTapGroup = (FreeformSettingsBinding) v1;
        doubleTapGroup = (FreeformSettingsBinding) v1;
        actionLongPressGroup = (FreeformSettingsBinding) v2;
        longPressGroup = (FreeformSettingsBinding) v2;
        actionSingleTapGroup = (FreeformSettingsBinding) v3;
        singleTapGroup = (FreeformSettingsBinding) v3;
        actionSwipeDownGroup = (FreeformSettingsBinding) v4;
        swipeDownGroup = (FreeformSettingsBinding) v4;
        actionSwipeDownLeftGroup = (FreeformSettingsBinding) v5;
        swipeDownLeftGroup = (FreeformSettingsBinding) v5;
        actionSwipeDownRightGroup = (FreeformSettingsBinding) v6;
        swipeDownRightGroup = (FreeformSettingsBinding) v6;
        actionSwipeLeftGroup = (FreeformSettingsBinding) v7;
        swipeLeftGroup = (FreeformSettingsBinding) v7;
        actionSwipeRightGroup = (FreeformSettingsBinding) v8;
        swipeRightGroup = (FreeformSettingsBinding) v8;
        actionSwipeUpGroup = (FreeformSettingsBinding) v9;
        swipeUpGroup = (FreeformSettingsBinding) v9;
        actionSwipeUpLeftGroup = (FreeformSettingsBinding) v10;
        swipeUpLeftGroup = (FreeformSettingsBinding) v10;
        actionSwipeUpRightGroup = (FreeformSettingsBinding) v11;
        swipeUpRightGroup = (FreeformSettingsBinding) v11;
        // v12 lands in both animatedAnimalKeyboardAvoidGroup and keyboardRow.
        animatedAnimalKeyboardAvoidGroup = (SwitchRowBinding) v12;
        keyboardRow = (SwitchRowBinding) v12;
        autoHideInAppsGroup = (SwitchRowBinding) v13;
        // v14 is held by both autoHideInLGroup and autoHideLandscapeSection, while v13 and v15
        // each have only one name.
        autoHideInLGroup = (SwitchRowBinding) v14;
        autoHideLandscapeSection = (SwitchRowBinding) v14;
        autoHideInPGroup = (SwitchRowBinding) v15;
        autoMoveGroup = (SwitchRowBinding) v16;
        autoShowInAppsGroup = (SwitchRowBinding) v17;
        autoShowInBtDevicesGroup = (SwitchRowBinding) v18;
        autoShowBtSection = (SwitchRowBinding) v18;
        batteryPercentageGroup = (SwitchRowBinding) v19;
        // v20 is stored under four names, and v21 is a separate Keyset.
        buttonNameEditorGroup = (Keyset) v20;
        nameEditor = (Keyset) v20;
        nameRow = (Keyset) v20;
        nameSection = (Keyset) v20;
        buttonNameLabelGroup = (Keyset) v21;
        buttonNameVisibilityGroup = (SwitchRowBinding) v22;
        buttonOpacityLabelGroup = (Keyset) v23;
        // v24 through v28 are typed one by one: a Slider, a View, an ImageView, a View, then a
        // Keyset.
        buttonOpacitySlideBar = (Slider) v24;
        buttonOpacitySlideBarGroup = (View) v25;
        buttonOpacitySlideBarVip = (ImageView) v26;
        buttonPositionFineTuneContainer = (View) v27;
        buttonPositionFineTuneHeader = (Keyset) v28;
        // v29 and v30 are each stored under four names. They hold the X and Y fine-tune rows.
        buttonPositionFineTuneX = (SwitchRowBinding) v29;
        xPositionRow = (SwitchRowBinding) v29;
        positionXRow = (SwitchRowBinding) v29;
        positionXSlider = (SwitchRowBinding) v29;
        buttonPositionFineTuneY = (SwitchRowBinding) v30;
        yPositionRow = (SwitchRowBinding) v30;
        positionYRow = (SwitchRowBinding) v30;
        positionYSlider = (SwitchRowBinding) v30;
        buttonPositionGroup = (FreeformSettingsBinding) v31;
        positionModeItem = (FreeformSettingsBinding) v31;
        buttonSizeSlideBarGroup = (SwitchRowBinding) v32;
        // v33 is the only argument cast to InitParams.
        buttonStickerBorderGroup = (InitParams) v33;
        stickerBorderRow = (InitParams) v33;
        // v34 is held as a MySwitchButton under two names, and v35 as a ColorPanelView under
        // three.
        colorationCheckbox = (MySwitchButton) v34;
        colorSwitch = (MySwitchButton) v34;
        colorationColorPanel = (ColorPanelView) v35;
        colorPanel = (ColorPanelView) v35;
        colorButton = (ColorPanelView) v35;
        colorationColorPanelGroup = (View) v36;
        dataRefreshRateGroup = (FreeformSettingsBinding) v37;
        refreshRateRow = (FreeformSettingsBinding) v37;
        fabAction = (View) v38;
        fabSpaceWorkaround = (View) v39;
        // v40 goes to featureOnOffGroup and enableRow. v41 is a ViewHolderBinding under two names,
        // and v42 is a separate one.
        featureOnOffGroup = (FeatureSwitchBinding) v40;
        enableRow = (FeatureSwitchBinding) v40;
        featureOnOffGroupTips = (ViewHolderBinding) v41;
        floatingBallTips = (ViewHolderBinding) v41;
        featureOnOffGroupTips2 = (ViewHolderBinding) v42;
        // v43 fills the same featureTip field that the 14-argument constructor sets from its v11.
        featureTip = (Request) v43;
        // v44 through v47 are the four section headers, each as a Request under two names.
        headerActionSettings = (Request) v44;
        actionHeader = (Request) v44;
        headerAdvancedSettings = (Request) v45;
        advancedHeader = (Request) v45;
        headerAppearanceSettings = (Request) v46;
        appearanceHeader = (Request) v46;
        headerButtonPositionSettings = (Request) v47;
        positionHeader = (Request) v47;
        holdVisualFeedbackGroup = (SwitchRowBinding) v48;
        iconColorationGroup = (View) v49;
        // v50 and v58 share the FeatureSwitchBinding type with v40 but are stored under single
        // names.
        iconSetupGroup = (FeatureSwitchBinding) v50;
        idleModeGroup = (SwitchRowBinding) v51;
        idleRow = (SwitchRowBinding) v51;
        legacyAddButtonGroup = (SwitchRowBinding) v52;
        lunaGroup = (View) v53;
        notificationPreviewGroup = (View) v54;
        // v55 is stored both as a View and as a ViewGroup, so it must be a ViewGroup or the second
        // cast throws.
        notificationPreviewMainGroup = (View) v55;
        notificationContainer = (ViewGroup) v55;
        notificationPreviewMainGroupFake = (View) v56;
        overlappingSystemUiGroup = (SwitchRowBinding) v57;
        overlapRow = (SwitchRowBinding) v57;
        permissionGroup = (FeatureSwitchBinding) v58;
        // v59 is the preview icon, held as an ImageView under two names.
        previewIcon = (ImageView) v59;
        buttonIcon = (ImageView) v59;
        previewIconHead = (View) v60;
        previewIconLabelGroup = (Keyset) v61;
        // v62 must be a ScrollView, while v63 is only needed as a View.
        scrollView = (ScrollView) v62;
        scrollViewItems = (View) v63;
        // v64 through v67 are the four section bodies, each held under two names that match the
        // header pairs above.
        sectionActionContent = (View) v64;
        actionContent = (View) v64;
        sectionAdvancedContent = (View) v65;
        advancedContent = (View) v65;
        sectionAppearanceContent = (View) v66;
        appearanceContent = (View) v66;
        sectionPositionContent = (View) v67;
        positionContent = (View) v67;
        // The remaining arguments follow the same pattern. The single-named ones are v70 and v73,
        // and v74 is the only ColorSettings.
        separatePosOnRotationGroup = (SwitchRowBinding) v68;
        rotationRow = (SwitchRowBinding) v68;
        shakeSensitivityGroup = (FreeformSettingsBinding) v69;
        shakeRow = (FreeformSettingsBinding) v69;
        soundEffectGroup = (SwitchRowBinding) v70;
        swipeModeGroup = (FreeformSettingsBinding) v71;
        swipeModeItem = (FreeformSettingsBinding) v71;
        swipeSensitivityGroup = (FreeformSettingsBinding) v72;
        swipeRow = (FreeformSettingsBinding) v72;
        swipeTriggerModeGroup = (SwitchRowBinding) v73;
        temperatureUnitGroup = (ColorSettings) v74;
        batteryUnitSection = (ColorSettings) v74;
        vibrationGroup = (SwitchRowBinding) v75;
        vibrateSection = (SwitchRowBinding) v75;
        // findViewById searches root's hierarchy and returns null when the id is absent, so a
        // layout without one of these dividers leaves that field null.
        opacityDivider = root.findViewById(R.id.opacity_divider);
        nameDivider = root.findViewById(R.id.name_divider);
        dockDivider = root.findViewById(R.id.dock_divider);
        notificationDivider = root.findViewById(R.id.notification_divider);
        positionDivider = root.findViewById(R.id.position_divider);
        styleGroupDivider = root.findViewById(R.id.style_group_divider);
        actionGroupDivider = root.findViewById(R.id.action_group_divider);
        behaviorGroupDivider = root.findViewById(R.id.behavior_group_divider);
        feedbackGroupDivider = root.findViewById(R.id.feedback_group_divider);
    }

    /**
     * Returns the view every constructor stores first, whichever screen built the object.
     */
    public View getRoot() {
        return root;
    }
}
