package unnamed;

import androidx.navigation.NavDestination;

/**
 * Compile-only shape: a back-stack entry's destination (androidx.navigation's NavDestination, which it extends), as
 * the never-constructed copies ObserverItem and NavBackStackEntry name it.
 */
public class Destination extends NavDestination {
    public Destination(String navigatorName) {
        super(navigatorName);
    }
}
