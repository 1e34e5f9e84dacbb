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
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ActivityBinding;
import unnamed.SettingsCallback;
import unnamed.ButtonSettingsClickListener2;
import unnamed.PositionSetter;
import unnamed.ButtonActionStore;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import unnamed.SettingsSupplier;
import unnamed.ThemeColors;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import unnamed.LazyValue;
import unnamed.ActionArgs;
import unnamed.BatteryReceiver;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.ActivityClickListener;
import android.os.Build;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import unnamed.AccessibilityUtils;
import unnamed.AppFlags;
import unnamed.AppSettings;
import unnamed.CollectionUtils;
import unnamed.NullChecks;
import unnamed.PermissionChecker;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import unnamed.KeyNames;
import unnamed.BoundMethodReference;
import unnamed.CompletionAction;
import unnamed.CoroutineLauncher;
import unnamed.LifecycleScopes;
import unnamed.SettingToggleListener;
import unnamed.SettingsBindingUpdater;
import unnamed.SliderStepClickListener;
import android.graphics.PorterDuff;
import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BadgeState;
import unnamed.LabelFormatters;
import unnamed.Keyset;
import unnamed.ButtonNameWatcher;
import android.graphics.Point;
import android.text.TextUtils;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import unnamed.AppGlobals;
import unnamed.ButtonActionClickListener;
import unnamed.ButtonType;
import unnamed.DisplayUtils;
import unnamed.FeatureSupport;
import unnamed.FreeformSettingsBinding;
import unnamed.IdleModeDialogFragment;
import unnamed.JsonHelper;
import unnamed.SettingsStore;
import android.net.Uri;
import com.bumptech.glide.Glide;
import java.io.File;
import unnamed.DialogClickListener2;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.drawable.Drawable;
import unnamed.ItemActionClickListener;
import unnamed.ItemClickListener2;
import unnamed.MathUtils;
import unnamed.NotificationButtonClickListener;
import unnamed.PositionClickListener;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Space;
import com.google.android.material.appbar.MaterialToolbar;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.AppEnvironment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ColorSettings;
import unnamed.ConfigUpdater;
import unnamed.DialogClickAction;
import unnamed.Errors;
import unnamed.FeatureSwitchBinding;
import unnamed.InitParams;
import unnamed.RemoteConfig;
import unnamed.Request;
import androidx.appcompat.app.ActionBar;
import unnamed.SwitchRowBinding;
import unnamed.ViewCompatHelper;
import unnamed.ViewHolderBinding;
import unnamed.ViewFinder;
import android.graphics.drawable.GradientDrawable;
import android.view.Menu;
import android.view.MenuItem;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import unnamed.PermissionList;
import unnamed.SectionClickListener;

@SuppressWarnings("ALL")
public final class ActivityButtonSettings extends LicensedBaseActivity implements ColorPickerDialogListener {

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
    public PermissionChecker permissionHelper;
    public ButtonItem buttonItem;

    /**
     * Launchers are created as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. Each SettingsCallback index selects which result
     * handler runs.
     */
    public final ActivityResultLauncher autoHideAppPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(9, this)
    );
    public final ActivityResultLauncher btDevicesPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(10, this)
    );
    public final ActivityResultLauncher autoShowAppPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(11, this)
    );
    public final ActivityResultLauncher shortcutPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(12, this)
    );
    public final ActivityResultLauncher imagePicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(13, this)
    );
    public final ActivityResultLauncher iconPicker = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(14, this)
    );
    public final ActivityResultLauncher settingsImporter = registerForActivityResult(
            new ResultContract(2),
            new SettingsCallback(15, this)
    );
    public boolean hasDefaultSensor;
    public boolean isPreviewVisible;
    public boolean isRestoringState;
    public boolean isInitialized;
    public boolean isPaused;

    public ButtonItem originalButtonItem;
    // Keeps the space under the last row as tall as the add-to-home button, so the button never
    // covers that row.
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        if (this.rootBinding != null && this.rootBinding.fabSpaceWorkaround.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams spaceParams = this.rootBinding.fabSpaceWorkaround.getLayoutParams();
            int height = this.rootBinding.fabAction.getHeight() + ((ViewGroup.MarginLayoutParams) this.rootBinding.fabAction.getLayoutParams()).bottomMargin;
            if (spaceParams.height != height) {
                spaceParams.height = height;
                this.rootBinding.fabSpaceWorkaround.setLayoutParams(spaceParams);
            }
        }
    };

    /**
     * dialogId is passed back with the chosen colour so the callback can tell which setting the
     * colour belongs to.
     */
    public static void showColorPicker(ActivityButtonSettings activity, int dialogId, int color) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(1);
        builder.setColor(color);
        builder.setSelectedButtonText(android.R.string.ok);
        builder.setColorShape(1);
        builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
        builder.setShowAlphaSlider(true);
        builder.setAllowPresets(true);
        builder.setPresetsButtonText(R.string.lec_color_palette);
        builder.setCustomButtonText(R.string.lec_custom_colors);
        builder.setShowColorShades(true);
        builder.setAllowCustom(false);
        builder.setDialogId(dialogId);

        builder.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
    }

    public ButtonItem tripleTapItem;

    public ButtonItem swipeUpHoldItem;
    public ButtonItem swipeDownHoldItem;

    public ButtonItem longPressItem;
    public ButtonItem swipeDownItem;

    public ButtonItem doubleTapItem;
    public ButtonItem swipeUpItem;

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

    public final BatteryReceiver positionReceiver =
            new BatteryReceiver(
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
        rootBinding.dataRefreshRateGroup.root.setVisibility(View.VISIBLE);
        ((ImageView) rootBinding.dataRefreshRateGroup.endIcon).setVisibility(View.GONE);
        ((ImageView) rootBinding.dataRefreshRateGroup.icon).setImageResource(R.drawable.ic_update_24);

        rootBinding.dataRefreshRateGroup.title.setText(R.string.lec_title_data_refresh_rate);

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
            ((TextView) rootBinding.dataRefreshRateGroup.summary).setText(R.string.lec_real_time_title);
        } else {
            ((TextView) rootBinding.dataRefreshRateGroup.summary).setText(R.string.lec_battery_saver_title);
        }

        rootBinding.dataRefreshRateGroup.clickArea.setOnClickListener(new ButtonClickHandler(settingId, 0, this));
    }

    public final void setupRotationRow() {
        ((RelativeLayout) rootBinding.separatePosOnRotationGroup.row).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.separatePosOnRotationGroup.row).setOnClickListener((View.OnClickListener) rotationListener.getValue());

        ((ImageView) rootBinding.separatePosOnRotationGroup.icon).setImageResource(R.drawable.ic_screen_rotation_24);

        ((TextView) rootBinding.separatePosOnRotationGroup.title).setText(R.string.lec_separate_pos_on_rotation);

        boolean checked =
                AppState.instance.isSeparatePosOnRotation();

        ((MySwitchButton) rootBinding.separatePosOnRotationGroup.toggle).setChecked(checked);

        ((RelativeLayout) rootBinding.separatePosOnRotationGroup.infoButton).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.separatePosOnRotationGroup.infoButton).setOnClickListener(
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
        rootBinding.notificationPreviewMainGroupFake.setBackground(new BitmapDrawable(getResources(), bitmap));
        rootBinding.notificationPreviewMainGroupFake.setVisibility(View.VISIBLE);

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
        ViewGroup.LayoutParams lp = rootBinding.previewIconHead.getLayoutParams();
        lp.width = targetSize;
        lp.height = targetSize;
        rootBinding.previewIconHead.setLayoutParams(lp);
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

        final MaterialButton button = (MaterialButton) rootBinding.idleModeGroup.settingsButton;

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
        ((RelativeLayout) rootBinding.overlappingSystemUiGroup.row).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.overlappingSystemUiGroup.row).setOnClickListener((View.OnClickListener) overlapListener.getValue());

        ((ImageView) rootBinding.overlappingSystemUiGroup.icon).setImageResource(R.drawable.ic_overlapping_system_ui_24);

        ((TextView) rootBinding.overlappingSystemUiGroup.title).setText(R.string.lec_overlapping_system_ui_title);

        boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
        boolean enabled = true;

        // The toggle shows on only when the accessibility check passes and the overlap preference
        // is set.
        if (!AccessibilityChecker.isEnabled(true) || !AppState.instance.isOverlappingSystemUi()) {
            enabled = false;
        }

        ((MySwitchButton) rootBinding.overlappingSystemUiGroup.toggle).setChecked(enabled);

        ((RelativeLayout) rootBinding.overlappingSystemUiGroup.infoButton).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.overlappingSystemUiGroup.infoButton).setOnClickListener(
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
     * A null or empty custom name for keyCode falls back to getButtonTitle.
     */
    public final void updateTitle() {
        int currentKeyCode = this.keyCode;

        String customName = AppPreferences.getInstance()
                .getCustomName(currentKeyCode);

        String displayName = (customName == null || customName.length() == 0)
                ? getButtonTitle()
                : customName;

        setTitle(displayName);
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

        ((Slider) rootBinding.buttonPositionFineTuneX.slider)
                .setValueTo(metrics.widthPixels);

        ((Slider) rootBinding.buttonPositionFineTuneY.slider)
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
        int w = p.getX(rotation);
        int h = p.getY(rotation);

        // Set before setValue so the change listener (onSliderChanged) returns early, and cleared
        // at the end. Any early exit between these two lines would leave slider input ignored.
        this.isLayoutReady = true;

        // Slider orizzontale
        Slider widthSlider = (Slider) rootBinding.buttonPositionFineTuneX.slider;
        float width = (float) w;
        float wMin = widthSlider.getValueFrom();
        float wMax = ((Slider) rootBinding.buttonPositionFineTuneX.slider).getValueTo();
        // The slider gets the clamped value, but the label shows the stored value, so the two can
        // differ when the stored value is off-screen.
        widthSlider.setValue(RangeMath.clamp(width, wMin, wMax));
        ((TextView) rootBinding.buttonPositionFineTuneX.valueLabel).setText(w + " px");

        // Slider verticale
        Slider heightSlider = (Slider) rootBinding.buttonPositionFineTuneY.slider;
        float height = (float) h;
        float hMin = heightSlider.getValueFrom();
        float hMax = ((Slider) rootBinding.buttonPositionFineTuneY.slider).getValueTo();
        heightSlider.setValue(RangeMath.clamp(height, hMin, hMax));
        ((TextView) rootBinding.buttonPositionFineTuneY.valueLabel).setText(h + " px");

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
            if (!AppState.instance.isSeparatePosOnRotation()) {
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
                    int w = p.getX(rotation);
                    int h = p.getY(rotation);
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

    public boolean isEdited;
    public boolean showStateToast;
    public ButtonItem swipeUpLeftItem;
    public ButtonItem swipeUpRightItem;
    public ButtonItem swipeDownLeftItem;
    public ButtonItem swipeDownRightItem;
    public boolean canAddToHome;

    /**
     * Brings every settings row in line with the current button type and its enabled state.
     */
    public final void refreshUi() {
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
            if (enabled && AppState.Companion.isAccessibilityMode()) {
                boolean connected = ServiceAppAccessibility.serviceRunning;
                if (!AccessibilityUtils.isServiceEnabled() || !AccessibilityUtils.isServiceRunning()) {
                    enabled = false;
                }
            }
            // Outside accessibility-overlay mode, drawing needs the draw-over-other-apps
            // permission. Without it, the switch shows off even when the stored flag is set.
            if (enabled && !AppState.Companion.isAccessibilityMode() && !PermissionChecker.canDrawOverlays(this)) {
                enabled = false;
            }
            if (enabled) {
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    // If throwUninitialized ever returned, the throw null would still stop here
                    // with a NullPointerException. So a missing binding never reaches the view
                    // calls below.
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(true);
                // The receiver is registered only while the button is enabled, and only once
                // across repeated refreshes.
                if (!FloatingButtonUtils.isServiceRunning()) {
                    FloatingButtonUtils.startFloatingButtonsWithDefaults(this, uiUpdateReceiver, 28);
                }
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // The card is hidden and its drawable is cleared, so the hidden card no longer
                // holds the tips image.
                ((View) binding1.featureOnOffGroupTips.context).setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((ImageView) binding2.featureOnOffGroupTips.callAdapters).setImageDrawable(null);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((TextView) binding3.iconSetupGroup.title).setText(R.string.lec_icon);
            } else {
                // The service is stopped only when no floating button at all is enabled. Turning
                // off this one button leaves it running for the others.
                if (!AppSettings.getMain().hasEnabledFloatingButtons()) {
                    FloatingButtonUtils.stopAllFloatingButtons();
                }
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(false);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // The card stays GONE on this path; only its image container and image are
                // prepared.
                ((View) binding1.featureOnOffGroupTips.context).setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((RelativeLayout) binding2.featureOnOffGroupTips.scope).setVisibility(0);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((ImageView) binding3.featureOnOffGroupTips.callAdapters).setImageResource(R.drawable.floating_button_tips);
            }
        } else if (type == 12) {
            // Read once and reused for both the tip text and the turn-on toast, so the two always
            // pick the same wording.
            int sdkInt = Build.VERSION.SDK_INT;
            ActivityBinding binding = this.rootBinding;
            // From SDK 35 the tip names the assistant gesture by the name ButtonMasterUtils
            // returns; older levels show the long-press-home tip.
            if (sdkInt >= 35) {
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((TextView) binding.featureOnOffGroupTips.fetcher).setText(getString(R.string.lec_assistant_gesture_desc, getString(ButtonMasterUtils.isGestureNavigation(this) ? R.string.lec_assistant_gesture : R.string.lec_long_press_home_button)));
            } else {
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((TextView) binding.featureOnOffGroupTips.fetcher).setText(R.string.lec_long_press_home_tip);
            }
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((View) binding1.featureOnOffGroupTips.context).setVisibility(0);
            // The switch follows the live state of the assist service, not a stored preference.
            boolean assistActive = ServiceAssist.isActive();
            ActivityBinding binding2 = this.rootBinding;
            if (assistActive) {
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // The switch is changed only when it disagrees with the service. This means the
                // toast below fires only on a real change, not on every refresh.
                if (!((MySwitchButton) binding2.featureOnOffGroup.toggle).isChecked()) {
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((MySwitchButton) binding3.featureOnOffGroup.toggle).setChecked(true);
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
                        ActivityMainPage.checkRating();
                    }
                }
            } else {
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // As with the on case, nothing happens unless the switch is currently checked.
                if (((MySwitchButton) binding2.featureOnOffGroup.toggle).isChecked()) {
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((MySwitchButton) binding3.featureOnOffGroup.toggle).setChecked(false);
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
            if (AppSettings.getMain().isShakePhoneEnabled() && ServiceShakePhone.serviceRunning) {
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(true);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((View) binding1.featureOnOffGroupTips.context).setVisibility(8);
            } else {
                ActivityBinding binding = this.rootBinding;
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(false);
                boolean sensorPresent = hasDefaultSensor;
                ActivityBinding binding1 = this.rootBinding;
                // Without a default sensor, the tip gets the may-not-support text appended in
                // parentheses. The result reads "tip (notice)".
                if (sensorPresent) {
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((TextView) binding1.featureOnOffGroupTips.fetcher).setText(R.string.lec_shake_phone_tip);
                } else {
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((TextView) binding1.featureOnOffGroupTips.fetcher)
                            .setText(ButtonMasterUtils.format(this, "%s (%s)", getString(R.string.lec_shake_phone_tip),
                            getString(R.string.lec_msg_may_not_support_function)));
                }
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((View) binding2.featureOnOffGroupTips.context).setVisibility(0);
            }
        } else if (type == 2) {
            // This type follows only the stored notification-button flag; no service check is made
            // here.
            boolean notificationEnabled = AppSettings.getMain().isNotificationButtonEnabled();
            ActivityBinding binding = this.rootBinding;
            if (notificationEnabled) {
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(true);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((View) binding1.featureOnOffGroupTips.context).setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((ImageView) binding2.featureOnOffGroupTips.callAdapters).setImageDrawable(null);
            } else {
                if (binding == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(false);
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((TextView) binding1.featureOnOffGroupTips.fetcher).setText(R.string.lec_notification_tip);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // When the button is off, the card, its image container and the quick-settings
                // image are all shown.
                ((View) binding2.featureOnOffGroupTips.context).setVisibility(0);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((RelativeLayout) binding3.featureOnOffGroupTips.scope).setVisibility(0);
                ActivityBinding binding4 = this.rootBinding;
                if (binding4 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((ImageView) binding4.featureOnOffGroupTips.callAdapters).setImageResource(R.drawable.quick_settings_tips);
            }
        } else if (type == 34) {
            boolean connected = ServiceAppAccessibility.serviceRunning;
            // All three must hold: accessibility service enabled, service running, and the primary
            // gesture setting on.
            boolean checked = AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isPrimaryGestureEnabled();
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(checked);
        } else if (type == 35) {
            boolean connected = ServiceAppAccessibility.serviceRunning;
            // Same rule as the primary gesture, but read from the secondary gesture setting.
            boolean checked = AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isSecondaryGestureEnabled();
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(checked);
        } else if (ButtonItem.isLargeCustomId(type)) {
            boolean connected = ServiceAppAccessibility.serviceRunning;
            // Key buttons are enabled per keyCode, so keyCode has to be set before refreshing a
            // key-button type.
            boolean checked = AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getKeys().isKeyEnabled(keyCode);
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding.featureOnOffGroup.toggle).setChecked(checked);
        }
        int type2 = this.type;
        // The opacity slider is filled for types 1 and 33. Only type 33 also applies alpha to the
        // preview image; for example, alpha 128 gives about 0.5.
        if (type2 == 1 || type2 == 33) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding.buttonOpacitySlideBar.setValue(alpha);
            if (this.type == 33) {
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding1.previewIcon.setAlpha(alpha / 255.0F);
            }
        }
        int type3;
        // The size section stays hidden for every type except 1 and 33, unless a shortcut is being
        // created. For type 1 the visibility pass below overrides it again with the enabled state.
        if (!this.isCreateShortcut && (type3 = this.type) != 1 && type3 != 33) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((LinearLayout) binding.buttonSizeSlideBarGroup.root).setVisibility(8);
        } else {
            // sizeSlider must already be set when this branch runs. There is no null guard on it.
            Slider slider = this.sizeSlider;
            // The scale maps onto the slider as scale * 2 - 100. For example, 100 gives 100 and 75
            // gives 50.
            slider.setValue(scale * 2.0F - 100.0F);
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((LinearLayout) binding.buttonSizeSlideBarGroup.root).setVisibility(0);
        }
        ButtonItem currentItem = this.buttonItem2;
        // The icon may be null. Every icon-type test below checks for null first, except the
        // swipe-enable call in the type 1 action block.
        ButtonIcon icon = currentItem.getOrCreateCustomIcon(true);
        // The temperature-unit row appears only for icon type 14. In every other case it is hidden
        // in the else branch.
        if (icon != null && icon.sourceType == 14) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((RelativeLayout) binding.temperatureUnitGroup.root).setVisibility(0);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((TextView) binding1.temperatureUnitGroup.title).setText(R.string.lec_temperature_unit);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((ImageView) binding2.temperatureUnitGroup.icon).setImageResource(R.drawable.ic_temperature_unit_24);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButtonToggleGroup) binding3.temperatureUnitGroup.toggleGroup).setSelectionRequired(true);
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
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding4.temperatureUnitGroup.firstButton).setText(getString(R.string.celsius));
            ActivityBinding binding5 = this.rootBinding;
            if (binding5 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding5.temperatureUnitGroup.firstButton).setChecked(celsius);
            ActivityBinding binding6 = this.rootBinding;
            if (binding6 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding6.temperatureUnitGroup.firstButton).setOnClickListener(new ButtonSettingsClickListener(25, this));
            ActivityBinding binding7 = this.rootBinding;
            if (binding7 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding7.temperatureUnitGroup.secondButton).setText(getString(R.string.fahrenheit));
            ActivityBinding binding8 = this.rootBinding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding8.temperatureUnitGroup.secondButton).setChecked(!celsius);
            ActivityBinding binding9 = this.rootBinding;
            if (binding9 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding9.temperatureUnitGroup.secondButton).setOnClickListener(new ButtonSettingsClickListener2(5, this));
        } else {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((RelativeLayout) binding.temperatureUnitGroup.root).setVisibility(8);
        }
        // Icon types 15 and 16 show the icon options section and leave the block early. Every
        // other case, including a null icon, falls through to hide it.
        iconOptions: {
            if (icon != null) {
                int iconType = icon.sourceType;
                if (iconType == 15 || iconType == 16) {
                    ActivityBinding binding = this.rootBinding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding.dataRefreshRateGroup.getRoot().setVisibility(0);
                    setupRefreshRateRow(icon.sourceType);
                    break iconOptions;
                }
            }
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding.dataRefreshRateGroup.getRoot().setVisibility(8);
        }
        // The battery-percentage row is shown only for icon type 12. Both a missing key and a null
        // prefs give checked.
        if (icon != null && icon.sourceType == 12) {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding.batteryPercentageGroup.getRoot().setVisibility(0);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((TextView) binding1.batteryPercentageGroup.title).setText(R.string.lec_show_battery_percentage);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((ImageView) binding2.batteryPercentageGroup.icon).setImageResource(R.drawable.ic_battery_percentage);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding3.batteryPercentageGroup.getRoot().setOnClickListener((View.OnClickListener) autoHideRowListener.getValue());
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            MySwitchButton switchButton = (MySwitchButton) binding4.batteryPercentageGroup.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("BatteryPercentage", true) : true);
        } else {
            ActivityBinding binding = this.rootBinding;
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding.batteryPercentageGroup.getRoot().setVisibility(8);
        }
        int type4 = this.type;
        ActivityBinding binding = this.rootBinding;
        // The show-name row is made visible for type 2 here. The visibility pass later hides it
        // again when notifications are off.
        if (type4 == 2) {
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding.buttonNameVisibilityGroup.getRoot().setVisibility(0);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((TextView) binding1.buttonNameVisibilityGroup.title).setText(R.string.lec_display_button_name);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((ImageView) binding2.buttonNameVisibilityGroup.icon).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding3.buttonNameVisibilityGroup.getRoot().setOnClickListener((View.OnClickListener) vibrationRowListener.getValue());
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding4.buttonNameVisibilityGroup.switchButton).setChecked(AppSettings.getMain().settings.preferences.getBoolean("NotificationTextEnabled", true));
        } else {
            if (binding == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding.buttonNameVisibilityGroup.getRoot().setVisibility(8);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            MySwitchButton switchButton = (MySwitchButton) binding1.autoHideInPGroup.switchButton;
            AppState state = this.prefs;
            // Auto-hide in portrait, auto-hide in landscape, idle and auto-move all default to
            // off, both when the key is missing and when prefs is null.
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("AutoHideInPortrait", false) : false);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            MySwitchButton switchButton = (MySwitchButton) binding1.autoHideInLGroup.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("AutoHideInLandscape", false) : false);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            MySwitchButton switchButton = (MySwitchButton) binding1.idleModeGroup.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("IdleEnabled", false) : false);
            // Runs right after the idle switch is set.
            updateIdleButton();
        }
        if (this.type == 1) {
            // Vibration and sound are read from the default AppState instance, not from prefs. A
            // missing key counts as on.
            boolean vibrate = AppFlags.getPrefs(this, 1).settings.preferences.getBoolean("ActionVibrate", true);
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding1.vibrationGroup.switchButton).setChecked(vibrate);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MaterialButton) binding2.vibrationGroup.settingsButton).setVisibility(vibrate ? 0 : 8);
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding1.soundEffectGroup.switchButton).setChecked(AppFlags.getPrefs(this, 1).settings.preferences.getBoolean("ActionPlaySound", true));
        }
        if (this.type == 1) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            MySwitchButton switchButton = (MySwitchButton) binding1.autoMoveGroup.switchButton;
            AppState state = this.prefs;
            switchButton.setChecked(state != null ? state.settings.preferences.getBoolean("AutoMove", false) : false);
        }
        // This sets the switch value only. The row's visibility is decided in the type 3 part of
        // the visibility pass, which also requires SDK 34 or later.
        if (this.type == 3 && canAddToHome) {
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((MySwitchButton) binding1.legacyAddButtonGroup.switchButton).setChecked(AppSettings.getMain().settings.preferences.getBoolean("AddHomeLegacyEnabled", false));
        }
        if (this.type == 1) {
            // These helpers run only for type 1, after the type 1 switches above have been set.
            updateLayoutViews();
            updateStyleViews();
            updateBehaviorViews();
            // The hold visual feedback row (SettingsBindingUpdater mode 1).
            startPositionJob();
        }
        int type5 = this.type;
        // Each action row gets an id that is unique across types and gestures. Type 1 uses 2000 to
        // 2006 for tap, press and straight swipes, and 2036 to 2039 for diagonal swipes.
        if (type5 == 1) {
            ButtonItem item = buttonItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item, R.id.action_single_tap_group, 2000, binding1.actionSingleTapGroup);
            ButtonItem item1 = doubleTapItem;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item1, R.id.action_double_tap_group, 2001, binding2.actionDoubleTapGroup);
            ButtonItem item2 = longPressItem;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item2, R.id.action_long_press_group, 2002, binding3.actionLongPressGroup);
            ButtonItem item3 = swipeUpItem;
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item3, R.id.action_swipe_up_group, 2003, binding4.actionSwipeUpGroup);
            ButtonItem item4 = swipeDownItem;
            ActivityBinding binding5 = this.rootBinding;
            if (binding5 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item4, R.id.action_swipe_down_group, 2004, binding5.actionSwipeDownGroup);
            ButtonItem item5 = swipeRightItem;
            ActivityBinding binding6 = this.rootBinding;
            if (binding6 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item5, R.id.action_swipe_right_group, 2005, binding6.actionSwipeRightGroup);
            ButtonItem item6 = swipeLeftItem;
            ActivityBinding binding7 = this.rootBinding;
            if (binding7 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item6, R.id.action_swipe_left_group, 2006, binding7.actionSwipeLeftGroup);
            ButtonItem item7 = swipeUpLeftItem;
            ActivityBinding binding8 = this.rootBinding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item7, R.id.action_swipe_up_left_group, 2036, binding8.actionSwipeUpLeftGroup);
            ButtonItem item8 = swipeUpRightItem;
            ActivityBinding binding9 = this.rootBinding;
            if (binding9 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item8, R.id.action_swipe_up_right_group, 2037, binding9.actionSwipeUpRightGroup);
            ButtonItem item9 = swipeDownLeftItem;
            ActivityBinding binding10 = this.rootBinding;
            if (binding10 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item9, R.id.action_swipe_down_left_group, 2038, binding10.actionSwipeDownLeftGroup);
            ButtonItem item10 = swipeDownRightItem;
            ActivityBinding binding11 = this.rootBinding;
            if (binding11 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item10, R.id.action_swipe_down_right_group, 2039, binding11.actionSwipeDownRightGroup);
            // These run after all eleven rows are bound.
            updateSwipeSensitivityRow();
            // The swipe trigger mode row (SettingsBindingUpdater mode 2).
            startSwipeJob();
            // The icon is dereferenced here without a null check.
            int iconType = icon.sourceType;
            // Icon types 17 and 18 turn off the swipe actions. The same two types show the
            // special-icon row in the visibility pass.
            setSwipeActionsEnabled(iconType != 17 && iconType != 18);
        } else if (type5 == 3) {
            ButtonItem item = buttonItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            // Type 3 binds only the single-tap row.
            bindButtonRow(item, R.id.action_single_tap_group, 2008, binding1.actionSingleTapGroup);
        } else if (type5 == 34) {
            ButtonItem item = buttonItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            // Type 34 uses the odd ids 2027, 2029 and 2031; type 35 uses the even ids 2028, 2030
            // and 2032. This keeps the two gesture types from sharing ids.
            bindButtonRow(item, R.id.action_single_tap_group, 2027, binding1.actionSingleTapGroup);
            ButtonItem item1 = doubleTapItem;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item1, R.id.action_double_tap_group, 2029, binding2.actionDoubleTapGroup);
            ButtonItem item2 = longPressItem;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item2, R.id.action_long_press_group, 2031, binding3.actionLongPressGroup);
        } else if (type5 == 35) {
            ButtonItem item = buttonItem;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item, R.id.action_single_tap_group, 2028, binding1.actionSingleTapGroup);
            ButtonItem item1 = doubleTapItem;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item1, R.id.action_double_tap_group, 2030, binding2.actionDoubleTapGroup);
            ButtonItem item2 = longPressItem;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item2, R.id.action_long_press_group, 2032, binding3.actionLongPressGroup);
        } else if (ButtonItem.isLargeCustomId(type5)) {
            ButtonItem item = buttonItem;
            // Key-button ids are keyCode plus an offset per gesture. For example, keyCode 24 gives
            // 10024, 20024 and 30024. The ranges stay apart only while keyCode is below 10000.
            int singleTapId = keyCode + 10000;
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item, R.id.action_single_tap_group, singleTapId, binding1.actionSingleTapGroup);
            ButtonItem item1 = doubleTapItem;
            int doubleTapId = keyCode + 20000;
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item1, R.id.action_double_tap_group, doubleTapId, binding2.actionDoubleTapGroup);
            ButtonItem item2 = longPressItem;
            int longPressId = keyCode + 30000;
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            bindButtonRow(item2, R.id.action_long_press_group, longPressId, binding3.actionLongPressGroup);
        } else {
            int type6 = this.type;
            if (type6 == 2) {
                // Notification buttons bind their actions through their own helper instead of the
                // single-tap row.
                setupNotificationButtons();
            } else if (type6 == 12) {
                ButtonItem item = buttonItem;
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                bindButtonRow(item, R.id.action_single_tap_group, 2007, binding1.actionSingleTapGroup);
            } else if (type6 == 13) {
                ButtonItem item = buttonItem;
                ActivityBinding binding1 = this.rootBinding;
                if (binding1 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                bindButtonRow(item, R.id.action_single_tap_group, 2011, binding1.actionSingleTapGroup);
                // Shake views are updated after the single-tap row is bound.
                bindShakeSensitivityRow();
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
            if (AppState.Companion.isAccessibilityMode()) {
                boolean connected = ServiceAppAccessibility.serviceRunning;
                if (!AccessibilityUtils.isServiceEnabled() || !AccessibilityUtils.isServiceRunning()) {
                    enabled = false;
                }
            }
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            // Nearly every type 1 row below follows one rule: VISIBLE (0) when enabled, GONE (8)
            // otherwise.
            binding1.sectionAppearanceContent.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding2.sectionActionContent.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding3.buttonNameLabelGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding4 = this.rootBinding;
            if (binding4 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding4.buttonNameVisibilityGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding5 = this.rootBinding;
            if (binding5 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding5.sectionAppearanceContent.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding6 = this.rootBinding;
            if (binding6 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            ((LinearLayout) binding6.buttonSizeSlideBarGroup.root).setVisibility(enabled ? 0 : 8);
            ActivityBinding binding7 = this.rootBinding;
            if (binding7 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding7.buttonOpacitySlideBarGroup.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding8 = this.rootBinding;
            if (binding8 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding8.opacityDivider.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding9 = this.rootBinding;
            if (binding9 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding9.sectionPositionContent.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding10 = this.rootBinding;
            if (binding10 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding10.sectionAdvancedContent.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding11 = this.rootBinding;
            if (binding11 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding11.iconSetupGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ButtonItem current = this.buttonItem2;
            // Battery, temperature and similar live icons have no colour options.
            boolean colorable = current != null
                    ? !CollectionUtils.listOf(new Integer[]{Integer.valueOf(12), Integer.valueOf(14), Integer.valueOf(15),
                    Integer.valueOf(16), Integer.valueOf(13), Integer.valueOf(11)}).contains(Integer.valueOf(current.getOrCreateCustomIcon(true).sourceType))
                    : true;
            ActivityBinding binding12 = this.rootBinding;
            if (binding12 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            // The colour row needs both conditions: the button is enabled and the default icon is
            // colourable.
            binding12.iconColorationGroup.setVisibility(enabled && colorable ? 0 : 8);
            ActivityBinding binding13 = this.rootBinding;
            if (binding13 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding13.sectionActionContent.setVisibility(enabled ? 0 : 8);
            ActivityBinding binding14 = this.rootBinding;
            if (binding14 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding14.actionSingleTapGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding15 = this.rootBinding;
            if (binding15 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding15.actionDoubleTapGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding16 = this.rootBinding;
            if (binding16 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding16.actionLongPressGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding17 = this.rootBinding;
            if (binding17 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding17.actionSwipeUpGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding18 = this.rootBinding;
            if (binding18 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding18.actionSwipeDownGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding19 = this.rootBinding;
            if (binding19 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding19.actionSwipeLeftGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding20 = this.rootBinding;
            if (binding20 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding20.actionSwipeRightGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding21 = this.rootBinding;
            if (binding21 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding21.actionSwipeUpLeftGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding22 = this.rootBinding;
            if (binding22 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding22.actionSwipeUpRightGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding23 = this.rootBinding;
            if (binding23 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding23.actionSwipeDownLeftGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding24 = this.rootBinding;
            if (binding24 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding24.actionSwipeDownRightGroup.getRoot().setVisibility(enabled ? 0 : 8);
            int hasActions;
            if (!enabled && !enabled && !enabled && !enabled && !enabled && !enabled && !enabled && !enabled) {
                hasActions = 0;
            } else {
                hasActions = 1;
            }
            ActivityBinding binding25 = this.rootBinding;
            if (binding25 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding25.headerActionSettings.getRoot().setVisibility(enabled && hasActions != 0 ? 0 : 8);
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
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding26.swipeTriggerModeGroup.getRoot().setVisibility(enabled && showHoldAction != 0 ? 0 : 8);
            AppState state2;
            int showHoldFeedback;
            if (hasActions != 0 && (state2 = this.prefs) != null && state2.isHoldSupported()) {
                showHoldFeedback = 1;
            } else {
                showHoldFeedback = 0;
            }
            ActivityBinding binding27 = this.rootBinding;
            if (binding27 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding27.holdVisualFeedbackGroup.getRoot().setVisibility(enabled && showHoldFeedback != 0 ? 0 : 8);
            // The feedback switch is updated only when its row is visible. A missing key or a null
            // prefs gives checked.
            if (enabled && showHoldFeedback != 0) {
                ActivityBinding binding28 = this.rootBinding;
                if (binding28 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                MySwitchButton switchButton = (MySwitchButton) binding28.holdVisualFeedbackGroup.switchButton;
                AppState state3 = this.prefs;
                switchButton.setChecked(state3 != null ? state3.settings.preferences.getBoolean("HoldVisualFeedbackEnabled", true) : true);
            }
            // This method only ever hides the advanced section; it never turns it back on.
            if (!enabled) {
                ActivityBinding binding28 = this.rootBinding;
                if (binding28 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding28.sectionAdvancedContent.setVisibility(8);
            }
            ActivityBinding binding28 = this.rootBinding;
            if (binding28 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding28.idleModeGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding29 = this.rootBinding;
            if (binding29 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding29.autoHideInPGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding30 = this.rootBinding;
            if (binding30 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding30.autoHideInLGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding31 = this.rootBinding;
            if (binding31 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding31.buttonPositionGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding32 = this.rootBinding;
            if (binding32 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding32.overlappingSystemUiGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding33 = this.rootBinding;
            if (binding33 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding33.animatedAnimalKeyboardAvoidGroup.getRoot().setVisibility(enabled ? 0 : 8);
            // && binds tighter than ||, so this reads as (icon present and type 17) or (icon
            // present and type 18).
            int isSpecialIcon = icon != null && icon.sourceType == 17 || icon != null && icon.sourceType == 18 ? 1 : 0;
            int showSpecialIcon = enabled && isSpecialIcon != 0 ? 1 : 0;
            ActivityBinding binding34 = this.rootBinding;
            if (binding34 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding34.animatedAnimalKeyboardAvoidGroup.getRoot().setVisibility(showSpecialIcon != 0 ? 0 : 8);
            ActivityBinding binding35 = this.rootBinding;
            if (binding35 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding35.vibrationGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding36 = this.rootBinding;
            if (binding36 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding36.soundEffectGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding37 = this.rootBinding;
            if (binding37 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding37.headerAdvancedSettings.getRoot().setVisibility(enabled ? 0 : 8);
            // The dock row and its divider are likewise only hidden here, never shown.
            if (!enabled) {
                ActivityBinding binding38 = this.rootBinding;
                if (binding38 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding38.legacyAddButtonGroup.getRoot().setVisibility(8);
                ActivityBinding binding39 = this.rootBinding;
                if (binding39 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding39.dockDivider.setVisibility(8);
            }
            ActivityBinding binding38 = this.rootBinding;
            if (binding38 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding38.autoShowInAppsGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding39 = this.rootBinding;
            if (binding39 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding39.autoHideInAppsGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding40 = this.rootBinding;
            if (binding40 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding40.autoMoveGroup.getRoot().setVisibility(enabled ? 0 : 8);
            ActivityBinding binding41 = this.rootBinding;
            if (binding41 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding41.permissionGroup.getRoot().setVisibility(enabled ? 0 : 8);
            // The first pass showed these icon-specific rows by icon type. This step hides them
            // again while the button is disabled, so it must come after that pass.
            if (icon != null) {
                int iconType = icon.sourceType;
                if (iconType == 12) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding42.batteryPercentageGroup.getRoot().setVisibility(enabled ? 0 : 8);
                } else if (iconType == 14) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((RelativeLayout) binding42.temperatureUnitGroup.root).setVisibility(enabled ? 0 : 8);
                } else if (iconType == 15) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding42.dataRefreshRateGroup.getRoot().setVisibility(enabled ? 0 : 8);
                } else if (iconType == 16) {
                    ActivityBinding binding42 = this.rootBinding;
                    if (binding42 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding42.dataRefreshRateGroup.getRoot().setVisibility(enabled ? 0 : 8);
                }
            }
            // The banner is changed only when tips are enabled and the settings have been entered
            // at least once. The default count of -2 fails that test. Otherwise the banner keeps
            // whatever visibility it already had.
            if (AppSettings.getMain().settings.preferences.getBoolean("FloatingBallTipsEnabled", true)
                    && AppSettings.getInstance().store.preferences.getLong("EnterFBSettingsCount", -2L) > 0L) {
                ActivityBinding binding42 = this.rootBinding;
                if (binding42 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                ((RelativeLayout) binding42.featureTip.root).setVisibility(enabled ? 0 : 8);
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
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                View view = binding1.nameSection.getRoot();
                hiddenVisibility = 8;
                view.setVisibility(8);
                ActivityBinding binding2 = this.rootBinding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding2.nameDivider.setVisibility(8);
                ActivityBinding binding3 = this.rootBinding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding3.buttonNameLabelGroup.getRoot().setVisibility(8);
                ActivityBinding binding4 = this.rootBinding;
                if (binding4 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding4.buttonNameVisibilityGroup.getRoot().setVisibility(8);
                ActivityBinding binding5 = this.rootBinding;
                if (binding5 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding5.actionSingleTapGroup.getRoot().setVisibility(8);
                ActivityBinding binding6 = this.rootBinding;
                if (binding6 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                // This overrides the VISIBLE set in the first pass, so the show-name row appears
                // only while notifications are on.
                binding6.buttonNameVisibilityGroup.getRoot().setVisibility(notificationEnabled ? 0 : 8);
                ActivityBinding binding7 = this.rootBinding;
                if (binding7 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding7.notificationPreviewGroup.setVisibility(notificationEnabled ? 0 : 8);
                ActivityBinding binding8 = this.rootBinding;
                if (binding8 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding8.notificationDivider.setVisibility(notificationEnabled ? 0 : 8);
                ActivityBinding binding9 = this.rootBinding;
                if (binding9 == null) {
                    NullChecks.throwUninitialized("rootBinding");
                    throw null;
                }
                binding9.permissionGroup.getRoot().setVisibility(notificationEnabled ? 0 : 8);
                // The notification tips banner needs SDK 34 or later, tips enabled, and at least
                // one earlier entry to the settings. If any of these fails, the banner keeps its
                // current visibility.
                if (Build.VERSION.SDK_INT >= 34 && AppSettings.getMain().isNotificationTipsEnabled() && AppSettings.getInstance().store.preferences.getLong("EnterNBSettingsCount", -2L) > 0L) {
                    ActivityBinding binding10 = this.rootBinding;
                    if (binding10 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((RelativeLayout) binding10.featureTip.root).setVisibility(notificationEnabled ? 0 : 8);
                }
            } else {
                hiddenVisibility = 8;
                // Type 3 shows its rows unconditionally; there is no enabled check.
                if (type6 == 3) {
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding1.sectionAppearanceContent.setVisibility(0);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding2.sectionActionContent.setVisibility(0);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding3.sectionAppearanceContent.setVisibility(0);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding4.nameDivider.setVisibility(0);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding5.iconColorationGroup.setVisibility(0);
                    ActivityBinding binding6 = this.rootBinding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding6.nameSection.getRoot().setVisibility(0);
                    boolean createShortcut = this.isCreateShortcut;
                    ActivityBinding binding7 = this.rootBinding;
                    // When creating a shortcut, the size section is shown in place of the label
                    // rows.
                    if (createShortcut) {
                        if (binding7 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        ((LinearLayout) binding7.buttonSizeSlideBarGroup.root).setVisibility(0);
                    } else {
                        if (binding7 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        binding7.buttonNameLabelGroup.getRoot().setVisibility(0);
                        ActivityBinding binding8 = this.rootBinding;
                        if (binding8 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        binding8.buttonNameVisibilityGroup.getRoot().setVisibility(0);
                    }
                    // The add-home-legacy row is only ever shown here, on SDK 34 or later. No path
                    // in this method hides it.
                    if (this.type == 3 && canAddToHome && Build.VERSION.SDK_INT >= 34) {
                        ActivityBinding binding8 = this.rootBinding;
                        if (binding8 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        binding8.legacyAddButtonGroup.getRoot().setVisibility(0);
                    }
                    ActivityBinding binding8 = this.rootBinding;
                    if (binding8 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding8.actionSingleTapGroup.getRoot().setVisibility(0);
                    // The permission section is shown only while the home shortcut permission (5) is
                    // still needed. This path never hides it.
                    if (ActivityFunctionPermissionRequester.needsPermission(5)) {
                        ActivityBinding binding9 = this.rootBinding;
                        if (binding9 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        binding9.permissionGroup.getRoot().setVisibility(0);
                    }
                } else if (type6 == 12) {
                    // For type 12 the single-tap row and both banners follow the live assist
                    // state. Each banner is changed only when its own tips or hint setting is
                    // enabled.
                    boolean assistActive = ServiceAssist.isActive();
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding1.actionSingleTapGroup.getRoot().setVisibility(assistActive ? 0 : 8);
                    if (AppSettings.getMain().isAssistTipsEnabled()) {
                        ActivityBinding binding2 = this.rootBinding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        ((RelativeLayout) binding2.featureTip.root).setVisibility(assistActive ? 0 : 8);
                    }
                    if (AppSettings.getMain().isAssistHintEnabled()) {
                        ActivityBinding binding2 = this.rootBinding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("rootBinding");
                            throw null;
                        }
                        ((RelativeLayout) binding2.featureTip.root).setVisibility(assistActive ? 0 : 8);
                    }
                } else if (type6 == 33) {
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding1.nameSection.getRoot().setVisibility(0);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding2.nameDivider.setVisibility(0);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding3.iconColorationGroup.setVisibility(0);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    ((LinearLayout) binding4.buttonSizeSlideBarGroup.root).setVisibility(0);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding5.buttonOpacitySlideBarGroup.setVisibility(0);
                    ActivityBinding binding6 = this.rootBinding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding6.opacityDivider.setVisibility(0);
                    // Type 33 shows its name, colour, size and opacity rows unconditionally.
                } else if (type6 == 34) {
                    boolean connected = ServiceAppAccessibility.serviceRunning;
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
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding1.actionSingleTapGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding2.actionDoubleTapGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding3.actionLongPressGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding4.buttonNameLabelGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding5.buttonNameVisibilityGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                } else if (type6 == 35) {
                    boolean connected = ServiceAppAccessibility.serviceRunning;
                    int gestureEnabled;
                    if (AccessibilityUtils.isServiceEnabled() && AccessibilityUtils.isServiceRunning() && AppSettings.getMain().isSecondaryGestureEnabled()) {
                        gestureEnabled = 1;
                    } else {
                        gestureEnabled = 0;
                    }
                    ActivityBinding binding1 = this.rootBinding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding1.actionSingleTapGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding2.actionDoubleTapGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding3.actionLongPressGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding4.buttonNameLabelGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding5.buttonNameVisibilityGroup.getRoot().setVisibility(gestureEnabled != 0 ? 0 : 8);
                } else if (ButtonItem.isLargeCustomId(type6)) {
                    boolean connected = ServiceAppAccessibility.serviceRunning;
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
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding1.actionSingleTapGroup.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding2 = this.rootBinding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding2.actionDoubleTapGroup.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding3 = this.rootBinding;
                    if (binding3 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding3.actionLongPressGroup.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding4 = this.rootBinding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding4.buttonNameLabelGroup.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                    ActivityBinding binding5 = this.rootBinding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("rootBinding");
                        throw null;
                    }
                    binding5.buttonNameVisibilityGroup.getRoot().setVisibility(keyEnabled != 0 ? 0 : 8);
                }
            }
        } else {
            int shakeEnabled;
            // Shake rows use the same test as the shake switch: stored setting on and service
            // running.
            if (AppSettings.getMain().isShakePhoneEnabled() && ServiceShakePhone.serviceRunning) {
                shakeEnabled = 1;
            } else {
                shakeEnabled = 0;
            }
            ActivityBinding binding1 = this.rootBinding;
            if (binding1 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding1.actionSingleTapGroup.getRoot().setVisibility(shakeEnabled != 0 ? 0 : 8);
            ActivityBinding binding2 = this.rootBinding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding2.shakeSensitivityGroup.getRoot().setVisibility(shakeEnabled != 0 ? 0 : 8);
            ActivityBinding binding3 = this.rootBinding;
            if (binding3 == null) {
                NullChecks.throwUninitialized("rootBinding");
                throw null;
            }
            binding3.permissionGroup.getRoot().setVisibility(shakeEnabled != 0 ? 0 : 8);
            hiddenVisibility = 8;
        }
        ActivityBinding binding1 = this.rootBinding;
        if (binding1 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        // These reads must come after every branch above, because each group's visibility is only
        // final at this point.
        int styleVisible = binding1.sectionAppearanceContent.getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding2 = this.rootBinding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        int actionVisible = binding2.sectionActionContent.getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding3 = this.rootBinding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        int behaviorVisible = binding3.sectionPositionContent.getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding4 = this.rootBinding;
        if (binding4 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        int feedbackVisible = binding4.sectionAdvancedContent.getVisibility() == 0 ? 1 : 0;
        ActivityBinding binding5 = this.rootBinding;
        if (binding5 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        // A group's divider is GONE only when the group is visible and collapsed. A hidden group
        // or an expanded group keeps its divider visible.
        binding5.styleGroupDivider.setVisibility(styleVisible != 0 && !appearanceExpanded ? 8 : 0);
        ActivityBinding binding6 = this.rootBinding;
        if (binding6 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        binding6.actionGroupDivider.setVisibility(actionVisible != 0 && !this.actionExpanded ? 8 : 0);
        ActivityBinding binding7 = this.rootBinding;
        if (binding7 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        binding7.behaviorGroupDivider.setVisibility(behaviorVisible != 0 && !positionExpanded ? 8 : 0);
        ActivityBinding binding8 = this.rootBinding;
        if (binding8 == null) {
            NullChecks.throwUninitialized("rootBinding");
            throw null;
        }
        // Same rule as the other dividers: visible when the group is hidden or expanded, otherwise
        // the hiddenVisibility value, which is GONE on every path.
        binding8.feedbackGroupDivider.setVisibility(feedbackVisible == 0 || advancedExpanded ? 0 : hiddenVisibility);
    }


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
    public boolean positionExpanded;
    public boolean advancedExpanded;
    public float previewScale;
    public boolean isKeyboardAvoided;
    public boolean appearanceExpanded = true;
    public boolean actionExpanded = true;

    // ----- lazily created helpers and click listeners -----

    public LazyValue stickerColorClickListener;
    public LazyValue gestureClickListener;
    public LazyValue actionClickListener;
    public LazyValue doubleClickListener;
    public LazyValue opacityClickListener;
    public LazyValue iconClickListener;
    public LazyValue longPressClickListener;
    public LazyValue colorClickListener;

    public final View.OnClickListener getIconClickListener() {
        return (View.OnClickListener) iconClickListener.getValue();
    }

    // ------------------------------------------------------------------ //
    //  Sticker border row
    // ------------------------------------------------------------------ //

    public final void bindStickerRow(boolean show) {
        ButtonIcon icon = buttonItem2.getOrCreateCustomIcon(true);
        // Starts false so the row stays GONE when type is not 1 or show is false. Only the type 1
        // branch can make it visible.
        boolean showRow = false;

        if (type == 1) {
            ((TextView) rootBinding.buttonStickerBorderGroup.title).setText(R.string.lec_sticker_border);
            ((ImageView) rootBinding.buttonStickerBorderGroup.icon).setImageResource(R.drawable.ic_sticker_24);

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

            TextView tvStatus = (TextView) rootBinding.buttonStickerBorderGroup.status;
            // The premium check comes after the ratio lookup and overrides it: without premium the
            // status always reads off, whatever ratio is stored.
            if (!isPremiumState()) {
                sizeText = getString(R.string.lec_feature_off);
            }
            tvStatus.setText(sizeText);

            ((Button) rootBinding.buttonStickerBorderGroup.sizeButton)
                    .setOnClickListener((View.OnClickListener) colorRowListener.getValue());

            if (show) {
                // The color panel appears only when a border is actually on (ratio above 0.001)
                // and premium is active. Otherwise it is hidden, even if a color is stored.
                if (ratio > 0.001f && isPremiumState()) {
                    ((ColorPanelView) rootBinding.buttonStickerBorderGroup.colorPanel).setVisibility(View.VISIBLE);
                    AppState state = prefs;
                    // With no prefs the panel falls back to -1, which as an ARGB int is opaque
                    // white.
                    int color = state != null ? state.getColor() : -1;
                    ((ColorPanelView) rootBinding.buttonStickerBorderGroup.colorPanel).setColor(color);
                } else {
                    ((ColorPanelView) rootBinding.buttonStickerBorderGroup.colorPanel).setVisibility(View.GONE);
                }

                // Only these icon source types show the sticker border row
                showRow = icon != null
                        && (icon.sourceType == 1
                        || icon.sourceType == 3
                        || icon.sourceType == 4
                        || icon.sourceType == 102);
            }

            ((ImageView) rootBinding.buttonStickerBorderGroup.lockIcon)
                    .setVisibility(!isPremiumState() ? View.VISIBLE : View.GONE);
        }

        ((RelativeLayout) rootBinding.buttonStickerBorderGroup.root).setVisibility(showRow ? View.VISIBLE : View.GONE);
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
            ((ImageView) rootBinding.buttonSizeSlideBarGroup.vipIcon).setVisibility(View.VISIBLE);
            rootBinding.buttonOpacitySlideBarVip.setVisibility(View.VISIBLE);
        } else {
            ((ImageView) rootBinding.buttonSizeSlideBarGroup.vipIcon).setVisibility(View.GONE);
            rootBinding.buttonOpacitySlideBarVip.setVisibility(View.GONE);
        }

        // Sticker border
        if (type == 1) {
            ((ImageView) rootBinding.buttonStickerBorderGroup.premiumIcon)
                    .setVisibility(!isPremiumState() ? View.VISIBLE : View.GONE);

            boolean isSupported = AppSettings.getMain().isFloatingButtonEnabled(buttonId)
                    && FloatingButtonUtils.isServiceRunning();
            // When the AppState companion flag is on, a running, active button is not enough. The
            // accessibility service must also be enabled and connected. When the flag is off,
            // hasAccessibility equals isSupported.
            if (isSupported && AppState.companion.isAccessibilityMode()) {
                // the accessibility service must then be enabled and connected
                if (AccessibilityChecker.isAccessibilityEnabled(true) && ServiceAppAccessibility.serviceRunning) {
                    hasAccessibility = isSupported;
                }
            } else {
                hasAccessibility = isSupported;
            }

            bindStickerRow(hasAccessibility);
        }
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
        return KeyNames.getKeyLabel(this, keyCode);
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
        buttonItem2.setCustomIcon(icon);
        if (type == 3) {
            buttonItem.setCustomIcon(icon);
        } else if (type == 1) {
            // Source types 17 and 18 need an extra binding update, run on the activity's lifecycle
            // scope.
            if (icon.sourceType == 17 || icon.sourceType == 18) {
                CoroutineLauncher.launch(
                        LifecycleScopes.getScope(this),
                        null, null,
                        (Function2<Object, Continuation<? super Object>, Object>) (scope, continuation) -> new SettingsBindingUpdater(0, 0, this).run(continuation),
                        3);
            }
        }
        // Order matters: the icon is applied to the live item, the UI and keyboard-avoid switch
        // are refreshed, and the change is saved. Only after that does source type 10 open the
        // multiple-icons screen, keyed by "fromFbButtonId".
        updateButtonIcon(buttonItem2, icon);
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

    public final void bindSliderRow(SwitchRowBinding row, CompletionAction currentValue, ActionArgs onValueChanged) {
        Slider slider = (Slider) row.slider;
        // 2 is the Material Slider LABEL_GONE mode, so no floating value label is drawn.
        slider.setLabelBehavior(2);
        // The drag listener and both step buttons report through the same onValueChanged. Step
        // direction is the last argument: 0 decrements, 1 increments.
        slider.addOnChangeListener(new ActivityClickListener(0, onValueChanged));
        ((MaterialButton) row.decrementButton)
                .setOnClickListener(new SliderStepClickListener(this, row, currentValue, onValueChanged, 0));
        ((MaterialButton) row.incrementButton)
                .setOnClickListener(new SliderStepClickListener(this, row, currentValue, onValueChanged, 1));
    }

    public final void bindPositionSliders() {
        // X and Y differ only in the current-value callback (6 vs 7) and the bound update method.
        bindSliderRow(rootBinding.buttonPositionFineTuneX, new SettingsSupplier(6, this),
                new BoundMethodReference(1, this, ActivityButtonSettings.class,
                        "updateXPosition", "updateXPosition(I)V", 0, 1));
        bindSliderRow(rootBinding.buttonPositionFineTuneY, new SettingsSupplier(7, this),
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
        bindCollapsibleSection(rootBinding.headerAppearanceSettings, rootBinding.sectionAppearanceContent,
                KEY_SEC_APPEARANCE, new SettingsSupplier(1, this), new SettingToggleListener(0, this));
        bindCollapsibleSection(rootBinding.headerActionSettings, rootBinding.sectionActionContent,
                KEY_SEC_ACTION, new SettingsSupplier(3, this), new SettingToggleListener(1, this));
        bindCollapsibleSection(rootBinding.headerButtonPositionSettings, rootBinding.sectionPositionContent,
                KEY_SEC_POSITION, new SettingsSupplier(4, this), new SettingToggleListener(2, this));
        bindCollapsibleSection(rootBinding.headerAdvancedSettings, rootBinding.sectionAdvancedContent,
                KEY_SEC_ADVANCED, new SettingsSupplier(5, this), new SettingToggleListener(3, this));
    }


    /**
     * Must be non-null before refreshForMode runs for types 3, 11, 1 or 33 (icon color row). It is
     * also needed for every type except 12 and 13 (icon update) and for type 3 outside a widget
     * (name field). Each use goes through getClass(), which throws NullPointerException on null.
     */
    public ButtonItem buttonItem2;

    public boolean isFeatureC;

    // Shows and sets up the settings sections that apply to the current button type.
    public final void refreshForMode() {
        // Sections are set up in a fixed order: header and tips for the type, preview height,
        // section headers, icon color, layout listener, icon, name field, opacity, size,
        // permissions, type 1 rows, legacy row, add-to-home button, and finally the three
        // bind/refresh calls. Most blocks only set views to VISIBLE. A view the current type
        // doesn't touch keeps whatever visibility it already had.
        ActivityBinding activityButtonSettingsBinding = this.rootBinding;
        if (activityButtonSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        this.scrollContainer = activityButtonSettingsBinding.scrollView;
        // Types 1, 2, 3, 34 and 35 are tested before isLargeCustomId, so they win even if
        // isLargeCustomId would also accept them. Types 12, 13 and 33 are reached only when
        // isLargeCustomId returns false for them.
        int i = this.type;
        if (i == 1) {
            // The activity title is left empty because the header card shows the button's title.
            setTitle("");
            ActivityBinding activityButtonSettingsBinding2 = this.rootBinding;
            if (activityButtonSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding2.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding3 = this.rootBinding;
            if (activityButtonSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding3.featureOnOffGroup.title).setText(getButtonTitle(this.buttonId, this));
            ActivityBinding activityButtonSettingsBinding4 = this.rootBinding;
            if (activityButtonSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding4.featureOnOffGroup.description).setVisibility(View.GONE);
            ActivityBinding activityButtonSettingsBinding5 = this.rootBinding;
            if (activityButtonSettingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding5.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_floating_ball_fill_24);
            ActivityBinding activityButtonSettingsBinding6 = this.rootBinding;
            if (activityButtonSettingsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView6 = (ImageView) activityButtonSettingsBinding6.featureOnOffGroup.icon;
            // Passed to getThemeColor as its default. Every branch below repeats the same literal,
            // so change them together.
            int defaultColor = -16776961;
            // With SRC_IN the tint color replaces the drawable's color and keeps the drawable's
            // alpha, so the icon keeps its shape in the theme color.
            imageView6.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding7 = this.rootBinding;
            if (activityButtonSettingsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding7.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener2(15, this));
            ActivityBinding activityButtonSettingsBinding8 = this.rootBinding;
            if (activityButtonSettingsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding8.featureOnOffGroupTips.fetcher).setText(ButtonMasterUtils.formatLocalized(this, getString(R.string.lec_floating_button_overlap_tips), getString(R.string.lec_auto_hide_in_apps), getString(R.string.lec_title_floating_button)));
            ActivityBinding activityButtonSettingsBinding9 = this.rootBinding;
            if (activityButtonSettingsBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding9.featureOnOffGroupTips.converters).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding10 = this.rootBinding;
            if (activityButtonSettingsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            MaterialButton materialButton52 = (MaterialButton) activityButtonSettingsBinding10.featureOnOffGroupTips.converters;
            materialButton52.setOnClickListener(new ButtonSettingsClickListener2(24, this));
        } else if (i == 2) {
            setTitle("");
            ActivityBinding activityButtonSettingsBinding11 = this.rootBinding;
            if (activityButtonSettingsBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding11.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding12 = this.rootBinding;
            if (activityButtonSettingsBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding12.featureOnOffGroup.title).setText(R.string.lec_title_button_on_notification);
            ActivityBinding activityButtonSettingsBinding13 = this.rootBinding;
            if (activityButtonSettingsBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            // 8 is View.GONE, here and in the other setVisibility(8) calls.
            ((View) activityButtonSettingsBinding13.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding14 = this.rootBinding;
            if (activityButtonSettingsBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding14.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_notification_fill_24);
            ActivityBinding activityButtonSettingsBinding15 = this.rootBinding;
            if (activityButtonSettingsBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView7 = (ImageView) activityButtonSettingsBinding15.featureOnOffGroup.icon;
            int defaultColor2 = -16776961;
            imageView7.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor2), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding16 = this.rootBinding;
            if (activityButtonSettingsBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding16.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener(2, this));
            // The tip card text and button are set only on API level 34 and up. On older versions
            // they are left as the layout has them.
            if (Build.VERSION.SDK_INT >= 34) {
                String notificationShortcutTips = ButtonMasterUtils.formatLocalized(this, getString(R.string.lec_title_button_on_notification_tips), getString(R.string.lec_title_button_on_notification));
                ActivityBinding activityButtonSettingsBinding17 = this.rootBinding;
                if (activityButtonSettingsBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding17.featureOnOffGroupTips.fetcher).setText(notificationShortcutTips);
                ActivityBinding activityButtonSettingsBinding18 = this.rootBinding;
                if (activityButtonSettingsBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((MaterialButton) activityButtonSettingsBinding18.featureOnOffGroupTips.converters).setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding19 = this.rootBinding;
                if (activityButtonSettingsBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                MaterialButton materialButton53 = (MaterialButton) activityButtonSettingsBinding19.featureOnOffGroupTips.converters;
                materialButton53.setOnClickListener(new ButtonSettingsClickListener(3, this));
            }
        } else if (i == 3) {
            setTitle("");
            ActivityBinding activityButtonSettingsBinding20 = this.rootBinding;
            if (activityButtonSettingsBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding20.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding21 = this.rootBinding;
            if (activityButtonSettingsBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding21.featureOnOffGroup.title).setText(R.string.lec_title_button_on_home);
            ActivityBinding activityButtonSettingsBinding22 = this.rootBinding;
            if (activityButtonSettingsBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding22.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding23 = this.rootBinding;
            if (activityButtonSettingsBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding23.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_home_fill_24);
            ActivityBinding activityButtonSettingsBinding24 = this.rootBinding;
            if (activityButtonSettingsBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView8 = (ImageView) activityButtonSettingsBinding24.featureOnOffGroup.icon;
            int defaultColor3 = -16776961;
            imageView8.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor3), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding25 = this.rootBinding;
            if (activityButtonSettingsBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            // Only the home button header hides the more icon. Types 34, 35 and custom app ids
            // make it visible.
            ((View) activityButtonSettingsBinding25.featureOnOffGroup.moreIcon).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding26 = this.rootBinding;
            if (activityButtonSettingsBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding26.featureOnOffGroupTips.fetcher).setText(R.string.lec_home_tip);
            ActivityBinding activityButtonSettingsBinding27 = this.rootBinding;
            if (activityButtonSettingsBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding27.featureOnOffGroupTips.context).setVisibility(View.VISIBLE);
        } else if (i == 34) {
            // Physical button types set a fixed activity title and call updateTitle after the
            // header card is visible. Types 1, 2, 3, 12 and 13 clear the title instead.
            setTitle(R.string.lec_title_physical_buttons);
            ActivityBinding activityButtonSettingsBinding28 = this.rootBinding;
            if (activityButtonSettingsBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding28.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            updateTitle();
            ActivityBinding activityButtonSettingsBinding29 = this.rootBinding;
            if (activityButtonSettingsBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding29.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding30 = this.rootBinding;
            if (activityButtonSettingsBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding30.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_volume_up_fill_24);
            ActivityBinding activityButtonSettingsBinding31 = this.rootBinding;
            if (activityButtonSettingsBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView9 = (ImageView) activityButtonSettingsBinding31.featureOnOffGroup.icon;
            int defaultColor4 = -16776961;
            imageView9.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor4), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding32 = this.rootBinding;
            if (activityButtonSettingsBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding32.featureOnOffGroup.moreIcon).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding33 = this.rootBinding;
            if (activityButtonSettingsBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding33.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener(4, this));
            ActivityBinding activityButtonSettingsBinding34 = this.rootBinding;
            if (activityButtonSettingsBinding34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            // Physical button types never show the icon row. 35 and custom app ids hide it the
            // same way.
            View view7 = activityButtonSettingsBinding34.previewIconLabelGroup.getRoot();
            view7.setVisibility(8);
        } else if (i == 35) {
            setTitle(R.string.lec_title_physical_buttons);
            ActivityBinding activityButtonSettingsBinding35 = this.rootBinding;
            if (activityButtonSettingsBinding35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding35.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            updateTitle();
            ActivityBinding activityButtonSettingsBinding36 = this.rootBinding;
            if (activityButtonSettingsBinding36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding36.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding37 = this.rootBinding;
            if (activityButtonSettingsBinding37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding37.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_volume_down_fill_24);
            ActivityBinding activityButtonSettingsBinding38 = this.rootBinding;
            if (activityButtonSettingsBinding38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView10 = (ImageView) activityButtonSettingsBinding38.featureOnOffGroup.icon;
            int defaultColor5 = -16776961;
            imageView10.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor5), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding39 = this.rootBinding;
            if (activityButtonSettingsBinding39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding39.featureOnOffGroup.moreIcon).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding40 = this.rootBinding;
            if (activityButtonSettingsBinding40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding40.featureOnOffGroupTips.context).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding41 = this.rootBinding;
            if (activityButtonSettingsBinding41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding41.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener(6, this));
            ActivityBinding activityButtonSettingsBinding42 = this.rootBinding;
            if (activityButtonSettingsBinding42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view8 = activityButtonSettingsBinding42.previewIconLabelGroup.getRoot();
            view8.setVisibility(8);
        } else if (ButtonItem.isLargeCustomId(this.type)) {
            setTitle(R.string.lec_title_physical_buttons);
            ActivityBinding activityButtonSettingsBinding43 = this.rootBinding;
            if (activityButtonSettingsBinding43 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding43.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            updateTitle();
            ActivityBinding activityButtonSettingsBinding44 = this.rootBinding;
            if (activityButtonSettingsBinding44 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding44.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding45 = this.rootBinding;
            if (activityButtonSettingsBinding45 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding45.featureOnOffGroup.icon).setImageResource(R.drawable.ic_phone_physical_button_24);
            ActivityBinding activityButtonSettingsBinding46 = this.rootBinding;
            if (activityButtonSettingsBinding46 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView11 = (ImageView) activityButtonSettingsBinding46.featureOnOffGroup.icon;
            int defaultColor6 = -16776961;
            imageView11.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor6), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding47 = this.rootBinding;
            if (activityButtonSettingsBinding47 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding47.featureOnOffGroup.moreIcon).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding48 = this.rootBinding;
            if (activityButtonSettingsBinding48 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding48.featureOnOffGroupTips.context).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding49 = this.rootBinding;
            if (activityButtonSettingsBinding49 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding49.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener(7, this));
            ActivityBinding activityButtonSettingsBinding50 = this.rootBinding;
            if (activityButtonSettingsBinding50 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view9 = activityButtonSettingsBinding50.previewIconLabelGroup.getRoot();
            view9.setVisibility(8);
        } else if (this.type == 12) {
            setTitle("");
            ActivityBinding activityButtonSettingsBinding51 = this.rootBinding;
            if (activityButtonSettingsBinding51 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding51.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            // The SDK level is read once and reused below. On 35 and up the header shows the
            // assistant gesture title and icon. Below 35 it shows the long press home button ones.
            int i3 = Build.VERSION.SDK_INT;
            if (i3 >= 35) {
                ActivityBinding activityButtonSettingsBinding52 = this.rootBinding;
                if (activityButtonSettingsBinding52 != null) {
                    ((TextView) activityButtonSettingsBinding52.featureOnOffGroup.title).setText(R.string.lec_assistant_gesture);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
            } else {
                ActivityBinding activityButtonSettingsBinding53 = this.rootBinding;
                if (activityButtonSettingsBinding53 != null) {
                    ((TextView) activityButtonSettingsBinding53.featureOnOffGroup.title).setText(R.string.lec_long_press_home_button);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
            }
            ActivityBinding activityButtonSettingsBinding54 = this.rootBinding;
            if (activityButtonSettingsBinding54 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding54.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding55 = this.rootBinding;
            if (i3 >= 35) {
                if (activityButtonSettingsBinding55 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((ImageView) activityButtonSettingsBinding55.featureOnOffGroup.icon).setImageResource(R.drawable.ic_assistant_gesture_filled_24);
            } else if (activityButtonSettingsBinding55 != null) {
                ((ImageView) activityButtonSettingsBinding55.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_long_press_home_button_fill_24);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ActivityBinding activityButtonSettingsBinding56 = this.rootBinding;
            if (activityButtonSettingsBinding56 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView12 = (ImageView) activityButtonSettingsBinding56.featureOnOffGroup.icon;
            int defaultColor7 = -16776961;
            imageView12.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor7), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding57 = this.rootBinding;
            if (activityButtonSettingsBinding57 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding57.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener(8, this));
            if (i3 >= 35) {
                ActivityBinding activityButtonSettingsBinding58 = this.rootBinding;
                if (activityButtonSettingsBinding58 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding58.featureOnOffGroupTips.fetcher).setText(R.string.lec_long_press_home_button_tips);
            } else {
                ActivityBinding activityButtonSettingsBinding59 = this.rootBinding;
                if (activityButtonSettingsBinding59 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding59.featureOnOffGroupTips.fetcher).setText(R.string.lec_assistant_gesture_tips);
            }
            ActivityBinding activityButtonSettingsBinding60 = this.rootBinding;
            if (activityButtonSettingsBinding60 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding60.featureOnOffGroupTips.converters).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding61 = this.rootBinding;
            if (activityButtonSettingsBinding61 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding61.featureOnOffGroupTips.converters).setOnClickListener(new ButtonSettingsClickListener(9, this));
            ActivityBinding activityButtonSettingsBinding62 = this.rootBinding;
            if (activityButtonSettingsBinding62 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding62.featureOnOffGroupTips2.fetcher).setText(getString(R.string.lec_long_press_home_button_tips_2, getString(R.string.lec_title_accessibility_button)));
            ActivityBinding activityButtonSettingsBinding63 = this.rootBinding;
            if (activityButtonSettingsBinding63 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding63.featureOnOffGroupTips2.converters).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding64 = this.rootBinding;
            if (activityButtonSettingsBinding64 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding64.featureOnOffGroupTips2.converters).setOnClickListener(new ButtonSettingsClickListener(10, this));
        } else if (this.type == 13) {
            setTitle("");
            ActivityBinding activityButtonSettingsBinding65 = this.rootBinding;
            if (activityButtonSettingsBinding65 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding65.featureOnOffGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding66 = this.rootBinding;
            if (activityButtonSettingsBinding66 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding66.featureOnOffGroup.title).setText(R.string.lec_title_shake_phone);
            ActivityBinding activityButtonSettingsBinding67 = this.rootBinding;
            if (activityButtonSettingsBinding67 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((View) activityButtonSettingsBinding67.featureOnOffGroup.description).setVisibility(8);
            ActivityBinding activityButtonSettingsBinding68 = this.rootBinding;
            if (activityButtonSettingsBinding68 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding68.featureOnOffGroup.icon).setImageResource(R.drawable.ic_main_shake_phone_fill_24);
            ActivityBinding activityButtonSettingsBinding69 = this.rootBinding;
            if (activityButtonSettingsBinding69 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView13 = (ImageView) activityButtonSettingsBinding69.featureOnOffGroup.icon;
            int defaultColor8 = -16776961;
            imageView13.setColorFilter(ThemeColors.getColor(this, R.attr.colorPrimary, defaultColor8), PorterDuff.Mode.SRC_IN);
            ActivityBinding activityButtonSettingsBinding70 = this.rootBinding;
            if (activityButtonSettingsBinding70 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding70.featureOnOffGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener2(16, this));
        } else if (this.type == 33) {
            setTitle(R.string.lec_unlock_touch_screen_floating_button);
            ActivityBinding activityButtonSettingsBinding71 = this.rootBinding;
            if (activityButtonSettingsBinding71 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            // Type 33 hides the whole header card and relies on its own activity title instead.
            activityButtonSettingsBinding71.featureOnOffGroup.getRoot().setVisibility(8);
        }
        int i4 = this.type;
        // Only types 3 and 33 get a resized, clickable icon preview.
        if (i4 == 3 || i4 == 33) {
            ActivityBinding activityButtonSettingsBinding72 = this.rootBinding;
            if (activityButtonSettingsBinding72 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View imageView14 = activityButtonSettingsBinding72.previewIcon;
            ViewGroup.LayoutParams layoutParams = imageView14.getLayoutParams();
            // Only type 3 outside a widget uses the home button height. A widget, or type 33, uses
            // the widget height.
            if (!this.isWidget && this.type != 33) {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.button_settings_icon_preview_height_home_button);
            } else {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.button_settings_icon_preview_height_home_widget);
            }
            imageView14.setLayoutParams(layoutParams);
            imageView14.setOnClickListener(new ButtonSettingsClickListener2(17, this));
        }
        int i5 = this.type;
        // Section headers and icon rows are skipped entirely for types 2, 34, 35 and custom app
        // ids.
        if (i5 != 2 && i5 != 35 && i5 != 34 && !ButtonItem.isLargeCustomId(i5)) {
            int i6 = this.type;
            // Type 1 gets all four section headers and the icon picker row, not the plain icon
            // row.
            if (i6 == 1) {
                ActivityBinding activityButtonSettingsBinding73 = this.rootBinding;
                if (activityButtonSettingsBinding73 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View view10 = activityButtonSettingsBinding73.headerAppearanceSettings.getRoot();
                view10.setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding74 = this.rootBinding;
                if (activityButtonSettingsBinding74 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding74.headerAppearanceSettings.title).setText(R.string.lec_header_appearance);
                ActivityBinding activityButtonSettingsBinding75 = this.rootBinding;
                if (activityButtonSettingsBinding75 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View view11 = activityButtonSettingsBinding75.headerActionSettings.getRoot();
                view11.setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding76 = this.rootBinding;
                if (activityButtonSettingsBinding76 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding76.headerActionSettings.title).setText(R.string.lec_header_action);
                ActivityBinding activityButtonSettingsBinding77 = this.rootBinding;
                if (activityButtonSettingsBinding77 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View view12 = activityButtonSettingsBinding77.headerButtonPositionSettings.getRoot();
                view12.setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding78 = this.rootBinding;
                if (activityButtonSettingsBinding78 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding78.headerButtonPositionSettings.title).setText(R.string.lec_button_position_settings);
                ActivityBinding activityButtonSettingsBinding79 = this.rootBinding;
                if (activityButtonSettingsBinding79 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View view13 = activityButtonSettingsBinding79.headerAdvancedSettings.getRoot();
                view13.setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding80 = this.rootBinding;
                if (activityButtonSettingsBinding80 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding80.headerAdvancedSettings.title).setText(R.string.lec_title_advanced_settings);
                ActivityBinding activityButtonSettingsBinding81 = this.rootBinding;
                if (activityButtonSettingsBinding81 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View view14 = activityButtonSettingsBinding81.iconSetupGroup.getRoot();
                view14.setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding82 = this.rootBinding;
                if (activityButtonSettingsBinding82 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding82.iconSetupGroup.title).setText(R.string.lec_icon);
                ActivityBinding activityButtonSettingsBinding83 = this.rootBinding;
                if (activityButtonSettingsBinding83 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((ImageView) activityButtonSettingsBinding83.iconSetupGroup.icon).setImageResource(R.drawable.ic_main_s_select_icon_24);
                ActivityBinding activityButtonSettingsBinding84 = this.rootBinding;
                if (activityButtonSettingsBinding84 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                activityButtonSettingsBinding84.iconSetupGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener2(18, this));
                // The badge is made visible only when shouldShowBadge says so. Nothing here hides
                // it, so otherwise it keeps its layout default.
                if (BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_ICON_PICKER")) {
                    ActivityBinding activityButtonSettingsBinding85 = this.rootBinding;
                    if (activityButtonSettingsBinding85 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    ((View) activityButtonSettingsBinding85.iconSetupGroup.badge).setVisibility(View.VISIBLE);
                }
            } else if (i6 != 12 && i6 != 13) {
                if (i6 == 3) {
                    ActivityBinding activityButtonSettingsBinding86 = this.rootBinding;
                    if (activityButtonSettingsBinding86 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    View appearanceHeaderRoot = activityButtonSettingsBinding86.headerAppearanceSettings.getRoot();
                    appearanceHeaderRoot.setVisibility(View.VISIBLE);
                    ActivityBinding activityButtonSettingsBinding87 = this.rootBinding;
                    if (activityButtonSettingsBinding87 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    ((TextView) activityButtonSettingsBinding87.headerAppearanceSettings.title).setText(R.string.lec_header_appearance);
                    ActivityBinding activityButtonSettingsBinding88 = this.rootBinding;
                    if (activityButtonSettingsBinding88 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    View actionHeaderRoot = activityButtonSettingsBinding88.headerActionSettings.getRoot();
                    actionHeaderRoot.setVisibility(View.VISIBLE);
                    ActivityBinding activityButtonSettingsBinding89 = this.rootBinding;
                    if (activityButtonSettingsBinding89 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                        throw null;
                    }
                    ((TextView) activityButtonSettingsBinding89.headerActionSettings.title).setText(R.string.lec_header_action);
                }
                ActivityBinding activityButtonSettingsBinding90 = this.rootBinding;
                if (activityButtonSettingsBinding90 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View view15 = activityButtonSettingsBinding90.previewIconLabelGroup.getRoot();
                view15.setVisibility(View.VISIBLE);
                ActivityBinding activityButtonSettingsBinding91 = this.rootBinding;
                if (activityButtonSettingsBinding91 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding91.previewIconLabelGroup.title).setText(R.string.lec_icon);
                ActivityBinding activityButtonSettingsBinding92 = this.rootBinding;
                if (activityButtonSettingsBinding92 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((ImageView) activityButtonSettingsBinding92.previewIconLabelGroup.icon).setImageResource(R.drawable.ic_main_s_select_icon_24);
            }
        }
        int i7 = this.type;
        // The icon color row applies to types 3, 11, 1 and 33. Type 11 has no header branch above
        // but takes part here and in the add-to-home block.
        if (i7 == 3 || i7 == 11 || i7 == 1 || i7 == 33) {
            ActivityBinding activityButtonSettingsBinding93 = this.rootBinding;
            if (activityButtonSettingsBinding93 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding93.iconColorationGroup.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding94 = this.rootBinding;
            if (activityButtonSettingsBinding94 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            MySwitchButton checkableButton = activityButtonSettingsBinding94.colorationCheckbox;
            ButtonItem buttonItem = this.buttonItem2;
            buttonItem.getClass();
            checkableButton.setChecked(buttonItem.isIconColorEnabled());
            ActivityBinding activityButtonSettingsBinding95 = this.rootBinding;
            if (activityButtonSettingsBinding95 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding95.iconColorationGroup.setOnClickListener(new ButtonSettingsClickListener2(19, this));
            ButtonItem buttonItem2 = this.buttonItem2;
            buttonItem2.getClass();
            int iconColor = buttonItem2.getIconColor();
            // A stored value of -1 is replaced by the theme's on-surface color, so any color whose
            // int equals -1 is shown as the theme color. Theme value 2 picks the dark variant; any
            // other value picks the light one.
            if (iconColor == -1) {
                if (AppPreferences.getAppInstance().getAppTheme() == 2) {
                    iconColor = getColor(R.color.color_on_surface_dark);
                } else {
                    iconColor = getColor(R.color.color_on_surface_light);
                }
            }
            ActivityBinding activityButtonSettingsBinding96 = this.rootBinding;
            if (activityButtonSettingsBinding96 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding96.colorationColorPanelGroup.setOnClickListener(new ButtonSettingsClickListener2(20, this));
            ActivityBinding activityButtonSettingsBinding97 = this.rootBinding;
            if (activityButtonSettingsBinding97 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding97.colorationColorPanel.setColor(iconColor);
            ActivityBinding activityButtonSettingsBinding98 = this.rootBinding;
            if (activityButtonSettingsBinding98 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ButtonItem buttonItem3 = this.buttonItem2;
            buttonItem3.getClass();
            boolean iconColorEnabled = buttonItem3.isIconColorEnabled();
            // The panel's enabled state follows the same isIconColorEnabled value used for the
            // switch above, so the two stay in step.
            if (iconColorEnabled) {
                ActivityBinding activityButtonSettingsBinding99 = this.rootBinding;
                if (activityButtonSettingsBinding99 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                activityButtonSettingsBinding99.colorationColorPanel.setEnabled(true);
            } else {
                ActivityBinding activityButtonSettingsBinding100 = this.rootBinding;
                if (activityButtonSettingsBinding100 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                activityButtonSettingsBinding100.colorationColorPanel.setEnabled(false);
            }
        }
        ActivityBinding activityButtonSettingsBinding101 = this.rootBinding;
        if (activityButtonSettingsBinding101 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        // The same listener object is added every time this method runs. The null check means
        // nothing is registered if no observer is returned.
        ViewTreeObserver viewTreeObserver = activityButtonSettingsBinding101.getRoot().getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
        int i8 = this.type;
        // Types 12 and 13 have no icon sections, so their icon is not updated.
        if (i8 != 12 && i8 != 13) {
            ButtonItem buttonItem4 = this.buttonItem2;
            buttonItem4.getClass();
            ButtonItem buttonItem5 = this.buttonItem2;
            buttonItem5.getClass();
            updateButtonIcon(buttonItem4, buttonItem5.getOrCreateCustomIcon(true));
        }
        ActivityBinding activityButtonSettingsBinding102 = this.rootBinding;
        if (activityButtonSettingsBinding102 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        // nameItem is the label row and nameInput holds the text field. The layout comes from
        // nameInput's leadingView, the edit text from its mainView.
        Keyset keyset10 = activityButtonSettingsBinding102.buttonNameLabelGroup;
        TextInputLayout textInputLayout = (TextInputLayout) activityButtonSettingsBinding102.buttonNameEditorGroup.inputLayout;
        this.nameInputLayout = textInputLayout;
        int i9 = this.type;
        // Type 3 shows the name field only outside a widget. A type 3 widget leaves both name rows
        // as the layout has them.
        if (i9 == 3 && !this.isWidget) {
            View view16 = keyset10.getRoot();
            view16.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding103 = this.rootBinding;
            if (activityButtonSettingsBinding103 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding103.buttonNameLabelGroup.title).setText(R.string.lec_button_name);
            ActivityBinding activityButtonSettingsBinding104 = this.rootBinding;
            if (activityButtonSettingsBinding104 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding104.buttonNameLabelGroup.icon).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityBinding activityButtonSettingsBinding105 = this.rootBinding;
            if (activityButtonSettingsBinding105 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view17 = activityButtonSettingsBinding105.buttonNameEditorGroup.getRoot();
            view17.setVisibility(View.VISIBLE);
            ButtonItem buttonItem6 = this.buttonItem2;
            buttonItem6.getClass();
            String displayName = buttonItem6.getDisplayName();
            this.buttonName = displayName;
            ActivityBinding activityButtonSettingsBinding106 = this.rootBinding;
            if (activityButtonSettingsBinding106 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            TextInputEditText textInputEditText2 = (TextInputEditText) activityButtonSettingsBinding106.buttonNameEditorGroup.editText;
            ButtonItem buttonItem7 = this.buttonItem2;
            buttonItem7.getClass();
            String displayName2 = buttonItem7.getDisplayName();
            // setText runs before addTextChangedListener, so filling in the stored name does not
            // trigger the watcher. validateInput(false) checks that starting text instead. All
            // three branches keep this order.
            textInputEditText2.setText(displayName2);
            validateInput(false);
            ActivityBinding activityButtonSettingsBinding107 = this.rootBinding;
            if (activityButtonSettingsBinding107 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding107.buttonNameEditorGroup.editText).setOnFocusChangeListener((focusView, hasFocus) -> { if (!hasFocus) hideKeyboard(focusView); });
            ActivityBinding activityButtonSettingsBinding108 = this.rootBinding;
            if (activityButtonSettingsBinding108 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding108.buttonNameEditorGroup.editText).addTextChangedListener(new ButtonNameWatcher(0, this));
        } else if (i9 == 1) {
            View view18 = keyset10.getRoot();
            view18.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding109 = this.rootBinding;
            if (activityButtonSettingsBinding109 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding109.buttonNameLabelGroup.title).setText(R.string.lec_button_name);
            ActivityBinding activityButtonSettingsBinding110 = this.rootBinding;
            if (activityButtonSettingsBinding110 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding110.buttonNameLabelGroup.icon).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityBinding activityButtonSettingsBinding111 = this.rootBinding;
            if (activityButtonSettingsBinding111 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view19 = activityButtonSettingsBinding111.buttonNameEditorGroup.getRoot();
            view19.setVisibility(View.VISIBLE);
            int i10 = this.buttonId;
            // Type 1 starts from getButtonTitle, the same text shown in its header card.
            String buttonTitle = getButtonTitle(i10, this);
            this.buttonName = buttonTitle;
            ActivityBinding activityButtonSettingsBinding112 = this.rootBinding;
            if (activityButtonSettingsBinding112 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding112.buttonNameEditorGroup.editText).setText(buttonTitle);
            validateInput(false);
            ActivityBinding activityButtonSettingsBinding113 = this.rootBinding;
            if (activityButtonSettingsBinding113 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding113.buttonNameEditorGroup.editText).addTextChangedListener(new ButtonNameWatcher(1, this));
        } else if (i9 == 35 || i9 == 34 || ButtonItem.isLargeCustomId(i9)) {
            ActivityBinding activityButtonSettingsBinding114 = this.rootBinding;
            if (activityButtonSettingsBinding114 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding114.buttonNameLabelGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding115 = this.rootBinding;
            if (activityButtonSettingsBinding115 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding115.buttonNameLabelGroup.title).setText(R.string.lec_button_name);
            ActivityBinding activityButtonSettingsBinding116 = this.rootBinding;
            if (activityButtonSettingsBinding116 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding116.buttonNameLabelGroup.icon).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityBinding activityButtonSettingsBinding117 = this.rootBinding;
            if (activityButtonSettingsBinding117 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding117.buttonNameEditorGroup.getRoot().setVisibility(View.VISIBLE);
            int physicalButtonType = this.keyCode;
            String customName = AppPreferences.getPhysicalButtonInstance().getCustomName(physicalButtonType);
            // A missing or empty custom name falls back to getButtonTitle. The field starts empty
            // only if that also returns an empty string.
            if (customName == null || customName.length() == 0) {
                customName = getButtonTitle();
            }
            this.buttonName = customName;
            ActivityBinding activityButtonSettingsBinding118 = this.rootBinding;
            if (activityButtonSettingsBinding118 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding118.buttonNameEditorGroup.editText).setText(customName);
            validateInput(false);
            ActivityBinding activityButtonSettingsBinding119 = this.rootBinding;
            if (activityButtonSettingsBinding119 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding119.buttonNameEditorGroup.editText).addTextChangedListener(new ButtonNameWatcher(2, this));
        }
        int i11 = this.type;
        // The opacity section is shown for types 1 and 33 only. Type 33 labels it idle
        // translucent, type 1 labels it display opacity.
        if (i11 == 1 || i11 == 33) {
            ActivityBinding activityButtonSettingsBinding120 = this.rootBinding;
            if (activityButtonSettingsBinding120 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding120.buttonOpacityLabelGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding121 = this.rootBinding;
            if (activityButtonSettingsBinding121 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding121.buttonOpacitySlideBarGroup.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding122 = this.rootBinding;
            if (activityButtonSettingsBinding122 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding122.buttonOpacityLabelGroup.icon).setImageResource(R.drawable.ic_main_s_opacity_24);
            int i12 = this.type;
            if (i12 == 33) {
                ActivityBinding activityButtonSettingsBinding123 = this.rootBinding;
                if (activityButtonSettingsBinding123 != null) {
                    ((TextView) activityButtonSettingsBinding123.buttonOpacityLabelGroup.title).setText(getString(R.string.lec_button_idle_translucent));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
            } else {
                ActivityBinding activityButtonSettingsBinding124 = this.rootBinding;
                if (activityButtonSettingsBinding124 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding124.buttonOpacityLabelGroup.title).setText(getString(R.string.lec_display_opacity));
            }
            ActivityBinding activityButtonSettingsBinding125 = this.rootBinding;
            if (activityButtonSettingsBinding125 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding125.buttonOpacitySlideBar.addOnChangeListener(new ActivityClickListener(2, this));
            ActivityBinding activityButtonSettingsBinding126 = this.rootBinding;
            if (activityButtonSettingsBinding126 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding126.buttonOpacitySlideBar.setLabelFormatter(new LabelFormatters(4));
            ActivityBinding activityButtonSettingsBinding127 = this.rootBinding;
            if (activityButtonSettingsBinding127 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ColorPanelView colorPanelView = (ColorPanelView) activityButtonSettingsBinding127.buttonStickerBorderGroup.colorPanel;
            colorPanelView.setOnClickListener(new ButtonSettingsClickListener2(21, this));
        }
        ActivityBinding activityButtonSettingsBinding128 = this.rootBinding;
        if (activityButtonSettingsBinding128 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        ((ImageView) activityButtonSettingsBinding128.buttonSizeSlideBarGroup.icon).setImageResource(R.drawable.ic_main_s_scale_24);
        ActivityBinding activityButtonSettingsBinding129 = this.rootBinding;
        if (activityButtonSettingsBinding129 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        ((ImageView) activityButtonSettingsBinding129.buttonSizeSlideBarGroup.icon).setVisibility(View.VISIBLE);
        ActivityBinding activityButtonSettingsBinding130 = this.rootBinding;
        if (activityButtonSettingsBinding130 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        ((TextView) activityButtonSettingsBinding130.buttonSizeSlideBarGroup.title).setText(getResources().getString(R.string.lec_display_size));
        ActivityBinding activityButtonSettingsBinding131 = this.rootBinding;
        if (activityButtonSettingsBinding131 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        // The size row is set up for every type, unlike most sections above.
        Slider slider6 = (Slider) activityButtonSettingsBinding131.buttonSizeSlideBarGroup.slider;
        this.sizeSlider = slider6;
        slider6.setValueFrom(0.0f);
        Slider slider7 = this.sizeSlider;
        slider7.getClass();
        slider7.setValueTo((float) getResources().getInteger(R.integer.icon_max_size));
        Slider slider8 = this.sizeSlider;
        slider8.getClass();
        slider8.addOnChangeListener(this.clickListener);
        Slider slider9 = this.sizeSlider;
        slider9.getClass();
        // Label behavior 2 is the Material slider's LABEL_GONE. The value appears only in
        // valueText, not in a floating label.
        slider9.setLabelBehavior(2);
        ActivityBinding activityButtonSettingsBinding132 = this.rootBinding;
        if (activityButtonSettingsBinding132 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        ((TextView) activityButtonSettingsBinding132.buttonSizeSlideBarGroup.valueText).setText(String.format(Locale.getDefault(), "%.2fX", Arrays.copyOf(new Object[]{ Double.valueOf(this.scale / 100.0) }, 1)));
        ActivityBinding activityButtonSettingsBinding133 = this.rootBinding;
        if (activityButtonSettingsBinding133 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        ((MaterialButton) activityButtonSettingsBinding133.buttonSizeSlideBarGroup.increaseButton).setOnClickListener(new ButtonSettingsClickListener2(22, this));
        ActivityBinding activityButtonSettingsBinding134 = this.rootBinding;
        if (activityButtonSettingsBinding134 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
        ((MaterialButton) activityButtonSettingsBinding134.buttonSizeSlideBarGroup.decreaseButton).setOnClickListener(new ButtonSettingsClickListener2(23, this));
        int i13 = this.type;
        // The permission row is always shown for types 1, 13 and 2. For type 3 it is shown only
        // when the assistant mode isn't -1 and the assistant is supported. Short-circuit
        // evaluation means both assistant checks run only for type 3.
        if (i13 == 1 || i13 == 13 || i13 == 2 || (i13 == 3 && AccessibilityUtils.getHomeShortcutState(this) != -1 && AccessibilityUtils.isHomeShortcutSupported(this))) {
            ActivityBinding activityButtonSettingsBinding135 = this.rootBinding;
            if (activityButtonSettingsBinding135 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View permissionItemRoot = activityButtonSettingsBinding135.permissionGroup.getRoot();
            permissionItemRoot.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding136 = this.rootBinding;
            if (activityButtonSettingsBinding136 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding136.permissionGroup.getRoot().setOnClickListener(new ButtonSettingsClickListener2(26, this));
            ActivityBinding activityButtonSettingsBinding137 = this.rootBinding;
            if (activityButtonSettingsBinding137 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding137.permissionGroup.title).setText(R.string.lec_title_permission_settings);
            ActivityBinding activityButtonSettingsBinding138 = this.rootBinding;
            if (activityButtonSettingsBinding138 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding138.permissionGroup.icon).setImageResource(R.drawable.ic_permission_24);
        }
        // Each of the following type 1 blocks shows one row and sets its listener, title and icon.
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding139 = this.rootBinding;
            if (activityButtonSettingsBinding139 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View burnInRoot = activityButtonSettingsBinding139.autoMoveGroup.getRoot();
            burnInRoot.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding140 = this.rootBinding;
            if (activityButtonSettingsBinding140 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding140.autoMoveGroup.getRoot().setOnClickListener((View.OnClickListener) defaultsListener.getValue());
            ActivityBinding activityButtonSettingsBinding141 = this.rootBinding;
            if (activityButtonSettingsBinding141 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding141.autoMoveGroup.title).setText(R.string.lec_prevent_screen_burn_in);
            ActivityBinding activityButtonSettingsBinding142 = this.rootBinding;
            if (activityButtonSettingsBinding142 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding142.autoMoveGroup.icon).setImageResource(R.drawable.ic_footprint_24);
            ActivityBinding activityButtonSettingsBinding143 = this.rootBinding;
            if (activityButtonSettingsBinding143 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding143.autoMoveGroup.infoButton).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding144 = this.rootBinding;
            if (activityButtonSettingsBinding144 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding144.autoMoveGroup.infoButton).setOnClickListener(new ButtonSettingsClickListener2(27, this));
        }
        int i14 = this.type;
        // All three conditions are required: type 3, shortcut creation, and API level 34 or
        // higher.
        if (i14 == 3 && this.isCreateShortcut && Build.VERSION.SDK_INT >= 34) {
            ActivityBinding activityButtonSettingsBinding145 = this.rootBinding;
            if (activityButtonSettingsBinding145 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding145.legacyAddButtonGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding146 = this.rootBinding;
            if (activityButtonSettingsBinding146 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding146.legacyAddButtonGroup.getRoot().setOnClickListener((View.OnClickListener) dragListener.getValue());
            ActivityBinding activityButtonSettingsBinding147 = this.rootBinding;
            if (activityButtonSettingsBinding147 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding147.legacyAddButtonGroup.title).setText(R.string.lec_legacy_method);
            ActivityBinding activityButtonSettingsBinding148 = this.rootBinding;
            if (activityButtonSettingsBinding148 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding148.legacyAddButtonGroup.icon).setImageResource(R.drawable.ic_history_24);
            ActivityBinding activityButtonSettingsBinding149 = this.rootBinding;
            if (activityButtonSettingsBinding149 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding149.legacyAddButtonGroup.infoButton).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding150 = this.rootBinding;
            if (activityButtonSettingsBinding150 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding150.legacyAddButtonGroup.infoButton).setOnClickListener(new ButtonSettingsClickListener2(28, this));
        }
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding151 = this.rootBinding;
            if (activityButtonSettingsBinding151 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding151.autoHideInPGroup.title).setText(R.string.lec_auto_hide_in_portrait);
            ActivityBinding activityButtonSettingsBinding152 = this.rootBinding;
            if (activityButtonSettingsBinding152 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding152.autoHideInPGroup.icon).setImageResource(R.drawable.ic_portrait_24);
            ActivityBinding activityButtonSettingsBinding153 = this.rootBinding;
            if (activityButtonSettingsBinding153 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding153.autoHideInPGroup.getRoot().setOnClickListener(getPositionClickListener());
            ActivityBinding activityButtonSettingsBinding154 = this.rootBinding;
            if (activityButtonSettingsBinding154 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view22 = activityButtonSettingsBinding154.autoHideInPGroup.getRoot();
            view22.setVisibility(View.VISIBLE);
        }
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding155 = this.rootBinding;
            if (activityButtonSettingsBinding155 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding155.autoHideInLGroup.title).setText(R.string.lec_auto_hide_in_landscape);
            ActivityBinding activityButtonSettingsBinding156 = this.rootBinding;
            if (activityButtonSettingsBinding156 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding156.autoHideInLGroup.icon).setImageResource(R.drawable.ic_landscape_24);
            ActivityBinding activityButtonSettingsBinding157 = this.rootBinding;
            if (activityButtonSettingsBinding157 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding157.autoHideInLGroup.getRoot().setOnClickListener(getResetClickListener());
            ActivityBinding activityButtonSettingsBinding158 = this.rootBinding;
            if (activityButtonSettingsBinding158 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view23 = activityButtonSettingsBinding158.autoHideInLGroup.getRoot();
            view23.setVisibility(View.VISIBLE);
        }
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding159 = this.rootBinding;
            if (activityButtonSettingsBinding159 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View view24 = activityButtonSettingsBinding159.idleModeGroup.getRoot();
            view24.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding160 = this.rootBinding;
            if (activityButtonSettingsBinding160 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding160.idleModeGroup.getRoot().setOnClickListener((View.OnClickListener) lockRowListener.getValue());
            ActivityBinding activityButtonSettingsBinding161 = this.rootBinding;
            if (activityButtonSettingsBinding161 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding161.idleModeGroup.icon).setImageResource(R.drawable.ic_screen_timeout_24);
            ActivityBinding activityButtonSettingsBinding162 = this.rootBinding;
            if (activityButtonSettingsBinding162 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding162.idleModeGroup.title).setText(R.string.lec_button_idle_translucent);
        }
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding163 = this.rootBinding;
            if (activityButtonSettingsBinding163 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View vibration = activityButtonSettingsBinding163.vibrationGroup.getRoot();
            vibration.setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding164 = this.rootBinding;
            if (activityButtonSettingsBinding164 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding164.vibrationGroup.getRoot().setOnClickListener((View.OnClickListener) actionRowListener.getValue());
            ActivityBinding activityButtonSettingsBinding165 = this.rootBinding;
            if (activityButtonSettingsBinding165 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding165.vibrationGroup.icon).setImageResource(R.drawable.ic_vibration_24);
            ActivityBinding activityButtonSettingsBinding166 = this.rootBinding;
            if (activityButtonSettingsBinding166 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding166.vibrationGroup.title).setText(R.string.lec_floating_button_vibration);
            ActivityBinding activityButtonSettingsBinding167 = this.rootBinding;
            if (activityButtonSettingsBinding167 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding167.vibrationGroup.actionButton).setOnClickListener(new ButtonSettingsClickListener2(29, this));
        }
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding168 = this.rootBinding;
            if (activityButtonSettingsBinding168 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            View soundEffect = activityButtonSettingsBinding168.soundEffectGroup.getRoot();
            soundEffect.setVisibility(View.VISIBLE);
            ActivityBinding s = this.rootBinding;
            if (s == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            s.soundEffectGroup.getRoot().setOnClickListener((View.OnClickListener) keyboardRowListener.getValue());
            ActivityBinding activityButtonSettingsBinding169 = this.rootBinding;
            if (activityButtonSettingsBinding169 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding169.soundEffectGroup.icon).setImageResource(R.drawable.ic_sound_effect_24);
            ActivityBinding activityButtonSettingsBinding170 = this.rootBinding;
            if (activityButtonSettingsBinding170 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding170.soundEffectGroup.title).setText(R.string.lec_floating_button_sound_effect);
            ActivityBinding activityButtonSettingsBinding171 = this.rootBinding;
            if (activityButtonSettingsBinding171 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding171.soundEffectGroup.infoButton).setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding172 = this.rootBinding;
            if (activityButtonSettingsBinding172 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding172.soundEffectGroup.infoButton).setOnClickListener(new ButtonSettingsClickListener(0, this));
        }
        if (this.type == 1) {
            ActivityBinding activityButtonSettingsBinding173 = this.rootBinding;
            if (activityButtonSettingsBinding173 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding173.autoHideInAppsGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding174 = this.rootBinding;
            if (activityButtonSettingsBinding174 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding174.autoHideInAppsGroup.getRoot().setOnClickListener((View.OnClickListener) sizeListener.getValue());
            ActivityBinding activityButtonSettingsBinding175 = this.rootBinding;
            if (activityButtonSettingsBinding175 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding175.autoHideInAppsGroup.title).setText(R.string.lec_auto_hide_in_apps);
            ActivityBinding activityButtonSettingsBinding176 = this.rootBinding;
            if (activityButtonSettingsBinding176 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding176.autoHideInAppsGroup.icon).setImageResource(R.drawable.ic_visibility_off_24);
            ActivityBinding activityButtonSettingsBinding177 = this.rootBinding;
            if (activityButtonSettingsBinding177 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding177.autoShowInAppsGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding178 = this.rootBinding;
            if (activityButtonSettingsBinding178 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding178.autoShowInAppsGroup.getRoot().setOnClickListener((View.OnClickListener) themeRowListener.getValue());
            ActivityBinding activityButtonSettingsBinding179 = this.rootBinding;
            if (activityButtonSettingsBinding179 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding179.autoShowInAppsGroup.title).setText(R.string.lec_auto_show_in_apps);
            ActivityBinding activityButtonSettingsBinding180 = this.rootBinding;
            if (activityButtonSettingsBinding180 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding180.autoShowInAppsGroup.icon).setImageResource(R.drawable.ic_visibility_on_24);
            ActivityBinding activityButtonSettingsBinding181 = this.rootBinding;
            if (activityButtonSettingsBinding181 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding181.autoShowInBtDevicesGroup.getRoot().setVisibility(View.VISIBLE);
            ActivityBinding activityButtonSettingsBinding182 = this.rootBinding;
            if (activityButtonSettingsBinding182 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding182.autoShowInBtDevicesGroup.getRoot().setOnClickListener((View.OnClickListener) iconPickerListener.getValue());
            ActivityBinding activityButtonSettingsBinding183 = this.rootBinding;
            if (activityButtonSettingsBinding183 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding183.autoShowInBtDevicesGroup.title).setText(R.string.lec_auto_show_in_bt_devices);
            ActivityBinding activityButtonSettingsBinding184 = this.rootBinding;
            if (activityButtonSettingsBinding184 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding184.autoShowInBtDevicesGroup.icon).setImageResource(R.drawable.ic_bluetooth_24);
            ActivityBinding activityButtonSettingsBinding185 = this.rootBinding;
            if (activityButtonSettingsBinding185 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ImageView imageView15 = (ImageView) activityButtonSettingsBinding185.autoShowInBtDevicesGroup.vipIcon;
            // The premium badge is GONE when isPremiumState is true and VISIBLE otherwise.
            int i15 = 8;
            if (!isPremiumState()) {
                i15 = View.VISIBLE;
            }
            imageView15.setVisibility(i15);
            ActivityBinding activityButtonSettingsBinding188 = this.rootBinding;
            if (activityButtonSettingsBinding188 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            // The keyboard avoid row gets a listener, title and icon here, but its visibility is
            // left as the layout sets it.
            activityButtonSettingsBinding188.animatedAnimalKeyboardAvoidGroup.getRoot().setOnClickListener((View.OnClickListener) pickerListener.getValue());
            ActivityBinding activityButtonSettingsBinding189 = this.rootBinding;
            if (activityButtonSettingsBinding189 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding189.animatedAnimalKeyboardAvoidGroup.title).setText(R.string.lec_animated_animal_keyboard_avoid);
            ActivityBinding activityButtonSettingsBinding190 = this.rootBinding;
            if (activityButtonSettingsBinding190 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding190.animatedAnimalKeyboardAvoidGroup.icon).setImageResource(R.drawable.ic_keyboard_24);
        }
        int i16 = this.type;
        // The add-to-home button applies to types 3 and 11 only.
        if (i16 == 3 || i16 == 11) {
            ActivityBinding activityButtonSettingsBinding186 = this.rootBinding;
            if (activityButtonSettingsBinding186 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) activityButtonSettingsBinding186.fabAction;
            extendedFloatingActionButton.setVisibility(View.VISIBLE);
            String homeButton = getString(R.string.lec_nv_button_add_to_home);
            extendedFloatingActionButton.setText(homeButton);
            extendedFloatingActionButton.setIconResource(R.drawable.ic_add_600_48);
            extendedFloatingActionButton.setOnClickListener(new ButtonSettingsClickListener(1, this));
            ViewGroup.LayoutParams layoutParams2 = extendedFloatingActionButton.getLayoutParams();
            // getClass throws NullPointerException if the button has no layout params yet.
            layoutParams2.getClass();
            // The cast requires the button's parent to be a RelativeLayout. Any other parent
            // throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams2;
            // Rule 21 is RelativeLayout.ALIGN_PARENT_END, used on tablets. Rule 14 is
            // CENTER_HORIZONTAL, used otherwise. Rules are added to the existing params, so a rule
            // set by an earlier refresh stays in place.
            if (ButtonMasterUtils.isTablet(this)) {
                layoutParams3.addRule(21);
            } else {
                layoutParams3.addRule(14);
            }
            extendedFloatingActionButton.setLayoutParams(layoutParams3);
            ActivityBinding activityButtonSettingsBinding187 = this.rootBinding;
            if (activityButtonSettingsBinding187 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                throw null;
            }
            activityButtonSettingsBinding187.fabSpaceWorkaround.setVisibility(View.VISIBLE);
            // post queues the callback on the button's message queue. It runs after this method
            // returns, not during it.
            extendedFloatingActionButton.post(globalLayoutListener::onGlobalLayout);
        }
        // These run last, after every section above has its visibility and listeners set for the
        // current type.
        bindStatusRows();
        bindAdvancedRows();
        refreshUi();
    }



    @Override
    public final String getScreenTag() {
        return (String) opacityRowListener.getValue();
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        return (ViewGroup) containerLazyView.getValue();
    }

    public final void setProgressVisible(boolean visible) {
        rootBinding.lunaGroup.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns true when no action store is loaded or the action with the given id is set.
     */
    public final boolean isActionAssigned(int actionId) {
        ButtonActionStore actionStore = buttonStore;
        return !(actionStore != null && actionStore.getSingleItem(actionId, buttonId).isNotSet());
    }

    /**
     * Persists the edited items and applies them for the current type. Each branch saves first and
     * only then starts a service, changes the notification or refreshes the UI. exitActivity only
     * matters for types other than 1, 2, 12, 13, 18 and 33. forceUpdNotification only matters for
     * type 2.
     */
    public final void saveAndApply(boolean exitActivity, boolean forceUpdNotification) {

        buttonItem2.setButtonDisplayPlace(type);

        // Type 3 always saves a fully opaque icon. Every other type keeps the alpha chosen on
        // screen.
        if(type == 3) {
            buttonItem2.getOrCreateCustomIcon(true).alpha = 255;
        } else {
            buttonItem2.getOrCreateCustomIcon(true).alpha = alpha;
        }
        // Scale is written only for types 1 and 33, and for type 3 when editing a widget. A widget
        // also remembers it as "LastScale".
        if(type == 1 || type == 33
            || (type == 3 && isWidget)) {
            buttonItem2.getOrCreateCustomIcon(true).scale = scale;
            if(isWidget) {
                AppEnvironment.getSettings().store.putFloat("LastScale", scale);
            }
        }
        // The field text becomes the custom name when it is empty or differs from the default
        // label, ignoring case. Text equal to the default label leaves the name unchanged, and a
        // widget never stores one.
        if(type == 3) {
            String text = String.valueOf(((TextInputEditText) rootBinding.buttonNameEditorGroup.editText).getText());
            if(buttonItem != null
                && (TextUtils.isEmpty(text) || !text.equalsIgnoreCase(buttonItem.getDefaultName()))
                && !isWidget) {
                buttonItem.setCustomName(text);
            }
        }

        // First save pass. Types 1, 2, 33, 34, 35 and custom app ids are persisted here, and type
        // 1 also resets "IconIndexCurrent" to -1. Types 12, 13 and 18 save in their own branches
        // below. Any other type is not saved here and is only handed back through the result
        // Intent.
        if(type != 35 && type != 34 && !ButtonItem.isLargeCustomId(this.type)) {
            if(type == 33) {
                saveButtonItems();
            } else if(type == 1) {
                saveButtonItems();
                AppEnvironment.multipleIcons().store.putInt(-1, "IconIndexCurrent");
            } else if(type == 2) {
                saveButtonItems();
            }
        } else {
            saveButtonItems();
        }

        // Type 12 only persists. It starts nothing and does not refresh the UI.
        if(type == 12) {
            saveButtonItems();
            return;
        }
        final ResultReceiver resultReceiver = this.uiUpdateReceiver;
        // The toast and main page notice appear only while shaking is still off. The flag is then
        // set unconditionally and the service restarted with the UI receiver.
        if(type == 13) {
            saveButtonItems();
            final AppPreferences appPreferences = AppGlobals.appPreferences;
            if(!appPreferences.isShakePhoneEnabled()) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_shake_phone)));
                ActivityMainPage.checkRatingEligibility(this, true);
            }
            appPreferences.store.putBoolean("ShakePhoneEnabled", true);
            ServiceShakePhone.startService(this, resultReceiver);
            refreshUi();
            return;
        }
        if(type == 18) {
            saveButtonItems();
            refreshUi();
            return;
        }
        if(type != 1 && type != 33 && type != 2) {
            if(exitActivity) {
                if(type == 3) {
                    final View view = rootBinding.previewIconHead;
                    // The fly-out plays only when the preview is visible and already measured. A
                    // zero width or height means no layout has happened yet.
                    if(view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0) {
                        Point p = DisplayUtils.getScreenSize(ActivityButtonSettings.this,
                            true, true, DisplayUtils.screenOrientation(ActivityButtonSettings.this));

                        // Moves the preview down to the anchor point's y in absolute pixels while
                        // fading from 100% to 30% over 800 ms. finish() follows at once, so the
                        // animation overlaps the fade-out transition.
                        AnimationSet as = new AnimationSet(false);
                        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                            0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.ABSOLUTE,
                            p.y);
                        as.addAnimation(translate);
                        Animation fadeOut = new AlphaAnimation(1.0f, 0.3f);
                        as.addAnimation(fadeOut);
                        as.setInterpolator(
                            new AccelerateDecelerateInterpolator());

                        as.setDuration(800);
                        // Raise the preview image so it draws over its siblings while animating.
                        ((ViewGroup) rootBinding.previewIconHead).bringChildToFront(rootBinding.previewIcon);

                        view.startAnimation(as);
                    }
                }
                // The caller reads the result under "buttonItem", with its display place set to
                // this type. buttonItem must not be null at this point.
                Intent data = new Intent();
                ButtonItem buttonItem = ActivityButtonSettings.this.buttonItem;
                buttonItem.setButtonDisplayPlace(type);
                data.putExtra("buttonItem", ActivityButtonSettings.this.buttonItem);
                setResult(RESULT_OK, data);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            return;
        }
        if(type == 1) {
            if(prefs != null) {
                prefs.saveButtonItem(buttonItem2);
            }
            AppPreferences appPreferences = AppGlobals.appPreferences;
            if(!appPreferences.isFloatingBallEnabled(buttonId)) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_floating_button)));
                ActivityMainPage.checkRatingEligibility(this, true);
            }
            appPreferences.setFloatingBallEnabled(buttonId, true);
            ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_floating_button)));
            FloatingButtonUtils.startFloatingButtonsWithDefaults(this, resultReceiver, 28);
            refreshUi();
            return;
        }
        // Stores the item as JSON under "ButtonItem". Without buttonItem2 a placeholder for type
        // 33 is serialized instead, so this path always writes a value.
        if(type == 33) {
            AppEnvironment itemSettings = AppEnvironment.lockTouch();
            ButtonItem current = buttonItem2;
            if(current == null) {
                current = ButtonItem.createEmptyItem(33, -1);
            }
            String content = JsonHelper.getInstance().serializer.toJson(current);
            itemSettings.store.putString("ButtonItem", content);
            refreshUi();
            return;
        }
        // Only type 2 gets this far: 1 and 33 returned above and every other type returned in the
        // exit branch.
        final AppPreferences appPreferences = AppGlobals.appPreferences;
        if(!appPreferences.isNotificationEnabled()) {
            ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_button_on_notification)));
            ActivityMainPage.checkRatingEligibility(this, true);
        }
        appPreferences.store.putBoolean("NotificationEnabled", true);
        ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_button_on_notification)));
        // Only the last flag passed differs between the two calls.
        if(forceUpdNotification) {
            ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
        } else {
            ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, false);
        }
        refreshUi();
    }

    /**
     * Does nothing without a loaded store. Type 1 saves the main item and items A to J. Types 34,
     * 35 and custom app ids save the main item, A and B. Types 12 and 13 store JSON under
     * "Assistant" and "Shake", writing "" when buttonItem is null. Type 18 uses saveItem. Every
     * other type saves only the main item.
     */
    public final void saveButtonItems() {
        ButtonActionStore actionStore = buttonStore;
        if(actionStore == null) {
            return;
        }
        SettingsStore settings = actionStore.prefs;
        if(type == 1) {
            actionStore.setSingle(type, buttonId, buttonItem);
            actionStore.setDouble(type, buttonId, doubleTapItem);
            actionStore.setLong(type, buttonId, longPressItem);
            actionStore.setSwipeUp(type, buttonId, swipeUpItem);
            actionStore.setSwipeUpRight(type, buttonId, swipeUpRightItem);
            actionStore.setSwipeDownRight(type, buttonId, swipeDownRightItem);
            actionStore.setSwipeLeft(type, buttonId, swipeLeftItem);
            actionStore.setSwipeDown(type, buttonId, swipeDownItem);
            actionStore.setSwipeUpLeft(type, buttonId, swipeUpLeftItem);
            actionStore.setSwipeRight(type, buttonId, swipeRightItem);
            actionStore.setSwipeDownLeft(type, buttonId, swipeDownLeftItem);
            return;
        }
        if(type == 12) {
            if(buttonItem == null) {
                settings.putString("Assistant", "");
                return;
            }
            settings.putString("Assistant", JsonHelper.getInstance().serializer.toJson(buttonItem));
            return;
        }
        if(type == 13) {
            if(buttonItem == null) {
                settings.putString("Shake", "");
                return;
            }
            settings.putString("Shake", JsonHelper.getInstance().serializer.toJson(buttonItem));
            return;
        }
        if(type == 18) {
            actionStore.setQuickSettings1(buttonItem);
            return;
        }
        if(type != 34 && type != 35 && !ButtonItem.isLargeCustomId(type)) {
            actionStore.setSingle(type, buttonId, buttonItem);
            return;
        }
        actionStore.setSingle(type, buttonId, buttonItem);
        actionStore.setDouble(type, buttonId, doubleTapItem);
        actionStore.setLong(type, buttonId, longPressItem);
    }

    /**
     * Shows the row and fills it from buttonItem, which must not be null. Custom ids 31 and 78
     * show their label followed by getActivityName() in parentheses, for example "label (name)".
     * The label and icon come from buttonId.
     */
    public final void bindButtonRow(ButtonItem buttonItem, int rowResId, int buttonId, FreeformSettingsBinding binding) {
        final View root = findViewById(rowResId);
        root.setVisibility(View.VISIBLE);

        final View subview = root.findViewById(R.id.action_button);
        final View secondary = root.findViewById(R.id.setting_btn);

        final ImageView image = (ImageView) root.findViewById(R.id.lead_image);

        final ImageView preview = (ImageView) binding.hiddenImage;
        final TextView text = (TextView) binding.valueText;

        preview.setVisibility(View.GONE);

        final TextView actionLabel = (TextView) root.findViewById(R.id.action_label);
        final TextView title = (TextView) root.findViewById(R.id.name);
        {
            if(buttonItem.isNotSet()) {
                text.setText(R.string.lec_action_not_set);
            } else if(buttonItem.getCustomId() == 31) {
                text.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(R.string.lec_open_website), buttonItem.getActName()));
            } else if(buttonItem.getCustomId() == 78) {
                text.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(R.string.lec_open_file), buttonItem.getActName()));
            } else {
                text.setText(buttonItem.getDisplayName());
            }
        }
        switch(buttonId) {
            case 2011:
                actionLabel.setText(R.string.lec_action_shake_phone);
                image.setImageResource(R.drawable.ic_shake_phone_24);
                break;
            case 2000:
            case 2008:
            case 2009:
            case 2027:
            case 2028:
                if(buttonId == 2008) {
                    actionLabel.setText(R.string.lec_action_single_tap_action);
                } else {
                    actionLabel.setText(R.string.lec_action_single_tap);
                }
                image.setImageResource(R.drawable.ic_main_s_click_24);
                break;
            case 2001:
            case 2029:
            case 2030:
                actionLabel.setText(R.string.lec_action_double_tap);
                image.setImageResource(R.drawable.ic_main_s_click_24);
                break;
            case 2002:
                actionLabel.setText(R.string.lec_action_long_press);
                image.setImageResource(R.drawable.ic_main_s_click_24);
                // Only the long-press row shows the extra settings button.
                secondary.setVisibility(View.VISIBLE);
                secondary.setOnClickListener(new ButtonSettingsClickListener(19, this));
                break;
            case 2007:
                // API 35 and above show the execute-action label and icon here. Older versions
                // show long press of the home button.
                if(Build.VERSION.SDK_INT >= 35)
                {
                    actionLabel.setText(R.string.lec_execute_action);
                    image.setImageResource(R.drawable.ic_execute_24);

                } else {
                    actionLabel.setText(R.string.lec_long_press_home_button);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                }
                break;
            case 2031:
            case 2032:
                actionLabel.setText(R.string.lec_action_long_press);
                image.setImageResource(R.drawable.ic_touch_long_24);
                break;
            case 2003:
                // A loaded prefs decides whether swipes are long-press swipes. Without prefs the
                // device support check decides.
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_up);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_up);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_up_24);
                break;
            case 2004:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_down);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_down);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_down_24);
                break;
            case 2005:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_right);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_right);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_right_24);
                break;
            case 2006:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_left);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_left);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_left_24);
                break;
            case 2036:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_up_left);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_up_left);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_up_left_24);
                break;
            case 2037:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_up_right);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_up_right);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_up_right_24);
                break;
            case 2038:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_down_left);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_down_left);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_down_left_24);
                break;
            case 2039:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_down_right);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_down_right);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_down_right_24);
                break;
            // Unlisted ids fall back to the three ButtonActionStore ranges. An id outside all
            // three keeps whatever label and icon the row already had.
            default:
                if(ButtonActionStore.isActionRangeOne(buttonId)) {
                    actionLabel.setText(R.string.lec_action_single_tap);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                } else if(ButtonActionStore.isActionRangeTwo(buttonId)) {
                    actionLabel.setText(R.string.lec_action_double_tap);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                } else if(ButtonActionStore.isActionRangeThree(buttonId)) {
                    actionLabel.setText(R.string.lec_action_long_press);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                }
                break;
        }

        // Rows for these ids and for range two and three depend on premium state. For them the vip
        // badge shows and the title reads "not set" unless premium, and the listener gets mode 0.
        // All other rows get mode 1 and leave the badge and title as they are.
        if(buttonId != 2029 && buttonId != 2030 && buttonId != 2032 && buttonId != 2031 && buttonId != 2036 && buttonId != 2037 && buttonId != 2038 && buttonId != 2039
            && !ButtonActionStore.isActionRangeTwo(buttonId) && !ButtonActionStore.isActionRangeThree(buttonId)) {
            subview.setOnClickListener(new ButtonActionClickListener(ActivityButtonSettings.this, buttonId, buttonItem, 1));
            return;
        }

        if(isPremiumState()) {
            root.findViewById(R.id.vip).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.vip).setVisibility(View.VISIBLE);
        }

        if(!isPremiumState()) {
            title.setText(R.string.lec_action_not_set);
        }

        subview.setOnClickListener(new ButtonActionClickListener(ActivityButtonSettings.this, buttonId, buttonItem, 0));
    }

    /**
     * Maps type to the picker's ButtonType: 1 is the floating ball, 33 the lock-touch ball, 3
     * home, and anything else UNDEFINE. The tags are null when there is no buttonItem.
     */
    public final void openIconPicker() {
        ArrayList<String> tags = null;
        if(buttonItem != null) {
            tags = buttonItem.getTags();
        }
        ButtonType buttonType = ButtonType.UNDEFINE;
        if(type == 1) {
            buttonType = ButtonType.FLOATING_BALL;
        } else if(type == 33) {
            buttonType = ButtonType.FLOATING_BALL_LOCK_TOUCH;
        } else if(type == 3) {
            buttonType = ButtonType.HOME;
        }
        final Intent intent = new Intent(this, ActivityIconPicker.class);
        intent.putExtra("type", buttonType.value);
        intent.putStringArrayListExtra("recommendedTag", tags);
        iconPicker.launch(intent);
    }

    /**
     * Preselects the stored "AutoShowAppWhiteList". Missing prefs or a missing key give an empty
     * selection. "type" 1 marks the show list and 0 the hide list.
     */
    public final void openAutoShowAppPicker(boolean isAddAction) {
        final AppState prefs = this.prefs;
        Set<String> list;
        if(prefs != null) {
            SettingsStore settings = prefs.store;
            list = settings.preferences.getStringSet("AutoShowAppWhiteList", new HashSet<>());
        } else {
            list = new HashSet<>();
        }
        // The set is copied because putStringArrayListExtra needs an ArrayList.
        final ArrayList<String> itemsList = new ArrayList<>(list);
        final Intent intent = new Intent(ActivityButtonSettings.this, ActivityAppPicker.class);
        intent.putExtra("type", 1);
        intent.putExtra("editMode", isAddAction);
        intent.putStringArrayListExtra("selectedList", itemsList);
        autoShowAppPicker.launch(intent);
    }

    public final void openAutoHideAppPicker(boolean isAddAction) {
        final AppState prefs = this.prefs;
        Set<String> list;
        if(prefs != null) {
            SettingsStore settings = prefs.store;
            list = settings.preferences.getStringSet("AutoHideAppWhiteList", new HashSet<>());
        } else {
            list = new HashSet<>();
        }
        final ArrayList<String> itemsList = new ArrayList<>(list);
        final Intent intent = new Intent(ActivityButtonSettings.this, ActivityAppPicker.class);
        intent.putExtra("type", 0);
        intent.putExtra("editMode", isAddAction);
        intent.putStringArrayListExtra("selectedList", itemsList);
        autoHideAppPicker.launch(intent);
    }

    public final void openAutoShowBtPicker(boolean isAddAction) {
        final AppState prefs = this.prefs;
        Set<String> list;
        if(prefs != null) {
            SettingsStore settings = prefs.store;
            list = settings.preferences.getStringSet("AutoShowBTWhiteList", new HashSet<>());
        } else {
            list = new HashSet<>();
        }
        final ArrayList<String> itemsList = new ArrayList<>(list);
        final Intent intent = new Intent(ActivityButtonSettings.this, ActivityBTDevicesPicker.class);
        intent.putExtra("type", 1);
        intent.putExtra("editMode", isAddAction);
        intent.putStringArrayListExtra("selectedList", itemsList);
        btDevicesPicker.launch(intent);
    }

    /**
     * The delay is stored in milliseconds, 2200 by default, and passed to the dialog in whole
     * seconds by integer division. For example 2200 gives 2 and 999 gives 0. Without a fragment
     * manager no dialog is shown.
     */
    public final void showIdleModeDialog(int ball_mode, final int buttonId) {

        final FragmentManager fm = getSupportFragmentManager();
        final AppState prefs = this.prefs;
        int autoHideDelay;
        if(prefs != null) {
            autoHideDelay = (int) prefs.store.preferences.getLong("MoveBackCountdown", 2200L);
        } else {
            autoHideDelay = 2200;
        }
        autoHideDelay = autoHideDelay / 1000;
        if(fm == null) {
            return;
        }
        IdleModeDialogFragment dlg = new IdleModeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("mode", ball_mode);
        args.putInt("time", autoHideDelay);
        args.putInt("buttonId", buttonId);
        dlg.setArguments(args);
        // The dialog can only be closed through its own controls.
        dlg.setCancelable(false);
        dlg.show(fm, "floating ball idle mode dlg");
    }

    /**
     * 10000 is the icon colour. It updates buttonItem2, redraws, then saves without leaving the
     * screen or forcing a notification update. 10001 is the sticker border colour. It is stored in
     * prefs and pushed to the floating button, but saveAndApply is not called. Other ids are
     * ignored.
     */
    @Override
    public final void onColorSelected(final int dialogId, final int color) {
        switch(dialogId) {
            case 10000:
                rootBinding.colorationColorPanel.setColor(color);
                buttonItem2.setIconColor(color);
                // Close the keyboard left open by a focused text field before redrawing.
                final View focusedView = getCurrentFocus();
                if(focusedView instanceof TextInputEditText) {
                    //hide keyboard
                    hideKeyboard(focusedView);
                }
                updateButtonIcon(buttonItem2, buttonItem2.getOrCreateCustomIcon(true));
                saveAndApply(false, false);
                break;
            case 10001:
                rootBinding.colorationColorPanel.setColor(color);
                AppState appState = this.prefs;
                if(appState != null) {
                    appState.store.putInt(color, "StickerBorderColor");
                }

                FloatingButtonUtils.sendUpdateButtonSettings(buttonId, 0);
                updateButtonIcon(buttonItem2, buttonItem2.getOrCreateCustomIcon(true));
                break;
        }
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }


    public boolean isAccBtnSettings;
    public boolean isFeatureD;

    /**
     * Runs on this activity's lifecycle scope; code 1 selects the hold visual feedback row of
     * SettingsBindingUpdater, and startSwipeJob uses 2, the swipe trigger mode row.
     */
    public final void startPositionJob() {
        CoroutineLauncher.launch(
                LifecycleScopes.lifecycleScope(this),
                null,
                null,
                (Function2<Object, Continuation<? super Object>, Object>) (scope, continuation) -> new SettingsBindingUpdater(1, 0, this).run(continuation),
                3
        );
    }

    /**
     * The parameter shadows the field of the same name and is only handed to the info dialog
     * listener.
     */
    public final void bindPositionMode(boolean isAccBtnSettings) {

        rootBinding.buttonPositionGroup.root.setVisibility(View.VISIBLE);

        ((View) rootBinding.buttonPositionGroup.badgeIcon).setVisibility(View.GONE);

        ((ImageView) rootBinding.buttonPositionGroup.icon).setImageResource(R.drawable.ic_button_idle_mode_24);

        rootBinding.buttonPositionGroup.title.setText(R.string.lec_button_position_mode);

        ((View) rootBinding.buttonPositionGroup.valueLayout).setVisibility(View.VISIBLE);
        ((View) rootBinding.buttonPositionGroup.valueLayout).setOnClickListener(new ButtonSettingsClickListener(23, this));

        Integer num = null;

        if (prefs != null) {
            num = prefs.getMode();
        }

        // Mode 3 shows auto move back with the action button visible, 2 shows edge, 1 shows fixed,
        // and any other value, or null prefs, shows free.
        if (num == null || num != 3) {
            if (num == null || num != 2) {
                if (num == null || num != 1) {
                    ((TextView) rootBinding.buttonPositionGroup.valueText).setText(R.string.lec_button_position_free);
                    ((View) rootBinding.buttonPositionGroup.actionButton).setVisibility(View.GONE);
                } else {
                    ((TextView) rootBinding.buttonPositionGroup.valueText).setText(R.string.lec_button_position_fixed);
                    ((View) rootBinding.buttonPositionGroup.actionButton).setVisibility(View.GONE);
                }
            } else {
                ((TextView) rootBinding.buttonPositionGroup.valueText).setText(R.string.lec_button_position_edge);
                // In edge mode the action button stays hidden even though a listener is attached
                // below.
                ((View) rootBinding.buttonPositionGroup.actionButton).setVisibility(View.GONE);
                ((View) rootBinding.buttonPositionGroup.actionButton).setOnClickListener(
                        new PositionClickListener(this, num, 1));
            }
        } else {
            ((TextView) rootBinding.buttonPositionGroup.valueText).setText(R.string.lec_button_position_auto_move_back);
            ((View) rootBinding.buttonPositionGroup.actionButton).setVisibility(View.VISIBLE);
            ((View) rootBinding.buttonPositionGroup.actionButton).setOnClickListener(
                    new PositionClickListener(this, num, 0));
        }

        rootBinding.buttonPositionGroup.infoButton.setOnClickListener(new DialogClickListener2(isAccBtnSettings, this));

        // With null prefs this stays 0, so the X controls remain editable.
        int positionMode = 0;
        if (prefs != null) {
            positionMode = prefs.getMode();
        }

        boolean customXY = (type == 1);
        // Edge mode (2) dims the X row to half alpha and disables its slider and step buttons.
        boolean xyEditable = (positionMode != 2);

        ((TextView) rootBinding.buttonPositionFineTuneHeader.title).setText(R.string.lec_button_position);
        ((ImageView) rootBinding.buttonPositionFineTuneHeader.icon).setImageResource(R.drawable.ic_move_24);

        // Unless type is 1, the header and divider are hidden and the method returns before any
        // slider is touched.
        if (!customXY) {
            rootBinding.positionDivider.setVisibility(View.GONE);
            rootBinding.buttonPositionFineTuneHeader.layout.setVisibility(View.GONE);
            return;
        }

        rootBinding.positionDivider.setVisibility(View.VISIBLE);
        rootBinding.buttonPositionFineTuneHeader.layout.setVisibility(View.VISIBLE);

        // Ranges must be set first because the values below are mapped using the slider's current
        // from and to bounds.
        updateSliderRanges();

        Object systemService = getSystemService(Context.WINDOW_SERVICE);
        // X and Y are stored per rotation, so the current display rotation picks which saved pair
        // is shown.
        int rotation = ((WindowManager) systemService).getDefaultDisplay().getRotation();

        ((TextView) rootBinding.buttonPositionFineTuneX.title).setText(R.string.lec_button_position_x);

        int xValue = 0;
        if (prefs != null) {
            xValue = prefs.getX(rotation);
        }

        Slider xSlider = (Slider) rootBinding.buttonPositionFineTuneX.slider;
        // The slider gets the mapped position while the label shows the raw pixel count, e.g. a
        // stored 120 reads "120 px".
        xSlider.setValue(MathUtils.mapValue((float) xValue,
                xSlider.getValueFrom(),
                xSlider.getValueTo()));
        ((TextView) rootBinding.buttonPositionFineTuneX.valueText).setText(xValue + " px");

        ((View) rootBinding.buttonPositionFineTuneX.layout).setAlpha(xyEditable ? 1.0f : 0.5f);
        xSlider.setEnabled(xyEditable);
        ((View) rootBinding.buttonPositionFineTuneX.decreaseButton).setEnabled(xyEditable);
        ((View) rootBinding.buttonPositionFineTuneX.increaseButton).setEnabled(xyEditable);

        ((TextView) rootBinding.buttonPositionFineTuneY.title).setText(R.string.lec_button_position_y);

        int yValue = 0;
        if (prefs != null) {
            yValue = prefs.getY(rotation);
        }
        Slider ySlider = (Slider) rootBinding.buttonPositionFineTuneY.slider;
        ySlider.setValue(MathUtils.mapValue((float) yValue,
                ySlider.getValueFrom(),
                ySlider.getValueTo()));
        ((TextView) rootBinding.buttonPositionFineTuneY.valueText).setText(yValue + " px");
    }

    public final void bindSwipeMode() {
        rootBinding.swipeModeGroup.root.setVisibility(View.VISIBLE);

        ((View) rootBinding.swipeModeGroup.badgeIcon).setVisibility(View.GONE);

        ((ImageView) rootBinding.swipeModeGroup.icon).setImageResource(R.drawable.ic_main_s_swipe_24);

        rootBinding.swipeModeGroup.title.setText(R.string.lec_title_swipe_mode);

        ((View) rootBinding.swipeModeGroup.actionButton).setVisibility(View.GONE);

        ((View) rootBinding.swipeModeGroup.valueLayout).setVisibility(View.VISIBLE);
        ((View) rootBinding.swipeModeGroup.valueLayout).setOnClickListener(
                new ButtonSettingsClickListener(11, this));

        // Without prefs the label falls back to whether long press is supported.
        boolean isLongPress;
        if (prefs != null) {
            isLongPress = prefs.isLongPress();
        } else {
            isLongPress = FeatureSupport.isLongPressSupported();
        }

        if (isLongPress) {
            ((TextView) rootBinding.swipeModeGroup.valueText).setText(R.string.lec_title_swipe_mode_long_press);
        } else {
            ((TextView) rootBinding.swipeModeGroup.valueText).setText(R.string.lec_title_swipe_mode_direct);
        }

        rootBinding.swipeModeGroup.infoButton.setOnClickListener(
                new ButtonSettingsClickListener(12, this));
    }

    public final void startSwipeJob() {
        CoroutineLauncher.launch(
                LifecycleScopes.lifecycleScope(this),
                null,
                null,
                (Function2<Object, Continuation<? super Object>, Object>) (scope, continuation) -> new SettingsBindingUpdater(2, 0, this).run(continuation),
                3
        );
    }

    @Override
    public final boolean isAccBtnSettings() {
        return isAccBtnSettings;
    }

    /**
     * Fills one slot view for actionId of this buttonId, either as an empty or locked add slot or
     * as a configured action with edit, delete and its icon.
     */
    public final void bindButtonSlot(
            ActivityButtonSettings settings,
            View slotView,
            ImageView iconView,
            TextView labelView,
            ImageView deleteView,
            ImageView editView,
            int actionId) {

        // Only passed on to the configured-slot click listener; it follows the is_light theme
        // flag.
        int bgColor;
        if (ButtonMasterUtils.appContext.getResources().getBoolean(R.bool.is_light)) {
            bgColor = getColor(R.color.notification_light_background);
        } else {
            bgColor = getColor(R.color.notification_dark_background);
        }

        int textColor = ButtonMasterUtils.getDefaultTextColor(ButtonMasterUtils.appContext);
        ButtonActionStore store = new ButtonActionStore(this);
        ButtonItem action = store.getSingleItem(actionId, buttonId);

        slotView.setVisibility(View.VISIBLE);

        // A per-action icon colour replaces the default text colour for the label and every tint
        // below.
        if (action.isIconColorEnabled()) {
            textColor = action.getIconColor();
        }

        // Slots 29 to 32 are only usable with premium
        boolean noVip = false;
        if (actionId == 29 || actionId == 30 || actionId == 31 || actionId == 32) {
            noVip = true;
        }

        if (labelView != null) {
            labelView.setTextColor(textColor);

            if (!action.isNotSet() && (!noVip || isPremiumState())) {
                int customId = action.getCustomId();
                // Custom ids 31 and 78 show the activity name instead of the display name.
                if (customId != 31 && customId != 78) {
                    labelView.setText(action.getDisplayName());
                } else {
                    labelView.setText(action.getActName());
                }
            } else {
                labelView.setText(R.string.lec_action_add);
            }
        }

        // Premium slots without premium look the same as unset ones, except that edit shows the
        // premium badge.
        if (action.isNotSet() || (noVip && !isPremiumState())) {
            iconView.setImageResource(R.drawable.ic_add_600_48);
            iconView.setColorFilter(textColor);

            deleteView.setVisibility(View.INVISIBLE);

            editView.setColorFilter(textColor);

            if (!noVip || isPremiumState()) {
                editView.setImageResource(R.drawable.ic_edit_24);
                editView.setVisibility(View.INVISIBLE);
            } else {
                editView.setImageResource(R.drawable.ic_premium);
                editView.setVisibility(View.VISIBLE);
            }

            // The flag is false only for slots 29 to 32, whether or not premium is active.
            slotView.setOnClickListener(
                    new NotificationButtonClickListener(
                            this,
                            !noVip,
                            actionId,
                            settings));
        } else {
            editView.setVisibility(View.VISIBLE);
            editView.setColorFilter(textColor);

            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(
                    new ItemClickListener2(
                            settings,
                            actionId,
                            this,
                            0));

            slotView.setOnClickListener(
                    new ItemActionClickListener(
                            this,
                            actionId,
                            action,
                            bgColor,
                            textColor));

            int iconType = action.getActionType();

            ButtonIcon customIcon = action.getCustomIcon();
            // A premium-only custom icon is dropped without premium, so the action's own icon is
            // loaded instead.
            if (customIcon != null && customIcon.vip && !isPremiumState()) {
                customIcon = null;
            }

            if (customIcon != null) {
                int customIconType = customIcon.sourceType;
                // Types 102, 3 and 4 load from the icon file path, 105 from the imported icon
                // path, and 1 from a resource; any other type leaves the view's current image.
                if (customIconType != 102 && customIconType != 3 && customIconType != 4) {
                    if (customIconType == 105) {
                        int iconSize = settings.getResources()
                                .getDimensionPixelSize(R.dimen.notification_button_icon_size);
                        String path = ButtonMasterUtils.getImportedIconFilePath(this, customIcon.localPath);
                        RequestBuilder<Drawable> request = Glide.with(this).load(new File(path))
                                .error(R.drawable.ic_unknown_icon_48);
                        request.override(iconSize, iconSize).into(iconView);
                    } else if (customIconType == 1) {
                        iconView.setImageResource(customIcon.iconResId);
                    }
                } else {
                    int iconSize = settings.getResources()
                            .getDimensionPixelSize(R.dimen.notification_button_icon_size);
                    String path = ButtonMasterUtils.getIconFilePath(this, customIcon.localPath);
                    RequestBuilder<Drawable> request = Glide.with(this).load(new File(path))
                            .error(R.drawable.ic_unknown_icon_48);
                    request.override(iconSize, iconSize).into(iconView);
                }
            } else {
                int iconSize = settings.getResources()
                        .getDimensionPixelSize(R.dimen.notification_button_icon_size);
                // Only action types 1, 3 and 4 try the icon URI; all others, and a null URI, let
                // Glide load the action itself at iconSize square.
                if (iconType != 1 && iconType != 3 && iconType != 4) {
                    Glide.with(iconView).load(action).override(iconSize, iconSize).into(iconView);
                } else {
                    Uri uri = action.getIconResourceUri();
                    if (uri == null) {
                        Glide.with(iconView).load(action).override(iconSize, iconSize).into(iconView);
                    } else {
                        RequestBuilder<Drawable> request = Glide.with(settings).asDrawable();
                        RequestBuilder<Drawable> uriRequest = request.load(uri);
                        // Only android.resource URIs also get the base request as their error
                        // fallback; other schemes load from the plain request.
                        if ("android.resource".equals(uri.getScheme())) {
                            uriRequest = uriRequest.error(request);
                        }
                        uriRequest.override(iconSize, iconSize).into(iconView);
                    }
                }
            }

            // For custom icons the action colour wins, then the theme colour, else no tint;
            // returning here skips the action-type rules below.
            if (customIcon != null) {
                if (action.isIconColorEnabled()) {
                    iconView.setColorFilter(action.getIconColor());
                } else if (customIcon.isThemeColor) {
                    iconView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                } else {
                    iconView.clearColorFilter();
                }
                return;
            }

            if (action.isIconColorEnabled()) {
                iconView.setColorFilter(action.getIconColor());
                return;
            }

            // Custom id 84 with a non-empty package name keeps its own colours, like action types
            // 1 and 3; every other icon is tinted with textColor.
            boolean hasPackage = false;
            if (action.getCustomId() == 84) {
                String pkg = action.getPackageName();
                if (pkg != null && pkg.length() != 0) {
                    hasPackage = true;
                }
            }

            if (action.getActionType() == 1
                    || action.getActionType() == 3
                    || hasPackage) {
                iconView.clearColorFilter();
            } else {
                iconView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }

        }
    }

    public boolean isFirstRun = true;

    /**
     * Restores or reads the launch state, registers listeners, and binds every required view. The
     * content view is set only if all of them exist. Then the gesture items for the type are
     * loaded and the preview values are seeded.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the fragment manager and action bar exist before they
        // are used below.
        super.onCreate(savedInstanceState);

        // A restored instance takes its state from the bundle and ignores the intent. Missing keys
        // default to -1 for type, 0 for keyCode and buttonId, and false for the flags.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", -1);
            isWidget = savedInstanceState.getBoolean("isWidget");
            keyCode = savedInstanceState.getInt("keyCode", 0);
            isCreateShortcut = savedInstanceState.getBoolean("isCreateShortcut");
            // buttonItem is read only from saved state. A fresh launch through an intent leaves
            // buttonItem2 null until the type-specific setup below assigns it.
            buttonItem2 = savedInstanceState.getParcelable("buttonItem");
            buttonId = savedInstanceState.getInt("buttonId", 0);
        } else {
            // The intent may be null. In that case all fields keep their initial values, so type
            // stays 3.
            final Intent intent = getIntent();
            if (intent != null) {
                // When the extra is absent, the intent defaults type to 3. This differs from the
                // -1 used when restoring saved state.
                type = intent.getIntExtra("type", 3);
                isWidget = intent.getBooleanExtra("isWidget", false);
                keyCode = intent.getIntExtra("keyCode", 0);
                isCreateShortcut = intent.getBooleanExtra("isCreateShortcut", false);
                buttonId = intent.getIntExtra("buttonId", 0);
            }
        }

        // Register receivers
        final IntentFilter actions = new IntentFilter();
        actions.addAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_POS");
        // positionReceiver receives only the CHANGE_BUTTON_POS action. It is registered before the
        // type check, so it is registered even when the screen closes straight away.
        LocalBroadcastManager.getInstance(this).registerReceiver(positionReceiver, actions);

        // Results posted under "DialogFragmentVibrateSettings" reach SettingsCallback only while
        // this activity's lifecycle is active. The listener is removed when the activity is
        // destroyed.
        getSupportFragmentManager().setFragmentResultListener("DialogFragmentVibrateSettings",
                this, new SettingsCallback(0, this));

        // Close when the type is invalid
        if (type <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            // Replaces the default exit animation with a fade for this close.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // Type 1 reads the prefs of button buttonId. Types 34 and 35 force keyCode to volume up
        // or volume down, overriding any keyCode that came from the intent or saved state.
        if (type == 1) {
            prefs = AppFlags.getPrefs(this, buttonId);
        } else if (type == 34) {
            keyCode = KeyEvent.KEYCODE_VOLUME_UP;
        } else if (type == 35) {
            keyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
        }

        // Initialize view binding
        View view = getLayoutInflater().inflate(R.layout.act_button_item_settings, null, false);
        // From here down, `id` is set to each view ID just before that view is looked up. When a
        // lookup returns null, control drops out of the nested blocks to an Errors.fail call that
        // reports the resource name of `id`. So `id` must be assigned before every lookup, or the
        // message will name the wrong view.
        int id = R.id.action_double_tap_group;
        View actionDoubleTapGroup = ViewFinder.findChildViewById(view, id);
        if (actionDoubleTapGroup != null) {
            FreeformSettingsBinding actionDoubleTapGroupBinding = FreeformSettingsBinding.bind(actionDoubleTapGroup);
            id = R.id.action_long_press_group;
            View actionLongPressGroup = ViewFinder.findChildViewById(view, id);
            if (actionLongPressGroup != null) {
                FreeformSettingsBinding actionLongPressGroupBinding = FreeformSettingsBinding.bind(actionLongPressGroup);
                id = R.id.action_single_tap_group;
                View actionSingleTapGroup = ViewFinder.findChildViewById(view, id);
                if (actionSingleTapGroup != null) {
                    FreeformSettingsBinding actionSingleTapGroupBinding = FreeformSettingsBinding.bind(actionSingleTapGroup);
                    id = R.id.action_swipe_down_group;
                    View actionSwipeDownGroup = ViewFinder.findChildViewById(view, id);
                    if (actionSwipeDownGroup != null) {
                        FreeformSettingsBinding actionSwipeDownGroupBinding = FreeformSettingsBinding.bind(actionSwipeDownGroup);
                        id = R.id.action_swipe_down_left_group;
                        View actionSwipeDownLeftGroup = ViewFinder.findChildViewById(view, id);
                        if (actionSwipeDownLeftGroup != null) {
                            FreeformSettingsBinding actionSwipeDownLeftGroupBinding = FreeformSettingsBinding.bind(actionSwipeDownLeftGroup);
                            id = R.id.action_swipe_down_right_group;
                            View actionSwipeDownRightGroup = ViewFinder.findChildViewById(view, id);
                            if (actionSwipeDownRightGroup != null) {
                                FreeformSettingsBinding actionSwipeDownRightGroupBinding = FreeformSettingsBinding.bind(actionSwipeDownRightGroup);
                                id = R.id.action_swipe_left_group;
                                View actionSwipeLeftGroup = ViewFinder.findChildViewById(view, id);
                                if (actionSwipeLeftGroup != null) {
                                    FreeformSettingsBinding actionSwipeLeftGroupBinding = FreeformSettingsBinding.bind(actionSwipeLeftGroup);
                                    id = R.id.action_swipe_right_group;
                                    View actionSwipeRightGroup = ViewFinder.findChildViewById(view, id);
                                    if (actionSwipeRightGroup != null) {
                                        FreeformSettingsBinding actionSwipeRightGroupBinding = FreeformSettingsBinding.bind(actionSwipeRightGroup);
                                        id = R.id.action_swipe_up_group;
                                        View actionSwipeUpGroup = ViewFinder.findChildViewById(view, id);
                                        if (actionSwipeUpGroup != null) {
                                        FreeformSettingsBinding actionSwipeUpGroupBinding = FreeformSettingsBinding.bind(actionSwipeUpGroup);
                                        id = R.id.action_swipe_up_left_group;
                                        View actionSwipeUpLeftGroup = ViewFinder.findChildViewById(view, id);
                                        if (actionSwipeUpLeftGroup != null) {
                                        FreeformSettingsBinding actionSwipeUpLeftGroupBinding = FreeformSettingsBinding.bind(actionSwipeUpLeftGroup);
                                        id = R.id.action_swipe_up_right_group;
                                        View actionSwipeUpRightGroup = ViewFinder.findChildViewById(view, id);
                                        if (actionSwipeUpRightGroup != null) {
                                        FreeformSettingsBinding actionSwipeUpRightGroupBinding = FreeformSettingsBinding.bind(actionSwipeUpRightGroup);
                                        id = R.id.animated_animal_keyboard_avoid_group;
                                        View animatedAnimalKeyboardAvoidGroup = ViewFinder.findChildViewById(view, id);
                                        if (animatedAnimalKeyboardAvoidGroup != null) {
                                        SwitchRowBinding animatedAnimalKeyboardAvoidGroupBinding = SwitchRowBinding.bindSwitchRow(animatedAnimalKeyboardAvoidGroup);
                                        id = R.id.auto_hide_in_apps_group;
                                        View autoHideInAppsGroup = ViewFinder.findChildViewById(view, id);
                                        if (autoHideInAppsGroup != null) {
                                        SwitchRowBinding autoHideInAppsGroupBinding = SwitchRowBinding.bindSwitchRow(autoHideInAppsGroup);
                                        id = R.id.auto_hide_in_l_group;
                                        View autoHideInLGroup = ViewFinder.findChildViewById(view, id);
                                        if (autoHideInLGroup != null) {
                                        SwitchRowBinding autoHideInLGroupBinding = SwitchRowBinding.bindSwitchRow(autoHideInLGroup);
                                        id = R.id.auto_hide_in_p_group;
                                        View autoHideInPGroup = ViewFinder.findChildViewById(view, id);
                                        if (autoHideInPGroup != null) {
                                        SwitchRowBinding autoHideInPGroupBinding = SwitchRowBinding.bindSwitchRow(autoHideInPGroup);
                                        id = R.id.auto_move_group;
                                        View autoMoveGroup = ViewFinder.findChildViewById(view, id);
                                        if (autoMoveGroup != null) {
                                        SwitchRowBinding autoMoveGroupBinding = SwitchRowBinding.bindSwitchRow(autoMoveGroup);
                                        id = R.id.auto_show_in_apps_group;
                                        View autoShowInAppsGroup = ViewFinder.findChildViewById(view, id);
                                        if (autoShowInAppsGroup != null) {
                                        SwitchRowBinding autoShowInAppsGroupBinding = SwitchRowBinding.bindSwitchRow(autoShowInAppsGroup);
                                        id = R.id.auto_show_in_bt_devices_group;
                                        View autoShowInBtDevicesGroup = ViewFinder.findChildViewById(view, id);
                                        if (autoShowInBtDevicesGroup != null) {
                                        SwitchRowBinding autoShowInBtDevicesGroupBinding = SwitchRowBinding.bindSwitchRow(autoShowInBtDevicesGroup);
                                        id = R.id.battery_percentage_group;
                                        View batteryPercentageGroup = ViewFinder.findChildViewById(view, id);
                                        if (batteryPercentageGroup != null) {
                                        SwitchRowBinding batteryPercentageGroupBinding = SwitchRowBinding.bindSwitchRow(batteryPercentageGroup);
                                        id = R.id.button_name_editor_group;
                                        View buttonNameEditorGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonNameEditorGroup != null) {
                                        Keyset buttonNameEditorGroupBinding = Keyset.bindEditor(buttonNameEditorGroup);
                                        id = R.id.button_name_label_group;
                                        View buttonNameLabelGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonNameLabelGroup != null) {
                                        Keyset buttonNameLabelGroupBinding = Keyset.bindLabel(buttonNameLabelGroup);
                                        id = R.id.button_name_visibility_group;
                                        View buttonNameVisibilityGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonNameVisibilityGroup != null) {
                                        SwitchRowBinding buttonNameVisibilityGroupBinding = SwitchRowBinding.bindSwitchRow(buttonNameVisibilityGroup);
                                        id = R.id.button_opacity_label_group;
                                        View buttonOpacityLabelGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonOpacityLabelGroup != null) {
                                        Keyset buttonOpacityLabelGroupBinding = Keyset.bindLabel(buttonOpacityLabelGroup);
                                        id = R.id.button_opacity_slide_bar;
                                        Slider buttonOpacitySlideBar = (Slider) ViewFinder.findChildViewById(view, id);
                                        if (buttonOpacitySlideBar != null) {
                                        id = R.id.button_opacity_slide_bar_group;
                                        FrameLayout buttonOpacitySlideBarGroup = (FrameLayout) ViewFinder.findChildViewById(view, id);
                                        if (buttonOpacitySlideBarGroup != null) {
                                        id = R.id.button_opacity_slide_bar_vip;
                                        ImageView buttonOpacitySlideBarVip = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (buttonOpacitySlideBarVip != null) {
                                        id = R.id.button_position_fine_tune_container;
                                        LinearLayout buttonPositionFineTuneContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (buttonPositionFineTuneContainer != null) {
                                        id = R.id.button_position_fine_tune_header;
                                        View buttonPositionFineTuneHeader = ViewFinder.findChildViewById(view, id);
                                        if (buttonPositionFineTuneHeader != null) {
                                        Keyset buttonPositionFineTuneHeaderBinding = Keyset.bindLabel(buttonPositionFineTuneHeader);
                                        id = R.id.button_position_fine_tune_x;
                                        View buttonPositionFineTuneX = ViewFinder.findChildViewById(view, id);
                                        if (buttonPositionFineTuneX != null) {
                                        SwitchRowBinding buttonPositionFineTuneXBinding = SwitchRowBinding.bindSliderRow(buttonPositionFineTuneX);
                                        id = R.id.button_position_fine_tune_y;
                                        View buttonPositionFineTuneY = ViewFinder.findChildViewById(view, id);
                                        if (buttonPositionFineTuneY != null) {
                                        SwitchRowBinding buttonPositionFineTuneYBinding = SwitchRowBinding.bindSliderRow(buttonPositionFineTuneY);
                                        id = R.id.button_position_group;
                                        View buttonPositionGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonPositionGroup != null) {
                                        FreeformSettingsBinding buttonPositionGroupBinding = FreeformSettingsBinding.bind(buttonPositionGroup);
                                        id = R.id.button_size_slide_bar_group;
                                        View buttonSizeSlideBarGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonSizeSlideBarGroup != null) {
                                        SwitchRowBinding buttonSizeSlideBarGroupBinding = SwitchRowBinding.bindSliderRow(buttonSizeSlideBarGroup);
                                        id = R.id.button_sticker_border_group;
                                        View buttonStickerBorderGroup = ViewFinder.findChildViewById(view, id);
                                        if (buttonStickerBorderGroup != null) {
                                        id = R.id.action_button;
                                        // The sticker-border children are searched only inside
                                        // buttonStickerBorderGroup. IDs such as badge, name and
                                        // text1 can therefore repeat in other subtrees without
                                        // clashing, and a failure here is reported through that
                                        // group's resources.
                                        Button actionButton = (Button) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionButton != null) {
                                        // The sticker-border group's root must be a
                                        // RelativeLayout. Otherwise this cast throws
                                        // ClassCastException.
                                        RelativeLayout stickerBorderRoot = (RelativeLayout) buttonStickerBorderGroup;
                                        id = R.id.action_label;
                                        TextView actionLabel = (TextView) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionLabel != null) {
                                        id = R.id.action_label_group;
                                        RelativeLayout actionLabelGroup = (RelativeLayout) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionLabelGroup != null) {
                                        id = R.id.action_name_group;
                                        RelativeLayout actionNameGroup = (RelativeLayout) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (actionNameGroup != null) {
                                        id = R.id.badge;
                                        View badge = ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (badge != null) {
                                        id = R.id.checkbox;
                                        MySwitchButton checkbox = (MySwitchButton) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (checkbox != null) {
                                        id = R.id.lead_image;
                                        ImageView leadImage = (ImageView) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (leadImage != null) {
                                        id = R.id.name;
                                        TextView nameView = (TextView) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (nameView != null) {
                                        id = R.id.name_group;
                                        LinearLayout nameGroup = (LinearLayout) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (nameGroup != null) {
                                        id = R.id.sticker_border_color_panel;
                                        ColorPanelView stickerBorderColorPanel = (ColorPanelView) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (stickerBorderColorPanel != null) {
                                        id = R.id.tips_btn;
                                        RelativeLayout tipsButton = (RelativeLayout) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (tipsButton != null) {
                                        id = R.id.tips_icon;
                                        ImageView tipsIcon = (ImageView) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (tipsIcon != null) {
                                        id = R.id.vip;
                                        ImageView vip = (ImageView) ViewFinder.findChildViewById(buttonStickerBorderGroup, id);
                                        if (vip != null) {
                                        InitParams buttonStickerBorderGroupBinding = new InitParams(stickerBorderRoot, actionButton, actionLabel, leadImage, nameView, stickerBorderColorPanel, vip);
                                        id = R.id.cancel;
                                        Button cancel = (Button) ViewFinder.findChildViewById(view, id);
                                        if (cancel != null) {
                                        id = R.id.coloration_checkbox;
                                        MySwitchButton colorationCheckbox = (MySwitchButton) ViewFinder.findChildViewById(view, id);
                                        if (colorationCheckbox != null) {
                                        id = R.id.coloration_color_panel;
                                        ColorPanelView colorationColorPanel = (ColorPanelView) ViewFinder.findChildViewById(view, id);
                                        if (colorationColorPanel != null) {
                                        id = R.id.coloration_color_panel_group;
                                        RelativeLayout colorationColorPanelGroup = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (colorationColorPanelGroup != null) {
                                        id = R.id.data_refresh_rate_group;
                                        View dataRefreshRateGroup = ViewFinder.findChildViewById(view, id);
                                        if (dataRefreshRateGroup != null) {
                                        FreeformSettingsBinding dataRefreshRateGroupBinding = FreeformSettingsBinding.bind(dataRefreshRateGroup);
                                        id = R.id.empty_root_view;
                                        RelativeLayout emptyRootView = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (emptyRootView != null) {
                                        id = R.id.empty_root_view2;
                                        RelativeLayout emptyRootView2 = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (emptyRootView2 != null) {
                                        id = R.id.fab_action;
                                        ExtendedFloatingActionButton fabAction = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(view, id);
                                        if (fabAction != null) {
                                        id = R.id.fab_space_workaround;
                                        Space fabSpaceWorkaround = (Space) ViewFinder.findChildViewById(view, id);
                                        if (fabSpaceWorkaround != null) {
                                        id = R.id.feature_on_off_group;
                                        View featureOnOffGroup = ViewFinder.findChildViewById(view, id);
                                        if (featureOnOffGroup != null) {
                                        FeatureSwitchBinding featureOnOffGroupBinding = FeatureSwitchBinding.bind(featureOnOffGroup);
                                        id = R.id.feature_on_off_group_tips;
                                        View featureOnOffGroupTips = ViewFinder.findChildViewById(view, id);
                                        if (featureOnOffGroupTips != null) {
                                        ViewHolderBinding featureOnOffGroupTipsBinding = ViewHolderBinding.bind(featureOnOffGroupTips);
                                        id = R.id.feature_on_off_group_tips_2;
                                        View featureOnOffGroupTips2 = ViewFinder.findChildViewById(view, id);
                                        if (featureOnOffGroupTips2 != null) {
                                        ViewHolderBinding featureOnOffGroupTips2Binding = ViewHolderBinding.bind(featureOnOffGroupTips2);
                                        id = R.id.feature_tip;
                                        View featureTip = ViewFinder.findChildViewById(view, id);
                                        if (featureTip != null) {
                                        Request featureTipBinding = Request.bindTip(featureTip);
                                        id = R.id.finish;
                                        Button finish = (Button) ViewFinder.findChildViewById(view, id);
                                        if (finish != null) {
                                        id = R.id.header_action_settings;
                                        View headerActionSettings = ViewFinder.findChildViewById(view, id);
                                        if (headerActionSettings != null) {
                                        Request headerActionSettingsBinding = Request.bindHeader(headerActionSettings);
                                        id = R.id.header_advanced_settings;
                                        View headerAdvancedSettings = ViewFinder.findChildViewById(view, id);
                                        if (headerAdvancedSettings != null) {
                                        Request headerAdvancedSettingsBinding = Request.bindHeader(headerAdvancedSettings);
                                        id = R.id.header_appearance_settings;
                                        View headerAppearanceSettings = ViewFinder.findChildViewById(view, id);
                                        if (headerAppearanceSettings != null) {
                                        Request headerAppearanceSettingsBinding = Request.bindHeader(headerAppearanceSettings);
                                        id = R.id.header_button_position_settings;
                                        View headerButtonPositionSettings = ViewFinder.findChildViewById(view, id);
                                        if (headerButtonPositionSettings != null) {
                                        Request headerButtonPositionSettingsBinding = Request.bindHeader(headerButtonPositionSettings);
                                        id = R.id.hold_visual_feedback_group;
                                        View holdVisualFeedbackGroup = ViewFinder.findChildViewById(view, id);
                                        if (holdVisualFeedbackGroup != null) {
                                        SwitchRowBinding holdVisualFeedbackGroupBinding = SwitchRowBinding.bindSwitchRow(holdVisualFeedbackGroup);
                                        id = R.id.icon_coloration_group;
                                        LinearLayout iconColorationGroup = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (iconColorationGroup != null) {
                                        id = R.id.icon_coloration_image;
                                        ImageView iconColorationImage = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (iconColorationImage != null) {
                                        id = R.id.icon_coloration_text_group;
                                        LinearLayout iconColorationTextGroup = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (iconColorationTextGroup != null) {
                                        id = R.id.icon_setup_group;
                                        View iconSetupGroup = ViewFinder.findChildViewById(view, id);
                                        if (iconSetupGroup != null) {
                                        FeatureSwitchBinding iconSetupGroupBinding = FeatureSwitchBinding.bind(iconSetupGroup);
                                        id = R.id.idle_mode_group;
                                        View idleModeGroup = ViewFinder.findChildViewById(view, id);
                                        if (idleModeGroup != null) {
                                        SwitchRowBinding idleModeGroupBinding = SwitchRowBinding.bindSwitchRow(idleModeGroup);
                                        id = R.id.legacy_add_button_group;
                                        View legacyAddButtonGroup = ViewFinder.findChildViewById(view, id);
                                        if (legacyAddButtonGroup != null) {
                                        SwitchRowBinding legacyAddButtonGroupBinding = SwitchRowBinding.bindSwitchRow(legacyAddButtonGroup);
                                        id = R.id.luna_group;
                                        RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (lunaGroup != null) {
                                        id = R.id.message;
                                        TextView message = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (message != null) {
                                        id = R.id.navigation_buttons;
                                        LinearLayout navigationButtons = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (navigationButtons != null) {
                                        id = R.id.notification_preview_group;
                                        FrameLayout notificationPreviewGroup = (FrameLayout) ViewFinder.findChildViewById(view, id);
                                        if (notificationPreviewGroup != null) {
                                        id = R.id.notification_preview_main_group;
                                        RelativeLayout notificationPreviewMainGroup = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (notificationPreviewMainGroup != null) {
                                        id = R.id.notification_preview_main_group_fake;
                                        View notificationPreviewMainGroupFake = ViewFinder.findChildViewById(view, id);
                                        if (notificationPreviewMainGroupFake != null) {
                                        id = R.id.overlapping_system_ui_group;
                                        View overlappingSystemUiGroup = ViewFinder.findChildViewById(view, id);
                                        if (overlappingSystemUiGroup != null) {
                                        SwitchRowBinding overlappingSystemUiGroupBinding = SwitchRowBinding.bindSwitchRow(overlappingSystemUiGroup);
                                        id = R.id.permission_group;
                                        View permissionGroup = ViewFinder.findChildViewById(view, id);
                                        if (permissionGroup != null) {
                                        FeatureSwitchBinding permissionGroupBinding = FeatureSwitchBinding.bind(permissionGroup);
                                        id = R.id.preview_icon;
                                        ImageView previewIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (previewIcon != null) {
                                        id = R.id.preview_icon_badge_group;
                                        RelativeLayout previewIconBadgeGroup = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (previewIconBadgeGroup != null) {
                                        id = R.id.preview_icon_head;
                                        FrameLayout previewIconHead = (FrameLayout) ViewFinder.findChildViewById(view, id);
                                        if (previewIconHead != null) {
                                        id = R.id.preview_icon_label_group;
                                        View previewIconLabelGroup = ViewFinder.findChildViewById(view, id);
                                        if (previewIconLabelGroup != null) {
                                        Keyset previewIconLabelGroupBinding = Keyset.bindLabel(previewIconLabelGroup);
                                        id = R.id.preview_icon_marker;
                                        ImageView previewIconMarker = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (previewIconMarker != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
                                        if (scrollView != null) {
                                        id = R.id.scroll_view_items;
                                        RelativeLayout scrollViewItems = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                        if (scrollViewItems != null) {
                                        id = R.id.section_action_content;
                                        LinearLayout sectionActionContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (sectionActionContent != null) {
                                        id = R.id.section_advanced_content;
                                        LinearLayout sectionAdvancedContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (sectionAdvancedContent != null) {
                                        id = R.id.section_appearance_content;
                                        LinearLayout sectionAppearanceContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (sectionAppearanceContent != null) {
                                        id = R.id.section_position_content;
                                        LinearLayout sectionPositionContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (sectionPositionContent != null) {
                                        id = R.id.separate_pos_on_rotation_group;
                                        View separatePosOnRotationGroup = ViewFinder.findChildViewById(view, id);
                                        if (separatePosOnRotationGroup != null) {
                                        SwitchRowBinding separatePosOnRotationGroupBinding = SwitchRowBinding.bindSwitchRow(separatePosOnRotationGroup);
                                        id = R.id.shake_sensitivity_group;
                                        View shakeSensitivityGroup = ViewFinder.findChildViewById(view, id);
                                        if (shakeSensitivityGroup != null) {
                                        FreeformSettingsBinding shakeSensitivityGroupBinding = FreeformSettingsBinding.bind(shakeSensitivityGroup);
                                        id = R.id.sound_effect_group;
                                        View soundEffectGroup = ViewFinder.findChildViewById(view, id);
                                        if (soundEffectGroup != null) {
                                        SwitchRowBinding soundEffectGroupBinding = SwitchRowBinding.bindSwitchRow(soundEffectGroup);
                                        id = R.id.swipe_mode_group;
                                        View swipeModeGroup = ViewFinder.findChildViewById(view, id);
                                        if (swipeModeGroup != null) {
                                        FreeformSettingsBinding swipeModeGroupBinding = FreeformSettingsBinding.bind(swipeModeGroup);
                                        id = R.id.swipe_sensitivity_group;
                                        View swipeSensitivityGroup = ViewFinder.findChildViewById(view, id);
                                        if (swipeSensitivityGroup != null) {
                                        FreeformSettingsBinding swipeSensitivityGroupBinding = FreeformSettingsBinding.bind(swipeSensitivityGroup);
                                        id = R.id.swipe_trigger_mode_group;
                                        View swipeTriggerModeGroup = ViewFinder.findChildViewById(view, id);
                                        if (swipeTriggerModeGroup != null) {
                                        SwitchRowBinding swipeTriggerModeGroupBinding = SwitchRowBinding.bindSwitchRow(swipeTriggerModeGroup);
                                        id = R.id.temperature_unit_group;
                                        View temperatureUnitGroup = ViewFinder.findChildViewById(view, id);
                                        if (temperatureUnitGroup != null) {
                                        // R.id.badge is also used in the sticker-border group.
                                        // Each search is scoped to its own parent, so this finds
                                        // the badge inside temperatureUnitGroup, and it is
                                        // expected to be a TextView.
                                        id = R.id.badge;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (textView != null) {
                                        id = R.id.icon_space;
                                        Space iconSpace = (Space) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (iconSpace != null) {
                                        id = R.id.image;
                                        ImageView image = (ImageView) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (image != null) {
                                        id = R.id.label_group;
                                        RelativeLayout labelGroup = (RelativeLayout) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (labelGroup != null) {
                                        id = R.id.text1;
                                        TextView text1 = (TextView) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (text1 != null) {
                                        id = R.id.toggle_button_group;
                                        MaterialButtonToggleGroup toggleButtonGroup = (MaterialButtonToggleGroup) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (toggleButtonGroup != null) {
                                        id = R.id.unit_button1;
                                        MaterialButton unitButton1 = (MaterialButton) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (unitButton1 != null) {
                                        id = R.id.unit_button2;
                                        MaterialButton unitButton2 = (MaterialButton) ViewFinder.findChildViewById(temperatureUnitGroup, id);
                                        if (unitButton2 != null) {
                                        // The temperature-unit group's root must be a
                                        // RelativeLayout. The trailing 7 is passed to
                                        // ColorSettings as given.
                                        ColorSettings temperatureUnitGroupBinding = new ColorSettings((RelativeLayout) temperatureUnitGroup, image, text1, toggleButtonGroup, unitButton1, unitButton2, 7);
                                        // This text1 is searched in the whole layout, which is
                                        // separate from the text1 found inside
                                        // temperatureUnitGroup. It must still be present, or
                                        // onCreate fails before the content view is set.
                                        id = R.id.text1;
                                        TextView text12 = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (text12 != null) {
                                        id = R.id.topAppBar;
                                        MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
                                        if (topAppBar != null) {
                                        id = R.id.vibration_group;
                                        View vibrationGroup = ViewFinder.findChildViewById(view, id);
                                        if (vibrationGroup != null) {
                                        SwitchRowBinding vibrationGroupBinding = SwitchRowBinding.bindSwitchRow(vibrationGroup);
                                        // The inflated layout root must be a RelativeLayout. The
                                        // order of arguments must match the ActivityBinding
                                        // constructor exactly, because many of them share a type
                                        // and a swap would still compile.
                                        rootBinding = new ActivityBinding((RelativeLayout) view, actionDoubleTapGroupBinding, actionLongPressGroupBinding,
                                                actionSingleTapGroupBinding, actionSwipeDownGroupBinding, actionSwipeDownLeftGroupBinding,
                                                actionSwipeDownRightGroupBinding, actionSwipeLeftGroupBinding, actionSwipeRightGroupBinding,
                                                actionSwipeUpGroupBinding, actionSwipeUpLeftGroupBinding, actionSwipeUpRightGroupBinding,
                                                animatedAnimalKeyboardAvoidGroupBinding, autoHideInAppsGroupBinding, autoHideInLGroupBinding,
                                                autoHideInPGroupBinding, autoMoveGroupBinding, autoShowInAppsGroupBinding,
                                                autoShowInBtDevicesGroupBinding, batteryPercentageGroupBinding, buttonNameEditorGroupBinding,
                                                buttonNameLabelGroupBinding, buttonNameVisibilityGroupBinding, buttonOpacityLabelGroupBinding,
                                                buttonOpacitySlideBar, buttonOpacitySlideBarGroup, buttonOpacitySlideBarVip,
                                                buttonPositionFineTuneContainer, buttonPositionFineTuneHeaderBinding, buttonPositionFineTuneXBinding,
                                                buttonPositionFineTuneYBinding, buttonPositionGroupBinding, buttonSizeSlideBarGroupBinding,
                                                buttonStickerBorderGroupBinding, colorationCheckbox, colorationColorPanel, colorationColorPanelGroup,
                                                dataRefreshRateGroupBinding, fabAction, fabSpaceWorkaround, featureOnOffGroupBinding,
                                                featureOnOffGroupTipsBinding, featureOnOffGroupTips2Binding, featureTipBinding,
                                                headerActionSettingsBinding, headerAdvancedSettingsBinding, headerAppearanceSettingsBinding,
                                                headerButtonPositionSettingsBinding, holdVisualFeedbackGroupBinding, iconColorationGroup,
                                                iconSetupGroupBinding, idleModeGroupBinding, legacyAddButtonGroupBinding, lunaGroup,
                                                notificationPreviewGroup, notificationPreviewMainGroup, notificationPreviewMainGroupFake,
                                                overlappingSystemUiGroupBinding, permissionGroupBinding, previewIcon, previewIconHead,
                                                previewIconLabelGroupBinding, scrollView, scrollViewItems, sectionActionContent,
                                                sectionAdvancedContent, sectionAppearanceContent, sectionPositionContent,
                                                separatePosOnRotationGroupBinding, shakeSensitivityGroupBinding, soundEffectGroupBinding,
                                                swipeModeGroupBinding, swipeSensitivityGroupBinding, swipeTriggerModeGroupBinding,
                                                temperatureUnitGroupBinding, vibrationGroupBinding);

                                        // This is reached only after every required view has been
                                        // found. If any lookup fails, no content view is set and
                                        // onCreate ends in Errors.fail.
                                        setContentView(rootBinding.root);

                                        // Initialize action bar
                                        final ActionBar supportActionBar = getSupportActionBar();
                                        // getSupportActionBar can return null. In that case the
                                        // bar setup is skipped and the screen still works.
                                        if (supportActionBar != null) {
                                            supportActionBar.setHomeButtonEnabled(true);
                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                            // Only type 3 puts the action bar into compact mode.
                                            if (type == 3) {
                                                supportActionBar.setElevation(0.0F);
                                            }
                                        }

                                        // Get location info
                                        final int[] array = new int[2];
                                        this.getWindow().getDecorView().getLocationInWindow(array);
                                        this.getWindow().getDecorView().getLocationOnScreen(array);

                                        buttonStore = new ButtonActionStore(this);
                                        permissionHelper = new PermissionChecker(this);
                                        final Point point = DisplayUtils.getScreenSize(this, false, false, -1);
                                        final int screenOrientation = DisplayUtils.getOrientation(this);
                                        int width = point.x;
                                        // Both orientations take width and height from
                                        // getScreenSize as they are. Orientation 2 does not swap
                                        // the axes.
                                        if (screenOrientation == 2) {
                                            overrideWidth = width;
                                            overrideHeight = point.y;
                                        } else {
                                            overrideWidth = width;
                                            overrideHeight = point.y;
                                        }

                                        final Resources resources = getResources();
                                        resources.getDimensionPixelOffset(R.dimen.floating_bar_padding_large);
                                        getResources().getDimensionPixelOffset(R.dimen.floating_bar_padding_small);
                                        // baseSize is in whole pixels, taken from the launcher
                                        // icon size dimension.
                                        baseSize = getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);

                                        // Restore saved state
                                        if (savedInstanceState != null) {
                                            buttonItem2 = savedInstanceState.getParcelable("buttonItem");
                                        }

                                        // Initialize button items based on type
                                        if (buttonStore != null) {
                                            // Type 1 loads every gesture slot for buttonId:
                                            // single tap, double tap, long press and the four
                                            // straight swipes.
                                            if (type == 1) {
                                                buttonItem = buttonStore.getSingleItem(type, buttonId);
                                                doubleTapItem = buttonStore.getDoubleItem(type, buttonId);
                                                longPressItem = buttonStore.getLongItem(type, buttonId);
                                                swipeUpItem = buttonStore.getSwipeUpItem(type, buttonId);
                                                swipeDownItem = buttonStore.getSwipeDownItem(type, buttonId);
                                                swipeRightItem = buttonStore.getSwipeRightItem(type, buttonId);
                                                swipeLeftItem = buttonStore.getSwipeLeftItem(type, buttonId);
                                                // Outside pro state, the four diagonal swipes get
                                                // placeholder items with id -1 instead of the user's
                                                // stored actions. The stored diagonal actions are
                                                // left untouched.
                                                if (isPremiumState()) {
                                                    swipeUpLeftItem = buttonStore.getSwipeUpLeftItem(type, buttonId);
                                                    swipeUpRightItem = buttonStore.getSwipeUpRightItem(type, buttonId);
                                                    swipeDownLeftItem = buttonStore.getSwipeDownLeftItem(type, buttonId);
                                                    swipeDownRightItem = buttonStore.getSwipeDownRightItem(type, buttonId);
                                                } else {
                                                    swipeUpLeftItem = ButtonItem.createEmptyItem(type, -1);
                                                    swipeUpRightItem = ButtonItem.createEmptyItem(type, -1);
                                                    swipeDownLeftItem = ButtonItem.createEmptyItem(type, -1);
                                                    swipeDownRightItem = ButtonItem.createEmptyItem(type, -1);
                                                }
                                            } else if (type == 12) {
                                                buttonItem = buttonStore.getAssistantItem();
                                            } else if (type == 13) {
                                                buttonItem = buttonStore.getShakeItem();
                                            } else if (type == 18) {
                                                buttonItem = buttonStore.getQuickSettings1Item();
                                            } else if (type != 33) {
                                                // Types 34 and 35 and custom app IDs also offer
                                                // double tap and long press. These are real items
                                                // only in pro state and placeholders otherwise. All
                                                // remaining types get a single-tap item only.
                                                if (type == 34 ||
                                                        type == 35 ||
                                                        ButtonItem.isLargeCustomId(type)) {
                                                    buttonItem = buttonStore.getSingleItem(type, buttonId);
                                                    if (isPremiumState()) {
                                                        doubleTapItem = buttonStore.getDoubleItem(type, buttonId);
                                                        longPressItem = buttonStore.getLongItem(type, buttonId);
                                                    } else {
                                                        doubleTapItem = ButtonItem.createEmptyItem(type, -1);
                                                        longPressItem = ButtonItem.createEmptyItem(type, -1);
                                                    }
                                                } else {
                                                    buttonItem = buttonStore.getSingleItem(type, buttonId);
                                                }
                                            }
                                        }

                                        // Resolve the button item being edited
                                        if (type == 1) {
                                            final AppPreferences appState = AppGlobals.appPreferences;
                                            // If a floating ball is marked enabled while the
                                            // accessibility service is off, the stored flag is
                                            // cleared. The enabled state then reflects whether the
                                            // ball can actually run.
                                            if (appState.isFloatingBallEnabled(buttonId)) {
                                                if (!AccessibilityUtils.isEnabled(this)) {
                                                    appState.setFloatingBallEnabled(buttonId, false);
                                                }
                                            }

                                            // A buttonItem2 restored from saved state takes
                                            // precedence over the one read from prefs. The display
                                            // place is set only on an item that was freshly
                                            // loaded.
                                            if (buttonItem2 == null) {
                                                AppState buttonPrefs = this.prefs;
                                                buttonItem2 = buttonPrefs != null ? buttonPrefs.getButtonItem() : null;
                                                buttonItem2.setButtonDisplayPlace(type);
                                            }
                                            // Set preview scale
                                            final ButtonIcon buttonIcon = buttonItem2.getOrCreateCustomIcon(true);
                                            scale = buttonIcon.scale;
                                            alpha = buttonIcon.alpha;
                                        } else if (type == 33) {
                                            // Type 33 has no stored item. When nothing was
                                            // restored, a new item is built from the app defaults.
                                            if (buttonItem2 == null) {
                                                buttonItem2 = AppEnvironment.lockTouch().getLockButtonItem();
                                                buttonItem2.setButtonDisplayPlace(type);
                                            }
                                            // Set preview scale
                                            final ButtonIcon buttonIcon = buttonItem2.getOrCreateCustomIcon(true);
                                            scale = buttonIcon.scale;
                                            alpha = buttonIcon.alpha;
                                        } else if (type == 12) {
                                            // Types 12 and 13 always reload from the store. This
                                            // replaces any buttonItem2 restored from saved state.
                                            buttonItem2 = buttonStore.getAssistantItem();
                                        } else if (type == 13) {
                                            // "sensor" is the value of Context.SENSOR_SERVICE. The
                                            // application context is used here rather than the
                                            // activity.
                                            final SensorManager sensorManager = (SensorManager) ButtonMasterUtils.appContext.getSystemService("sensor");
                                            // Sensor type 1 is Sensor.TYPE_ACCELEROMETER.
                                            // hasDefaultSensor stays false when the device reports
                                            // none.
                                            if (sensorManager.getDefaultSensor(1) != null) {
                                                hasDefaultSensor = true;
                                            }
                                            // Like type 12, this overwrites a restored buttonItem2
                                            // with the stored item.
                                            buttonItem2 = buttonStore.getShakeItem();
                                        } else {
                                            // This covers every type not handled above, including
                                            // 34, 35, custom app IDs and 3. For these, buttonItem2
                                            // refers to the same object as buttonItem, so edits
                                            // through one are seen through the other.
                                            buttonItem.setButtonDisplayPlace(type);
                                            buttonItem2 = buttonItem;
                                        }

                                        // Set default button size and other properties
                                        if (type == 3) {
                                            if (isWidget) {
                                                scale = AppEnvironment.getSettings().store.preferences.getFloat("LastScale", 100.0F);
                                            }
                                            defaultSize = 20;
                                        } else if (type == 2) {
                                            defaultSize = 30;
                                        }

                                        // Initialize UI components
                                        refreshForMode();
                                        RemoteConfig remoteConfig = RemoteConfig.getInstance();
                                        AtomicBoolean atomicBoolean = remoteConfig.updatesEnabled;
                                        // An update is requested only when the remote config has
                                        // already started. Otherwise nothing is triggered from
                                        // here.
                                        if (atomicBoolean.get()) {
                                            remoteConfig.updater.update(5000L);
                                        }
                                        RelativeLayout root = (RelativeLayout) rootBinding.root;
                                        DialogClickAction insets = new DialogClickAction(2);
                                        // The insets listener is attached to the root of the
                                        // inflated layout, which is the same view passed to
                                        // setContentView.
                                        ViewCompatHelper.setInsetsListener(root, insets);
                                        // A successful setup returns here. Every Errors.fail path
                                        // below is reached only when a lookup returned null.
                                        return;
                                        }
                                        }
                                        }
                                        // Reached when text1, topAppBar or vibration_group is
                                        // absent from the root layout. `id` holds the ID that
                                        // failed.
                                        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                        return;
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        // Reached when a child of temperatureUnitGroup is absent.
                                        // The name is resolved through that group's resources.
                                        Errors.fail("Missing required view with ID: ".concat(temperatureUnitGroup.getResources().getResourceName(id)));
                                        return;
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        // Reached when one of the root-level views from the
                                        // sticker-border group through temperature_unit_group is
                                        // absent.
                                        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                        return;
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        // Reached when a child of the sticker-border group is
                                        // absent. The name is resolved through that group's
                                        // resources.
                                        Errors.fail("Missing required view with ID: ".concat(buttonStickerBorderGroup.getResources().getResourceName(id)));
                                        return;
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Report the missing view
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public boolean isFeatureE;
    public boolean isFeatureF;
    public boolean isResumePending;
    public boolean hasChanges;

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
            LocalBroadcastManager.getInstance(this).unregisterReceiver(positionReceiver);
        }
        catch (Exception ignore) {}

        if (type == 1 && AppGlobals.instance.store.preferences.getBoolean("FloatingBallTipsEnabled", true)) {
            SettingsStore appSettings = AppSettings.getInstance().store;
            // The stored count starts at -2 when absent, so the first counted visit stores -1. It
            // only advances while the matching tips setting is on.
            long c04s = appSettings.preferences.getLong("EnterFBSettingsCount", -2L);
            appSettings.putLong("EnterFBSettingsCount", c04s + 1L);
        }
        else if (type == 2 && AppGlobals.instance.isNotificationTipsEnabled()) {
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
            if (!PermissionChecker.check(PermissionList.bluetooth)) {
                // Reopens the Bluetooth picker once the Bluetooth permission is no longer missing.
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
                AccessibilityChecker.refreshState();

                // Do nothing if floating button system is inactive
                if (FloatingButtonUtils.isServiceRunning()) {
                    // A suspended service is refreshed through the accessibility path, and a
                    // running one is reset by intent. Either way the switch, config and save below
                    // still run.
                    if (AppState.config.isAccessibilityMode()) {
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
                                startService(i);
                            }
                            catch (Exception ignore) {}
                        }
                    }
                }

                ((MySwitchButton) rootBinding.overlappingSystemUiGroup.switchButton).setChecked(true);
                AppState.config.setOverlappingSystemUi(true);

                FloatingButtonUtils.startFloatingButtonsWithDefaults(this, uiUpdateReceiver, 28);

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
                FloatingButtonUtils.sendUpdateButtonSettings(buttonId, 0);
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
        rootBinding.notificationPreviewMainGroup.setBackground(bgDrawable);


        // Load buttons for notification panel (with text labels when enabled)
        int layoutResId = AppGlobals.instance.store.preferences.getBoolean("NotificationTextEnabled", true) ?
                R.layout.notification_buttons_icon_text : R.layout.notification_buttons;

        // Inflated without a parent, so the layout's root layout params are not applied.
        View vButtons = getLayoutInflater().inflate(layoutResId, null);

        // Cleared first so repeated calls, such as after a license change, replace the row instead
        // of stacking copies.
        ((ViewGroup) rootBinding.notificationPreviewMainGroup).removeAllViews();
        ((ViewGroup) rootBinding.notificationPreviewMainGroup).addView(vButtons);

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
                rootBinding.previewIcon.setImageResource(icon.iconResId);
                break;

            case 102:
            case 3:
            case 4:
                String standardPath = ButtonMasterUtils.getCustomIconPath(this, icon.key);
                RequestBuilder<Drawable> ma = Glide.with(this)
                        .load(new File(standardPath))
                        .error(R.drawable.ic_unknown_icon_48);
                ma.into(rootBinding.previewIcon);
                break;

            case 105:
                String customPath = ButtonMasterUtils.getCustomGifIconPath(this, icon.key);
                RequestBuilder<GifDrawable> builder = Glide.with(this)
                        .asGif()
                        .load(new File(customPath))
                        .error(R.drawable.ic_unknown_icon_48);
                builder.into(rootBinding.previewIcon);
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
                rootBinding.previewIcon.setImageResource(resId);
                break;
        }

        // Apply color
        if (item.isIconColorEnabled()) {
            rootBinding.previewIcon.setColorFilter(item.getIconColor(), PorterDuff.Mode.SRC_IN);
        }
        else if (icon.isThemeColor) {
            // Theme mode 2 uses the dark on-surface color; every other mode uses the light one.
            if (AppGlobals.instance.getThemeMode() == 2) {
                int colorOnSurfaceDark = getColor(R.color.color_on_surface_dark);
                rootBinding.previewIcon.setColorFilter(colorOnSurfaceDark, PorterDuff.Mode.SRC_IN);
            }
            else {
                int colorOnSurfaceLight = getColor(R.color.color_on_surface_light);
                rootBinding.previewIcon.setColorFilter(colorOnSurfaceLight, PorterDuff.Mode.SRC_IN);
            }
        }
        else {
            // Clears any tint left from an earlier item so a reused view is not drawn with the
            // wrong color.
            rootBinding.previewIcon.clearColorFilter();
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
        rootBinding.shakeSensitivityGroup.root.setVisibility(View.VISIBLE);
        ((ImageView) rootBinding.shakeSensitivityGroup.endIcon).setVisibility(View.GONE);
        ((ImageView) rootBinding.shakeSensitivityGroup.icon).setImageResource(R.drawable.ic_shake_sensitivity_24);
        rootBinding.shakeSensitivityGroup.title.setText(R.string.lec_phone_shake_sensitivity);

        int sensitivity = AppPreferences.getInstance().getShakeSensitivity();
        // Thresholds: 75 and up is high, 35 to 74 medium, below 35 low. For example, 50 shows the
        // medium label followed by " (50%)".
        String label = sensitivity >= 75 ? getString(R.string.lec_sensitivity_high)
                : sensitivity >= 35 ? getString(R.string.lec_sensitivity_medium)
                : getString(R.string.lec_sensitivity_low);
        ((TextView) rootBinding.shakeSensitivityGroup.summary).setText(label + " (" + sensitivity + "%)");

        ((View) rootBinding.shakeSensitivityGroup.control).setOnClickListener(new ButtonSettingsClickListener2(3, this));
    }

    public final void updateSwipeSensitivityRow() {
        // Without prefs, the disabled state falls back to AppFlags.
        boolean isFire = prefs != null ? prefs.isSwipeDisabled() : AppFlags.getPrefs(this, 1).isSwipeDisabled();

        // hasAnySwipeAction
        boolean hasAnySwipeAction = false;
        if (swipeUpItem != null && !swipeUpItem.isNotSet()) {
            hasAnySwipeAction = true;
        } else if (swipeDownItem != null && !swipeDownItem.isNotSet()) {
            hasAnySwipeAction = true;
        } else if (swipeLeftItem != null && !swipeLeftItem.isNotSet()) {
            hasAnySwipeAction = true;
        } else if (swipeRightItem != null && !swipeRightItem.isNotSet()) {
            hasAnySwipeAction = true;
        }

        // Hidden when swipes are disabled or all four directions are unset. The early return also
        // leaves both click listeners unbound.
        if (isFire || !hasAnySwipeAction) {
            rootBinding.swipeSensitivityGroup.root.setVisibility(View.GONE);
            return;
        }

        rootBinding.swipeSensitivityGroup.root.setVisibility(View.VISIBLE);
        ((ImageView) rootBinding.swipeSensitivityGroup.endIcon).setVisibility(View.GONE);
        ((ImageView) rootBinding.swipeSensitivityGroup.icon).setImageResource(R.drawable.ic_settings_slider_24);
        rootBinding.swipeSensitivityGroup.title.setText(R.string.lec_swipe_sensitivity);
        ((MaterialButton) rootBinding.swipeSensitivityGroup.button).setVisibility(View.GONE);
        ((RelativeLayout) rootBinding.swipeSensitivityGroup.actionLayout).setVisibility(View.VISIBLE);
        ((RelativeLayout) rootBinding.swipeSensitivityGroup.actionLayout).setOnClickListener(new ButtonSettingsClickListener2(11, this));

        int sensitivity = AppFlags.getSwipeSensitivity(this);
        // Same thresholds as the shake row: 75 and up high, 35 to 74 medium, below 35 low.
        String label = sensitivity >= 75 ? getString(R.string.lec_sensitivity_high)
                : sensitivity >= 35 ? getString(R.string.lec_sensitivity_medium)
                : getString(R.string.lec_sensitivity_low);
        ((TextView) rootBinding.swipeSensitivityGroup.summary).setText(label + " (" + sensitivity + "%)");

        ((View) rootBinding.swipeSensitivityGroup.control).setOnClickListener(new ButtonSettingsClickListener2(12, this));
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
        ((MySwitchButton) rootBinding.animatedAnimalKeyboardAvoidGroup.control).setChecked(enabled);
    }

    @Override
    public final void onPremiumStateChanged(boolean licensed) {
        super.onPremiumStateChanged(licensed);
        // The notification slot row is rebuilt only for type 2. removeAllViews in
        // setupNotificationButtons keeps repeated rebuilds from adding duplicates.
        updateVisibility();
        if (type == 2) {
            setupNotificationButtons();
        }
    }


  /**
   * The switch is checked only when the accessibility service is enabled and the preference is
   * set. A null prefs counts as off.
   */
  public final void refreshPrimarySwitch() {
    boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
    if (AccessibilityChecker.isServiceEnabled(true)) {
      if (prefs != null ? prefs.isPrimaryEnabled() : false) {
        if (rootBinding == null) {
          NullChecks.throwUninitialized("rootBinding");
          throw null;
        }
        ((MySwitchButton) rootBinding.autoHideInAppsGroup.switchButton).setChecked(true);
        ((MaterialButton) rootBinding.autoHideInAppsGroup.settingsButton).setVisibility(View.VISIBLE);
        ((MaterialButton) rootBinding.autoHideInAppsGroup.settingsButton)
            .setOnClickListener(new ButtonSettingsClickListener(26, this));
        return;
      }
    }
    // In the off state the settings button is hidden and its listener cleared, so a stale listener
    // from an earlier on state cannot fire.
    if (rootBinding == null) {
      NullChecks.throwUninitialized("rootBinding");
      throw null;
    }
    ((MySwitchButton) rootBinding.autoHideInAppsGroup.switchButton).setChecked(false);
    ((MaterialButton) rootBinding.autoHideInAppsGroup.settingsButton).setVisibility(View.GONE);
    ((MaterialButton) rootBinding.autoHideInAppsGroup.settingsButton).setOnClickListener(null);
  }

  public final void refreshSecondarySwitch() {
    boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
    if (AccessibilityChecker.isServiceEnabled(true)) {
      if (prefs != null ? prefs.isSecondaryEnabled() : false) {
        if (rootBinding == null) {
          NullChecks.throwUninitialized("rootBinding");
          throw null;
        }
        ((MySwitchButton) rootBinding.autoShowInAppsGroup.switchButton).setChecked(true);
        ((MaterialButton) rootBinding.autoShowInAppsGroup.settingsButton).setVisibility(View.VISIBLE);
        ((MaterialButton) rootBinding.autoShowInAppsGroup.settingsButton)
            .setOnClickListener(new ButtonSettingsClickListener2(2, this));
        return;
      }
    }
    if (rootBinding == null) {
      NullChecks.throwUninitialized("rootBinding");
      throw null;
    }
    ((MySwitchButton) rootBinding.autoShowInAppsGroup.switchButton).setChecked(false);
    ((MaterialButton) rootBinding.autoShowInAppsGroup.settingsButton).setVisibility(View.GONE);
    ((MaterialButton) rootBinding.autoShowInAppsGroup.settingsButton).setOnClickListener(null);
  }

  public final void refreshAutoShowSwitch() {
    // The switch shows on only if the stored flag, the premium state and the overlay permission
    // all agree. A stored true still shows off when either of the others fails.
    if ((prefs != null ? prefs.store.preferences.getBoolean("AutoShowInBTs", false) : false)
        && isPremiumState()
        && !PermissionChecker.isRestricted(PermissionList.DRAW_OVER_OTHER_APPS)) {
      if (rootBinding == null) {
        NullChecks.throwUninitialized("rootBinding");
        throw null;
      }
      ((MySwitchButton) rootBinding.autoShowInBtDevicesGroup.switchButton).setChecked(true);
      ((MaterialButton) rootBinding.autoShowInBtDevicesGroup.settingsButton).setVisibility(View.VISIBLE);
      ((MaterialButton) rootBinding.autoShowInBtDevicesGroup.settingsButton)
          .setOnClickListener(new ButtonSettingsClickListener2(1, this));
      return;
    }
    if (rootBinding == null) {
      NullChecks.throwUninitialized("rootBinding");
      throw null;
    }
    ((MySwitchButton) rootBinding.autoShowInBtDevicesGroup.switchButton).setChecked(false);
    ((MaterialButton) rootBinding.autoShowInBtDevicesGroup.settingsButton).setVisibility(View.GONE);
    ((MaterialButton) rootBinding.autoShowInBtDevicesGroup.settingsButton).setOnClickListener(null);
  }

  /**
   * Updates the name field's icons and error from its current text. The undo icon appears only
   * when the text differs, ignoring case, from the default name for this type. The done icon
   * appears only for type 2 while editing.
   */
  public final void validateInput(boolean editing) {
    if (rootBinding == null) {
      NullChecks.throwUninitialized("rootBinding");
      throw null;
    }
    String name;
    // A null text is treated as an empty name.
    if (((TextInputEditText) rootBinding.buttonNameEditorGroup.editText).getText() != null) {
      if (rootBinding == null) {
        NullChecks.throwUninitialized("rootBinding");
        throw null;
      }
      name = String.valueOf(((TextInputEditText) rootBinding.buttonNameEditorGroup.editText).getText());
    } else {
      name = "";
    }
    final boolean show;
    // Types 35, 34 and custom app ids compare against getButtonTitle(). Type 1 compares against
    // the localized title plus buttonId, for example "<title> 3" when buttonId is 3.
    if ((type == 35)
        || (type == 34)
        || ButtonItem.isLargeCustomId(type)) {
      if (!name.equalsIgnoreCase(getButtonTitle())) {
        show = true;
      } else {
        show = false;
      }
    } else if (type == 1) {
      if (!name.equalsIgnoreCase(
          ButtonMasterUtils.formatLocalized(
              this, "%1$s %2$d", getString(R.string.lec_title_floating_button), buttonId))) {
        show = true;
      } else {
        show = false;
      }
    } else {
      // Custom ids 31 and 78 use the action name as their default. All others use the default
      // label.
      switch (buttonItem.getCustomId()) {
        case 31:
        case 78:
          if (!name.equalsIgnoreCase(buttonItem.getActName())) {
            show = true;
          } else {
            show = false;
          }
          break;
        default:
          if (!name.equalsIgnoreCase(buttonItem.getDefaultName())) {
            show = true;
          } else {
            show = false;
          }
          break;
      }
    }
    if (type == 2) {
      if (editing) {
        nameInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        nameInputLayout.setEndIconDrawable(R.drawable.ic_done_24);
        nameInputLayout.setEndIconVisible(true);
        nameInputLayout.setEndIconOnClickListener(
            new ButtonSettingsClickListener2(6, this));
      } else {
        nameInputLayout.setEndIconDrawable(null);
        nameInputLayout.setEndIconVisible(false);
      }
    }
    // A case-only edit of the default name does not show the undo icon, because the comparison
    // uses equalsIgnoreCase.
    if (show) {
      nameInputLayout.setStartIconDrawable(R.drawable.ic_undo_24);
      nameInputLayout.setStartIconVisible(true);
      nameInputLayout.setStartIconOnClickListener(new ButtonSettingsClickListener2(7, this));
    } else {
      nameInputLayout.setStartIconDrawable(null);
      nameInputLayout.setStartIconVisible(false);
    }
    // printable ASCII counts as one, every other char as two
    int len = 0;
    // Example: "Ab" costs 2 and "A" plus one accented letter costs 3. Each char is counted, so a
    // character stored as a surrogate pair costs 4.
    for (int i = 0; i < name.length(); i++) {
      char ch = name.charAt(i);
      if (ch >= ' ' && ch <= '~') {
        len += 1;
      } else {
        len += 2;
      }
    }
    // With the default of 20, the limit is 20 ASCII chars or 10 two-unit chars. A cost of exactly
    // defaultSize is still accepted.
    if (len > defaultSize) {
      nameInputLayout.setErrorEnabled(true);
      nameInputLayout.setError(getString(R.string.lec_warning_text_too_long));
    } else {
      nameInputLayout.setErrorEnabled(false);
    }
  }

    /** Position mode row and the X/Y rows of a floating button. */
    public final void updateLayoutViews() {
        bindPositionMode(isAccBtnSettings);
        bindPositionSliders();
    }

    /** Sticker border row and premium badges. */
    public final void updateStyleViews() {
        updateVisibility();
    }

    /** Swipe mode row. */
    public final void updateBehaviorViews() {
        bindSwipeMode();
    }

    /** The four straight and four diagonal swipe rows take input only when enabled. */
    public final void setSwipeActionsEnabled(boolean enabled) {
        for (FreeformSettingsBinding row : new FreeformSettingsBinding[]{rootBinding.actionSwipeUpGroup, rootBinding.actionSwipeDownGroup,
                rootBinding.actionSwipeLeftGroup, rootBinding.actionSwipeRightGroup, rootBinding.actionSwipeUpLeftGroup,
                rootBinding.actionSwipeUpRightGroup, rootBinding.actionSwipeDownLeftGroup, rootBinding.actionSwipeDownRightGroup}) {
            row.root.setEnabled(enabled);
            row.root.setAlpha(enabled ? 1.0F : 0.5F);
        }
    }

    /** Collapsible section headers, restored from their saved states. */
    public final void bindStatusRows() {
        bindSections();
    }

    /** Rotation and overlap rows of a floating button. */
    public final void bindAdvancedRows() {
        if (type == 1) {
            setupRotationRow();
            setupOverlapRow();
        }
    }
}
