package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx.coroutines' SharingStarted under the name the code uses, with the strategies it picks. */
public interface SharingPolicy extends SharingStarted {
    /** Started eagerly: the upstream flow is collected from the start and never stopped. */
    SharingStarted DEFAULT = SharingStarted.Companion.getEagerly();

    /** Shared while collected, and kept 5 s after the last collector goes (a configuration change). */
    static SharingStarted create() {
        return SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}
