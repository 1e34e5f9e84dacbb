package unnamed;

/** The source that a result holder reads its result from. */
public interface ResultSource {
}
