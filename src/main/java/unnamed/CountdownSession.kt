/*
 * Runs a visible per-second countdown and then starts the timer work on a CountdownOwner. Before
 * counting, it stores the duration and, unless the owner is running, writes durationMs * 60 into
 * durationFrames. After counting, it marks the owner running and unpaused. It then launches two
 * jobs that share one TimerState.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CountdownSession {
    /**
     * Reports each remaining second through the callback, then starts the timer jobs
     * on [tx] unless it is already running.
     */
    suspend fun runCountdown(
        tx: CountdownOwner,
        durationMs: Int,
        uiStateUpdate: (Any) -> Unit,
        repeatCountRef: Int,
        countdownSecondsState: MutableIntState,
        isCountdownActiveState: MutableState<Boolean>
    ) {
        val mappedStateHolder = tx.runningState
        tx.duration = durationMs
        // Applied only while not running; the loop rereads the value and retries until
        // compareAndSet succeeds, so a concurrent change is not overwritten. For example,
        // durationMs 5 gives durationFrames 300.
        if (!(mappedStateHolder.value as AppRunningState).isRunning) {
            while (true) {
                val prev = mappedStateHolder.value
                val next = (prev as AppRunningState).copy(
                    durationFrames = durationMs * 60
                )
                if (mappedStateHolder.compareAndSet(prev, next)) break
            }
        }

        // Counts down to 0 inclusive: a start value of 3 sends Tick at 3, 2 and 1 and Start at 0,
        // then exits at -1 after four seconds.
        while (countdownSecondsState.intValue >= 0) {
            if (countdownSecondsState.intValue == 0) {
                uiStateUpdate(StartArgs)
            } else {
                uiStateUpdate(TickArgs)
            }
            delay(1000L)
            countdownSecondsState.intValue--
        }

        isCountdownActiveState.value = false

        val tick: (Any) -> Unit = { uiStateUpdate(it) }
        // Checked again after the countdown, so no jobs are launched if the owner was marked
        // running meanwhile.
        if (!(mappedStateHolder.value as AppRunningState).isRunning) {
            while (true) {
                val prev = mappedStateHolder.value
                val next = (prev as AppRunningState).copy(
                    isRunning = true,
                    isPaused = false
                )
                if (mappedStateHolder.compareAndSet(prev, next)) break
            }

            tx.duration = durationMs
            tx.repeatCount = repeatCountRef

            // durationMs 5 gives 300000 here; both jobs read this same loopState.
            val loopState = TimerState().also { it.durationMs = durationMs * 60 * 1000L }
            tx.countdownJob = tx.scope.launch {
                tx.runTimer(loopState)
            }
            tx.tickJob = tx.scope.launch {
                tx.runTicks(loopState, tick)
            }
        }
    }
}
