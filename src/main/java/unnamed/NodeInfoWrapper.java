package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** androidx's compat wrapper of an accessibility node. */
public class NodeInfoWrapper extends AccessibilityNodeInfoCompat {
    /** The platform node it wraps. */
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
        this.info = info;
    }

    /** The platform node it wraps (TextInputAccessibilityDelegate's copy reads it under this name). */
    public final AccessibilityNodeInfo nodeInfo = unwrap();
}
