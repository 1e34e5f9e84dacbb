/*
 * Builds the premium state repository on DataStore files in a temporary folder and checks how
 * PremiumStateRepositoryImpl settles its state. Empty stores start it unpaid, and notifyListeners
 * on the PremiumStateManager singleton then moves the state, following the second argument in
 * these calls. A subscription saved before the repository is built makes the state true from the
 * start. The last test sets a temporary premium's fields by hand and runs PremiumExpiryChecker's
 * polling on virtual time until access is cleared.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.obvania.buttonmaster.security.NativeCrypto
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    /**
     * Each name maps to its own file under the per-test folder, so tests share no stored state.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create { File(folder.root, "$name.preferences_pb") }

    private fun repository(): Pair<PremiumStateRepositoryImpl, AppRepository> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val sub = AppRepository(context, store("sub_premium_state"))
        val oneTime = SessionRepository(context, store("onetime_premium_state"))
        // The subscription repository is also returned for callers that want to write to it.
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
        // Saved on the same store file the repository below reads at construction.
        AppRepository(context, subStore).saveSubState(1, true)
        val repo = PremiumStateRepositoryImpl(AppRepository(context, subStore),
            SessionRepository(context, store("onetime_premium_state")))
        assertEquals(true, repo.state.value)
    }

    @Test
    fun aTemporaryPremiumWhoseExpiryHasPassedEndsAtItsNextCheck() = runTest {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val storage = LazyClientProvider(context)
        // Built on a finished scope: its own start-up check needs the native signer, which isn't here.
        val temporary = BackupManager2(context, storage, CrashDelegate(JsonParser(), storage), NativeCrypto(),
            CoroutineScope(Job().apply { cancel() }))
        // As the start-up check leaves a running temporary premium: read at 1,000,000 with 60 s to go, 2 min ago.
        temporary.expireFlow.value = true
        // The expiry is 60,000 ms after the server time that was read.
        temporary.serverTime = 1_000_000L
        temporary.expireTime = 1_060_000L
        temporary.elapsedAtRead = SystemClock.elapsedRealtime() - 120_000L
        // The 60,000 ms left is already less than the 120,000 ms elapsed since the read.
        temporary.remainingFlow.value = 60_000L
        // Launched in runTest's scope, so its delays run on testScheduler's virtual clock, and 61
        // s of advance passes the 60 s remaining.
        temporary.job = launch { PremiumExpiryChecker(temporary).pollRemaining() }
        testScheduler.advanceTimeBy(61_000L)
        // Expiry clears access, zeroes its timestamp and drops the job reference.
        assertEquals(false, temporary.accessGranted.value)
        assertEquals(0L, temporary.accessTimestamp.value)
        assertNull(temporary.job)
    }
}
