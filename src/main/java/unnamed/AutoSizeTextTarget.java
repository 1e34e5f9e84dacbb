/*
 * Contract for a target that accepts an integer text auto-size mode.
 */
package unnamed;

public interface AutoSizeTextTarget {
    void setAutoSizeTextTypeWithDefaults(int autoSizeMode);
}
