package unnamed;

/**
 * The executors tasks call back on: the main thread, and the calling thread.
 */
public abstract class ObjectPools {
    public static final java.util.concurrent.Executor primaryPool = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
    public static final java.util.concurrent.Executor secondaryPool = Runnable::run;
}
