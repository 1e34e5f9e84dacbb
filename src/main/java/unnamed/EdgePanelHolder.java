/*
 * Holds the views of the edge panel settings screen, each cast from the constructor's positional
 * arguments in order. Several fields are second names for one argument: featureOnOffGroup and
 * permissionRow both take v8, and v17 fills tooltipCard, previewCard and touchArea. Code reading
 * either name gets the same object. All casts happen once, at construction, so a wrong argument
 * type fails there with ClassCastException rather than at first use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the edge panel settings screen (layout activity_edge_panel_settings).
 */
public final class EdgePanelHolder {
    public View root;
    /**
     * The five gesture action rows and the swipe sensitivity row share FreeformSettingsBinding.
     * sensitivityRow is the same object as swipeSensitivityGroup (both v26).
     */
    public FreeformSettingsBinding actionLongPressGroup, actionSwipeDownGroup, actionSwipeInwardGroup;
    public FreeformSettingsBinding actionSwipeUpGroup, actionTapGroup, swipeSensitivityGroup;
    public FreeformSettingsBinding sensitivityRow;
    /**
     * Each Row field beside a Group field holds the same binding, for example hideInLandscapeRow
     * and hideInLandscapeGroup from v12. primarySliderRow, secondarySliderRow and
     * tertiarySliderRow are the alpha, height and width rows, and offsetRow is triggerOffsetGroup.
     */
    public SwitchRowBinding autoHideInAppsGroup, autoShowInAppsGroup, hideInLandscapeGroup;
    public SwitchRowBinding hideInLandscapeRow, hideInPortraitGroup, hideInPortraitRow;
    public SwitchRowBinding separatePosOnRotationGroup, separatePositionRow, triggerAlphaGroup;
    public SwitchRowBinding primarySliderRow, triggerHeightGroup, secondarySliderRow, triggerOffsetGroup;
    public SwitchRowBinding offsetRow, triggerWidthGroup, tertiarySliderRow;
    public FeatureToggleBinding featureOnOffGroup, permissionRow;
    public Request headerAppearancePositionSettings, headerGestureActions, headerPanelSettings;
    public android.view.ViewGroup lunaGroup;
    public android.widget.LinearLayout previewTooltipContainer;
    /**
     * tooltip, panelView and hintView all hold v18, the same object as previewTooltipContainer.
     * touchArea holds v17, the preview card.
     */
    public View touchArea, tooltip, panelView, hintView, scrollView;
    public View sectionGesturesContent, sectionTriggerContent, sectionVisibilityContent;
    public View settingsContainer;
    public androidx.appcompat.widget.Toolbar topAppBar;
    /**
     * The left and start arrows are one ImageView (v15), and the right and end arrows are another
     * (v16).
     */
    public ImageView tooltipArrowLeft, tooltipArrowStart, tooltipArrowRight, tooltipArrowEnd;
    public MaterialCardView tooltipCard, previewCard;
    public TextView tooltipText;
    public CombinedHolder triggerColorGroup;

    /**
     * Arguments must follow the order of the assignments below. v1 to v5 are the gesture action
     * rows, v8 the on/off toggle, v17 the preview card, v18 the tooltip container and v29 the
     * colour row. Any other type at a position throws ClassCastException.
     */
    public EdgePanelHolder(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22, Object v23, Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, Object v30, Object v31, Object v32) {
        this.root = root;
        actionLongPressGroup = (FreeformSettingsBinding) v1;
        actionSwipeDownGroup = (FreeformSettingsBinding) v2;
        actionSwipeInwardGroup = (FreeformSettingsBinding) v3;
        actionSwipeUpGroup = (FreeformSettingsBinding) v4;
        actionTapGroup = (FreeformSettingsBinding) v5;
        autoHideInAppsGroup = (SwitchRowBinding) v6;
        autoShowInAppsGroup = (SwitchRowBinding) v7;
        featureOnOffGroup = (FeatureToggleBinding) v8;
        // Same binding as featureOnOffGroup; toggling through either name affects one view.
        permissionRow = (FeatureToggleBinding) v8;
        headerAppearancePositionSettings = (Request) v9;
        headerGestureActions = (Request) v10;
        headerPanelSettings = (Request) v11;
        hideInLandscapeGroup = (SwitchRowBinding) v12;
        hideInLandscapeRow = (SwitchRowBinding) v12;
        hideInPortraitGroup = (SwitchRowBinding) v13;
        hideInPortraitRow = (SwitchRowBinding) v13;
        lunaGroup = (android.view.ViewGroup) v14;
        tooltipArrowLeft = (ImageView) v15;
        tooltipArrowStart = (ImageView) v15;
        tooltipArrowRight = (ImageView) v16;
        tooltipArrowEnd = (ImageView) v16;
        tooltipCard = (MaterialCardView) v17;
        previewCard = (MaterialCardView) v17;
        // The preview card doubles as the touch area, so listeners set on either name land on one
        // view.
        touchArea = (View) v17;
        previewTooltipContainer = (android.widget.LinearLayout) v18;
        tooltip = (View) v18;
        panelView = (View) v18;
        hintView = (View) v18;
        tooltipText = (TextView) v19;
        scrollView = (View) v20;
        sectionGesturesContent = (View) v21;
        sectionTriggerContent = (View) v22;
        sectionVisibilityContent = (View) v23;
        separatePosOnRotationGroup = (SwitchRowBinding) v24;
        separatePositionRow = (SwitchRowBinding) v24;
        settingsContainer = (View) v25;
        swipeSensitivityGroup = (FreeformSettingsBinding) v26;
        sensitivityRow = (FreeformSettingsBinding) v26;
        topAppBar = (androidx.appcompat.widget.Toolbar) v27;
        triggerAlphaGroup = (SwitchRowBinding) v28;
        primarySliderRow = (SwitchRowBinding) v28;
        triggerColorGroup = (CombinedHolder) v29;
        triggerHeightGroup = (SwitchRowBinding) v30;
        secondarySliderRow = (SwitchRowBinding) v30;
        triggerOffsetGroup = (SwitchRowBinding) v31;
        offsetRow = (SwitchRowBinding) v31;
        triggerWidthGroup = (SwitchRowBinding) v32;
        tertiarySliderRow = (SwitchRowBinding) v32;
    }

    /**
     * Returns the root view passed to the constructor; it is never reassigned here.
     */
    public View getRoot() {
        return root;
    }
}
