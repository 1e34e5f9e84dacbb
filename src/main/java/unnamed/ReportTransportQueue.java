/*
 * Sends crash reports through a transport and keeps a pressure level tied to a bounded queue. The
 * constructor takes the queue size and the level interval from ReportConfig, and builds a
 * single-thread executor whose work queue is that bounded queue. updateLevel moves a 0–100 level
 * up while the queue is full and down otherwise, by whole intervals of wall-clock time. sendReport
 * logs the send, notes whether the queue was created less than two seconds earlier, wraps the
 * payload as a HIGHEST-priority event, and hands it to the transport with a TransportCallback that
 * carries the completion source and report.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportTransportQueue {
   public final double capacity;
   public final double rateBase;
   public final long intervalMillis;
   public final ReportTransport transport;
   public final TransitionSpec callback;
   public final long createdAt;
   public final int queueCapacity;
   public final ArrayBlockingQueue queue;
   public final ThreadPoolExecutor executor;
   /**
    * Kept between 0 and 100 by updateLevel.
    */
   public int level;
   /**
    * 0 means no baseline yet; the first updateLevel call sets it.
    */
   public long lastUpdate;

   public ReportTransportQueue(ReportTransport transport, ReportConfig config, TransitionSpec callback) {
      this.capacity = config.capacity;
      this.rateBase = config.rateBase;
      // Seconds become milliseconds, for example 60 becomes 60000.
      this.intervalMillis = config.intervalSeconds * 1000L;
      this.transport = transport;
      this.callback = callback;
      this.createdAt = SystemClock.elapsedRealtime();
      // The double is cut to an int, so 10.7 gives 10; ArrayBlockingQueue throws
      // IllegalArgumentException for a capacity below 1.
      this.queueCapacity = (int)this.capacity;
      this.queue = new ArrayBlockingQueue(this.queueCapacity);
      int xorResult = 1 ^ 1;
      // One core thread, one maximum thread and the bounded queue as its work queue, so
      // queue.size() counts tasks waiting behind the one that is running.
      this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
      int orResult = 6 | 0;
      this.level = 0;
      this.lastUpdate = 0L;
   }

   // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
   public final int updateLevel() {
      // On the first call the baseline is now, so steps comes out as 0.
      if (this.lastUpdate == 0L) {
         this.lastUpdate = System.currentTimeMillis();
      }

      // Integer division drops partial intervals: with 60000 ms, 150000 ms elapsed gives 2 steps.
      // An interval of 0 makes the long division throw ArithmeticException.
      int steps = (int)((System.currentTimeMillis() - this.lastUpdate) / this.intervalMillis);
      int newLevel;
      if (this.queue.size() == this.queueCapacity) {
         // For example, level 99 plus 2 steps gives 100.
         newLevel = Math.min(100, this.level + steps);
      } else {
         newLevel = Math.max(0, this.level - steps);
      }

      // The baseline moves only when the level changes, so time spent pinned at 0 still builds up;
      // five quiet intervals followed by a full queue raise the level by 5 at once.
      if (this.level != newLevel) {
         this.level = newLevel;
         this.lastUpdate = System.currentTimeMillis();
      }

      return newLevel;
   }

   public final void sendReport(ReportData report, CompletionSource completion) {
      String message = "Sending report through Google DataTransport: " + report.reportId;
      // Priority 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
      // that tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", message, null);
      }

      boolean recentlyStarted;
      // This uses elapsedRealtime, the same clock as createdAt, while updateLevel uses wall-clock
      // time.
      if (SystemClock.elapsedRealtime() - this.createdAt < 2000L) {
         recentlyStarted = true;
      } else {
         recentlyStarted = false;
      }

      ReportPayload payload = report.payload;
      // The event carries no extra context, which is passed as null.
      ReportEvent event = new ReportEvent(payload, EventPriority.HIGHEST, null);
      TransportCallback transportCallback = new TransportCallback(this, completion, recentlyStarted, report);
      ReportTransport reportTransport = this.transport;
      reportTransport.send(event, transportCallback);
   }

   // Shapes of what this copy of Crashlytics' report queue names (its DataTransport send path is
   // private to the library). Inside this class, TransitionSpec below is this shape, not the
   // app's class of that name. Nothing creates them; a member with no real counterpart answers
   // UnsupportedOperationException.
   public static final class ReportConfig {
      public double capacity;
      public double rateBase;
      public long intervalSeconds;
   }

   public interface TransitionSpec {
   }

   public interface CompletionSource {
   }

   public interface ReportPayload {
   }

   public static final class ReportData {
      public String reportId;
      public ReportPayload payload;
   }

   public enum EventPriority {
      HIGHEST
   }

   public static final class ReportEvent {
      public final ReportPayload payload;
      public final EventPriority priority;
      public final Object context;

      public ReportEvent(ReportPayload payload, EventPriority priority, Object context) {
         this.payload = payload;
         this.priority = priority;
         this.context = context;
      }
   }

   public static final class TransportCallback {
      public TransportCallback(ReportTransportQueue queue, CompletionSource completion, boolean recentlyStarted, ReportData report) {
         throw new UnsupportedOperationException();
      }
   }

   public interface ReportTransport {
      void send(ReportEvent event, TransportCallback callback);
   }
}
