package unnamed;

import android.accessibilityservice.AccessibilityService;

/** Base of the app's AccessibilityService subclasses. */
public abstract class BaseAccessibilityService extends AccessibilityService {
}
