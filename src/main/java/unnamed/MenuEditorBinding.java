package unnamed;

import android.view.View;

/**
 * View binding of the menu editor screen (layout act_menu_editor).
 */
public final class MenuEditorBinding {
    public View root;
    public Object addItemButton, addPageButton, adoptSameSettingsGroup, autoCloseGroup, backgroundOpacityGroup, colorCustomFocus, colorCustomIcon, colorDefault;
    public Object colorTheme2, colorTheme3, colorTheme4, colorTheme5, colorThemeGroup, colorationCheckbox, colorationColorPanel, colorationColorPanelGroup;
    public Object deleteItemButton, deletePageButton, displayAnimation, displayItemIconGroup, displayItemNameGroup, displayPageIndicatorGroup, displayPositionGroup, displayShowLastPageGroup;
    public Object exploreTemplatesButton, hideSettingsIconGroup, homeButton, imageCustomFocus, imageCustomIcon, keepPlayingVideoGroup, lunaGroup, menuMainGroup;
    public Object rootScroll, saveTemplateButton, sectionAdvancedContent, sectionAdvancedHeader, sectionAppearanceContent, sectionAppearanceHeader, sectionBehaviorContent, sectionBehaviorHeader;
    public Object sectionLayoutContent, sectionLayoutHeader, showNotificationGroup, sizeScaleGroup, spanCountGroup, templateActionsCard, templateTipsButton, textIconColorationGroup;
    public Object textIconColorationTitle, tips, tips2, titleName, adoptSameSettingsRow, autoCloseIdleRow, animationRow, itemIconRow;
    public Object itemNameRow, pageIndicatorRow, positionRow, lastViewedPageRow, keepPlayingVideoRow, settingsContainer, notificationDotRow, columnRow;
    public SwitchRowBinding footer;

    public MenuEditorBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22, Object v23, Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, Object v30, Object v31, Object v32, Object v33, Object v34, Object v35, Object v36, Object v37, Object v38, Object v39, Object v40, Object v41, Object v42, Object v43, Object v44, Object v45, Object v46, Object v47, Object v48, Object v49, Object v50, Object v51, Object v52, Object v53) {
        this.root = root;
        addItemButton = v1;
        addPageButton = v2;
        adoptSameSettingsGroup = v3;
        adoptSameSettingsRow = v3;
        footer = (SwitchRowBinding) v3;
        autoCloseGroup = v4;
        autoCloseIdleRow = v4;
        backgroundOpacityGroup = v5;
        exploreTemplatesButton = v6;
        saveTemplateButton = v7;
        templateTipsButton = v8;
        templateActionsCard = v9;
        colorCustomFocus = v10;
        colorCustomIcon = v11;
        colorDefault = v12;
        colorTheme2 = v13;
        colorTheme3 = v14;
        colorTheme4 = v15;
        colorTheme5 = v16;
        colorThemeGroup = v17;
        colorationCheckbox = v18;
        colorationColorPanel = v19;
        colorationColorPanelGroup = v20;
        deleteItemButton = v21;
        deletePageButton = v22;
        displayAnimation = v23;
        animationRow = v23;
        displayItemIconGroup = v24;
        itemIconRow = v24;
        displayItemNameGroup = v25;
        itemNameRow = v25;
        displayPageIndicatorGroup = v26;
        pageIndicatorRow = v26;
        displayPositionGroup = v27;
        positionRow = v27;
        displayShowLastPageGroup = v28;
        lastViewedPageRow = v28;
        hideSettingsIconGroup = v29;
        homeButton = v30;
        imageCustomFocus = v31;
        imageCustomIcon = v32;
        keepPlayingVideoGroup = v33;
        keepPlayingVideoRow = v33;
        lunaGroup = v34;
        menuMainGroup = v35;
        rootScroll = v36;
        sectionAdvancedContent = v37;
        sectionAdvancedHeader = v38;
        sectionAppearanceContent = v39;
        sectionAppearanceHeader = v40;
        sectionBehaviorContent = v41;
        sectionBehaviorHeader = v42;
        sectionLayoutContent = v43;
        sectionLayoutHeader = v44;
        settingsContainer = v45;
        showNotificationGroup = v46;
        notificationDotRow = v46;
        sizeScaleGroup = v47;
        spanCountGroup = v48;
        columnRow = v48;
        textIconColorationGroup = v49;
        textIconColorationTitle = v50;
        tips = v51;
        tips2 = v52;
        titleName = v53;
    }

    public View getRoot() {
        return root;
    }
}
