package unnamed

import android.widget.Checkable
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import kotlin.coroutines.Continuation

/** The edge's on/off switch: stores the state, shows it, and starts the service when on. */
class EdgePanelToggleTask(
    private val activity: ActivityEdgePanelSettings,
    private val enable: Boolean,
    private val holder: EdgePanelHolder,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        activity.getViewModel().onEvent(SettingsEvent(enable))
        (holder.featureOnOffGroup.toggle as Checkable).isChecked = enable
        if (enable) activity.startFloatingBallIfPermitted()
        return Unit
    }
}
