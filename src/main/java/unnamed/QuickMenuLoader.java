/*
 * Coroutine body that builds the list of quick-menu ButtonItems for menuId and publishes it to the
 * view model's activitiesFlow. create copies the captured parameters into a new instance, and
 * invoke runs that instance at once, so every call rebuilds the list from scratch. Entries are
 * added in a fixed order. Some depend on the API level, on a MAIN intent resolving, on
 * versionCode, on isLocked or on showExtras. One branch also advances a counter kept in
 * SettingsStore.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.List;

public final class QuickMenuLoader extends SuspendLambda2 implements SuspendFunction2 {
    public final ActionPickerViewModel viewModel;
    public final int menuId;
    public final int versionCode;
    public final boolean showExtras;
    public final boolean isLocked;
    public final long totalItems;

    public QuickMenuLoader(ActionPickerViewModel viewModel, int menuId, int versionCode, boolean showExtras, boolean isLocked, long totalItems, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.menuId = menuId;
        this.versionCode = versionCode;
        this.showExtras = showExtras;
        this.isLocked = isLocked;
        this.totalItems = totalItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickMenuLoader(this.viewModel, this.menuId, this.versionCode, this.showExtras, this.isLocked, this.totalItems, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores what invokeSuspend returns and always returns Unit; the body never
        // suspends.
        QuickMenuLoader loader = (QuickMenuLoader) create(obj, (Continuation) obj2);
        kotlin.Unit instance = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any work is done.
        ResultHelper.throwOnFailure(obj);
        int i = this.menuId;
        MutableStateFlow activitiesFlow = this.viewModel.activitiesFlow;
        Context context = this.viewModel.application;
        // getClass() works as a null check here: it throws NullPointerException at once if
        // application is null.
        context.getClass();
        ArrayList arrayList = new ArrayList();
        // Items gated on SDK_INT >= 24 are left out on older releases, and the remaining items
        // keep their relative order.
        if (Build.VERSION.SDK_INT >= 24) {
            // Every createFunctionItem call takes menuId, -1 and a function code. Each addItems
            // call gets one prebuilt item plus the arguments for another.
            StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 61), i, -1, 62);
            StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 60), i, -1, 59);
        }
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 76), i, -1, 49);
        if (Build.VERSION.SDK_INT >= 24) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 30));
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.setPackage("com.android.devicediagnostics");
        // The item with code 75 is added only when the MAIN intent aimed at that package resolves
        // on this device.
        if (!DisplayUtils.isIntentResolvable(context, intent)) {
            intent = null;
        }
        if (intent != null) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 75));
        }
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 22), i, -1, 21);
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 57), i, -1, 31);
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 78), i, -1, 82);
        arrayList.add(ButtonItem.createFunctionItem(i, -1, 68));
        if (Build.VERSION.SDK_INT >= 24) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 72));
        }
        arrayList.add(ButtonItem.createFunctionItem(i, -1, 32));
        ButtonItem wallpaperItem = ButtonItem.createFunctionItem(i, -1, 11);
        wallpaperItem.setCustomName(context.getString(R.string.lec_flashlight_wallpaper));
        arrayList.add(wallpaperItem);
        ButtonItem quickItem = ButtonItem.createFunctionItem(i, -1, 73);
        quickItem.setCustomName(context.getString(R.string.lec_flashlight_quick));
        arrayList.add(quickItem);
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 67), i, -1, 27);
        ButtonItem pauseResumeItem = ButtonItem.createFunctionItem(i, -1, 71);
        pauseResumeItem.setCustomName(context.getString(R.string.lec_recorder_action_start_pause_resume));
        arrayList.add(pauseResumeItem);
        ButtonItem startStopItem = ButtonItem.createFunctionItem(i, -1, 9);
        startStopItem.setCustomName(context.getString(R.string.lec_recorder_action_start_stop));
        arrayList.add(startStopItem);
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 26), i, -1, 8);
        StringFormatter.addItems(arrayList, ButtonItem.createFunctionItem(i, -1, 85), i, -1, 86);
        arrayList.add(ButtonItem.createFunctionItem(i, -1, 16));
        // The versionCode checks work like this: code 54 is added only for 2018, code 1 for every
        // value except 2010, and code 83 only for 2040.
        if (this.versionCode == 2018) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 54));
        }
        if (this.versionCode != 2010) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 1));
        }
        if (this.versionCode == 2040) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 83));
        }
        if (this.versionCode == 2010 && !this.isLocked) {
            boolean z = true;
            long total = this.totalItems;
            // z is true only when totalItems is between 63000 and 64999 inclusive. For example,
            // 64999 gives true and 65000 gives false.
            if (total < 63000L || total > 64999L) {
                z = false;
            }
            // The id depends on two things. Menu 37 with z true takes a fresh id from the stored
            // counter, menu 37 with z false uses getEdgeMenuId, and any other menu uses getMenuId.
            // Every builder uses type 17, position -1 and actionType 4.
            if (i == 37) {
                if (z) {
                    ButtonItemBuilder builder = new ButtonItemBuilder(17);
                    builder.setPosition(-1);
                    builder.actionType = 4;
                    SettingsStore settingsStore = AppSettings.getInstance().store;
                    // The counter defaults to 63000 when unset, so the first id is 63001, which is
                    // then saved. Each later run of this branch takes the next number.
                    long longValue = settingsStore.prefs.getLong("EdgeQuickMenuIncrementKey", 63000L) + 1L;
                    settingsStore.putLong("EdgeQuickMenuIncrementKey", longValue);
                    builder.id = longValue;
                    arrayList.add(new ButtonItem(builder));
                } else {
                    ButtonItemBuilder builder = new ButtonItemBuilder(17);
                    builder.setPosition(-1);
                    builder.actionType = 4;
                    builder.id = AppSettings.getInstance().getEdgeMenuId();
                    arrayList.add(new ButtonItem(builder));
                }
            } else {
                ButtonItemBuilder builder = new ButtonItemBuilder(17);
                builder.setPosition(-1);
                builder.actionType = 4;
                builder.id = AppSettings.getInstance().getMenuId();
                arrayList.add(new ButtonItem(builder));
            }
        }
        if (this.showExtras) {
            arrayList.add(ButtonItem.createFunctionItem(i, -1, 0));
        }
        List items = kotlin.collections.CollectionsKt.toList(arrayList);
        // Setting the value replaces the flow's list. A StateFlow does not emit again when the new
        // list equals the current one.
        activitiesFlow.setValue(items);
        return kotlin.Unit.INSTANCE;
    }
}
