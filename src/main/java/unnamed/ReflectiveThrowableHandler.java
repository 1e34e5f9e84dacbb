/*
 * Thrown-error handler whose callback may raise reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveThrowableHandler extends ThrowableHandler {
  void handleThrowable(Throwable throwable)
      throws IllegalAccessException, InvocationTargetException;
}
