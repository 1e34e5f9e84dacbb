/*
 * Holds a priority, a runnable and a repeat flag, each final and set once by the constructor.
 */
package unnamed;

public final class PendingTask {
   public final int priority;
   public final Runnable task;
   public final boolean repeat;

   public PendingTask(int priority, Runnable task, boolean repeat) {
      this.priority = priority;
      this.task = task;
      this.repeat = repeat;
   }
}
