/*
 * Contract for producing an okhttp3 Response from a RealInterceptorChain.
 */
package unnamed;

import okhttp3.Response;

public interface Resolver {
    Response create(RealInterceptorChain input);
}
