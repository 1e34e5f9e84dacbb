// CountdownOwner is a compile-only shape: what CountdownSession uses of a running screen's state holder, which no screen of this commit has.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

interface CountdownOwner {
    val runningState: MutableStateFlow<Any>
    var duration: Int
    var repeatCount: Int
    var countdownJob: Job?
    var tickJob: Job?
    val scope: CoroutineScope

    suspend fun runTimer(state: TimerState)

    suspend fun runTicks(state: TimerState, tick: (Any) -> Unit)
}

/** The running timer's length, handed to the owner's timer and tick jobs. */
class TimerState {
    var durationMs: Long = 0L
}

/** The countdown's events to its screen: one more second has passed. */
object TickArgs

/** The countdown's events to its screen: the countdown is over and the run starts. */
object StartArgs

/** AppRunningState's copy with Kotlin's named arguments; durationFrames is the run's length in seconds. */
fun AppRunningState.copy(
    durationFrames: Int = remainingSeconds,
    isRunning: Boolean = this.isRunning,
    isPaused: Boolean = this.isPaused
): AppRunningState =
    AppRunningState.copy(this, currentFrame, durationFrames, selectedSound, selectedSpm, isRunning, isPaused, 1 or 8 or 16)
