package unnamed;

import android.view.View;

/**
 * View binding of three screens, built from the views each looked up: the per-button settings
 * (layout act_button_item_settings), the floating buttons list (act_multiple_floating_btns_settings)
 * and the air gesture testing mode (act_air_gesture_testing_mode).
 */
public final class ActivityBinding {
    public View root;
    public Object actionContent, actionGroup, actionGroupDivider, actionHeader, addHomeLegacyRow;
    public Object addHomeRow, advancedContent, advancedHeader, advancedSection, alphaSlider;
    public Object appearanceContent, appearanceHeader, assistAppRow, assistAppTips2Binding;
    public Object autoHideLandscapeRow, autoHidePortraitRow, autoHideRow, autoMoveRow, autoShowOption;
    public Object autoShowRow, avoidKeyboardRow, batteryGroup, batteryPercentRow, batteryPercentageRow;
    public Object behaviorGroup, behaviorGroupDivider, button10Group, button1Group, button2Group;
    public Object button3Group, button4Group, button5Group, button6Group, button7Group, button8Group;
    public Object button9Group, buttonPreview, circleRow, colorPanel, colorPickerRow, dockDivider;
    public Object dockRow, doubleTapRow, enableRow, featureDescription, featureTip, feedbackGroup;
    public Object feedbackGroupDivider, feedbackHeader, floatingButtonRow, gestureSection;
    public Object gestureSpinner, header, hintBanner, holdActionRow, holdFeedbackRow, iconColorRow;
    public Object iconOptionsSection, iconSection, idleRow, keyboardAvoidRow, labelOptionsRow, labelRow;
    public Object loadingView, longPressModeRow, longPressRow, nameDivider, nameEditor, nameSection;
    public Object notificationDivider, notificationLabel, notificationTipsBinding, opacityDivider;
    public Object opacityRow, overlapRow, permissionSection, playSoundRow, positionContent;
    public Object positionDivider, positionHeader, positionLockRow, positionModeItem, positionXRow;
    public Object positionXSlider, positionYRow, positionYSlider, previewContainer, previewImage;
    public Object previewView, primaryOption, refreshRateRow, rootLayout, rotationRow, secondaryOption;
    public Object separatePosRow, shadowRow, shakeSensitivityRow, showNameRow, singleTapRow, sizeSection;
    public Object snapToEdgeRow, snapshotOverlay, specialIconRow, stickerBorderRow, stickerRow;
    public Object styleGroup, styleGroupDivider, swipeDownLeftRow, swipeDownRightRow, swipeDownRow;
    public Object swipeLeftRow, swipeModeItem, swipeRightRow, swipeUpLeftRow, swipeUpRightRow;
    public Object swipeUpRow, temperatureUnitRow, textRow, themeRow, tipImage, tipText, tipViewFlipper;
    public Object tipsBanner, tipsCard, topAppBar, vibrateRow, xPositionRow, yPositionRow, actionState;
    public Object valueStatus, lunaGroup, actionDoubleTapGroup, actionLongPressGroup;
    public Object actionSingleTapGroup, actionSwipeDownGroup, actionSwipeDownLeftGroup;
    public Object actionSwipeDownRightGroup, actionSwipeLeftGroup, actionSwipeRightGroup;
    public Object actionSwipeUpGroup, actionSwipeUpLeftGroup, actionSwipeUpRightGroup;
    public Object animatedAnimalKeyboardAvoidGroup, autoHideInAppsGroup, autoHideInLGroup;
    public Object autoHideInPGroup, autoMoveGroup, autoShowInAppsGroup, autoShowInBtDevicesGroup;
    public Object batteryPercentageGroup, buttonNameEditorGroup, buttonNameLabelGroup;
    public Object buttonNameVisibilityGroup, buttonOpacityLabelGroup, buttonOpacitySlideBar;
    public Object buttonOpacitySlideBarGroup, buttonOpacitySlideBarVip, buttonPositionFineTuneContainer;
    public Object buttonPositionFineTuneHeader, buttonPositionFineTuneX, buttonPositionFineTuneY;
    public Object buttonPositionGroup, buttonSizeSlideBarGroup, buttonStickerBorderGroup;
    public Object colorationCheckbox, colorationColorPanel, colorationColorPanelGroup;
    public Object dataRefreshRateGroup, fabAction, fabSpaceWorkaround, featureOnOffGroup;
    public Object featureOnOffGroupTips, featureOnOffGroupTips2, headerActionSettings;
    public Object headerAdvancedSettings, headerAppearanceSettings, headerButtonPositionSettings;
    public Object holdVisualFeedbackGroup, iconColorationGroup, iconSetupGroup, idleModeGroup;
    public Object legacyAddButtonGroup, notificationPreviewGroup, notificationPreviewMainGroup;
    public Object notificationPreviewMainGroupFake, overlappingSystemUiGroup, permissionGroup;
    public Object previewIcon, previewIconHead, previewIconLabelGroup, scrollView, scrollViewItems;
    public Object sectionActionContent, sectionAdvancedContent, sectionAppearanceContent;
    public Object sectionPositionContent, separatePosOnRotationGroup, shakeSensitivityGroup;
    public Object soundEffectGroup, swipeModeGroup, swipeSensitivityGroup, swipeTriggerModeGroup;
    public Object temperatureUnitGroup, vibrationGroup;

    public ActivityBinding(View root, Object v1, Object v2, Object v3, Object v4) {
        // ActivityAirGestureTestingMode
        this.root = root;
        rootLayout = root;
        actionState = v1;
        tipText = v1;
        featureDescription = v2;
        tipImage = v3;
        valueStatus = v4;
    }

    public ActivityBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14) {
        // ActivityMultipleFloatingButtonsSettings
        this.root = root;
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
        featureTip = v11;
        lunaGroup = v12;
        tipViewFlipper = v13;
        topAppBar = v14;
    }

    public ActivityBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22, Object v23, Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, Object v30, Object v31, Object v32, Object v33, Object v34, Object v35, Object v36, Object v37, Object v38, Object v39, Object v40, Object v41, Object v42, Object v43, Object v44, Object v45, Object v46, Object v47, Object v48, Object v49, Object v50, Object v51, Object v52, Object v53, Object v54, Object v55, Object v56, Object v57, Object v58, Object v59, Object v60, Object v61, Object v62, Object v63, Object v64, Object v65, Object v66, Object v67, Object v68, Object v69, Object v70, Object v71, Object v72, Object v73, Object v74, Object v75) {
        // ActivityButtonSettings
        this.root = root;
        actionDoubleTapGroup = v1;
        actionLongPressGroup = v2;
        actionSingleTapGroup = v3;
        actionSwipeDownGroup = v4;
        actionSwipeDownLeftGroup = v5;
        actionSwipeDownRightGroup = v6;
        actionSwipeLeftGroup = v7;
        actionSwipeRightGroup = v8;
        actionSwipeUpGroup = v9;
        actionSwipeUpLeftGroup = v10;
        actionSwipeUpRightGroup = v11;
        animatedAnimalKeyboardAvoidGroup = v12;
        autoHideInAppsGroup = v13;
        autoHideInLGroup = v14;
        autoHideInPGroup = v15;
        autoMoveGroup = v16;
        autoShowInAppsGroup = v17;
        autoShowInBtDevicesGroup = v18;
        batteryPercentageGroup = v19;
        buttonNameEditorGroup = v20;
        buttonNameLabelGroup = v21;
        buttonNameVisibilityGroup = v22;
        buttonOpacityLabelGroup = v23;
        buttonOpacitySlideBar = v24;
        buttonOpacitySlideBarGroup = v25;
        buttonOpacitySlideBarVip = v26;
        buttonPositionFineTuneContainer = v27;
        buttonPositionFineTuneHeader = v28;
        buttonPositionFineTuneX = v29;
        buttonPositionFineTuneY = v30;
        buttonPositionGroup = v31;
        buttonSizeSlideBarGroup = v32;
        buttonStickerBorderGroup = v33;
        colorationCheckbox = v34;
        colorationColorPanel = v35;
        colorationColorPanelGroup = v36;
        dataRefreshRateGroup = v37;
        fabAction = v38;
        fabSpaceWorkaround = v39;
        featureOnOffGroup = v40;
        featureOnOffGroupTips = v41;
        featureOnOffGroupTips2 = v42;
        featureTip = v43;
        headerActionSettings = v44;
        headerAdvancedSettings = v45;
        headerAppearanceSettings = v46;
        headerButtonPositionSettings = v47;
        holdVisualFeedbackGroup = v48;
        iconColorationGroup = v49;
        iconSetupGroup = v50;
        idleModeGroup = v51;
        legacyAddButtonGroup = v52;
        lunaGroup = v53;
        notificationPreviewGroup = v54;
        notificationPreviewMainGroup = v55;
        notificationPreviewMainGroupFake = v56;
        overlappingSystemUiGroup = v57;
        permissionGroup = v58;
        previewIcon = v59;
        previewIconHead = v60;
        previewIconLabelGroup = v61;
        scrollView = v62;
        scrollViewItems = v63;
        sectionActionContent = v64;
        sectionAdvancedContent = v65;
        sectionAppearanceContent = v66;
        sectionPositionContent = v67;
        separatePosOnRotationGroup = v68;
        shakeSensitivityGroup = v69;
        soundEffectGroup = v70;
        swipeModeGroup = v71;
        swipeSensitivityGroup = v72;
        swipeTriggerModeGroup = v73;
        temperatureUnitGroup = v74;
        vibrationGroup = v75;
    }

    public View getRoot() {
        return root;
    }
}
