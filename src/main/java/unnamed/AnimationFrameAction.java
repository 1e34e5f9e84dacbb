/*
 * Frame callback for an animation run: it receives a frame time and builds a new frame animation
 * from the animated state's current velocity and target value. It advances that animation once to
 * the same time with the visibility threshold, the scope and the onFrame callback. It then
 * publishes the animation through the shared ObjectRef so the code that holds the ref can reach
 * the running animation. Each call replaces what the ref held before.
 */
package unnamed;

import kotlin.Unit;

public final class AnimationFrameAction extends LambdaBase implements ActionArgs {
    /**
     * Shared out-parameter. Each invoke overwrites its value with the newly built animation.
     */
    public final ObjectRef $animation;
    public final Object $this_animate;
    public final AnimatedValueState $this_run;
    public final ValueConverter $typeConverter;
    public final FrameScope $scope;
    /**
     * Forwarded unchanged to AnimationSteps.advance on every frame.
     */
    public final float $visibilityThreshold;
    public final ActionArgs $onFrame;

    public AnimationFrameAction(ObjectRef animationRef, Object obj, AnimatedValueState state, ValueConverter converter, FrameScope scope, float f, ActionArgs actionArgs) {
        super(1);
        this.$animation = animationRef;
        this.$this_animate = obj;
        this.$this_run = state;
        this.$typeConverter = converter;
        this.$scope = scope;
        this.$visibilityThreshold = f;
        this.$onFrame = actionArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number. Its long value is used both as the start time and as the
        // first frame time of the new animation.
        long longValue = ((Number) obj).longValue();
        AnimatedValueState state = this.$this_run;
        VectorValue velocity = state.velocityVector();
        Object target = state.targetValue();
        // Kind 0 cancel action bound to the same scope the animation advances in.
        ScopeAction cancelAction = new ScopeAction(this.$scope, 0);
        FrameAnimation animation = new FrameAnimation(this.$this_animate, velocity, this.$typeConverter, longValue, target, longValue, cancelAction);
        FrameScope scope = this.$scope;
        float f = this.$visibilityThreshold;
        AnimatedValueState state2 = this.$this_run;
        // The animation takes its first step before it is published in $animation.
        AnimationSteps.advance(animation, longValue, f, state2, scope, this.$onFrame);
        this.$animation.value = animation;
        return Unit.INSTANCE;
    }

    // Compile-only shapes: Compose animation's internals that this frame lambda drives (the animation state, its frame
    // scope, the velocity vector, the cancel lambda, the frame-based animation and its step); nothing constructs it.
    public interface AnimatedValueState {
        VectorValue velocityVector();

        Object targetValue();
    }

    public interface FrameScope {
    }

    public interface VectorValue {
    }

    public static final class ScopeAction {
        public ScopeAction(FrameScope scope, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FrameAnimation {
        public FrameAnimation(Object initialValue, VectorValue velocity, ValueConverter converter, long startTime,
                Object targetValue, long frameTime, ScopeAction onCancel) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AnimationSteps {
        public static void advance(FrameAnimation animation, long frameTime, float threshold, AnimatedValueState state,
                FrameScope scope, ActionArgs onFrame) {
            throw new UnsupportedOperationException();
        }
    }
}
