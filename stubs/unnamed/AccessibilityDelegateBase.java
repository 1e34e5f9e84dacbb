package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Compile-only shape of androidx.core's AccessibilityDelegateCompat (which it extends) as the never-constructed
 * TextInputAccessibilityDelegate extends it: the platform delegate it hands on to (private in androidx) and the
 * node-info call on the compat node wrapper. (DelegatingHolder has its own nested shape of this name.)
 */
public abstract class AccessibilityDelegateBase extends AccessibilityDelegateCompat {
    public View.AccessibilityDelegate platformDelegate;

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        throw new UnsupportedOperationException();
    }
}
