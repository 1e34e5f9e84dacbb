package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The slow-jogging metronome's click: one short beep per beat on the music stream.
 */
public final class SoundPlayer {
    public final ToneGenerator player;
    public int beats;

    public SoundPlayer(Context context) {
        this.player = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
    }

    public void beat() {
        beats++;
        player.startTone(ToneGenerator.TONE_PROP_BEEP, 50);
    }
}
