/*
 * Never swallows an uncaught exception: it builds a new throwable through FrameEvent from the
 * error with a fixed message and throws it.
 */
package unnamed;

public final class SyncContextExceptionHandler implements Thread.UncaughtExceptionHandler {
  @Override
  public final void uncaughtException(Thread thread, Throwable error) {
    throw FrameEvent.of(error)
        .withMessage("Uncaught exception in the SynchronizationContext. Re-thrown.")
        .build();
  }
}
