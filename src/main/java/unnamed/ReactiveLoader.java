/*
 * Builds and subscribes a reactive pipeline inside its constructor, so constructing the object
 * starts the work and there is no separate start call. It registers a callback on the task
 * source's pending task. It then merges three streams from DataStreams (primary, nested,
 * secondary), maps each item, moves downstream work onto the work scheduler, and maps each item
 * into a further stream with StreamMapper. Results are delivered on the result scheduler to a
 * callback that holds this loader. The two listeners and the executor are only stored here. Any
 * throwable raised while building is rethrown unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ReactiveLoader {
    public final LoaderListener listener;
    public final LoaderErrorListener errorListener;
    public final Executor executor;
    public MultiActionHandler disposable;

    public ReactiveLoader(DataStreams app, TaskSource firebaseApp, LoaderListener listener, LoaderErrorListener errorListener, Executor executor) {
        try {
            this.listener = listener;
            this.errorListener = errorListener;
            this.executor = executor;

            TaskSourceImpl firestore = (TaskSourceImpl) firebaseApp;
            // The task callback is registered on the supplied executor before any stream is built.
            firestore.getTask().addListener(executor, new TaskCallback(24));

            SchedulerPair dispatchers = app.schedulers;
                
            FlowableSource ecViewModels = app.primaryStream;
            FlowableSource tariffsViewModels = app.nested.stream;
            FlowableSource sharingViewModels = app.secondaryStream;
            
            int prefetch = BaseFlowable.BUFFER_SIZE;
            // Each source is null-checked before use, so a missing stream fails here with its
            // "sourceN is null" message rather than at subscription time.
            Checks.checkNotNull(ecViewModels, "source1 is null");
            Checks.checkNotNull(tariffsViewModels, "source2 is null");
            Checks.checkNotNull(sharingViewModels, "source3 is null");
            StreamPublisher[] sources = new StreamPublisher[3];
            int shifted = 2 >> 0;
            sources[0] = ecViewModels;
            sources[1] = tariffsViewModels;
            sources[2] = sharingViewModels;

            // The three sources, in the fixed order primary, nested, secondary, become one
            // flowable of publishers, which the merge below flattens.
            ArrayFlowable formViewModels = new ArrayFlowable(1, sources);

            int bufferSize = BaseFlowable.BUFFER_SIZE;
            // These argument checks follow RxJava's merge checks. A non-positive BUFFER_SIZE fails
            // here, before anything is subscribed.
            Checks.checkPositive(3, "maxConcurrency");
            Checks.checkPositive(bufferSize, "bufferSize");
            BaseFlowable merged;
            // If the array flowable is a scalar callable, its single value is mapped directly, or
            // the result is empty when that value is null, and the merge machinery is skipped.
            // Otherwise a full merge is built.
            if ((Object) formViewModels instanceof ScalarCallable) {
                Object value = ((ScalarCallable) (Object) formViewModels).call();
                merged = value == null ? EmptyFlowable.INSTANCE : new ScalarMapFlowable(value, DefaultMapper.INSTANCE);
            } else {
                merged = new MergingFlowable(formViewModels, bufferSize);
            }

            IllegalStateFailures mergedMapper = new IllegalStateFailures(25);
            // Every merged item passes through this mapper before it changes threads.
            MappedFlowable mapped = new MappedFlowable(merged, mergedMapper);

            TaskScheduler workScheduler = dispatchers.workScheduler;
            Checks.checkNotNull(workScheduler, "scheduler is null");
            Checks.checkPositive(bufferSize, "bufferSize");
            // From here on, downstream work runs on workScheduler with a queue of bufferSize
            // items.
            ObserveOnFlowable observed = new ObserveOnFlowable(mapped, workScheduler, bufferSize);

            StreamMapper mapper = new StreamMapper(app, 1);
            // The prefetch of 2 is validated for the per-item inner streams that StreamMapper
            // produces. The same scalar shortcut applies as in the merge above.
            Checks.checkPositive(2, "prefetch");
            BaseFlowable mappedStream;
            if ((Object) observed instanceof ScalarCallable) {
                Object value = ((ScalarCallable) (Object) observed).call();
                mappedStream = value == null ? EmptyFlowable.INSTANCE : new ScalarMapFlowable(value, mapper);
            } else {
                mappedStream = new MergingFlowable(observed, mapper);
            }

            TaskScheduler resultScheduler = dispatchers.resultScheduler;
            Checks.checkNotNull(resultScheduler, "scheduler is null");
            Checks.checkPositive(bufferSize, "bufferSize");
            // A final hop to resultScheduler, so the subscriber's callback runs there and not on
            // the work scheduler.
            BaseFlowable flowable = new ObserveOnFlowable(mappedStream, resultScheduler, bufferSize);

            KeyEventCallback removeLoading = new KeyEventCallback(26, this);

            // Subscribing starts the whole chain. The callback it wraps holds a reference to this
            // loader.
            flowable.subscribeWith(new CallbackSubscriber(removeLoading));
        } catch (Throwable obj) {
            // A throwable from any step, checked or not, propagates unchanged through rethrow.
            throw rethrow(obj);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    // Compile-only shapes: RxJava 2's Flowable internals this loader chains (merge of three sources, map, observeOn,
    // concatMap and the subscriber) and the data streams, schedulers and Firebase task source as the build merged
    // them; nothing constructs this loader.
    public static class DataStreams {
        public SchedulerPair schedulers;
        public FlowableSource primaryStream;
        public NestedStreams nested;
        public FlowableSource secondaryStream;
    }

    public static final class NestedStreams {
        public FlowableSource stream;
    }

    public static final class SchedulerPair {
        public TaskScheduler workScheduler;
        public TaskScheduler resultScheduler;
    }

    public interface LoaderListener {
    }

    public interface LoaderErrorListener {
    }

    public abstract static class TaskSourceImpl implements TaskSource {
        public abstract PendingTask getTask();
    }

    public interface PendingTask {
        void addListener(Executor executor, TaskCallback callback);
    }

    public interface StreamPublisher {
    }

    public interface FlowableSource extends StreamPublisher {
    }

    public interface ScalarCallable {
        Object call();
    }

    public abstract static class BaseFlowable {
        public static int BUFFER_SIZE;

        public void subscribeWith(CallbackSubscriber subscriber) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ArrayFlowable extends BaseFlowable {
        public ArrayFlowable(int kind, StreamPublisher[] sources) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class EmptyFlowable extends BaseFlowable {
        public static EmptyFlowable INSTANCE;
    }

    public static final class ScalarMapFlowable extends BaseFlowable {
        public ScalarMapFlowable(Object value, Object mapper) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class MergingFlowable extends BaseFlowable {
        public MergingFlowable(BaseFlowable source, int bufferSize) {
            throw new UnsupportedOperationException();
        }

        public MergingFlowable(BaseFlowable source, StreamMapper mapper) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class MappedFlowable extends BaseFlowable {
        public MappedFlowable(BaseFlowable source, IllegalStateFailures mapper) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ObserveOnFlowable extends BaseFlowable {
        public ObserveOnFlowable(BaseFlowable source, TaskScheduler scheduler, int bufferSize) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class DefaultMapper {
        public static DefaultMapper INSTANCE;
    }

    public static final class StreamMapper {
        public StreamMapper(DataStreams streams, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class CallbackSubscriber {
        public CallbackSubscriber(KeyEventCallback onNext) {
            throw new UnsupportedOperationException();
        }
    }
}
