package unnamed;

/** androidx.lifecycle's LifecycleOwner under the name these copies' observers take; compile-only: nothing implements it. */
public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
