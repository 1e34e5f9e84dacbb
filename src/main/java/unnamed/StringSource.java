package unnamed;

/** Where a ParameterisedString takes its text from. */
public interface StringSource {
}
