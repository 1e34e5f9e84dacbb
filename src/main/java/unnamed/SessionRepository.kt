/*
 * Keeps two DataStore keys: the one-time state and the last check time. The synchronous interface
 * method wraps the suspend read.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

typealias OneTimeRepository = SessionRepository

/** The stored one-time (lifetime) premium state, in the onetime_premium_state DataStore: 1 premium, 0 not. */
class SessionRepository(val context: Context, private val dataStore: DataStore<Preferences>) : EntitlementEvaluator {
    /**
     * first() takes the current snapshot of the data. When the key is missing, the state reads as
     * 0, which means not premium.
     */
    suspend fun getStoredState(): Int = dataStore.data.first()[STATE] ?: 0

    /**
     * runBlocking holds the calling thread until the DataStore read finishes.
     */
    override fun getStoredLifetimeState(): Int = runBlocking { getStoredState() }

    suspend fun saveOneTimeState(state: Int) {
        dataStore.edit { it[STATE] = state }
    }

    suspend fun saveLastCheckedAt(time: Long) {
        dataStore.edit { it[LAST_CHECKED_AT] = time }
    }

    companion object {
        val STATE = intPreferencesKey("onetime_premium_state")
        val LAST_CHECKED_AT = longPreferencesKey("last_checked_at")
    }
}
