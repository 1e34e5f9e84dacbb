/*
 * Handles clicks on the setting rows of the menu editor screen; the kind given at construction
 * picks the row, so one instance serves one row. Each branch either toggles a switch or opens a
 * dialog. A toggled value is copied into the editor's fields and the menu settings store, and the
 * branch then usually asks the editor to schedule a save. Premium-gated rows report a locked
 * feature while the editor is not in premium state. The item name and item icon rows keep at least
 * one of the two visible, recompute the column count, and push the count and visibility flags to
 * every menu page controller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MenuEditorClickListener implements View.OnClickListener {
    /**
     * Row selector read in onClick: 0 notification dot, 1 item name, 2 column count dialog, 3 menu
     * position dialog, 4 last viewed page, 5 auto close when idle, 6 animation, 7 page indicator,
     * 8 keep playing video, 9 adopt same settings; any other value is the item icon row.
     */
    public final int kind;
    /**
     * All state this listener reads or changes lives on the editor; apart from the kind, the
     * listener keeps nothing of its own.
     */
    public final ActivityMenuEditor editor;

    public MenuEditorClickListener(ActivityMenuEditor activityMenuEditor, int i) {
        this.kind = i;
        this.editor = activityMenuEditor;
    }

    @Override
    public final void onClick(View view) {
        // Stays true only when the visibility switch just turned off while the other one was
        // already off, so the other one is forced back on; the page loop then also refreshes the
        // other flag on every page.
        boolean syncOtherSwitch = true;
        // Set only in the menu position branch, for folders, where it adds an eighth "last menu"
        // entry.
        boolean hasLastMenu = false;
        int i = this.kind;
        ActivityMenuEditor activityMenuEditor = this.editor;
        switch (i) {
            case 0:
                // Without premium state, the click only reports the locked feature under its
                // tracking key and localized name, and the switch does not move.
                if (!activityMenuEditor.isPremiumState()) {
                    String featureName = activityMenuEditor.getString(R.string.lec_show_notification_dot);
                    int defaultTab = PremiumActivity.DEFAULT_TAB;
                    AnalyticsLogger.reportLockedFeature(activityMenuEditor, "menu_show_badge", featureName);
                    break;
                } else if (Build.VERSION.SDK_INT >= 24) {
                    ConcurrentHashMap notificationCache = ServiceNotificationListener.notificationCache;
                    // With notification access granted, the switch toggles. Without it, a centered
                    // toast of kind 8 is shown and the system notification listener settings
                    // screen opens so access can be granted; the switch stays as it was.
                    if (NotificationAccess.isGranted(activityMenuEditor)) {
                        ((MySwitchButton) activityMenuEditor.binding.notificationDotRow.switchButton).toggle();
                        boolean checked = ((MySwitchButton) activityMenuEditor.binding.notificationDotRow.switchButton).isChecked();
                        activityMenuEditor.notificationDotEnabled = checked;
                        activityMenuEditor.menuSettings.settings.putBoolean("AppNotification", checked);
                        activityMenuEditor.scheduleSave();
                        break;
                    } else {
                        ActivityCustomCenterScreenToast.show(activityMenuEditor, 8);
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        intent.addFlags(335544320);
                        activityMenuEditor.startActivity(intent);
                        break;
                    }
                }
                break;
            case 1:
                ArrayList namePages = activityMenuEditor.menuPages;
                ((MySwitchButton) activityMenuEditor.binding.itemNameRow.switchButton).toggle();
                boolean nameChecked = ((MySwitchButton) activityMenuEditor.binding.itemNameRow.switchButton).isChecked();
                activityMenuEditor.itemNameVisible = nameChecked;
                // Name and icon cannot both be hidden
                if (!nameChecked) {
                    if (activityMenuEditor.itemIconVisible) {
                        syncOtherSwitch = false;
                    } else {
                        activityMenuEditor.itemIconVisible = true;
                        ((MySwitchButton) activityMenuEditor.binding.itemIconRow.switchButton).setChecked(true);
                        MenuLayoutSettings menuLayoutSettings = activityMenuEditor.menuSettings;
                        boolean iconVisible = activityMenuEditor.itemIconVisible;
                        menuLayoutSettings.settings.putBoolean("ItemIconVisible", iconVisible);
                    }
                } else {
                    syncOtherSwitch = false;
                }
                Resources resources = activityMenuEditor.resources;
                boolean showName = activityMenuEditor.itemNameVisible;
                boolean showIcon = activityMenuEditor.itemIconVisible;
                // Upper bound on columns for the current scale and visibility flags, passed as -1
                // for the second argument.
                int newColumnCount = MenuLayoutSettings.computeColumnCount(activityMenuEditor.scale, -1, resources, showName, showIcon);
                // A maxSpanCount of -1 means automatic columns, and the page-specific count is
                // used. In fixed mode the current spanCount is kept if it fits under the bound and
                // shrinks to the bound otherwise. Example: spanCount 5 with bound 4 gives 4, and
                // spanCount 3 gives 3.
                if (activityMenuEditor.maxSpanCount == -1) {
                    newColumnCount = activityMenuEditor.menuSettings.getSpanCountForPage(activityMenuEditor.resources, activityMenuEditor.itemCountPerPage, activityMenuEditor.itemNameVisible, showIcon, activityMenuEditor.scale, -1);
                } else {
                    int currentCount = activityMenuEditor.spanCount;
                    if (currentCount <= newColumnCount) {
                        newColumnCount = currentCount;
                    }
                }
                // Never more columns than items on a page: with 4 items per page, a computed 6
                // becomes 4.
                int maxCount = activityMenuEditor.itemCountPerPage;
                if (newColumnCount > maxCount) {
                    newColumnCount = maxCount;
                }
                // Only a changed count touches the UI. The column row shows the automatic label or
                // the number. In fixed mode maxSpanCount follows the clamped value, so the column
                // dialog later preselects it. Every page gets the new count and an adapter
                // refresh.
                if (newColumnCount != activityMenuEditor.spanCount) {
                    activityMenuEditor.spanCount = newColumnCount;
                    if (activityMenuEditor.maxSpanCount == -1) {
                        ((TextView) activityMenuEditor.binding.columnRow.valueText).setText(R.string.lec_automatic_column);
                    } else {
                        activityMenuEditor.maxSpanCount = newColumnCount;
                        ((TextView) activityMenuEditor.binding.columnRow.valueText).setText(String.valueOf(newColumnCount));
                    }
                    Iterator iterator = namePages.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        MenuPageController menuPageController = (MenuPageController) iterator.next();
                        menuPageController.setColumnCount(activityMenuEditor.spanCount);
                        menuPageController.refreshAdapter();
                    }
                }
                // Border follows name visibility on every page; shadow follows icon visibility
                // only when the icon was forced on above.
                Iterator visibilityIterator = namePages.iterator();
                while (visibilityIterator.hasNext()) {
                    MenuPageController visiblePage = (MenuPageController) visibilityIterator.next();
                    if (syncOtherSwitch) {
                        visiblePage.setShowShadow(activityMenuEditor.itemIconVisible);
                    }
                    visiblePage.setShowBorder(activityMenuEditor.itemNameVisible);
                }
                // The layout is applied before the name flag is stored and the save is scheduled.
                activityMenuEditor.applyPageCountLayout(true);
                activityMenuEditor.menuSettings.settings.putBoolean("ItemNameVisible", activityMenuEditor.itemNameVisible);
                activityMenuEditor.scheduleSave();
                break;
            case 2:
                AlertDialogFragment dialog = IntentFactory.createDialog(true);
                // The option list is cleared and rebuilt on each open: index 0 is the automatic
                // entry, followed by the strings "1" up to the computed maximum.
                ArrayList options = activityMenuEditor.columnOptions;
                options.clear();
                options.add(activityMenuEditor.getString(R.string.lec_automatic_column));
                Resources spanResources = activityMenuEditor.resources;
                boolean nameShown = activityMenuEditor.itemNameVisible;
                boolean iconShown = activityMenuEditor.itemIconVisible;
                int maxColumns = MenuLayoutSettings.computeColumnCount(activityMenuEditor.scale, -1, spanResources, nameShown, iconShown);
                for (int column = 1; column <= maxColumns; column++) {
                    options.add(String.valueOf(column));
                }
                // In fixed mode the preselection is the position of the count's text, so a fixed
                // count of n maps to index n; indexOf yields -1 when that text is not in the list.
                // In automatic mode index 0 is preselected.
                int fixedCount = activityMenuEditor.maxSpanCount;
                int indexOf;
                if (fixedCount != -1) {
                    indexOf = options.indexOf(String.valueOf(fixedCount));
                } else {
                    indexOf = 0;
                }
                // The preselected index and this listener are handed to the choice listener along
                // with the items.
                dialog.setItems((CharSequence[]) options.toArray(new String[0]), indexOf, new SingleChoiceListener(indexOf, 0, this));
                dialog.setTitleResId(R.string.lec_number_of_column);
                dialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(24));
                dialog.show(activityMenuEditor.getSupportFragmentManager(), "span count");
                break;
            case 3:
                AlertDialogFragment positionDialog = IntentFactory.createDialog(true);
                // The seven fixed labels are, in order: last click, screen, custom, screen top,
                // bottom, left and right. Their indices are what the position mapping below relies
                // on.
                ArrayList positions = new ArrayList();
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_last_click));
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_screen));
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_custom));
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_screen_top));
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_screen_bottom));
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_screen_left));
                positions.add(activityMenuEditor.getString(R.string.lec_menu_position_screen_right));
                AppGlobals.settings.isAppThemePureDarkEnabled();
                Context context = ButtonMasterUtils.appContext;
                if (activityMenuEditor.isFolder) {
                    hasLastMenu = true;
                }
                // The flag and icon arrays are sized to the entry count, eight for folders and
                // seven otherwise. Index 2, the custom entry, is the only flagged one, and every
                // icon slot is -1. Both arrays go to setItemsWithOptions unchanged.
                boolean[] itemFlags = new boolean[hasLastMenu ? 8 : 7];
                itemFlags[2] = true;
                int[] itemIcons = new int[hasLastMenu ? 8 : 7];
                Arrays.fill(itemIcons, -1);
                if (hasLastMenu) {
                    positions.add(activityMenuEditor.getString(R.string.lec_menu_position_last_menu));
                }
                // Maps the stored display position to a list index. 1 and 3 through 6 keep their
                // number. 2 becomes 7, the last menu entry, only for folders. 7 becomes 2, the
                // custom entry, only in premium state. Everything else becomes 0. Example: stored
                // 7 without premium preselects index 0, last click.
                int displayPosition = activityMenuEditor.menuSettings.getDisplayPosition();
                int selected;
                switch (displayPosition) {
                    case 1:
                        selected = 1;
                        break;
                    case 2:
                        // The "last menu" option is the eighth entry when present
                        if (!hasLastMenu) {
                            selected = 0;
                            break;
                        }
                        selected = 7;
                        break;
                    case 3:
                        selected = 3;
                        break;
                    case 4:
                        selected = 4;
                        break;
                    case 5:
                        selected = 5;
                        break;
                    case 6:
                        selected = 6;
                        break;
                    case 7:
                        if (activityMenuEditor.isPremiumState()) {
                            selected = 2;
                            break;
                        }
                        selected = 0;
                        break;
                    default:
                        selected = 0;
                        break;
                }
                // The adapter gets this listener, the preselected index and the label list, with
                // kind 2.
                positionDialog.setItemsWithOptions((CharSequence[]) positions.toArray(new String[0]), selected, new ListenerAdapter(this, selected, positions, 2), true, itemIcons, itemFlags);
                positionDialog.setTitleResId(R.string.lec_menu_position);
                positionDialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(24));
                positionDialog.show(activityMenuEditor.getSupportFragmentManager(), "menu position");
                break;
            case 4:
                ((MySwitchButton) activityMenuEditor.binding.lastViewedPageRow.switchButton).toggle();
                boolean lastViewedChecked = ((MySwitchButton) activityMenuEditor.binding.lastViewedPageRow.switchButton).isChecked();
                activityMenuEditor.showLastViewedPage = lastViewedChecked;
                activityMenuEditor.menuSettings.settings.putBoolean("ShowLastViewedPageWhenLaunch", lastViewedChecked);
                activityMenuEditor.scheduleSave();
                break;
            case 5:
                // An unchecked switch is not checked here; the auto close settings open with false
                // instead. A checked switch is turned off directly, false is stored, the auto
                // close UI is refreshed and a save is scheduled.
                if (!((MySwitchButton) activityMenuEditor.binding.autoCloseIdleRow.switchButton).isChecked()) {
                    activityMenuEditor.showAutoCloseSettings(false);
                    break;
                } else {
                    ((MySwitchButton) activityMenuEditor.binding.autoCloseIdleRow.switchButton).setChecked(false);
                    activityMenuEditor.menuSettings.settings.putBoolean("AutoCloseIdle", false);
                    activityMenuEditor.updateAutoCloseUi();
                    activityMenuEditor.scheduleSave();
                    break;
                }
            case 6:
                if (!activityMenuEditor.isPremiumState()) {
                    String featureName = activityMenuEditor.getString(R.string.lec_quick_menu_animation);
                    int defaultTab = PremiumActivity.DEFAULT_TAB;
                    AnalyticsLogger.reportLockedFeature(activityMenuEditor, "menu_animation", featureName);
                    break;
                } else {
                    ((MySwitchButton) activityMenuEditor.binding.animationRow.switchView).toggle();
                    boolean animationChecked = ((MySwitchButton) activityMenuEditor.binding.animationRow.switchView).isChecked();
                    activityMenuEditor.animationEnabled = animationChecked;
                    activityMenuEditor.menuSettings.settings.putBoolean("Animation", animationChecked);
                    break;
                }
            case 7:
                ((MySwitchButton) activityMenuEditor.binding.pageIndicatorRow.switchButton).toggle();
                MenuLayoutSettings pageSettings = activityMenuEditor.menuSettings;
                boolean pageIndicatorChecked = ((MySwitchButton) activityMenuEditor.binding.pageIndicatorRow.switchButton).isChecked();
                pageSettings.settings.putBoolean("PageIndicator", pageIndicatorChecked);
                activityMenuEditor.updatePageIndicator();
                activityMenuEditor.scheduleSave();
                break;
            case 8:
                if (!activityMenuEditor.isPremiumState()) {
                    String featureName = activityMenuEditor.getString(R.string.lec_menu_keep_playing_video);
                    int defaultTab = PremiumActivity.DEFAULT_TAB;
                    AnalyticsLogger.reportLockedFeature(activityMenuEditor, "menu_keep_play_video", featureName);
                    break;
                } else {
                    ((MySwitchButton) activityMenuEditor.binding.keepPlayingVideoRow.switchButton).toggle();
                    // Unlike the other rows, this value goes to the app-wide preferences under
                    // "QuickMenuNativeOpenEnabled" and not to the menu settings.
                    AppSettings appSettings = AppGlobals.settings;
                    boolean quickOpenChecked = ((MySwitchButton) activityMenuEditor.binding.keepPlayingVideoRow.switchButton).isChecked();
                    appSettings.preferences.putBoolean("QuickMenuNativeOpenEnabled", quickOpenChecked);
                    break;
                }
            case 9:
                AlertDialogFragment confirmDialog = new AlertDialogFragment();
                // A checked switch gets only the confirmation message. An unchecked one gets a
                // title plus the explanation and the confirmation, separated by a blank line.
                if (((MySwitchButton) activityMenuEditor.binding.adoptSameSettingsRow.switchButton).isChecked()) {
                    confirmDialog.setMessageResId(R.string.lec_menu_adopt_same_settings_confirm);
                } else {
                    confirmDialog.setTitleResId(R.string.lec_menu_adopt_same_settings);
                    confirmDialog.setMessageString(activityMenuEditor.getString(R.string.lec_menu_adopt_same_settings_explain) + "\n\n" + activityMenuEditor.getString(R.string.lec_menu_adopt_same_settings_confirm));
                }
                // The dialog cannot be dismissed by cancelling. The positive slot carries the
                // system cancel label with DialogClickAction(24), and the negative slot carries
                // the system OK label with a handler of kind 7 that receives this listener and the
                // clicked view. The switch itself is not changed in this branch.
                confirmDialog.setCancelable(false);
                confirmDialog.setPositiveButton(android.R.string.cancel, new DialogClickAction(24));
                confirmDialog.setNegativeButton(android.R.string.ok, new MultiActionHandler(this, 7, view), true);
                confirmDialog.show(activityMenuEditor.getSupportFragmentManager(), "adopt same settings dialog");
                break;
            default:
                // Same flow as the name row with the roles swapped: the icon switch toggles, a
                // hidden name is forced visible when both would be hidden, and the column count is
                // recomputed the same way.
                ArrayList iconPages = activityMenuEditor.menuPages;
                ((MySwitchButton) activityMenuEditor.binding.itemIconRow.switchButton).toggle();
                boolean iconChecked = ((MySwitchButton) activityMenuEditor.binding.itemIconRow.switchButton).isChecked();
                activityMenuEditor.itemIconVisible = iconChecked;
                // Name and icon cannot both be hidden
                if (!iconChecked) {
                    if (activityMenuEditor.itemNameVisible) {
                        syncOtherSwitch = false;
                    } else {
                        activityMenuEditor.itemNameVisible = true;
                        ((MySwitchButton) activityMenuEditor.binding.itemNameRow.switchButton).setChecked(true);
                        MenuLayoutSettings nameSettings = activityMenuEditor.menuSettings;
                        boolean nameVisible = activityMenuEditor.itemNameVisible;
                        nameSettings.settings.putBoolean("ItemNameVisible", nameVisible);
                    }
                } else {
                    syncOtherSwitch = false;
                }
                Resources iconResources = activityMenuEditor.resources;
                boolean nameFlag = activityMenuEditor.itemNameVisible;
                boolean iconFlag = activityMenuEditor.itemIconVisible;
                int iconColumnCount = MenuLayoutSettings.computeColumnCount(activityMenuEditor.scale, -1, iconResources, nameFlag, iconFlag);
                if (activityMenuEditor.maxSpanCount == -1) {
                    iconColumnCount = activityMenuEditor.menuSettings.getSpanCountForPage(activityMenuEditor.resources, activityMenuEditor.itemCountPerPage, activityMenuEditor.itemNameVisible, iconFlag, activityMenuEditor.scale, -1);
                } else {
                    int currentIconCount = activityMenuEditor.spanCount;
                    if (currentIconCount <= iconColumnCount) {
                        iconColumnCount = currentIconCount;
                    }
                }
                int maxIconCount = activityMenuEditor.itemCountPerPage;
                if (iconColumnCount > maxIconCount) {
                    iconColumnCount = maxIconCount;
                }
                if (iconColumnCount != activityMenuEditor.spanCount) {
                    activityMenuEditor.spanCount = iconColumnCount;
                    if (activityMenuEditor.maxSpanCount == -1) {
                        ((TextView) activityMenuEditor.binding.columnRow.valueText).setText(R.string.lec_automatic_column);
                    } else {
                        activityMenuEditor.maxSpanCount = iconColumnCount;
                        ((TextView) activityMenuEditor.binding.columnRow.valueText).setText(String.valueOf(iconColumnCount));
                    }
                    Iterator iconIterator = iconPages.iterator();
                    while (true) {
                        if (!iconIterator.hasNext()) {
                            break;
                        }
                        MenuPageController iconPage = (MenuPageController) iconIterator.next();
                        iconPage.setColumnCount(activityMenuEditor.spanCount);
                        iconPage.refreshAdapter();
                    }
                }
                // Shadow follows icon visibility on every page; border is refreshed only when the
                // name was forced on.
                Iterator iconVisibilityIterator = iconPages.iterator();
                while (iconVisibilityIterator.hasNext()) {
                    MenuPageController updatedPage = (MenuPageController) iconVisibilityIterator.next();
                    if (syncOtherSwitch) {
                        updatedPage.setShowBorder(activityMenuEditor.itemNameVisible);
                    }
                    updatedPage.setShowShadow(activityMenuEditor.itemIconVisible);
                }
                // In this branch the icon flag is stored before the layout is applied, the reverse
                // of the name row's order.
                activityMenuEditor.menuSettings.settings.putBoolean("ItemIconVisible", activityMenuEditor.itemIconVisible);
                activityMenuEditor.applyPageCountLayout(true);
                activityMenuEditor.scheduleSave();
                break;
        }
    }
}
