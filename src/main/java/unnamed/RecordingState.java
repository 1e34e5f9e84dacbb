/*
 * Times a recording in whole seconds. start() restarts a daemon java.util.Timer whose task calls
 * tick() every second on the timer's own thread; tick() formats the duration and, only when the
 * text changed, posts it to the main thread for the recorder service reached through tickListener.
 * elapsedTime holds time banked from earlier runs and is added to the live part.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The recording's duration: counts whole seconds while running (pauses add up in elapsedTime) and
 * hands each new "mm:ss" to the recorder service (DispatchRunnable3 23, the floating buttons' timer).
 */
public final class RecordingState {
    public Object timer;
    public long startTime;
    public long elapsedTime;
    public boolean paused;
    public String text = "";
    public MultiActionHandler2 tickListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final synchronized void start() {
        // Cancels any earlier timer first, so two timers never tick at once.
        stop();
        startTime = System.currentTimeMillis();
        Timer newTimer = new Timer("record-duration", true);
        // The first run comes at once: text starts empty, so "00:00" differs and is sent
        // immediately.
        newTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        }, 0L, 1000L);
        timer = newTimer;
    }

    public final synchronized void stop() {
        if (timer != null) {
            ((Timer) timer).cancel();
            timer = null;
        }
    }

    private void tick() {
        String formatted = getFormattedText();
        // Equal text is not posted again.
        if (formatted.equals(text)) {
            return;
        }
        text = formatted;
        MultiActionHandler2 listener = tickListener;
        if (listener != null && listener.instance instanceof ServiceRecordScreen) {
            ServiceRecordScreen service = (ServiceRecordScreen) listener.instance;
            mainHandler.post(new DispatchRunnable3(service, 23, formatted));
        }
    }

    /** 0:00 to 59:59 as "mm:ss", then "h:mm:ss". */
    public final String getFormattedText() {
        // The live part counts only while a timer exists and the recording is not paused.
        long millis = elapsedTime + (timer != null && !paused ? System.currentTimeMillis() - startTime : 0L);
        long seconds = millis / 1000;
        // For example 3725 s gives "1:02:05", while 125 s gives "02:05".
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
