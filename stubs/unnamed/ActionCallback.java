package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * kotlin's Function1 under the name the never-constructed copy TextFieldAction reads a text field state's value
 * callback by (ValueCallback extends it). Compile-only: nothing implements it.
 */
public interface ActionCallback<T, R> extends Function1<T, R> {
}
