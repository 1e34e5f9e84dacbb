/*
 * Adapts a platform AccessibilityNodeProvider to an androidx compat provider for extra-data
 * requests. The platform calls addExtraDataToAccessibilityNodeInfo, and the node is wrapped and
 * passed on with the other arguments unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/** androidx.core's API 26 node provider: hands extra-data requests on to the compat provider. */
public final class AccessibilityCompatImpl extends AccessibilityNodeProvider {
	public final AccessibilityNodeProviderCompat delegate;

	public AccessibilityCompatImpl(AccessibilityNodeProviderCompat chain) {
		delegate = chain;
	}
	
	@Override
	public final void addExtraDataToAccessibilityNodeInfo(int id, AccessibilityNodeInfo nodeInfo,
	                                                String field, Bundle args) {
		
		// The compat provider takes AccessibilityNodeInfoCompat, so the platform node is wrapped
		// first.
		AccessibilityNodeInfoCompat nodeInfoCompat = AccessibilityNodeInfoCompat.wrap(nodeInfo);
		
		delegate.addExtraDataToAccessibilityNodeInfo(id, nodeInfoCompat, field, args);
	}
}
