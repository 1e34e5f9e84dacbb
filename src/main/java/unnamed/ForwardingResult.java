package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards every CameraInfoSource call unchanged to a wrapped delegate, so subclasses override
 * only the calls they change. Six methods are overridable (implementation type, both sensor
 * rotations, flash unit, zoom state, implementation) and six are final (camera id, lens facing,
 * quirks, both capture-callback methods and supported resolutions).
 */
public abstract class ForwardingResult implements CameraInfoSource {
    /**
     * Receives every call; it is never replaced after construction.
     */
    public final CameraInfoSource delegate;

    public ForwardingResult(CameraInfoSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getImplementationType() {
        return this.delegate.getImplementationType();
    }

    @Override
    public int getSensorRotation() {
        return this.delegate.getSensorRotation();
    }

    @Override
    public boolean hasFlashUnit() {
        return this.delegate.hasFlashUnit();
    }

    @Override
    public LiveValue getZoomState() {
        return this.delegate.getZoomState();
    }

    @Override
    public final String getCameraId() {
        return this.delegate.getCameraId();
    }

    @Override
    public final int getLensFacing() {
        return this.delegate.getLensFacing();
    }

    @Override
    public final Quirks getQuirks() {
        return this.delegate.getQuirks();
    }

    @Override
    public final void removeCaptureCallback(CaptureListener listener) {
        this.delegate.removeCaptureCallback(listener);
    }

    @Override
    public int getSensorRotation(int gen) {
        return this.delegate.getSensorRotation(gen);
    }

    @Override
    public final List getSupportedResolutions(int gen) {
        return this.delegate.getSupportedResolutions(gen);
    }

    @Override
    public CameraInfoSource getImplementation() {
        // Returns the delegate's implementation, not this wrapper, unless a subclass overrides it.
        return this.delegate.getImplementation();
    }

    @Override
    public final void addCaptureCallback(Executor executor, CaptureCallback listener) {
        this.delegate.addCaptureCallback(executor, listener);
    }
}
