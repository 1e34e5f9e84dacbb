/*
 * Glide calls either onResourceReady with the icon bitmap or onLoadFailed. Both first hide the
 * activity's loading dialog, then set a result and finish, so the add-shortcut screen closes
 * whichever way the load ends. onLoadCleared holds nothing to release.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.ui.ActivityAddCustomShortcut;

/**
 * Receives the custom shortcut's icon and answers the launcher: from API 26 (adaptiveShortcut) a
 * pinned-shortcut result with the adaptive icon, before that the legacy shortcut extras. A failed
 * icon load ends the screen with no shortcut.
 */
public final class ShortcutIconListener extends CustomTarget<Bitmap> {
    public final ActivityAddCustomShortcut activity;
    public final boolean adaptiveShortcut;
    public final String title;
    public final Intent shortcutIntent;
    public final int source;

    public ShortcutIconListener(ActivityAddCustomShortcut activity, boolean adaptiveShortcut, String title, Intent shortcutIntent, int source) {
        this.activity = activity;
        this.adaptiveShortcut = adaptiveShortcut;
        this.title = title;
        this.shortcutIntent = shortcutIntent;
        this.source = source;
    }

    @Override
    public void onResourceReady(Bitmap icon, Transition<? super Bitmap> transition) {
        activity.showLoadingDialog(null, false);
        Intent result = null;
        // ShortcutInfo and createShortcutResultIntent need API 26. Each shortcut id is made
        // distinct from the current time in milliseconds.
        if (adaptiveShortcut && Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
            ShortcutInfo info = new ShortcutInfo.Builder(activity, "custom_" + System.currentTimeMillis())
                    .setShortLabel(title)
                    .setIcon(Icon.createWithAdaptiveBitmap(icon))
                    .setIntent(shortcutIntent)
                    .build();
            // A missing ShortcutManager leaves result null, so the code falls through to the
            // legacy extras instead of finishing without a shortcut.
            result = manager != null ? manager.createShortcutResultIntent(info) : null;
        }
        if (result == null) {
            // This is reached below API 26, when adaptiveShortcut is false, or when no manager was
            // found. The bitmap goes into the extras as a plain icon, not an adaptive one.
            result = ActivityAddCustomShortcut.createShortcutIntent(activity, shortcutIntent, title, new Intent(), icon);
        }
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        activity.showLoadingDialog(null, false);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
