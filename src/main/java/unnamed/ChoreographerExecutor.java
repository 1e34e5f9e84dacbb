/*
 * Wraps each submitted Runnable in a FrameCallbackAdapter and posts it to the held Choreographer,
 * so the work is queued for the next frame rather than run inline.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {

  public final Choreographer choreographer;

  public ChoreographerExecutor(Choreographer choreographer) {
    this.choreographer = choreographer;
  }

  @Override public final void execute(Runnable command){
    FrameCallbackAdapter callback = new FrameCallbackAdapter(command);
    choreographer.postFrameCallback(callback);
  }
}
