package com.obvania.buttonmaster.ui;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;
import unnamed.AccessibilityUtils;
import unnamed.ActivityBinding;
import unnamed.AppFlags;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppStateCompanion;
import unnamed.ButtonActionStore;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonSettingsClickListener;
import unnamed.ButtonSettingsClickListener2;
import unnamed.CheckableButton;
import unnamed.CollectionUtils;
import unnamed.FloatingButtonUtils;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.NullChecks;
import unnamed.PermissionChecker;
import unnamed.SettingsCallbacks;
import unnamed.SettingsDialog;
import unnamed.UiUpdateHelper;

/**
 * Settings screen for one button. The `type` field chooses which rows apply and how each one is
 * filled. The screen answers to the settings dialog through SettingsCallbacks.
 */
public final class ActivityButtonSettings extends LicensedBaseActivity implements SettingsCallbacks {
    public int overrideWidth;
    public int overrideHeight;
    public boolean isLayoutReady;
    public boolean isEdited;
    public boolean showStateToast;
    public boolean hasDefaultSensor;
    public SettingsDialog settingsDialog;
    public ButtonItem singleTapItem;
    public ButtonItem doubleTapItem;
    public ButtonItem longPressItem;
    public ButtonItem swipeUpItem;
    public ButtonItem swipeUpLeftItem;
    public ButtonItem swipeUpRightItem;
    public ButtonItem swipeDownItem;
    public ButtonItem swipeDownLeftItem;
    public ButtonItem swipeDownRightItem;
    public ButtonItem swipeRightItem;
    public ButtonItem swipeLeftItem;
    public ButtonActionStore buttonStore;
    public boolean behaviorGroupExpanded;
    public boolean feedbackGroupExpanded;
    public AppState prefs;
    public int buttonId;
    public int keyCode;
    public boolean isCreateShortcut;
    public boolean canAddToHome;
    public ActivityBinding rootBinding;
    public boolean isDirty;
    public TextInputLayout nameInputLayout;
    public String buttonName;
    public Slider sizeSlider;
    public ButtonItem buttonItem;
    /**
     * Starts at 3 until the screen sets it. The refresh code has a separate branch for 1, 2, 3,
     * 12, 13, 33, 34, 35 and key-button types; any other value skips most of that per-type work.
     */
    public int type = 3;
    /**
     * Size as a percentage. The slider shows it as scale * 2 - 100, so the default of 100 appears
     * as 100, and 50 would appear as 0.
     */
    public float scale = 100.0F;
    /**
     * Opacity on a 0..255 scale. The preview divides it by 255, so values outside that range would
     * give the view an alpha outside 0..1.
     */
    public int alpha = 255;
    public boolean styleGroupExpanded = true;
    public boolean actionGroupExpanded = true;
    public final LazyValue cachedState;
    public final LazyValue colorCallbacks;
    /**
     * Registered in refreshViews the first time a floating button is seen as enabled. The
     * isRegistered check keeps it from being registered twice.
     */
    public final ActivityButtonSettings$mOnUiUpdateResultReceiver$1 mOnUiUpdateResultReceiver;

    /**
     * Brings every settings row in line with the current button type and its enabled state.
     */
    public final void refreshViews() {
        // Every branch below needs rootBinding; if it is null, the call fails as uninitialized.
        // The method runs in two passes: first it sets switch states, tips and values, then a
        // visibility pass runs further down. That pass overrides some of the earlier settings, so
        // it has to stay after them.
        int type = this.type;
        if (type == 1) {
            // For this type the switch follows the stored per-button flag. The flag only counts if
            // the display route actually in use is able to draw.
            boolean enabled = AppSettings.getMain().isFloatingButtonEnabled(buttonId);
            // In accessibility-overlay mode the button can only be drawn through the accessibility
            // service. The service must be both enabled and running, or the switch shows off.
            if (enabled && AppState.Companion.useAccessibilityOverlay()) {
                boolean connected = ServiceAppAccessibility.isConnected;
                if (!AccessibilityUtils.isServiceEnabled() || !AccessibilityUtils.isServiceRunning()) {
                    enabled = false;
                }
            }
            // Outside accessibility-overlay mode, drawing needs the draw-over-other-apps
            // permission. Without it, the switch shows off even when the stored flag is set.
            if (enabled && !AppState.Companion.useAccessibilityOverlay() && !PermissionChecker.canDrawOverlays(this)) {
                enabled = false;
            }
            if (enabled) {
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    // If throwUninitialized ever returned, the throw null would still stop here
                    // with a NullPointerException. So a missing binding never reaches the view
                    // calls below.
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding.enableRow.switchButton.setChecked(true);
                // The receiver is registered only while the button is enabled, and only once
                // across repeated refreshes.
                if (!UiUpdateHelper.isRegistered()) {
                    UiUpdateHelper.register(this, mOnUiUpdateResultReceiver, 28);
                }
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // The card is hidden and its drawable is cleared, so the hidden card no longer
                // holds the tips image.
                binding1.tipsCard.getRoot().setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((ImageView) binding2.tipsCard.image).setImageDrawable(null);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((TextView) binding3.iconSection.title).setText(R.string.lec_icon);
            } else {
                // The service is stopped only when no floating button at all is enabled. Turning
                // off this one button leaves it running for the others.
                if (!AppSettings.getMain().hasEnabledFloatingButtons()) {
                    FloatingButtonUtils.INSTANCE.stopFloatingService();
                }
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding.enableRow.switchButton.setChecked(false);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // The card stays GONE on this path; only its image container and image are
                // prepared.
                binding1.tipsCard.getRoot().setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((RelativeLayout) binding2.tipsCard.imageContainer).setVisibility(0);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((ImageView) binding3.tipsCard.image).setImageResource(R.drawable.floating_button_tips);
            }
            // The value passed on is the effective state, after the accessibility and overlay
            // checks, not the raw stored flag.
            updateEnabledState(enabled);
        } else if (type == 12) {
            // Read once and reused for both the tip text and the turn-on toast, so the two always
            // pick the same wording.
            int sdkInt = Build.VERSION.SDK_INT;
            ActivityBinding binding = this.rootBinding;
            // From SDK 35 the tip names the assistant gesture by the name ButtonMasterUtils
            // returns; older levels show the long-press-home tip.
            if (sdkInt >= 35) {
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((TextView) binding.tipsCard.message).setText(getString(R.string.lec_assistant_gesture_desc, ButtonMasterUtils.getAssistantGestureName()));
            } else {
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((TextView) binding.tipsCard.message).setText(R.string.lec_long_press_home_tip);
            }
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding1.tipsCard.getRoot().setVisibility(0);
            // The switch follows the live state of the assist service, not a stored preference.
            boolean assistActive = ServiceAssist.isActive();
            ActivityBinding binding2 = this.rootBinding;
            if (assistActive) {
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // The switch is changed only when it disagrees with the service. This means the
                // toast below fires only on a real change, not on every refresh.
                if (!binding2.enableRow.switchButton.isChecked()) {
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.enableRow.switchButton.setChecked(true);
                    if (showStateToast) {
                        // The flag is cleared before showing the toast, so later refreshes do not
                        // repeat it until something sets the flag again.
                        showStateToast = false;
                        if (sdkInt >= 35) {
                            ButtonMasterUtils.showToast(this,
                                    getString(R.string.lec_function_turn_on, getString(R.string.lec_assistant_gesture)));
                        } else {
                            ButtonMasterUtils.showToast(this,
                                    getString(R.string.lec_function_turn_on,
                                    getString(R.string.lec_long_press_home_button)));
                        }
                        // The main page status is refreshed only on this turn-on path.
                        ActivityMainPage.refreshStatus();
                    }
                }
            } else {
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // As with the on case, nothing happens unless the switch is currently checked.
                if (binding2.enableRow.switchButton.isChecked()) {
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.enableRow.switchButton.setChecked(false);
                    if (showStateToast) {
                        showStateToast = false;
                        // The turn-off toast always uses the long-press-home wording, whatever the
                        // SDK level.
                        ButtonMasterUtils.showToast(this,
                                getString(R.string.lec_function_turn_off,
                                getString(R.string.lec_long_press_home_button)));
                    }
                }
            }
        } else if (type == 13) {
            // On needs both the stored setting and a running shake service; either one missing
            // shows the switch off and the tip card.
            if (AppSettings.getMain().isShakePhoneEnabled() && ServiceShakePhone.isRunning) {
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding.enableRow.switchButton.setChecked(true);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding1.tipsCard.getRoot().setVisibility(8);
            } else {
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding.enableRow.switchButton.setChecked(false);
                boolean sensorPresent = hasDefaultSensor;
                ActivityBinding binding1 = this.rootBinding;
                // Without a default sensor, the tip gets the may-not-support text appended in
                // parentheses. The result reads "tip (notice)".
                if (sensorPresent) {
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    ((TextView) binding1.tipsCard.message).setText(R.string.lec_shake_phone_tip);
                } else {
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    ((TextView) binding1.tipsCard.message)
                            .setText(ButtonMasterUtils.format(this, "%s (%s)", getString(R.string.lec_shake_phone_tip),
                            getString(R.string.lec_msg_may_not_support_function)));
                }
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding2.tipsCard.getRoot().setVisibility(0);
            }
        } else if (type == 2) {
            // This type follows only the stored notification-button flag; no service check is made
            // here.
            boolean notificationEnabled = AppSettings.getMain().isNotificationButtonEnabled();
            ActivityBinding binding = this.rootBinding;
            if (notificationEnabled) {
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding.enableRow.switchButton.setChecked(true);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding1.tipsCard.getRoot().setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((ImageView) binding2.tipsCard.image).setImageDrawable(null);
            } else {
                if (binding == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding.enableRow.switchButton.setChecked(false);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((TextView) binding1.tipsCard.message).setText(R.string.lec_notification_tip);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // When the button is off, the card, its image container and the quick-settings
                // image are all shown.
                binding2.tipsCard.getRoot().setVisibility(0);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((RelativeLayout) binding3.tipsCard.imageContainer).setVisibility(0);
                ActivityBinding binding4 = this.rootBinding;
                if (binding4 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((ImageView) binding4.tipsCard.image).setImageResource(R.drawable.quick_settings_tips);
            }
        } else if (type == 34) {
            boolean connected = ServiceAppAccessibility.isConnected;
            // All three must hold: accessibility service enabled, service running, and the primary
            // gesture setting on.
            boolean checked = AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isPrimaryGestureEnabled();
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.enableRow.switchButton.setChecked(checked);
        } else if (type == 35) {
            boolean connected = ServiceAppAccessibility.isConnected;
            // Same rule as the primary gesture, but read from the secondary gesture setting.
            boolean checked = AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isSecondaryGestureEnabled();
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.enableRow.switchButton.setChecked(checked);
        } else if (ButtonItem.isKeyButtonType(type)) {
            boolean connected = ServiceAppAccessibility.isConnected;
            // Key buttons are enabled per keyCode, so keyCode has to be set before refreshing a
            // key-button type.
            boolean checked = AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getKeys().isKeyEnabled(keyCode);
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.enableRow.switchButton.setChecked(checked);
        }
        int type2 = this.type;
        // The opacity slider is filled for types 1 and 33. Only type 33 also applies alpha to the
        // preview image; for example, alpha 128 gives about 0.5.
        if (type2 == 1 || type2 == 33) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.alphaSlider.setValue(alpha);
            if (this.type == 33) {
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding1.previewImage.setAlpha(alpha / 255.0F);
            }
        }
        int type3;
        // The size section stays hidden for every type except 1 and 33, unless a shortcut is being
        // created. For type 1 the visibility pass below overrides it again with the enabled state.
        if (!this.isCreateShortcut && (type3 = this.type) != 1 && type3 != 33) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((LinearLayout) binding.sizeSection.root).setVisibility(8);
        } else {
            // sizeSlider must already be set when this branch runs. There is no null guard on it.
            Slider slider = this.sizeSlider;
            // The scale maps onto the slider as scale * 2 - 100. For example, 100 gives 100 and 75
            // gives 50.
            slider.setValue(scale * 2.0F - 100.0F);
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((LinearLayout) binding.sizeSection.root).setVisibility(0);
        }
        ButtonItem currentItem = this.buttonItem;
        // The icon may be null. Every icon-type test below checks for null first, except the
        // swipe-enable call in the type 1 action block.
        ButtonIcon icon = currentItem.getIcon(true);
        // The temperature-unit row appears only for icon type 14. In every other case it is hidden
        // in the else branch.
        if (icon != null && icon.type == 14) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((RelativeLayout) binding.temperatureUnitRow.root).setVisibility(0);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((TextView) binding1.temperatureUnitRow.title).setText(R.string.lec_temperature_unit);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((ImageView) binding2.temperatureUnitRow.icon).setImageResource(R.drawable.ic_temperature_unit_24);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButtonToggleGroup) binding3.temperatureUnitRow.toggleGroup).setSelectionRequired(true);
            AppState state = this.prefs;
            boolean celsius;
            // A missing key defaults to Celsius, but when prefs is null the row shows Fahrenheit.
            // The two fallbacks differ.
            if (state != null) {
                celsius = state.settings.preferences.getBoolean("BatteryCelsius", true);
            } else {
                celsius = false;
            }
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding4.temperatureUnitRow.firstButton).setText(getString(R.string.celsius));
            ActivityBinding binding5 = this.rootBinding;
            if (binding5 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding5.temperatureUnitRow.firstButton).setChecked(celsius);
            ActivityBinding binding6 = this.rootBinding;
            if (binding6 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding6.temperatureUnitRow.firstButton).setOnClickListener(new ButtonSettingsClickListener(25, this));
            ActivityBinding binding7 = this.rootBinding;
            if (binding7 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding7.temperatureUnitRow.secondButton).setText(getString(R.string.fahrenheit));
            ActivityBinding binding8 = this.rootBinding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding8.temperatureUnitRow.secondButton).setChecked(!celsius);
            ActivityBinding binding9 = this.rootBinding;
            if (binding9 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding9.temperatureUnitRow.secondButton).setOnClickListener(new ButtonSettingsClickListener2(5, this));
        } else {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((RelativeLayout) binding.temperatureUnitRow.root).setVisibility(8);
        }
        // Icon types 15 and 16 show the icon options section and leave the block early. Every
        // other case, including a null icon, falls through to hide it.
        iconOptions: {
            if (icon != null) {
                int iconType = icon.type;
                if (iconType == 15 || iconType == 16) {
                    ActivityBinding binding = this.rootBinding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding.iconOptionsSection.getRoot().setVisibility(0);
                    updateIconTypeOptions(icon.type);
                    break iconOptions;
                }
            }
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.iconOptionsSection.getRoot().setVisibility(8);
        }
        // The battery-percentage row is shown only for icon type 12. Both a missing key and a null
        // prefs give checked.
        if (icon != null && icon.type == 12) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.batteryPercentageRow.getRoot().setVisibility(0);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((TextView) binding1.batteryPercentageRow.title).setText(R.string.lec_show_battery_percentage);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((ImageView) binding2.batteryPercentageRow.icon).setImageResource(R.drawable.ic_battery_percentage);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding3.batteryPercentageRow.getRoot().setOnClickListener(getBatteryPercentageClickListener());
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            CheckableButton switchButton = (MySwitchButton) binding4.batteryPercentageRow.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("BatteryPercentage", true) : true);
        } else {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.batteryPercentageRow.getRoot().setVisibility(8);
        }
        int type4 = this.type;
        ActivityBinding binding = this.rootBinding;
        // The show-name row is made visible for type 2 here. The visibility pass later hides it
        // again when notifications are off.
        if (type4 == 2) {
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.showNameRow.getRoot().setVisibility(0);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((TextView) binding1.showNameRow.title).setText(R.string.lec_display_button_name);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((ImageView) binding2.showNameRow.icon).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding3.showNameRow.getRoot().setOnClickListener(getShowNameClickListener());
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MySwitchButton) binding4.showNameRow.switchButton).setChecked(AppSettings.getMain().settings.preferences.getBoolean("NotificationTextEnabled", true));
        } else {
            if (binding == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding.showNameRow.getRoot().setVisibility(8);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            CheckableButton switchButton = (MySwitchButton) binding1.autoHidePortraitRow.switchButton;
            AppState state = this.prefs;
            // Auto-hide in portrait, auto-hide in landscape, idle and auto-move all default to
            // off, both when the key is missing and when prefs is null.
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("AutoHideInPortrait", false) : false);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            CheckableButton switchButton = (MySwitchButton) binding1.autoHideLandscapeRow.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("AutoHideInLandscape", false) : false);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            CheckableButton switchButton = (MySwitchButton) binding1.idleRow.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("IdleEnabled", false) : false);
            // Runs right after the idle switch is set.
            updateIdleViews();
        }
        if (this.type == 1) {
            // Vibration and sound are read from the default AppState instance, not from prefs. A
            // missing key counts as on.
            boolean vibrate = AppStateCompanion.getInstanceDefault(AppState.Companion, 0, 3).settings.preferences.getBoolean("ActionVibrate", true);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MySwitchButton) binding1.vibrateRow.switchButton).setChecked(vibrate);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MaterialButton) binding2.vibrateRow.settingsButton).setVisibility(vibrate ? 0 : 8);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MySwitchButton) binding1.playSoundRow.switchButton).setChecked(AppStateCompanion.getInstanceDefault(AppState.Companion, 0, 3).settings.preferences.getBoolean("ActionPlaySound", true));
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            CheckableButton switchButton = (MySwitchButton) binding1.autoMoveRow.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("AutoMove", false) : false);
        }
        // This sets the switch value only. The row's visibility is decided in the type 3 part of
        // the visibility pass, which also requires SDK 34 or later.
        if (this.type == 3 && canAddToHome) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((MySwitchButton) binding1.addHomeLegacyRow.switchButton).setChecked(AppSettings.getMain().settings.preferences.getBoolean("AddHomeLegacyEnabled", false));
        }
        if (this.type == 1) {
            // These helpers run only for type 1, after the type 1 switches above have been set.
            updateLayoutViews();
            updateStyleViews();
            updateBehaviorViews();
            updateAnimationViews();
            updateSoundViews();
            updateVibrationViews();
        }
        int type5 = this.type;
        // Each action row gets an id that is unique across types and gestures. Type 1 uses 2000 to
        // 2006 for tap, press and straight swipes, and 2036 to 2039 for diagonal swipes.
        if (type5 == 1) {
            ButtonItem item = singleTapItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item, R.id.action_single_tap_group, 2000, binding1.singleTapRow);
            ButtonItem item1 = doubleTapItem;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item1, R.id.action_double_tap_group, 2001, binding2.doubleTapRow);
            ButtonItem item2 = longPressItem;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item2, R.id.action_long_press_group, 2002, binding3.longPressRow);
            ButtonItem item3 = swipeUpItem;
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item3, R.id.action_swipe_up_group, 2003, binding4.swipeUpRow);
            ButtonItem item4 = swipeDownItem;
            ActivityBinding binding5 = this.rootBinding;
            if (binding5 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item4, R.id.action_swipe_down_group, 2004, binding5.swipeDownRow);
            ButtonItem item5 = swipeRightItem;
            ActivityBinding binding6 = this.rootBinding;
            if (binding6 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item5, R.id.action_swipe_right_group, 2005, binding6.swipeRightRow);
            ButtonItem item6 = swipeLeftItem;
            ActivityBinding binding7 = this.rootBinding;
            if (binding7 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item6, R.id.action_swipe_left_group, 2006, binding7.swipeLeftRow);
            ButtonItem item7 = swipeUpLeftItem;
            ActivityBinding binding8 = this.rootBinding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item7, R.id.action_swipe_up_left_group, 2036, binding8.swipeUpLeftRow);
            ButtonItem item8 = swipeUpRightItem;
            ActivityBinding binding9 = this.rootBinding;
            if (binding9 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item8, R.id.action_swipe_up_right_group, 2037, binding9.swipeUpRightRow);
            ButtonItem item9 = swipeDownLeftItem;
            ActivityBinding binding10 = this.rootBinding;
            if (binding10 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item9, R.id.action_swipe_down_left_group, 2038, binding10.swipeDownLeftRow);
            ButtonItem item10 = swipeDownRightItem;
            ActivityBinding binding11 = this.rootBinding;
            if (binding11 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item10, R.id.action_swipe_down_right_group, 2039, binding11.swipeDownRightRow);
            // These run after all eleven rows are bound.
            updateTapActionViews();
            updateSwipeActionViews();
            updateDiagonalSwipeViews();
            updateActionHints();
            // The icon is dereferenced here without a null check.
            int iconType = icon.type;
            // Icon types 17 and 18 turn off the swipe actions. The same two types show the
            // special-icon row in the visibility pass.
            setSwipeActionsEnabled(iconType != 17 && iconType != 18);
        } else if (type5 == 3) {
            ButtonItem item = singleTapItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            // Type 3 binds only the single-tap row.
            bindActionRow(item, R.id.action_single_tap_group, 2008, binding1.singleTapRow);
        } else if (type5 == 34) {
            ButtonItem item = singleTapItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            // Type 34 uses the odd ids 2027, 2029 and 2031; type 35 uses the even ids 2028, 2030
            // and 2032. This keeps the two gesture types from sharing ids.
            bindActionRow(item, R.id.action_single_tap_group, 2027, binding1.singleTapRow);
            ButtonItem item1 = doubleTapItem;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item1, R.id.action_double_tap_group, 2029, binding2.doubleTapRow);
            ButtonItem item2 = longPressItem;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item2, R.id.action_long_press_group, 2031, binding3.longPressRow);
        } else if (type5 == 35) {
            ButtonItem item = singleTapItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item, R.id.action_single_tap_group, 2028, binding1.singleTapRow);
            ButtonItem item1 = doubleTapItem;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item1, R.id.action_double_tap_group, 2030, binding2.doubleTapRow);
            ButtonItem item2 = longPressItem;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item2, R.id.action_long_press_group, 2032, binding3.longPressRow);
        } else if (ButtonItem.isKeyButtonType(type5)) {
            ButtonItem item = singleTapItem;
            // Key-button ids are keyCode plus an offset per gesture. For example, keyCode 24 gives
            // 10024, 20024 and 30024. The ranges stay apart only while keyCode is below 10000.
            int singleTapId = keyCode + 10000;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item, R.id.action_single_tap_group, singleTapId, binding1.singleTapRow);
            ButtonItem item1 = doubleTapItem;
            int doubleTapId = keyCode + 20000;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item1, R.id.action_double_tap_group, doubleTapId, binding2.doubleTapRow);
            ButtonItem item2 = longPressItem;
            int longPressId = keyCode + 30000;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            bindActionRow(item2, R.id.action_long_press_group, longPressId, binding3.longPressRow);
        } else {
            int type6 = this.type;
            if (type6 == 2) {
                // Notification buttons bind their actions through their own helper instead of the
                // single-tap row.
                bindNotificationActions();
            } else if (type6 == 12) {
                ButtonItem item = singleTapItem;
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                bindActionRow(item, R.id.action_single_tap_group, 2007, binding1.singleTapRow);
            } else if (type6 == 13) {
                ButtonItem item = singleTapItem;
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                bindActionRow(item, R.id.action_single_tap_group, 2011, binding1.singleTapRow);
                // Shake views are updated after the single-tap row is bound.
                updateShakeViews();
            }
        }
        int type6 = this.type;
        int hiddenVisibility;
        // The visibility pass. It runs after all values are set, and for several rows it overrides
        // visibility chosen above.
        if (type6 == 1) {
            // This recomputation checks the stored flag and, in accessibility-overlay mode, the
            // service. It does not check the draw-over-other-apps permission that the first pass
            // used.
            boolean enabled = AppSettings.getMain().isFloatingButtonEnabled(buttonId);
            if (AppState.Companion.useAccessibilityOverlay()) {
                boolean connected = ServiceAppAccessibility.isConnected;
                if (!AccessibilityUtils.isServiceEnabled() || !AccessibilityUtils.isServiceRunning()) {
                    enabled = false;
                }
            }
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            // Nearly every type 1 row below follows one rule: VISIBLE (0) when enabled, GONE (8)
            // otherwise.
            binding1.styleGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding2.actionGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding3.labelRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding4.labelOptionsRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding5 = this.rootBinding;
            if (binding5 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding5.styleGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding6 = this.rootBinding;
            if (binding6 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            ((LinearLayout) binding6.sizeSection.root).setVisibility(enabled ? 0 : 8);
            ActivityBinding binding7 = this.rootBinding;
            if (binding7 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding7.opacityRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding8 = this.rootBinding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding8.opacityDivider.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding9 = this.rootBinding;
            if (binding9 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding9.behaviorGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding10 = this.rootBinding;
            if (binding10 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding10.feedbackGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding11 = this.rootBinding;
            if (binding11 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding11.iconSection.getRoot().setVisibility(enabled ? 0 : 8);
            ButtonItem current = this.buttonItem;
            // Battery, temperature and similar live icons have no colour options.
            boolean colorable = current != null
                    ? !CollectionUtils.listOf(new Integer[]{Integer.valueOf(12), Integer.valueOf(14), Integer.valueOf(15),
                    Integer.valueOf(16), Integer.valueOf(13), Integer.valueOf(11)}).contains(Integer.valueOf(current.getDefaultIcon().type))
                    : true;
            ActivityBinding binding12 = this.rootBinding;
            if (binding12 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            // The colour row needs both conditions: the button is enabled and the default icon is
            // colourable.
            binding12.iconColorRow.setVisibility(enabled && colorable ? 0 : 8);
            ActivityBinding binding13 = this.rootBinding;
            if (binding13 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding13.actionGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding14 = this.rootBinding;
            if (binding14 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding14.singleTapRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding15 = this.rootBinding;
            if (binding15 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding15.doubleTapRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding16 = this.rootBinding;
            if (binding16 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding16.longPressRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding17 = this.rootBinding;
            if (binding17 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding17.swipeUpRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding18 = this.rootBinding;
            if (binding18 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding18.swipeDownRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding19 = this.rootBinding;
            if (binding19 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding19.swipeLeftRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding20 = this.rootBinding;
            if (binding20 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding20.swipeRightRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding21 = this.rootBinding;
            if (binding21 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding21.swipeUpLeftRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding22 = this.rootBinding;
            if (binding22 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding22.swipeUpRightRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding23 = this.rootBinding;
            if (binding23 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding23.swipeDownLeftRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding24 = this.rootBinding;
            if (binding24 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding24.swipeDownRightRow.getRoot().setVisibility(enabled ? 0 : 8);
            int hasActions;
            if (!enabled && !enabled && !enabled && !enabled && !enabled && !enabled && !enabled && !enabled) {
                hasActions = 0;
            } else {
                hasActions = 1;
            }
            ActivityBinding binding25 = this.rootBinding;
            if (binding25 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding25.gestureSection.getRoot().setVisibility(enabled && hasActions != 0 ? 0 : 8);
            AppState state;
            int showHoldAction;
            // The hold action and hold feedback rows need a non-null prefs that reports hold
            // support. With prefs null, both stay hidden.
            if (hasActions != 0 && (state = this.prefs) != null && state.isHoldSupported()) {
                showHoldAction = 1;
            } else {
                showHoldAction = 0;
            }
            ActivityBinding binding26 = this.rootBinding;
            if (binding26 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding26.holdActionRow.getRoot().setVisibility(enabled && showHoldAction != 0 ? 0 : 8);
            AppState state2;
            int showHoldFeedback;
            if (hasActions != 0 && (state2 = this.prefs) != null && state2.isHoldSupported()) {
                showHoldFeedback = 1;
            } else {
                showHoldFeedback = 0;
            }
            ActivityBinding binding27 = this.rootBinding;
            if (binding27 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding27.holdFeedbackRow.getRoot().setVisibility(enabled && showHoldFeedback != 0 ? 0 : 8);
            // The feedback switch is updated only when its row is visible. A missing key or a null
            // prefs gives checked.
            if (enabled && showHoldFeedback != 0) {
                ActivityBinding binding28 = this.rootBinding;
                if (binding28 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                CheckableButton switchButton = (MySwitchButton) binding28.holdFeedbackRow.switchButton;
                AppState state3 = this.prefs;
                switchButton.setChecked(state3 != null ? state3.settings.preferences.getBoolean("HoldVisualFeedbackEnabled", true) : true);
            }
            // This method only ever hides the advanced section; it never turns it back on.
            if (!enabled) {
                ActivityBinding binding28 = this.rootBinding;
                if (binding28 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding28.advancedSection.getRoot().setVisibility(8);
            }
            ActivityBinding binding28 = this.rootBinding;
            if (binding28 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding28.idleRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding29 = this.rootBinding;
            if (binding29 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding29.autoHidePortraitRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding30 = this.rootBinding;
            if (binding30 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding30.autoHideLandscapeRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding31 = this.rootBinding;
            if (binding31 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding31.positionLockRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding32 = this.rootBinding;
            if (binding32 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding32.snapToEdgeRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding33 = this.rootBinding;
            if (binding33 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding33.avoidKeyboardRow.getRoot().setVisibility(enabled ? 0 : 8);
            // && binds tighter than ||, so this reads as (icon present and type 17) or (icon
            // present and type 18).
            int isSpecialIcon = icon != null && icon.type == 17 || icon != null && icon.type == 18 ? 1 : 0;
            int showSpecialIcon = enabled && isSpecialIcon != 0 ? 1 : 0;
            ActivityBinding binding34 = this.rootBinding;
            if (binding34 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding34.specialIconRow.getRoot().setVisibility(showSpecialIcon != 0 ? 0 : 8);
            ActivityBinding binding35 = this.rootBinding;
            if (binding35 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding35.vibrateRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding36 = this.rootBinding;
            if (binding36 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding36.playSoundRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding37 = this.rootBinding;
            if (binding37 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding37.feedbackHeader.getRoot().setVisibility(enabled ? 0 : 8);
            // The dock row and its divider are likewise only hidden here, never shown.
            if (!enabled) {
                ActivityBinding binding38 = this.rootBinding;
                if (binding38 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding38.dockRow.getRoot().setVisibility(8);
                ActivityBinding binding39 = this.rootBinding;
                if (binding39 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding39.dockDivider.setVisibility(8);
            }
            ActivityBinding binding38 = this.rootBinding;
            if (binding38 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding38.themeRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding39 = this.rootBinding;
            if (binding39 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding39.shadowRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding40 = this.rootBinding;
            if (binding40 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding40.autoMoveRow.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding41 = this.rootBinding;
            if (binding41 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding41.permissionSection.getRoot().setVisibility(enabled ? 0 : 8);
            // The first pass showed these icon-specific rows by icon type. This step hides them
            // again while the button is disabled, so it must come after that pass.
            if (icon != null) {
                int iconType = icon.type;
                if (iconType == 12) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding42.batteryPercentageRow.getRoot().setVisibility(enabled ? 0 : 8);
                } else if (iconType == 14) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    ((RelativeLayout) binding42.temperatureUnitRow.root).setVisibility(enabled ? 0 : 8);
                } else if (iconType == 15) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding42.iconOptionsSection.getRoot().setVisibility(enabled ? 0 : 8);
                } else if (iconType == 16) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding42.iconOptionsSection.getRoot().setVisibility(enabled ? 0 : 8);
                }
            }
            // The banner is changed only when tips are enabled and the settings have been entered
            // at least once. The default count of -2 fails that test. Otherwise the banner keeps
            // whatever visibility it already had.
            if (AppSettings.getMain().settings.preferences.getBoolean("FloatingBallTipsEnabled", true)
                    && AppFlags.getInstance().settings.preferences.getLong("EnterFBSettingsCount", -2L) > 0L) {
                ActivityBinding binding42 = this.rootBinding;
                if (binding42 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                ((RelativeLayout) binding42.tipsBanner.root).setVisibility(enabled ? 0 : 8);
            }
            // Every path through this pass assigns GONE (8) here, so the feedback divider below
            // can only be VISIBLE or GONE.
            hiddenVisibility = 8;
        } else if (type6 != 13) {
            // Type 2 always hides the name, label and single-tap rows. The rows that depend on the
            // notification flag follow it.
            if (type6 == 2) {
                boolean notificationEnabled = AppSettings.getMain().isNotificationButtonEnabled();
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                View view = binding1.nameSection.getRoot();
                hiddenVisibility = 8;
                view.setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding2.nameDivider.setVisibility(8);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding3.labelRow.getRoot().setVisibility(8);
                ActivityBinding binding4 = this.rootBinding;
                if (binding4 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding4.labelOptionsRow.getRoot().setVisibility(8);
                ActivityBinding binding5 = this.rootBinding;
                if (binding5 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding5.singleTapRow.getRoot().setVisibility(8);
                ActivityBinding binding6 = this.rootBinding;
                if (binding6 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                // This overrides the VISIBLE set in the first pass, so the show-name row appears
                // only while notifications are on.
                binding6.showNameRow.getRoot().setVisibility(notificationEnabled ? 0 : 8);
                ActivityBinding binding7 = this.rootBinding;
                if (binding7 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding7.notificationLabel.setVisibility(notificationEnabled ? 0 : 8);
                ActivityBinding binding8 = this.rootBinding;
                if (binding8 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding8.notificationDivider.setVisibility(notificationEnabled ? 0 : 8);
                ActivityBinding binding9 = this.rootBinding;
                if (binding9 == null) {
                    NullChecks.throwUninitialized("mRootBinding");
                    throw null;
                }
                binding9.permissionSection.getRoot().setVisibility(notificationEnabled ? 0 : 8);
                // The notification tips banner needs SDK 34 or later, tips enabled, and at least
                // one earlier entry to the settings. If any of these fails, the banner keeps its
                // current visibility.
                if (Build.VERSION.SDK_INT >= 34 && AppSettings.getMain().isNotificationTipsEnabled() && AppFlags.getInstance().settings.preferences.getLong("EnterNBSettingsCount", -2L) > 0L) {
                    ActivityBinding binding10 = this.rootBinding;
                    if (binding10 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    ((RelativeLayout) binding10.tipsBanner.root).setVisibility(notificationEnabled ? 0 : 8);
                }
            } else {
                hiddenVisibility = 8;
                // Type 3 shows its rows unconditionally; there is no enabled check.
                if (type6 == 3) {
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding1.styleGroup.getRoot().setVisibility(0);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding2.actionGroup.getRoot().setVisibility(0);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.styleGroup.getRoot().setVisibility(0);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding4.nameDivider.setVisibility(0);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding5.iconColorRow.setVisibility(0);
                    ActivityBinding binding6 = this.rootBinding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding6.nameSection.getRoot().setVisibility(0);
                    boolean createShortcut = this.isCreateShortcut;
                    ActivityBinding binding7 = this.rootBinding;
                    // When creating a shortcut, the size section is shown in place of the label
                    // rows.
                    if (createShortcut) {
                        if (binding7 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        ((LinearLayout) binding7.sizeSection.root).setVisibility(0);
                    } else {
                        if (binding7 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        binding7.labelRow.getRoot().setVisibility(0);
                        ActivityBinding binding8 = this.rootBinding;
                        if (binding8 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        binding8.labelOptionsRow.getRoot().setVisibility(0);
                    }
                    // The add-home-legacy row is only ever shown here, on SDK 34 or later. No path
                    // in this method hides it.
                    if (this.type == 3 && canAddToHome && Build.VERSION.SDK_INT >= 34) {
                        ActivityBinding binding8 = this.rootBinding;
                        if (binding8 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        binding8.addHomeLegacyRow.getRoot().setVisibility(0);
                    }
                    ActivityBinding binding8 = this.rootBinding;
                    if (binding8 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding8.singleTapRow.getRoot().setVisibility(0);
                    // The permission section is shown only when function permission 5 is granted.
                    // This path never hides it.
                    if (ActivityFunctionPermissionRequester.isPermissionGranted(5)) {
                        ActivityBinding binding9 = this.rootBinding;
                        if (binding9 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        binding9.permissionSection.getRoot().setVisibility(0);
                    }
                } else if (type6 == 12) {
                    // For type 12 the single-tap row and both banners follow the live assist
                    // state. Each banner is changed only when its own tips or hint setting is
                    // enabled.
                    boolean assistActive = ServiceAssist.isActive();
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding1.singleTapRow.getRoot().setVisibility(assistActive ? 0 : 8);
                    if (AppSettings.getMain().isAssistTipsEnabled()) {
                        ActivityBinding binding2 = this.rootBinding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        ((RelativeLayout) binding2.tipsBanner.root).setVisibility(assistActive ? 0 : 8);
                    }
                    if (AppSettings.getMain().isAssistHintEnabled()) {
                        ActivityBinding binding2 = this.rootBinding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("mRootBinding");
                            throw null;
                        }
                        ((RelativeLayout) binding2.hintBanner.root).setVisibility(assistActive ? 0 : 8);
                    }
                } else if (type6 == 33) {
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding1.nameSection.getRoot().setVisibility(0);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding2.nameDivider.setVisibility(0);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.iconColorRow.setVisibility(0);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    ((LinearLayout) binding4.sizeSection.root).setVisibility(0);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding5.opacityRow.getRoot().setVisibility(0);
                    ActivityBinding binding6 = this.rootBinding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding6.opacityDivider.setVisibility(0);
                    // Type 33 shows its name, colour, size and opacity rows unconditionally, then
                    // hands over to its own update helper.
                    updateActivityButtonViews();
                } else if (type6 == 34) {
                    boolean connected = ServiceAppAccessibility.isConnected;
                    int gestureEnabled;
                    // This uses the same three-part test as the switch in the first pass, so the
                    // rows and the switch agree.
                    if (AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isPrimaryGestureEnabled()) {
                        gestureEnabled = 1;
                    } else {
                        gestureEnabled = 0;
                    }
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding1.singleTapRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding2.doubleTapRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.longPressRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding4.labelRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding5.labelOptionsRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                } else if (type6 == 35) {
                    boolean connected = ServiceAppAccessibility.isConnected;
                    int gestureEnabled;
                    if (AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isSecondaryGestureEnabled()) {
                        gestureEnabled = 1;
                    } else {
                        gestureEnabled = 0;
                    }
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding1.singleTapRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding2.doubleTapRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.longPressRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding4.labelRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding5.labelOptionsRow.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                } else if (ButtonItem.isKeyButtonType(type6)) {
                    boolean connected = ServiceAppAccessibility.isConnected;
                    int keyEnabled;
                    // Key rows follow the same per-keyCode test as the key switch in the first
                    // pass.
                    if (AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getKeys().isKeyEnabled(keyCode)) {
                        keyEnabled = 1;
                    } else {
                        keyEnabled = 0;
                    }
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding1.singleTapRow.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding2.doubleTapRow.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding3.longPressRow.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding4.labelRow.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("mRootBinding");
                        throw null;
                    }
                    binding5.labelOptionsRow.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                }
            }
        } else {
            int shakeEnabled;
            // Shake rows use the same test as the shake switch: stored setting on and service
            // running.
            if (AppSettings.getMain().isShakePhoneEnabled() && ServiceShakePhone.isRunning) {
                shakeEnabled = 1;
            } else {
                shakeEnabled = 0;
            }
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding1.singleTapRow.getRoot().setVisibility(shakeEnabled != 0 ? 0 : 8);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding2.shakeSensitivityRow.getRoot().setVisibility(shakeEnabled != 0 ? 0 : 8);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("mRootBinding");
                throw null;
            }
            binding3.permissionSection.getRoot().setVisibility(shakeEnabled != 0 ? 0 : 8);
            hiddenVisibility = 8;
        }
        ActivityBinding binding1 = this.rootBinding;
        if (binding1 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        // These reads must come after every branch above, because each group's visibility is only
        // final at this point.
        int styleVisible = binding1.styleGroup.getRoot().getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding2 = this.rootBinding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        int actionVisible = binding2.actionGroup.getRoot().getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding3 = this.rootBinding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        int behaviorVisible = binding3.behaviorGroup.getRoot().getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding4 = this.rootBinding;
        if (binding4 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        int feedbackVisible = binding4.feedbackGroup.getRoot().getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding5 = this.rootBinding;
        if (binding5 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        // A group's divider is GONE only when the group is visible and collapsed. A hidden group
        // or an expanded group keeps its divider visible.
        binding5.styleGroupDivider.setVisibility(styleVisible != 0 && !styleGroupExpanded ? 8 : 0);
        ActivityBinding binding6 = this.rootBinding;
        if (binding6 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        binding6.actionGroupDivider.setVisibility(actionVisible != 0 && !this.actionGroupExpanded ? 8 : 0);
        ActivityBinding binding7 = this.rootBinding;
        if (binding7 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        binding7.behaviorGroupDivider.setVisibility(behaviorVisible != 0 && !behaviorGroupExpanded ? 8 : 0);
        ActivityBinding binding8 = this.rootBinding;
        if (binding8 == null) {
            NullChecks.throwUninitialized("mRootBinding");
            throw null;
        }
        // Same rule as the other dividers: visible when the group is hidden or expanded, otherwise
        // the hiddenVisibility value, which is GONE on every path.
        binding8.feedbackGroupDivider.setVisibility(feedbackVisible == 0 || feedbackGroupExpanded ? 0 : hiddenVisibility);
    }
}
