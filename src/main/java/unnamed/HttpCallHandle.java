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

}
