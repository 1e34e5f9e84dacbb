package unnamed

import com.obvania.buttonmaster.ui.ActivityButtonSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * Compile-only shapes for ButtonSettingsRefresher.kt, whose functions nothing calls: the IO task, status view and
 * refresh it names are no member of the first commit's ActivityButtonSettings.
 */

class ButtonSettingsTask(settings: ActivityButtonSettings, buttonId: Int, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    init {
        throw UnsupportedOperationException("compile-only shape")
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("compile-only shape")
}

val ActivityButtonSettings.statusView: Any
    get() = throw UnsupportedOperationException("compile-only shape")

fun ActivityButtonSettings.refreshSettings(): Unit = throw UnsupportedOperationException("compile-only shape")
