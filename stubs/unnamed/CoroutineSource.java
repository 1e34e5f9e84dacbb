package unnamed;

/** Compile-only shape: the controller these copies start, stop and await (a started coroutine's source); nothing implements it. */
public interface CoroutineSource {
    void start();

    void stop();

    boolean awaitResult();
}
