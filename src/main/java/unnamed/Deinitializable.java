package unnamed;

/** A client that releases what its init took. */
public interface Deinitializable {
    void deInit();
}
