package unnamed;

/** What the activity component offers the base screen's view-model factory: the graphs it builds view models from. */
public interface ActivityEntryPoint {
}
