package unnamed;

import java.io.IOException;

/**
 * One HTTP call: request access, preparation, failure reporting with an IOException, and
 * cancellation.
 */
public interface HttpCallHandle {
  CallTarget getRequest();

  void prepare();

  void onFailure(HttpCall call, IOException e);

  void cancel();

  // Compile-only shapes: OkHttp's request and call as this async-call copy names them (library internals under
  // made-up names); nothing implements this interface here.
  interface CallTarget {
  }

  interface HttpCall {
  }
}
