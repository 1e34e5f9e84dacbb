package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Compile-only shape (nothing constructs it; bodies throw). Under this one made-up name the left-out copies
 * use several library internals: coil's RealNetworkObserver (built from the ConnectivityManager and the
 * callbacks: ConnectivityCallbacks), appcompat's TintTypedArray (obtain, its wrapped TypedArray, getDrawable,
 * recycle: ToolbarDecorHelper), Compose's UiApplier on a view's root node (ViewCompositionHelper), CameraX's
 * ZSL image ring buffer (ZslCaptureController, ZslImageListener) and a saveable-state registry entry
 * (StateUpdateLambda).
 */
public class StateStore implements NetworkObserver {
    public TypedArray typedArray;

    public StateStore(Object owner) {
        throw new UnsupportedOperationException();
    }

    public StateStore(Object manager, Object listener) {
        throw new UnsupportedOperationException();
    }

    public static StateStore obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        throw new UnsupportedOperationException();
    }

    public Drawable getDrawable(int index) {
        throw new UnsupportedOperationException();
    }

    public void recycle() {
        throw new UnsupportedOperationException();
    }

    public void enqueue(Object image) {
        throw new UnsupportedOperationException();
    }

    public void unregister() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isOnline() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }
}
