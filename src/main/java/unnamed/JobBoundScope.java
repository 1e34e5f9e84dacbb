package unnamed;

/**
 * Links a list node to a CoroutineJob2: disposing it removes it from that job, and the job is also
 * reported as its parent. The job field must be set before getJob, unregisterFromJob, getParent or
 * toString run. Until then getJob calls throwUninitialized. The node always reports ready and
 * holds no node list. Subclasses supply the restart decision and the failure handling.
 */
public abstract class JobBoundScope extends LinkedNode implements Disposable, ValueProvider {
   /**
    * Starts out null; every read goes through getJob.
    */
   public CoroutineJob2 job;

   @Override
   public final void unregisterFromJob() {
      getJob().removeNode(this);
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final NodeCollection getValue() {
      // Always null: this node owns no list of its own.
      return null;
   }

   public CoroutineJob getParent() {
      return this.getJob();
   }

   public final CoroutineJob2 getJob() {
      CoroutineJob2 job = this.job;
      if(job != null) {
         return job;
      } else {
         NullChecks.throwUninitialized("job");
         // Reached only if throwUninitialized returns, so getJob never hands back a null job.
         throw null;
      }
   }

   public abstract boolean needsRestart();

   public abstract void handleFailure(Throwable cause);

   @Override
   public final String toString() {
      // This calls getJob, so it fails the same way while job is unset.
      return this.getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "[job@" + DebugStrings.hexAddress(this.getJob()) + "]";
   }

   // Compile-only shapes: kotlinx.coroutines' job implementation (JobSupport, which removes a node from
   // its list), the node list and its debug-string helper, internal to the library; nothing constructs
   // them.
   public abstract static class CoroutineJob2 implements CoroutineJob {
      public abstract void removeNode(JobBoundScope node);
   }

   public static final class NodeCollection {
   }

   public static final class DebugStrings {
      static String hexAddress(Object value) {
         throw new UnsupportedOperationException();
      }
   }
}
