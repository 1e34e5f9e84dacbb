/*
 * Coroutine continuation for a suspending emit. On resumption it stores the result, sets the sign
 * bit of label and calls emitter.emit(null, this) again, so emit continues its state machine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowEmitter emitter;

   public EmitContinuation(FlowEmitter emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit((Object) null, this);
   }
}
