/*
 * Handles every click on the edge panel settings screen in one listener, with the type fixed at
 * construction choosing the action. Some types launch coroutine tasks on the activity's lifecycle
 * scope. Others step one of three sliders, or the offset slider, within its range. Premium-only
 * types either show the premium dialog or flip a switch and dispatch an event to the activity's
 * view model. The default branch writes activity.loaded, which decides whether offset clicks
 * dispatch per-rotation positions.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 13 have their own cases; any other value runs the default separate-position
     * branch.
     */
    public final int type;
    public final ActivityEdgePanelSettings settings;
    public final EdgePanelHolder holder;

    public SettingsClickListener2(ActivityEdgePanelSettings activityEdgePanelSettings, EdgePanelHolder edgePanelHolder, int i) {
        this.type = i;
        this.settings = activityEdgePanelSettings;
        this.holder = edgePanelHolder;
    }

    /**
     * Sets the same fields as the first constructor, with the holder and activity arguments
     * swapped.
     */
    public SettingsClickListener2(EdgePanelHolder edgePanelHolder, ActivityEdgePanelSettings activityEdgePanelSettings, int i) {
        this.type = i;
        this.holder = edgePanelHolder;
        this.settings = activityEdgePanelSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int rotation;
        int offset;
        int shift = 3 >> 1;
        switch (this.type) {
            case 0: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                // Type 0 launches EdgePanelSettingsTask kind 2 on the LifecycleCoroutineScope that
                // LifecycleScopes.of returns for the activity.
                CoroutineLauncher.launch(LifecycleScopes.of(activityEdgePanelSettings), null, null,
                        new EdgePanelSettingsTask(2, this.holder, null, activityEdgePanelSettings), 3);
                break;
            }
            case 13: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // The check box still shows its old state here, so enable is the state this click
                // asks for.
                boolean checked = ((android.widget.Checkable) edgePanelHolder.permissionRow.toggle).isChecked();
                boolean enable = !checked;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                // Turning the feature off, or turning it on when permission 25 is not needed,
                // launches EdgePanelToggleTask with the requested state. Otherwise the permission
                // request intent goes to storageLauncher, and this click starts no toggle task.
                if (checked || !ActivityFunctionPermissionRequester.needsPermission(25)) {
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleScopes.of(activityEdgePanelSettings);
                    int flag = 2 ^ 0;
                    CoroutineLauncher.launch(scope, null, null,
                            new EdgePanelToggleTask(activityEdgePanelSettings, enable, edgePanelHolder, null, 0), 3);
                } else {
                    activityEdgePanelSettings.storageLauncher.launch(ActivityFunctionPermissionRequester.createIntent(activityEdgePanelSettings, 25));
                }
                break;
            }
            case 1: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // Types 1 and 2 step the primary slider down or up by its step size, clamp to the
                // slider's range and truncate to int; bindOpacitySlider then applies the result,
                // and the slider is not set here. Example: value 50, step 10 and valueFrom 0 give
                // 40; value 5 gives -5, clamped to 0; 47.5 truncates to 47.
                float stepSize = ((Slider) edgePanelHolder.primarySliderRow.control).getStepSize();
                Slider slider = (Slider) edgePanelHolder.primarySliderRow.control;
                float value = slider.getValue() - stepSize;
                float valueFrom = slider.getValueFrom();
                int newValue = (int) Math.max(value, valueFrom);
                ActivityEdgePanelSettings.bindOpacitySlider(edgePanelHolder, this.settings, newValue);
                break;
            }
            case 2: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // The same step upward: value 95, step 10 and valueTo 100 give 105, which is
                // clamped to 100.
                float stepSize = ((Slider) edgePanelHolder.primarySliderRow.control).getStepSize();
                Slider slider = (Slider) edgePanelHolder.primarySliderRow.control;
                float value = slider.getValue() + stepSize;
                float valueTo = slider.getValueTo();
                int newValue = (int) Math.min(value, valueTo);
                ActivityEdgePanelSettings.bindOpacitySlider(edgePanelHolder, this.settings, newValue);
                break;
            }
            case 3: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                // Types 3 and 4 are premium-only. Without premium, the dialog opens with the
                // feature key and label and nothing changes. With premium, EdgePanelSettingsTask
                // kind 0 or 1 is launched.
                if (!activityEdgePanelSettings.isPremiumState()) {
                    ButtonMasterUtils.showPremiumDialog(activityEdgePanelSettings, "edge_gesture_auto_hide_app", activityEdgePanelSettings.getString(R.string.lec_auto_hide_in_apps));
                } else {
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleScopes.of(activityEdgePanelSettings);
                    EdgePanelSettingsTask task = new EdgePanelSettingsTask(0, this.holder, null, activityEdgePanelSettings);
                    CoroutineLauncher.launch(scope, null, null, task, 3);
                }
                break;
            }
            case 4: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                if (!activityEdgePanelSettings.isPremiumState()) {
                    ButtonMasterUtils.showPremiumDialog(activityEdgePanelSettings, "edge_gesture_auto_show_app", activityEdgePanelSettings.getString(R.string.lec_auto_show_in_apps));
                } else {
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleScopes.of(activityEdgePanelSettings);
                    EdgePanelSettingsTask task = new EdgePanelSettingsTask(1, this.holder, null, activityEdgePanelSettings);
                    CoroutineLauncher.launch(scope, null, null, task, 3);
                }
                break;
            }
            case 5: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                if (!activityEdgePanelSettings.isPremiumState()) {
                    ButtonMasterUtils.showPremiumDialog(activityEdgePanelSettings, "edge_gesture_hide_in_p", activityEdgePanelSettings.getString(R.string.lec_auto_hide_in_portrait));
                } else {
                    EdgePanelHolder edgePanelHolder = this.holder;
                    // The new state is the switch's current state inverted. The switch is set
                    // first, and then the same value goes to the view model as
                    // HideInPortraitEvent, so the view and the dispatched state agree.
                    boolean hide = !((MySwitchButton) edgePanelHolder.hideInPortraitRow.control).isChecked();
                    ((MySwitchButton) edgePanelHolder.hideInPortraitRow.control).setChecked(hide);
                    activityEdgePanelSettings.getViewModel().dispatch(new HideInPortraitEvent(hide));
                }
                break;
            }
            case 6: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                if (!activityEdgePanelSettings.isPremiumState()) {
                    ButtonMasterUtils.showPremiumDialog(activityEdgePanelSettings, "edge_gesture_hide_in_l", activityEdgePanelSettings.getString(R.string.lec_auto_hide_in_landscape));
                } else {
                    EdgePanelHolder edgePanelHolder = this.holder;
                    // Same flip for the landscape switch, dispatched as HideInLandscapeEvent.
                    boolean hide = !((MySwitchButton) edgePanelHolder.hideInLandscapeRow.control).isChecked();
                    ((MySwitchButton) edgePanelHolder.hideInLandscapeRow.control).setChecked(hide);
                    activityEdgePanelSettings.getViewModel().dispatch(new HideInLandscapeEvent(hide));
                }
                break;
            }
            case 7: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // Types 7 and 8 step the secondary slider and hand the clamped int to
                // bindHeightSlider, using the same arithmetic as types 1 and 2.
                float stepSize = ((Slider) edgePanelHolder.secondarySliderRow.control).getStepSize();
                Slider slider = (Slider) edgePanelHolder.secondarySliderRow.control;
                float value = slider.getValue() - stepSize;
                float valueFrom = slider.getValueFrom();
                int newValue = (int) Math.max(value, valueFrom);
                ActivityEdgePanelSettings.bindHeightSlider(edgePanelHolder, this.settings, newValue);
                break;
            }
            case 8: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                float stepSize = ((Slider) edgePanelHolder.secondarySliderRow.control).getStepSize();
                Slider slider = (Slider) edgePanelHolder.secondarySliderRow.control;
                float value = slider.getValue() + stepSize;
                float valueTo = slider.getValueTo();
                int newValue = (int) Math.min(value, valueTo);
                ActivityEdgePanelSettings.bindHeightSlider(edgePanelHolder, this.settings, newValue);
                break;
            }
            case 9: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // Types 9 and 10 do the same on the tertiary slider through bindWidthSlider.
                float stepSize = ((Slider) edgePanelHolder.tertiarySliderRow.control).getStepSize();
                Slider slider = (Slider) edgePanelHolder.tertiarySliderRow.control;
                float value = slider.getValue() - stepSize;
                float valueFrom = slider.getValueFrom();
                int newValue = (int) Math.max(value, valueFrom);
                ActivityEdgePanelSettings.bindWidthSlider(edgePanelHolder, this.settings, newValue);
                break;
            }
            case 10: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                float stepSize = ((Slider) edgePanelHolder.tertiarySliderRow.control).getStepSize();
                Slider slider = (Slider) edgePanelHolder.tertiarySliderRow.control;
                float value = slider.getValue() + stepSize;
                float valueTo = slider.getValueTo();
                int newValue = (int) Math.min(value, valueTo);
                ActivityEdgePanelSettings.bindWidthSlider(edgePanelHolder, this.settings, newValue);
                break;
            }
            case 11: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // Offset clicks move by a fixed 1, not the slider's step size, and clamp at
                // valueFrom. Unlike the other sliders, this one is set directly, and currentOffset
                // and the dp label are updated here.
                float value = ((Slider) edgePanelHolder.offsetRow.control).getValue() - 1.0f;
                SwitchRowBinding switchRowBinding = edgePanelHolder.offsetRow;
                Slider slider = (Slider) switchRowBinding.control;
                float valueFrom = slider.getValueFrom();
                if (value < valueFrom) {
                    value = valueFrom;
                }
                slider.setValue(value);
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                int newOffset = (int) value;
                activityEdgePanelSettings.currentOffset = newOffset;
                ((TextView) switchRowBinding.valueText).setText(ActivityEdgePanelSettings.formatDp(newOffset));
                // loaded is the separate-position flag written by the default branch. When it is
                // true, the offset is sent for the current display rotation, with rotation 2
                // folded into 0 so those two share one position. Example: rotation 1 with offset
                // 12 dispatches PositionEvent(1, 12).
                if (activityEdgePanelSettings.loaded) {
                    EdgePanelViewModel viewModel = activityEdgePanelSettings.getViewModel();
                    rotation = activityEdgePanelSettings.getDisplayRotation();
                    if (rotation == 2) {
                        rotation = 0;
                    }
                    offset = activityEdgePanelSettings.currentOffset;
                    viewModel.dispatch(new PositionEvent(rotation, offset));
                } else {
                    // With one shared position, the offset is always dispatched for rotation 0
                    // after scaling. Example: 2400 by 1080 pixels at density 3 gives heightDp 360
                    // and longSideDp 800, so offset 90 becomes 90 * 800 / 360 = 200. In portrait,
                    // 1080 by 2400, both values are 800 and the offset is unchanged.
                    EdgePanelViewModel viewModel = activityEdgePanelSettings.getViewModel();
                    offset = activityEdgePanelSettings.currentOffset;
                    DisplayMetrics displayMetrics = activityEdgePanelSettings.getResources().getDisplayMetrics();
                    int heightPixels = displayMetrics.heightPixels;
                    float heightDp = heightPixels / displayMetrics.density;
                    float longSideDp = Math.max(displayMetrics.widthPixels, heightPixels) / displayMetrics.density;
                    // Scale the offset from the screen height to the longer screen side.
                    if (!(heightDp <= 0.0f) && !(longSideDp <= 0.0f)) {
                        offset = (int) ((offset * longSideDp) / heightDp);
                        if (offset < 0) {
                            offset = 0;
                        }
                    }
                    viewModel.dispatch(new PositionEvent(0, offset));
                }
                break;
            }
            case 12: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                EdgePanelHolder edgePanelHolder = this.holder;
                // Type 12 mirrors type 11 upward, clamped at valueTo. Example: value 30 with
                // valueTo 30 stays 30 and still re-dispatches the position.
                float value = ((Slider) edgePanelHolder.offsetRow.control).getValue() + 1.0f;
                SwitchRowBinding switchRowBinding = edgePanelHolder.offsetRow;
                Slider slider = (Slider) switchRowBinding.control;
                float valueTo = slider.getValueTo();
                if (value > valueTo) {
                    value = valueTo;
                }
                slider.setValue(value);
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                int newOffset = (int) value;
                activityEdgePanelSettings.currentOffset = newOffset;
                ((TextView) switchRowBinding.valueText).setText(ActivityEdgePanelSettings.formatDp(newOffset));
                if (activityEdgePanelSettings.loaded) {
                    EdgePanelViewModel viewModel = activityEdgePanelSettings.getViewModel();
                    rotation = activityEdgePanelSettings.getDisplayRotation();
                    if (rotation == 2) {
                        rotation = 0;
                    }
                    offset = activityEdgePanelSettings.currentOffset;
                    viewModel.dispatch(new PositionEvent(rotation, offset));
                } else {
                    EdgePanelViewModel viewModel = activityEdgePanelSettings.getViewModel();
                    offset = activityEdgePanelSettings.currentOffset;
                    DisplayMetrics displayMetrics = activityEdgePanelSettings.getResources().getDisplayMetrics();
                    int heightPixels = displayMetrics.heightPixels;
                    float heightDp = heightPixels / displayMetrics.density;
                    float longSideDp = Math.max(displayMetrics.widthPixels, heightPixels) / displayMetrics.density;
                    // Scale the offset from the screen height to the longer screen side.
                    if (!(heightDp <= 0.0f) && !(longSideDp <= 0.0f)) {
                        offset = (int) ((offset * longSideDp) / heightDp);
                        if (offset < 0) {
                            offset = 0;
                        }
                    }
                    viewModel.dispatch(new PositionEvent(0, offset));
                }
                break;
            }
            default: {
                int sideIndex = ActivityEdgePanelSettings.DEFAULT_SIDE_INDEX;
                ActivityEdgePanelSettings activityEdgePanelSettings = this.settings;
                // The default branch, for type 14 or any other value, is the premium-only
                // separate-position switch. Besides flipping the switch and dispatching
                // SeparatePositionEvent, it writes loaded, so later offset clicks take the
                // per-rotation path while the switch is on.
                if (!activityEdgePanelSettings.isPremiumState()) {
                    ButtonMasterUtils.showPremiumDialog(activityEdgePanelSettings, "edge_gesture_separate_pos", activityEdgePanelSettings.getString(R.string.lec_separate_pos_on_rotation));
                } else {
                    EdgePanelHolder edgePanelHolder = this.holder;
                    boolean separate = !((MySwitchButton) edgePanelHolder.separatePositionRow.control).isChecked();
                    activityEdgePanelSettings.loaded = separate;
                    ((MySwitchButton) edgePanelHolder.separatePositionRow.control).setChecked(separate);
                    activityEdgePanelSettings.getViewModel().dispatch(new SeparatePositionEvent(separate));
                }
                break;
            }
        }
    }
}
