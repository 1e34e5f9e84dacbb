/*
 * A marker interface that adds nothing to FunctionMarker; it only tags the types that implement
 * it.
 */
package unnamed;

public interface LockSoundSettingsContract extends FunctionMarker {
}
