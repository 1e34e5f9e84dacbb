package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * StartupSettingsTask's stored-button reads (kind 2 volume down and 3 volume up single press, 4 volume down and
 * 5 volume up long press) as the suspend block withContext takes.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ButtonItemTask(context: Context, completion: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Any? =
    StartupSettingsTask(context, completion, kind) as suspend CoroutineScope.() -> Any?
