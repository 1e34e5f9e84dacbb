/*
 * Stores the ten arguments of one vz7.b call and replays them as a TwoArgFunction that takes the
 * composer first, which is the shape used to restart a composable. invoke ignores the value of its
 * second argument. It passes the stored changed flags, with bit 0 set, through yb8.b to vz7.b.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Holds the arguments of one vz7.b call so it can be replayed later as a TwoArgFunction, with
 * the composer as the first argument.
 */
public final class ComposeLambdaWrapper implements TwoArgFunction {
    public final ra4 controller;
    public final na4 state;
    public final q44 scope;
    public final cl config;
    public final wq2 firstCallback;
    public final wq2 secondCallback;
    public final wq2 thirdCallback;
    public final wq2 fourthCallback;
    /**
     * These are the changed flags of the call being replayed; they are read but never modified
     * here.
     */
    public final int changed;
    /**
     * kind selects a switch case in invoke, but all three cases make the identical call, so every
     * value behaves alike.
     */
    public final int kind;

    /**
     * kind comes last in the parameters but is assigned first. No argument is checked, so nulls
     * are stored as given.
     */
    public ComposeLambdaWrapper(ra4 controller, na4 state, q44 scope, cl config, wq2 firstCallback, wq2 secondCallback, wq2 thirdCallback, wq2 fourthCallback, int changed, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
        this.scope = scope;
        this.config = config;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets bit 0, so stored flags of 0 become 1 before yb8.b sees them.
                vz7.b(this.controller, this.state, this.scope, this.config, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, yb8.b(i2 | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                vz7.b(this.controller, this.state, this.scope, this.config, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer2, yb8.b(i2 | 1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                vz7.b(this.controller, this.state, this.scope, this.config, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer3, yb8.b(i2 | 1));
                return unit;
        }
    }

    // Compile-only shapes: the library types and the composable (vz7.b) this lambda replays, under their obfuscated
    // names; nothing constructs this lambda. yb8.b is the runtime's updateChangedFlags.
    public interface ra4 {
    }

    public interface na4 {
    }

    public interface q44 {
    }

    public interface cl {
    }

    public interface wq2 {
    }

    static final class vz7 {
        /**
         * vz7.b takes the composer and the updated flags as its last two arguments, after the
         * eight stored values.
         */
        static void b(ra4 controller, na4 state, q44 scope, cl config, wq2 firstCallback, wq2 secondCallback,
                wq2 thirdCallback, wq2 fourthCallback, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    static final class yb8 {
        static int b(int flags) {
            return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
        }
    }
}
