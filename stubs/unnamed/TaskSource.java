package unnamed;

/** Compile-only shape of the task source (Firebase's app as a task holder) that ReactiveLoader takes and casts to its own task shape; Repository extends it. */
public interface TaskSource {
}
