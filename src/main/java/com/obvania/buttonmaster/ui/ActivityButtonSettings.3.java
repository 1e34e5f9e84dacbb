package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmasterpaid.R;
import unnamed.AccessibilityChecker;
import unnamed.ActionArgs;
import unnamed.ActionTitles;
import unnamed.ActivityBinding;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.BoundMethodReference;
import unnamed.ButtonActionStore;
import unnamed.ButtonRegistry;
import unnamed.ColorPickerListener;
import unnamed.CompletionAction;
import unnamed.CoroutineLauncher;
import unnamed.FloatingButtonUtils;
import unnamed.LazyValue;
import unnamed.LifecycleScopes;
import unnamed.SettingsAction;
import unnamed.SettingsBindingUpdater;
import unnamed.SettingsCallback;
import unnamed.SettingsController;
import unnamed.SliderChangeListener;
import unnamed.SliderRowBinding;
import unnamed.SliderStepClickListener;

public final class ActivityButtonSettings extends BaseActivity
        implements ColorPickerListener {

    // ----- constants and preference keys -----

    private static final float STICKER_SMALL_RATIO = 0.03f;
    /**
     * Border ratios for the small, medium and large levels. The stored value must match one of
     * these within 0.001 to be shown as that level.
     */
    private static final float STICKER_MEDIUM_RATIO = 0.05f;
    private static final float STICKER_LARGE_RATIO = 0.08f;
    /**
     * Section expand/collapse states live in their own preferences file, one boolean per key
     * below.
     */
    private static final String PREF_NAME_SECTION_STATE = "button_settings_sections";
    private static final String KEY_SEC_APPEARANCE = "section_appearance";
    private static final String KEY_SEC_ACTION = "section_action";
    private static final String KEY_SEC_POSITION = "section_position";
    private static final String KEY_SEC_ADVANCED = "section_advanced";
    private static final String KEY_STICKER_BORDER_RATIO = "StickerBorderRatio";

    // ---- core state ----

    public boolean isLayoutReady;
    public ButtonActionStore buttonStore;
    public ButtonItem buttonItem;
    public boolean positionExpanded;
    public boolean advancedExpanded;
    public float previewScale;
    public AppState prefs;
    public int buttonId;
    public int keyCode;
    public boolean isWidget;
    public ActivityBinding rootBinding;
    public boolean isKeyboardAvoided;
    public ButtonItem liveEditingItem;
    public int type = 3;
    public boolean appearanceExpanded = true;
    public boolean actionExpanded = true;

    // ----- lazily created helpers and click listeners -----

    public final LazyValue settingsController;
    public final LazyValue stickerBorderSizeClickListener;
    public final LazyValue stickerColorClickListener;
    public final LazyValue gestureClickListener;
    public final LazyValue actionClickListener;
    public final LazyValue doubleClickListener;
    public final LazyValue opacityClickListener;
    public final LazyValue iconClickListener;
    public final LazyValue longPressClickListener;
    public final LazyValue colorClickListener;
    public final LazyValue sizeClickListener;

    public final View.OnClickListener getIconClickListener() {
        return (View.OnClickListener) iconClickListener.getValue();
    }

    // ------------------------------------------------------------------ //
    //  Sticker border row
    // ------------------------------------------------------------------ //

    public final void bindStickerRow(boolean show) {
        ButtonIcon icon = liveEditingItem.resolveCustomIcon(true);
        // Starts false so the row stays GONE when type is not 1 or show is false. Only the type 1
        // branch can make it visible.
        boolean showRow = false;

        if (type == 1) {
            ((TextView) rootBinding.stickerBorderRow.title).setText(R.string.lec_sticker_border);
            ((ImageView) rootBinding.stickerBorderRow.icon).setImageResource(R.drawable.ic_sticker_24);

            // Stays 0, shown as off, when prefs is null.
            float ratio = 0.0f;
            if (prefs != null) {
                ratio = prefs.storage.preferences.getFloat(KEY_STICKER_BORDER_RATIO, 0.0f);
            }

            // status text
            String sizeText;
            // Ratios are stored as floats, so each level is matched within 0.001 rather than by
            // equality. Anything at or below 0.001 counts as off, and any stored value that is not
            // one of the three levels also reads as off.
            if (ratio <= 0.001f) {
                sizeText = getString(R.string.lec_feature_off);
            } else if (Math.abs(ratio - STICKER_SMALL_RATIO) < 0.001f) {
                sizeText = getString(R.string.lec_small);
            } else if (Math.abs(ratio - STICKER_MEDIUM_RATIO) < 0.001f) {
                sizeText = getString(R.string.lec_medium);
            } else if (Math.abs(ratio - STICKER_LARGE_RATIO) < 0.001f) {
                sizeText = getString(R.string.lec_large);
            } else {
                sizeText = getString(R.string.lec_feature_off);
            }

            TextView tvStatus = (TextView) rootBinding.stickerBorderRow.status;
            // The premium check comes after the ratio lookup and overrides it: without premium the
            // status always reads off, whatever ratio is stored.
            if (!isPremiumState()) {
                sizeText = getString(R.string.lec_feature_off);
            }
            tvStatus.setText(sizeText);

            ((Button) rootBinding.stickerBorderRow.sizeButton)
                    .setOnClickListener((View.OnClickListener) stickerBorderSizeClickListener.getValue());

            if (show) {
                // The color panel appears only when a border is actually on (ratio above 0.001)
                // and premium is active. Otherwise it is hidden, even if a color is stored.
                if (ratio > 0.001f && isPremiumState()) {
                    ((ColorPanelView) rootBinding.stickerBorderRow.colorPanel).setVisibility(View.VISIBLE);
                    AppState state = prefs;
                    // With no prefs the panel falls back to -1, which as an ARGB int is opaque
                    // white.
                    int color = state != null ? state.getColor() : -1;
                    ((ColorPanelView) rootBinding.stickerBorderRow.colorPanel).setColor(color);
                } else {
                    ((ColorPanelView) rootBinding.stickerBorderRow.colorPanel).setVisibility(View.GONE);
                }

                // Only these icon source types show the sticker border row
                showRow = icon != null
                        && (icon.sourceType == 1
                        || icon.sourceType == 3
                        || icon.sourceType == 4
                        || icon.sourceType == 102);
            }

            ((ImageView) rootBinding.stickerBorderRow.lockIcon)
                    .setVisibility(!isPremiumState() ? View.VISIBLE : View.GONE);
        }

        ((RelativeLayout) rootBinding.stickerBorderRow.root).setVisibility(showRow ? View.VISIBLE : View.GONE);
    }

    public final View.OnClickListener getColorClickListener() {
        return (View.OnClickListener) colorClickListener.getValue();
    }

    // ------------------------------------------------------------------ //
    //  Premium badges and sticker row visibility
    // ------------------------------------------------------------------ //

    public final void updateVisibility() {
        boolean hasAccessibility = false;
        // The premium badge and gesture spinner are shown only for type 33 without premium. Every
        // other case hides both.
        if (type == 33 && !isPremiumState()) {
            ((ImageView) rootBinding.circleRow.premiumIcon).setVisibility(View.VISIBLE);
            rootBinding.gestureSpinner.setVisibility(View.VISIBLE);
        } else {
            ((ImageView) rootBinding.circleRow.premiumIcon).setVisibility(View.GONE);
            rootBinding.gestureSpinner.setVisibility(View.GONE);
        }

        // Sticker border
        if (type == 1) {
            ((ImageView) rootBinding.stickerRow.premiumIcon)
                    .setVisibility(!isPremiumState() ? View.VISIBLE : View.GONE);

            boolean isSupported = ButtonRegistry.INSTANCE.isButtonActive(buttonId)
                    && FloatingButtonUtils.isServiceRunning();
            // When the AppState companion flag is on, a running, active button is not enough. The
            // accessibility service must also be enabled and connected. When the flag is off,
            // hasAccessibility equals isSupported.
            if (isSupported && AppState.companion.isEnabled()) {
                // the accessibility service must then be enabled and connected
                if (AccessibilityChecker.isAccessibilityEnabled(true) && ServiceAppAccessibility.isConnected) {
                    hasAccessibility = isSupported;
                }
            } else {
                hasAccessibility = isSupported;
            }

            bindStickerRow(hasAccessibility);
        }
    }

    public final View.OnClickListener getSizeClickListener() {
        return (View.OnClickListener) sizeClickListener.getValue();
    }

    public final View.OnClickListener getOpacityClickListener() {
        return (View.OnClickListener) opacityClickListener.getValue();
    }

    public final View.OnClickListener getActionClickListener() {
        return (View.OnClickListener) actionClickListener.getValue();
    }

    public final View.OnClickListener getLongPressClickListener() {
        return (View.OnClickListener) longPressClickListener.getValue();
    }

    public final View.OnClickListener getDoubleClickListener() {
        return (View.OnClickListener) doubleClickListener.getValue();
    }

    public final SettingsController getSettingsController() {
        return (SettingsController) settingsController.getValue();
    }

    public final View.OnClickListener getGestureClickListener() {
        return (View.OnClickListener) gestureClickListener.getValue();
    }

    public final View.OnClickListener getStickerColorClickListener() {
        return (View.OnClickListener) stickerColorClickListener.getValue();
    }

    // ------------------------------------------------------------------ //
    //  Title and icon handling
    // ------------------------------------------------------------------ //

    public final String getButtonTitle() {
        // Types 34 and 35 have fixed volume titles. All other types derive the title from keyCode.
        if (type == 34) {
            return getString(R.string.lec_title_volume_up);
        }
        if (type == 35) {
            return getString(R.string.lec_title_volume_down);
        }
        return ActionTitles.getTitle(this, keyCode);
    }

    public final void onIconSelected(ButtonIcon icon) {
        // The keyboard is dismissed only when focus is in a text input, so picking an icon does
        // not leave it open over the refreshed UI.
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof TextInputEditText) {
            hideKeyboard(currentFocus);
        }
        // The live copy always takes the new icon. The stored buttonItem is written only for type
        // 3, which is also the field's initial value.
        liveEditingItem.setCustomIcon(icon);
        if (type == 3) {
            buttonItem.setCustomIcon(icon);
        } else if (type == 1) {
            // Source types 17 and 18 need an extra binding update, run on the activity's lifecycle
            // scope.
            if (icon.sourceType == 17 || icon.sourceType == 18) {
                CoroutineLauncher.launch(
                        LifecycleScopes.getScope(this),
                        null, null,
                        new SettingsBindingUpdater(this, null, 0),
                        3);
            }
        }
        // Order matters: the icon is applied to the live item, the UI and keyboard-avoid switch
        // are refreshed, and the change is saved. Only after that does source type 10 open the
        // multiple-icons screen, keyed by "fromFbButtonId".
        updateButtonIcon(liveEditingItem, icon);
        refreshUi();
        refreshKeyboardAvoidSwitch();
        saveAndApply(false, false);
        if (icon.sourceType == 10) {
            Intent intent = new Intent(this, ActivityMultipleIconsSetting.class);
            intent.putExtra("fromFbButtonId", buttonId);
            startActivity(intent);
        }
    }

    // ------------------------------------------------------------------ //
    //  Slider bindings
    // ------------------------------------------------------------------ //

    public final void bindSliderRow(SliderRowBinding row, CompletionAction currentValue, ActionArgs onValueChanged) {
        Slider slider = (Slider) row.slider;
        // 2 is the Material Slider LABEL_GONE mode, so no floating value label is drawn.
        slider.setLabelBehavior(2);
        // The drag listener and both step buttons report through the same onValueChanged. Step
        // direction is the last argument: 0 decrements, 1 increments.
        slider.a(new SliderChangeListener(0, onValueChanged));
        ((MaterialButton) row.decrementButton)
                .setOnClickListener(new SliderStepClickListener(this, row, currentValue, onValueChanged, 0));
        ((MaterialButton) row.incrementButton)
                .setOnClickListener(new SliderStepClickListener(this, row, currentValue, onValueChanged, 1));
    }

    public final void bindPositionSliders() {
        // X and Y differ only in the current-value callback (6 vs 7) and the bound update method.
        bindSliderRow(rootBinding.xPositionRow, new SettingsCallback(6, this),
                new BoundMethodReference(1, this, ActivityButtonSettings.class,
                        "updateXPosition", "updateXPosition(I)V", 0, 1));
        bindSliderRow(rootBinding.yPositionRow, new SettingsCallback(7, this),
                new BoundMethodReference(1, this, ActivityButtonSettings.class,
                        "updateYPosition", "updateYPosition(I)V", 0, 2));
    }

    // ------------------------------------------------------------------ //
    //  Collapsible sections, restored from their saved states
    // ------------------------------------------------------------------ //

    public final void bindSections() {
        // Mode 0 is MODE_PRIVATE. Saved states are read before any section is bound, so each
        // section opens as it was left.
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME_SECTION_STATE, 0);
        // Defaults match the field initializers: appearance and action start expanded, while
        // position and advanced start collapsed.
        appearanceExpanded = sharedPreferences.getBoolean(KEY_SEC_APPEARANCE, true);
        actionExpanded = sharedPreferences.getBoolean(KEY_SEC_ACTION, true);
        positionExpanded = sharedPreferences.getBoolean(KEY_SEC_POSITION, false);
        advancedExpanded = sharedPreferences.getBoolean(KEY_SEC_ADVANCED, false);
        bindCollapsibleSection(rootBinding.appearanceHeader, rootBinding.appearanceContent,
                KEY_SEC_APPEARANCE, new SettingsCallback(1, this), new SettingsAction(0, this));
        bindCollapsibleSection(rootBinding.actionHeader, rootBinding.actionContent,
                KEY_SEC_ACTION, new SettingsCallback(3, this), new SettingsAction(1, this));
        bindCollapsibleSection(rootBinding.positionHeader, rootBinding.positionContent,
                KEY_SEC_POSITION, new SettingsCallback(4, this), new SettingsAction(2, this));
        bindCollapsibleSection(rootBinding.advancedHeader, rootBinding.advancedContent,
                KEY_SEC_ADVANCED, new SettingsCallback(5, this), new SettingsAction(3, this));
    }
}
