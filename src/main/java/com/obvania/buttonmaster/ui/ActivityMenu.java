/*
 * Hosts a QuickMenu panel in an activity with a transparent window and transparent system bars,
 * and ties that panel to the activity lifecycle. createIntent and launch pack the menu id, title,
 * origin type and floating-button id into extras, and launch also adds a screen anchor and the
 * parent menu position. onCreate turns the extras into MenuPanelParams and builds the controller.
 * onPause pauses the controller and, unless autoFinish has been cleared, closes the whole task
 * with finishAffinity; onResume resumes the controller only after a pause. controllerStopped stops
 * onDestroy and finishAffinity from pausing an already paused controller before they release it.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

import unnamed.MenuPanelParams;
import unnamed.ButtonMasterUtils;
import unnamed.LicensedBaseActivity;
import unnamed.MultiTaskHandler;
import unnamed.QuickMenu;
import unnamed.ResultContract;
import unnamed.AppSettings;
import unnamed.DisplayUtils;
import unnamed.PermissionChecker;
import unnamed.MenuLimit;

public class ActivityMenu extends LicensedBaseActivity {
    public static final int NONE = 0;
    public QuickMenu menuController;
    public View rootView;
    public String menuTitle;
    public long fromMenuId;
    public int fromMenuPageIndex;
    public int fromMenuItemIndex;
    public PermissionChecker permissionHelper;
    /**
     * True until the first onResume and again after each onPause; only then does onResume resume
     * the controller.
     */
    public boolean pendingResume = true;
    /**
     * When true at onPause, the activity closes its task. Back press, disableAutoFinish or a
     * dismissed controller clears it, and every onResume sets it again.
     */
    public boolean autoFinish = true;
    public final androidx.activity.result.ActivityResultLauncher activityResultLauncher;
    public boolean isFolder;
    /**
     * Origin of the menu. 17 marks a folder (isFolder and the "MenuFolder" screen tag), and 1 is
     * the default when the extra is absent.
     */
    public int fromType = 1;
    public long menuId = 0;
    public int fromFbButtonId = 0;
    /**
     * True once the controller has been paused and not resumed since.
     */
    public boolean controllerStopped = false;

    public ActivityMenu() {
        super();
        this.activityResultLauncher = registerForActivityResult(new ResultContract(2), new MultiTaskHandler(this));
    }

    /**
     * Builds an intent without anchor or parent-menu extras and returns null for a null context.
     * Folders (type 17) stay in the caller's task, while other types add NEW_TASK | CLEAR_TOP.
     * Both kinds are excluded from recents and open without animation.
     */
    public static Intent createIntent(Context context, int fromType, long menuId, String menuTitle, int fromFbButtonId) {
        if (context == null) return null;
        Intent intent = new Intent(context, ActivityMenu.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        intent.putExtra("id", menuId);
        intent.putExtra("menuTitle", menuTitle);
        int flags = fromType == 17 ? Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION : Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Starts the menu at a screen anchor, carrying the parent menu's id, page and item index. From
     * an Activity it starts directly. From any other context on SDK 29 and later, the running
     * accessibility service launches it when the "BtnSlowResponseEnabled" preference (default
     * true) allows; otherwise startActivitySafely is used with a no-animation options bundle.
     */
    public static void launch(Context context, int fromType, int centerXInScreen, int centerYInScreen, long menuId, String menuTitle, long fromMenuId, int fromMenuPageIndex, int fromMenuItemIndex, int fromFbButtonId) {
        if (context == null) return;
        ButtonMasterUtils.prepareForLaunch(context);
        Intent intent = new Intent(context, ActivityMenu.class);
        intent.putExtra("centerXInScreen", centerXInScreen);
        intent.putExtra("centerYInScreen", centerYInScreen);
        intent.putExtra("fromType", fromType);
        intent.putExtra("fromFbButtonId", fromFbButtonId);
        intent.putExtra("id", menuId);
        intent.putExtra("menuTitle", menuTitle);
        intent.putExtra("fromMenuId", fromMenuId);
        intent.putExtra("fromMenuPageIndex", fromMenuPageIndex);
        intent.putExtra("fromMenuItemIndex", fromMenuItemIndex);
        // Non-folder menus also add NEW_TASK | CLEAR_TOP
        // because they may start from a non-Activity context.
        if (fromType == 17) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            if (Build.VERSION.SDK_INT >= 29 &&
                AppSettings.instance.store.preferences.getBoolean("BtnSlowResponseEnabled", true) &&
                ServiceAppAccessibility.serviceRunning) {
                ServiceAppAccessibility.launchActivity(context, intent);
                return;
            }
            ButtonMasterUtils.startActivitySafely(context, intent, 123456, ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle(), false);
        }
    }

    /**
     * Creates the PermissionChecker on first use. onRequestPermissionsResult uses the same field,
     * so results reach the checker that made the request.
     */
    public final void requestPermissions(String[] permissions) {
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionChecker(this);
        }
        PermissionChecker helper = this.permissionHelper;
        helper.request(false, permissions);
    }

    /**
     * Keeps the menu alive through the next onPause only, because onResume sets autoFinish true
     * again.
     */
    public final void disableAutoFinish() {
        this.autoFinish = false;
    }

    /**
     * Keeps the task when another screen (a permission, a setting, a folder) comes over the menu:
     * onPause then leaves it, and onResume reloads the menu.
     */
    public final void dismissMenu() {
        if (menuController != null) {
            menuController.dismissed = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 with result code -1 and non-null data reaches the controller as
        // an add-button result; any other result is left to the base class.
        if (requestCode == 4000 && resultCode == -1 && data != null && this.menuController != null) {
            QuickMenu controller = this.menuController;
            controller.handleAddButtonIntent(data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Clearing autoFinish stops the pause that follows from also calling finishAffinity.
        super.onBackPressed();
        this.autoFinish = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Point menuSize;
        MenuLimit menuLimit;
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int centerX = intent.getIntExtra("centerXInScreen", -1);
        int centerY = intent.getIntExtra("centerYInScreen", -1);
        fromType = intent.getIntExtra("fromType", 1);
        menuId = intent.getLongExtra("id", 0);
        int fbButtonId = intent.getIntExtra("fromFbButtonId", 0);
        fromFbButtonId = fbButtonId;
        // Menus of other floating buttons get their own id range
        if (fromType == 1 && fromFbButtonId != 1 && menuId < 50000) {
            // For example, button 3 with menu id 7 maps to 7 + 50000 + 3000 = 53007. Button 1, and
            // ids already at 50000 or more, keep their id unchanged.
            menuId += 50000 + ((long) fromFbButtonId * 1000);
        }
        menuTitle = intent.getStringExtra("menuTitle");
        boolean isMenuFolder = fromType == 17;
        isFolder = isMenuFolder;
        fromMenuId = intent.getLongExtra("fromMenuId", -1);
        fromMenuPageIndex = intent.getIntExtra("fromMenuPageIndex", -1);
        fromMenuItemIndex = intent.getIntExtra("fromMenuItemIndex", -1);

        setContentView(R.layout.act_menu);
        rootView = findViewById(R.id.root_view);

        Window currentWindow = getWindow();
        if (currentWindow != null) {
            currentWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // Without this flag the transparent bar colors below
            // have no effect.
            currentWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            currentWindow.setStatusBarColor(0);
            currentWindow.setNavigationBarColor(0);

            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                getWindow().setAttributes(attributes);
            }

            if (Build.VERSION.SDK_INT >= 29) {
                currentWindow.setStatusBarContrastEnforced(false);
                currentWindow.setNavigationBarContrastEnforced(false);
            }
        }

        if (rootView != null) {
            rootView.setBackgroundColor(0);
        }

        // Type 1 menus are sized with both flags false and all other types with both true, each
        // based on the current screen size.
        if (fromType == 1) {
            menuSize = DisplayUtils.computeMenuSize(this, false, false, DisplayUtils.getScreenSize(this));
        } else {
            menuSize = DisplayUtils.computeMenuSize(this, true, true, DisplayUtils.getScreenSize(this));
        }

        // The anchor is -1 on each axis when the intent carried no position, as with an intent
        // from createIntent.
        MenuPanelParams params = new MenuPanelParams(this, (ViewGroup) rootView, fromType, menuId, fromFbButtonId);
        params.anchorX = centerX;
        params.anchorY = centerY;
        params.screenWidth = menuSize.x;
        params.screenHeight = menuSize.y;
        params.menuName = menuTitle;
        params.embedded = true;
        params.fromMenuId = fromMenuId;
        params.fromPageIndex = fromMenuPageIndex;
        params.fromItemIndex = fromMenuItemIndex;
        menuLimit = new MenuLimit(10);
        params.pageCallback = menuLimit;

        menuController = new QuickMenu(params);
    }

    @Override
    public final void onDestroy() {
        // Pauses the controller first if it is still running, then releases it with false, whereas
        // finishAffinity releases with true.
        super.onDestroy();
        if (menuController != null) {
            boolean stopped = controllerStopped;
            if (!stopped) {
                controllerStopped = true;
                menuController.onPause();
            }
            QuickMenu controller = menuController;
            controller.release(false);
            menuController = null;
        }
    }

    @Override
    public final void onPause() {
        // Runs on every pause: pauses the controller, marks the next onResume as one that resumes
        // it, and closes the task unless autoFinish was cleared or the controller was dismissed.
        super.onPause();
        if (menuController != null) {
            menuController.onPause();
            controllerStopped = true;
        }
        pendingResume = true;
        if (menuController != null && menuController.dismissed) {
            autoFinish = false;
        }
        if (!isFinishing() && autoFinish) {
            finishAffinity();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionChecker(this);
        }
        PermissionChecker checker = permissionHelper;
        checker.handleResult(requestCode, permissions, grantResults);
        // The checker sees the result first. Then, when only the Bluetooth-connect permission was
        // requested on SDK 33 or later and its result is 0, the system request to enable Bluetooth
        // is started; a failure to start it is ignored.
        if (Build.VERSION.SDK_INT >= 33 && permissions.length == 1 &&
            permissions[0].equalsIgnoreCase("android.permission.BLUETOOTH_CONNECT") && grantResults[0] == 0) {
            try {
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } catch (Exception e) {}
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean isResuming = pendingResume;
        if (isResuming) {
            if (menuController != null) {
                menuController.onResume();
                controllerStopped = false;
            }
            pendingResume = false;
        }
        // Re-arms auto-finish, so each new visit closes the task on leaving unless it is cleared
        // again.
        autoFinish = true;
    }

    @Override
    public final void finishAffinity() {
        // Releases the controller before finishing the task: pause it if still running, release it
        // with true, drop the reference, then finish with no exit transition.
        QuickMenu controller = this.menuController;
        if (controller != null && !controller.animatingOut
                || (controller == null || controller.animatingOut ? true : !controller.animateHide(false))) {
            if (menuController != null) {
                if (!controllerStopped) {
                    controllerStopped = true;
                    menuController.onPause();
                }
                menuController.release(true);
                menuController = null;
            }
            super.finishAffinity();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return false;
    }

    @Override
    public final boolean isPremiumEnabled() {
        return false;
    }

    @Override
    public final String getScreenTag() {
        return isFolder ? "MenuFolder" : "Menu";
    }
}
