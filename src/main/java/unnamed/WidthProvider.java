/*
 * Adds to WidthMeasurable a preferred width computed for the given Options.
 */
package unnamed;

public interface WidthProvider extends WidthMeasurable {
    int getPreferredWidth(Options constraints);
}
