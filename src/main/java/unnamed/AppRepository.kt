package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The stored subscription premium state, in the sub_premium_state DataStore: 1 premium, 0 not,
 * with whether the subscription still renews.
 */
class AppRepository(val context: Context, private val dataStore: DataStore<Preferences>) : ProductRepository {
    val autoRenewingFlow: Flow<Boolean> = dataStore.data.map { it[AUTO_RENEWING] ?: false }

    suspend fun getStoredState(): Int = dataStore.data.first()[STATE] ?: 0

    override fun getStoredSubscriptionState(): Int = runBlocking { getStoredState() }

    suspend fun saveSubState(state: Int, autoRenewing: Boolean) {
        dataStore.edit {
            it[STATE] = state
            it[AUTO_RENEWING] = autoRenewing
        }
    }

    suspend fun saveLastCheckedAt(time: Long) {
        dataStore.edit { it[LAST_CHECKED_AT] = time }
    }

    suspend fun saveAutoRenewing(autoRenewing: Boolean) {
        dataStore.edit { it[AUTO_RENEWING] = autoRenewing }
    }

    companion object {
        val STATE = intPreferencesKey("sub_premium_state")
        val AUTO_RENEWING = booleanPreferencesKey("auto_renewing")
        val LAST_CHECKED_AT = longPreferencesKey("last_checked_at")
    }
}
