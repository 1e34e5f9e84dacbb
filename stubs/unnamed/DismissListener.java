package unnamed;

import android.view.View;

/**
 * Compile-only shape of a click listener that dismisses what its owner shows: the in-app message
 * renderers' dismiss listener and the toolbar wrapper's navigation click (appcompat's
 * ToolbarWidgetWrapper). Nothing constructs it; each body throws UnsupportedOperationException.
 */
public class DismissListener implements View.OnClickListener {
    public DismissListener(Object owner) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException();
    }
}
