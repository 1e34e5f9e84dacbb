package unnamed;

/**
 * Crashlytics' rollout assignment of a crash report under the name RolloutVariantEncoder reads it by;
 * AbstractRolloutAssignment is one.
 */
public interface RolloutEntry {
}
