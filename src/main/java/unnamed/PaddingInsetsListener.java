/*
 * Sets a view's padding to fixed base values plus the system bar insets each time insets are
 * dispatched. Because the padding always starts from the stored values, repeated dispatches don't
 * add up.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

/** Keeps a view's own padding and adds the system bars' insets to it. */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int left, top, right, bottom;

    public PaddingInsetsListener(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The top padding stays as it was given, and only left, right and bottom get the bars'
        // insets added.
        view.setPadding(left + bars.left, top, right + bars.right, bottom + bars.bottom);
        return insets;
    }
}
