/*
 * Packs three suspending callbacks into one type, picked by which constructor built it: mode 0
 * writes two encoded settings into the preference editor passed as input, mode 1 reads an
 * edge-gesture flag and then posts a permission notification or launches the ball, and mode 2
 * hands a connection task to an executor. invoke switches on the private mode and casts target and
 * argument back to what that constructor stored, so a mode and its stored types must stay paired.
 * Only mode 0 reads the input.
 */
package unnamed

import android.content.Context
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester
import com.obvania.buttonmasterpaid.R
import kotlinx.coroutines.flow.FlowCollector

class SetupPermissionCoroutine private constructor(
    private val mode: Int,
    private val target: Any?,
    private val argument: Any?,
    private val flag: Boolean,
    private val number: Int,
) : suspend (Any?) -> Unit {

    /**
     * Mode 1 keeps the key as argument, but no path in invoke reads it.
     */
    constructor(context: Context, key: String, flag: Boolean) : this(1, context, key, flag, 0)

    constructor(holder: ConnectionHolder, flag: Boolean, array: Array<String>) : this(2, holder, array, flag, 0)

    /**
     * Mode 0 stores the integer in number; argument stays null.
     */
    constructor(viewModel: SetupVM, value: Int, flag: Boolean) : this(0, viewModel, null, flag, value)

    /**
     * Compile-only: the safe collector that FlowCollectContinuation (a copy of a flow operator, never constructed)
     * makes under this merged name; throws.
     */
    constructor(holder: ObjectRef, callback: Callback, collector: FlowCollector<Any?>, mode: Int) :
        this(throw UnsupportedOperationException(), holder, callback, false, mode)

    override suspend fun invoke(input: Any?) {
        when (mode) {
            // The input must be a PreferenceEditor here; any other type throws ClassCastException.
            0 -> storeSettings(input as PreferenceEditor, target as SetupVM, number, flag)
            1 -> checkEdgePermission(target as Context, flag)
            else -> requestConnection(target as ConnectionHolder, flag, argument as Array<String>)
        }
    }

    private suspend fun storeSettings(store: PreferenceEditor, viewModel: SetupVM, value: Int, flag: Boolean) {
        // Each value is turned into a string and encoded together with its key's name before it is
        // stored. For example, number 3 is encoded from "3" under the first key's name, and flag
        // true from "true" under the second's.
        val value = viewModel.module().encode(value.toString(), PreferenceKeys.firstKey.name)
        store.put(PreferenceKeys.firstKey, value)
        val value2 = viewModel.module().encode(flag.toString(), PreferenceKeys.secondKey.name);
        store.put(PreferenceKeys.secondKey, value2)
    }

    private suspend fun checkEdgePermission(context: Context, gestures: Boolean) {
        // Any exception while reading the first value yields false, including a non-Boolean result
        // failing the cast, so nothing below runs.
        val enabled = try {
            CoroutineUtils2.firstValue(ViewHolderBinding(context).callAdapters as kotlinx.coroutines.flow.Flow<Any?>) as Boolean
        } catch (e: Exception) {
            false
        }
        if (enabled) {
            // While permission 25 is still needed, a notification carrying its request intent is
            // shown, and the ball is not launched even when gestures is true.
            if (ActivityFunctionPermissionRequester.needsPermission(25)) {
                val intent = ActivityFunctionPermissionRequester.createIntent(context, 25)
                ButtonMasterUtils.showNotification(context, R.string.lec_title_edge_gestures, context.getString(R.string.lec_title_edge_gestures), intent, false)
            } else {
                if (gestures) {
                    BallLauncher.launch(context, null, false, 0, 0, true)
                }
            }
        }
    }

    private suspend fun requestConnection(holder: ConnectionHolder, gestures: Boolean, array: Array<String>) {
        // The holder, flag and array go into a mode-2 ConnectionTask that runs on the holder's
        // connection manager executor rather than in this coroutine.
        holder.connectionManager.executor.execute(false, ConnectionTask(holder, gestures, array, null, 2))
    }
}
