package com.obvania.buttonmaster.ui;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;
import java.util.IllegalFormatException;
import unnamed.ButtonSettingsClickListener;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonClickHandler;
import unnamed.LicensedBaseActivity;
import unnamed.FloatingButtonUtils;
import unnamed.RangeMath;
import unnamed.AccessibilityChecker;
import unnamed.ResultContract;
import unnamed.StringSearch;
import unnamed.IntentLauncher;
import unnamed.ActivityBinding;
import unnamed.SettingsCallback;
import unnamed.ButtonSettingsClickListener2;
import unnamed.PositionSetter;
import unnamed.ButtonActionStore;
import unnamed.ColorDialogBuilder;
import unnamed.ColorDialog;
import unnamed.SettingsSupplier;
import unnamed.ThemeColors;
import unnamed.ColorPickerCallback;
import unnamed.PermissionHelper;
import unnamed.ModalView;
import unnamed.LazyValue;
import unnamed.ActionArgs;
import unnamed.AppBroadcastReceiver;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.ActivityClickListener;

@SuppressWarnings("ALL")
public final class ActivityButtonSettings extends LicensedBaseActivity implements ColorPickerCallback {

    public final boolean isEditable = true;

    public static final int DEFAULT_MODE = 0;

    public boolean isDirty;
    public boolean isBound;
    public boolean isWidget;
    public boolean isCreateShortcut;
    public boolean isLayoutDirty;
    public int buttonId;
    public int baseSize;
    public int type = 3;
    public float scale = 100.0F;
    public int alpha = 255;
    public int defaultSize = 20;
    public boolean isPreviewEnabled = true;
    public boolean isAnimationEnabled = true;
    public int keyCode;
    public AppState prefs;

    public int overrideWidth;
    public int overrideHeight;
    public boolean isLayoutReady;
    public float dragStartX, dragStartY;
    public PermissionHelper permissionHelper;
    public ButtonItem buttonItem;

    /**
     * Launchers are created as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. Each SettingsCallback index selects which result
     * handler runs.
     */
    public final IntentLauncher autoHideAppPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(9, this)
    );
    public final IntentLauncher btDevicesPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(10, this)
    );
    public final IntentLauncher autoShowAppPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(11, this)
    );
    public final IntentLauncher shortcutPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(12, this)
    );
    public final IntentLauncher imagePicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(13, this)
    );
    public final IntentLauncher iconPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(14, this)
    );
    public final IntentLauncher settingsImporter = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(15, this)
    );
    public boolean hasDefaultSensor;
    public boolean isPreviewVisible;
    public boolean isRestoringState;
    public boolean isInitialized;
    public boolean isPaused;

    public ButtonItem originalButtonItem;
    public final ModalView globalLayoutListener = new ModalView(
            0, this
    );
    public boolean hideBottomStrip;
    public boolean hideRightStrip;

    /**
     * dialogId is passed back with the chosen colour so the callback can tell which setting the
     * colour belongs to.
     */
    public static void showColorPicker(ActivityButtonSettings activity, int color, int dialogId) {
        ColorDialogBuilder builder = ColorDialog.newBuilder();
        builder.dialogType = 1;
        builder.color = color;
        builder.positiveButtonText = android.R.string.ok;
        builder.colorShape = 1;
        builder.presets = ColorDialog.DEFAULT_PRESETS;
        builder.showAlphaSlider = true;
        builder.allowPresets = true;
        builder.presetsButtonText = R.string.lec_color_palette;
        builder.customButtonText = R.string.lec_custom_colors;
        builder.showColorShades = true;
        builder.allowCustom = false;
        builder.dialogId = dialogId;

        builder.build().show(activity.getFragmentManager(), "color-picker-dialog");
    }

    public ButtonItem tripleTapItem;

    public ButtonItem swipeUpHoldItem;
    public ButtonItem swipeDownHoldItem;

    public ButtonItem longPressItem;
    public ButtonItem swipeDownItem;

    public ButtonItem doubleTapItem;
    public ButtonItem swipeUpItem;
    public ButtonItem singleTapItem;

    public ButtonItem swipeRightItem;
    public ButtonItem swipeLeftItem;
    public ButtonItem idleItem;

    public final ActivityClickListener clickListener = new ActivityClickListener(1, this);
    public ButtonActionStore buttonStore;
    public ActivityBinding rootBinding;
    public ScrollView scrollContainer;

    public TextInputLayout nameInputLayout;
    public String buttonName;
    public Slider sizeSlider;

    public final LazyValue nameRowListener = new LazyValue(
            new SettingsSupplier(14, this)
    );
    public final LazyValue colorRowListener = new LazyValue(
            new SettingsSupplier(18, this)
    );
    public final LazyValue actionRowListener = new LazyValue(
            new SettingsSupplier(20, this)
    );
    public final LazyValue cachedState = new LazyValue(
            new SettingsSupplier(21, this)
    );
    public final LazyValue alphaRowListener = new LazyValue(
            new SettingsSupplier(22, this)
    );

    public final LazyValue overlapListener = new LazyValue(
            new SettingsSupplier(23, this)
    );

    public final LazyValue rotationListener = new LazyValue(
            new SettingsSupplier(24, this)
    );
    public final LazyValue keyboardRowListener = new LazyValue(
            new SettingsSupplier(25, this)
    );
    public final LazyValue lockRowListener = new LazyValue(
            new SettingsSupplier(26, this)
    );
    public final LazyValue vibrationRowListener = new LazyValue(
            new SettingsSupplier(27, this)
    );
    public final LazyValue autoHideRowListener = new LazyValue(
            new SettingsSupplier(28, this)
    );

    public final LazyValue defaultsListener = new LazyValue(
            new SettingsSupplier(0, this)
    );
    public final LazyValue dragListener = new LazyValue(
            new SettingsSupplier(2, this)
    );

    public final LazyValue resetListener = new LazyValue(
            new SettingsSupplier(8, this)
    );

    public final LazyValue positionListener = new LazyValue(
            new SettingsSupplier(9, this)
    );

    public final LazyValue sizeListener = new LazyValue(
            new SettingsSupplier(10, this)
    );

    public final LazyValue pickerListener = new LazyValue(
            new SettingsSupplier(11, this)
    );

    public final LazyValue themeRowListener = new LazyValue(
            new SettingsSupplier(12, this)
    );

    public final LazyValue iconPickerListener = new LazyValue(
            new SettingsSupplier(13, this)
    );
    /**
     * The handler is on the main looper, so refreshUi always runs on the UI thread. Results
     * arriving after destruction are dropped.
     */
    public final ResultReceiver uiUpdateReceiver = new ResultReceiver(
            new Handler(Looper.getMainLooper())
    ) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (!isDestroyed() && !destroyed) {
                refreshUi();
            }
        }
    };

    {
        new LazyValue(new SettingsSupplier(15, this));
    }

    public final AppBroadcastReceiver positionReceiver =
            new AppBroadcastReceiver(
                    2,
                    this
            );

    public final LazyValue containerLazyView = new LazyValue(
            new SettingsSupplier(16, this)
    );

    public final LazyValue opacityRowListener = new LazyValue(
            new SettingsSupplier(17, this)
    );

    public final LazyValue keyboardAvoidFlag = new LazyValue(
            new SettingsSupplier(19, this)
    );

    /**
     * Only settingId 15 (memory) and 16 (network speed) read a stored frequency; any other id
     * keeps the 5000 ms default.
     */
    public final void setupRefreshRateRow(int settingId) {
        rootBinding.refreshRateRow.root.setVisibility(View.VISIBLE);
        ((ImageView) rootBinding.refreshRateRow.endIcon).setVisibility(View.GONE);
        ((ImageView) rootBinding.refreshRateRow.icon).setImageResource(R.drawable.ic_update_24);

        rootBinding.refreshRateRow.title.setText(R.string.lec_title_data_refresh_rate);

        long frequency = 5000L;
        AppState p = this.prefs;

        switch (settingId) {
            case 15:
                if (p != null) {
                    frequency = p
                            .store
                            .preferences
                            .getLong("MemoryFrequency", 5000L);
                }

                break;

            case 16:
                if (p != null) {
                    frequency = p
                            .store
                            .preferences
                            .getLong("NetworkSpeedFrequency", 5000L);
                }

                break;
        }

        // Only exactly 1000 ms is shown as real time. Every other value, including the default,
        // shows the battery-saver summary.
        if (frequency == 1000L) {
            ((TextView) rootBinding.refreshRateRow.summary).setText(R.string.lec_real_time_title);
        } else {
            ((TextView) rootBinding.refreshRateRow.summary).setText(R.string.lec_battery_saver_title);
        }

        rootBinding.refreshRateRow.clickArea.setOnClickListener(new ButtonClickHandler(settingId, 0, this));
    }

    public final void setupRotationRow() {
        ((RelativeLayout) rootBinding.rotationRow.row).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.rotationRow.row).setOnClickListener((View.OnClickListener) rotationListener.getValue());

        ((ImageView) rootBinding.rotationRow.icon).setImageResource(R.drawable.ic_screen_rotation_24);

        ((TextView) rootBinding.rotationRow.title).setText(R.string.lec_separate_pos_on_rotation);

        boolean checked =
                AppState.instance.isSeparateRotation();

        ((MySwitchButton) rootBinding.rotationRow.toggle).setChecked(checked);

        ((RelativeLayout) rootBinding.rotationRow.infoButton).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.rotationRow.infoButton).setOnClickListener(
                new ButtonSettingsClickListener(
                        15,
                        this
                )
        );
    }

    /**
     * Moves the slider by direction and clamps the result to [valueFrom, maxValue]. Example: value
     * 10, from 0, max 12, direction +5 gives 12; a second +5 still gives 12.
     */
    public static void stepSlider(Slider slider, float direction, float maxValue, ActionArgs onChanged) {
        final float range = RangeMath.clamp(
                slider.getValue() + direction,
                slider.getValueFrom(),
                maxValue
        );
        // At either end the clamped value equals the current one, so onChanged is not fired again
        // for a step that changed nothing.
        if (range == slider.getValue()) {
            return;
        }
        slider.setValue(range);
        // The cast truncates toward zero, so a fractional slider value of 7.9 is reported as 7.
        onChanged.invoke((int) range);
    }

    /**
     * The view must be visible and measured: Bitmap.createBitmap rejects a zero width or height.
     */
    public final void animateViewSnapshot(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;

        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) return;

        // Cattura lo stato corrente della view
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Draws the view's current pixels into the bitmap so the overlay can show them while the
        // view itself animates.
        view.draw(new Canvas(bitmap));

        // Applica la bitmap allo sfondo dell'overlay
        rootBinding.snapshotOverlay.setBackground(new BitmapDrawable(getResources(), bitmap));
        rootBinding.snapshotOverlay.setVisibility(View.VISIBLE);

        // Crea l'animazione: sale di 1,5 volte l'altezza del contenitore e sfuma
        AnimationSet flyAnim = new AnimationSet(false);

        // RELATIVE_TO_PARENT with -1.5 moves the view up by one and a half times its parent's
        // height.
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1.5f);

        AlphaAnimation fadeOut = new AlphaAnimation(
                1.0f,  // alpha iniziale (100%)
                0.5f   // alpha finale (50%)
        );

        flyAnim.addAnimation(slideUp);
        flyAnim.addAnimation(fadeOut);
        flyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // No fillAfter is set, so the view returns to its laid-out position and opacity after 800
        // ms.
        flyAnim.setDuration(800);

        view.startAnimation(flyAnim);
    }

    /**
     * scaleFactor is a percentage of baseSize. Example: baseSize 200 at 75 gives a 150 px square
     * preview. Integer division truncates.
     */
    public final void setPreviewScale(float scaleFactor) {
        this.scale = scaleFactor;
        final int targetSize = (int) ((baseSize * scaleFactor) / 100);
        ViewGroup.LayoutParams lp = rootBinding.buttonPreview.getLayoutParams();
        lp.width = targetSize;
        lp.height = targetSize;
        rootBinding.buttonPreview.setLayoutParams(lp);
    }

    /**
     * Focus is cleared after the keyboard is hidden, so the field does not reopen it on its own.
     */
    public final void hideKeyboard(View editText) {
        Object systemService = this.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((InputMethodManager) systemService).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    public final void updateIdleButton() {

        final MaterialButton button = (MaterialButton) rootBinding.idleRow.settingsButton;

        final AppState p = this.prefs;

        boolean enabled = false;

        if (p != null) {
            enabled = p
                    .store
                    .preferences
                    .getBoolean("IdleEnabled", false);
        }

        // The listener is cleared when idle is disabled, so a hidden button holds no click
        // handler.
        if (enabled) {
            button.setVisibility(View.VISIBLE);

            button.setOnClickListener(new ButtonSettingsClickListener2(4, this));
        } else {
            button.setVisibility(View.GONE);

            button.setOnClickListener(null);
        }
    }

    /**
     * Returns the format string with every occurrence of both values tinted and shrunk to 85 %.
     */
    public final SpannableStringBuilder highlightFormattedText(String formatStr, String varValue1, String varValue2) {

        // If any argument is empty, the raw format string is returned without formatting or spans.
        if (formatStr.length() == 0 || varValue1.length() == 0 || varValue2.length() == 0)
            return new SpannableStringBuilder(formatStr);

        SpannableStringBuilder builder;
        try {
            // formatStr is reassigned before the builder is built from it. In both branches, span
            // offsets found in formatStr therefore match the builder text.
            formatStr = String.format(formatStr, varValue1, varValue2);
            builder = new SpannableStringBuilder(formatStr);
        } catch (IllegalFormatException formatException) {
            builder = new SpannableStringBuilder(formatStr);
        }

        int i;
        int i2;
        // The literal is the fallback colour used when colorPrimary cannot be resolved from the
        // theme.
        int colorPrimary = ThemeColors.getColor(this, R.attr.colorPrimary, -16776961);
        // Each search resumes at the end of the previous match, so matches never overlap. Continue
        // with i == -1 ends the loop through its condition.
        for (i = 0; i != -1; ) {

            i = StringSearch.indexOf(formatStr, varValue1, i, false, 4);

            if (i == -1) continue;

            i2 = i + varValue1.length();

            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // take the highlight.
            builder.setSpan(new ForegroundColorSpan(colorPrimary), i, i2, 33);

            builder.setSpan(new RelativeSizeSpan(0.85f), i, i2, 33);

            i = i2;

        }

        for (i = 0; i != -1; ) {

            i = StringSearch.indexOf(formatStr, varValue2, i, false, 4);

            if (i == -1) continue;

            i2 = i + varValue2.length();

            builder.setSpan(new ForegroundColorSpan(colorPrimary), i, i2, 33);

            builder.setSpan(new RelativeSizeSpan(0.85f), i, i2, 33);

            i = i2;

        }


        return builder;
    }

    public final void setupOverlapRow() {
        ((RelativeLayout) rootBinding.overlapRow.row).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.overlapRow.row).setOnClickListener((View.OnClickListener) overlapListener.getValue());

        ((ImageView) rootBinding.overlapRow.icon).setImageResource(R.drawable.ic_overlapping_system_ui_24);

        ((TextView) rootBinding.overlapRow.title).setText(R.string.lec_overlapping_system_ui_title);

        boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
        boolean enabled = true;

        // The toggle shows on only when the accessibility check passes and the overlap preference
        // is set.
        if (!AccessibilityChecker.isEnabled(true) || !AppState.instance.isOverlapEnabled()) {
            enabled = false;
        }

        ((MySwitchButton) rootBinding.overlapRow.toggle).setChecked(enabled);

        ((RelativeLayout) rootBinding.overlapRow.infoButton).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.overlapRow.infoButton).setOnClickListener(
                new ButtonSettingsClickListener2(
                        5,
                        this
                )
        );
    }

    /**
     * A null prefs or an empty stored name falls back to the localized title followed by the id.
     * Example: id 3 gives "<title> 3".
     */
    public final String getButtonTitle(int buttonId, ActivityButtonSettings context) {
        String customName = prefs != null
                ? prefs.store.preferences.getString("ButtonName", "")
                : null;

        if (customName != null && customName.length() != 0) {
            return customName;
        }

        return ButtonMasterUtils.formatLocalized(
                context,
                "%1$s %2$d",
                context.getString(R.string.lec_title_floating_button),
                buttonId
        );

    }

    /**
     * A null or empty custom name for keyCode falls back to getDefaultName.
     */
    public final void updateTitle() {
        final TextView titleView = rootBinding.header.title;

        int currentKeyCode = this.keyCode;

        String customName = AppPreferences.getInstance()
                .getCustomName(currentKeyCode);

        String displayName = (customName == null || customName.length() == 0)
                ? getDefaultName()
                : customName;

        titleView.setText(displayName);
    }

    public final View.OnClickListener getPickerClickListener() {
        return (View.OnClickListener) pickerListener.getValue();
    }

    /**
     * The maximum position on each axis is the display size in pixels. This follows the current
     * orientation because it is re-read on each call.
     */
    public final void updateSliderRanges() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        ((Slider) rootBinding.positionXRow.slider)
                .setValueTo(metrics.widthPixels);

        ((Slider) rootBinding.positionYRow.slider)
                .setValueTo(metrics.heightPixels);

    }

    public final View.OnClickListener getSizeClickListener() {
        return (View.OnClickListener) sizeListener.getValue();
    }

    /**
     * Loads the stored positions for the current rotation into the sliders without treating them
     * as user changes.
     */
    public final void updateSliderValues() {

        AppState p = this.prefs;

        if (p == null) return;

        // Ranges must be set before the values, so clamping uses the current screen size.
        // Otherwise a value from a wider orientation could exceed the slider maximum.
        updateSliderRanges();

        Object systemService = this.getSystemService(Context.WINDOW_SERVICE);
        int rotation = ((WindowManager) systemService).getDefaultDisplay().getRotation();
        int w = p.getOverrideWidth(rotation);
        int h = p.getOverrideHeight(rotation);

        // Set before setValue so the change listener (onSliderChanged) returns early, and cleared
        // at the end. Any early exit between these two lines would leave slider input ignored.
        this.isLayoutReady = true;

        // Slider orizzontale
        Slider widthSlider = (Slider) rootBinding.positionXRow.slider;
        float width = (float) w;
        float wMin = widthSlider.getValueFrom();
        float wMax = ((Slider) rootBinding.positionXRow.slider).getValueTo();
        // The slider gets the clamped value, but the label shows the stored value, so the two can
        // differ when the stored value is off-screen.
        widthSlider.setValue(RangeMath.clamp(width, wMin, wMax));
        ((TextView) rootBinding.positionXRow.valueLabel).setText(w + " px");

        // Slider verticale
        Slider heightSlider = (Slider) rootBinding.positionYRow.slider;
        float height = (float) h;
        float hMin = heightSlider.getValueFrom();
        float hMax = ((Slider) rootBinding.positionYRow.slider).getValueTo();
        heightSlider.setValue(RangeMath.clamp(height, hMin, hMax));
        ((TextView) rootBinding.positionYRow.valueLabel).setText(h + " px");

        this.isLayoutReady = false;
    }

    public final View.OnClickListener getResetClickListener() {
        return (View.OnClickListener) resetListener.getValue();
    }

    /**
     * Writes a position for the current rotation. It is ignored while isLayoutReady is set, so
     * programmatic slider moves in updateSliderValues do not write back.
     */
    public final void onSliderChanged(int value, TextView label, PositionSetter setter) {
        if (isLayoutReady) return;
        Object systemService = this.getSystemService(Context.WINDOW_SERVICE);
        int rotation = ((WindowManager) systemService).getDefaultDisplay().getRotation();

        setter.invoke(rotation, value);
        AppState p = this.prefs;
        if (p != null) {
            if (!AppState.instance.isSeparateRotation()) {
                // The reference size is overrideWidth/overrideHeight when positive, otherwise the
                // display size in pixels.
                float sw = this.overrideWidth > 0 ? this.overrideWidth : getResources().getDisplayMetrics().widthPixels;
                float sh = this.overrideHeight > 0 ? this.overrideHeight : getResources().getDisplayMetrics().heightPixels;
                // Skips the ratio update when either reference side is not positive, which avoids
                // dividing by zero.
                if (!(sw <= 0 || sh <= 0)) {

                    // Stores the position as a fraction of the reference size so it can be reused
                    // on the other orientation. Example: w 540 on a 1080 px wide reference gives
                    // ratio 0.5. Negative positions are not stored as ratios.
                    int w = p.getOverrideWidth(rotation);
                    int h = p.getOverrideHeight(rotation);
                    if (w >= 0) {
                        p.setOverrideWidthRatio(((float) w) / sw);
                    }
                    if (h >= 0) {
                        p.setOverrideHeightRatio(((float) h) / sh);
                    }
                }
            }
        }
        label.setText(value + " px");
        // The label and the update broadcast run even when prefs is null, so the preview still
        // reflects the slider.
        FloatingButtonUtils.sendUpdateButtonSettings(this.buttonId, 3);
    }

    public final View.OnClickListener getPositionClickListener() {
        return (View.OnClickListener) positionListener.getValue();
    }

}
