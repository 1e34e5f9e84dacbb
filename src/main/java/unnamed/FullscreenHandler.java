package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;

/** One Handler for several owners; the owner's type picks how a message is handled. */
public final class FullscreenHandler extends Handler {
    public final Object target;

    public FullscreenHandler(Object target) {
        this(target, Looper.getMainLooper());
    }

    public FullscreenHandler(Object target, Looper looper) {
        super(looper);
        this.target = target;
    }

    public FullscreenHandler(Looper looper, Object target) {
        this(target, looper);
    }

    @Override
    public void handleMessage(Message message) {
        if (target instanceof ServiceAppAccessibility) {
            handleAccessibility((ServiceAppAccessibility) target, message);
        } else if (target instanceof AutoFullscreenRelativeLayout) {
            AutoFullscreenRelativeLayout layout = (AutoFullscreenRelativeLayout) target;
            // 1001 hides the bars; 1000 checks again while the window has focus, a few times.
            if (message.what == 1001) {
                layout.hideSystemBars();
            } else if (message.what == 1000 && layout.windowFocused && layout.hideAttempts < 3) {
                layout.hideAttempts++;
                layout.hideSystemBars();
            }
        } else if (target instanceof ActivityFakeScreenOff) {
            // 1001: the bars showed again; they are hidden again.
            if (message.what == 1001) {
                ((ActivityFakeScreenOff) target).applyLockState(true);
            }
        } else if (target instanceof AirGestureController) {
            // 0: an unfinished gesture timed out and starts over; 1: a hand kept near is HOLD.
            AirGestureController controller = (AirGestureController) target;
            if (message.what == 0) {
                controller.resetPrimarySequence();
                controller.resetSecondarySequence();
                controller.resetHoldSequence();
            } else if (message.what == 1 && controller.sensorListener.near) {
                ControllerTask.onGestureEvent(controller, "HOLD");
            }
        } else if (target instanceof ServiceBackground) {
            handleBackground((ServiceBackground) target, message);
        } else if (target instanceof ActivityMediaBrowser) {
            // 0: the opened item did not turn up in the media index within 5 s; the list is shown.
            if (message.what == 0) new ActivityMediaBrowserTask((ActivityMediaBrowser) target, 2).run();
        }
    }

    /**
     * Message 0: the foreground app changed (data pkg_name); it is broadcast as
     * FOREGROUND_AP_CHANGED. Message 1: the windows changed; the keyboard's height is kept in
     * magnifierCount while one shows, and the floating buttons are told when that changes.
     */
    private static void handleAccessibility(ServiceAppAccessibility service, Message message) {
        if (message.what == 0) {
            String packageName = message.getData().getString("pkg_name");
            service.lastPackageName = packageName;
            sendForegroundChanged(service, packageName);
        } else if (message.what == 1) {
            int keyboardHeight = 0;
            try {
                for (AccessibilityWindowInfo window : service.getWindows()) {
                    if (window.getType() == AccessibilityWindowInfo.TYPE_INPUT_METHOD) {
                        Rect bounds = new Rect();
                        window.getBoundsInScreen(bounds);
                        keyboardHeight = bounds.height();
                    }
                }
            } catch (RuntimeException e) {
                keyboardHeight = 0;
            }
            boolean pending = keyboardHeight > 0;
            if (pending != ServiceAppAccessibility.magnifierPending || keyboardHeight != ServiceAppAccessibility.magnifierCount) {
                ServiceAppAccessibility.magnifierPending = pending;
                ServiceAppAccessibility.magnifierCount = keyboardHeight;
                sendForegroundChanged(service, service.lastPackageName);
            }
        }
    }

    /**
     * 10001 refreshes the foreground notification. On the background thread, 100 plays the lock
     * sound (its end leads to the lock) and 101 the unlock sound.
     */
    private static void handleBackground(ServiceBackground service, Message message) {
        if (message.what == 10001) {
            service.updateForegroundNotification();
            return;
        }
        MediaPlayerHolder player = service.soundPlayer;
        SettingsStore prefs = SoundSettingsStore.getInstance().prefData;
        String defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
        if (message.what == 100) {
            if (player != null) {
                player.play(Uri.parse(prefs.getString("SoundEffectUri", defaultUri)), prefs.getInt("SoundEffectVolume", -1));
            }
            // Without a sound to wait for, the lock follows at once.
            if (player == null || !player.isPlaying()) {
                service.startSoundEffect();
            }
        } else if (message.what == 101 && player != null && ScreenStateHolder.lockScreen().isUnlockSoundEnabled()) {
            player.target = null;
            player.play(Uri.parse(prefs.getString("UnLockSoundEffectUri", defaultUri)), prefs.getInt("UnLockSoundEffectVolume", -1));
        }
    }

    public static void sendForegroundChanged(android.content.Context context, String packageName) {
        Intent intent = new Intent("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED");
        intent.putExtra("packageName", packageName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
