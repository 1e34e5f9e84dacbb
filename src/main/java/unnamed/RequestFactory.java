package unnamed;

/** Makes the result for a request. */
public interface RequestFactory {
    Result createRequest(Request request);
}
