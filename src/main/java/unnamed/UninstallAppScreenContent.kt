/*
 * Compose content for the uninstall screen: a title, the device-admin tip when it applies, and a
 * button that opens the system uninstall prompt for this package. The composable lambda is kept in
 * a field and called as a (Composer, Int) function, which is how invoke hands it the composer.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvania.buttonmasterpaid.R

/**
 * setContent body of UninstallAppActivity: the system's uninstall prompt for this app, with the device-admin
 * tip while the app is an active device admin (the system refuses to uninstall it then).
 */
class UninstallAppScreenContent(private val activity: Activity, private val kind: Int) :
    (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        AppTheme {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.lec_title_uninstall_app), style = MaterialTheme.typography.titleLarge)
                // Checked again each time this composes, so the tip appears or disappears with the
                // device-admin state. The tip is drawn in the theme's error color.
                if (ButtonMasterUtils.isDeviceAdminActive()) {
                    Text(
                        stringResource(R.string.lec_device_admin_uninstall_tips),
                        Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                // ACTION_DELETE with a package: URI naming the app's own package asks the system
                // to uninstall this app, and the user still confirms.
                Button(
                    { activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.packageName))) },
                    Modifier.padding(top = 16.dp),
                ) {
                    Text(stringResource(R.string.lec_title_uninstall_app))
                }
            }
        }
    }

    /**
     * The cast relies on a composable () -> Unit being callable with the Composer and the changed
     * flags, as invoke calls it here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
