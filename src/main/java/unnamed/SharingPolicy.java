package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx.coroutines' SharingStarted strategies under the names the code uses. */
public final class SharingPolicy {
    /** Started eagerly: the upstream flow is collected from the start and never stopped. */
    public static final SharingStarted DEFAULT = SharingStarted.Companion.getEagerly();

    /** Shared while collected, and kept 5 s after the last collector goes (a configuration change). */
    public static SharingStarted create() {
        return SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}
