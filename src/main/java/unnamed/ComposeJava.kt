@file:JvmName("ComposeJava")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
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

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

/** material3 Text; textAlign is TextAlign's value (1 left ... 6 end). */
@Composable
fun text(text: String, modifier: Modifier, fontWeight: FontWeight?, textAlign: Int, style: TextStyle) {
    Text(text, modifier, fontWeight = fontWeight, textAlign = TextAlign.values()[textAlign - 1], style = style)
}

@Composable
fun circularProgressIndicator(modifier: Modifier) {
    CircularProgressIndicator(modifier)
}

@Composable
fun floatingActionButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    FloatingActionButton(onClick, content = content)
}
