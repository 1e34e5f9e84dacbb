package unnamed;

public class AccessibilityChecker {
}
