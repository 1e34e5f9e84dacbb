package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import unnamed.CameraLogger;
import unnamed.ReceiverManager;
import unnamed.ButtonMasterUtils;
import unnamed.SettingsStore;
import unnamed.LicensedBaseActivity;
import unnamed.FloatingButtonUtils;
import unnamed.AccessibilityChecker;
import unnamed.DrawableType;
import unnamed.ActivityButtonSettingsBinding;
import unnamed.ButtonSettingsClickListener2;
import com.bumptech.glide.RequestBuilder;
import unnamed.AppGlobals;
import unnamed.MainPageCheck;
import unnamed.PermissionList;
import unnamed.PermissionChecker;
import unnamed.AppFlags;
import unnamed.FloatingBallState;
import unnamed.SectionClickListener;
import unnamed.ModalView;
import unnamed.CompletionAction;
import unnamed.LazyValue;
import unnamed.ImageLoader;
import unnamed.ActionArgs;
import unnamed.AppState;
import unnamed.Request;
import unnamed.AppSettings;
import unnamed.AppPreferences;
import unnamed.AppBroadcastReceiver;

/**
 * Settings screen for one button. Flags set before leaving the screen are consumed one per resume,
 * and the notification slot row is rebuilt whenever the license state changes.
 */
public final class ActivityButtonSettings extends LicensedBaseActivity
        implements MainPageCheck {
    // Flags set before leaving the screen, handled when it resumes
    public boolean isLayoutDirty;
    public boolean isDirty;
    public boolean isBound;
    public boolean isFeatureC;
    public boolean isFeatureD;
    public boolean isFeatureE;
    public boolean isFeatureF;
    public boolean isResumePending;

    public ButtonItem buttonItem2;
    public ButtonItem swipeUpItem;
    public ButtonItem swipeDownItem;
    public ButtonItem swipeRightItem;
    public ButtonItem swipeLeftItem;

    public PermissionChecker permissionHelper;
    public AppState prefs;

    // Values saved with the instance state
    public int buttonId;
    public int keyCode;
    public boolean isWidget;
    public boolean isCreateShortcut;

    /** Root view binding of this screen. */
    public ActivityButtonSettingsBinding rootBinding;
    public boolean hasChanges;
    public ButtonItem buttonItem;
    public int type = 3;
    /**
     * Passed to setPreviewScale after every icon load, so a reloaded icon keeps the current
     * preview size.
     */
    public float scale = 100.0F;

    public final LazyValue colorCallbacks;
    public final ModalView globalLayoutListener;
    public final ResultReceiver mOnUiUpdateResultReceiver;
    public final AppBroadcastReceiver positionReceiver;
    public final LazyValue keyboardAvoidFlag;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_button_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_faq) {
            // Other menu items fall through to the base class via the return below.
            ButtonMasterUtils.openFaq("");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Clean up / unregister receiver
        try {
            // Unregistering can throw if the receiver was never registered; that is ignored so
            // destruction always continues.
            ReceiverManager.getInstance(this).unregisterReceiver(positionReceiver);
        }
        catch (Exception ignore) {}

        if (type == 1 && AppGlobals.instance.store.preferences.getBoolean("FloatingBallTipsEnabled", true)) {
            SettingsStore appSettings = AppSettings.getInstance().store;
            // The stored count starts at -2 when absent, so the first counted visit stores -1. It
            // only advances while the matching tips setting is on.
            long c04s = appSettings.preferences.getLong("EnterFBSettingsCount", -2L);
            appSettings.putLong("EnterFBSettingsCount", c04s + 1L);
        }
        else if (type == 2 && AppGlobals.instance.isNotificationBarTipsEnabled()) {
            SettingsStore ssPM = AppSettings.getInstance().store;
            long c04s = ssPM.preferences.getLong("EnterNBSettingsCount", -2L);
            ssPM.putLong("EnterNBSettingsCount", c04s + 1L);
        }
        super.onDestroy();

        try {
            // Any exception here is swallowed, including when the binding was never set, so a
            // failed lookup cannot break teardown.
            ViewTreeObserver watcher = rootBinding.root.getViewTreeObserver();
            if (watcher != null) {
                watcher.removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
        catch (Exception error) {}
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionChecker permHelper = this.permissionHelper;

        permHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (isFeatureF) {
            // Cleared first so the picker is reopened at most once per permission request.
            isFeatureF = false;
            if (!PermissionChecker.isGranted(PermissionList.bluetooth)) {
                // Reopens the Bluetooth picker only when the Bluetooth permission is still not
                // granted after the dialog.
                openAutoShowBtPicker(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSliderValues();

        // Only the first set flag in this chain is handled on a given resume. The rest stay set
        // until a later resume.
        if (isDirty) {
            // Each flag is cleared before the accessibility check, so if accessibility is still
            // off the pending action is dropped rather than retried.
            isDirty = false;
            if (AccessibilityChecker.isEnabled(true)) {
                FloatingButtonUtils.updateState();

                // Do nothing if floating button system is inactive
                if (FloatingButtonUtils.isServiceRunning()) {
                    // A suspended service is refreshed through the accessibility path, and a
                    // running one is reset by intent. Either way the switch, config and save below
                    // still run.
                    if (AppState.config.isSuspended()) {
                        AccessibilityChecker.refreshFloatingButtons();
                    }
                    else {
                        // Otherwise trigger refresh of fb buttons
                        if (FloatingButtonUtils.isServiceRunning()) {
                            Intent i = new Intent(this, ServiceFloatingBall.class);
                            i.setAction("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA");
                            try {
                                // Starting the service can throw; the failure is ignored and the
                                // UI is still marked enabled below.
                                CameraLogger.startService(this, i);
                            }
                            catch (Exception ignore) {}
                        }
                    }
                }

                ((MySwitchButton) rootBinding.enableRow.control).setChecked(true);
                AppState.config.setEnabled(true);

                FloatingButtonUtils.registerUiUpdate(this, mOnUiUpdateResultReceiver, 28);

                saveAndApply(false, false);
            }
        }
        else if (isLayoutDirty) {
            isLayoutDirty = false;
            if (AccessibilityChecker.isEnabled(true)) {
                openAutoHideAppPicker(false);
            }
        }
        else if (isBound) {
            isBound = false;
            if (AccessibilityChecker.isEnabled(true)) {
                openAutoShowAppPicker(false);
            }
        }
        else if (isFeatureC) {
            isFeatureC = false;
            if (AccessibilityChecker.isEnabled(true)) {
                if (prefs != null) {
                    // Stores the setting as on before refreshing, so the switch below reads true
                    // when prefs exist.
                    prefs.store.putBoolean("AnimatedAnimalKeyboardAvoid", true);
                }
                refreshKeyboardAvoidSwitch();
                FloatingButtonUtils.updateButton(buttonId, 0);
                AccessibilityChecker.refreshKeyboardAvoid();
            }
        }
        else if (isFeatureD) {
            isFeatureD = false;
            refreshUi();
        }

        // Runs on every resume regardless of the flags above, so with isFeatureD set refreshUi
        // runs twice.
        if (type == 18) {
            refreshUi();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Only these six values are written here. The pending-action flags are not, so a recreated
        // activity does not perform them.
        bundle.putInt("type", type);
        bundle.putParcelable("buttonItem", buttonItem);
        bundle.putBoolean("isWidget", isWidget);
        bundle.putInt("keyCode", keyCode);
        bundle.putBoolean("isCreateShortcut", isCreateShortcut);
        bundle.putInt("buttonId", buttonId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final boolean isMainPage() {
        // The stored value must be a non-null Boolean; anything else throws on the cast or
        // unboxing.
        return ((Boolean) keyboardAvoidFlag.getValue()).booleanValue();
    }

    public final void setupNotificationButtons() {
        int bgColor;
        int strokeColor;

        // Check if device theme is light
        if (ButtonMasterUtils.appContext.getResources().getBoolean(R.bool.is_light)) {
            bgColor = getColor(R.color.notification_light_background);
            // The stroke uses the opposite background color so the border contrasts with the fill
            // in both themes.
            strokeColor = getColor(R.color.notification_dark_background);
        }
        else {
            bgColor = getColor(R.color.notification_dark_background);
            strokeColor = getColor(R.color.notification_light_background);
        }

        // Create background
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.menu_color_pattern_border), strokeColor);
        bgDrawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.card_round_background_corner_radius));
        bgDrawable.setColor(bgColor);
        rootBinding.previewBackground.setBackground(bgDrawable);


        // Load buttons for notification panel (with text labels when enabled)
        int layoutResId = AppGlobals.instance.store.preferences.getBoolean("NotificationTextEnabled", true) ?
                R.layout.notification_buttons_icon_text : R.layout.notification_buttons;

        // Inflated without a parent, so the layout's root layout params are not applied.
        View vButtons = getLayoutInflater().inflate(layoutResId, null);

        // Cleared first so repeated calls, such as after a license change, replace the row instead
        // of stacking copies.
        rootBinding.notificationContainer.removeAllViews();
        rootBinding.notificationContainer.addView(vButtons);

        // Slot 1
        View v01 = vButtons.findViewById(R.id.button_group_1);
        // Slot codes do not ascend with slot numbers; keep each code paired with its own views.
        bindButtonSlot(this, v01,
                vButtons.findViewById(R.id.button_img_1),
                vButtons.findViewById(R.id.button_text_1),
                vButtons.findViewById(R.id.button_img_delete_1),
                vButtons.findViewById(R.id.button_img_edit_1),
                0x17);

        // Slot 2
        View v02 = vButtons.findViewById(R.id.button_group_2);
        bindButtonSlot(this, v02,
                vButtons.findViewById(R.id.button_img_2),
                vButtons.findViewById(R.id.button_text_2),
                vButtons.findViewById(R.id.button_img_delete_2),
                vButtons.findViewById(R.id.button_img_edit_2),
                0x14);

        // Slot 3
        View v03 = vButtons.findViewById(R.id.button_group_3);
        bindButtonSlot(this, v03,
                vButtons.findViewById(R.id.button_img_3),
                vButtons.findViewById(R.id.button_text_3),
                vButtons.findViewById(R.id.button_img_delete_3),
                vButtons.findViewById(R.id.button_img_edit_3),
                0x15);

        // Slot 4
        View v04 = vButtons.findViewById(R.id.button_group_4);
        bindButtonSlot(this, v04,
                vButtons.findViewById(R.id.button_img_4),
                vButtons.findViewById(R.id.button_text_4),
                vButtons.findViewById(R.id.button_img_delete_4),
                vButtons.findViewById(R.id.button_img_edit_4),
                0x16);

        // Slot 5
        View v05 = vButtons.findViewById(R.id.button_group_5);
        bindButtonSlot(this, v05,
                vButtons.findViewById(R.id.button_img_5),
                vButtons.findViewById(R.id.button_text_5),
                vButtons.findViewById(R.id.button_img_delete_5),
                vButtons.findViewById(R.id.button_img_edit_5),
                0x1D);

        // Slot 6
        View v06 = vButtons.findViewById(R.id.button_group_6);
        bindButtonSlot(this, v06,
                vButtons.findViewById(R.id.button_img_6),
                vButtons.findViewById(R.id.button_text_6),
                vButtons.findViewById(R.id.button_img_delete_6),
                vButtons.findViewById(R.id.button_img_edit_6),
                0x1E);

        // Slot 7
        View v07 = vButtons.findViewById(R.id.button_group_7);
        bindButtonSlot(this, v07,
                vButtons.findViewById(R.id.button_img_7),
                vButtons.findViewById(R.id.button_text_7),
                vButtons.findViewById(R.id.button_img_delete_7),
                vButtons.findViewById(R.id.button_img_edit_7),
                0x1F);

        // Slot 8
        View v08 = vButtons.findViewById(R.id.button_group_8);
        bindButtonSlot(this, v08,
                vButtons.findViewById(R.id.button_img_8),
                vButtons.findViewById(R.id.button_text_8),
                vButtons.findViewById(R.id.button_img_delete_8),
                vButtons.findViewById(R.id.button_img_edit_8),
                0x20);
    }

    // Loads the icon preview for the given item and applies its tint
    public final void updateButtonIcon(ButtonItem item, ButtonIcon icon) {
        // Returning early also skips the tint and scale below, so the previous preview stays as it
        // was.
        if (icon == null) return;

        // An unlisted source type leaves the current image in place but still gets the tint and
        // scale below.
        switch (icon.sourceType) {
            case 11:
            case 1:
                rootBinding.buttonIcon.setImageResource(icon.iconResId);
                break;

            case 102:
            case 3:
            case 4:
                String standardPath = ButtonMasterUtils.getCustomIconPath(this, icon.key);
                RequestBuilder ma = (RequestBuilder) com.bumptech.glide.a.c(this).e(this)
                        .p(new File(standardPath))
                        .error(R.drawable.ic_unknown_icon_48);
                ma.into(rootBinding.buttonIcon);
                break;

            case 105:
                String customPath = ButtonMasterUtils.getCustomGifIconPath(this, icon.key);
                RequestBuilder builder = (RequestBuilder) com.bumptech.glide.a.c(this).e(this)
                        .b(DrawableType.class)
                        .apply(ImageLoader.decodeOptions)
                        .load(new File(customPath))
                        .error(R.drawable.ic_unknown_icon_48);
                builder.into(rootBinding.buttonIcon);
                break;

            case 13:
                int resId = icon.iconResId;
                long logoId = icon.argLong;

                // Ids without a preview mapping here, such as 3 or 4, keep icon.iconResId.
                if (logoId == 1L) {
                    resId = R.drawable.ic_clock_2_preview;
                } else if (logoId == 2L) {
                    resId = R.drawable.ic_clock_3_preview;
                } else if (logoId == 5L) {
                    resId = R.drawable.ic_clock_5_preview;
                } else if (logoId == 6L) {
                    resId = R.drawable.ic_clock_6_preview;
                } else if (logoId == 7L) {
                    resId = R.drawable.ic_clock_7_preview;
                } else if (logoId == 8L) {
                    resId = R.drawable.ic_clock_8_preview;
                } else if (logoId == 9L) {
                    resId = R.drawable.ic_clock_9_preview;
                }
                rootBinding.buttonIcon.setImageResource(resId);
                break;
        }

        // Apply color
        if (item.isIconColorEnabled()) {
            rootBinding.buttonIcon.setColorFilter(item.getIconColor(), PorterDuff.Mode.SRC_IN);
        }
        else if (icon.isThemeColor) {
            // Theme mode 2 uses the dark on-surface color; every other mode uses the light one.
            if (AppGlobals.instance.getThemeMode() == 2) {
                int colorOnSurfaceDark = getColor(R.color.color_on_surface_dark);
                rootBinding.buttonIcon.setColorFilter(colorOnSurfaceDark, PorterDuff.Mode.SRC_IN);
            }
            else {
                int colorOnSurfaceLight = getColor(R.color.color_on_surface_light);
                rootBinding.buttonIcon.setColorFilter(colorOnSurfaceLight, PorterDuff.Mode.SRC_IN);
            }
        }
        else {
            // Clears any tint left from an earlier item so a reused view is not drawn with the
            // wrong color.
            rootBinding.buttonIcon.clearColorFilter();
        }

        // Apply scaling
        setPreviewScale(scale);
    }

    /**
     * Binds a section header with expand/collapse toggle.
     */
    public final void bindCollapsibleSection(Request sectionBinding, View sectionContainer, String settingsKey, CompletionAction getDefault, ActionArgs setValue) {
        MaterialButton expandBtn = (MaterialButton) sectionBinding.icon;
        // The arrow reflects the current value from getDefault; the click listener receives the
        // same getter and setter to toggle it.
        boolean isExpanded = ((Boolean) getDefault.invoke()).booleanValue();
        expandBtn.setIconResource(isExpanded ?
                R.drawable.ic_arrow_drop_up_24 : R.drawable.ic_arrow_drop_down_24);
        ((LinearLayout) sectionBinding.header).setOnClickListener(new SectionClickListener(
                getDefault, setValue, this, sectionBinding, settingsKey, sectionContainer, 0));
    }

    public final void bindShakeSensitivityRow() {
        rootBinding.shakeRow.root.setVisibility(View.VISIBLE);
        ((ImageView) rootBinding.shakeRow.endIcon).setVisibility(View.GONE);
        ((ImageView) rootBinding.shakeRow.icon).setImageResource(R.drawable.ic_shake_sensitivity_24);
        rootBinding.shakeRow.title.setText(R.string.lec_phone_shake_sensitivity);

        int sensitivity = AppPreferences.getInstance().getShakeSensitivity();
        // Thresholds: 75 and up is high, 35 to 74 medium, below 35 low. For example, 50 shows the
        // medium label followed by " (50%)".
        String label = sensitivity >= 75 ? getString(R.string.lec_sensitivity_high)
                : sensitivity >= 35 ? getString(R.string.lec_sensitivity_medium)
                : getString(R.string.lec_sensitivity_low);
        ((TextView) rootBinding.shakeRow.summary).setText(label + " (" + sensitivity + "%)");

        rootBinding.shakeRow.control.setOnClickListener(new ButtonSettingsClickListener2(3, this));
    }

    public final void updateSwipeSensitivityRow() {
        // Without prefs, the disabled state falls back to AppFlags.
        boolean isFire = prefs != null ? prefs.isSwipeDisabled() : AppFlags.isSwipeDisabled();

        // hasAnySwipeAction
        boolean hasAnySwipeAction = false;
        if (swipeUpItem != null && !swipeUpItem.isUnset()) {
            hasAnySwipeAction = true;
        } else if (swipeDownItem != null && !swipeDownItem.isUnset()) {
            hasAnySwipeAction = true;
        } else if (swipeLeftItem != null && !swipeLeftItem.isUnset()) {
            hasAnySwipeAction = true;
        } else if (swipeRightItem != null && !swipeRightItem.isUnset()) {
            hasAnySwipeAction = true;
        }

        // Hidden when swipes are disabled or all four directions are unset. The early return also
        // leaves both click listeners unbound.
        if (isFire || !hasAnySwipeAction) {
            rootBinding.swipeRow.root.setVisibility(View.GONE);
            return;
        }

        rootBinding.swipeRow.root.setVisibility(View.VISIBLE);
        ((ImageView) rootBinding.swipeRow.endIcon).setVisibility(View.GONE);
        ((ImageView) rootBinding.swipeRow.icon).setImageResource(R.drawable.ic_settings_slider_24);
        rootBinding.swipeRow.title.setText(R.string.lec_swipe_sensitivity);
        ((MaterialButton) rootBinding.swipeRow.button).setVisibility(View.GONE);
        ((RelativeLayout) rootBinding.swipeRow.actionLayout).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.swipeRow.actionLayout).setOnClickListener(new ButtonSettingsClickListener2(11, this));

        int sensitivity = FloatingBallState.getSwipeSensitivity(this);
        // Same thresholds as the shake row: 75 and up high, 35 to 74 medium, below 35 low.
        String label = sensitivity >= 75 ? getString(R.string.lec_sensitivity_high)
                : sensitivity >= 35 ? getString(R.string.lec_sensitivity_medium)
                : getString(R.string.lec_sensitivity_low);
        ((TextView) rootBinding.swipeRow.summary).setText(label + " (" + sensitivity + "%)");

        rootBinding.swipeRow.control.setOnClickListener(new ButtonSettingsClickListener2(12, this));
    }

    /** Reads keyboard avoid preference and updates the switch. */
    public final void refreshKeyboardAvoidSwitch() {
        // Shows off whenever accessibility is off or prefs is null, regardless of the stored
        // value.
        boolean enabled = false;
        if (AccessibilityChecker.isEnabled(true)) {
            if (prefs != null) {
                // A missing key reads as off.
                enabled = prefs.store.preferences.getBoolean("AnimatedAnimalKeyboardAvoid", false);
            }
        }
        ((MySwitchButton) rootBinding.keyboardRow.control).setChecked(enabled);
    }

    @Override
    public final void onPremiumStateChanged(boolean licensed) {
        super.onPremiumStateChanged(licensed);
        // The notification slot row is rebuilt only for type 2. removeAllViews in
        // setupNotificationButtons keeps repeated rebuilds from adding duplicates.
        refreshLayout();
        if (type == 2) {
            setupNotificationButtons();
        }
    }
}
