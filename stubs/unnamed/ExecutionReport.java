package unnamed;

/**
 * Compile-only shape of Crashlytics' report model for an event's execution (its abstract Execution of the crash
 * report, an AutoValue base) that the never-constructed copy Execution extends; a superclass can't be nested in its
 * subclass. It has no members of its own.
 */
public abstract class ExecutionReport {
}
