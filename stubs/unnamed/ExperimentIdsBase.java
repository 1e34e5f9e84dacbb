package unnamed;

/**
 * Compile-only shape of the abstract base of Google data transport's experiment ids (an AutoValue class) under the
 * short name that the never-constructed ExperimentIds extends; it has no members.
 */
public abstract class ExperimentIdsBase {
}
