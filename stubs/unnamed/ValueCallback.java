package unnamed;

import kotlin.Unit;

/**
 * A text field's value callback, (TextFieldValue) -> Unit, the type of TextFieldState.onValueChange:
 * kotlin's Function1 under the name TextFieldFragment uses (ActionCallback under TextFieldAction's). Compile-only:
 * nothing implements it.
 */
public interface ValueCallback extends ActionCallback<TextFieldValue, Unit> {
}
