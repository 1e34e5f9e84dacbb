package unnamed;

import android.view.Choreographer;

/** Runs a command on the next frame (ChoreographerExecutor). */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable command;

    public FrameCallbackAdapter(Runnable command) {
        this.command = command;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        command.run();
    }
}
