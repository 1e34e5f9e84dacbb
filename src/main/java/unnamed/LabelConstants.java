/*
 * Holds one static int constant, INITIAL_LABEL, set to 0.
 */
package unnamed;

public abstract class LabelConstants extends CoroutineContextHolder {
    
    public static final int INITIAL_LABEL;

    static {
        INITIAL_LABEL = 0;
    }
}
