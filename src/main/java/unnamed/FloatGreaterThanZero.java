/*
 * Kotlin suspend lambda that reports whether a number, taken as a float, is strictly positive.
 * invoke builds a fresh instance holding the argument and runs its body at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FloatGreaterThanZero extends SuspendLambda2 implements SuspendFunction2 {
   public float value;

   public FloatGreaterThanZero(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // A new instance per call keeps one call's value from leaking into another.
      FloatGreaterThanZero lambda = new FloatGreaterThanZero(2, completion);
      lambda.value = ((Number)input).floatValue();
      return lambda;
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      float floatValue = ((Number)input).floatValue();
      Continuation continuation = (Continuation)completion;
      return ((FloatGreaterThanZero)this.create(Float.valueOf(floatValue), continuation)).invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultHelper.throwOnFailure(result);
      // Strict comparison: 0.5 gives true, while 0, -0.0 and NaN all give false; the boolean is
      // boxed to Boolean.
      return this.value > 0.0F;
   }
}
