package unnamed;

/** One item an ItemProvider makes. */
public interface ProvidedItem {
}
