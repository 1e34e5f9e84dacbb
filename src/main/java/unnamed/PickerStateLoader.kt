package unnamed

import android.content.Context
import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.ui.ActivityIconPicker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The icon picker's suggested icons: those of the request type's list whose tag is one of the picker's recommended tags. */
class PickerStateLoader(
    private val context: Context,
    private val picker: ActivityIconPicker,
    private val type: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ArrayList<ButtonIcon>? {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<ButtonIcon>? {
        val tags = picker.recommendedTags ?: return null
        return CrashlyticsComponent.getSecondary().getIconFrames(type).filterIsInstance<ButtonIcon>().filterTo(ArrayList()) { it.tag in tags }
    }
}
