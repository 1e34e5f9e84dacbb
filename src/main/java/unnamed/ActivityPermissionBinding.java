/*
 * Holds the permission requester screen's views in public fields that only the constructor sets,
 * and getRoot returns the root view. Arguments fill the fields by position, and two of them fill
 * two fields each.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the permission requester screen (layout act_function_permission_requester).
 */
public final class ActivityPermissionBinding {
    public View root;
    public Object addHomeButton, autoLaunchOptional, autoStartRequired, batteryOptimization;
    public Object boostLockedApp, cancelButton, displayPopup, finishButton, floatingOnScreen, lunaGroup;
    public Object navigationButtons, noLimitBackground, permissionTip, postNotification, scrollView;
    public Object startUiBackground, toolbar, writeSettings, optionalAutoStart, optionalBatteryOpt;
    public Object tipBinding;

    /**
     * v5 fills optionalAutoStart and autoLaunchOptional, and v7 fills tipBinding and
     * permissionTip. v6 fills only optionalBatteryOpt, and every other argument fills one field.
     * No argument is cast or checked.
     */
    public ActivityPermissionBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18) {
        this.root = root;
        cancelButton = v1;
        finishButton = v2;
        lunaGroup = v3;
        navigationButtons = v4;
        optionalAutoStart = v5;
        autoLaunchOptional = v5;
        optionalBatteryOpt = v6;
        tipBinding = v7;
        permissionTip = v7;
        boostLockedApp = v8;
        batteryOptimization = v9;
        noLimitBackground = v10;
        writeSettings = v11;
        addHomeButton = v12;
        autoStartRequired = v13;
        startUiBackground = v14;
        displayPopup = v15;
        postNotification = v16;
        scrollView = v17;
        toolbar = v18;
    }

    public View getRoot() {
        return root;
    }
}
