/*
 * Loads every category list of the action picker in one call. The quick-menu loader runs first.
 * Next come the system and media function lists, built from fixed id tables. Then come installed
 * app buttons and shortcut activities. InitialLoadTask runs last, and its result becomes this
 * block's result. Each list is written straight to its own flow on the view model, so observers
 * receive them one after another in that order.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fills the action picker's category lists: GENERAL (activitiesFlow, QuickMenuLoader), SYSTEM
 * (shortcutsFlow), MEDIA (widgetsFlow), APPLICATIONS (launcherFlow), APP_SHORTCUTS (otherFlow)
 * and the APP_EXPLORER lists (InitialLoadTask).
 */
public final class ActivityLoadBlock implements Function2<Object, Object, Object> {
    /**
     * Function ids in the order the items appear; each id becomes one function item, so SYSTEM
     * yields 28 items and MEDIA yields 15.
     */
    static final int[] SYSTEM = {13, 14, 15, 18, 19, 56, 12, 2, 3, 4, 5, 6, 7, 20, 55, 17, 33, 29, 28, 58, 63, 64, 65, 66, 69, 70, 80, 81};
    static final int[] MEDIA = {34, 35, 36, 37, 38, 39, 10, 40, 41, 42, 43, 44, 45, 46, 47};

    public final ActionPickerViewModel viewModel;
    public final int launchFrom;
    public final int displayPlace;
    public final boolean folder;
    public final long menuId;

    /**
     * The continuation argument is not stored, because invoke receives its own.
     */
    public ActivityLoadBlock(ActionPickerViewModel viewModel, int launchFrom, int displayPlace, boolean folder, long menuId, Object continuation) {
        this.viewModel = viewModel;
        this.launchFrom = launchFrom;
        this.displayPlace = displayPlace;
        this.folder = folder;
        this.menuId = menuId;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Called directly with Unit as its resumed value, so it runs before any of the flows below
        // are set.
        new QuickMenuLoader(viewModel, displayPlace, launchFrom, false, folder, menuId, null).invokeSuspend(Unit.INSTANCE);
        viewModel.shortcutsFlow.setValue(items(SYSTEM));
        viewModel.widgetsFlow.setValue(items(MEDIA));
        viewModel.launcherFlow.setValue(ActionPickerViewModel.loadAppButtons(viewModel, displayPlace, false, launchFrom));
        viewModel.otherFlow.setValue(ActionPickerViewModel.queryShortcutActivities(viewModel, displayPlace, false));
        // This is the only step that receives the scope and continuation, and its return value is
        // passed back unchanged.
        return new InitialLoadTask(viewModel, null, displayPlace).invoke(scope, continuation);
    }

    private ArrayList items(int[] ids) {
        ArrayList list = new ArrayList();
        for (int id : ids) {
            // Every item gets the constructor's display place and -1 as its second argument; only
            // the id differs.
            list.add(ButtonItem.createFunctionItem(displayPlace, -1, id));
        }
        return list;
    }
}
