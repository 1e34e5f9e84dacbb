package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Replays one of three composable calls, and the constructor used fixes kind. The second invoke
 * argument must be a Number; its value is ignored.
 */
public final class ComposableCallback extends LambdaBase implements TwoArgFunction {
    public final int kind;
    public final int changed;
    public final Object target;
    public final boolean enabled;

    /**
     * The int i is not stored; only i2 becomes changed.
     */
    public ComposableCallback(boolean z, uq2 action, int i, int i2) {
        super(2);
        this.kind = 0;
        this.enabled = z;
        this.target = action;
        this.changed = i2;
    }

    public ComposableCallback(boolean z, TwoArgFunction content, int i) {
        super(2);
        this.kind = 2;
        this.enabled = z;
        this.target = content;
        this.changed = i;
    }

    public ComposableCallback(yb6 state, boolean z, int i) {
        super(2);
        this.kind = 1;
        this.target = state;
        this.enabled = z;
        this.changed = i;
        int flags = 3 | 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        Object obj3 = this.target;
        boolean z = this.enabled;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Kind 0 passes yb8.b(1) as changed and the stored value as a separate trailing
                // argument. Kinds 1 and 2 instead set bit 0 of the stored value.
                int changed = yb8.b(1);
                k08.a(z, (uq2) obj3, composer, changed, i2);
                return unit;
            case 1:
                gd8.d((yb6) obj3, z, composer, yb8.b(i2 | 1));
                return unit;
            default:
                u88.a(z, (TwoArgFunction) obj3, composer, yb8.b(i2 | 1));
                return unit;
        }
    }

    // The three composables this lambda restarts and their argument types. k08.a is ActivityNavUtils.backHandler
    // (kind 0 is its restart, uq2 its onBack); gd8 and u88 are compile-only shapes of runtime/foundation internals
    // whose bodies this commit does not hold, naming only what invoke() calls and throwing if ever run. Only
    // backHandler, which nothing calls, creates this lambda. yb8.b is the runtime's changed-flags update, BitMixer.mixBits here.
    public interface uq2 {
    }

    public interface yb6 {
    }

    public static final class yb8 {
        public static int b(int changed) {
            return BitMixer.mixBits(changed);
        }
    }

    public static final class k08 {
        public static void a(boolean enabled, uq2 action, Composer composer, int changed, int changed1) {
            ActivityNavUtils.backHandler(enabled, (CompletionAction) action, composer, changed, changed1);
        }
    }

    public static final class gd8 {
        public static void d(yb6 state, boolean enabled, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class u88 {
        public static void a(boolean enabled, TwoArgFunction content, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
