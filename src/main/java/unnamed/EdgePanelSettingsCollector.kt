/*
 * Collects the view model's UI state and, for every state with a loaded config, writes that config
 * into the screen's controls and the activity's cached fields. render reads the activity's binding
 * and display rotation. It then refreshes the offset slider, both app switches and the sensitivity
 * text through the activity's helpers. Collecting a StateFlow does not complete normally, so the
 * work lasts until the coroutine is cancelled.
 */
package unnamed

import android.widget.Checkable
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import kotlin.coroutines.Continuation

/** Shows the selected edge's stored settings on the edge panel screen whenever they change. */
class EdgePanelSettingsCollector(
    private val activity: ActivityEdgePanelSettings,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        activity.getViewModel().uiState.flow.collect { state -> state.config?.let { render(it) } }
        return Unit
    }

    private fun slider(row: SwitchRowBinding, value: Int) {
        // Clamping keeps the value inside the slider's range, and the label is formatted from the
        // clamped value. E.g. a stored 300 on a 0..255 range shows 255.
        val slider = row.control as Slider
        slider.value = value.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        (row.valueText as? TextView)?.text = ActivityEdgePanelSettings.formatDp(slider.value.toInt())
    }

    private fun render(c: BallConfig) {
        val h = activity.binding ?: return
        // Rotation 2 shares the entry of rotation 0, matching the keys the view model writes.
        val rotation = activity.displayRotation.let { if (it == 2) 0 else it }
        // With separate positions on, the per-rotation length and margin are used. Each falls back
        // to size or offset when the map or its entry is missing.
        val length = if (c.isMarginEnabled) c.lengths?.get(rotation) ?: c.size else c.size
        val offset = if (c.isMarginEnabled) c.margins?.get(rotation) ?: c.offset else c.offset
        (h.featureOnOffGroup.toggle as Checkable).isChecked = c.isEnabled
        slider(h.triggerAlphaGroup, c.alpha)
        slider(h.triggerWidthGroup, c.thickness)
        slider(h.triggerHeightGroup, length)
        activity.currentOffset = offset
        activity.configureOffsetSlider(activity.getMaxOffsetDp(length), offset)
        (h.triggerColorGroup.colorPanel as ColorPanelView).color = c.color or -0x1000000
        (h.hideInPortraitRow.control as Checkable).isChecked = c.isHideInPortrait
        (h.hideInLandscapeRow.control as Checkable).isChecked = c.isHideInLandscape
        (h.separatePositionRow.control as Checkable).isChecked = c.isMarginEnabled
        activity.loaded = c.isMarginEnabled
        activity.autoHideApps = c.autoHideApps ?: emptySet<String>()
        activity.autoShowApps = c.autoShowApps ?: emptySet<String>()
        // A switch shows on only when its flag is set and its app list is non-empty. A null list
        // has already become an empty set above.
        activity.autoHideAllowed = c.isAutoHideInApps && activity.autoHideApps.isNotEmpty()
        activity.autoShowAllowed = c.isAutoShowInApps && activity.autoShowApps.isNotEmpty()
        ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(activity)
        ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(activity)
        // Sensitivity outside 20..150 falls back to 85. The percent is (150 - ms) * 100 / 130, so
        // 85 gives 50, 20 gives 100 and 150 gives 0.
        val ms = c.sensitivity.takeIf { it in 20..150 } ?: 85
        (h.sensitivityRow.valueText as? TextView)?.text = ActivityEdgePanelSettings.formatSensitivity(activity, ms, (150 - ms) * 100 / 130)
    }
}
