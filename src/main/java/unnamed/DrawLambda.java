package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class DrawLambda extends LambdaBase implements ActionArgs {
    public final ActionArgs callback;
    public final Ref.ObjectRef holder;
    public final bv params;
    public final float scale;
    public final iv style;

    public DrawLambda(Ref.ObjectRef holder, float f, bv params, iv style, ActionArgs callback) {
        super(1);
        this.holder = holder;
        this.scale = f;
        this.params = params;
        this.style = style;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; its long value is passed on unchanged.
        long longValue = ((Number) obj).longValue();
        Object obj2 = this.holder.element;
        // Throws NullPointerException when holder.element is unset, before anything is drawn.
        obj2.getClass();
        SuspendAnimationKt.doAnimationFrameWithScale((gv) obj2, longValue, this.scale, this.params, this.style, this.callback);
        return Unit.INSTANCE;
    }

    // Compile-only shapes: animation-core's animation, its state and the frame scope of a running float animation
    // (androidx.compose.animation.core's Animation, AnimationState and AnimationScope) under the short names this
    // frame lambda of SuspendAnimationKt.animate uses; nothing constructs it here.
    public interface bv {
    }

    public interface iv {
    }

    public interface gv {
    }
}
