/*
 * Small Kotlin-runtime helpers: picking a default backend, making read-only copies of lists and
 * maps, and a cooperative yield for coroutines. The collection helpers choose a read-only form by
 * size, returning a shared empty singleton, a single-element wrapper, or an unmodifiable view over
 * a fresh copy. yieldIfNeeded checks cancellation first, then either returns Unit at once or
 * re-dispatches the coroutine through its dispatcher and reports suspension. The nested types
 * supply the fields and checks these helpers read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CoroutineUtils {
    /**
     * Chooses by whether PlatformBackend.support has been set: null gives a PlatformBackend,
     * anything else a CrashlyticsComponent built with 12.
     */
    public static Backend createDefault() {
        if (PlatformBackend.support == null) {
            return new PlatformBackend();
        }
        return new CrashlyticsComponent(12);
    }

    /**
     * Size decides the result: 0 gives the shared EmptyList, 1 a singleton of the first element,
     * and more an unmodifiable view over a copy, so later changes to the argument don't show
     * through.
     */
    public static final List unmodifiableListOf(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList<>(list));
            }
            return Collections.singletonList(CollectionUtils.first(list));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Follows the same size rule as unmodifiableListOf; the LinkedHashMap copy keeps the source's
     * iteration order, and a single entry is rebuilt as a singleton map from its key and value.
     */
    public static final Map unmodifiableMapOf(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            Map.Entry value = (Map.Entry) CollectionUtils.firstElement((Iterable) map.entrySet());
            return Collections.singletonMap(value.getKey(), value.getValue());
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * ensureActive throws if the context's job is cancelled, so a cancelled coroutine never
     * yields. If no DispatchedContinuation sits behind the intercepted continuation there is
     * nothing to redispatch, and Unit comes back at once.
     */
    public static final Object yieldIfNeeded(Continuation cont) {
        CoroutineContext context = cont.getContext();
        ContextChecks.ensureActive(context);
        Continuation intercepted = CoroutineIntrinsics.intercepted(cont);
        DispatchedContinuation suspendCoroutineUninterceptedOrReturn;
        if (intercepted instanceof DispatchedContinuation) {
            suspendCoroutineUninterceptedOrReturn = (DispatchedContinuation) intercepted;
        } else {
            suspendCoroutineUninterceptedOrReturn = null;
        }

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Object result;
        if (suspendCoroutineUninterceptedOrReturn == null) {
            result = unit;
        } else {
            Dispatcher coroutineContext = suspendCoroutineUninterceptedOrReturn.dispatcher;
            // In both branches the continuation is queued with Unit as its pending result and mode
            // 1. When the dispatcher reports no dispatch is needed, a YieldContext is added to the
            // context passed to dispatchYield.
            if (DispatcherChecks.isDispatchNeeded(coroutineContext, context)) {
                suspendCoroutineUninterceptedOrReturn.pendingState = unit;
                suspendCoroutineUninterceptedOrReturn.resumeMode = 1;
                coroutineContext.dispatchYield(context, suspendCoroutineUninterceptedOrReturn);
            } else {
                CoroutineContext coroutineContext2 = context.plus(new YieldContext(YieldContext.KEY));
                suspendCoroutineUninterceptedOrReturn.pendingState = unit;
                suspendCoroutineUninterceptedOrReturn.resumeMode = 1;
                coroutineContext.dispatchYield(coroutineContext2, suspendCoroutineUninterceptedOrReturn);
            }
            result = suspended;
        }

        // result is only ever unit or COROUTINE_SUSPENDED, so this returns it unchanged.
        return result == suspended ? result : unit;
    }

    // Compile-only shapes: Guava's LongAdder-backed LongAddable (PlatformBackend) and coroutines' internal yield
    // pieces (DispatchedContinuation, YieldContext); ensureActive and isDispatchNeeded hand on to the real
    // kotlinx.coroutines members. Nothing calls createDefault or yieldIfNeeded.
    public static final class PlatformBackend implements Backend {
        public static Object support;

        public PlatformBackend() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class DispatchedContinuation implements Runnable {
        public Dispatcher dispatcher;
        public Object pendingState;
        public int resumeMode;
    }

    public static final class YieldContext extends kotlin.coroutines.AbstractCoroutineContextElement {
        public static CoroutineContext.Key<YieldContext> KEY;

        public YieldContext(CoroutineContext.Key<YieldContext> key) {
            super(key);
            throw new UnsupportedOperationException();
        }
    }

    public static final class ContextChecks {
        public static void ensureActive(CoroutineContext context) {
            kotlinx.coroutines.JobKt.ensureActive(context);
        }
    }

    public static final class DispatcherChecks {
        public static boolean isDispatchNeeded(Dispatcher dispatcher, CoroutineContext context) {
            return dispatcher.isDispatchNeeded(context);
        }
    }
}
