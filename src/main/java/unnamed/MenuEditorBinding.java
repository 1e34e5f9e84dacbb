/*
 * Holds the views of the menu editor screen as public fields, all assigned once by the constructor
 * from fifty-three positional arguments. Several arguments are stored under more than one name: v3
 * under three, and v4, v23, v24, v25, v26, v27, v28, v33, v46 and v48 under two. Each such pair
 * therefore refers to the same object, so a change made through one name is seen through the
 * other. Typed fields are cast on assignment, so an argument of the wrong type fails with
 * ClassCastException at construction, while the Object fields accept anything.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * View binding of the menu editor screen (layout act_menu_editor).
 */
public final class MenuEditorBinding {
    /**
     * The top view of the inflated layout, returned by getRoot.
     */
    public View root;
    public View addItemButton, addPageButton, colorDefault, colorTheme2, colorTheme3, colorTheme4;
    public View colorTheme5, colorThemeGroup, colorationColorPanelGroup, deleteItemButton;
    public View deletePageButton, exploreTemplatesButton, homeButton, menuMainGroup, saveTemplateButton;
    public View sectionAdvancedContent, templateActionsCard, templateTipsButton, textIconColorationGroup;
    /**
     * Row bindings for the editor's switch settings; most are also reachable under a second name
     * declared below.
     */
    public SwitchRowBinding adoptSameSettingsGroup, autoCloseGroup, displayItemIconGroup;
    public SwitchRowBinding displayItemNameGroup, displayPageIndicatorGroup, displayShowLastPageGroup;
    public SwitchRowBinding hideSettingsIconGroup, keepPlayingVideoGroup, showNotificationGroup;
    public SwitchRowBinding sizeScaleGroup, adoptSameSettingsRow, footer, autoCloseIdleRow, itemIconRow;
    public SwitchRowBinding itemNameRow, pageIndicatorRow, lastViewedPageRow, keepPlayingVideoRow;
    public SwitchRowBinding notificationDotRow;
    /**
     * Typed as BroadcastSender and stored exactly as passed.
     */
    public BroadcastSender backgroundOpacityGroup;
    public ImageView colorCustomFocus, colorCustomIcon, imageCustomFocus, imageCustomIcon;
    public MySwitchButton colorationCheckbox;
    public ColorPanelView colorationColorPanel;
    public RationaleBinding displayAnimation, animationRow;
    public FreeformSettingsBinding displayPositionGroup, spanCountGroup, positionRow, columnRow;
    /**
     * Kept untyped, so code that uses these must cast them itself.
     */
    public Object lunaGroup, sectionAppearanceContent, sectionBehaviorContent, sectionLayoutContent;
    public Object settingsContainer;
    public ScrollView rootScroll;
    public Request sectionAdvancedHeader, sectionAppearanceHeader, sectionBehaviorHeader;
    public Request sectionLayoutHeader;
    public TextView textIconColorationTitle, tips, tips2, titleName;

    /**
     * Arguments are purely positional; each one must match the cast applied to it below, or
     * construction throws.
     */
    public MenuEditorBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18, Object v19, Object v20, Object v21, Object v22, Object v23, Object v24, Object v25, Object v26, Object v27, Object v28, Object v29, Object v30, Object v31, Object v32, Object v33, Object v34, Object v35, Object v36, Object v37, Object v38, Object v39, Object v40, Object v41, Object v42, Object v43, Object v44, Object v45, Object v46, Object v47, Object v48, Object v49, Object v50, Object v51, Object v52, Object v53) {
        this.root = root;
        addItemButton = (View) v1;
        addPageButton = (View) v2;
        // v3 is stored under three names, all pointing to the same row binding.
        adoptSameSettingsGroup = (SwitchRowBinding) v3;
        adoptSameSettingsRow = (SwitchRowBinding) v3;
        footer = (SwitchRowBinding) v3;
        autoCloseGroup = (SwitchRowBinding) v4;
        autoCloseIdleRow = (SwitchRowBinding) v4;
        backgroundOpacityGroup = (BroadcastSender) v5;
        exploreTemplatesButton = (View) v6;
        saveTemplateButton = (View) v7;
        templateTipsButton = (View) v8;
        templateActionsCard = (View) v9;
        colorCustomFocus = (ImageView) v10;
        colorCustomIcon = (ImageView) v11;
        colorDefault = (View) v12;
        colorTheme2 = (View) v13;
        colorTheme3 = (View) v14;
        colorTheme4 = (View) v15;
        colorTheme5 = (View) v16;
        colorThemeGroup = (View) v17;
        colorationCheckbox = (MySwitchButton) v18;
        colorationColorPanel = (ColorPanelView) v19;
        colorationColorPanelGroup = (View) v20;
        deleteItemButton = (View) v21;
        deletePageButton = (View) v22;
        // Both names hold the same animation row binding.
        displayAnimation = (RationaleBinding) v23;
        animationRow = (RationaleBinding) v23;
        displayItemIconGroup = (SwitchRowBinding) v24;
        itemIconRow = (SwitchRowBinding) v24;
        displayItemNameGroup = (SwitchRowBinding) v25;
        itemNameRow = (SwitchRowBinding) v25;
        displayPageIndicatorGroup = (SwitchRowBinding) v26;
        pageIndicatorRow = (SwitchRowBinding) v26;
        // The position group and positionRow are the same binding.
        displayPositionGroup = (FreeformSettingsBinding) v27;
        positionRow = (FreeformSettingsBinding) v27;
        displayShowLastPageGroup = (SwitchRowBinding) v28;
        lastViewedPageRow = (SwitchRowBinding) v28;
        hideSettingsIconGroup = (SwitchRowBinding) v29;
        homeButton = (View) v30;
        imageCustomFocus = (ImageView) v31;
        imageCustomIcon = (ImageView) v32;
        keepPlayingVideoGroup = (SwitchRowBinding) v33;
        keepPlayingVideoRow = (SwitchRowBinding) v33;
        // Stored without a cast, unlike the views around it.
        lunaGroup = v34;
        menuMainGroup = (View) v35;
        rootScroll = (ScrollView) v36;
        // Cast to View here, while the other section contents below stay as Object.
        sectionAdvancedContent = (View) v37;
        sectionAdvancedHeader = (Request) v38;
        sectionAppearanceContent = v39;
        sectionAppearanceHeader = (Request) v40;
        sectionBehaviorContent = v41;
        sectionBehaviorHeader = (Request) v42;
        sectionLayoutContent = v43;
        sectionLayoutHeader = (Request) v44;
        settingsContainer = v45;
        showNotificationGroup = (SwitchRowBinding) v46;
        notificationDotRow = (SwitchRowBinding) v46;
        // v47 is stored under only one name, unlike most neighbouring rows.
        sizeScaleGroup = (SwitchRowBinding) v47;
        spanCountGroup = (FreeformSettingsBinding) v48;
        // The span-count group and columnRow are the same binding.
        columnRow = (FreeformSettingsBinding) v48;
        textIconColorationGroup = (View) v49;
        textIconColorationTitle = (TextView) v50;
        tips = (TextView) v51;
        tips2 = (TextView) v52;
        titleName = (TextView) v53;
    }

    /**
     * Returns the root passed to the constructor.
     */
    public View getRoot() {
        return root;
    }
}
