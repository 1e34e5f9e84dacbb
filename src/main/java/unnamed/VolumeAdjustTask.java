/*
 * Applies one volume step chosen by kind through AudioManager, either to the stream the system
 * suggests or directly to the music stream, and logs rather than throws when the system refuses
 * the change.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Changes the volume once the system volume panel is showing. Kinds 0, 1 and 4 raise, lower or
 * mute the stream the system picks; kinds 3, 5 and 2 do the same for media.
 */
public final class VolumeAdjustTask implements Runnable {

    /**
     * FLAG_SHOW_UI brings up the system volume panel and FLAG_PLAY_SOUND plays the feedback tone
     * for each step.
     */
    private static final int FLAGS = AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND;

    public final AudioManager audioManager;
    public final Context context;
    public final int kind;

    public VolumeAdjustTask(AudioManager audioManager, Context context, int kind) {
        this.audioManager = audioManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Kinds 0, 1 and 4 let the system choose the stream, so the same request may change
            // ringer or media volume depending on what is playing.
            switch (kind) {
                case 0:
                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_RAISE, AudioManager.USE_DEFAULT_STREAM_TYPE, FLAGS);
                    break;
                case 1:
                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_LOWER, AudioManager.USE_DEFAULT_STREAM_TYPE, FLAGS);
                    break;
                case 4:
                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.USE_DEFAULT_STREAM_TYPE, FLAGS);
                    break;
                case 2:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, FLAGS);
                    break;
                case 3:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, FLAGS);
                    break;
                // Kind 5 lowers media volume, and so does any kind not listed, such as 7.
                default:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, FLAGS);
                    break;
            }
        } catch (SecurityException e) {
            // Do-not-disturb refuses volume changes from apps without policy access.
            Logger2.error("VolumeAdjustTask", e.getMessage());
        }
    }
}
