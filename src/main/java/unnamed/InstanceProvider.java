package unnamed;

/** Builds a new instance from the dependencies it holds, or waits for the value it holds. */
public interface InstanceProvider {
    Object createKeyset();

    Object awaitValue(ResumeCallback continuation);
}
