package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The edge settings store: the strips' configs under KeyConstants.BALL_CONFIGS. */
val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "edge_settings")
