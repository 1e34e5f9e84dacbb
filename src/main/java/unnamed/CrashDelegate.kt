package unnamed

/**
 * The last known good time for the temporary premium: the latest of the clock and every time read
 * before, kept in the secure storage, so setting the clock back does not lengthen it.
 */
class CrashDelegate(@Suppress("UNUSED_PARAMETER") parser: JsonParser, private val clientProvider: LazyClientProvider) {
    suspend fun lastKnownGoodTime(): Long {
        val time = maxOf(System.currentTimeMillis(), clientProvider.fetchValue(KEY))
        clientProvider.getClient()?.store?.edit()?.putLong(KEY, time)?.apply()
        return time
    }

    companion object {
        const val KEY = "last_known_good_time"
    }
}
