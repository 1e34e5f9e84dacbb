package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose's MutableState under the name these copies read and set values through; compile-only: nothing implements it. */
public interface ValueState extends MutableState<Object> {
}
