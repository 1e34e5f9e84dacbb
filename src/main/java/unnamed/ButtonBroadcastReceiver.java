/*
 * Routes broadcasts to one FloatingBallController, picking a handler set by the kind fixed at
 * construction, so one controller can register several instances of this receiver for different
 * intent filters. Bluetooth link and adapter events re-run the controller's Bluetooth check. App
 * actions, matched case-insensitively against full action strings, move, show, hide or reconfigure
 * the floating button, its menus and its screen-record panel. Screen on and off events stop and
 * restart the auto-hide timer and the clock. Many button-targeted actions carry a fromFbButtonId
 * extra and act only when it equals the controller's buttonId, so several buttons can share one
 * broadcast. Heavier work goes to the controller's coroutine scope, and delayed work to the main
 * looper.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ButtonBroadcastReceiver extends BroadcastReceiver {
    /**
     * The only target of every branch; the receiver keeps no state of its own beyond this
     * reference and the kind.
     */
    public final FloatingBallController controller;
    /**
     * Fixed for the receiver's lifetime, so each group of intent filters needs its own instance
     * with its own kind.
     */
    public final int kind;

    public ButtonBroadcastReceiver(final FloatingBallController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        int kind = this.kind;
        final FloatingBallController controller = this.controller;
        // kind 0: bluetooth events, 1: floating ball actions, otherwise: screen on/off
        switch (kind) {
            case 0: {
                // All three Bluetooth branches act only when auto-show in Bluetooth is on and this
                // flag is already set; otherwise the event is dropped.
                AtomicBoolean bluetoothConnected = controller.bluetoothConnected;
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    if (controller.autoShowInBluetooth && bluetoothConnected.get()) {
                        controller.scheduleBluetoothCheck(true, false);
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    if (controller.autoShowInBluetooth) {
                        if (bluetoothConnected.get()) {
                            controller.scheduleBluetoothCheck(true, false);
                        }
                    }
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    if (controller.autoShowInBluetooth) {
                        if (bluetoothConnected.get()) {
                            // A missing extra gives BluetoothAdapter.ERROR, which matches neither
                            // case, so a missing extra and the transitional turning-on and
                            // turning-off states trigger no check.
                            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                            switch (state) {
                                case BluetoothAdapter.STATE_OFF:
                                    // Both settled states run the same check with (true, false);
                                    // returning here and breaking below end the receive the same
                                    // way.
                                    controller.scheduleBluetoothCheck(true, false);
                                    return;
                                case BluetoothAdapter.STATE_ON:
                                    controller.scheduleBluetoothCheck(true, false);
                                    break;
                            }
                        }
                    }
                }
            }
            break;
            case 1: {
                // The views are read once up front and may be null when the controller has not
                // built that layout, which is why most uses below are null-checked.
                ImageView imageFloatingIcon = controller.iconView;
                ImageView imageScreenRecordIcon = controller.screenRecorderIcon;
                TextView textScreenRecordDuration = controller.screenRecorderDuration;
                // Actions aimed at one button compare this with the fromFbButtonId extra, which
                // defaults to 1, so an intent without the extra reaches only button 1.
                int buttonMenuId = controller.buttonId;
                String action = intent.getAction();
                if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_BTN_SETTINGS".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        // Setting types 1 and 3 pick dedicated tasks; any other value, including a
                        // missing extra (0), runs task code 6; for example settingType 3 launches
                        // FloatingIconAction(1).
                        int settingType = intent.getIntExtra("settingType", 0);
                        switch (settingType) {
                            case 1:
                                CoroutineDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                                // Launched in the controller's scope on the IO dispatcher, so the
                                // settings work runs off the receiving thread.
                                CoroutineLauncher.launch(controller.scope, IoDispatcher.instance, null, new SuspendTask(5, null, controller), 2);
                                return;
                            case 3:
                                CoroutineDispatcher dispatcher2 = AppDispatchers.defaultDispatcher;
                                CoroutineLauncher.launch(controller.scope, IoDispatcher.instance, null, new FloatingIconAction(1, null, controller), 2);
                                return;
                            default:
                                CoroutineDispatcher dispatcher3 = AppDispatchers.defaultDispatcher;
                                CoroutineLauncher.launch(controller.scope, IoDispatcher.instance, null, new SuspendTask(6, null, controller), 2);
                                return;
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.RETURN_BUTTON_POS".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        // The button is made visible first, and then animatePathTo moves it.
                        controller.setFloatingVisible(true);
                        FloatingBallController.animatePathTo(controller, false);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_POS".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        controller.setFloatingVisible(true);
                        FloatingBallController.onPositionChanged(controller);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_SEPARATE_POS_MODE_ON_ROTATION".equalsIgnoreCase(action)) {
                    // Not filtered by button id, so every registered button saves its position
                    // when this arrives.
                    controller.savePosition();
                } else if ("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED".equalsIgnoreCase(action)) {
                    // Stored on the controller before updateVisibility runs, so anything there
                    // that reads the foreground package sees the new value.
                    controller.foregroundPackage = intent.getStringExtra("packageName");
                    controller.updateVisibility(false);
                    // The height passed to each view is the short screen side, minus the magnifier
                    // count only when the accessibility service exists and a magnifier is pending;
                    // for example a short side of 1080 with a count of 120 gives 960.
                    int magnifierHeight = 0;
                    if (ServiceAppAccessibility.instance != null && ServiceAppAccessibility.magnifierPending) {
                        magnifierHeight = ServiceAppAccessibility.magnifierCount;
                    }
                    int screenHeight = controller.screenShortSide - magnifierHeight;
                    if (controller.catViewA != null) {
                        controller.catViewA.updateBounds(controller.screenLongSide, screenHeight);
                    }
                    if (controller.catViewB != null) {
                        controller.catViewB.updateBounds(controller.screenLongSide, screenHeight);
                    }
                    // Unlike the settings tasks, this one runs on the controller's UI context.
                    CoroutineLauncher.launch(controller.scope, controller.uiContext, null, new SuspendTask(7, null, controller), 2);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_BUTTON_TEMP".equalsIgnoreCase(action)) {
                    // A positive delayTime reposts the whole intent through DispatchRunnable3 on
                    // the main looper after that many milliseconds; zero or a missing extra hides
                    // the button at once, using the duration extra or 50000 when it is missing.
                    long delayTime = intent.getLongExtra("delayTime", 0L);
                    if (delayTime > 0) {
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable3(controller, 6, intent), delayTime);
                    } else {
                        long duration = intent.getLongExtra("duration", 50000L);
                        controller.toggleHidden(true, duration);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FORCE_HIDE_ICON_CURRENT".equalsIgnoreCase(action)) {
                    // The notification is updated before the hide task is launched on the UI
                    // context, and the task receives the intent so it can read its extras.
                    controller.updateNotification(false);
                    CoroutineLauncher.launch(controller.scope, controller.uiContext, null, new ForceHideIconTask(intent, controller, null), 2);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equalsIgnoreCase(action)) {
                    controller.setFloatingVisible(false);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_STOP".equalsIgnoreCase(action)) {
                    controller.hideAll(true);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_PLAY_PAUSE".equalsIgnoreCase(action)) {
                    // Re-shows the overlay root, then updates whichever record display is in use:
                    // the control panel when it exists, else the duration text for share type 4 or
                    // the icon for types 3 and 2.
                    ButtonMasterUtils.show(controller.overlayRoot, true);
                    if (controller.controlPanelRoot != null) {
                        String tempTime = intent.getStringExtra("formattedDuration");
                        controller.showScreenRecordPanel(tempTime, true);
                    } else if (ScreenStateHolder.getInstance().getShareType() == 4) {
                        if (textScreenRecordDuration != null) {
                            String formattedDuration = intent.getStringExtra("formattedDuration");
                            textScreenRecordDuration.setText(formattedDuration);
                        }
                        if (ServiceRecordScreen.isRecordingRunning()) {
                            if (textScreenRecordDuration != null) {
                                textScreenRecordDuration.clearAnimation();
                            }
                        } else {
                            ViewAnimations.blink(textScreenRecordDuration);
                        }
                    } else if (ScreenStateHolder.getInstance().getShareType() == 3) {
                        // Type 3 shows pause while recording runs and play otherwise; type 2 below
                        // shows stop in place of pause.
                        if (ServiceRecordScreen.isRecordingRunning()) {
                            if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setImageResource(R.drawable.ic_pause_24);
                            }
                        } else if (imageScreenRecordIcon != null) {
                            imageScreenRecordIcon.setImageResource(R.drawable.ic_play_24);
                        }
                    } else if (ScreenStateHolder.getInstance().getShareType() == 2) {
                        if (ServiceRecordScreen.isRecordingRunning()) {
                            if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setImageResource(R.drawable.ic_stop_24);
                            }
                        } else if (imageScreenRecordIcon != null) {
                            imageScreenRecordIcon.setImageResource(R.drawable.ic_play_24);
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_START".equalsIgnoreCase(action)) {
                    // When isOwnerActive is false the button is hidden and all the record-mode
                    // setup below is skipped.
                    if (!FloatingBallController.isOwnerActive(controller)) {
                        controller.setFloatingVisible(false);
                        return;
                    }
                    // Pauses the icon's live content during recording (hides a cat view, stops a
                    // GIF, cancels the icon cycle); FINISH_SCREEN_RECORD reverses each of these.
                    ButtonIcon floatingIcon = controller.floatingIcon;
                    Integer sourceType = floatingIcon != null ? floatingIcon.sourceType : null;
                    // 10: multiple icons, 105: animated drawable, 17/18: cat views
                    if (sourceType != null) {
                        switch (sourceType) {
                            case 17:
                                if (controller.catViewA != null) {
                                    controller.catViewA.setVisibility(View.GONE);
                                }
                                break;
                            case 18:
                                if (controller.catViewB != null) {
                                    controller.catViewB.setVisibility(View.GONE);
                                }
                                break;
                            case 105:
                                com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = null;
                                // The drawable may be of another type or null if the icon is not a
                                // loaded GIF, so the instanceof check guards the cast.
                                if (imageFloatingIcon != null && imageFloatingIcon.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                                    gifDrawable =
                                            (com.bumptech.glide.load.resource.gif.GifDrawable) imageFloatingIcon.getDrawable();
                                }
                                if (gifDrawable != null) {
                                    gifDrawable.stop();
                                }
                                break;
                            case 10: {
                                controller.cancelIconUpdate();
                            }
                        }
                    }

                    // These three group views are used without null checks, so they must exist
                    // whenever this action arrives for an active owner.
                    View tempGroupNormal = controller.floatingGroupNormal;
                    View tempGroupScreenRecord = controller.screenRecorderGroup;
                    View tempGroupNotify = controller.notifyGroupRoot;
                    // The panel is cleared with an empty time before the layout for the share type
                    // is chosen.
                    controller.showScreenRecordPanel("", false);
                    // Share types 2 to 4 switch the button to record mode: the record group shows
                    // at the feedback alpha, the normal group turns transparent, and the notify
                    // group shows with no background. Type 1 keeps the normal look with both extra
                    // groups gone, and any other type hides the button.
                    if (ScreenStateHolder.getInstance().getShareType() == 2 ||
                            ScreenStateHolder.getInstance().getShareType() == 3 ||
                            ScreenStateHolder.getInstance().getShareType() == 4) {
                        tempGroupScreenRecord.setVisibility(View.VISIBLE);
                        tempGroupScreenRecord.setAlpha(controller.feedbackAlpha);

                        // Types 2 and 3 show only the icon and hide the duration text after
                        // clearing its blink; type 4 in the last branch shows only the text.
                        if (ScreenStateHolder.getInstance().getShareType() == 2) {
                            if (ServiceRecordScreen.isRecordingRunning()) {
                                if (imageScreenRecordIcon != null) {
                                    imageScreenRecordIcon.setImageResource(R.drawable.ic_stop_24);
                                }
                            } else if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setImageResource(R.drawable.ic_play_24);
                            }
                            if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setVisibility(View.VISIBLE);
                            }
                            if (textScreenRecordDuration != null) {
                                textScreenRecordDuration.clearAnimation();
                            }
                            if (textScreenRecordDuration != null) {
                                textScreenRecordDuration.setVisibility(View.GONE);
                            }
                        } else if (ScreenStateHolder.getInstance().getShareType() == 3) {
                            if (ServiceRecordScreen.isRecordingRunning()) {
                                if (imageScreenRecordIcon != null) {
                                    imageScreenRecordIcon.setImageResource(R.drawable.ic_pause_24);
                                }
                            } else if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setImageResource(R.drawable.ic_play_24);
                            }
                            if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setVisibility(View.VISIBLE);
                            }
                            if (textScreenRecordDuration != null) {
                                textScreenRecordDuration.clearAnimation();
                            }
                            if (textScreenRecordDuration != null) {
                                textScreenRecordDuration.setVisibility(View.GONE);
                            }
                        } else {
                            // Type 4: the text blinks until recording runs, and the icon is
                            // hidden.
                            if (ServiceRecordScreen.isRecordingRunning()) {
                                if (textScreenRecordDuration != null) {
                                    textScreenRecordDuration.clearAnimation();
                                }
                            } else {
                                ViewAnimations.blink(textScreenRecordDuration);
                            }
                            if (imageScreenRecordIcon != null) {
                                imageScreenRecordIcon.setVisibility(View.GONE);
                            }
                            if (textScreenRecordDuration != null) {
                                textScreenRecordDuration.setVisibility(View.VISIBLE);
                            }
                        }

                        // Alpha 0 rather than GONE keeps the normal group laid out and sized while
                        // nothing of it is drawn.
                        tempGroupNormal.setAlpha(0.0F);
                        tempGroupNotify.setBackground(null);
                        tempGroupNotify.setVisibility(View.VISIBLE);
                        controller.setFloatingVisible(true);
                    } else if (ScreenStateHolder.getInstance().getShareType() == 1) {
                        tempGroupScreenRecord.setVisibility(View.GONE);
                        tempGroupNotify.setBackground(null);
                        tempGroupNotify.setVisibility(View.GONE);
                        controller.setFloatingVisible(true);
                        tempGroupNormal.setAlpha(1.0F);
                    } else {
                        controller.setFloatingVisible(false);

                        tempGroupScreenRecord.setVisibility(View.GONE);
                        tempGroupNotify.setBackground(null);
                        tempGroupNotify.setVisibility(View.GONE);
                        tempGroupNormal.setAlpha(1.0F);
                    }
                    // Every branch ends with the normal group VISIBLE; only its alpha differs, 0
                    // in record mode and 1 otherwise.
                    tempGroupNormal.setVisibility(View.VISIBLE);

                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_DURATION".equalsIgnoreCase(action)) {
                    // A duration tick updates the text and panel only for an active owner in share
                    // type 4; an inactive owner has its text cleared, and an active owner in
                    // another type ignores the tick.
                    boolean onScreen = FloatingBallController.isOwnerActive(controller);
                    if (onScreen && ScreenStateHolder.getInstance().getShareType() == 4) {
                        if (textScreenRecordDuration != null) {
                            textScreenRecordDuration.setText(intent.getStringExtra("formattedDuration"));
                        }
                        if (controller.controlPanelRoot != null) {
                            String tempTime = intent.getStringExtra("formattedDuration");
                            controller.showScreenRecordPanel(tempTime, true);
                        }
                    } else if (!onScreen && textScreenRecordDuration != null) {
                        textScreenRecordDuration.setText("");
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_COUNT_DOWN_START".equalsIgnoreCase(action)) {
                    controller.setFloatingVisible(true);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREENSHOT".equalsIgnoreCase(action)) {
                    controller.setFloatingVisible(true);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.TOGGLE_ENABLED_BUTTONS_TEMP".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        long delayTime = intent.getLongExtra("delayTime", 0L);
                        if (delayTime > 0) {
                            // Shows the button if controlRoot is INVISIBLE and hides it otherwise;
                            // the delayed form reads the visibility when the runnable fires, not
                            // when the broadcast arrived.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> controller.setFloatingVisible(controller.controlRoot.getVisibility() == View.INVISIBLE), delayTime);
                        } else {
                            controller.setFloatingVisible(controller.controlRoot.getVisibility() == View.INVISIBLE);
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREEN_RECORD".equalsIgnoreCase(action)) {
                    // Resets the recorder's last status to -1, shows the button, and restores the
                    // icon content that NOTIFY_SCREEN_RECORD_START paused.
                    ServiceRecordScreen.lastStatus = -1;
                    controller.setFloatingVisible(true);
                    ButtonIcon floatingIcon = controller.floatingIcon;
                    Integer sourceType = floatingIcon != null ? floatingIcon.sourceType : null;
                    if (sourceType != null) {
                        switch (sourceType) {
                            case 105:
                                com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = null;
                                if (imageFloatingIcon != null && imageFloatingIcon.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                                    gifDrawable =
                                            (com.bumptech.glide.load.resource.gif.GifDrawable) imageFloatingIcon.getDrawable();
                                }
                                if (gifDrawable != null) {
                                    gifDrawable.start();
                                }
                                break;
                            case 17:
                                if (controller.catViewA != null) {
                                    controller.catViewA.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 18:
                                if (controller.catViewB != null) {
                                    controller.catViewB.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 10:
                                // Restarts the icon cycle that the record start cancelled.
                                controller.scheduleIconUpdate(true);
                                break;
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY".equalsIgnoreCase(action)) {
                    controller.scheduleIconUpdate(true);
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON".equalsIgnoreCase(action)) {
                    // Only icons with source type 10 cycle; any other icon ignores this tick.
                    if (controller.floatingIcon != null && controller.floatingIcon.sourceType
                            == 10) {
                        controller.cycleIcon();
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_NATIVE_MENU".equalsIgnoreCase(action)) {
                    // A missing menu id gives -1, and then nothing opens; the animation flag
                    // defaults to true. No button-id filter applies here.
                    long menuId = intent.getLongExtra("menuId",
                            -1L);
                    boolean needFreeClose = intent.getBooleanExtra("menuAnimation", true);
                    String title = intent.getStringExtra("menuTitle");
                    if (menuId != -1) {
                        controller.openMenu(menuId, title, needFreeClose);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_ORIENTATION".equalsIgnoreCase(action)) {
                    // Debounced: any pending message 15 is removed and a new one carrying
                    // menuOrientation (1 if the extra is missing) is sent after 500 ms, so a burst
                    // of broadcasts yields one update with the last orientation; with no handler
                    // the change is dropped.
                    int menuOrientation = intent.getIntExtra("menuOrientation", 1);
                    Handler handler = controller.handler;
                    if (handler != null) {
                        Message message = handler.obtainMessage(15);
                        Bundle bundle = new Bundle();
                        bundle.putInt("menuOrientation", menuOrientation);
                        message.setData(bundle);
                        handler.removeMessages(15);
                        handler.sendMessageDelayed(message, 500L);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_NATIVE_FOLDER".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        long menuId = intent.getLongExtra("menuId",
                                -1L);
                        if (menuId != -1) {
                            String title = intent.getStringExtra("menuTitle");
                            // Missing origin coordinates and indices default to -1, the origin
                            // type to 17 and the quick-menu id to -1, and all are passed unchanged
                            // to showFolderMenu.
                            int fromX = intent.getIntExtra("menuFromX", -1);
                            int fromY = intent.getIntExtra("menuFromY", -1);
                            int fromType = intent.getIntExtra("menuFromType",
                                    17);
                            long fromQuickMenuId = intent.getLongExtra("menuFromQuickMenuId",
                                    -1L);
                            int fromPageIndex = intent.getIntExtra("menuFromPageIndex", -1);
                            int fromItemIndex = intent.getIntExtra("menuFromItemIndex", -1);
                            int fromFbButtonId = intent.getIntExtra("fromFbButtonId", 0);
                            controller.showFolderMenu(fromType, fromX, fromY, menuId, title, true, fromQuickMenuId, fromPageIndex, fromItemIndex, fromFbButtonId);
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_CURRENT_MENU".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        // Acts only when both the layout and a current menu exist; the menu is
                        // resumed first and then its pages are paused.
                        if (controller.quickMenuLayout != null && controller.currentMenu != null) {
                            controller.quickMenuLayout.setVisibility(View.VISIBLE);
                            controller.currentMenu.onResume();
                            controller.currentMenu.pausePages();
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_CURRENT_MENU".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        // Acts only when the layout is not already INVISIBLE, so a repeated hide
                        // does not pause the menu a second time.
                        if (controller.quickMenuLayout != null && controller.quickMenuLayout.getVisibility()
                                != View.INVISIBLE) {
                            controller.quickMenuLayout.setVisibility(View.INVISIBLE);
                            controller.currentMenu.onPause();
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CURRENT_ALL_MENU".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        if (controller.currentMenu != null) {
                            // Removes only the current menu, whereas CLOSE_ALL_MENU below closes
                            // the whole quick menu.
                            controller.removeMenu(controller.currentMenu);
                        }
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CLOSE_ALL_MENU".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        controller.closeQuickMenu(true);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_ICON".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        // Showing goes through updateVisibility rather than
                        // setFloatingVisible(true), while HIDE_ICON below hides the button
                        // directly.
                        controller.updateVisibility(false);
                    }
                } else if ("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_ICON".equalsIgnoreCase(action)) {
                    int buttonId = intent.getIntExtra("fromFbButtonId", 1);
                    if (buttonMenuId == buttonId) {
                        controller.setFloatingVisible(false);
                    }
                } else if ("com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE".equalsIgnoreCase(action)) {
                    CoroutineDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                    // Sent to every button with no id filter; runs task code 8 on the IO
                    // dispatcher.
                    CoroutineLauncher.launch(controller.scope, IoDispatcher.instance, null, new SuspendTask(8, null, controller), 2);
                }
            }
            break;
            default: {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    // Visibility is recomputed only when a screen-off was recorded before, so a
                    // screen-on with no prior off leaves it as it is.
                    if (controller.screenOff) {
                        controller.updateVisibility(false);
                    }
                    controller.screenOff = false;
                    // Restarts the auto-hide timer and the clock that screen-off stopped, also
                    // rescheduling the icon update and hiding the ripple.
                    controller.scheduleIconUpdate(false);
                    controller.scheduleAutoHide();
                    controller.refreshClock();
                    controller.setRippleVisible(false);
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // Screen-off only records the state and stops the auto-hide timer and the
                    // clock; the button itself is left as it is.
                    controller.screenOff = true;
                    controller.cancelAutoHideMessage();
                    controller.hideClock();
                }
            }
            break;
        }
    }
}
