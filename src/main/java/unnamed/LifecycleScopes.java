/*
 * Every method returns the owner's lifecycleScope by way of of(), the only one that calls
 * LifecycleOwnerKt, so all of them give the same cached scope for the same owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** androidx.lifecycle's lifecycleScope (LifecycleOwnerKt.getLifecycleScope) under the names the code uses. */
public final class LifecycleScopes {
    /**
     * The scope is tied to the owner's Lifecycle and is cancelled when that Lifecycle is
     * destroyed, so coroutines launched in it do not outlive the owner.
     */
    public static LifecycleCoroutineScope of(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope get(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope lifecycleScopeOf(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return of(owner);
    }
}
