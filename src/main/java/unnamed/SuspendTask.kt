/*
 * Runs one of several suspend routines for a FloatingBallController, selected by caseIndex, as a
 * resumable state machine in which label records how far the routine got. invoke builds a fresh
 * instance through create and starts it with a successful Unit result. Every later resume
 * re-enters invokeSuspend, which dispatches on caseIndex and then on label. Before each suspending
 * call, label is advanced so that the resume lands in the following branch. Several routines chain
 * others through CoroutineLauncher.withContext: routine 5 runs routine 4 on the host's work
 * context, and routine 12 ends by running routine 11.
 */
package unnamed

import kotlin.Result
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend blocks run for [FloatingBallController]; [caseIndex] selects the block and [label] holds
 * its resume state (cases 2 and 3 use it as a drawable resource id instead).
 */
class SuspendTask(val caseIndex: Int, completion: Continuation<*>?, val host: FloatingBallController) : SuspendLambda2(2, completion), SuspendFunction2 {
    /**
     * Set to the next branch before each suspending call, so a resume with label 1 only rethrows a
     * failure and then continues. Any value without a branch in the routine reaches
     * Assertions.illegalState and returns null.
     */
    var label: Int = 0

    /**
     * Used by create for routines 2 and 3, so that the drawable id they read from label carries
     * over to the fresh instance.
     */
    constructor(host: FloatingBallController, label: Int, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, completion, host) {
        this.label = label
    }

    /**
     * Returns COROUTINE_SUSPENDED while a nested call is pending. Otherwise it returns the
     * routine's value: Unit for most routines, a bitmap or null for routine 3, and null after an
     * illegal-state report.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Folds the resume outcome into one value, either a failure wrapper or the plain result.
        // Each branch calls ResultHelper.throwOnFailure on it first, so an exception delivered on
        // resume is raised inside the routine.
        val result: Any? = outcome.exceptionOrNull()?.let { ResultHelper.failure(it) } ?: outcome.getOrNull()
        when (caseIndex) {
            0 -> {
                // Any non-cancellation exception raised in this when, including a failure
                // delivered on resume into label 1, is caught and becomes error. It is then logged
                // rather than propagated; CancellationException is rethrown so cancellation still
                // ends the coroutine.
                val error: Exception = when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        try {
                            // The app-event flow this collected (AppEventBus) is not in the tree; nothing
                            // starts this case.
                            label = 1
                            return Unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> {
                        try {
                            ResultHelper.throwOnFailure(result)
                            return Unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            e
                        }
                    }
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val params = FloatingBallController.LAYOUT_PARAMS
                // Reached only when one of the two branches caught an exception; both normal paths
                // return Unit earlier.
                Logger2.log("xf2", "app event exception from flow $error")
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        // The touch mode is copied from prefs before the icon action runs on the
                        // main dispatcher, so that action sees the current value.
                        host.touchMode = host.prefs.getMode()
                        val action = FloatingIconAction(0, null, host)
                        label = 1
                        // If withContext finishes without suspending, control falls through to
                        // return Unit directly, without a second pass through label 1.
                        if (CoroutineLauncher.withContext(MainDispatcher.dispatcher, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                ResultHelper.throwOnFailure(result)
                // In this routine, label holds a drawable resource id rather than a resume point.
                // Zero or a negative id leaves the icon unchanged, and a null iconView skips the
                // call.
                host.iconView?.let { img -> if (label > 0) img.setImageResource(label) }
                return Unit
            }
            3 -> {
                ResultHelper.throwOnFailure(result)
                // Produces a bitmap scaled to iconWidth by iconHeight. It yields null when there
                // is no service, when the drawable lookup returns null, or when the lookup or
                // conversion throws.
                return host.service?.let { s -> try { s.getDrawable(label)?.let { d -> d.toBitmap(host.iconWidth, host.iconHeight) } } catch (ex: Exception) { null } }
            }
            4 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        label = 1
                        // Routines 4 and 13 have identical bodies; each completes once
                        // FloatingBallController.loadSettings resumes it.
                        if (FloatingBallController.loadSettings(host, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val load = SuspendTask(4, null, host)
                        label = 1
                        // Runs routine 4 (the settings load) on host.workContext and waits for it.
                        // animateAlpha below therefore runs only after the load finishes, on this
                        // routine's own context.
                        if (CoroutineLauncher.withContext(host.workContext, load, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val params = FloatingBallController.LAYOUT_PARAMS
                host.animateAlpha()
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        label = 1
                        val params = FloatingBallController.LAYOUT_PARAMS
                        // label is set to 1 before startInternal, but nothing here suspends, so
                        // the routine returns Unit in the same pass.
                        host.startInternal()
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            7 -> {
                val settings = host.prefs.settings
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        // The HideInCurrentApp flag is cleared before the icon action is
                        // dispatched, so a second run of this routine finds it false and does
                        // nothing.
                        if (settings.prefs.preferences.getBoolean("HideInCurrentApp", false)) {
                            settings.prefs.putBoolean("HideInCurrentApp", false)
                            val action = FloatingIconAction(2, null, host)
                            label = 1
                            if (CoroutineLauncher.withContext(MainDispatcher.dispatcher, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        label = 1
                        val params = FloatingBallController.LAYOUT_PARAMS
                        host.startInternal()
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        // Looks up the long-typed item with key 1 for the host's buttonId. That
                        // item is handed to an ActionSuspendLambda run on the main dispatcher.
                        val item = host.itemStore.getLongItem(1, host.buttonId)
                        val action = ActionSuspendLambda(host, item, null, 9)
                        label = 1
                        if (CoroutineLauncher.withContext(MainDispatcher.dispatcher, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        // With no service the check is skipped and the task completes without
                        // suspending.
                        // The Gemini check this ran (GeminiAvailability.check) is not in the tree; nothing
                        // starts this case.
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        val settings = host.prefs
                        val item = settings.getItem()
                        // Clears the custom icon and saves the item on the calling context first.
                        // FloatingIconAction 5 then runs on the main dispatcher.
                        item.setCustomIcon(null)
                        settings.saveButtonItem(item)
                        val action = FloatingIconAction(5, null, host)
                        label = 1
                        if (CoroutineLauncher.withContext(MainDispatcher.dispatcher, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            12 -> {
                val stopped = host.stopped
                var shouldShow = false
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        // A controller that is already stopped ends the routine before any
                        // preference is written or any delay starts.
                        if (host.stopped) return Unit
                        val prefs = CatPrefsLazyHolder.prefs
                        val store = prefs.value
                        // Long.MAX_VALUE is the absent-value default, so the current time is
                        // stored only the first time this routine runs. Later runs keep the
                        // original timestamp.
                        if (store.preferences.getLong("AnimatedCat", Long.MAX_VALUE) == Long.MAX_VALUE) {
                            val current = System.currentTimeMillis()
                            prefs.value.putLong("AnimatedCat", current)
                        }
                        label = 1
                        // Waits 3600000 ms, which is one hour, before the first check. Resuming
                        // with label 1 falls through to the loop below with shouldShow false.
                        if (DelayHelper.delay(3600000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    2 -> {
                        ResultHelper.throwOnFailure(result)
                        // Resume point after a check. A true result skips the loop and goes
                        // straight to routine 11. A false result waits another hour and then
                        // re-enters the loop, which re-checks stopped before checking again.
                        if (result as Boolean) {
                            shouldShow = true
                        } else {
                            label = 1
                            if (DelayHelper.delay(3600000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    3 -> {
                        ResultHelper.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Check once an hour until the check succeeds or the controller stops
                if (!shouldShow) {
                    // Each pass checks host.stopped, runs MainSuspendAction on
                    // AppScope.dispatcher, and treats its result as a Boolean. A true result exits
                    // toward routine 11; a false one sets label to 1 and sleeps an hour. If
                    // nothing suspends, the loop keeps turning in the same call.
                    while (true) {
                        if (host.stopped) return Unit
                        label = 2
                        val action = MainSuspendAction(2, null, 10)
                        val res = CoroutineLauncher.withContext(AppScope.dispatcher, action, this)
                        if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        if (res as Boolean) break
                        label = 1
                        if (DelayHelper.delay(3600000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                label = 3
                val params = FloatingBallController.LAYOUT_PARAMS
                // Runs routine 11 on AppScope.dispatcher, which clears the custom icon. With label
                // 3 set, a later resume only rethrows a failure and returns Unit.
                val show = SuspendTask(11, null, host)
                val res = CoroutineLauncher.withContext(AppScope.dispatcher, show, this)
                return if (res === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        label = 1
                        if (FloatingBallController.loadSettings(host, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultHelper.throwOnFailure(result)
                        label = 1
                        val settings = host.prefs
                        // Seeds the icon position and the override ratios only when both the
                        // service and overlayView are non-null. label is already 1, so this
                        // routine never suspends and returns Unit.
                        host.service?.let { s ->
                            host.overlayView?.let {
                                val rot = DisplayUtils.getOrientation(s)
                                val wRot = host.getRotation()
                                val sVal = settings.settings.getFloat("IconX3", -1.0f)
                                val sVal2 = settings.settings.getFloat("IconY3", -1.0f)
                                val pX = settings.getX(0).toFloat()
                                val pY = settings.getY(0).toFloat()
                                // Slot choice for the two coordinate pairs written below. When rot
                                // is not 2, the first pair goes to slot wRot and the second to
                                // slot 1. When rot is 2, the first goes to slot 0 and the second
                                // to slot wRot.
                                val notLandscape = rot != 2
                                val landscape = rot == 2
                                // With separate positions per rotation, nothing is written unless
                                // slot 0 lacks an x or a y (-1). In that case the stored
                                // IconX3/IconY3 ratios are used if both exist, and defaults are
                                // used otherwise.
                                if (AppState.Companion.isSeparatePosOnRotation()) {
                                    if (pX == -1.0f || pY == -1.0f) {
                                        if (sVal == -1.0f || sVal2 == -1.0f) {
                                            // Default placement, traced with screenLongSide 2400,
                                            // screenShortSide 1080 and a 120x120 icon. The width
                                            // ratio is (2400-60)/2400 = 0.975 and the height ratio
                                            // is (540-60)/1080, about 0.444. The first slot gets
                                            // (2340, 480) and the second gets (1020, 1260).
                                            host.screenLongSide.let { l ->
                                                settings.setOverrideWidthRatio((l - host.iconWidth / 2.0f) / l)
                                                host.screenShortSide.let { sShort ->
                                                    settings.setOverrideHeightRatio((sShort / 2.0f - host.iconHeight / 2.0f) / sShort)
                                                    settings.setX(if (notLandscape) wRot else 0, (host.screenLongSide - host.iconWidth / 2.0f).toInt())
                                                    settings.setY(if (notLandscape) wRot else 0, (host.screenShortSide / 2.0f - host.iconHeight / 2.0f).toInt())
                                                    settings.setX(if (landscape) wRot else 1, (host.screenShortSide - host.iconWidth / 2.0f).toInt())
                                                    settings.setY(if (landscape) wRot else 1, (host.screenLongSide / 2.0f + host.iconHeight / 2.0f).toInt())
                                                }
                                            }
                                        } else {
                                            // Scales the stored ratios by each orientation's side
                                            // lengths. For example, sVal 0.5 with screenLongSide
                                            // 2400 and iconWidth 120 gives x = 1140, and toInt
                                            // truncates any fraction.
                                            settings.setX(if (notLandscape) wRot else 0, (host.screenLongSide * sVal - host.iconWidth / 2.0f).toInt())
                                            settings.setY(if (notLandscape) wRot else 0, (host.screenShortSide * sVal2 - host.iconHeight / 2.0f).toInt())
                                            settings.setX(if (landscape) wRot else 1, (host.screenShortSide * sVal - host.iconWidth / 2.0f).toInt())
                                            settings.setY(if (landscape) wRot else 1, (host.screenLongSide * sVal2 - host.iconHeight / 2.0f).toInt())
                                        }
                                    }
                                } else {
                                    if (sVal == -1.0f || sVal2 == -1.0f) {
                                        // Without separate positions, saved ratios are left
                                        // untouched. When ratios are missing and slot 0 is also
                                        // unset, the same defaults as above apply; otherwise the
                                        // ratios are derived back from the saved position.
                                        if (settings.getX(0) == -1 || settings.getY(0) == -1) {
                                            host.screenLongSide.let { l ->
                                                settings.setOverrideWidthRatio((l - host.iconWidth / 2.0f) / l)
                                                host.screenShortSide.let { sShort ->
                                                    settings.setOverrideHeightRatio((sShort / 2.0f - host.iconHeight / 2.0f) / sShort)
                                                    settings.setX(if (notLandscape) wRot else 0, (host.screenLongSide - host.iconWidth / 2.0f).toInt())
                                                    settings.setY(if (notLandscape) wRot else 0, (host.screenShortSide / 2.0f - host.iconHeight / 2.0f).toInt())
                                                    settings.setX(if (landscape) wRot else 1, (host.screenShortSide - host.iconWidth / 2.0f).toInt())
                                                    settings.setY(if (landscape) wRot else 1, (host.screenLongSide / 2.0f + host.iconHeight / 2.0f).toInt())
                                                }
                                            }
                                        } else if (rot != 2) {
                                            // Derives the ratio from slot 0. For example, x 1200
                                            // with iconWidth 120 over screenLongSide 2400 gives
                                            // (1200-60)/2400 = 0.475.
                                            settings.setOverrideWidthRatio((settings.getX(0) - host.iconWidth / 2.0f) / host.screenLongSide)
                                            settings.setOverrideHeightRatio((settings.getY(0) - host.iconHeight / 2.0f) / host.screenShortSide)
                                        } else {
                                            // When rot is 2, the ratios come from slot wRot
                                            // instead of slot 0, still divided by screenLongSide
                                            // and screenShortSide.
                                            settings.setOverrideWidthRatio((settings.getX(wRot) - host.iconWidth / 2.0f) / host.screenLongSide)
                                            settings.setOverrideHeightRatio((settings.getY(wRot) - host.iconHeight / 2.0f) / host.screenShortSide)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    1 -> ResultHelper.throwOnFailure(result)
                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance for each start, so every run begins at label 0 with its own state.
     * The exceptions are routines 2 and 3, which copy label because it carries their drawable id.
     * Any caseIndex outside 0..13 is mapped to 14, the position-seeding routine.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        2, 3 -> SuspendTask(host, label, completion, caseIndex)
        in 0..13 -> SuspendTask(caseIndex, completion, host)
        else -> SuspendTask(14, completion, host)
    } as Continuation<Unit>

    /**
     * Ignores p1 and starts the new instance immediately with a successful Unit result. Its return
     * value is that first pass's result, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    /** Compile-only: the suspend step that SuspendContinuation (a never-constructed coroutine copy) resumes; it throws. */
    fun execute(continuation: SuspendContinuation): Any? = throw UnsupportedOperationException()

    /**
     * Compile-only: the kind-25 task of ViewCompositionHelper's never-called copy of Compose's global
     * snapshot manager (it drains a channel), which this class does not have; it throws.
     */
    constructor(channel: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex = caseIndex, completion = completion, host = throw UnsupportedOperationException())

    /** Compile-only: DelegateRunner's never-constructed copy calls its delegate as a `suspend () -> Any?`; throws. */
    suspend fun invoke(): Any? = throw UnsupportedOperationException()
}
