package unnamed;

/** Rethrows a checked failure as unchecked. */
public final class Rethrower {
    public static void rethrow(Exception e) {
        throw new RuntimeException(e);
    }
}
