/*
 * Gives access to the caller's frame, linking frames into a chain.
 */
package unnamed;

public interface CallerFrameProvider {
    CallerFrameProvider getCallerFrame();
}
