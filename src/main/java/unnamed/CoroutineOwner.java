package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

/** Compose's PointerInputScope under the name the code uses. */
public interface CoroutineOwner extends PointerInputScope {
}
