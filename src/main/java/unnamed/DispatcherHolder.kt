package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** Compose's MutableInteractionSource under the name the code uses (a new one per holder). */
open class DispatcherHolder : MutableInteractionSource by MutableInteractionSource()
