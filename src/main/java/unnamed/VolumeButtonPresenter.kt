/*
 * Each method loads a ButtonItem on xe.dispatcher through ButtonItemTask, whose third argument is
 * 2 to 5 depending on the method. It then passes the item to ButtonLauncher.launch with the given
 * context, a fixed int and long pair and a title. The title is read through AppUtils.appContext,
 * not the passed context, and the Alt methods reuse the plain titles.
 */
package unnamed

import android.content.Context

import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmasterpaid.R
import kotlinx.coroutines.withContext

class VolumeButtonPresenter(
    private val xe: VolumeController,
    private val context: Context,
) {
    suspend fun showVolumeDown() {
        // The result is cast to ButtonItem, so if the task returns anything else a
        // ClassCastException is thrown before launch.
        val buttonItem = withContext(xe.dispatcher, ButtonItemTask(context, null, 2)) as ButtonItem
        val accessibility = AppUtils.appContext
        ButtonLauncher.launch(
            context,
            2028,
            buttonItem,
            1018L,
            accessibility.getString(R.string.lec_title_volume_down),
        )
    }

    suspend fun showVolumeUp() {
        val buttonItem = withContext(xe.dispatcher, ButtonItemTask(context, null, 3)) as ButtonItem
        val accessibility = AppUtils.appContext
        ButtonLauncher.launch(
            context,
            2027,
            buttonItem,
            1019L,
            accessibility.getString(R.string.lec_title_volume_up),
        )
    }

    suspend fun showVolumeDownAlt() {
        val buttonItem = withContext(xe.dispatcher, ButtonItemTask(context, null, 4)) as ButtonItem
        val accessibility = AppUtils.appContext
        ButtonLauncher.launch(
            context,
            2032,
            buttonItem,
            1022L,
            accessibility.getString(R.string.lec_title_volume_down),
        )
    }

    suspend fun showVolumeUpAlt() {
        val buttonItem = withContext(xe.dispatcher, ButtonItemTask(context, null, 5)) as ButtonItem
        val accessibility = AppUtils.appContext
        ButtonLauncher.launch(
            context,
            2031,
            buttonItem,
            1023L,
            accessibility.getString(R.string.lec_title_volume_up),
        )
    }
}
