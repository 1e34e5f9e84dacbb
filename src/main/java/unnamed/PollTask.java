package unnamed;

/** The screenshot watch's time limit: whether or not a file was seen, the watch ends. */
public final class PollTask implements Runnable {
    public final ScreenshotObserver observer;

    public PollTask(ScreenshotObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.onCaptureSaved();
    }
}
