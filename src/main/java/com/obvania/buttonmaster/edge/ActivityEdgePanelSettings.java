/*
 * Builds and drives the settings screen for one screen-edge gesture trigger. onCreate inflates the
 * layout, binds each required child into an EdgePanelHolder, reads the side from the extra_side
 * intent extra, and wires sliders, action rows and collapsible section headers to their listeners.
 * Slider and colour changes are clamped here and then sent to the EdgePanelViewModel as events,
 * while loading and refreshing run as coroutines launched in the scope LifecycleScopes gives for
 * this activity. onResume and onPause switch a live preview on ServiceFloatingBall on and off
 * through its static fields. Any helper that reads the binding field ends with an exception until
 * onCreate has set it.
 */
package com.obvania.buttonmaster.edge;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.IllegalFormatException;
import java.util.Set;

import unnamed.AccessibilityChecker;
import unnamed.AccessibilityUtils;
import unnamed.ActionRowClickListener;
import unnamed.ActivityResultHandler;
import unnamed.AlertDialogFragment;
import androidx.appcompat.app.ActionBar;
import unnamed.AppSettings;
import unnamed.BallLauncher;
import unnamed.ButtonMasterUtils;
import unnamed.EdgePanelSettingsClickListener;
import unnamed.ColorSelectionListener;
import unnamed.CombinedHolder;
import unnamed.CoroutineLauncher;
import unnamed.DialogClickAction;
import unnamed.DispatchRunnable;
import unnamed.EdgePanelHolder;
import unnamed.EdgePanelSettingsCase;
import unnamed.EdgePanelSettingsCollector;
import unnamed.EdgePanelViewModel;
import unnamed.EmptySets;
import unnamed.EdgePanelUiState;
import unnamed.BallConfig;
import unnamed.Errors;
import kotlin.Result;
import unnamed.FeatureToggleBinding;
import unnamed.FloatingBallManager;
import unnamed.FloatingButtonUtils;
import unnamed.FreeformSettingsBinding;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.KClassFactory;
import unnamed.LicensedBaseActivity;
import unnamed.LifecycleScopes;
import unnamed.NoArgFunction;
import unnamed.NullChecks;
import unnamed.NumberRanges;
import unnamed.OneArgFunction;
import unnamed.Request;
import unnamed.ResultContract;
import unnamed.Rounding;
import unnamed.SectionExpandedGetter;
import unnamed.SectionExpandedSetter;
import unnamed.SectionToggleListener;
import unnamed.SelectSideEvent;
import unnamed.SetTriggerAlphaEvent;
import unnamed.SetTriggerColorEvent;
import unnamed.SetTriggerLengthEvent;
import unnamed.SetTriggerOffsetEvent;
import unnamed.SetTriggerThicknessEvent;
import unnamed.SettingsClickListener2;
import unnamed.SettingsStore;
import unnamed.Side;
import unnamed.SliderChangeListener;
import unnamed.SwitchRowBinding;
import unnamed.TextSearch;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.ViewModelProducer;

/**
 * Receives picked colours through onColorSelected. Its helpers are public static methods that take
 * the activity explicitly as ths, so they can be called from outside the class with an instance.
 */
public final class ActivityEdgePanelSettings extends LicensedBaseActivity implements ColorSelectionListener {
    /** The side index the helper classes read; the side itself comes from extra_side. */
    public static final int DEFAULT_SIDE_INDEX = 1;

    /**
     * Resolves EdgePanelViewModel lazily. In androidx ViewModelLazy's parameter order, the three
     * producers supply the ViewModelStore, the factory and the creation extras, each a
     * ViewModelProducer bound to this with a different selector. Nothing is created until
     * getViewModel first reads the value, so it must not be read before the activity is attached.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(KClassFactory.getOrCreate(EdgePanelViewModel.class),
                                                                   new ViewModelProducer(this, 1),
                                                                   new ViewModelProducer(this, 0),
                                                                   new ViewModelProducer(this, 2)
    );
    /**
     * Set once in onCreate, after every required view has been found. Each helper that reads it
     * checks for null first and raises an exception rather than continuing.
     */
    public EdgePanelHolder binding;
    /**
     * The side being edited. onCreate sets it from extra_side, or falls back to RIGHT, and
     * onResume passes it to the floating-ball preview.
     */
    public Side selectedSide;
    public String pendingKey;
    /**
     * Requests for deferred work. onResume clears each flag before launching coroutine case 6 or
     * case 7, so each request runs at most once per resume.
     */
    public boolean needsRefresh;
    public boolean needsReload;
    /**
     * True only when the stored config enables auto-hide in apps and its app list is non-empty, as
     * computed in refreshTriggerSettings. The switch also needs the accessibility check to pass
     * before it shows as checked.
     */
    public boolean autoHideAllowed;
    /**
     * The auto-show counterpart of autoHideAllowed, computed in refreshVisibilitySettings from the
     * config flag and a non-empty auto-show list.
     */
    public boolean autoShowAllowed;
    public boolean pendingFlag;
    public boolean dirty;
    /**
     * Every set starts as the shared empty set. The refresh methods replace autoHideApps and
     * autoShowApps with the config lists. portraitHideApps and landscapeHideApps only take a new
     * list when it is non-empty, so they keep the last non-empty one.
     */
    public Set autoHideApps = EmptySets.INSTANCE;
    public Set autoShowApps = EmptySets.INSTANCE;
    public Set portraitHideApps = EmptySets.INSTANCE;
    public Set landscapeHideApps = EmptySets.INSTANCE;
    /**
     * Expanded state of the three collapsible sections. onCreate overwrites all three from the
     * edge_panel_sections preferences, where gestures defaults to expanded and the other two to
     * collapsed.
     */
    public boolean gesturesSectionExpanded = true;
    public boolean triggerSectionExpanded;
    public boolean visibilitySectionExpanded;
    /**
     * Last known trigger offset in dp. bindHeightSlider clamps it into the new allowed range but
     * does not write the clamped value back here.
     */
    public int currentOffset;
    public boolean zoneEnabled = true;
    public boolean loaded;

    /**
     * Four result launchers, each pairing the same ResultContract type with its own
     * ActivityResultHandler selector, from 0 to 3.
     */
    public final ActivityResultLauncher overlayPermissionLauncher;

    public final ActivityResultLauncher accessibilityLauncher;

    public final ActivityResultLauncher notificationLauncher;

    public final ActivityResultLauncher storageLauncher;

    public final boolean accBtnSettings;

    public ActivityEdgePanelSettings() {
        // registerForActivityResult must run before the activity reaches STARTED, which is why all
        // four launchers are registered in the constructor and not later in a click handler.
        overlayPermissionLauncher = registerForActivityResult(new ResultContract(2), new ActivityResultHandler(this, 0));
        accessibilityLauncher = registerForActivityResult(new ResultContract(2), new ActivityResultHandler(this, 1));
        notificationLauncher = registerForActivityResult(new ResultContract(2), new ActivityResultHandler(this, 2));
        storageLauncher = registerForActivityResult(new ResultContract(2), new ActivityResultHandler(this, 3));
        // Fixed at true; isAccBtnSettings reports this value to the base activity.
        accBtnSettings = true;
    }

    /**
     * Every call goes through the lazy holder. The first call creates or fetches the view model,
     * and later calls return that same instance.
     */
    public final EdgePanelViewModel getViewModel() {
        return (EdgePanelViewModel) viewModelLazy.getValue();
    }

    /**
     * Launches coroutine case 0 only while the EdgePreviewTooltip preference is still false.
     * hidePreviewTooltip sets that preference to true, so once the tooltip has been dismissed this
     * method does nothing.
     */
    public static final void showPreviewTooltip(ActivityEdgePanelSettings ths) {
        AppSettings settings = AppSettings.getInstance();
        if (!settings.store.prefs.getBoolean("EdgePreviewTooltip", false)) {
            CoroutineLauncher.launch(
                    LifecycleScopes.of(ths),
                    null,
                    null,
                    new EdgePanelSettingsCase(ths, null, 0),
                    3
            );
        }
    }

    /**
     * Maps a divisor to a sensitivity word, where a smaller divisor means higher sensitivity: up
     * to 60 is high, 61 to 110 is medium, and above 110 is low. The percent is appended in
     * parentheses, so divisor 80 with percent 50 gives the medium string followed by " (50%)".
     */
    public static final String formatSensitivity(ActivityEdgePanelSettings ths, int divisor, int percent) {
        String level;
        if (divisor <= 60) level = ths.getString(R.string.lec_sensitivity_high);
        else if (divisor <= 110) level = ths.getString(R.string.lec_sensitivity_medium);
        else level = ths.getString(R.string.lec_sensitivity_low);
        return level + " (" + percent + "%)";
    }

    /**
     * Returns at once. Case 4 of EdgePanelSettingsCase runs in the scope LifecycleScopes gives for
     * this activity; launchReload does the same with case 5.
     */
    public static final void launchRefresh(ActivityEdgePanelSettings ths) {
        CoroutineLauncher.launch(LifecycleScopes.of(ths), null, null, new EdgePanelSettingsCase(ths, null, 4), 3);
    }

    public static final void launchReload(ActivityEdgePanelSettings ths) {
        CoroutineLauncher.launch(LifecycleScopes.of(ths), null, null, new EdgePanelSettingsCase(ths, null, 5), 3);
    }

    /**
     * Chooses the id stored for a gesture's function in three steps. First, an incoming item whose
     * id matches the edge item's id and which already carries a positive argLong keeps that value.
     * Otherwise, the fixed per-side, per-action id from gestureActionId is used. Only a null or
     * unknown action falls through: the VIP path then takes the next value of a counter kept in
     * preferences, and the normal path asks AppSettings for a new item id.
     */
    public static final long resolveGestureFunctionId(ActivityEdgePanelSettings ths, ButtonItem incomingItem, ButtonItem edgeItem, Side side, String action, boolean vip) {
        if (incomingItem != null && edgeItem != null
                && incomingItem.getId() == edgeItem.getId()
                && incomingItem.getArgLong() > 0L) {
            return incomingItem.getArgLong();
        }
        // gestureActionId returns -1 only for a null or unknown action, so every known action
        // returns here with its fixed positive id.
        long statId = gestureActionId(side, action, vip);
        if (statId > 0) return statId;
        if (vip) {
            SettingsStore store = AppSettings.getInstance().store;
            // The counter starts from 63000 when the key is absent, so the first call stores and
            // returns 63001. The new value is written back before returning, so the next call gets
            // 63002.
            long incr = store.prefs.getLong("EdgeQuickMenuIncrementKey", 63000L) + 1;
            store.putLong("EdgeQuickMenuIncrementKey", incr);
            return incr;
        }
        return AppSettings.getInstance().nextItemId();
    }

    /**
     * Shows a dialog that cannot be cancelled, whose message names two conflicting functions. Each
     * name is highlighted in the theme's primary colour at 85% of the normal text size.
     */
    public static final void showFunctionConflictDialog(ActivityEdgePanelSettings ths, String first, String second) {
        // Showing a dialog fragment on a finishing or destroyed activity would fail, so the call
        // is dropped instead.
        if (ths.isFinishing() || ths.isDestroyed()) return;
        AlertDialogFragment dialog = new AlertDialogFragment();
        String template = ths.getString(R.string.lec_function_conflict);
        SpannableStringBuilder result;
        // An empty name would be found at the same index forever in the search loops below. So if
        // the template or either name is empty, formatting and highlighting are skipped and the
        // template is shown as it is.
        if (template.length() == 0 || first.length() == 0 || second.length() == 0) {
            result = new SpannableStringBuilder(template);
        } else {
            try {
                // The two names are the format arguments. result is built from template after this
                // line, so the span indices found below refer to the formatted text.
                template = String.format(template, first, second);
            } catch (IllegalFormatException e) {
                // the unformatted template is shown instead
            }
            result = new SpannableStringBuilder(template);
            int appPrimaryColor = ThemeColors.resolveColor(ths, R.attr.colorPrimary, Color.BLUE);
            // highlight every occurrence of both function names
            int start = 0;
            while (true) {
                // Each search restarts at the end of the previous match, so matches never overlap.
                // For "ab" in "abab ab", spans go on 0 to 2, 2 to 4 and 5 to 7.
                start = TextSearch.indexOf(template, first, start, false, 4);
                if (start == -1) break;
                // Both spans are exclusive at each end, so text inserted next to a name later
                // would not take on its colour or size.
                int end = start + first.length();
                result.setSpan(
                        new ForegroundColorSpan(appPrimaryColor),
                        start,
                        end,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                result.setSpan(
                        new RelativeSizeSpan(0.85f),
                        start,
                        end,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                start = end;
            }
            // The second name is searched from the start again. If one name contains the other,
            // the shared range gets both sets of spans.
            start = 0;
            while (true) {
                start = TextSearch.indexOf(template, second, start, false, 4);
                if (start == -1) break;
                int end = start + second.length();
                result.setSpan(
                        new ForegroundColorSpan(appPrimaryColor),
                        start,
                        end,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                result.setSpan(
                        new RelativeSizeSpan(0.85f),
                        start,
                        end,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                start = end;
            }
        }
        dialog.setMessageSpanned(result);
        // Made non-cancelable, leaving the positive button as the way to close it.
        dialog.setCancelable(false);
        dialog.setPositiveButton(android.R.string.yes, new DialogClickAction(12), true);
        dialog.showDialog(
                ths.getSupportFragmentManager(),
                "edge functions conflict dialog"
        );
    }

    /**
     * The switch shows as checked only when the accessibility check passes and auto-hide is
     * allowed. The row's primary button, wired in onCreate, is visible only in that checked state.
     */
    public static final void updateAutoHideInAppsSwitch(ActivityEdgePanelSettings ths) {
        boolean enabled = AccessibilityChecker.isEnabled(true) && ths.autoHideAllowed;
        EdgePanelHolder holder = ths.binding;
        if (holder == null) {
            // If throwUninitialized ever returns, throw null still ends the method with a
            // NullPointerException, so no code below runs without a binding.
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        SwitchRowBinding row = holder.autoHideInAppsGroup;
        ((MySwitchButton) row.control).setChecked(enabled);
        ((MaterialButton) row.primaryButton).setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Rebuilds the auto-hide state from the stored config, keeping a non-empty list. */
    public static final void refreshTriggerSettings(ActivityEdgePanelSettings ths) {
        // The config is the current value of the view model's UI state flow. Until a config is
        // present, nothing here changes.
        BallConfig config = ths.getViewModel().uiState.flow.getValue().config;
        if (config == null) return;
        Set apps = config.getAutoHideApps() == null ? EmptySets.INSTANCE : config.getAutoHideApps();
        ths.autoHideApps = apps;
        // An empty config list does not clear portraitHideApps, so it keeps the last non-empty
        // auto-hide list.
        if (!apps.isEmpty()) ths.portraitHideApps = apps;
        // Auto-hide is allowed only with both the flag and at least one app, so a set flag with an
        // empty list still leaves the switch unchecked.
        ths.autoHideAllowed = config.isAutoHideInApps() && !apps.isEmpty();
        updateAutoHideInAppsSwitch(ths);
    }

    /** Rebuilds the auto-show state from the stored config, keeping a non-empty list. */
    public static final void refreshVisibilitySettings(ActivityEdgePanelSettings ths) {
        // Same steps as refreshTriggerSettings, applied to the auto-show list and flag.
        BallConfig config = ths.getViewModel().uiState.flow.getValue().config;
        if (config == null) return;
        Set apps = config.getAutoShowApps() == null ? EmptySets.INSTANCE : config.getAutoShowApps();
        ths.autoShowApps = apps;
        // landscapeHideApps likewise keeps the last non-empty auto-show list.
        if (!apps.isEmpty()) ths.landscapeHideApps = apps;
        ths.autoShowAllowed = config.isAutoShowInApps() && !apps.isEmpty();
        updateAutoShowInAppsSwitch(ths);
    }

    /**
     * Mirrors updateAutoHideInAppsSwitch for the auto-show row, using autoShowAllowed.
     */
    public static final void updateAutoShowInAppsSwitch(ActivityEdgePanelSettings ths) {
        boolean enabled = AccessibilityChecker.isEnabled(true) && ths.autoShowAllowed;
        EdgePanelHolder holder = ths.binding;
        if (holder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        SwitchRowBinding row = holder.autoShowInAppsGroup;
        ((MySwitchButton) row.control).setChecked(enabled);
        ((MaterialButton) row.primaryButton).setVisibility(enabled ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public static String formatDp(int dp) {
        return dp + "dp";
    }

    /**
     * Returns a fixed id for each gesture and side. The base is 60000, or 63000 for VIP. Tap adds
     * 0, long_press 1, swipe_up 2, swipe_down 3 and swipe_inward 4, and any side other than LEFT
     * adds a further 5. For example, swipe_up on the right with VIP gives 63000 + 2 + 5 = 63007. A
     * null or unrecognised action returns -1.
     */
    public static long gestureActionId(Side side, String action, boolean vip) {
        boolean left = side == Side.LEFT;
        // Checked before the switch, because switching on a null String throws a
        // NullPointerException.
        if (action == null) return -1L;
        switch (action) {
            case "tap":
                return vip ? (left ? 63000L : 63005L) : (left ? 60000L : 60005L);
            case "swipe_up":
                return vip ? (left ? 63002L : 63007L) : (left ? 60002L : 60007L);
            case "swipe_down":
                return vip ? (left ? 63003L : 63008L) : (left ? 60003L : 60008L);
            case "long_press":
                return vip ? (left ? 63001L : 63006L) : (left ? 60001L : 60006L);
            case "swipe_inward":
                return vip ? (left ? 63004L : 63009L) : (left ? 60004L : 60009L);
            default:
                return -1L;
        }
    }

    /**
     * Clamps the requested opacity into the slider's own range, updates the slider and its label,
     * then sends the clamped value to the view model. With a 0 to 100 slider, 130 becomes 100: the
     * slider moves to 100, the label reads "100%" and SetTriggerAlphaEvent(100) is sent.
     */
    public static final void bindOpacitySlider(EdgePanelHolder bindingRef, ActivityEdgePanelSettings ths, int alphaPercent) {
        int minAlpha = (int) ((Slider) bindingRef.triggerAlphaGroup.control).getValueFrom();
        SwitchRowBinding alphaGroup = bindingRef.triggerAlphaGroup;
        Slider slider = (Slider) alphaGroup.control;
        int safeAlpha = NumberRanges.coerceIn(alphaPercent, minAlpha, (int) slider.getValueTo());
        // The slider is written only when its value differs, so a call made from the slider's own
        // change does not set the same value again.
        if (slider.getValue() != safeAlpha) {
            slider.setValue((float) safeAlpha);
        }
        ((TextView) alphaGroup.text).setText(safeAlpha + "%");
        ths.getViewModel().onEvent(new SetTriggerAlphaEvent(safeAlpha));
    }

    /**
     * Trigger length and offset depend on each other. After the length is clamped to the slider
     * range, the largest offset that keeps the trigger on screen is recomputed, and the offset
     * slider is reconfigured for it.
     */
    public static final void bindHeightSlider(EdgePanelHolder bindingRef, ActivityEdgePanelSettings ths, int heightDp) {
        int minHeight = (int) ((Slider) bindingRef.triggerHeightGroup.control).getValueFrom();
        SwitchRowBinding heightGroup = bindingRef.triggerHeightGroup;
        Slider slider = (Slider) heightGroup.control;
        int safeHeightDp = NumberRanges.coerceIn(heightDp, minHeight, (int) slider.getValueTo());
        if (slider.getValue() != safeHeightDp) {
            slider.setValue((float) safeHeightDp);
        }
        ((TextView) heightGroup.text).setText(safeHeightDp + "dp");
        // For example, an 800 dp tall screen with a 300 dp trigger leaves 500 dp, so a current
        // offset of 600 is clamped to 500.
        int maxOffset = ths.getMaxOffsetDp(safeHeightDp);
        int boundedOffset = NumberRanges.coerceIn(ths.currentOffset, 0, maxOffset);
        ths.configureOffsetSlider(maxOffset, boundedOffset);
        // Both events carry getDisplayRotation(), the rotation at the moment of the change.
        ths.getViewModel().onEvent(
                new SetTriggerLengthEvent(ths.getDisplayRotation(), safeHeightDp)
        );
        // An offset event is sent only when clamping actually moved the offset. currentOffset
        // itself is left unchanged here.
        if (boundedOffset != ths.currentOffset) {
            ths.getViewModel().onEvent(
                    new SetTriggerOffsetEvent(ths.getDisplayRotation(), boundedOffset)
            );
        }
    }

    /**
     * Follows the same clamp, sync and send steps as the opacity slider, for the trigger thickness
     * in dp. With the 8 to 48 range set in onCreate, a request for 60 becomes 48.
     */
    public static final void bindWidthSlider(EdgePanelHolder bindingRef, ActivityEdgePanelSettings ths, int widthDp) {
        int minWidth = (int) ((Slider) bindingRef.triggerWidthGroup.control).getValueFrom();
        SwitchRowBinding widthGroup = bindingRef.triggerWidthGroup;
        Slider slider = (Slider) widthGroup.control;
        int safeWidthDp = NumberRanges.coerceIn(widthDp, minWidth, (int) slider.getValueTo());
        if (slider.getValue() != safeWidthDp) {
            slider.setValue((float) safeWidthDp);
        }
        ((TextView) widthGroup.text).setText(safeWidthDp + "dp");
        ths.getViewModel().onEvent(new SetTriggerThicknessEvent(safeWidthDp));
    }

    /**
     * Starts the floating ball only if the overlayActive flag is not already set and
     * AccessibilityUtils reports the permission. Both onCreate and onResume call it.
     */
    public final void startFloatingBallIfPermitted() {
        if (FloatingButtonUtils.overlayActive) return;
        if (!AccessibilityUtils.hasPermission(this)) return;
        BallLauncher.start(this, null, false, 0, 0, true);
    }

    /**
     * From API 30 the activity's own display is used, because WindowManager.getDefaultDisplay is
     * deprecated there. If getDisplay returns null, the default display is used instead. The
     * result is one of the Surface.ROTATION_ values.
     */
    public final int getDisplayRotation() {
        if (Build.VERSION.SDK_INT >= 30) {
            Display display = getDisplay();
            return display != null
                    ? display.getRotation()
                    : getWindowManager().getDefaultDisplay().getRotation();
        }
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Screen height in dp, rounded: 2200 pixels at density 2.75 gives 800. A height below one
     * pixel is raised to 1, so the result never comes from zero or a negative height.
     */
    public final int getScreenHeightDp() {
        float density = getResources().getDisplayMetrics().density;
        float h = getResources().getDisplayMetrics().heightPixels;
        if (h < 1) h = 1f;
        return Rounding.roundToInt(h / density);
    }

    /**
     * The room in dp left beside a trigger of sizeDp. With 2200 pixels at density 2.75 and a 300
     * dp trigger, 2200 - 825 = 1375 pixels, or 500 dp. A trigger taller than the screen gives 0,
     * not a negative value.
     */
    public final int getMaxOffsetDp(int sizeDp) {
        float density = getResources().getDisplayMetrics().density;
        float h = getResources().getDisplayMetrics().heightPixels;
        if (h < 1) h = 1f;
        float maxOffset = h - sizeDp * density;
        if (maxOffset < 0) maxOffset = 0f;
        return Rounding.roundToInt(maxOffset / density);
    }

    /**
     * Acts only if the tooltip is visible. It fades the tooltip out over 200 ms, runs the
     * DispatchRunnable when the fade ends, and records EdgePreviewTooltip as true so
     * showPreviewTooltip will not launch it again.
     */
    public final void hidePreviewTooltip() {
        EdgePanelHolder tooltipView = binding;
        if (tooltipView == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        LinearLayout tooltipContainer = tooltipView.previewTooltipContainer;
        if (tooltipContainer.getVisibility() == android.view.View.VISIBLE) {
            tooltipContainer.animate()
                    .alpha(0f).setDuration(200L)
                    .withEndAction(new DispatchRunnable(3, tooltipView))
                    .start();
            // The preference is written when the fade starts, not when the animation finishes.
            AppSettings.getInstance().store.putBoolean("EdgePreviewTooltip", true);
        }
    }

    /**
     * Fills one gesture action row with its icon and title, and hides the arrow. vipIcon may be
     * null for rows without a premium badge; when it is given, it is shown only if showVip is
     * true. The click listener receives the title, the action key (one of the keys gestureActionId
     * understands) and the VIP icon.
     */
    public final void bindActionRow(
            View row,
            ImageView gestureIcon,
            TextView actionText,
            ImageView arrowIcon,
            int titleRes,
            int iconRes,
            String actionKey,
            ImageView vipIcon,
            boolean showVip
    ) {
        gestureIcon.setImageResource(iconRes);
        actionText.setText(getString(titleRes));
        arrowIcon.setVisibility(android.view.View.GONE);
        if (vipIcon != null) {
            vipIcon.setVisibility(showVip ? View.VISIBLE : View.GONE);
        }
        row.setOnClickListener(new ActionRowClickListener(vipIcon, this, titleRes, actionKey));
    }

    /**
     * The getter is the single source of the expanded flag. Content visibility and the arrow icon
     * both follow it, and the SectionToggleListener receives the getter, the setter and prefKey so
     * it can flip the section later.
     */
    public final void bindSectionHeader(Request header, View content, String prefKey, NoArgFunction getExpanded, OneArgFunction setExpanded) {
        boolean expanded = (Boolean) getExpanded.invoke();
        if (expanded) content.setVisibility(android.view.View.VISIBLE);
        else content.setVisibility(android.view.View.GONE);
        ((MaterialButton) header.expandButton).setIconResource((Boolean) getExpanded.invoke() ? R.drawable.ic_arrow_drop_up_24 : R.drawable.ic_arrow_drop_down_24);
        ((LinearLayout) header.headerRow).setOnClickListener(new SectionToggleListener(getExpanded, setExpanded, this, header, prefKey, content, 1));
    }

    /**
     * Resets the offset slider to run from 0 to maxOffsetDp. valueTo is kept at 1 or more because
     * a Material Slider needs valueFrom to be below valueTo. When there is no room at all, the
     * slider still gets a 0 to 1 range, but it and both step buttons are disabled and the row is
     * dimmed to half opacity.
     */
    public final void configureOffsetSlider(int maxOffsetDp, int safeOffset) {
        EdgePanelHolder offsetGroup = binding;
        if (offsetGroup == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        SwitchRowBinding sw = offsetGroup.triggerOffsetGroup;
        int scrollableOffset = maxOffsetDp < 1 ? 1 : maxOffsetDp;
        int value = NumberRanges.coerceIn(safeOffset, 0, scrollableOffset);
        Slider offsetSlider = (Slider) sw.control;
        // The range is set before the value, so the value is checked against the new bounds; the
        // clamp above has already put it inside them.
        offsetSlider.setValueFrom(0f);
        offsetSlider.setValueTo((float) scrollableOffset);
        offsetSlider.setStepSize(1f);
        offsetSlider.setValue((float) value);
        ((TextView) sw.text).setText(formatDp(value));
        // The slider is enabled only when there is at least 1 dp of room; a 1 dp range still
        // allows offsets 0 and 1.
        boolean enableOffset = maxOffsetDp > 0;
        offsetSlider.setEnabled(enableOffset);
        ((MaterialButton) sw.primaryButton).setEnabled(enableOffset);
        ((MaterialButton) sw.secondaryView).setEnabled(enableOffset);
        ((LinearLayout) sw.root).setAlpha(enableOffset ? 1f : 0.5f);
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        // dialog 100 picks the trigger color
        if (dialogId == 100) {
            // Alpha is dropped before sending, so only the RGB part is stored, and the panel gets
            // full alpha back. A pick of 0x80FF0000 sends 0xFF0000 and shows 0xFFFF0000.
            int rgb = 0xffffff & color;
            getViewModel().onEvent(new SetTriggerColorEvent(rgb));
            EdgePanelHolder edgePanelHolder = binding;
            if (edgePanelHolder == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            edgePanelHolder.triggerColorGroup.colorPanel.setColor(rgb | 0xff000000);
        }
    }

    @Override
    public final void onDialogDismissed() {
    }

    /**
     * Returns the luna_group container from the binding. If called before onCreate has set the
     * binding, it ends with an exception.
     */
    @Override
    public final ViewGroup getPlaceholderView() {
        EdgePanelHolder edgePanelHolder = binding;
        if (edgePanelHolder != null) {
            return edgePanelHolder.lunaGroup;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final String getScreenTag() {
        return "EdgeGesture";
    }

    @Override
    public final boolean isAccBtnSettings() {
        return accBtnSettings;
    }

    /**
     * Inflates and binds the layout, reads the side, sets up every row and slider, restores
     * section state, starts the collector coroutine, and finally tries to start the floating ball.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching to a parent, because setContentView below attaches the root.
        View view = getLayoutInflater().inflate(R.layout.activity_edge_panel_settings, null, false);
        // binds the layout by hand; a missing child is reported by its resource name
        int missingId = R.id.action_long_press_group;
        EdgePanelHolder newBinding = null;
        // A labelled block. Each lookup first records its id in missingId, and a null result
        // breaks out of the block, so newBinding stays null and the check after the block names
        // the view that was not found. The order of lookups decides which missing view is reported
        // first.
        bindLayout:
        {
            View longPressView = ViewFinder.findChildViewById(view, R.id.action_long_press_group);
            if (longPressView == null) break bindLayout;
            FreeformSettingsBinding longPressGroup = FreeformSettingsBinding.bind(longPressView);
            missingId = R.id.action_swipe_down_group;
            View swipeDownView = ViewFinder.findChildViewById(view, R.id.action_swipe_down_group);
            if (swipeDownView == null) break bindLayout;
            FreeformSettingsBinding swipeDownGroup = FreeformSettingsBinding.bind(swipeDownView);
            missingId = R.id.action_swipe_inward_group;
            View swipeInwardView = ViewFinder.findChildViewById(view, R.id.action_swipe_inward_group);
            if (swipeInwardView == null) break bindLayout;
            FreeformSettingsBinding swipeInwardGroup = FreeformSettingsBinding.bind(swipeInwardView);
            missingId = R.id.action_swipe_up_group;
            View swipeUpView = ViewFinder.findChildViewById(view, R.id.action_swipe_up_group);
            if (swipeUpView == null) break bindLayout;
            FreeformSettingsBinding swipeUpGroup = FreeformSettingsBinding.bind(swipeUpView);
            missingId = R.id.action_tap_group;
            View tapView = ViewFinder.findChildViewById(view, R.id.action_tap_group);
            if (tapView == null) break bindLayout;
            FreeformSettingsBinding tapGroup = FreeformSettingsBinding.bind(tapView);
            missingId = R.id.auto_hide_in_apps_group;
            View autoHideView = ViewFinder.findChildViewById(view, R.id.auto_hide_in_apps_group);
            if (autoHideView == null) break bindLayout;
            SwitchRowBinding autoHideInAppsGroup = SwitchRowBinding.bindSwitch(autoHideView);
            missingId = R.id.auto_show_in_apps_group;
            View autoShowView = ViewFinder.findChildViewById(view, R.id.auto_show_in_apps_group);
            if (autoShowView == null) break bindLayout;
            SwitchRowBinding autoShowInAppsGroup = SwitchRowBinding.bindSwitch(autoShowView);
            missingId = R.id.feature_on_off_group;
            View featureOnOffView = ViewFinder.findChildViewById(view, R.id.feature_on_off_group);
            if (featureOnOffView == null) break bindLayout;
            FeatureToggleBinding featureOnOffGroup = FeatureToggleBinding.bind(featureOnOffView);
            missingId = R.id.feature_tip;
            View featureTipView = ViewFinder.findChildViewById(view, R.id.feature_tip);
            if (featureTipView == null) break bindLayout;
            Request.bindTip(featureTipView);
            missingId = R.id.header_appearance_position_settings;
            View appearanceHeaderView = ViewFinder.findChildViewById(view, R.id.header_appearance_position_settings);
            if (appearanceHeaderView == null) break bindLayout;
            Request headerAppearancePositionSettings = Request.bindHeader(appearanceHeaderView);
            missingId = R.id.header_gesture_actions;
            View gestureHeaderView = ViewFinder.findChildViewById(view, R.id.header_gesture_actions);
            if (gestureHeaderView == null) break bindLayout;
            Request headerGestureActions = Request.bindHeader(gestureHeaderView);
            missingId = R.id.header_panel_settings;
            View panelHeaderView = ViewFinder.findChildViewById(view, R.id.header_panel_settings);
            if (panelHeaderView == null) break bindLayout;
            Request headerPanelSettings = Request.bindHeader(panelHeaderView);
            missingId = R.id.hide_in_landscape_group;
            View hideLandscapeView = ViewFinder.findChildViewById(view, R.id.hide_in_landscape_group);
            if (hideLandscapeView == null) break bindLayout;
            SwitchRowBinding hideInLandscapeGroup = SwitchRowBinding.bindSwitch(hideLandscapeView);
            missingId = R.id.hide_in_portrait_group;
            View hidePortraitView = ViewFinder.findChildViewById(view, R.id.hide_in_portrait_group);
            if (hidePortraitView == null) break bindLayout;
            SwitchRowBinding hideInPortraitGroup = SwitchRowBinding.bindSwitch(hidePortraitView);
            missingId = R.id.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group);
            if (lunaGroup == null) break bindLayout;
            missingId = R.id.preview_tooltip_arrow_left;
            ImageView tooltipArrowLeft = (ImageView) ViewFinder.findChildViewById(view, R.id.preview_tooltip_arrow_left);
            if (tooltipArrowLeft == null) break bindLayout;
            missingId = R.id.preview_tooltip_arrow_right;
            ImageView tooltipArrowRight = (ImageView) ViewFinder.findChildViewById(view, R.id.preview_tooltip_arrow_right);
            if (tooltipArrowRight == null) break bindLayout;
            missingId = R.id.preview_tooltip_card;
            MaterialCardView tooltipCard = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.preview_tooltip_card);
            if (tooltipCard == null) break bindLayout;
            missingId = R.id.preview_tooltip_container;
            LinearLayout tooltipContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.preview_tooltip_container);
            if (tooltipContainer == null) break bindLayout;
            missingId = R.id.preview_tooltip_text;
            TextView tooltipText = (TextView) ViewFinder.findChildViewById(view, R.id.preview_tooltip_text);
            if (tooltipText == null) break bindLayout;
            missingId = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) break bindLayout;
            missingId = R.id.scroll_view_items;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.scroll_view_items) == null) break bindLayout;
            missingId = R.id.section_gestures_content;
            LinearLayout gesturesContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.section_gestures_content);
            if (gesturesContent == null) break bindLayout;
            missingId = R.id.section_trigger_content;
            LinearLayout triggerContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.section_trigger_content);
            if (triggerContent == null) break bindLayout;
            missingId = R.id.section_visibility_content;
            LinearLayout visibilityContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.section_visibility_content);
            if (visibilityContent == null) break bindLayout;
            missingId = R.id.separate_pos_on_rotation_group;
            View separatePosView = ViewFinder.findChildViewById(view, R.id.separate_pos_on_rotation_group);
            if (separatePosView == null) break bindLayout;
            SwitchRowBinding separatePosOnRotationGroup = SwitchRowBinding.bindSwitch(separatePosView);
            missingId = R.id.settings_container;
            LinearLayout settingsContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.settings_container);
            if (settingsContainer == null) break bindLayout;
            missingId = R.id.swipe_sensitivity_group;
            View sensitivityView = ViewFinder.findChildViewById(view, R.id.swipe_sensitivity_group);
            if (sensitivityView == null) break bindLayout;
            FreeformSettingsBinding swipeSensitivityGroup = FreeformSettingsBinding.bind(sensitivityView);
            missingId = R.id.topAppBar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar);
            if (toolbar == null) break bindLayout;
            missingId = R.id.trigger_alpha_group;
            View alphaView = ViewFinder.findChildViewById(view, R.id.trigger_alpha_group);
            if (alphaView == null) break bindLayout;
            SwitchRowBinding triggerAlphaGroup = SwitchRowBinding.bindSlider(alphaView);
            missingId = R.id.trigger_color_group;
            View colorGroupView = ViewFinder.findChildViewById(view, R.id.trigger_color_group);
            if (colorGroupView == null) break bindLayout;
            // The colour row has its own labelled block and its own missing-id variable, because
            // its children are looked up inside colorGroupView rather than the root. A missing
            // child there is reported by its own id before the outer lookups continue.
            int colorMissingId = R.id.background;
            CombinedHolder triggerColorGroup = null;
            bindColorGroup:
            {
                if ((RelativeLayout) ViewFinder.findChildViewById(colorGroupView, R.id.background) == null) break bindColorGroup;
                colorMissingId = R.id.badge;
                if (ViewFinder.findChildViewById(colorGroupView, R.id.badge) == null) break bindColorGroup;
                colorMissingId = R.id.color_panel;
                ColorPanelView colorPanel = (ColorPanelView) ViewFinder.findChildViewById(colorGroupView, R.id.color_panel);
                if (colorPanel == null) break bindColorGroup;
                colorMissingId = R.id.color_panel_group;
                if ((RelativeLayout) ViewFinder.findChildViewById(colorGroupView, R.id.color_panel_group) == null) break bindColorGroup;
                colorMissingId = R.id.image;
                ImageView colorIcon = (ImageView) ViewFinder.findChildViewById(colorGroupView, R.id.image);
                if (colorIcon == null) break bindColorGroup;
                colorMissingId = R.id.text1;
                TextView colorTitle = (TextView) ViewFinder.findChildViewById(colorGroupView, R.id.text1);
                if (colorTitle == null) break bindColorGroup;
                colorMissingId = R.id.vip;
                ImageView colorVip = (ImageView) ViewFinder.findChildViewById(colorGroupView, R.id.vip);
                if (colorVip == null) break bindColorGroup;
                triggerColorGroup = new CombinedHolder((RelativeLayout) colorGroupView, colorPanel, colorIcon,
                                                       colorTitle, colorVip);
            }
            // A missing child of the colour row throws here and names that child. The return only
            // matters if Errors.throwNullPointer returns.
            if (triggerColorGroup == null) {
                Errors.throwNullPointer("Missing required view with ID: "
                        .concat(colorGroupView.getResources().getResourceName(colorMissingId)));
                return;
            }
            missingId = R.id.trigger_height_group;
            View heightView = ViewFinder.findChildViewById(view, R.id.trigger_height_group);
            if (heightView == null) break bindLayout;
            SwitchRowBinding triggerHeightGroup = SwitchRowBinding.bindSlider(heightView);
            missingId = R.id.trigger_offset_group;
            View offsetView = ViewFinder.findChildViewById(view, R.id.trigger_offset_group);
            if (offsetView == null) break bindLayout;
            SwitchRowBinding triggerOffsetGroup = SwitchRowBinding.bindSlider(offsetView);
            missingId = R.id.trigger_width_group;
            View widthView = ViewFinder.findChildViewById(view, R.id.trigger_width_group);
            if (widthView == null) break bindLayout;
            SwitchRowBinding triggerWidthGroup = SwitchRowBinding.bindSlider(widthView);
            newBinding = new EdgePanelHolder((RelativeLayout) view, longPressGroup, swipeDownGroup, swipeInwardGroup,
                                             swipeUpGroup, tapGroup, autoHideInAppsGroup, autoShowInAppsGroup,
                                             featureOnOffGroup, headerAppearancePositionSettings, headerGestureActions,
                                             headerPanelSettings, hideInLandscapeGroup, hideInPortraitGroup, lunaGroup,
                                             tooltipArrowLeft, tooltipArrowRight, tooltipCard, tooltipContainer,
                                             tooltipText, scrollView, gesturesContent, triggerContent,
                                             visibilityContent, separatePosOnRotationGroup, settingsContainer,
                                             swipeSensitivityGroup, toolbar, triggerAlphaGroup, triggerColorGroup,
                                             triggerHeightGroup, triggerOffsetGroup, triggerWidthGroup);
        }
        // newBinding is null only after a break. The message uses the resource name of the last id
        // recorded in missingId.
        if (newBinding == null) {
            Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        // binding is set before setContentView and before any helper that checks it can run.
        binding = newBinding;
        setContentView(newBinding.root);
        // RIGHT is the default when there is no intent, no extra_side extra, or a value that
        // Side.valueOf rejects. The thrown exception is wrapped in a Result.Failure and then
        // treated like a missing extra.
        Side side = Side.RIGHT;
        Intent intent = getIntent();
        if (intent != null) {
            String raw = intent.getStringExtra("extra_side");
            if (raw != null) {
                Object parsed;
                try {
                    parsed = Side.valueOf(raw);
                } catch (Throwable t) {
                    parsed = new Result.Failure(t);
                }
                Side parsedSide = (Side) (parsed instanceof Result.Failure ? null : parsed);
                if (parsedSide != null) {
                    side = parsedSide;
                }
            }
        }
        selectedSide = side;
        // The view model learns the side before the collector coroutine is launched further down.
        getViewModel().onEvent(new SelectSideEvent(selectedSide));
        EdgePanelHolder holder = binding;
        setSupportActionBar(holder.topAppBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.show();
            ab.setDisplayHomeAsUpEnabled(true);
            // The toolbar title is left blank; the side-specific title goes on the feature row
            // below.
            ab.setTitle("");
        }
        SwitchRowBinding hideLandscapeGroup = holder.hideInLandscapeGroup;
        SwitchRowBinding hidePortraitGroup = holder.hideInPortraitGroup;
        FreeformSettingsBinding tapGroup = holder.actionTapGroup;
        FreeformSettingsBinding swipeInwardGroup = holder.actionSwipeInwardGroup;
        CombinedHolder colorGroup = holder.triggerColorGroup;
        FreeformSettingsBinding swipeDownGroup = holder.actionSwipeDownGroup;
        FreeformSettingsBinding swipeUpGroup = holder.actionSwipeUpGroup;
        FreeformSettingsBinding longPressGroup = holder.actionLongPressGroup;
        SwitchRowBinding offsetGroup = holder.triggerOffsetGroup;
        FeatureToggleBinding includedLayout = holder.featureOnOffGroup;
        ImageView featureIcon = includedLayout.icon;
        SwitchRowBinding autoShowInApps = holder.autoShowInAppsGroup;
        SwitchRowBinding autoHideInApps = holder.autoHideInAppsGroup;
        SwitchRowBinding rotationGroup = holder.separatePosOnRotationGroup;
        View rotationRoot = (RelativeLayout) rotationGroup.root;
        SwitchRowBinding alphaGroup = holder.triggerAlphaGroup;
        SwitchRowBinding widthGroup = holder.triggerWidthGroup;
        SwitchRowBinding heightGroup = holder.triggerHeightGroup;
        FreeformSettingsBinding sensitivityGroup = holder.swipeSensitivityGroup;
        View unparsedTipText = includedLayout.tipView;
        featureIcon.setImageResource(R.drawable.ic_main_edge_gesture_swipe_left_fill_24);
        featureIcon.setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);
        TextView featureTitle = includedLayout.title;
        Side sideForTitle = selectedSide;
        if (sideForTitle == null) {
            NullChecks.throwUninitialized("selectedSide");
            throw null;
        }
        // The feature title depends on the side: the right-edge string for RIGHT, and the
        // left-edge string for any other side.
        featureTitle.setText(getString(sideForTitle == Side.RIGHT
                                               ? R.string.lec_edge_gesture_title_right
                                               : R.string.lec_edge_gesture_title_left));
        unparsedTipText.setVisibility(android.view.View.GONE);
        unparsedTipText.setVisibility(android.view.View.GONE);
        includedLayout.toggleArea.setOnClickListener(new SettingsClickListener2(holder, this, 13));

        ((TextView) holder.headerGestureActions.title).setText(getString(R.string.lec_header_action));
        ((TextView) holder.headerAppearancePositionSettings.title).setText(getString(R.string.lec_edge_trigger_settings));
        ((TextView) holder.headerPanelSettings.title).setText(getString(R.string.lec_edge_visibility_settings));

        // The length slider runs from 50 dp up to the screen height, and the row's text shows the
        // current value.
        TextView trigLenLabel = (TextView) heightGroup.label;
        Slider trigLenSlider = (Slider) heightGroup.control;
        trigLenLabel.setText(getString(R.string.lec_edge_trigger_length));
        // Material Slider checks its value against the range when it is drawn, so setting 100
        // before the range is accepted as long as 100 falls inside the final range.
        trigLenSlider.setValue(100f);
        // The maximum length is the screen height in dp, never below 50, capped at 200 on tablets.
        // A phone 800 dp tall allows 50 to 800, and a tablet 1280 dp tall allows 50 to 200.
        int sh = getScreenHeightDp();
        if (sh < 50) sh = 50;
        int maxLength = ButtonMasterUtils.isTablet(this) && sh > 200 ? 200 : sh;
        trigLenSlider.setValueFrom(50f);
        trigLenSlider.setValueTo((float) maxLength);
        trigLenSlider.setStepSize(1f);
        // Label behaviour 2 is Material's LABEL_GONE, so no floating bubble appears; the bind
        // slider helpers write the value into the row's text instead.
        trigLenSlider.setLabelBehavior(2);
        trigLenSlider.addOnChangeListener(new SliderChangeListener(holder, this, 1));
        ((MaterialButton) heightGroup.primaryButton).setOnClickListener(new SettingsClickListener2(holder, this, 7));
        ((MaterialButton) heightGroup.secondaryView).setOnClickListener(new SettingsClickListener2(holder, this, 8));

        TextView trigThickLabel = (TextView) widthGroup.label;
        Slider trigThickSlider = (Slider) widthGroup.control;
        trigThickLabel.setText(getString(R.string.lec_edge_trigger_thickness));
        // Thickness starts at 12 dp, within 8 to 48 dp.
        trigThickSlider.setValue(12f);
        trigThickSlider.setValueFrom(8f);
        trigThickSlider.setValueTo(48f);
        trigThickSlider.setStepSize(1f);
        trigThickSlider.setLabelBehavior(2);
        trigThickSlider.addOnChangeListener(new SliderChangeListener(holder, this, 2));
        ((MaterialButton) widthGroup.primaryButton).setOnClickListener(new SettingsClickListener2(holder, this, 9));
        ((MaterialButton) widthGroup.secondaryView).setOnClickListener(new SettingsClickListener2(holder, this, 10));

        // The offset slider's range and value are not set here; configureOffsetSlider supplies
        // them when bindHeightSlider calls it.
        TextView trigOffLabel = (TextView) offsetGroup.label;
        Slider trigOffSlider = (Slider) offsetGroup.control;
        trigOffLabel.setText(getString(R.string.lec_edge_trigger_position));
        trigOffSlider.setLabelBehavior(2);
        trigOffSlider.setStepSize(1f);
        // This listener uses the constructor that takes the activity first and has no selector,
        // unlike the length, thickness and opacity listeners.
        trigOffSlider.addOnChangeListener(new SliderChangeListener(this, holder));
        ((MaterialButton) offsetGroup.primaryButton).setOnClickListener(new SettingsClickListener2(holder, this, 11));
        ((MaterialButton) offsetGroup.secondaryView).setOnClickListener(new SettingsClickListener2(holder, this, 12));

        // The rotation row shows both its root and its extra view, each with its own listener. It
        // hides the primary button and shows the VIP badge only when premium is off.
        View rotationExtra = (RelativeLayout) rotationGroup.secondaryView;
        rotationRoot.setVisibility(android.view.View.VISIBLE);
        ((ImageView) rotationGroup.icon).setImageResource(R.drawable.ic_screen_rotation_24);
        ((TextView) rotationGroup.text).setText(R.string.lec_separate_pos_on_rotation);
        rotationExtra.setVisibility(android.view.View.VISIBLE);
        rotationExtra.setOnClickListener(new EdgePanelSettingsClickListener(this, 4));
        rotationRoot.setOnClickListener(new SettingsClickListener2(this, holder, 14));
        ((MaterialButton) rotationGroup.primaryButton).setVisibility(android.view.View.GONE);
        ((ImageView) rotationGroup.vipIcon).setVisibility(!isPremiumEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);

        // The sensitivity row reuses the generic row layout with its action button, switch, arrow
        // and VIP badge hidden, leaving only the settings area visible.
        colorGroup.title.setText(getString(R.string.lec_trigger_color));
        TextView sensitivityTitle = sensitivityGroup.title;
        View sensitivitySettings = (RelativeLayout) sensitivityGroup.settingsArea;
        sensitivityTitle.setText(getString(R.string.lec_swipe_sensitivity));
        ((ImageView) sensitivityGroup.icon).setImageResource(R.drawable.ic_settings_slider_24);
        ((MaterialButton) sensitivityGroup.actionButton).setVisibility(android.view.View.GONE);
        ((MySwitchButton) sensitivityGroup.switchButton).setVisibility(android.view.View.GONE);
        ((ImageView) sensitivityGroup.arrowIcon).setVisibility(android.view.View.GONE);
        ((ImageView) sensitivityGroup.vipIcon).setVisibility(android.view.View.GONE);
        sensitivitySettings.setVisibility(android.view.View.VISIBLE);
        sensitivitySettings.setOnClickListener(new EdgePanelSettingsClickListener(this, 0));
        // The row's root and its row button share one listener instance, so both respond in the
        // same way.
        SettingsClickListener2 sensitivityClick = new SettingsClickListener2(this, holder, 0);
        sensitivityGroup.root.setOnClickListener(sensitivityClick);
        sensitivityGroup.rowButton.setOnClickListener(sensitivityClick);

        colorGroup.icon.setImageResource(R.drawable.ic_coloring_24);
        // The colour panel's 2 dp border comes from the layout (cpv_borderWidth): the served ColorPanelView has no setter for it.
        ((ImageView) colorGroup.vipIcon).setVisibility(!isPremiumEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        colorGroup.root.setOnClickListener(new EdgePanelSettingsClickListener(this, 1));

        TextView trigOpLabel = (TextView) alphaGroup.label;
        Slider trigOpSlider = (Slider) alphaGroup.control;
        trigOpLabel.setText(getString(R.string.lec_edge_trigger_opacity));
        trigOpSlider.setValue(100f);
        trigOpSlider.setValueFrom(0f);
        trigOpSlider.setValueTo(100f);
        trigOpSlider.setStepSize(1f);
        trigOpSlider.setLabelBehavior(2);
        trigOpSlider.addOnChangeListener(new SliderChangeListener(holder, this, 0));
        ((MaterialButton) alphaGroup.primaryButton).setOnClickListener(new SettingsClickListener2(holder, this, 1));
        ((MaterialButton) alphaGroup.secondaryView).setOnClickListener(new SettingsClickListener2(holder, this, 2));

        // The swipe-inward icon depends on the side: the swipe-left drawable for the RIGHT edge
        // and the swipe-right drawable otherwise.
        Button swipeInwardButton = (Button) swipeInwardGroup.rowButton;
        ImageView swipeInwardIcon = (ImageView) swipeInwardGroup.icon;
        TextView swipeInwardLabel = swipeInwardGroup.title;
        ImageView swipeInwardArrow = (ImageView) swipeInwardGroup.arrowIcon;
        Side sideForIcon = selectedSide;
        if (sideForIcon == null) {
            NullChecks.throwUninitialized("selectedSide");
            throw null;
        }
        bindActionRow(
                swipeInwardButton,
                swipeInwardIcon,
                swipeInwardLabel,
                swipeInwardArrow,
                R.string.lec_action_swipe_in,
                sideForIcon == Side.RIGHT
                        ? R.drawable.ic_edge_gesture_swipe_left_24
                        : R.drawable.ic_edge_gesture_swipe_right_24,
                "swipe_inward",
                null,
                false
        );
        // Tap and swipe-inward rows get no VIP icon. Long press, swipe up and swipe down show one
        // while premium is off, matching the rows updated in onPremiumStateChanged.
        bindActionRow(
                tapGroup.rowButton,
                (ImageView) tapGroup.icon,
                tapGroup.title,
                (ImageView) tapGroup.arrowIcon,
                R.string.lec_action_single_tap,
                R.drawable.ic_main_s_click_24,
                "tap",
                null,
                false
        );
        bindActionRow(
                longPressGroup.rowButton,
                (ImageView) longPressGroup.icon,
                longPressGroup.title,
                (ImageView) longPressGroup.arrowIcon,
                R.string.lec_action_long_press,
                R.drawable.ic_touch_long_24,
                "long_press",
                (ImageView) longPressGroup.vipIcon,
                !isPremiumEnabled()
        );
        bindActionRow(
                swipeUpGroup.rowButton,
                (ImageView) swipeUpGroup.icon,
                swipeUpGroup.title,
                (ImageView) swipeUpGroup.arrowIcon,
                R.string.lec_action_swipe_up,
                R.drawable.ic_swipe_up_24,
                "swipe_up",
                (ImageView) swipeUpGroup.vipIcon,
                !isPremiumEnabled()
        );
        bindActionRow(
                swipeDownGroup.rowButton,
                (ImageView) swipeDownGroup.icon,
                swipeDownGroup.title,
                (ImageView) swipeDownGroup.arrowIcon,
                R.string.lec_action_swipe_down,
                R.drawable.ic_swipe_down_24,
                "swipe_down",
                (ImageView) swipeDownGroup.vipIcon,
                !isPremiumEnabled()
        );

        // Both per-app switches start unchecked with their primary buttons hidden.
        // updateAutoHideInAppsSwitch and updateAutoShowInAppsSwitch set the real state once the
        // config is known.
        ImageView autoHideIcon = (ImageView) autoHideInApps.icon;
        View autoHideInAppsButton = (MaterialButton) autoHideInApps.primaryButton;
        autoHideIcon.setImageResource(R.drawable.ic_visibility_off_24);
        ((TextView) autoHideInApps.text).setText(getString(R.string.lec_auto_hide_in_apps));
        ((MySwitchButton) autoHideInApps.control).setChecked(false);
        autoHideInAppsButton.setVisibility(android.view.View.GONE);
        ((ImageView) autoHideInApps.vipIcon).setVisibility(!isPremiumEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        ((RelativeLayout) autoHideInApps.root).setOnClickListener(new SettingsClickListener2(this, holder, 3));
        autoHideInAppsButton.setOnClickListener(new EdgePanelSettingsClickListener(this, 2));

        ImageView autoShowIcon = (ImageView) autoShowInApps.icon;
        View autoShowInAppsButton = (MaterialButton) autoShowInApps.primaryButton;
        autoShowIcon.setImageResource(R.drawable.ic_visibility_on_24);
        ((TextView) autoShowInApps.text).setText(getString(R.string.lec_auto_show_in_apps));
        ((MySwitchButton) autoShowInApps.control).setChecked(false);
        autoShowInAppsButton.setVisibility(android.view.View.GONE);
        ((ImageView) autoShowInApps.vipIcon).setVisibility(!isPremiumEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        ((RelativeLayout) autoShowInApps.root).setOnClickListener(new SettingsClickListener2(this, holder, 4));
        autoShowInAppsButton.setOnClickListener(new EdgePanelSettingsClickListener(this, 3));

        ((ImageView) hidePortraitGroup.icon).setImageResource(R.drawable.ic_portrait_24);
        ((TextView) hidePortraitGroup.text).setText(getString(R.string.lec_auto_hide_in_portrait));
        ((MaterialButton) hidePortraitGroup.primaryButton).setVisibility(android.view.View.GONE);
        ((ImageView) hidePortraitGroup.vipIcon).setVisibility(!isPremiumEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        ((RelativeLayout) hidePortraitGroup.root).setOnClickListener(new SettingsClickListener2(this, holder, 5));

        ((ImageView) hideLandscapeGroup.icon).setImageResource(R.drawable.ic_landscape_24);
        ((TextView) hideLandscapeGroup.text).setText(getString(R.string.lec_auto_hide_in_landscape));
        ((MaterialButton) hideLandscapeGroup.primaryButton).setVisibility(android.view.View.GONE);
        ((ImageView) hideLandscapeGroup.vipIcon).setVisibility(!isPremiumEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
        ((RelativeLayout) hideLandscapeGroup.root).setOnClickListener(new SettingsClickListener2(this, holder, 6));

        // Mode 0 is MODE_PRIVATE. The keys read here are the same prefKey values passed to
        // bindSectionHeader below, so the two must stay in step.
        SharedPreferences prefs = getSharedPreferences("edge_panel_sections", 0);
        gesturesSectionExpanded = prefs.getBoolean("section_gestures", true);
        triggerSectionExpanded = prefs.getBoolean("section_trigger", false);
        visibilitySectionExpanded = prefs.getBoolean("section_visibility", false);
        bindSectionHeader(
                holder.headerGestureActions,
                holder.sectionGesturesContent,
                "section_gestures",
                new SectionExpandedGetter(this, 0),
                new SectionExpandedSetter(this, 0)
        );
        bindSectionHeader(
                holder.headerAppearancePositionSettings,
                holder.sectionTriggerContent,
                "section_trigger",
                new SectionExpandedGetter(this, 1),
                new SectionExpandedSetter(this, 1)
        );
        bindSectionHeader(
                holder.headerPanelSettings,
                holder.sectionVisibilityContent,
                "section_visibility",
                new SectionExpandedGetter(this, 2),
                new SectionExpandedSetter(this, 2)
        );
        // Launched only after the binding and all listeners are in place, so the collector finds
        // every view it may update.
        CoroutineLauncher.launch(
                LifecycleScopes.of(this),
                null,
                null,
                new EdgePanelSettingsCollector(this, null, 1),
                3
        );
        ViewCompatHelper.setOnApplyWindowInsetsListener(
                holder.root,
                new DialogClickAction(11)
        );
        // onResume calls this again; the checks inside decide whether anything starts.
        startFloatingBallIfPermitted();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns the live preview off while the screen is not in front. The static flag and side on
     * ServiceFloatingBall are cleared and, if the service and its controller exist,
     * configurePreview(false, ...) is sent. onResume reverses each of these steps.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ServiceFloatingBall.premiumState = false;
        ServiceFloatingBall.appSettings = null;
        ServiceFloatingBall fb = ServiceFloatingBall.instance;
        if (fb != null) {
            FloatingBallManager fbm = fb.floatingController;
            if (fbm != null) fbm.configurePreview(false, null, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preview state is set to true on every return to the screen.
        MutableStateFlow previewState = getViewModel().previewState;
        previewState.setValue(Boolean.TRUE);
        // Each flag is cleared before its coroutine starts, so a later resume does not launch the
        // same work a second time.
        if (needsRefresh) {
            needsRefresh = false;
            CoroutineLauncher.launch(LifecycleScopes.of(this), null, null, new EdgePanelSettingsCase(this, null, 6), 3);
        }
        if (needsReload) {
            needsReload = false;
            CoroutineLauncher.launch(LifecycleScopes.of(this), null, null, new EdgePanelSettingsCase(this, null, 7), 3);
        }
        startFloatingBallIfPermitted();
        Side side = selectedSide;
        if (side == null) {
            NullChecks.throwUninitialized("selectedSide");
            throw null;
        }
        // The static fields are set only after selectedSide is known to be non-null. If the
        // service instance is absent, only these static fields carry the side.
        ServiceFloatingBall.premiumState = true;
        ServiceFloatingBall.appSettings = side;
        ServiceFloatingBall fb = ServiceFloatingBall.instance;
        if (fb != null) {
            FloatingBallManager fbm = fb.floatingController;
            if (fbm != null) fbm.configurePreview(true, side, null);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, for example to a dialog or another window, hides the tooltip and marks it
        // as seen.
        if (!hasFocus) hidePreviewTooltip();
    }

    /**
     * Runs on a premium change. It sets the preview state, asks BallLauncher to refresh, and shows
     * VIP badges only when premium is off. The same nine rows that got a badge in onCreate are
     * updated; tap and swipe inward have none.
     */
    @Override
    public final void onPremiumStateChanged(boolean premiumActive) {
        super.onPremiumStateChanged(premiumActive);
        MutableStateFlow previewState = getViewModel().previewState;
        previewState.setValue(Boolean.TRUE);
        BallLauncher.refresh();
        int visibility = premiumActive ? View.GONE : View.VISIBLE;
        EdgePanelHolder edgePanelHolder = binding;
        if (edgePanelHolder == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) edgePanelHolder.separatePosOnRotationGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.triggerColorGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.actionLongPressGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.actionSwipeUpGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.actionSwipeDownGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.autoHideInAppsGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.autoShowInAppsGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.hideInPortraitGroup.vipIcon).setVisibility(visibility);
        ((ImageView) edgePanelHolder.hideInLandscapeGroup.vipIcon).setVisibility(visibility);
    }
}
