/*
 * Wraps a composable lambda as the (Composer, Int) function that setContent expects. The lambda
 * keeps the pace and running flag in remembered state and drives the beat from a LaunchedEffect.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvania.buttonmasterpaid.R
import com.obvania.slowjogging.ui.SlowJoggingActivity
import kotlinx.coroutines.delay

/**
 * setContent body of SlowJoggingActivity when the metronome app is not installed: the pace in steps per minute
 * (slow jogging's 180 by default) and a start/stop switch; while running, the activity's SoundPlayer beats at that pace.
 */
class SlowJoggingScreen(private val activity: SlowJoggingActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        AppTheme {
            var pace by remember { mutableStateOf(180f) }
            var running by remember { mutableStateOf(false) }
            // Keyed on running and pace, so a toggle or slider change cancels the loop and starts
            // it again with the new interval. When running is false, the effect ends at once.
            LaunchedEffect(running, pace) {
                while (running) {
                    activity.soundPlayer.beat()
                    // Milliseconds per beat: 180 gives 333 ms, 120 gives 500 and 200 gives 300.
                    // Each beat plays before its wait, so the first one sounds at once.
                    delay((60_000 / pace).toLong())
                }
            }
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.lec_title_slow_jogging), style = MaterialTheme.typography.titleLarge)
                Text("${pace.toInt()} BPM", Modifier.padding(top = 16.dp))
                // 79 steps split 120 to 200 into 80 intervals, so the slider moves in whole steps
                // of 1.
                Slider(pace, { pace = it }, valueRange = 120f..200f, steps = 79)
                Button({ running = !running }, Modifier.padding(top = 16.dp)) { Text(if (running) "Stop" else "Start") }
            }
        }
    }

    /**
     * Relies on the composable lambda being callable as a (Composer, Int) function; the composer
     * and change flags are passed on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
