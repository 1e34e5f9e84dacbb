/*
 * Keeps a current context for each thread in a thread-local slot that stores null in place of
 * ROOT, and every read maps that null back to ROOT. attach makes this context current and returns
 * the one it replaced. Passing that return value to detach on the same thread restores it.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class GrpcContext {
   public static final Logger LOGGER = Logger.getLogger(GrpcContext.class.getName());
   public static final GrpcContext ROOT = new GrpcContext();

   /**
    * Returns the calling thread's context, or ROOT when none is attached.
    */
   public static GrpcContext current() {
      ((ThreadLocalContextStorage)ContextStorageHolder.storage).getClass();
      GrpcContext context = (GrpcContext)ThreadLocalContextStorage.currentContext.get();
      GrpcContext root = ROOT;
      if (context == null) {
         context = root;
      }

      if (context == null) {
         return root;
      }

      return context;
   }

   /**
    * Save the returned context and pass it to detach, in nested order.
    */
   public final GrpcContext attach() {
      ((ThreadLocalContextStorage)ContextStorageHolder.storage).getClass();
      ThreadLocal local = ThreadLocalContextStorage.currentContext;
      GrpcContext previous = (GrpcContext)local.get();
      GrpcContext root = ROOT;
      if (previous == null) {
         previous = root;
      }

      local.set(this);
      if (previous == null) {
         return root;
      }

      return previous;
   }

   public final void detach(GrpcContext toAttach) {
      if (toAttach != null) {
         ThreadLocalContextStorage storage = (ThreadLocalContextStorage)ContextStorageHolder.storage;
         ThreadLocal local = ThreadLocalContextStorage.currentContext;
         storage.getClass();
         GrpcContext current = (GrpcContext)local.get();
         GrpcContext root = ROOT;
         // Logs a severe message with a stack trace when this context is not the current one, then
         // restores toAttach anyway.
         if ((current == null ? root : current) != this) {
            ThreadLocalContextStorage.logger.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
         }

         if (toAttach != root) {
            local.set(toAttach);
            return;
         }

         // Restoring ROOT clears the slot, since null already reads back as ROOT.
         local.set(null);
         return;
      }

      Errors.nullArgument("toAttach");
   }

   /** Compile-only shape of gRPC's context storage holder: the storage in use. */
   public static final class ContextStorageHolder {
      public static Object storage;
   }

   /** Compile-only shape of gRPC's thread-local context storage: the current context per thread and its logger. */
   public static final class ThreadLocalContextStorage {
      public static ThreadLocal currentContext;
      public static Logger logger;
   }
}
