/*
 * Runs one of nine edge panel settings actions on an ActivityEdgePanelSettings instance, chosen by
 * caseIndex. Index 0 shows and places the preview tooltip, 1 opens a color picker, 2 and 3 refresh
 * trigger and visibility settings, 4 and 5 open the app picker for the two app lists, and 6 and 7
 * reload those lists unless the accessibility check passes. Any other index sends a SettingsEvent
 * to the view model. The activity's fields (binding, selectedSide, the app sets and the allowed
 * flags) are read and written directly, so case 0 needs binding and selectedSide to be set first.
 * invoke makes a fresh copy through create and runs its body at once, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Set;

public final class EdgePanelSettingsCase extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Picks the action in invokeSuspend. create keeps it for 0 to 7 and turns any other value into
     * 8, which takes the default branch.
     */
    public final int caseIndex;
    public final ActivityEdgePanelSettings settings;

    @Override
    public final Object invokeSuspend(Object continuation) {
        int i = caseIndex;
        // Empty fallback used by cases 6 and 7 when the config gives a null app set.
        Set set = EmptySets.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ActivityEdgePanelSettings activity = settings;
        switch (i) {
            case 0: {
                ResultHelper.throwOnFailure(continuation);
                // A null binding skips to throwUninitialized("binding") below, so this case must
                // not run before the activity has bound its views.
                EdgePanelHolder borderLayoutEdgeEntry = activity.binding;
                if (borderLayoutEdgeEntry != null) {
                    MaterialCardView previewCard = borderLayoutEdgeEntry.previewCard;
                    ImageView arrowEnd = borderLayoutEdgeEntry.tooltipArrowEnd;
                    ImageView arrowStart = borderLayoutEdgeEntry.tooltipArrowStart;
                    View tooltip = borderLayoutEdgeEntry.tooltip;
                    BallConfig ballConfig = activity.getViewModel().uiState.flow.getValue().config;
                    // When there is no config, or the tooltip is disabled, nothing changes and
                    // Unit is returned.
                    if (ballConfig != null && ballConfig.isTooltipEnabled()) {
                        tooltip.setVisibility(0);
                        // Starts at alpha 0 so the animation fades the tooltip in over 300 ms
                        // instead of popping it in.
                        tooltip.setAlpha(0f);
                        tooltip.animate().alpha(1f).setDuration(300).start();
                        String side = activity.getString(R.string.lec_side_menu);
                        // Dereferences the string so that a null result throws
                        // NullPointerException here, before it is formatted into the tooltip text.
                        side.getClass();
                        borderLayoutEdgeEntry.tooltipText.setText(activity.getString(R.string.lec_msg_edge_preview_tooltip, side));
                        ViewGroup.LayoutParams layoutParams = tooltip.getLayoutParams();
                        layoutParams.getClass();
                        // The tooltip's parent must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                        // Both side rules are cleared before one is added again. Without this,
                        // moving from one side to the other would leave both rules set on the
                        // tooltip.
                        layoutParams2.removeRule(20);
                        layoutParams2.removeRule(21);
                        Side side2 = activity.selectedSide;
                        if (side2 != null) {
                            // Only LEFT anchors the tooltip to the start edge, with a small start
                            // margin and the start arrow shown. Every other side anchors to the
                            // end edge, with an end margin and the end arrow shown. The opposite
                            // margin is reset to 0 each time.
                            if (side2 == Side.LEFT) {
                                layoutParams2.addRule(20);
                                layoutParams2.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.margin_small));
                                layoutParams2.setMarginEnd(0);
                                arrowStart.setVisibility(0);
                                arrowEnd.setVisibility(8);
                            } else {
                                layoutParams2.addRule(21);
                                layoutParams2.setMarginEnd(activity.getResources().getDimensionPixelSize(R.dimen.margin_small));
                                layoutParams2.setMarginStart(0);
                                arrowStart.setVisibility(8);
                                arrowEnd.setVisibility(0);
                            }
                            tooltip.setLayoutParams(layoutParams2);
                            // Both arrows are tinted with the card's default background color
                            // using SRC_IN, so they take the card's color whichever one is
                            // showing.
                            int color = previewCard.getCardBackgroundColor().getDefaultColor();
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                            arrowStart.setColorFilter(color, mode);
                            arrowEnd.setColorFilter(color, mode);
                            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                            // Distance in pixels: the offset in dp plus half the size in dp. For
                            // example, offset 10 and size 40 at density 2 give 20 + 80 / 2 = 60
                            // px.
                            float dimension = TypedValue.applyDimension(1, ballConfig.getOffset(), displayMetrics) + TypedValue.applyDimension(1, ballConfig.getSize(), displayMetrics) / ((float) 2);
                            // Posted, so the adjuster runs later on the tooltip's thread, after
                            // the new layout params are set. It gets the binding and the computed
                            // distance.
                            tooltip.post(new TranslationAdjuster(borderLayoutEdgeEntry, dimension));
                            previewCard.setOnClickListener(new EdgePanelSettingsClickListener(activity, 5));
                            View touchArea = borderLayoutEdgeEntry.touchArea;
                            touchArea.setOnTouchListener(new TouchListenerAdapter(0, activity));
                        } else {
                            // selectedSide is only checked after the tooltip is made visible, so a
                            // null side throws while the tooltip is already showing.
                            NullChecks.throwUninitialized("selectedSide");
                            throw null;
                        }
                    }
                    return unit;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            case 1: {
                ResultHelper.throwOnFailure(continuation);
                int defaultSideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                BallConfig ballConfig2 = activity.getViewModel().uiState.flow.getValue().config;
                // Fallback color used when the view model holds no config.
                int color = 8947848;
                if (ballConfig2 != null) {
                    color = ballConfig2.getColor();
                }
                ColorPickerDialog.Builder colorDialogBuilder = ColorPickerDialog.newBuilder();
                colorDialogBuilder.setDialogType(1);
                colorDialogBuilder.setSelectedButtonText(android.R.string.ok);
                colorDialogBuilder.setShowAlphaSlider(false);
                colorDialogBuilder.setDialogId(100);
                // ORing with 0xFF000000 sets the top eight bits, making the color fully opaque.
                // For example, 0x00336699 becomes 0xFF336699. This matches the alpha slider being
                // hidden.
                colorDialogBuilder.setColor(color | -16777216);
                colorDialogBuilder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
                colorDialogBuilder.setAllowPresets(true);
                colorDialogBuilder.setPresetsButtonText(R.string.lec_color_palette);
                colorDialogBuilder.setCustomButtonText(R.string.lec_custom_colors);
                colorDialogBuilder.setAllowCustom(true);
                colorDialogBuilder.setColorShape(1);
                colorDialogBuilder.setShowColorShades(false);
                // Dialog id 100 and the fragment tag identify this picker to the support fragment
                // manager.
                colorDialogBuilder.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
                return unit;
            }
            case 2: {
                ResultHelper.throwOnFailure(continuation);
                ActivityEdgePanelSettings.refreshTriggerSettings(activity);
                return unit;
            }
            case 3: {
                ResultHelper.throwOnFailure(continuation);
                ActivityEdgePanelSettings.refreshVisibilitySettings(activity);
                return unit;
            }
            case 4: {
                ResultHelper.throwOnFailure(continuation);
                // Both allowed flags are saved before the picker opens, so the activity still has
                // them when the launcher returns.
                activity.pendingFlag = activity.autoHideAllowed;
                activity.zoneEnabled = activity.autoShowAllowed;
                Set portraitApps = activity.portraitHideApps;
                // The portrait set wins if it has any apps; otherwise the auto-hide set is sent.
                // For example, an empty portrait set with auto-hide apps {a, b} sends [a, b].
                Set selectedApps = portraitApps.isEmpty() ? activity.autoHideApps : portraitApps;
                Intent intent = new Intent(activity, ActivityAppPicker.class);
                // The set is copied into an ArrayList because the extra needs one. The list order
                // follows the set's iteration order.
                intent.putStringArrayListExtra("selectedList", new ArrayList<>(selectedApps));
                // The picker result comes back through accessibilityLauncher; case 5 uses
                // notificationLauncher, so the two lists arrive through different callbacks.
                activity.accessibilityLauncher.launch(intent);
                return unit;
            }
            case 5: {
                ResultHelper.throwOnFailure(continuation);
                activity.pendingFlag = activity.autoHideAllowed;
                activity.zoneEnabled = activity.autoShowAllowed;
                Set landscapeApps = activity.landscapeHideApps;
                // Mirror of case 4: the landscape set wins if non-empty, else the auto-show set.
                Set selectedApps = landscapeApps.isEmpty() ? activity.autoShowApps : landscapeApps;
                Intent intent2 = new Intent(activity, ActivityAppPicker.class);
                intent2.putStringArrayListExtra("selectedList", new ArrayList<>(selectedApps));
                activity.notificationLauncher.launch(intent2);
                return unit;
            }
            case 6: {
                ResultHelper.throwOnFailure(continuation);
                boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                // If the check passes, the trigger settings are refreshed as in case 2. Otherwise
                // the auto-hide state is rebuilt from the stored config.
                if (AccessibilityChecker.isEnabled(true)) {
                    ActivityEdgePanelSettings.refreshTriggerSettings(activity);
                } else {
                    int defaultSideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                    BallConfig ballConfig3 = activity.getViewModel().uiState.flow.getValue().config;
                    if (ballConfig3 != null) {
                        activity.autoHideApps = ballConfig3.getAutoHideApps();
                        // A null set from the config becomes the empty set, so the isEmpty calls
                        // below cannot throw.
                        if (activity.autoHideApps == null) {
                            activity.autoHideApps = set;
                        }
                        // portraitHideApps is only overwritten by a non-empty list, so an empty
                        // config list keeps the previous portrait selection.
                        if (!activity.autoHideApps.isEmpty()) {
                            activity.portraitHideApps = activity.autoHideApps;
                        }
                        // Allowed only when the config enables it and at least one app is listed.
                        // For example, enabled with an empty list gives false.
                        activity.autoHideAllowed = ballConfig3.isAutoHideInApps() && !activity.autoHideApps.isEmpty();
                        ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(activity);
                    }
                }
                return unit;
            }
            case 7: {
                ResultHelper.throwOnFailure(continuation);
                boolean serviceRunning2 = ServiceAppAccessibility.serviceRunning;
                // Mirror of case 6 for the visibility side, using the auto-show set and the
                // landscape set.
                if (AccessibilityChecker.isEnabled(true)) {
                    ActivityEdgePanelSettings.refreshVisibilitySettings(activity);
                } else {
                    int defaultSideIndex2 = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                    BallConfig ballConfig4 = activity.getViewModel().uiState.flow.getValue().config;
                    if (ballConfig4 != null) {
                        activity.autoShowApps = ballConfig4.getAutoShowApps();
                        if (activity.autoShowApps == null) {
                            activity.autoShowApps = set;
                        }
                        if (!activity.autoShowApps.isEmpty()) {
                            activity.landscapeHideApps = activity.autoShowApps;
                        }
                        // Same rule as case 6: the config flag must be on and the auto-show set
                        // must be non-empty.
                        activity.autoShowAllowed = ballConfig4.isAutoShowInApps() && !activity.autoShowApps.isEmpty();
                        ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(activity);
                    }
                }
                return unit;
            }
            default: {
                ResultHelper.throwOnFailure(continuation);
                int defaultSideIndex3 = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                // Reached by index 8 and by any index that create normalised to 8. It sends one
                // SettingsEvent built with true.
                activity.getViewModel().handleEvent(new SettingsEvent(true));
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Indices 0 to 7 are copied as they are; anything else becomes 8. The new instance shares
        // this activity.
        int i = caseIndex;
        ActivityEdgePanelSettings activity = settings;
        switch (i) {
            case 0: {
                return new EdgePanelSettingsCase(activity, continuation, 0);
            }
            case 1: {
                return new EdgePanelSettingsCase(activity, continuation, 1);
            }
            case 2: {
                return new EdgePanelSettingsCase(activity, continuation, 2);
            }
            case 3: {
                return new EdgePanelSettingsCase(activity, continuation, 3);
            }
            case 4: {
                return new EdgePanelSettingsCase(activity, continuation, 4);
            }
            case 5: {
                return new EdgePanelSettingsCase(activity, continuation, 5);
            }
            case 6: {
                return new EdgePanelSettingsCase(activity, continuation, 6);
            }
            case 7: {
                return new EdgePanelSettingsCase(activity, continuation, 7);
            }
            default: {
                return new EdgePanelSettingsCase(activity, continuation, 8);
            }
        }
    }

    public EdgePanelSettingsCase(ActivityEdgePanelSettings activityEdgePanelSettings, Continuation continuation3, int i) {
        super(2, continuation3);
        caseIndex = i;
        settings = activityEdgePanelSettings;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        // p1 must be a CoroutineScope and p2 a Continuation, or these casts throw
        // ClassCastException.
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Every branch is the same: build a copy and run its body with Unit. The actual choice
        // happens inside invokeSuspend.
        switch (i) {
            case 0: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((EdgePanelSettingsCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }
}
