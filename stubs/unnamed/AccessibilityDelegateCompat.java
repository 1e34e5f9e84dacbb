package unnamed;

import android.view.View;

/**
 * Compile-only shape of androidx.core's AccessibilityDelegateCompat as the never-constructed copy of
 * NestedScrollView's accessibility delegate (ScrollViewAccessibilityDelegate) extends it: the platform delegate it
 * hands on to (private in androidx) and the node-info call on the compat node wrapper. A superclass can't be nested
 * in its subclass. Nothing constructs it; its body throws.
 */
public abstract class AccessibilityDelegateCompat extends androidx.core.view.AccessibilityDelegateCompat {
    public View.AccessibilityDelegate mOriginalDelegate;

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        throw new UnsupportedOperationException();
    }
}
