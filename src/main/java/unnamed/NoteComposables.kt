@file:JvmName("NoteComposables")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

// The to-do list's pieces: the notes, the progress bar, and its dialogs.

/** Tint of the premium icon in the note-limit dialog (packed Color). */
@JvmField val PREMIUM_TINT: Long = Color(0xFFFFB300).value.toLong()

/** The notes; a tap opens one (onMove), a long press selects it for deletion (onSelect). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun noteList(
    modifier: Modifier = Modifier,
    items: List<ToDoDataItem>,
    onSelect: (ToDoDataItem) -> Unit,
    onMove: (ToDoDataItem) -> Unit,
) {
    LazyColumn(modifier) {
        items(items, key = { it.id }) { item ->
            Column(
                Modifier.fillMaxWidth()
                    .combinedClickable(onLongClick = { onSelect(item) }) { onMove(item) }
                    .padding(16.dp, 12.dp),
            ) {
                Text(item.name, style = MaterialTheme.typography.titleMedium)
                if (item.description.isNotEmpty()) {
                    Text(item.description, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** A progress bar across the top; a tap on it runs onDismiss. */
@Composable
fun overlay(modifier: Modifier? = null, onDismiss: () -> Unit) {
    LinearProgressIndicator((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onDismiss))
}

/** A confirmation dialog with an icon (tinted when iconTint is given). */
@Composable
fun showDialog(
    modifier: Modifier? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String,
    confirmText: String,
    title: String,
    message: String,
    icon: Painter,
    iconTint: Long? = null,
    cancelable: Boolean = false,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
        modifier = modifier ?: Modifier,
        dismissButton = { TextButton(onDismiss) { Text(dismissText) } },
        icon = { Icon(icon, null, tint = iconTint?.let { Color(it.toULong()) } ?: LocalContentColor.current) },
        title = { Text(title) },
        text = { Text(message) },
        properties = DialogProperties(dismissOnClickOutside = cancelable),
    )
}
