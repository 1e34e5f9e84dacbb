/*
 * Keeps the settings of the selected edge side and writes edits back through the shared store. The
 * init coroutine combines the store's config list with the selected side and publishes the first
 * matching config, or null, as EdgePanelUiState. onEvent turns each edit event into a modified
 * copy of that config. update stores it with runAction, then enables or disables the running
 * ServiceFloatingBall's controller and refreshes it. EdgePanelRepository exposes one StateFlow
 * under two names.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obvania.buttonmaster.service.ServiceFloatingBall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The edge settings screen's state, read as flow by the screen and as uiState by its tasks. */
class EdgePanelRepository(@JvmField val uiState: StateFlow<EdgePanelUiState>) {
    /**
     * flow and uiState are the same StateFlow instance.
     */
    @JvmField val flow: StateFlow<EdgePanelUiState> = uiState
}

/**
 * Holds the selected edge's BallConfig from the edge settings store and writes each event into
 * it; the running ServiceFloatingBall then redraws its strips.
 */
class EdgePanelViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val binding = ViewHolderBinding(application)
    /**
     * Null until a SelectSideEvent arrives, and every update is dropped while it is null.
     */
    private val side = MutableStateFlow<Side?>(null)
    private val state = MutableStateFlow(EdgePanelUiState(null))
    @JvmField val uiState = EdgePanelRepository(state)
    /**
     * repository is the same object as uiState.
     */
    @JvmField val repository = uiState
    @JvmField val previewState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // combine re-emits when either the config list or the side changes. With no side or no
            // matching config, the state carries a null config.
            @Suppress("UNCHECKED_CAST")
            combine(binding.fetcher as Flow<Any?>, side) { list, s ->
                (list as List<BallConfig>).firstOrNull { it.side == s }
            }.collect { state.value = EdgePanelUiState(it) }
        }
    }

    /**
     * dispatch, handleEvent and setValue are plain aliases of onEvent.
     */
    fun dispatch(event: Any) = onEvent(event)

    fun handleEvent(event: Any) = onEvent(event)

    fun setValue(event: Any) = onEvent(event)

    /**
     * Event types not listed fall through and are ignored. Every branch except SelectSideEvent
     * goes through update, so each needs a side already selected.
     */
    fun onEvent(event: Any) {
        when (event) {
            is SelectSideEvent -> side.value = event.side
            is SetTriggerAlphaEvent -> update { copy(it, alpha = event.alpha) }
            is SetTriggerColorEvent -> update { copy(it, color = event.color) }
            is SetTriggerThicknessEvent -> update { copy(it, thickness = event.thicknessDp) }
            is SetTriggerLengthEvent -> update {
                // Length is stored per rotation only while separate positions are on; otherwise
                // the single size changes for all rotations.
                if (it.isMarginEnabled) copy(it, lengths = with(it.lengths, event.rotation, event.lengthDp)) else copy(it, size = event.lengthDp)
            }
            is SetTriggerOffsetEvent -> update { position(it, event.rotation, event.offsetDp) }
            is PositionEvent -> update { position(it, event.rotation, event.offsetDp) }
            is HideInPortraitEvent -> update { copy(it, hideInPortrait = event.hide) }
            is HideInLandscapeEvent -> update { copy(it, hideInLandscape = event.hide) }
            is SeparatePositionEvent -> update { copy(it, marginEnabled = event.separate) }
            is SettingsEvent -> update { copy(it, enabled = event.enabled) }
            is SensitivityChangedEvent -> update { copy(it, sensitivity = event.sensitivity) }
            is SetAutoHideAllowed -> update { copy(it, autoHideInApps = event.allowed) }
            is SetAutoShowAllowed -> update { copy(it, autoShowInApps = event.allowed) }
            is SetAutoHideApps -> update { copy(it, autoHideApps = event.apps.map { a -> a.toString() }.toSet()) }
            is SetAutoShowApps -> update { copy(it, autoShowApps = event.apps.map { a -> a.toString() }.toSet()) }
            is GestureItemSetEvent -> update { gesture(it, event.key, com.google.gson.Gson().toJson(event.item)) }
            is GestureItemClearedEvent -> update { gesture(it, event.key, null) }
        }
    }

    /**
     * Builds a new map instead of changing the old one, and folds rotation 2 into key 0. E.g.
     * rotation 2 with 40 dp on {1=30} gives {0=40, 1=30}.
     */
    private fun with(map: Map<Int, Int>?, rotation: Int, dp: Int): Map<Int, Int> =
        HashMap(map ?: emptyMap()).apply { put(if (rotation == 2) 0 else rotation, dp) }

    /**
     * Offset and margin follow the same rule as length: per rotation with separate positions on,
     * else the single offset.
     */
    private fun position(c: BallConfig, rotation: Int, dp: Int) =
        if (c.isMarginEnabled) copy(c, margins = with(c.margins, rotation, dp)) else copy(c, offset = dp)

    /**
     * Keys other than the five listed leave the config unchanged. A null json clears that action;
     * otherwise the item is stored as Gson JSON.
     */
    private fun gesture(c: BallConfig, key: String, json: String?) = when (key) {
        "tap" -> copy(c, tap = json)
        "long_press" -> copy(c, longPress = json)
        "swipe_up" -> copy(c, swipeUp = json)
        "swipe_down" -> copy(c, swipeDown = json)
        "swipe_inward" -> copy(c, swipeInward = json)
        else -> c
    }

    /**
     * Rebuilds BallConfig with named overrides; id, side and the tooltip flag are carried over
     * unchanged.
     */
    private fun copy(
        c: BallConfig, enabled: Boolean = c.isEnabled, thickness: Int = c.thickness,
        margins: Map<Int, Int>? = c.margins, lengths: Map<Int, Int>? = c.lengths, offset: Int = c.offset,
        size: Int = c.size, color: Int = c.color, sensitivity: Int = c.sensitivity,
        marginEnabled: Boolean = c.isMarginEnabled, alpha: Int = c.alpha,
        autoHideApps: Set<String>? = c.autoHideApps, autoShowApps: Set<String>? = c.autoShowApps,
        autoHideInApps: Boolean = c.isAutoHideInApps, autoShowInApps: Boolean = c.isAutoShowInApps,
        hideInPortrait: Boolean = c.isHideInPortrait, hideInLandscape: Boolean = c.isHideInLandscape,
        tap: String? = c.tapItem(), longPress: String? = c.longPressItem(), swipeUp: String? = c.swipeUpItem(),
        swipeDown: String? = c.swipeDownItem(), swipeInward: String? = c.swipeInwardItem()
    ) = BallConfig(c.id, c.side, enabled, thickness, c.isTooltipEnabled, margins, lengths, offset, size, color,
        sensitivity, marginEnabled, alpha, autoHideApps, autoShowApps, autoHideInApps, autoShowInApps,
        hideInPortrait, hideInLandscape, tap, longPress, swipeUp, swipeDown, swipeInward)

    /** Stores the changed config of the selected edge, then has the running service redraw. */
    private fun update(transform: (BallConfig) -> BallConfig) {
        // Events that arrive before a side is selected are dropped.
        val s = side.value ?: return
        viewModelScope.launch {
            // The transform is applied inside runAction to the selected side's stored config.
            binding.runAction(s, ActionArgs { transform(it as BallConfig) })
            // When the service or its controller isn't running, the stored change stands and
            // nothing is redrawn.
            val service = ServiceFloatingBall.instance ?: return@launch
            val manager = service.floatingController ?: return@launch
            // The strips are enabled only when some config is active and accessibility is on for
            // the service. The refresh follows either way.
            if (binding.hasActive() && AccessibilityUtils.isAccessibilityEnabled(service)) manager.enable(service.serviceScope) else manager.disable()
            manager.refreshWithScope(service.serviceScope)
        }
    }
}
