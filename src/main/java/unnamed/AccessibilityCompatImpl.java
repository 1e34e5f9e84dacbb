package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCompatImpl extends AccessibilityDelegateBase {
	public AccessibilityCompatImpl(DelegatingHolder chain) {
		super(chain);
	}
	
	@Override
	public final void addExtraDataToAccessibilityNodeInfo(int id, AccessibilityNodeInfo nodeInfo,
	                                                String field, Bundle args) {
		
		NodeInfoWrapper nodeInfoCompat = new NodeInfoWrapper(nodeInfo);
		
		delegate.addExtraDataToAccessibilityNodeInfo(id, nodeInfoCompat, field, args);
	}
}
