package unnamed;

import java.util.HashSet;

public final class SessionRefreshTask implements EventSink {
  public final SessionHost host;
  public final String key;
  public final String value;
  public final ConfigPayload config;
  public final StreamSpec first;
  public final StreamSpec second;

  public SessionRefreshTask(
          SessionHost host, String key, String value, ConfigPayload config, StreamSpec first, StreamSpec second) {
    this.host = host;
    this.key = key;
    this.value = value;
    this.config = config;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onEvent(EventItem event) {
    SessionHost outerInstance = this.host;
    if (outerInstance.getActive() != null) {
      outerInstance.prepare();

      outerInstance.applySession(outerInstance.createSession(key, value, config, first, second));

      outerInstance.refresh();

      // run every task pending in the queue
      TaskQueue queue = outerInstance.taskQueue;
      ThreadChecker.check();

      for (PendingTask task : (HashSet<PendingTask>) queue.pending) {
        queue.run(task);
      }
    }
  }

  // Compile-only shapes: CameraX's camera implementation as this session update reads it (its active
  // state, capture session steps and task queue) and its main-thread check, internals of
  // camera-camera2; nothing constructs this task.
  public abstract static class SessionHost {
    public TaskQueue taskQueue;

    public abstract Object getActive();

    public abstract void prepare();

    public abstract Object createSession(String key, String value, ConfigPayload config, StreamSpec first, StreamSpec second);

    public abstract void applySession(Object session);

    public abstract void refresh();
  }

  public static final class ThreadChecker {
    static void check() {
      throw new UnsupportedOperationException();
    }
  }
}
