/*
 * Runs tasks from named queues on pooled worker threads. Queues with pending tasks wait in
 * readyQueues, and takeNextTask takes the first due task it finds. It moves that task's queue to
 * busyQueues as the active queue. If no task is due, the calling thread becomes the coordinator
 * and waits until the earliest one is. finishRun hands the queue back, reschedules a repeating
 * task and starts more workers when needed. takeNextTask and scheduleQueue call wait and notify,
 * so callers must hold the runner's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
   public static final TaskRunner INSTANCE;
   public static final Logger LOGGER;
   public final RunnerBackend backend;
   /**
    * True while one thread is waiting inside takeNextTask; coordinatorWakeUpAt is the
    * System.nanoTime value at which it wakes.
    */
   public boolean coordinatorWaiting;
   public long coordinatorWakeUpAt;
   /**
    * Counts calls to execute; launchWorker stops submitting once this exceeds maxWorkers.
    */
   public int executeCallCount;
   public int maxWorkers;
   public final Logger logger;
   public int nextQueueId;
   public final ArrayList busyQueues;
   public final ArrayList readyQueues;
   public final ScreenStateRunnable workerRunnable;

   public TaskRunner(RunnerBackend backend) {
      LOGGER.getClass();
      this.backend = backend;
      this.logger = LOGGER;
      // Queue ids start here, so the first queue from newQueue is named "Q10000".
      this.nextQueueId = 10000;
      this.busyQueues = new ArrayList();
      this.readyQueues = new ArrayList();
      this.workerRunnable = new ScreenStateRunnable(13, this);
   }

   /**
    * Call after a task has run. A delayNanos of -1 means it does not repeat, and skipLaunch lets
    * the caller keep another worker from starting. The task must be its queue's active task, or
    * failState is called.
    */
   public static final void finishRun(TaskRunner runner, Task task, long delayNanos, boolean skipLaunch) {
      TimeZone tz = InternalUtil.timeZone;
      TaskQueue queue = task.queue;
      queue.getClass();
      boolean isActive;
      if (queue.activeTask == task) {
         isActive = true;
      } else {
         isActive = false;
      }

      if (isActive) {
         // Read and clear the cancel flag, so a cancel made during the run stops it from being
         // rescheduled.
         boolean cancelActive = queue.cancelActiveTask;
         queue.cancelActiveTask = false;
         queue.activeTask = null;
         runner.busyQueues.remove(queue);
         if (delayNanos != -1L && !cancelActive && !queue.shutdown) {
            queue.schedule(task, delayNanos, true);
         }

         // The queue goes back to ready only while it still holds future tasks.
         if (!queue.futureTasks.isEmpty()) {
            runner.readyQueues.add(queue);
            if (!skipLaunch) {
               runner.launchWorker();
            }
         }
      } else {
         CoroutineErrors.failState("Check failed.");
      }

   }

   /**
    * Loops until a task is due; returns null if no queue is ready or another thread is already
    * waiting as coordinator.
    */
   public final Task takeNextTask() {
      TimeZone startTz = InternalUtil.timeZone;
      while(true) {
         ArrayList rq = this.readyQueues;
         if (rq.isEmpty()) {
            return null;
         }

         long now = System.nanoTime();
         Task task = null;
         long delay = Long.MAX_VALUE;

         boolean multipleReadyTasks = false;
         // Only the first task of each ready queue is checked. For example, heads due at now - 5
         // and now + 3000 make the first one the task and set delay to 3000. A second due head
         // sets multipleReadyTasks and stops the scan.
         for(int i = 0; i < rq.size(); ++i) {
            Object entry = rq.get(i);
            Task candidate = (Task)((TaskQueue)entry).futureTasks.get(0);
            long toStart = Math.max(0L, candidate.nextExecuteNanoTime - now);
            if (toStart <= 0L) {
               if (task != null) {
                  multipleReadyTasks = true;
                  break;
               }

               task = candidate;
            } else {
               delay = Math.min(toStart, delay);
            }
         }

         ArrayList bq = this.busyQueues;
         if (task != null) {
            TimeZone tz = InternalUtil.timeZone;
            // -1 marks the task as no longer scheduled.
            task.nextExecuteNanoTime = -1L;
            TaskQueue queue = task.queue;
            queue.getClass();
            queue.futureTasks.remove(task);
            rq.remove(queue);
            queue.activeTask = task;
            bq.add(queue);
            // Starts another worker if more tasks are due, or if ready queues remain and no
            // coordinator waits, so the work does not sit idle until this thread returns.
            if (multipleReadyTasks || !this.coordinatorWaiting && !rq.isEmpty()) {
               this.launchWorker();
            }

            return task;
         }

         // Another thread is coordinating; wake it only if the earliest task is due sooner than
         // its wake-up time, and let this thread return.
         if (this.coordinatorWaiting) {
            if (delay < this.coordinatorWakeUpAt - now) {
               this.notify();
            }

            return null;
         }

         this.coordinatorWaiting = true;
         this.coordinatorWakeUpAt = now + delay;

         // Wait until the earliest task is due, then look again.
         try {
            TimeZone tz = InternalUtil.timeZone;
            if (delay > 0L) {
               // Splits nanoseconds for Object.wait; 2,500,000 ns becomes wait(2, 500000).
               long mSec = delay / 1000000L;
               Long.signum(mSec);
               long nSec = delay - 1000000L * mSec;
               if (mSec > 0L || delay > 0L) {
                  this.wait(mSec, (int)nSec);
               }
            }
         } catch (InterruptedException e) {
            TimeZone tz = InternalUtil.timeZone;
            // On interrupt every busy and ready queue is cancelled, and ready queues left empty
            // are dropped; walking backwards keeps removal by index from skipping entries.
            for(int i = bq.size() - 1; -1 < i; --i) {
               ((TaskQueue)bq.get(i)).cancelAll();
            }

            for(int i = rq.size() - 1; -1 < i; --i) {
               TaskQueue queue = (TaskQueue)rq.get(i);
               queue.cancelAll();
               if (queue.futureTasks.isEmpty()) {
                  rq.remove(i);
               }
            }
         } finally {
            // Cleared on every path, so the next pass of the loop can wait again.
            this.coordinatorWaiting = false;
         }
      }
   }

   /**
    * Call after a queue's future tasks change. A queue with an active task is left alone, because
    * finishRun adds it back. Otherwise the queue is added to the ready list once, or removed when
    * it has no tasks. Then the coordinator is woken or a worker is started.
    */
   public final void scheduleQueue(TaskQueue queue) {
      queue.getClass();
      TimeZone tz = InternalUtil.timeZone;
      if (queue.activeTask == null) {
         ArrayList rq;
         if (!queue.futureTasks.isEmpty()) {
            rq = this.readyQueues;
            byte[] bytes = ByteUtil.bytes;
            rq.getClass();
            if (!rq.contains(queue)) {
               rq.add(queue);
            }
         } else {
            this.readyQueues.remove(queue);
         }
      }

      if (this.coordinatorWaiting) {
         this.notify();
      } else {
         this.launchWorker();
      }

   }

   public final TaskQueue newQueue() {
      int id;
      // The id is taken under the lock so concurrent calls never share one.
      synchronized(this) {
         id = this.nextQueueId++;
      }

      return new TaskQueue(this, ExceptionUtils.concat(id, "Q"));
   }

   /**
    * Submits the one shared worker runnable to the pool again, raising executeCallCount each time.
    */
   public final void launchWorker() {
      TimeZone tz = InternalUtil.timeZone;
      int calls = this.executeCallCount;
      if (calls > this.maxWorkers) {
         return;
      }

      calls++;
      this.executeCallCount = calls;
      ScreenStateRunnable worker = this.workerRunnable;
      worker.getClass();
      ((ThreadPoolExecutor)this.backend.executor).execute(worker);
   }

   static {
      // The shared instance uses daemon threads named "OkHttp TaskRunner", so idle workers do not
      // keep the JVM running.
      Logger logger = Logger.getLogger(TaskRunner.class.getName());
      logger.getClass();
      LOGGER = logger;
      String name = CameraStateUtils.concat(new StringBuilder(), InternalUtil.name, " TaskRunner");
      NamedThreadFactory factory = new NamedThreadFactory(name, true);
      RunnerBackend backend = new RunnerBackend(factory);
      INSTANCE = new TaskRunner(backend);
   }

   // Shapes of what this copy of OkHttp's task runner (okhttp3.internal.concurrent) names: its
   // tasks, queues, backend and constants, internal to OkHttp. Inside this class,
   // ExceptionUtils below is this shape, not the app's class of that name. A member with no real
   // counterpart answers UnsupportedOperationException.
   public static final class InternalUtil {
      public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
      public static final String name = "OkHttp";
   }

   public static final class ByteUtil {
      public static final byte[] bytes = new byte[0];
   }

   public static final class ExceptionUtils {
      public static String concat(int value, String prefix) {
         return prefix + value;
      }
   }

   public static class Task {
      public TaskQueue queue;
      /**
       * -1 means the task is not currently scheduled.
       */
      public long nextExecuteNanoTime = -1L;
   }

   public static final class TaskQueue {
      public final TaskRunner runner;
      public final String name;
      /**
       * The task a worker is running for this queue, or null; while it is set the queue sits in
       * busyQueues, not readyQueues.
       */
      public Task activeTask;
      public boolean cancelActiveTask;
      public boolean shutdown;
      public final ArrayList futureTasks = new ArrayList();

      public TaskQueue(TaskRunner runner, String name) {
         this.runner = runner;
         this.name = name;
      }

      public void schedule(Task task, long delayNanos, boolean recurrence) {
         throw new UnsupportedOperationException();
      }

      public void cancelAll() {
         throw new UnsupportedOperationException();
      }
   }

   /** Makes the runner's worker threads, named and daemon as given. */
   public static final class NamedThreadFactory implements ThreadFactory {
      public final String name;
      public final boolean daemon;

      public NamedThreadFactory(String name, boolean daemon) {
         this.name = name;
         this.daemon = daemon;
      }

      @Override
      public Thread newThread(Runnable runnable) {
         // Every worker thread gets the same name.
         Thread thread = new Thread(runnable, name);
         thread.setDaemon(daemon);
         return thread;
      }
   }

   /** Runs workers on a cached pool of threads from the factory. */
   public static final class RunnerBackend {
      public final Object executor;

      public RunnerBackend(ThreadFactory factory) {
         // No core threads, no upper limit and a 60-second idle timeout; SynchronousQueue passes
         // each runnable straight to a thread, starting one when none is idle.
         this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
      }
   }
}
