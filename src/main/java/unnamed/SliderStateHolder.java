/*
 * Keeps a slider's current value in a Compose MutableFloatState, so composables that read it
 * recompose when it changes. It also holds the theme, shape and animation spec given at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class SliderStateHolder {
    public final MutableFloatState valueState;

    public final SliderTheme theme;
    public final SliderShape shape;
    public final SliderAnimationSpec animationSpec;

    public SliderStateHolder(SliderTheme theme, SliderShape shape, float initialValue, SliderAnimationSpec animationSpec) {
        this.theme = theme;
        this.shape = shape;
        // The initial value seeds the state object; the field is final, so later changes go
        // through that same object.
        this.valueState = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialValue);
        this.animationSpec = animationSpec;
    }

    // Compile-only shapes: the holder's fixed parts, which it only stores; nothing constructs this holder.
    public interface SliderTheme {
    }

    public interface SliderShape {
    }

    public interface SliderAnimationSpec {
    }
}
