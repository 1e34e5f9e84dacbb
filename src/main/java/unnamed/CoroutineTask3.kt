/*
 * Runs many small suspending blocks through one continuation class. taskId picks the block, label
 * records where a suspended block resumes, and capture and input carry the two values each block
 * works on. A caller goes through invoke, which asks create for a fresh copy built by the
 * constructor that fits the taskId, often with the call's argument placed in capture, and then
 * runs that copy's invokeSuspend once with a unit result. invokeSuspend turns the resume outcome
 * into a raw value and branches on taskId. A block that may suspend stores its next label, and
 * sometimes a value in capture, before the suspending call, so the resumed call skips the finished
 * steps.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceLockTouchScreen
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper
import com.obvania.buttonmaster.ui.ActivityPickerAction
import com.obvania.buttonmasterpaid.R

/** The two-argument call (argument, continuation) the tasks and their callers make. */
typealias BinaryFunction = Function2<Any?, Any?, Any?>

/** The edge panel's holder under the name this file and DispatchRunnable.kt give it. */
typealias EdgePanelBinding = EdgePanelHolder

// The names this file gives the continuation and the picker's icon task.
private typealias Continuation3<T> = Continuation<T>
/**
 * Block 4 launches its follow-up task under this name, while block 2 names CoroutineTask2
 * directly; both end up with the same class.
 */
private typealias PickerIconTask = CoroutineTask2

/**
 * Each instance is one block of one kind. Its input stays fixed for the instance's life, while
 * label and, for some blocks, capture change as the block steps through its suspension points.
 * Instances reached through invoke are always fresh copies made by create.
 */
class CoroutineTask3 : SuspendLambda2, BinaryFunction {
    /**
     * Set by the constructors: 3 and 25 by their own constructors, any other value as passed.
     * create maps values it does not list to 29, and invokeSuspend handles 29 in its final block
     * after the big when.
     */
    @JvmField
    val taskId: Int

    /**
     * Resume point of the running block, 0 on first entry. Blocks 3 and 25 instead read it as data
     * (the progress value and the state to store). They finish in one step, so for them it is only
     * copied by create and never advanced.
     */
    @JvmField
    var label: Int = 0

    /**
     * First captured value. create fills it with the call's argument for some ids. Blocks 6, 7, 8
     * and the final block write it before suspending so the resumed call can read back what it
     * needs. For block 8 and the final block this changes what type it holds.
     */
    @JvmField
    var capture: Any? = null

    /**
     * Second captured value. It is a val set once by the constructor, so every resume of a block
     * sees the same object.
     */
    @JvmField
    val input: Any?

    constructor(
        label: Int,
        binding: EdgePanelBinding,
        completion: Continuation3<*>?,
        settings: ActivityEdgePanelSettings
    ) : super(2, completion) {
        // Block 3 keeps the progress in label, the settings activity in capture and the binding in
        // input; create copies exactly these three for it.
        taskId = 3
        this.label = label
        capture = settings
        input = binding
    }

    /**
     * Block 25 keeps the state to store in label; capture stays null until create sets it to the
     * call's argument.
     */
    constructor(label: Int, completion: Continuation3<*>?, repository: SessionRepository) : super(2, completion) {
        taskId = 25
        input = repository
        this.label = label
    }

    /**
     * Copies both captured values and leaves label at 0, so each copy built this way starts from
     * its first step.
     */
    constructor(capture: Any?, input: Any?, completion: Continuation3<*>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.capture = capture
        this.input = input
    }

    /**
     * Leaves capture null. create sets it afterwards for the ids that take the call's argument,
     * and the final block fills it itself before suspending.
     */
    constructor(input: Any?, completion: Continuation3<*>?, taskId: Int) : super(2, completion) {
        this.taskId = taskId
        this.input = input
    }

    /**
     * Builds the copy that invoke runs, choosing the constructor by taskId. Example: for taskId
     * 12, create(x, c) gives a new task 12 whose capture is x and whose input is this task's
     * input. For taskId 2 the argument is dropped and both captured values are copied. An id in no
     * list, such as 30, gives a task with id 29.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (taskId) {
            3 -> CoroutineTask3(label, input as EdgePanelBinding, completion, capture as ActivityEdgePanelSettings)
            // For these ids the call's argument becomes capture, and label starts at 0 because the
            // three-argument constructor leaves it there.
            6, 7, 8, 10, 12, 13, 15, 22, 24 -> CoroutineTask3(input, completion, taskId).also { it.capture = value }
            25 -> CoroutineTask3(label, completion, input as SessionRepository).also { it.capture = value }
            // These ids ignore the call's argument: both captured values are copied and label
            // starts at 0.
            0, 1, 2, 4, 5, 9, 11, 14, 16, 17, 18, 19, 20, 21, 23, 26, 27, 28 ->
                CoroutineTask3(capture, input, completion, taskId)
            else -> CoroutineTask3(input, completion, 29)
        } as Continuation<Unit>
    }

    /**
     * Each call runs a fresh copy, so invoke never advances this instance's label or capture. The
     * copy is started with a success carrying unit, which passes the first throwOnFailure of every
     * block.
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

    /**
     * Entered once from invoke with label 0, then once per resume. Branches check the outcome with
     * ResultHelper.throwOnFailure before going on. A label the branch never sets leads to
     * ErrorHelper.illegalState followed by a null return.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The raw resume value (a value or a failure), as the branches check it
        val result: Any? = outcome.exceptionOrNull()?.let { ResultHelper.failure(it) } ?: outcome.getOrNull()
        val n: Int = taskId
        // Blocks 0 and 1 send input through the DataStoreAccess in capture. Setting label to 1
        // before send means a suspended send resumes straight to the unit return instead of
        // sending again.
        if (n == 0 || n == 1) {
            if (label != 0) {
                if (label == 1) {
                    ResultHelper.throwOnFailure(result)
                } else {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                ResultHelper.throwOnFailure(result)
                val flow = capture as DataStoreAccess<Any?>
                val data = input
                label = 1
                if (flow.send(data, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            return UnitValue.INSTANCE
        } else if (n == 2) {
            // item may be null; a null item leads to the clearing event at the end, with no
            // function id resolved and no launch.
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
                // Without gesture settings the block ends here with unit, sending no event and
                // launching nothing.
                val buttonSettings = activity.getViewModel().repository.uiState.value.gestures ?: return UnitValue.INSTANCE
                // pendingKey picks one of five stored gesture items. Any other key, or a null one,
                // leaves buttonItemStr null, and that null is still passed to
                // ButtonActionStore.getButtonItem below.
                val buttonItemStr = when (activity.pendingKey) {
                    "long_press" -> buttonSettings.longPressItem()
                    "swipe_up" -> buttonSettings.swipeUpItem()
                    "tap" -> buttonSettings.tapItem()
                    "swipe_inward" -> buttonSettings.swipeInwardItem()
                    "swipe_down" -> buttonSettings.swipeDownItem()
                    else -> null
                }
                // Label 1 is set before either launch, so a suspended launch resumes past the item
                // branches to the event code.
                label = 1
                // Items with id 83 and id 1 differ only in the last flag given to
                // resolveGestureFunctionId (false or true) and in the kind given to CoroutineTask2
                // (0 or 1). The resolved id is stored on the item before the launch, so the event
                // sent afterwards carries it.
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
                    item.setArgLong(actionId)
                    val coroutineResult =
                        CoroutineLauncher.launch(CoroutineScopeHolder.MainDispatcher, CoroutineTask2(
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
                        CoroutineLauncher.launch(CoroutineScopeHolder.MainDispatcher, CoroutineTask2(
                            actionId,
                            null,
                            1
                        ), this)
                    if (coroutineResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            // A non-null item is stored under pendingKey and a null one clears that key; a null
            // pendingKey becomes the empty string in either event.
            if (item != null) {
                activity.getViewModel().onEvent(GestureItemSetEvent(activity.pendingKey ?: "", item))
            } else {
                activity.getViewModel().onEvent(GestureItemClearedEvent(activity.pendingKey ?: ""))
            }
            return UnitValue.INSTANCE
        } else if (n == 3) {
            // Runs in one step. label is the progress, mapped to 150 - progress*130/100 with
            // integer division: progress 0 gives 150, 50 gives 85, 33 gives 150 - 42 = 108, and
            // 100 gives 20. The same number goes into SensitivityChangedEvent and into the
            // formatted sensitivity text.
            ResultHelper.throwOnFailure(result)
            val progress = label
            val totalMs = 150 - (progress * 130) / 100
            val activity = capture as ActivityEdgePanelSettings
            activity.getViewModel().onEvent(SensitivityChangedEvent(totalMs))
            (((input as EdgePanelBinding).sensitivityRow.valueText) as TextView).text =
                ActivityEdgePanelSettings.formatSensitivity(activity, totalMs, progress)
            return UnitValue.INSTANCE
        } else if (n == 4) {
            // Block 4 keeps the picker activity in capture and the chosen URI in input. It is
            // resumed only after the icon task it launches.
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
                // Both read and write grants are requested. A SecurityException is only printed,
                // so the display name is still queried and the icon task still launched when the
                // grant could not be persisted.
                try {
                    pickerActivity.contentResolver.takePersistableUriPermission(
                        iconUri,
                        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                val displayName = ButtonMasterUtils.queryDisplayName(pickerActivity, iconUri)
                // Label 1 is set before the launch on the main dispatcher, so a resume returns
                // unit without repeating the grant or the query.
                label = 1
                if (CoroutineLauncher.launch(
                        UiDispatchers.main,
                        PickerIconTask(pickerActivity, displayName, iconUri, null, 0),
                        this
                    ) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            return UnitValue.INSTANCE
        } else if (n == 5) {
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        // Label 2 is reached only if the collect call at the end resumes, and that
                        // resume is turned into a thrown error built from the resume value.
                        throw ResultErrors.fromResult(result)
                    }
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultHelper.throwOnFailure(result)
            } else {
                ResultHelper.throwOnFailure(result)
                // The first step waits for a frame through the ContextDispatcher of this
                // coroutine's context, so the event flow is collected only after that frame. Label
                // 1 resumes directly to the collection.
                val contextMain = FrameCallbacks.BEFORE_COLLECT
                label = 1
                if (ContextDispatcher.get(context).awaitFrame(
                        WrappedFrameCallback(
                            contextMain,
                            4
                        ), this
                    ) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }
            // Without an event flow the block ends with unit. Otherwise MergedCollector kind 3 is
            // built around input and handed to the collect call.
            val flow = (capture as LockTouchScreenBinding).eventFlow() ?: return UnitValue.INSTANCE
            val collector = MergedCollector(3, input)
            label = 2
            // Collecting never completes normally, so the block always reports suspension
            (flow as SharedStateFlow).collect(collector, this)
            return COROUTINE_SUSPENDED
        }
        when (n) {
            6 -> {
                val callback = capture as EventSink
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    val dialogHandler = input as CrashlyticsComponent
                    // callback is written back to capture and label set to 1 before the handle
                    // exists, so a resume finds both in place.
                    this.capture = callback
                    this.label = 1
                    // The handle wraps the intercepted continuation. Before awaiting, the handle
                    // is prepared, the registry's Semaphore is acquired, a LockHolder is published
                    // through activeHolder, and a cancel handler holding callback and
                    // dialogHandler is registered. Semaphore.acquire blocks the calling thread
                    // until a permit is free.
                    val continuation = SuspendHandle(1, ContinuationUtils.intercepted(this))
                    continuation.prepare()
                    val registry = dialogHandler.registration
                    val lock = registry.lock
                    lock.acquire()
                    val holder = LockHolder(registry, lock)
                    registry.activeHolder.set(holder)
                    continuation.onCancel(WarningButtonAction(callback, 3, dialogHandler))
                    if (continuation.awaitResult() == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Whether the await returns without suspending or the block is resumed at label 1,
                // control reaches NothingHelper.fail and then returns null rather than any value.
                NothingHelper.fail()
                return null
            }
            7 -> {
                var scope = capture as TaskScope
                // A resume at label 1 finishes the frame's position check here, because the resume
                // enters above the loop, and then the loop waits for the next frame.
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = capture as TaskScope
                    ResultHelper.throwOnFailure(result)
                    val tracker = input as PopupPositionTracker
                    // Old coordinates must be read before getLocationOnScreen, which overwrites
                    // lastLocation in place. updatePosition runs only on a change: (10, 20)
                    // becoming (10, 24) repositions, while an unchanged anchor does not.
                    val xPosition = tracker.lastLocation[0]
                    val yPosition = tracker.lastLocation[1]
                    tracker.anchorView.getLocationOnScreen(tracker.lastLocation)
                    if (xPosition != tracker.lastLocation[0] || yPosition != tracker.lastLocation[1]) {
                        tracker.updatePosition()
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    scope = capture as TaskScope
                }
                // The loop ends with unit once the scope is inactive. Otherwise it waits one frame
                // per pass, and a frame wait that returns without suspending is checked in the
                // same call.
                while (true) {
                    if (!ScopeUtils.isActive(scope)) return UnitValue.INSTANCE
                    val contextMain = FrameCallbacks.POSITION_CHECK
                    this.capture = scope
                    this.label = 1
                    // A context holding an element under CoroutineCounter.KEY ends the block
                    // through Reporter.fail before any frame wait.
                    if (context.get(CoroutineCounter.KEY) != null) {
                        Reporter.fail()
                        return null
                    }
                    if (ContextDispatcher.get(context).awaitFrame(contextMain, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val tracker = input as PopupPositionTracker
                    val xPosition = tracker.lastLocation[0]
                    val yPosition = tracker.lastLocation[1]
                    tracker.anchorView.getLocationOnScreen(tracker.lastLocation)
                    if (xPosition != tracker.lastLocation[0] || yPosition != tracker.lastLocation[1]) {
                        tracker.updatePosition()
                    }
                }
            }
            8 -> {
                var floatingBall = input as ImageLoadState
                val result1: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the load state is read back from capture, where the first step
                    // stored it, and the load result arrives as the resume value.
                    floatingBall = capture as ImageLoadState
                    ResultHelper.throwOnFailure(result)
                    result1 = result
                } else {
                    ResultHelper.throwOnFailure(result)
                    // Setting the target, and later the size resolver, is each followed by
                    // clearing cachedOwner, cachedSizing and cachedScale on the builder.
                    val imageLoader = capture as StateMachine
                    val context2 = (floatingBall.loaderState as StateValue).value as ImageFetcher
                    val request = StateMachine.newBuilder(imageLoader)
                    request.target = TargetCallback(13, floatingBall)
                    request.cachedOwner = null
                    request.cachedSizing = null
                    request.cachedScale = null
                    val options = imageLoader.defined
                    // A size resolver over the load state is added only when the loader's options
                    // name no size source.
                    if (options.sizeSource == null) {
                        request.sizeResolver = SizeCallback(11, floatingBall)
                        request.cachedOwner = null
                        request.cachedSizing = null
                        request.cachedScale = null
                    }
                    // Scale is chosen only when the options give none: a content scale of fit or
                    // inside gives FIT, and any other gives FILL.
                    if (options.scaleSetting == null) {
                        val mediatorResult = floatingBall.contentScale
                        request.scale =
                            if (mediatorResult != ContentScales.fit && mediatorResult != ContentScales.inside
                            ) ScaleMode.FILL else ScaleMode.FIT
                    }
                    // Precision is set to INEXACT unless the options already say EXACT.
                    if (options.precision != PrecisionMode.EXACT) {
                        request.precision = PrecisionMode.INEXACT
                    }
                    val builtRequest = request.build()
                    // From here capture holds the load state instead of the StateMachine it held
                    // on entry.
                    this.capture = floatingBall
                    this.label = 1
                    // LoadTask kind 13 runs on the immediate main dispatcher. A result returned
                    // without suspending is used at once, and a resumed one takes the same path
                    // below.
                    val coroutineResult =
                        CoroutineLauncher.launch(UiDispatchers.main.immediate, LoadTask(
                            context2,
                            builtRequest,
                            null,
                            13
                        ), this)
                    if (coroutineResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    result1 = coroutineResult
                }
                // A cache-aware result is wrapped with toPainter of its drawable. An error result
                // gets a painter only when it has a drawable, else null. Any other result kind
                // reaches Debug.unreachable.
                val loadRequest = result1 as LoadRequest
                if (loadRequest is CacheAwareRequest) {
                    return LoadedPainterState(
                        floatingBall.toPainter(loadRequest.drawable),
                        loadRequest
                    )
                } else {
                    if (loadRequest is ErrorResultLike) {
                        val available = loadRequest.drawable
                        return FailedPainterState(
                            if (available != null) floatingBall.toPainter(available) else null,
                            loadRequest
                        )
                    }
                    Debug.unreachable()
                    return null
                }
            }
            // Runs the effect in input for the owner in capture through EffectRunner. Label 1
            // sends a resume straight to the unit return, the same single-call pattern that blocks
            // 10 to 14, 22, 24, 26, 27 and 28 follow.
            9 -> {
                val owner = capture as EffectOwner
                val effect = input as EffectSpec
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    label = 1
                    if (EffectRunner.run(owner, effect, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            10 -> {
                val collector = capture as ValueCollector
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    // A Counter preset to Int.MIN_VALUE is paired with the collector in
                    // DistinctCollector. The flow taken from input is wrapped in FilteredFlow with
                    // SkipPredicate kind 2 before collection.
                    val ref = Counter()
                    ref.value = Int.MIN_VALUE
                    val input1 = (input as FlowSource).flow as Flow2
                    val action = SkipPredicate(2, null, 0)
                    val flowObj = FilteredFlow(input1, action, 2)
                    label = 1
                    if (flowObj.collect(DistinctCollector(ref, collector), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            11 -> {
                val source = capture as ValueFlow
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    // Unlike block 10, the Counter here is not preset, and the collected flow is
                    // capture rather than input.
                    label = 1
                    val coroutinePipe = MergedCollector(4, input)
                    val flowIn = Counter()
                    if (source.collect(DistinctCollector(coroutinePipe, flowIn), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            12 -> {
                // Forwards from the ChannelForwarder in input into the SendTarget in capture,
                // which create took from the call's argument.
                val element = capture as SendTarget
                val effect = input as ChannelForwarder
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    label = 1
                    if (effect.forwardTo(element, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            13 -> {
                // The collector in capture came from the call's argument; input emits into it.
                val collector = capture as ValueCollector
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    label = 1
                    if ((input as CollectorSource).emitTo(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            14 -> {
                // The flow is in capture and the collector in input, the reverse of block 13.
                val source = capture as ValueFlow
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    label = 1
                    if (source.collect(input as ForwardingCollector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            15 -> {
                val scope = capture as TaskScope
                // Labels 0 and 1 share one path: a resume after the delay goes back to the loop
                // top, checks the scope, then ticks again.
                if (label == 0 || label == 1) {
                    ResultHelper.throwOnFailure(result)
                    // Each pass ticks once and then waits 1000 ms. A delay that returns without
                    // suspending starts the next pass in the same call, and the block ends with
                    // unit once the scope is inactive.
                    do {
                        if (!ScopeUtils.isActive(scope)) return UnitValue.INSTANCE
                        (input as PeriodicTicker).tick()
                        this.capture = scope
                        this.label = 1
                    } while (DelayUtils.delay(1000L, this) != COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                }
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            16 -> {
                val scope = capture as SwipeDismissState
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultHelper.throwOnFailure(result)
                } else {
                    ResultHelper.throwOnFailure(result)
                    val animatable = scope.offsetAnimation
                    // delta brings the offset back to 0: an offset of 120 animates by -120, and
                    // one of -30 by 30.
                    val delta = 0.0f - animatable.offset
                    this.label = 1
                    if (animatable.animateBy(delta, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Only after the animation, whether finished directly or on resume, is the
                // visibility state set to false and the Runnable in input run.
                val keyguardState = scope.visibility.state as BooleanState
                (keyguardState as StateValue).value = false
                (input as Runnable).run()
                return UnitValue.INSTANCE
            }
            17 -> {
                // Calls the function in capture with input and returns what it gives, suspension
                // marker included. A resume returns the resume value as the block's result.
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
                    val outer = capture as BinaryFunction
                    label = 1
                    val invoke = outer.invoke(input, this)
                    invoke
                }
            }
            18 -> {
                // Works like block 17, except the argument is the value read from the ValueHolder
                // in input at the first step.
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
            19 -> {
                val receiver = capture as CoroutineOwner
                val keyboardState = input as KeyboardVisibility
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    // ToggleAction kind 1 over the keyboard state is the handle that
                    // ScopedLaunchTask kind 3 gets, together with the receiver in capture and
                    // DefaultScopes.shared.
                    val handle = ToggleAction(keyboardState, 1)
                    label = 1
                    if (ScopeUtils.runInScope(
                            ScopedLaunchTask(
                                receiver,
                                DefaultScopes.shared,
                                null,
                                null,
                                handle,
                                null,
                                3
                            ), this
                        ) == COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            20 -> {
                val yf = input as CursorBlinker
                // Labels mean: 1 after waiting for the job in capture, 2 while waiting for
                // cancellation, 3 after a visible wait and 4 after a hidden one. Labels 2 to 4
                // skip this first step and check their outcome in the try below.
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val delayJob = capture as CoroutineJob?
                        if (delayJob != null) {
                            this.label = 1
                            if (JobUtils.await(delayJob, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    2, 3, 4 -> {
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Any throwable, cancellation included, sets alpha to 0 before it is rethrown, so
                // the cursor is left hidden when the block ends.
                try {
                    // Resuming from the visible-phase delay continues with the hidden phase
                    var startHidden = false
                    when (label) {
                        // A resume at label 2 that carries a value rather than a failure throws
                        // KotlinNothingValueException.
                        2 -> {
                            ResultHelper.throwOnFailure(result)
                            throw KotlinNothingValueException()
                        }
                        3 -> {
                            ResultHelper.throwOnFailure(result)
                            startHidden = true
                        }
                        // After a hidden wait the cursor is shown again, and the code below waits
                        // the visible 500 ms under label 3.
                        4 -> {
                            ResultHelper.throwOnFailure(result)
                            yf.alphaState.update(1.0f)
                        }
                        else -> {
                            // First entry, or a resume after the job wait, shows the cursor. When
                            // blinking is disabled it stays at alpha 1 until cancellation.
                            yf.alphaState.update(1.0f)
                            if (!yf.enabled) {
                                this.label = 2
                                DelayUtils.awaitCancellation(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    if (!startHidden) {
                        this.label = 3
                        if (DelayUtils.delay(500L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Each cycle is 500 ms hidden, then 500 ms visible. Label 4 marks the hidden
                    // wait and 3 the visible one, so a resume continues with the right phase.
                    do {
                        yf.alphaState.update(0.0f)
                        this.label = 4
                        if (DelayUtils.delay(500L, this) == COROUTINE_SUSPENDED) break
                        yf.alphaState.update(1.0f)
                        this.label = 3
                    } while (DelayUtils.delay(500L, this) != COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    yf.alphaState.update(0.0f)
                    throw e
                }
            }
            21 -> {
                val client = capture as GeminiAvailability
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
                    this.label = 1
                    // The connection block gets true unless the client is both in compatibility
                    // mode and in a transaction; only both true gives false. useConnection is
                    // called with false first, and its result is returned directly as the block's
                    // result.
                    val driverConnection =
                        !client.`inCompatibilityMode$room_runtime_release`() || !client.inTransaction()
                    client.`useConnection$room_runtime_release`(false,
                        ConnectionBlock(driverConnection, client, null, input as TransactionBody), this)
                }
            }
            22 -> {
                // The list in input and the BatchScope in capture, taken from the call's argument,
                // go to ListHandlers.handleAll.
                val realmObj = input as List<*>
                val classConverter = capture as BatchScope
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    label = 1
                    if (ListHandlers.handleAll(realmObj, classConverter, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            23 -> {
                val mediatorResult = capture as BinaryFunction
                val source = input as ResultHolder
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                        return result
                    }
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultHelper.throwOnFailure(result)
                    // The value is read from the ResultHolder before the call, and the function's
                    // direct result or resume value is the block's result.
                    val value = source.value
                    this.label = 1
                    val flowOperator = mediatorResult.invoke(value, this)
                    if (flowOperator == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return flowOperator
                }
            }
            24 -> {
                // The WorkScope in capture came from the call's argument; CacheWorker.runWith gets
                // it together with the worker in input.
                val scope = capture as WorkScope
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    this.label = 1
                    if (CacheWorker.runWith(input as CacheWorker, scope, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            25 -> {
                // capture is the MutablePreferences that create took from the call's argument; the
                // write happens in one step with no suspension.
                val scope = capture as androidx.datastore.preferences.core.MutablePreferences
                ResultHelper.throwOnFailure(result)
                // label is the premium state stored under SessionRepository's key.
                scope[SessionRepository.STATE] = label
                return UnitValue.INSTANCE
            }
            26 -> {
                // Loads the LoadSpec in input through the StubLoader in capture.
                val viewStub = capture as StubLoader
                val binding = input as LoadSpec
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    this.label = 1
                    if (StubLoader.load(viewStub, binding, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            27 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    // Refreshes the RefreshController in capture; input is not read by this block.
                    val buffer = capture as RefreshController
                    this.label = 1
                    if (buffer.refresh(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            28 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultHelper.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultHelper.throwOnFailure(result)
                    label = 1
                    // Submits input, which may be null, to the RefreshController in capture.
                    if ((capture as RefreshController).submit((input as RefreshRequest?), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
        }
        // Final block, for id 29 and any id the branches above do not handle.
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
            // Without a service the block ends with unit before any check.
            val accService = floatingBall2.service ?: return UnitValue.INSTANCE
            // The controller is stored in capture before the check, so a resume reads it back from
            // there.
            this.capture = floatingBall2
            this.label = 1
            val eeCoroutine =
                AccessibilityUtils.canDrawOverlays(accService)
            if (eeCoroutine == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            result2 = eeCoroutine
        }
        // A false answer ends the block with no action. On true, the lock starts unless, on API 31
        // or newer, lockTouch uses the notification lock and AccessibilityChecker reports not
        // enabled. In that case the accessibility dialog is shown with the notification-list
        // string instead.
        if (result2 as Boolean) {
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

    /** kotlinx.coroutines' Dispatchers.Main under the names the tasks use. */
    object UiDispatchers {
        val main: MainCoroutineDispatcher get() = Dispatchers.Main
    }

    /**
     * A second name for Dispatchers.Main, read by block 2 for its two launches.
     */
    object CoroutineScopeHolder {
        val MainDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
    }

    // Compile-only shapes of what the never-constructed library-copy tasks (0, 1, 5-16, 19-24, 26-28) name:
    // DataStore, coroutines flow and channel internals, Compose's frame clock, popup, swipe-dismiss and
    // cursor-blink internals, Coil's painter request, Room's connection use and paging refresh internals,
    // private to their libraries or made up by the build. Inside this class CrashlyticsComponent,
    // GeminiAvailability, LockTouchScreenBinding, Reporter, ResultHolder and WarningButtonAction are these
    // shapes, not the app's classes of those names. Nothing creates them; their members throw if run.
    interface DataStoreAccess<T> {
        /**
         * Blocks 0 and 1 call this with input and the task, and return the suspension marker when
         * it does.
         */
        fun send(value: T, continuation: Any?): Any?
    }

    /**
     * Block 5 throws what this returns when it is resumed at label 2.
     */
    object ResultErrors {
        fun fromResult(result: Any?): Throwable = throw UnsupportedOperationException()
    }

    /**
     * Callbacks for block 5's wait before collecting and block 7's wait on every loop pass.
     */
    object FrameCallbacks {
        val BEFORE_COLLECT: Any? get() = throw UnsupportedOperationException()
        val POSITION_CHECK: Any? get() = throw UnsupportedOperationException()
    }

    /**
     * Looked up from the running coroutine's context by blocks 5 and 7. awaitFrame returns the
     * suspension marker when the wait suspends.
     */
    abstract class ContextDispatcher {
        abstract fun awaitFrame(callback: Any?, continuation: Any?): Any?

        companion object {
            fun get(context: CoroutineContext): ContextDispatcher = throw UnsupportedOperationException()
        }
    }

    class WrappedFrameCallback(callback: Any?, kind: Int)

    abstract class LockTouchScreenBinding {
        abstract fun eventFlow(): Any?
    }

    class MergedCollector(kind: Int, target: Any?)

    abstract class SharedStateFlow {
        abstract fun collect(collector: Any?, continuation: Any?): Any?
    }

    interface EventSink

    /**
     * Block 6 builds this with mode 1 over the intercepted continuation, then calls prepare,
     * onCancel and awaitResult in that order.
     */
    class SuspendHandle(mode: Int, delegate: Any?) {
        fun prepare(): Unit = throw UnsupportedOperationException()
        fun onCancel(handler: Any?): Unit = throw UnsupportedOperationException()
        fun awaitResult(): Any? = throw UnsupportedOperationException()
    }

    /**
     * Block 6 acquires registration.lock and then sets registration.activeHolder to the new
     * LockHolder.
     */
    abstract class CrashlyticsComponent {
        abstract val registration: Registration

        abstract class Registration {
            abstract val lock: Semaphore
            abstract val activeHolder: AtomicReference<Any?>
        }
    }

    class LockHolder(registry: Any?, lock: Any?)

    class WarningButtonAction(callback: Any?, kind: Int, handler: Any?)

    object NothingHelper {
        fun fail(): Unit = throw UnsupportedOperationException()
    }

    /**
     * lastLocation needs at least two slots, x and y, since getLocationOnScreen fills both. Block
     * 7 compares its contents before and after each refresh.
     */
    abstract class PopupPositionTracker {
        abstract val lastLocation: IntArray
        abstract val anchorView: View
        abstract fun updatePosition()
    }

    object CoroutineCounter {
        val KEY: CoroutineContext.Key<CoroutineContext.Element> get() = throw UnsupportedOperationException()
    }

    object Reporter {
        fun fail(): Unit = throw UnsupportedOperationException()
    }

    /**
     * Block 8 reads loaderState for the fetcher and contentScale for the scale choice, and calls
     * toPainter on the loaded drawable.
     */
    abstract class ImageLoadState {
        abstract val loaderState: Any?
        abstract val contentScale: Any?
        abstract fun toPainter(drawable: Any?): Any?
    }

    /**
     * defined holds the options that block 8 consults to decide which builder fields to set.
     */
    abstract class StateMachine {
        abstract val defined: Options

        abstract class Options {
            abstract val sizeSource: Any?
            abstract val scaleSetting: Any?
            abstract val precision: PrecisionMode
        }

        abstract class Builder {
            abstract var target: Any?
            abstract var cachedOwner: Any?
            abstract var cachedSizing: Any?
            abstract var cachedScale: Any?
            abstract var sizeResolver: Any?
            abstract var scale: ScaleMode
            abstract var precision: PrecisionMode
            abstract fun build(): Any?
        }

        companion object {
            fun newBuilder(loader: StateMachine): Builder = throw UnsupportedOperationException()
        }
    }

    abstract class StateValue {
        abstract var value: Any?
    }

    interface ImageFetcher

    class TargetCallback(kind: Int, state: Any?)

    class SizeCallback(kind: Int, state: Any?)

    object ContentScales {
        val fit: Any? get() = throw UnsupportedOperationException()
        val inside: Any? get() = throw UnsupportedOperationException()
    }

    /**
     * FIT is used for fit or inside content scales and FILL for every other one.
     */
    enum class ScaleMode { FILL, FIT }

    enum class PrecisionMode { EXACT, INEXACT }

    class LoadTask(fetcher: Any?, request: Any?, completion: Any?, kind: Int) : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
    }

    interface LoadRequest

    /**
     * Block 8 turns this result into LoadedPainterState.
     */
    interface CacheAwareRequest : LoadRequest {
        val drawable: Any?
    }

    /**
     * Block 8 turns this result into FailedPainterState, with a null painter when drawable is
     * null.
     */
    interface ErrorResultLike : LoadRequest {
        val drawable: Any?
    }

    class LoadedPainterState(painter: Any?, request: Any?)

    class FailedPainterState(painter: Any?, request: Any?)

    object Debug {
        fun unreachable(): Unit = throw UnsupportedOperationException()
    }

    interface EffectOwner

    interface EffectSpec

    object EffectRunner {
        fun run(owner: EffectOwner, effect: EffectSpec, continuation: Any?): Any? = throw UnsupportedOperationException()
    }

    interface ValueCollector

    interface Flow2

    class SkipPredicate(kind: Int, capture: Any?, flags: Int)

    class FilteredFlow(source: Flow2, predicate: Any?, kind: Int) {
        fun collect(collector: Any?, continuation: Any?): Any? = throw UnsupportedOperationException()
    }

    class DistinctCollector(first: Any?, second: Any?)

    interface ValueFlow {
        fun collect(collector: Any?, continuation: Any?): Any?
    }

    interface SendTarget

    interface ChannelForwarder {
        fun forwardTo(target: SendTarget, continuation: Any?): Any?
    }

    interface CollectorSource {
        fun emitTo(collector: ValueCollector, continuation: Any?): Any?
    }

    interface ForwardingCollector

    /**
     * Block 15 calls tick once per pass, with a 1000 ms wait between passes while its scope stays
     * active.
     */
    interface PeriodicTicker {
        fun tick()
    }

    /**
     * Block 16 animates offsetAnimation back to 0, then sets visibility.state to false.
     */
    abstract class SwipeDismissState {
        abstract val offsetAnimation: OffsetAnimation
        abstract val visibility: Visibility

        abstract class OffsetAnimation {
            abstract val offset: Float
            abstract fun animateBy(delta: Float, continuation: Any?): Any?
        }

        abstract class Visibility {
            abstract val state: Any?
        }
    }

    interface BooleanState

    interface KeyboardVisibility

    class ToggleAction(state: Any?, kind: Int)

    class ScopedLaunchTask(
        receiver: Any?, scope: Any?, a: Any?, b: Any?, handle: Any?, c: Any?, kind: Int
    ) : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
    }

    object DefaultScopes {
        val shared: Any? get() = throw UnsupportedOperationException()
    }

    /**
     * Block 20 switches alphaState between 1 and 0; enabled false holds it at 1 until
     * cancellation.
     */
    abstract class CursorBlinker {
        abstract val alphaState: AlphaState
        abstract val enabled: Boolean

        abstract class AlphaState {
            abstract fun update(value: Float)
        }
    }

    object JobUtils {
        fun await(job: CoroutineJob, continuation: Any?): Any? = throw UnsupportedOperationException()
    }

    /**
     * Thrown by block 20 when it is resumed with a value at label 2.
     */
    class KotlinNothingValueException : RuntimeException()

    /**
     * Block 21 reads both flags to choose the boolean passed to ConnectionBlock, then runs
     * useConnection.
     */
    abstract class GeminiAvailability {
        abstract fun `inCompatibilityMode$room_runtime_release`(): Boolean
        abstract fun inTransaction(): Boolean
        abstract fun `useConnection$room_runtime_release`(readOnly: Boolean, block: Any?, continuation: Any?): Any?
    }

    class ConnectionBlock(driverConnection: Boolean, client: Any?, completion: Any?, body: TransactionBody)

    interface TransactionBody

    interface BatchScope

    object ListHandlers {
        fun handleAll(list: List<*>, scope: BatchScope, continuation: Any?): Any? = throw UnsupportedOperationException()
    }

    /**
     * Block 23 passes value to the function held in capture.
     */
    abstract class ResultHolder {
        abstract val value: Any?
    }

    interface WorkScope

    abstract class CacheWorker {
        companion object {
            fun runWith(worker: CacheWorker, scope: WorkScope, continuation: Any?): Any? = throw UnsupportedOperationException()
        }
    }

    abstract class StubLoader {
        companion object {
            fun load(loader: StubLoader, spec: LoadSpec, continuation: Any?): Any? = throw UnsupportedOperationException()
        }
    }

    interface LoadSpec

    /**
     * Block 27 calls refresh and block 28 calls submit, each with the task as continuation.
     */
    interface RefreshController {
        fun refresh(continuation: Any?): Any?
        fun submit(request: RefreshRequest?, continuation: Any?): Any?
    }

    interface RefreshRequest
}
