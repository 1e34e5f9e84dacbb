/*
 * Records one reflective call on UnsplashApi (its target, method and arguments) for display.
 */
package unnamed;

import java.util.Collections;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodCall {
   public final Object target;
   public final Method method;
   public final List arguments;

   public MethodCall(Object target, Method method, ArrayList arguments) {
      this.target = target;
      this.method = method;
      // The list is wrapped read-only, so holders of this record cannot change it through this
      // field.
      this.arguments = Collections.unmodifiableList(arguments);
   }

   /**
    * Prints the API class's full name, the method name and the argument list, for example
    * unnamed.UnsplashApi.search() [cats, 1].
    */
   @Override
   public final String toString() {
      String apiName = UnsplashApi.class.getName();
      String methodName = this.method.getName();
      return String.format("%s.%s() %s", apiName, methodName, this.arguments);
   }
}
