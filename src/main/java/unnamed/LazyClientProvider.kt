package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LazyClientProvider(private val context: Context) {
    private val mutex = Mutex()

    /**
     * Volatile lets the fast path read the cached client without taking the lock.
     */
    @Volatile private var cachedClient: BillingClientWrapper? = null

    /**
     * Failure is permanent: once set, creation is never retried for this provider.
     */
    @Volatile private var isUnavailable = false

    /** 获取 Client。如果正在初始化，调用者会在此挂起等待； 如果之前已初始化过，直接返回缓存。 如果不可用，返回 null。 */
    suspend fun getClient(): BillingClientWrapper? {
        // 1. 快速路径：如果已经有实例，直接返回
        cachedClient?.let {
            return it
        }

        // 2. 如果已经判定不可用，直接返回 null
        if (isUnavailable) return null

        // 3. 获取属于 Client 的锁
        mutex.withLock {
            // 4. 双重检查：拿到锁后再次检查
            if (cachedClient != null) return cachedClient
            if (isUnavailable) return null

            // 5. 真正的初始化（挂起操作）
            withContext(Dispatchers.IO) {
                val newClient = BillingClientWrapper.create(context)
                if (newClient != null) {
                    cachedClient = newClient
                } else {
                    // 初始化失败，标记为不可用
                    isUnavailable = true
                }
            }
            return cachedClient
        }
    }

    suspend fun fetchValue(s: String, l: Long): Any? {
        return withContext(Dispatchers.IO) { getClient()?.fetch(s, l) }
    }

    /** A stored number, 0 when the storage is unavailable or has none. */
    suspend fun fetchValue(key: String): Long = fetchValue(key, 0L) as Long? ?: 0L

    /** The signature stored with the temporary premium's expiry time, if any. */
    suspend fun fetchSignature(): String? =
        withContext(Dispatchers.IO) { getClient()?.store?.getString("ad_premium_signature", null) }
}
