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
