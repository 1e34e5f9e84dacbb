package unnamed;

import android.os.Bundle;

/**
 * Compile-only shape: the back-stack entry of androidx.navigation (NavBackStackEntry) as these copies read it, the
 * fields that NavBackStackEntry's copy constructor takes over. Nothing constructs it here.
 */
public class ObserverItem {
    public Destination destination;
    public Bundle arguments;
    public LifecycleState lifecycleState;
    public ViewModelStoreProvider viewModelStoreOwner;
    public String route;
    public Bundle savedState;
}
