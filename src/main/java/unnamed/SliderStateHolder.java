package unnamed;

/**
 * Groups a slider's fixed theme, shape and animation spec with its current value state.
 */
public final class SliderStateHolder {
    public final FloatValueState valueState;

    public final SliderTheme theme;
    public final SliderShape shape;
    public final SliderAnimationSpec animationSpec;

    public SliderStateHolder(SliderTheme theme, SliderShape shape, float initialValue, SliderAnimationSpec animationSpec) {
        this.theme = theme;
        this.shape = shape;
        this.valueState = androidx.compose.runtime.d.e(initialValue);
        this.animationSpec = animationSpec;
    }
}
