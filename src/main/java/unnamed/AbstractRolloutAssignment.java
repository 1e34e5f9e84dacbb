package unnamed;

/** A rollout assignment of a crash report; RolloutAssignment is the one kind. */
public abstract class AbstractRolloutAssignment implements RolloutEntry {
}
