package unnamed

import android.content.Context
import com.obvania.buttonmaster.security.NativeCrypto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The temporary premium: PremiumExpiryChecker reads its signed expiry time from the secure
 * storage when this is built, and keeps [accessGranted] and the time left ([accessTimestamp])
 * until it ends.
 */
class BackupManager2(
    val context: Context,
    val clientProvider: LazyClientProvider,
    val premiumRepository: CrashDelegate,
    val signer: NativeCrypto,
    val scope: CoroutineScope,
) {
    val expireFlow = MutableStateFlow(false)
    val remainingFlow = MutableStateFlow(0L)
    val accessGranted: StateFlow<Boolean> = expireFlow.asStateFlow()
    val accessTimestamp: StateFlow<Long> = remainingFlow.asStateFlow()
    var expireTime = 0L
    var serverTime = 0L
    var elapsedAtRead = 0L
    var job: Job? = null

    init {
        scope.launch { PremiumExpiryChecker(this@BackupManager2).checkExpiry() }
    }
}
