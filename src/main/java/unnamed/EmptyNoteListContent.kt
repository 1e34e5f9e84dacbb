@file:JvmName("EmptyNoteListContent")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obvania.buttonmasterpaid.R

// The to-do list while it has no notes to show: an "Add" button in the middle.

@Composable
fun show(modifier: Modifier, onAdd: () -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Button(onAdd) { Text(stringResource(R.string.lec_action_add)) }
    }
}
