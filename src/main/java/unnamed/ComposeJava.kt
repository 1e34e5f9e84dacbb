/*
 * The JvmName makes Java reach these top-level functions as static methods of ComposeJava. Floats
 * become dp, and Longs are read as the raw 64 bits of a packed Color. colorScheme builds a whole
 * material3 scheme from one flat vararg of 38 Longs.
 */
@file:JvmName("ComposeJava")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Compose calls that the Java code can't make by name: Kotlin mangles the JVM names of functions that take
// Dp, Color or TextAlign values. Sizes are in dp, colours are packed Color values.

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * In a right-to-left layout Compose swaps the sides that start and end refer to.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * toULong keeps the same 64 bits, so a Long taken from Color.value round-trips unchanged,
 * including negative Longs whose top bit is set.
 */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

fun alpha(color: Long): Float = Color(color.toULong()).alpha

/**
 * For example, copyAlpha(0.5f, c) returns c's packed bits at half opacity, with the colour and
 * colour space unchanged.
 */
fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** material3 Text; textAlign is TextAlign's value (1 left ... 6 end). */
@Composable
fun text(text: String, modifier: Modifier, fontWeight: FontWeight?, textAlign: Int, style: TextStyle) {
    // TextAlign.values() is indexed from 1, so 0 or a value above its count throws
    // IndexOutOfBoundsException.
    Text(text, modifier, fontWeight = fontWeight, textAlign = TextAlign.values()[textAlign - 1], style = style)
}

@Composable
fun circularProgressIndicator(modifier: Modifier) {
    CircularProgressIndicator(modifier)
}

@Composable
fun floatingActionButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    // Only onClick and content are passed; every other FloatingActionButton parameter keeps its
    // material3 default.
    FloatingActionButton(onClick, content = content)
}

/**
 * darkColorScheme / lightColorScheme with their 36 colours in declaration order (primary ... surfaceDim),
 * then the two default masks: a set bit keeps that colour's default.
 */
fun colorScheme(dark: Boolean, vararg args: Long): ColorScheme {
    // args must hold at least 38 values. The mask masks args[36] to its low 32 bits so that its
    // sign can't spill into the high half, and shifting args[37] by 32 supplies bits 32 to 63. For
    // example, args[36] = 5 and args[37] = 0 keep the defaults of primary (bit 0) and
    // primaryContainer (bit 2).
    val mask = (args[36] and 0xFFFFFFFFL) or (args[37] shl 32)
    val base = if (dark) darkColorScheme() else lightColorScheme()
    // When bit i is clear, args[i] is read as packed Color bits; when it is set, args[i] is
    // ignored.
    fun c(i: Int, default: Color) = if ((mask shr i) and 1L != 0L) default else Color(args[i].toULong())
    // primary is resolved first because surfaceTint (slot 19) falls back to this resolved primary,
    // not to base.surfaceTint. A custom primary therefore also tints surfaces unless slot 19 is
    // given.
    val primary = c(0, base.primary)
    return base.copy(
        primary = primary, onPrimary = c(1, base.onPrimary), primaryContainer = c(2, base.primaryContainer),
        onPrimaryContainer = c(3, base.onPrimaryContainer), inversePrimary = c(4, base.inversePrimary),
        secondary = c(5, base.secondary), onSecondary = c(6, base.onSecondary),
        secondaryContainer = c(7, base.secondaryContainer), onSecondaryContainer = c(8, base.onSecondaryContainer),
        tertiary = c(9, base.tertiary), onTertiary = c(10, base.onTertiary), tertiaryContainer = c(11, base.tertiaryContainer),
        onTertiaryContainer = c(12, base.onTertiaryContainer), background = c(13, base.background),
        onBackground = c(14, base.onBackground), surface = c(15, base.surface), onSurface = c(16, base.onSurface),
        surfaceVariant = c(17, base.surfaceVariant), onSurfaceVariant = c(18, base.onSurfaceVariant),
        surfaceTint = c(19, primary), inverseSurface = c(20, base.inverseSurface),
        inverseOnSurface = c(21, base.inverseOnSurface), error = c(22, base.error), onError = c(23, base.onError),
        errorContainer = c(24, base.errorContainer), onErrorContainer = c(25, base.onErrorContainer),
        outline = c(26, base.outline), outlineVariant = c(27, base.outlineVariant), scrim = c(28, base.scrim),
        surfaceBright = c(29, base.surfaceBright), surfaceContainer = c(30, base.surfaceContainer),
        surfaceContainerHigh = c(31, base.surfaceContainerHigh), surfaceContainerHighest = c(32, base.surfaceContainerHighest),
        surfaceContainerLow = c(33, base.surfaceContainerLow), surfaceContainerLowest = c(34, base.surfaceContainerLowest),
        surfaceDim = c(35, base.surfaceDim),
    )
}
