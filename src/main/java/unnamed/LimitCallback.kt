package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity

/** "Learn more" in the note-limit dialog: closes it and opens the premium offer. */
class LimitCallback(
    private val activity: Activity,
    private val showLimitDialog: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showLimitDialog.value = false
        activity.startActivity(Intent(activity, PremiumActivity::class.java).putExtra("KEY_SOURCE_NAME", "todo_list"))
    }
}
