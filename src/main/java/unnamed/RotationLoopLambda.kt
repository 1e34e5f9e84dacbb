package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.rotationLoop(
    config: RunnerAnimation,
    millisProvider: LongHolder,
    action: FrameCallback
) {
    val state = config.uiState
    // Example: 30 steps per minute gives a 2000 ms delay. Zero steps would throw
    // ArithmeticException.
    val delayMillis = 60_000L / config.stepsPerMinute

    while (millisProvider.value >= 0 && isActive) {
        // 暂停时只等待，不切换帧
        if (state.value.isPaused) {
            delay(delayMillis)
            continue
        }
        delay(delayMillis)
        if (isActive) {
            val frame = state.value.currentFrame
            action.invoke(frame)

            // The modulo wraps back to frame 0 after the last frame.
            state.update { it.copy(frameIndex = (it.frameIndex + 1) % it.runnerFrames.size) }
        }
    }
}

// Compile-only shapes: what this frame loop uses of a running screen's state holder (its state flow and
// steps per minute), the clock that keeps it going and the frame callback, which no screen of this
// commit has; the state is the app's AppRunningState, whose frame this loop calls frameIndex.
internal interface RunnerAnimation {
    val uiState: kotlinx.coroutines.flow.MutableStateFlow<AppRunningState>
    val stepsPerMinute: Int
}

internal interface LongHolder {
    val value: Long
}

internal fun interface FrameCallback {
    fun invoke(frame: Int)
}

private val AppRunningState.frameIndex: Int
    get() = currentFrame

/** AppRunningState's copy with only the frame changed (flags keep every other field). */
private fun AppRunningState.copy(frameIndex: Int): AppRunningState =
    AppRunningState.copy(this, frameIndex, remainingSeconds, selectedSound, selectedSpm, isRunning, isPaused, 4 or 8 or 16 or 32 or 64)
