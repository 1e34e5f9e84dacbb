/*
 * Holds the state for a client that follows a tracker's tables. The constructor requires a
 * non-null context, name and tracker, and stores the application context rather than the one
 * passed in. It takes the coroutine scope from the tracker's database and marks the holder as
 * started. It creates an event channel and then a table listener, a callback and a connection,
 * each given this holder. session and retries are not set here, so they start as null and 0.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlowHolder {
   public final Context appContext;
   public final AtomicBoolean started;
   public final HolderConnection dispatcher;
   public final EventChannel channel;
   public final String name;
   public final TableTracker config;
   public final CoroutineScope scope;
   public final HolderCallback collector;
   public final TableListener listener;
   public SessionHandle session;
   public int retries;

   public FlowHolder(Context context, String name, TableTracker tracker) {
      // getClass() throws NullPointerException for a null context or name before anything is
      // stored.
      context.getClass();
      name.getClass();
      this.name = name;
      this.config = tracker;
      this.appContext = context.getApplicationContext();
      // The tracker and its database must both be non-null, or construction fails here.
      this.scope = tracker.database.getCoroutineScope();
      // Starts true, and AtomicBoolean lets other threads flip it without a lock.
      this.started = new AtomicBoolean(true);
      this.channel = ChannelFactory.create(0, 0, OverflowPolicy.SUSPEND);
      String[] tableNames = tracker.tableNames;
      // The helpers receive this last, after name, context, scope and channel are assigned, so
      // they see those fields already set.
      this.listener = new TableListener(this, tableNames);
      this.collector = new HolderCallback(this);
      this.dispatcher = new HolderConnection(0, this);
   }

   // Compile-only shapes of Room's internals that this copy of its multi-instance invalidation client
   // names (the invalidation tracker with its database, the channel, the observer, the service callback
   // and connection, the service session; private to Room); nothing constructs this copy, and they throw.
   public abstract static class TableTracker {
      public TrackedDatabase database;
      public String[] tableNames;
   }

   public abstract static class TrackedDatabase {
      public CoroutineScope getCoroutineScope() {
         throw new UnsupportedOperationException();
      }
   }

   public interface EventChannel {
   }

   public static final class TableListener {
      public TableListener(FlowHolder holder, String[] tableNames) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class HolderCallback {
      public HolderCallback(FlowHolder holder) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class HolderConnection {
      public HolderConnection(int kind, FlowHolder holder) {
         throw new UnsupportedOperationException();
      }
   }

   public interface SessionHandle {
   }
}
