/*
 * Records whether onStarted and onStopped have been called. Both flags start false, and nothing in
 * this class clears them once they are set.
 */
package unnamed;

public final class ReceivedFlags implements ItemHandler {

    public boolean started;
    public boolean stopped;

    public ReceivedFlags() {
        this.started = false;
        this.stopped = false;
    }

    @Override
    public final void onStarted() {
        this.started = true;
    }

    @Override
    public final void onStopped() {
        this.stopped = true;
    }
}
