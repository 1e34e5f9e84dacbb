package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends Continuation4 {
   public Object result;
   public int state;

   public final SuspendHost host;

   public SuspendHost cachedHost;

   public SuspendContinuation3(final SuspendHost host, final Continuation continuation) {
      super(continuation);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit of state and leaves the lower bits as they were, e.g. 1 becomes
      // 0x80000001.
      this.state |= Integer.MIN_VALUE;
      return this.host.runSuspend(this);
   }

   // Compile-only shape: the owner whose suspend function this continuation resumes (a library internal under a
   // made-up name); nothing constructs this continuation here.
   public interface SuspendHost {
      Object runSuspend(Continuation continuation);
   }
}
