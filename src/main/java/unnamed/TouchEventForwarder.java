/*
 * Forwards the MotionEvent passed as the single argument to the owner's onTouchEvent callback and
 * returns Unit; both branches of the mode switch take the same path.
 */
package unnamed;

import kotlin.Unit;

import android.view.MotionEvent;

public final class TouchEventForwarder extends LambdaBase implements ActionArgs {
    public final int mode;
    public final TouchHandlerHolder owner;

    public TouchEventForwarder(TouchHandlerHolder owner, int mode) {
        // Declares an arity of one, for the single event argument.
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int m = this.mode;
        Unit u = Unit.INSTANCE;
        switch(m) {
            case 0:
                MotionEvent ev = (MotionEvent)value;
                TouchHandlerHolder o = this.owner;
                TouchCallback fun = o.onTouchEvent;

                // An unset callback goes to the uninitialized-property helper; throw null ends the
                // branch even if that helper returns.
                if(fun == null) {
                    NullChecks.throwUninitialized("onTouchEvent");
                    throw null;
                }
                fun.invoke(ev);
                return u;
            default:
                MotionEvent ev1 = (MotionEvent)value;
                TouchHandlerHolder o1 = this.owner;
                TouchCallback fun1 = o1.onTouchEvent;

                if(fun1 == null) {
                    NullChecks.throwUninitialized("onTouchEvent");
                    throw null;
                }
                fun1.invoke(ev1);
                return u;
        }
    }

    // Compile-only shapes: Compose ui's pointer interop filter (its onTouchEvent lambda, internal to ui) that this
    // copy forwards motion events to. Nothing constructs this forwarder here.
    public abstract static class TouchHandlerHolder {
        /**
         * Must be set before any event arrives, or invoke throws.
         */
        public TouchCallback onTouchEvent;
    }

    public interface TouchCallback {
        Object invoke(MotionEvent event);
    }
}
