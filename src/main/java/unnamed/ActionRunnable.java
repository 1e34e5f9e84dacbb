package unnamed;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final SinkOwner owner;

    public ActionRunnable(SinkOwner owner, int v) {
        kind = v;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int k = kind;
        SinkOwner o = owner;
        // kind selects the action: 0 starts the sink, 1 stops it, 2 calls the owner's handle, 3
        // flushes, and any other value cancels.
        switch (k) {
            case 0:
                o.sink.start();
                return;
            case 1:
                o.sink.stop();
                return;
            case 2:
                o.handle();
                return;
            case 3:
                o.sink.flush();
                return;
            default:
                o.sink.cancel();return;
        }
    }

}
