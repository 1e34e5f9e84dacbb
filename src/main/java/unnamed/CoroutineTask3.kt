package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import android.net.Uri
import android.os.Build
import android.widget.TextView

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceLockTouchScreen
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import com.obvania.buttonmaster.ui.ActivityPickerAction
import com.obvania.buttonmasterpaid.R

/** The two-argument call (argument, continuation) the tasks and their callers make. */
typealias BinaryFunction = Function2<Any?, Any?, Any?>

/**
 * One suspend block shared by many tasks; taskId picks the branch in invokeSuspend. label is
 * normally the resume state (0 for the first run, 1 to 4 after a suspension). For tasks 3 and 25,
 * label carries an input value instead.
 */
class CoroutineTask3 : SuspendLambda2, BinaryFunction {
    @JvmField
    val taskId: Int

    @JvmField
    var label: Int = 0

    @JvmField
    var capture: Any? = null

    @JvmField
    val input: Any?

    constructor(
        label: Int,
        binding: EdgePanelHolder,
        completion: Continuation<*>?,
        settings: ActivityEdgePanelSettings
    ) : super(2, completion) {
        // Task 3 keeps the slider progress in label. Its block never suspends, so label is never
        // overwritten as a resume state.
        taskId = 3
        this.label = label
        capture = settings
        input = binding
    }

    constructor(label: Int, completion: Continuation<*>?, repository: SessionRepository) : super(2, completion) {
        // Task 25 also keeps its value in label; invokeSuspend turns it into a string.
        taskId = 25
        input = repository
        this.label = label
    }

    constructor(capture: Any?, input: Any?, completion: Continuation<*>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.capture = capture
        this.input = input
    }

    constructor(input: Any?, completion: Continuation<*>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.input = input
    }

    /**
     * Each invocation gets a fresh instance, so a started state machine is never reused. Tasks in
     * the second and third branches receive the invocation argument as capture. The last listed
     * group copies capture from this instance, and any other id becomes 29.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (taskId) {
            3 -> CoroutineTask3(label, input as EdgePanelHolder, completion, capture as ActivityEdgePanelSettings)
            6, 7, 8, 10, 12, 13, 15, 22, 24 -> CoroutineTask3(input, completion, taskId).also { it.capture = value }
            25 -> CoroutineTask3(label, completion, input as SessionRepository).also { it.capture = value }
            0, 1, 2, 4, 5, 9, 11, 14, 16, 17, 18, 19, 20, 21, 23, 26, 27, 28 ->
                CoroutineTask3(capture, input, completion, taskId)
            else -> CoroutineTask3(input, completion, 29)
        } as Continuation<Unit>
    }

    /**
     * invokeSuspend runs on the new instance, not on this one, so this instance's label and
     * capture stay as they were.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val result = (create(value, completion as Continuation<*>) as CoroutineTask3).invokeSuspend(Result.success(UnitValue.INSTANCE))
        // These blocks never hand back their own result to the caller
        return when (taskId) {
            3, 25 -> UnitValue.INSTANCE
            6, 20 -> COROUTINE_SUSPENDED
            else -> result
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The raw resume value (a value or a failure), as the branches check it
        val result: Any? = outcome.exceptionOrNull()?.let { ResultHelper.failure(it) } ?: outcome.getOrNull()
        val n: Int = taskId
        // Every branch follows the same label rule. label is set before the suspending call, so a
        // resume lands in the right state. Any label the branch does not expect means the block
        // was resumed without being started.
        // tasks 0, 1: copies of a library channel send, never constructed
        if (n == 2) {
            val item = input as ButtonItem?
            val activity = capture as ActivityEdgePanelSettings
            if (label != 0) {
                if (label != 1) {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultHelper.throwOnFailure(result)
            } else {
                ResultHelper.throwOnFailure(result)
                // With no gesture settings loaded, the block returns without sending either event.
                val buttonSettings = activity.getViewModel().repository.uiState.value.gestures ?: return UnitValue.INSTANCE
                val buttonItemStr = when (activity.pendingKey) {
                    "long_press" -> buttonSettings.longPressItem()
                    "swipe_up" -> buttonSettings.swipeUpItem()
                    "tap" -> buttonSettings.tapItem()
                    "swipe_inward" -> buttonSettings.swipeInwardItem()
                    "swipe_down" -> buttonSettings.swipeDownItem()
                    else -> null
                }
                // Set before either launch, so a resume at label 1 skips the id lookup and goes
                // straight to the event below.
                label = 1
                // Items with id 83 and id 1 both need a resolved function id. They differ only in
                // the last flag passed: false for 83, true for 1. Other items are sent as they
                // are.
                if (item != null && item.getId() == 83L) {
                    val side = activity.selectedSide
                    val actionId = ActivityEdgePanelSettings.resolveGestureFunctionId(
                        activity,
                        ButtonActionStore.getButtonItem(buttonItemStr),
                        item,
                        side,
                        activity.pendingKey,
                        false
                    )
                    // The id is stored on the item before the event below carries that item.
                    item.setArgLong(actionId)
                    val coroutineResult =
                        CoroutineLauncher.launch(MainDispatcher.dispatcher, CoroutineTask2(
                            actionId,
                            null,
                            0
                        ), this)
                    if (coroutineResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (item != null && item.getId() == 1L) {
                    val side = activity.selectedSide
                    val actionId = ActivityEdgePanelSettings.resolveGestureFunctionId(
                        activity,
                        ButtonActionStore.getButtonItem(buttonItemStr),
                        item,
                        side,
                        activity.pendingKey,
                        true
                    )
                    item.setArgLong(actionId)
                    val coroutineResult =
                        CoroutineLauncher.launch(MainDispatcher.dispatcher, CoroutineTask2(
                            actionId,
                            null,
                            1
                        ), this)
                    if (coroutineResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            if (item != null) {
                // A null pendingKey is sent as an empty key rather than skipped.
                activity.getViewModel().onEvent(GestureItemSetEvent(activity.pendingKey ?: "", item))
            } else {
                activity.getViewModel().onEvent(GestureItemClearedEvent(activity.pendingKey ?: ""))
            }
            return UnitValue.INSTANCE
        } else if (n == 3) {
            ResultHelper.throwOnFailure(result)
            val progress = label
            // Maps progress to a duration that falls as progress rises, using integer division.
            // For example, 0 gives 150, 50 gives 85, 100 gives 20, and 33 gives 150 - 42 = 108.
            val totalMs = 150 - (progress * 130) / 100
            val activity = capture as ActivityEdgePanelSettings
            activity.getViewModel().onEvent(SensitivityChangedEvent(totalMs))
            (((input as EdgePanelHolder).sensitivityRow.valueText) as TextView).text =
                ActivityEdgePanelSettings.formatSensitivity(activity, totalMs, progress)
            return UnitValue.INSTANCE
        } else if (n == 4) {
            val pickerActivity = capture as ActivityPickerAction
            val iconUri = input as Uri
            if (label != 0) {
                if (label == 1) {
                    ResultHelper.throwOnFailure(result)
                } else {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                ResultHelper.throwOnFailure(result)
                // A failed persistable grant is only logged. The display name lookup and the icon
                // task still run.
                try {
                    pickerActivity.contentResolver.takePersistableUriPermission(
                        iconUri,
                        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                val displayName = ButtonMasterUtils.queryDisplayName(pickerActivity, iconUri)
                label = 1
                if (CoroutineLauncher.launch(
                        MainDispatcher.dispatcher,
                        CoroutineTask2(pickerActivity, displayName, iconUri, null, 0),
                        this
                    ) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            return UnitValue.INSTANCE
        }
        // task 5: copy of a library frame-await and event-flow collect, never constructed
        when (n) {
            // tasks 6-8: copies of Compose popup and Coil painter internals, never constructed
            // task 9: copy of a library effect runner, never constructed
            // task 10: copy of library flow/effect internals, never constructed
            // task 11: copy of library flow/effect internals, never constructed
            // task 12: copy of library flow/effect internals, never constructed
            // task 13: copy of a library flow emit, never constructed
            // task 14: copy of a library flow collect, never constructed
            // task 15: copy of a library one-second ticker loop, never constructed
            // task 16: copy of a library swipe-dismiss animation, never constructed
            17 -> {
                return if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        result
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    // The outer function's result, including a suspension marker, is returned as
                    // this block's own result.
                    val outer = capture as BinaryFunction
                    label = 1
                    val invoke = outer.invoke(input, this)
                    invoke
                }
            }
            18 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        return result
                    }
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultHelper.throwOnFailure(result)
                    val outer = capture as BinaryFunction
                    val value = (input as ValueHolder).value
                    this.label = 1
                    return outer.invoke(value, this)
                }
            }
            // task 19: copy of Compose's text-field keyboard toggle (CoroutineOwner, KeyboardVisibility), constructed
            // only through AddPickedActivityLambda's case 1, which nothing constructs
            // task 20: copy of a Compose text-cursor blink loop, never constructed
            // task 21: copy of Room runtime transaction internals, never constructed
            // task 22: copy of a library list-batch handler, never constructed
            // task 23: copy of a library flow-operator call, never constructed
            // task 24: copy of a library cache-worker run, never constructed
            25 -> {
                val scope = capture as androidx.datastore.preferences.core.MutablePreferences
                ResultHelper.throwOnFailure(result)
                // label is the premium state stored under SessionRepository's key.
                scope[SessionRepository.STATE] = label
                return UnitValue.INSTANCE
            }
            // tasks 26-28: copies of library loader/refresh internals, never constructed
        }
        // Reached by taskId 29 and by any id without a branch above.
        var floatingBall2 = input as FloatingBallController
        val result2: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            floatingBall2 = capture as FloatingBallController
            ResultHelper.throwOnFailure(result)
            result2 = result
        } else {
            ResultHelper.throwOnFailure(result)
            // Without a service there is nothing to lock, and the block ends.
            val accService = floatingBall2.service ?: return UnitValue.INSTANCE
            // The layouts are kept in capture because the resume path reads them from there.
            this.capture = floatingBall2
            this.label = 1
            val eeCoroutine =
                AccessibilityUtils.canDrawOverlays(accService)
            if (eeCoroutine == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            result2 = eeCoroutine
        }
        // Locking only happens when isReady yields true.
        if (result2 as Boolean) {
            // On API 31 and above, when the notification lock is in use and the accessibility
            // check reports false, a notice is shown instead of starting the lock.
            if (Build.VERSION.SDK_INT >= 31 && AppEnvironment.lockTouch().usesNotificationLock() && !AccessibilityChecker.isEnabled(
                    false
                )
            ) {
                ActivityPerformActionHelper.launchAccessibilityEnableDialog(
                    floatingBall2.service,
                    floatingBall2.context.getString(R.string.lec_lock_sys_notification_list)
                )
            } else {
                ServiceLockTouchScreen.startLockTouchScreen(floatingBall2.service)
            }
        }
        return UnitValue.INSTANCE
    }
}
