/*
 * Runtime-retained annotation holding a string value and a flag, false by default, that marks it
 * as encoded.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value= RetentionPolicy.RUNTIME)
public @interface EncodedValue {
  String value();
  boolean encoded() default false;
}
