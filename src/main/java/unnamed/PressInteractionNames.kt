package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

// The names KeyEventDispatcher, a copy of Compose's clickable key-press code, gives Compose's press interactions.
typealias ay4 = PressInteraction.Press
typealias zx4 = PressInteraction.Release
typealias by4 = PressInteraction.Cancel

/** Compile-only: Compose's clickable node as KeyEventDispatcher reads it (its interaction source is private to Compose); nothing implements it. */
interface v {
    val k0: Source?

    /** Compose's MutableInteractionSource, with emit under the name the copy calls. */
    interface Source : MutableInteractionSource {
        suspend fun a(interaction: Interaction) = emit(interaction)
    }
}
