package unnamed;

/** Supplies one flag's current value (ComposeHelper.get, by mode). */
public interface FlagSupplier {
    Object get();
}
