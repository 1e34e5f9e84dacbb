package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** ThemeRegistry.AppThemeWrapper around content: night mode from the configuration, dynamic colour from the settings. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ThemeRegistry.AppThemeWrapper(false, AppGlobals.preferences.isDynamicTheme(), content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
}
