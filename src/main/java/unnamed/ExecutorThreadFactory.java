/*
 * Thread factory that only passes the wrapped factory up to DelegatingThreadFactory and adds
 * nothing of its own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory extends DelegatingThreadFactory {
  public ExecutorThreadFactory(ThreadFactory wrapped) {
    super(wrapped);
  }
}
