package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obvania.buttonmasterpaid.R

/** Content of the to-do list's add button. */
object NoteListLambdas {
    @JvmField val actionContent: @Composable () -> Unit = { Text(stringResource(R.string.lec_action_add)) }
}
