/*
 * Mutable holder of six integer insets, storing start and end alongside left and right.
 */
package unnamed;

public final class Spacing {
    public int top;
    public int left;
    public int bottom;
    public int right;
    public int start;
    public int end;
}
