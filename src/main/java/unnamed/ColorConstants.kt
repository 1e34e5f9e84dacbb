@file:JvmName("ColorConstants")

package unnamed

import androidx.compose.ui.graphics.Color

// Compose's Color (a value class over its packed ULong) for the Java files, which can't call its mangled members.

fun colorsEqual(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())

fun colorHash(color: Long): Int = Color(color.toULong()).hashCode()

fun colorString(color: Long): String = Color(color.toULong()).toString()

/** Color.Unspecified's packed value, which SpanStyle uses for an unset colour. */
@JvmField
val Unspecified: Long = Color.Unspecified.value.toLong()

fun areEqual(color: Long, other: Long): Boolean = colorsEqual(color, other)

fun hashOf(color: Long): Int = colorHash(color)

fun toText(color: Long): String = colorString(color)
fun hashValue(color: Long): Int = colorHash(color)
