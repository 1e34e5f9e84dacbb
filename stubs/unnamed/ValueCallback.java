package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's value callback, (TextFieldValue) -> Unit, the type of TextFieldState.onValueChange:
 * kotlin's Function1 under the name TextFieldFragment uses. Compile-only: nothing implements it.
 */
public interface ValueCallback extends Function1<TextFieldValue, Unit> {
}
