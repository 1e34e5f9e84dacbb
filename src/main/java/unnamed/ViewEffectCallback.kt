/*
 * Recolours the host window's status bar from the colour scheme and sets its icon appearance from
 * darkTheme each time it is invoked.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/** Side effect of ThemeRegistry.AppThemeWrapper: the status bar takes the scheme's primary colour. */
class ViewEffectCallback(
    private val kind: Int,
    private val view: View,
    private val colorScheme: ColorScheme,
    private val darkTheme: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The view's context must be the Activity itself; a wrapped context fails this cast.
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.primary.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
    }
}
