/*
 * Records the outcome of one ping and notifies callbacks with either the acknowledgement time or
 * the failure. Callbacks added before completion are kept with their executor. The first call to
 * succeed or fail completes the ping, and later completions are ignored. Callbacks added after
 * completion are run at once with the stored outcome, and all callbacks are run outside the lock.
 */
package unnamed;

import io.grpc.StatusException;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingTracker {
  public static final Logger LOG = Logger.getLogger(PingTracker.class.getName());

  public final long id;
  public final TimeSource ticker;
  public boolean completed;
  public StatusException failure;
  public long ackTime;
  /**
   * Keeps insertion order, so callbacks are notified in the order they were added; adding the same
   * callback again replaces its executor. It is set to null on completion.
   */
  public LinkedHashMap callbacks = new LinkedHashMap();

  public PingTracker(long id, TimeSource ticker) {
    this.id = id;
    this.ticker = ticker;
  }

  /**
   * The completed check and the choice of outcome happen under the lock, but the task runs after
   * the lock is released.
   */
  public final void addCallback(ServiceHolder callback) {
    InlineExecutor executor = InlineExecutor.INSTANCE;
    PingCallbackRunner completionTask;
    synchronized (this) {
      if (!completed) {
        callbacks.put(callback, executor);
        return;
      }
      StatusException failure = this.failure;
      if (failure != null) {
        completionTask = new PingCallbackRunner(callback, failure);
      } else {
        long ackTime = this.ackTime;
        completionTask = new PingCallbackRunner(callback, ackTime);
      }
    }
    try {
      executor.execute(completionTask);
    } catch (Throwable t) {
      LOG.log(Level.SEVERE, "Failed to execute PingCallback", t);
    }
  }

  /**
   * Only the first completion counts. The time is read from the ticker under the lock, and the map
   * is detached so that later addCallback calls take the immediate path.
   */
  public final void succeed() {
    java.util.LinkedHashMap callbacks;
    long ackTime;
    synchronized (this) {
      if (completed) {
        return;
      }
      completed = true;
      ackTime = ticker.read();
      this.ackTime = ackTime;
      callbacks = this.callbacks;
      this.callbacks = null;
    }
    // Runs outside the lock so callbacks can call back into this tracker; a throwing executor is
    // logged and the remaining callbacks still run.
    for (java.util.Map.Entry entry :
        ((java.util.Set<java.util.Map.Entry>) callbacks.entrySet())) {
      Executor executor = (Executor) entry.getValue();
      final ServiceHolder callback = (ServiceHolder) entry.getKey();
      PingCallbackRunner task = new PingCallbackRunner(callback, ackTime);
      try {
        executor.execute(task);
      } catch (Throwable t) {
        LOG.log(Level.SEVERE, "Failed to execute PingCallback", t);
      }
    }
  }

  /**
   * Works like succeed but stores the failure, so later addCallback calls get the failure instead
   * of a time.
   */
  public final void fail(StatusException failure) {
    java.util.LinkedHashMap callbacks;
    synchronized (this) {
      if (completed) {
        return;
      }
      completed = true;
      this.failure = failure;
      callbacks = this.callbacks;
      this.callbacks = null;
    }

    for (java.util.Map.Entry entry :
        ((java.util.Set<java.util.Map.Entry>) callbacks.entrySet())) {
      final ServiceHolder callback = (ServiceHolder) entry.getKey();
      Executor executor = (Executor) entry.getValue();
      PingCallbackRunner task = new PingCallbackRunner(callback, failure);
      try {
        executor.execute(task);
      } catch (Throwable t) {
        LOG.log(Level.SEVERE, "Failed to execute PingCallback", t);
      }
    }
  }

  /** Compile-only shape: gRPC's ping clock is Guava's Ticker, which it extends. */
  public abstract static class TimeSource extends com.google.common.base.Ticker {
  }

  /** Compile-only shape of gRPC's direct executor (runs a task on the calling thread). */
  public static final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = null;

    @Override
    public void execute(Runnable command) {
      throw new UnsupportedOperationException();
    }
  }

  /** Compile-only shape of gRPC's task that hands a ping's outcome (round-trip time or failure) to a callback. */
  public static final class PingCallbackRunner implements Runnable {
    public PingCallbackRunner(ServiceHolder callback, long roundTripTime) {
      throw new UnsupportedOperationException();
    }

    public PingCallbackRunner(ServiceHolder callback, StatusException failure) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
      throw new UnsupportedOperationException();
    }
  }
}
