/*
 * A two-argument suspend lambda whose behaviour is picked by caseIndex: it calls start() or stop()
 * on one shared CoroutineSource. Indices 0, 3 and 6 start the source. Indices 1, 2, 4 and 5, and
 * any other value, stop it. invoke does not suspend: it makes a fresh copy through create with the
 * same index and controller, runs that copy's body at once with Unit, and returns Unit. Each copy
 * keeps the same controller reference, so every start and stop reaches one source.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ContinuationCase extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the action. It is fixed at construction, and create carries it over to each copy.
     */
    public final int caseIndex;
    /**
     * Passed to every copy made by create, so repeated invocations act on the same source.
     */
    public final CoroutineSource controller;

    @Override
    public final Object invokeSuspend(Object continuation) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineSource source = controller;
        // The cases differ only in which of the two calls they make. A new index outside 0 to 6
        // falls to default and stops the source.
        switch (i) {
            case 0: {
                ResultHelper.throwOnFailure(continuation);
                source.start();
                return unit;
            }
            case 1: {
                ResultHelper.throwOnFailure(continuation);
                source.stop();
                return unit;
            }
            case 2: {
                ResultHelper.throwOnFailure(continuation);
                source.stop();
                return unit;
            }
            case 3: {
                ResultHelper.throwOnFailure(continuation);
                source.start();
                return unit;
            }
            case 4: {
                ResultHelper.throwOnFailure(continuation);
                source.stop();
                return unit;
            }
            case 5: {
                ResultHelper.throwOnFailure(continuation);
                source.stop();
                return unit;
            }
            case 6: {
                ResultHelper.throwOnFailure(continuation);
                source.start();
                return unit;
            }
            default: {
                ResultHelper.throwOnFailure(continuation);
                source.stop();
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Copies this instance's index. Any index outside 0 to 6 is normalised to 7, so an
        // instance built with 9 (or -1) yields a copy with index 7. That copy still stops the
        // source, because 7 also takes the default branch.
        int i = caseIndex;
        CoroutineSource source = controller;
        switch (i) {
            case 0: {
                return new ContinuationCase(source, continuation, 0);
            }
            case 1: {
                return new ContinuationCase(source, continuation, 1);
            }
            case 2: {
                return new ContinuationCase(source, continuation, 2);
            }
            case 3: {
                return new ContinuationCase(source, continuation, 3);
            }
            case 4: {
                return new ContinuationCase(source, continuation, 4);
            }
            case 5: {
                return new ContinuationCase(source, continuation, 5);
            }
            case 6: {
                return new ContinuationCase(source, continuation, 6);
            }
            default: {
                return new ContinuationCase(source, continuation, 7);
            }
        }
    }

    /**
     * No range check happens here; out-of-range indices are handled by the default branches.
     */
    public ContinuationCase(CoroutineSource coroutineSource, Continuation continuation3, int i) {
        super(2, continuation3);
        caseIndex = i;
        controller = coroutineSource;
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException.
     * The body runs at once on a new instance, and Unit is always returned.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Every branch does the same work. The switch only keeps one branch per index, and the
        // real choice happens in invokeSuspend on the copy.
        switch (i) {
            case 0: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ContinuationCase)this.create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }
}
