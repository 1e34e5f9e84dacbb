package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;

/**
 * Screens' activity results; the screen's type and kind pick the handling. Quick settings: the
 * action picked for the custom tile is stored. Fake screen-off settings: once the fingerprint
 * permission is granted, the fingerprint exit is turned on. Floating-button list: kind 0, back from
 * a button's settings; kind 1, back from the permission requester, which starts the buttons once
 * nothing is missing; both redraw the rows.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        boolean ok = activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK;
        if (target instanceof ActivityQuickSettings) {
            ActivityQuickSettings activity = (ActivityQuickSettings) target;
            Intent data = ok ? activityResult.getData() : null;
            ButtonItem item = data != null ? data.getParcelableExtra("buttonItem") : null;
            if (item != null) {
                activity.itemRepository.setQuickSettings1(item);
                activity.refreshState();
            }
        } else if (target instanceof ActivityFakeScreenOffSettings) {
            ActivityFakeScreenOffSettings activity = (ActivityFakeScreenOffSettings) target;
            if (ok && !com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester.needsPermission(18)) {
                SoundSettingsStore.getInstance().settings.putBoolean("FingerprintSupportEnabled", true);
                activity.adapter.enabled = true;
                activity.adapter.notifyDataSetChanged();
            }
        } else if (target instanceof com.obvania.buttonmaster.ui.ActivityMediaBrowser) {
            onMediaBrowserResult((com.obvania.buttonmaster.ui.ActivityMediaBrowser) target, ok, activityResult);
        } else if (target instanceof ActivityMultipleFloatingButtonsSettings) {
            ActivityMultipleFloatingButtonsSettings activity = (ActivityMultipleFloatingButtonsSettings) target;
            if (kind == 1 && !com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester.needsPermission(1)) {
                FloatingButtonUtils.startFloatingButtonsWithDefaults(activity, activity.resultReceiver, 28);
            }
            activity.refreshButtonStates();
        }
    }

    /**
     * The media browser. 0: the system's delete confirmation; on Android 10 the grant is followed
     * by the delete itself, later the system has already deleted; a refusal puts the page back.
     * 1: the system screenshot folder picked in the tree picker is kept (persisted grant, stored
     * as SystemScreenshotTreeUri) and listed; without one the browser closes.
     */
    private void onMediaBrowserResult(com.obvania.buttonmaster.ui.ActivityMediaBrowser browser, boolean ok, ActivityResult result) {
        if (kind == 0) {
            if (!ok) {
                browser.deleting = false;
                if (browser.pager != null) browser.pager.restoreItem(browser.currentIndex, true);
            } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q && browser.selectedPath != null) {
                com.obvania.buttonmaster.ui.ActivityMediaBrowser.deleteItem(browser, browser.selectedPath, browser.currentIndex);
            } else {
                new ActivityMediaBrowserTask(browser, 0).run();
            }
            return;
        }
        android.net.Uri tree = ok && result.getData() != null ? result.getData().getData() : null;
        if (tree == null) {
            browser.finish();
            return;
        }
        try {
            browser.getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            Logger2.error("ActivityMediaBrowser", "no persistable grant: " + e.getMessage());
        }
        AppEnvironment.getInstance().prefs.putString("SystemScreenshotTreeUri", tree.toString());
        browser.folderPath = tree.toString();
        browser.isSafSource = true;
        browser.deferredRunner.submit(new ActivityMediaBrowserTask(browser, 5));
    }
}
