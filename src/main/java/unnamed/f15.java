package unnamed;

import javax.inject.Provider;

/** A Dagger provider of one dependency. */
public interface f15 extends Provider {
}
