package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The premium state the screens read: settled from the stored states, then from billing's settled answers. */
@RunWith(RobolectricTestRunner::class)
class PremiumStateTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun store(name: String) = PreferenceDataStoreFactory.create { File(folder.root, "$name.preferences_pb") }

    private fun repository(): Pair<PremiumStateRepositoryImpl, AppRepository> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val sub = AppRepository(context, store("sub_premium_state"))
        val oneTime = SessionRepository(context, store("onetime_premium_state"))
        return PremiumStateRepositoryImpl(sub, oneTime) to sub
    }

    @Test
    fun nothingStoredIsUnpaidAndBillingAnswersReachTheScreens() {
        val (repo, _) = repository()
        assertEquals(false, repo.state.value)
        PremiumStateManager.getInstance().notifyListeners(false, true)
        assertEquals(true, repo.state.value)
        PremiumStateManager.getInstance().notifyListeners(false, false)
        assertEquals(false, repo.state.value)
    }

    @Test
    fun aStoredSubscriptionIsPremiumAtStart() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val subStore = store("sub_premium_state")
        AppRepository(context, subStore).saveSubState(1, true)
        val repo = PremiumStateRepositoryImpl(AppRepository(context, subStore),
            SessionRepository(context, store("onetime_premium_state")))
        assertEquals(true, repo.state.value)
    }
}
