package unnamed;

/** Callback that receives an error. */
public interface ErrorCallback {
    /** Called with the error that occurred. */
    void onError(Exception e);
}
