/*
 * One lambda class with two behaviours picked by kind, each using the captured obj and id. Kind 0
 * shows an overlay window for the id while an input field is focused or hovered. Any other kind
 * builds a token from an event's data value and the id, records it, then runs the recorder's
 * callback.
 */
package unnamed;

import kotlin.Unit;

public final class ValueLambda extends LambdaBase implements ActionArgs {
    public final int kind;
    public final Object obj;
    public final long id;

    @Override
    public final Object invoke(final Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.obj;
        switch (kind) {
            case 0:
                OverlayWindow overlayWindow = (OverlayWindow) p1;
                InputFieldState outerState = (InputFieldState) obj;
                // Both states are read as Booleans; either one true is enough to show the overlay,
                // and a null value would throw when unboxed.
                if ((Boolean) ((ObservableState) outerState.focused).getValue() || (Boolean) ((ObservableState) outerState.hovered).getValue()) {
                    IntentFactory.show(overlayWindow, this.id, 0L, 126);
                }
                break;
            default:
                Event event = (Event) p1;
                Recorder recorder = (Recorder) obj;
                // The token is recorded before the callback runs, so the callback always runs
                // after the new token is in the recorder.
                recorder.record(Token.create(((Token) event.getData()).value, this.id));
                recorder.callback.invoke();
                break;
        }
        return unit;
    }

    public ValueLambda(int k, long id, Object obj) {
        super(1);
        this.kind = k;
        this.obj = obj;
        this.id = id;
    }

    // Compile-only shapes: the owners of the two kinds (a text field's tooltip overlay with the
    // field's focus and hover states, and an event recorder with its token and callback), library
    // internals that nothing constructs.
    public interface OverlayWindow {
    }

    public static final class InputFieldState {
        public Object focused;
        public Object hovered;
    }

    public interface Event {
        Object getData();
    }

    public abstract static class Recorder {
        public kotlin.jvm.functions.Function0 callback;

        public abstract void record(Object token);
    }

    public static final class Token {
        public Object value;

        static Object create(Object value, long id) {
            throw new UnsupportedOperationException();
        }
    }
}
