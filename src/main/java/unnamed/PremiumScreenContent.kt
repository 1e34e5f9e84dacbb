/*
 * This class is the (Composer, Int) function that PremiumActivity passes to setContent. invoke
 * forwards to a composable body that applies the app theme, takes SubscriptionViewModel from the
 * activity, collects its uiState and draws Paywall from it. Each tap becomes a UiIntent sent back
 * through onIntent, and most intents carry the activity. coffeeMode is fixed at construction and
 * only picks which offers appear when the status is NO_PURCHASE.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.obvania.buttonmasterpaid.R

/**
 * setContent body of PremiumActivity: the paywall of SubscriptionViewModel. It shows the plans with
 * their prices (in coffee mode the donation instead), or why nothing can be bought here.
 */
class PremiumScreenContent(private val activity: ComponentActivity, private val coffeeMode: Boolean) :
    (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        AppTheme {
            // ViewModelProvider(activity) scopes the view model to the activity, so it outlives
            // configuration changes, and remember keeps the lookup from repeating on each
            // recomposition.
            val viewModel = remember { ViewModelProvider(activity)[SubscriptionViewModel::class.java] }
            // The by delegate reads the collected state, so a new uiState value recomposes the
            // paywall.
            val state by viewModel.uiState.collectAsState()
            Paywall(state) { viewModel.onIntent(it) }
        }
    }

    /**
     * A composable () -> Unit lambda is called with the composer and change flags, so the cast
     * lets setContent run the body directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Paywall(state: ScreenState, onIntent: (UiIntent) -> Unit) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.lec_title_premium_upgrade), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.lec_premium_privileges), Modifier.padding(vertical = 8.dp))
            // Until the state is a UiState, only the two heading texts and a spinner show.
            // return@Column leaves just the Column lambda.
            if (state !is UiState) {
                CircularProgressIndicator(Modifier.padding(16.dp))
                return@Column
            }
            val info = state.info
            // The when has no else branch, so a status not listed here shows only the headings.
            when (state.status) {
                PurchaseStatus.NOT_SUPPORT -> Text(stringResource(R.string.lec_msg_not_support_function))
                PurchaseStatus.NO_NETWORK -> {
                    Text(stringResource(R.string.lec_msg_no_network))
                    // The retry button appears only when info.canRetry allows it. Otherwise the
                    // no-network message stands alone.
                    if (info.canRetry) {
                        Button({ onIntent(RetryIntent) }) { Text(stringResource(R.string.lec_nv_button_retry)) }
                    }
                }
                // In coffee mode the sponsor offer is the only content: no plans and no restore or
                // manage buttons. With sponsoring disabled, nothing shows below the headings.
                PurchaseStatus.NO_PURCHASE -> if (coffeeMode) {
                    if (info.isSponsorEnabled) Offer(info.sponsorPrice) { onIntent(SponsorIntent(activity)) }
                } else {
                    // Each plan button appears only when its product is present, in the order
                    // yearly, monthly, lifetime. Restore always follows them.
                    if (info.yearly != null) Offer(info.yearlyPrice) { onIntent(YearlyIntent(activity)) }
                    if (info.monthly != null) Offer(info.monthlyPrice) { onIntent(MonthlyIntent(activity)) }
                    if (info.isLifetimeSupported) Offer(info.lifetimePrice) { onIntent(LifetimeIntent(activity)) }
                    OutlinedButton({ onIntent(RestoreIntent(activity)) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.lec_restore))
                    }
                    // Manage subscription appears only while info.isSubscribed is true.
                    if (info.isSubscribed) {
                        OutlinedButton({ onIntent(ManageIntent(activity)) }, Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.lec_manage_subscription))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each offer is a full-width button whose only label is the price string.
     */
    @Composable
    private fun Offer(price: String, onClick: () -> Unit) {
        Button(onClick, Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Text(price) }
    }
}
