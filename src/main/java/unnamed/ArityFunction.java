/*
 * A FunctionMarker that can also report an int count through getArity.
 */
package unnamed;

public interface ArityFunction extends FunctionMarker {
    int getArity();
}
