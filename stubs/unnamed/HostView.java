package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Compile-only shape of Compose's AndroidComposeView (the view that hosts a composition), with what these copies
 * use of it: nothing constructs it here, and its bodies throw.
 */
public class HostView extends ViewGroup {
    public HostState state;

    public HostView(Context context, Object effectContext) {
        super(context);
        throw new UnsupportedOperationException();
    }

    public Object getLayoutDirection_2() {
        throw new UnsupportedOperationException();
    }

    public View getView() {
        throw new UnsupportedOperationException();
    }

    public RootHandle getRoot() {
        throw new UnsupportedOperationException();
    }

    public Object getCoroutineContext() {
        throw new UnsupportedOperationException();
    }

    public void setCoroutineContext(Object effectContext) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException();
    }
}
