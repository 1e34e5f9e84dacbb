package unnamed;

/** Compile-only shape: lifecycle's LifecycleOwner under the short name nn3's observers are handed. */
public interface sn3 extends androidx.lifecycle.LifecycleOwner {
}
