package unnamed;

import android.accessibilityservice.AccessibilityService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Base of the app's AccessibilityService subclasses: a main-thread scope that ends with the service. */
public abstract class BaseAccessibilityService extends AccessibilityService {
    public final CoroutineScope serviceScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(serviceScope, null);
        super.onDestroy();
    }
}
