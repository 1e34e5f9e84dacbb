/*
 * Keeps at most one MediaPlayer live: play first stops and releases any earlier player, then
 * prepares a new one synchronously, scales its volume, starts it and only then stores it in
 * player. The pair playing and player marks a sound in progress; the completion callback clears
 * playing and then hands the player to listener, while player is kept until stop releases it. Any
 * failure during setup releases the new player and leaves both fields cleared.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound effect at a volume of the notification stream (0 to maxCount; -1 keeps the
 * stream's own). step holds the sound's length in ms. When target (the background service) is
 * set, the end of the sound is reported to it through MediaCompletionListener.
 */
public final class MediaPlayerHolder {
    public final Context context;
    public Object player;
    public boolean playing;
    public int step = -1;
    public int maxCount;
    public Object target;
    public MediaPlayer.OnCompletionListener listener;

    public MediaPlayerHolder(Context context) {
        this.context = context;
        // Read once here; if the notification stream reports a maximum of 0, play skips volume
        // scaling entirely.
        this.maxCount = ((AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        this.listener = new MediaCompletionListener(this);
    }

    public boolean isPlaying() {
        // Both are checked because completion clears playing but leaves player set until stop is
        // called.
        return playing && player != null;
    }

    public void play(Uri uri, int volume) {
        // The earlier player must be released before its reference is overwritten, or it would
        // never be released.
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            mediaPlayer.setDataSource(context, uri);
            // prepare is synchronous and blocks the calling thread until the source is ready,
            // which makes getDuration below valid.
            mediaPlayer.prepare();
            if (volume >= 0 && maxCount > 0) {
                // Example: volume 5 with maxCount 7 gives 5 / 7 ≈ 0.714 on both channels; volume 9
                // gives 9 / 7, capped to 1; volume -1 never reaches this line.
                float level = Math.min(1f, volume / (float) maxCount);
                mediaPlayer.setVolume(level, level);
            }
            mediaPlayer.setOnCompletionListener(mp -> {
                // Cleared before forwarding, so the listener already sees isPlaying() return
                // false.
                playing = false;
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            step = mediaPlayer.getDuration();
            mediaPlayer.start();
            // Assigned only after start succeeds, so the failure path never leaves a released
            // player here.
            player = mediaPlayer;
            playing = true;
        } catch (Exception e) {
            Logger2.error("MediaPlayerHolder", "play " + uri + ": " + e.getMessage());
            // Releases only the new player; any earlier one was already released by stop().
            mediaPlayer.release();
            player = null;
            playing = false;
        }
    }

    public void stop() {
        MediaPlayer mediaPlayer = (MediaPlayer) player;
        if (mediaPlayer == null) {
            return;
        }
        try {
            // After completion playing is false, so only release runs; an IllegalStateException
            // from stop is logged and release still follows.
            if (playing) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            Logger2.error("MediaPlayerHolder", e.getMessage());
        }
        mediaPlayer.release();
        player = null;
        playing = false;
    }
}
