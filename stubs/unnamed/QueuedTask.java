package unnamed;

/**
 * Compile-only shape of the measurement SDK's queued task (obfuscated inside it): the task MeasurementTask extends
 * (a superclass can't be nested in its subclass), with its queueing time, its run and its cancel. Nothing
 * constructs it here; its constructor throws.
 */
public abstract class QueuedTask {
    public long timestamp;

    public QueuedTask(MeasurementHost service, boolean flag) {
        throw new UnsupportedOperationException();
    }

    public abstract void execute();

    public void cancel() {
        throw new UnsupportedOperationException();
    }
}
