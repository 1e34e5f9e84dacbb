package unnamed;

public class AccessibilityUtils {
}
