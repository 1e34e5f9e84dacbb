package unnamed;

/** Compile-only shape: the entry MapContinuation holds and ZslImageListener's pair selects; no member of it is called. */
public interface SourceEntry {
}
