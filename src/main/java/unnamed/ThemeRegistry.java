/*
 * Builds a fixed catalogue of twelve app themes and two static Material 3 color schemes, then
 * provides two composable entry points that choose a color scheme and wrap content in
 * MaterialTheme. The static initializer fills themeOptions first and derives themeOptionsById from
 * it, so the map holds the same entry objects as the list. AppThemeWrapper picks a
 * wallpaper-derived scheme or one of the static schemes and registers a side effect tied to the
 * host View. SearchBarContent keeps four remembered state values, starts one long-lived effect,
 * and, only while expanded, routes its content through one of three theming paths, one of which
 * calls AppThemeWrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TonalPalette;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.obvania.buttonmasterpaid.R;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static members and is abstract, so it is never instantiated. All the data here is
 * built once, when the class is first loaded.
 */
public abstract class ThemeRegistry {
    /**
     * Twelve ThemeEntry objects in declaration order. Each pairs a string id with a name string
     * resource, a style overlay resource, a ThemePalette of 29 color resources and a boolean. Only
     * the first entry has false for that boolean.
     */
    public static final List themeOptions;
    /**
     * Same entries keyed by each entry's name field. As a LinkedHashMap it iterates in the order
     * of themeOptions.
     */
    public static final LinkedHashMap themeOptionsById;
    /**
     * Built once from the dark ColorTokens and used by AppThemeWrapper when dynamic color is off
     * or unavailable.
     */
    public static final ColorScheme darkColorScheme;
    public static final ColorScheme lightColorScheme;

    static {
        // Ids must stay unique. A repeated id would silently replace the earlier entry in
        // themeOptionsById, although both would remain in themeOptions.
        List list = CollectionsKt.listOf(
                new ThemeEntry("mint", R.string.theme_mint, R.style.AppTheme_Overlay_Theme1, new ThemePalette(R.color.md_theme_1_primary, R.color.md_theme_1_onPrimary, R.color.md_theme_1_primaryContainer, R.color.md_theme_1_onPrimaryContainer, R.color.md_theme_1_secondary, R.color.md_theme_1_onSecondary, R.color.md_theme_1_secondaryContainer, R.color.md_theme_1_onSecondaryContainer, R.color.md_theme_1_tertiary, R.color.md_theme_1_onTertiary, R.color.md_theme_1_tertiaryContainer, R.color.md_theme_1_onTertiaryContainer, R.color.md_theme_1_error, R.color.md_theme_1_onError, R.color.md_theme_1_errorContainer, R.color.md_theme_1_onErrorContainer, R.color.md_theme_1_background, R.color.md_theme_1_onBackground, R.color.md_theme_1_surface, R.color.md_theme_1_onSurface, R.color.md_theme_1_surfaceVariant, R.color.md_theme_1_onSurfaceVariant, R.color.md_theme_1_outline, R.color.md_theme_1_outlineVariant, R.color.md_theme_1_inverseSurface, R.color.md_theme_1_inverseOnSurface, R.color.md_theme_1_inversePrimary, R.color.md_theme_1_surfaceContainerLow, R.color.md_theme_1_surfaceContainerHighest), false),
                new ThemeEntry("forest", R.string.theme_forest, R.style.AppTheme_Overlay_Theme2, new ThemePalette(R.color.md_theme_2_primary, R.color.md_theme_2_onPrimary, R.color.md_theme_2_primaryContainer, R.color.md_theme_2_onPrimaryContainer, R.color.md_theme_2_secondary, R.color.md_theme_2_onSecondary, R.color.md_theme_2_secondaryContainer, R.color.md_theme_2_onSecondaryContainer, R.color.md_theme_2_tertiary, R.color.md_theme_2_onTertiary, R.color.md_theme_2_tertiaryContainer, R.color.md_theme_2_onTertiaryContainer, R.color.md_theme_2_error, R.color.md_theme_2_onError, R.color.md_theme_2_errorContainer, R.color.md_theme_2_onErrorContainer, R.color.md_theme_2_background, R.color.md_theme_2_onBackground, R.color.md_theme_2_surface, R.color.md_theme_2_onSurface, R.color.md_theme_2_surfaceVariant, R.color.md_theme_2_onSurfaceVariant, R.color.md_theme_2_outline, R.color.md_theme_2_outlineVariant, R.color.md_theme_2_inverseSurface, R.color.md_theme_2_inverseOnSurface, R.color.md_theme_2_inversePrimary, R.color.md_theme_2_surfaceContainerLow, R.color.md_theme_2_surfaceContainerHighest), true),
                new ThemeEntry("ruby", R.string.theme_ruby, R.style.AppTheme_Overlay_Theme3, new ThemePalette(R.color.md_theme_3_primary, R.color.md_theme_3_onPrimary, R.color.md_theme_3_primaryContainer, R.color.md_theme_3_onPrimaryContainer, R.color.md_theme_3_secondary, R.color.md_theme_3_onSecondary, R.color.md_theme_3_secondaryContainer, R.color.md_theme_3_onSecondaryContainer, R.color.md_theme_3_tertiary, R.color.md_theme_3_onTertiary, R.color.md_theme_3_tertiaryContainer, R.color.md_theme_3_onTertiaryContainer, R.color.md_theme_3_error, R.color.md_theme_3_onError, R.color.md_theme_3_errorContainer, R.color.md_theme_3_onErrorContainer, R.color.md_theme_3_background, R.color.md_theme_3_onBackground, R.color.md_theme_3_surface, R.color.md_theme_3_onSurface, R.color.md_theme_3_surfaceVariant, R.color.md_theme_3_onSurfaceVariant, R.color.md_theme_3_outline, R.color.md_theme_3_outlineVariant, R.color.md_theme_3_inverseSurface, R.color.md_theme_3_inverseOnSurface, R.color.md_theme_3_inversePrimary, R.color.md_theme_3_surfaceContainerLow, R.color.md_theme_3_surfaceContainerHighest), true),
                new ThemeEntry("indigo", R.string.theme_indigo, R.style.AppTheme_Overlay_Theme4, new ThemePalette(R.color.md_theme_4_primary, R.color.md_theme_4_onPrimary, R.color.md_theme_4_primaryContainer, R.color.md_theme_4_onPrimaryContainer, R.color.md_theme_4_secondary, R.color.md_theme_4_onSecondary, R.color.md_theme_4_secondaryContainer, R.color.md_theme_4_onSecondaryContainer, R.color.md_theme_4_tertiary, R.color.md_theme_4_onTertiary, R.color.md_theme_4_tertiaryContainer, R.color.md_theme_4_onTertiaryContainer, R.color.md_theme_4_error, R.color.md_theme_4_onError, R.color.md_theme_4_errorContainer, R.color.md_theme_4_onErrorContainer, R.color.md_theme_4_background, R.color.md_theme_4_onBackground, R.color.md_theme_4_surface, R.color.md_theme_4_onSurface, R.color.md_theme_4_surfaceVariant, R.color.md_theme_4_onSurfaceVariant, R.color.md_theme_4_outline, R.color.md_theme_4_outlineVariant, R.color.md_theme_4_inverseSurface, R.color.md_theme_4_inverseOnSurface, R.color.md_theme_4_inversePrimary, R.color.md_theme_4_surfaceContainerLow, R.color.md_theme_4_surfaceContainerHighest), true),
                new ThemeEntry("dusty_rose", R.string.theme_dusty_rose, R.style.AppTheme_Overlay_Theme5, new ThemePalette(R.color.md_theme_5_primary, R.color.md_theme_5_onPrimary, R.color.md_theme_5_primaryContainer, R.color.md_theme_5_onPrimaryContainer, R.color.md_theme_5_secondary, R.color.md_theme_5_onSecondary, R.color.md_theme_5_secondaryContainer, R.color.md_theme_5_onSecondaryContainer, R.color.md_theme_5_tertiary, R.color.md_theme_5_onTertiary, R.color.md_theme_5_tertiaryContainer, R.color.md_theme_5_onTertiaryContainer, R.color.md_theme_5_error, R.color.md_theme_5_onError, R.color.md_theme_5_errorContainer, R.color.md_theme_5_onErrorContainer, R.color.md_theme_5_background, R.color.md_theme_5_onBackground, R.color.md_theme_5_surface, R.color.md_theme_5_onSurface, R.color.md_theme_5_surfaceVariant, R.color.md_theme_5_onSurfaceVariant, R.color.md_theme_5_outline, R.color.md_theme_5_outlineVariant, R.color.md_theme_5_inverseSurface, R.color.md_theme_5_inverseOnSurface, R.color.md_theme_5_inversePrimary, R.color.md_theme_5_surfaceContainerLow, R.color.md_theme_5_surfaceContainerHighest), true),
                new ThemeEntry("sage_green", R.string.theme_sage_green, R.style.AppTheme_Overlay_Theme6, new ThemePalette(R.color.md_theme_6_primary, R.color.md_theme_6_onPrimary, R.color.md_theme_6_primaryContainer, R.color.md_theme_6_onPrimaryContainer, R.color.md_theme_6_secondary, R.color.md_theme_6_onSecondary, R.color.md_theme_6_secondaryContainer, R.color.md_theme_6_onSecondaryContainer, R.color.md_theme_6_tertiary, R.color.md_theme_6_onTertiary, R.color.md_theme_6_tertiaryContainer, R.color.md_theme_6_onTertiaryContainer, R.color.md_theme_6_error, R.color.md_theme_6_onError, R.color.md_theme_6_errorContainer, R.color.md_theme_6_onErrorContainer, R.color.md_theme_6_background, R.color.md_theme_6_onBackground, R.color.md_theme_6_surface, R.color.md_theme_6_onSurface, R.color.md_theme_6_surfaceVariant, R.color.md_theme_6_onSurfaceVariant, R.color.md_theme_6_outline, R.color.md_theme_6_outlineVariant, R.color.md_theme_6_inverseSurface, R.color.md_theme_6_inverseOnSurface, R.color.md_theme_6_inversePrimary, R.color.md_theme_6_surfaceContainerLow, R.color.md_theme_6_surfaceContainerHighest), true),
                new ThemeEntry("misty_blue", R.string.theme_misty_blue, R.style.AppTheme_Overlay_Theme7, new ThemePalette(R.color.md_theme_7_primary, R.color.md_theme_7_onPrimary, R.color.md_theme_7_primaryContainer, R.color.md_theme_7_onPrimaryContainer, R.color.md_theme_7_secondary, R.color.md_theme_7_onSecondary, R.color.md_theme_7_secondaryContainer, R.color.md_theme_7_onSecondaryContainer, R.color.md_theme_7_tertiary, R.color.md_theme_7_onTertiary, R.color.md_theme_7_tertiaryContainer, R.color.md_theme_7_onTertiaryContainer, R.color.md_theme_7_error, R.color.md_theme_7_onError, R.color.md_theme_7_errorContainer, R.color.md_theme_7_onErrorContainer, R.color.md_theme_7_background, R.color.md_theme_7_onBackground, R.color.md_theme_7_surface, R.color.md_theme_7_onSurface, R.color.md_theme_7_surfaceVariant, R.color.md_theme_7_onSurfaceVariant, R.color.md_theme_7_outline, R.color.md_theme_7_outlineVariant, R.color.md_theme_7_inverseSurface, R.color.md_theme_7_inverseOnSurface, R.color.md_theme_7_inversePrimary, R.color.md_theme_7_surfaceContainerLow, R.color.md_theme_7_surfaceContainerHighest), true),
                new ThemeEntry("terracotta", R.string.theme_terracotta, R.style.AppTheme_Overlay_Theme8, new ThemePalette(R.color.md_theme_8_primary, R.color.md_theme_8_onPrimary, R.color.md_theme_8_primaryContainer, R.color.md_theme_8_onPrimaryContainer, R.color.md_theme_8_secondary, R.color.md_theme_8_onSecondary, R.color.md_theme_8_secondaryContainer, R.color.md_theme_8_onSecondaryContainer, R.color.md_theme_8_tertiary, R.color.md_theme_8_onTertiary, R.color.md_theme_8_tertiaryContainer, R.color.md_theme_8_onTertiaryContainer, R.color.md_theme_8_error, R.color.md_theme_8_onError, R.color.md_theme_8_errorContainer, R.color.md_theme_8_onErrorContainer, R.color.md_theme_8_background, R.color.md_theme_8_onBackground, R.color.md_theme_8_surface, R.color.md_theme_8_onSurface, R.color.md_theme_8_surfaceVariant, R.color.md_theme_8_onSurfaceVariant, R.color.md_theme_8_outline, R.color.md_theme_8_outlineVariant, R.color.md_theme_8_inverseSurface, R.color.md_theme_8_inverseOnSurface, R.color.md_theme_8_inversePrimary, R.color.md_theme_8_surfaceContainerLow, R.color.md_theme_8_surfaceContainerHighest), true),
                new ThemeEntry("lavender", R.string.theme_lavender, R.style.AppTheme_Overlay_Theme9, new ThemePalette(R.color.md_theme_9_primary, R.color.md_theme_9_onPrimary, R.color.md_theme_9_primaryContainer, R.color.md_theme_9_onPrimaryContainer, R.color.md_theme_9_secondary, R.color.md_theme_9_onSecondary, R.color.md_theme_9_secondaryContainer, R.color.md_theme_9_onSecondaryContainer, R.color.md_theme_9_tertiary, R.color.md_theme_9_onTertiary, R.color.md_theme_9_tertiaryContainer, R.color.md_theme_9_onTertiaryContainer, R.color.md_theme_9_error, R.color.md_theme_9_onError, R.color.md_theme_9_errorContainer, R.color.md_theme_9_onErrorContainer, R.color.md_theme_9_background, R.color.md_theme_9_onBackground, R.color.md_theme_9_surface, R.color.md_theme_9_onSurface, R.color.md_theme_9_surfaceVariant, R.color.md_theme_9_onSurfaceVariant, R.color.md_theme_9_outline, R.color.md_theme_9_outlineVariant, R.color.md_theme_9_inverseSurface, R.color.md_theme_9_inverseOnSurface, R.color.md_theme_9_inversePrimary, R.color.md_theme_9_surfaceContainerLow, R.color.md_theme_9_surfaceContainerHighest), true),
                new ThemeEntry("ocean", R.string.theme_ocean, R.style.AppTheme_Overlay_Theme10, new ThemePalette(R.color.md_theme_10_primary, R.color.md_theme_10_onPrimary, R.color.md_theme_10_primaryContainer, R.color.md_theme_10_onPrimaryContainer, R.color.md_theme_10_secondary, R.color.md_theme_10_onSecondary, R.color.md_theme_10_secondaryContainer, R.color.md_theme_10_onSecondaryContainer, R.color.md_theme_10_tertiary, R.color.md_theme_10_onTertiary, R.color.md_theme_10_tertiaryContainer, R.color.md_theme_10_onTertiaryContainer, R.color.md_theme_10_error, R.color.md_theme_10_onError, R.color.md_theme_10_errorContainer, R.color.md_theme_10_onErrorContainer, R.color.md_theme_10_background, R.color.md_theme_10_onBackground, R.color.md_theme_10_surface, R.color.md_theme_10_onSurface, R.color.md_theme_10_surfaceVariant, R.color.md_theme_10_onSurfaceVariant, R.color.md_theme_10_outline, R.color.md_theme_10_outlineVariant, R.color.md_theme_10_inverseSurface, R.color.md_theme_10_inverseOnSurface, R.color.md_theme_10_inversePrimary, R.color.md_theme_10_surfaceContainerLow, R.color.md_theme_10_surfaceContainerHighest), true),
                new ThemeEntry("chocolate", R.string.theme_chocolate, R.style.AppTheme_Overlay_Theme11, new ThemePalette(R.color.md_theme_11_primary, R.color.md_theme_11_onPrimary, R.color.md_theme_11_primaryContainer, R.color.md_theme_11_onPrimaryContainer, R.color.md_theme_11_secondary, R.color.md_theme_11_onSecondary, R.color.md_theme_11_secondaryContainer, R.color.md_theme_11_onSecondaryContainer, R.color.md_theme_11_tertiary, R.color.md_theme_11_onTertiary, R.color.md_theme_11_tertiaryContainer, R.color.md_theme_11_onTertiaryContainer, R.color.md_theme_11_error, R.color.md_theme_11_onError, R.color.md_theme_11_errorContainer, R.color.md_theme_11_onErrorContainer, R.color.md_theme_11_background, R.color.md_theme_11_onBackground, R.color.md_theme_11_surface, R.color.md_theme_11_onSurface, R.color.md_theme_11_surfaceVariant, R.color.md_theme_11_onSurfaceVariant, R.color.md_theme_11_outline, R.color.md_theme_11_outlineVariant, R.color.md_theme_11_inverseSurface, R.color.md_theme_11_inverseOnSurface, R.color.md_theme_11_inversePrimary, R.color.md_theme_11_surfaceContainerLow, R.color.md_theme_11_surfaceContainerHighest), true),
                new ThemeEntry("sakura", R.string.theme_sakura, R.style.AppTheme_Overlay_Theme12, new ThemePalette(R.color.md_theme_12_primary, R.color.md_theme_12_onPrimary, R.color.md_theme_12_primaryContainer, R.color.md_theme_12_onPrimaryContainer, R.color.md_theme_12_secondary, R.color.md_theme_12_onSecondary, R.color.md_theme_12_secondaryContainer, R.color.md_theme_12_onSecondaryContainer, R.color.md_theme_12_tertiary, R.color.md_theme_12_onTertiary, R.color.md_theme_12_tertiaryContainer, R.color.md_theme_12_onTertiaryContainer, R.color.md_theme_12_error, R.color.md_theme_12_onError, R.color.md_theme_12_errorContainer, R.color.md_theme_12_onErrorContainer, R.color.md_theme_12_background, R.color.md_theme_12_onBackground, R.color.md_theme_12_surface, R.color.md_theme_12_onSurface, R.color.md_theme_12_surfaceVariant, R.color.md_theme_12_onSurfaceVariant, R.color.md_theme_12_outline, R.color.md_theme_12_outlineVariant, R.color.md_theme_12_inverseSurface, R.color.md_theme_12_inverseOnSurface, R.color.md_theme_12_inversePrimary, R.color.md_theme_12_surfaceContainerLow, R.color.md_theme_12_surfaceContainerHighest), true)
        );
        // Assigned before the map is built, so both static fields refer to the same ThemeEntry
        // instances.
        themeOptions = list;
        Iterable items = (Iterable) list;
        // Map capacity never goes below 16
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object next : items) {
            ThemeEntry themeOption = (ThemeEntry) next;
            // Each key is the entry's name field, which is its first constructor argument in the
            // list above, such as "mint". Putting a second entry under an existing key overwrites
            // the value but keeps the key's original position.
            linkedHashMap.put(themeOption.name, next);
        }
        themeOptionsById = linkedHashMap;
        // Flag true marks this as the dark variant. The trailing zero longs and integers are
        // passed as they stand to ComposeJava.colorScheme.
        darkColorScheme = ComposeJava.colorScheme(true, ColorTokens.darkPrimary, ColorTokens.darkOnPrimary, ColorTokens.darkPrimaryContainer, ColorTokens.darkOnPrimaryContainer, ColorTokens.darkInversePrimary, ColorTokens.darkSecondary, ColorTokens.darkOnSecondary, ColorTokens.darkSecondaryContainer, ColorTokens.darkOnSecondaryContainer, ColorTokens.darkTertiary, ColorTokens.darkOnTertiary, ColorTokens.darkTertiaryContainer, ColorTokens.darkOnTertiaryContainer, ColorTokens.darkBackground, ColorTokens.darkOnBackground, ColorTokens.darkSurface, ColorTokens.darkOnSurface, ColorTokens.darkSurfaceVariant, ColorTokens.darkOnSurfaceVariant, ColorTokens.darkSurfaceTint, ColorTokens.darkInverseSurface, ColorTokens.darkInverseOnSurface, ColorTokens.darkError, ColorTokens.darkOnError, ColorTokens.darkErrorContainer, ColorTokens.darkOnErrorContainer, ColorTokens.darkOutline, ColorTokens.darkOutlineVariant, ColorTokens.darkScrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
        // Same construction as the dark scheme with false and the light tokens, so the two schemes
        // differ only in token set and flag.
        lightColorScheme = ComposeJava.colorScheme(false, ColorTokens.lightPrimary, ColorTokens.lightOnPrimary, ColorTokens.lightPrimaryContainer, ColorTokens.lightOnPrimaryContainer, ColorTokens.lightInversePrimary, ColorTokens.lightSecondary, ColorTokens.lightOnSecondary, ColorTokens.lightSecondaryContainer, ColorTokens.lightOnSecondaryContainer, ColorTokens.lightTertiary, ColorTokens.lightOnTertiary, ColorTokens.lightTertiaryContainer, ColorTokens.lightOnTertiaryContainer, ColorTokens.lightBackground, ColorTokens.lightOnBackground, ColorTokens.lightSurface, ColorTokens.lightOnSurface, ColorTokens.lightSurfaceVariant, ColorTokens.lightOnSurfaceVariant, ColorTokens.lightSurfaceTint, ColorTokens.lightInverseSurface, ColorTokens.lightInverseOnSurface, ColorTokens.lightError, ColorTokens.lightOnError, ColorTokens.lightErrorContainer, ColorTokens.lightOnErrorContainer, ColorTokens.lightOutline, ColorTokens.lightOutlineVariant, ColorTokens.lightScrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
    }

    /**
     * Compose-compiled composable. Each parameter owns a three-bit field in changed, with mask 6
     * for darkTheme, 48 for dynamicColor and 384 for contextHolder. Bit 0 of defaults set means
     * darkTheme was omitted and takes its default value.
     */
    public static final void AppThemeWrapper(boolean darkTheme, boolean dynamicColor, Function2 contextHolder, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(2008077831);
        int dirty;
        // Fills in the darkTheme bits only when the caller left them at zero, meaning unknown. 4
        // means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            int darkThemeBits;
            // A defaulted darkTheme is recomputed below, so it is recorded as unchanged (2)
            // instead of being compared with the placeholder argument.
            if ((defaults & 1) == 0 && composer.changed(darkTheme)) {
                darkThemeBits = 4;
            } else {
                darkThemeBits = 2;
            }
            dirty = darkThemeBits | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Same scheme for dynamicColor: 32 when changed, 16 when unchanged.
            dirty |= composer.changed(dynamicColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // changedInstance compares the lambda by identity: 256 when it differs, 128 when it is
            // the same object.
            dirty |= composer.changedInstance(contextHolder) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, meaning all three parameters are unchanged. Mask 147 also includes
        // bit 0, so the body is skipped only when every parameter is unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped
            // and darkTheme keeps the value it was called with. Its dirty bits are still cleared,
            // because that value was already worked out earlier.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    // -15 is the complement of 14, so this clears only the darkTheme field of
                    // dirty and leaves the other parameters' bits unchanged.
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                // The default for darkTheme is whatever isNightMode returns for the current
                // composition. After this the parameter holds a real value, and the restart at the
                // end captures it.
                darkTheme = WindowManagerSafeUtils.isNightMode(composer);
                dirty &= -15;
            }
            composer.endDefaults();
            int sdkInt;
            ColorScheme colorScheme;
            // Wallpaper-based colors need Android 12; the system color resources need Android 14
            if (dynamicColor && (sdkInt = Build.VERSION.SDK_INT) >= 31) {
                // Each branch opens a group with its own key and closes it with endReplaceGroup. Every
                // branch must do both, or the group structure no longer balances across
                // recompositions.
                composer.startReplaceGroup(-1952433420);
                // Reading LocalContext ties this composition to the current context. The Context
                // is then passed to every dynamic scheme builder.
                Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                if (darkTheme) {
                    if (sdkInt >= 34) {
                        // From SDK 34 the scheme is built directly from the context. Below that, a
                        // TonalPalette is computed first and the SDK 31 builder turns it into a
                        // scheme.
                        colorScheme = DynamicTonalPaletteKt.dynamicDarkColorScheme34(context);
                    } else {
                        TonalPalette palette = DynamicTonalPaletteKt.dynamicTonalPalette(context);
                        colorScheme = DynamicTonalPaletteKt.dynamicDarkColorScheme31(palette);
                    }
                } else if (sdkInt >= 34) {
                    colorScheme = DynamicTonalPaletteKt.dynamicLightColorScheme34(context);
                } else {
                    TonalPalette palette = DynamicTonalPaletteKt.dynamicTonalPalette(context);
                    colorScheme = DynamicTonalPaletteKt.dynamicLightColorScheme31(palette);
                }
                composer.endReplaceGroup();
            } else if (darkTheme) {
                // The group is empty but has its own key. Compose therefore sees a switch between
                // the static dark and light branches as a change of group, just as it does for the
                // dynamic branch.
                composer.startReplaceGroup(1322497654);
                composer.endReplaceGroup();
                colorScheme = darkColorScheme;
            } else {
                composer.startReplaceGroup(1322498807);
                composer.endReplaceGroup();
                colorScheme = lightColorScheme;
            }
            // The host View is used both for the edit-mode check and as an input to the remembered
            // side effect.
            View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // isInEditMode is true in layout previews. There no effect is registered and only an
            // empty group with a different key is emitted.
            if (!view.isInEditMode()) {
                composer.startReplaceGroup(-1952110710);
                // The non-short-circuit | makes every changedInstance and changed call run on each
                // pass. The darkTheme term traces as follows. Bits 0 give 0 ^ 6 = 6 > 4, so the
                // composer is asked. Bits 4 give 4 ^ 6 = 2, and (4 & 6) == 4 is true. Bits 2 give
                // 2 ^ 6 = 4 and 2 & 6 = 2, so the term is false.
                boolean invalid = composer.changedInstance(view) | (((dirty & 14) ^ 6) > 4 && composer.changed(darkTheme) || (dirty & 6) == 4) | composer.changed(colorScheme);
                Object effect = composer.rememberedValue();
                // The callback is rebuilt only when view, darkTheme or colorScheme changed, or on
                // first composition when the slot is still empty. Otherwise the remembered
                // instance is reused.
                if (invalid || effect == Composer.Companion.getEmpty()) {
                    effect = new ViewEffectCallback(0, view, colorScheme, darkTheme);
                    composer.updateRememberedValue(effect);
                }
                // SideEffect runs the remembered callback after every successful composition,
                // whether or not it was rebuilt.
                EffectsKt.SideEffect((Function0) effect, composer, 0);
            } else {
                composer.startReplaceGroup(-1976683077);
            }
            // Closes whichever group was opened, the effect branch or the edit-mode branch, so
            // both paths leave one balanced group.
            composer.endReplaceGroup();
            // A fresh default Typography and a default Shapes are created on every pass. Only
            // colorScheme varies with the inputs.
            Typography typography = new Typography();
            // Shifting by 3 moves the contextHolder bits (mask 384) into the fourth-argument slot
            // (mask 0x1C00) of MaterialTheme. For example, 256 << 3 = 2048 = 0x800.
            MaterialThemeKt.MaterialTheme(colorScheme, new Shapes(), typography, contextHolder, composer, dirty << 3 & 0x1c00, 0);
        } else {
            // All inputs are unchanged, so the whole body, including the side effect and
            // MaterialTheme, is skipped and the previous output stays.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when nothing in the body needs restarting. Otherwise
        // ThemeBlockUpdate is registered to recompose this function in isolation with the captured
        // arguments.
        if (scope != null) {
            scope.updateScope(new ThemeBlockUpdate(darkTheme, dynamicColor, contextHolder, changed, defaults));
        }
    }

    /**
     * Only darkTheme is compared here. The contextHolder field (mask 48) is never filled in, so it
     * keeps whatever bits the caller passed in changed.
     */
    public static final void SearchBarContent(boolean darkTheme, Function2 contextHolder, Composer composer, int changed) {
        composer.startRestartGroup(-561800373);
        // There is no check on the caller's bits, so composer.changed(darkTheme) runs on every
        // call and its 4 or 2 is ORed over changed.
        int dirty = (composer.changed(darkTheme) ? 4 : 2) | changed;
        // 19 is 16 | 2 | 1. Skipping happens only when the caller already set 16 for contextHolder
        // and darkTheme is unchanged. With changed = 0 and an unchanged theme, dirty & 19 is 2, so
        // the body runs.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The four remembered values occupy consecutive slots and are read back by position.
            // They must be created unconditionally and in this order, or each read would get
            // another variable's state.
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                // Structural equality means that writing an equal value does not invalidate
                // readers.
                value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value);
            }
            MutableState isExpanded = (MutableState) value;
            Object value2 = composer.rememberedValue();
            if (value2 == empty) {
                // The query starts empty. That sends the expanded, unfocused view to the
                // AppThemeWrapper branch below until text is entered.
                value2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value2);
            }
            MutableState query = (MutableState) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty) {
                value3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value3);
            }
            MutableState isSearching = (MutableState) value3;
            Object value4 = composer.rememberedValue();
            if (value4 == empty) {
                value4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(value4);
            }
            MutableState hasFocus = (MutableState) value4;
            Object searchState = composer.rememberedValue();
            if (searchState == empty) {
                // Created once and never rebuilt, because this slot is only filled while it is
                // empty. It holds references to all four state objects, so it sees every later
                // update.
                SearchState created = new SearchState(query, isSearching, hasFocus, isExpanded, null, 20);
                composer.updateRememberedValue(created);
                searchState = created;
            }
            // The key is the constant Unit.INSTANCE, so the effect starts when this function
            // enters composition and is not restarted on recomposition. It is cancelled only when
            // the function leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) searchState, composer, 6);
            // Reading isExpanded subscribes this restart scope. When the value changes, only this
            // function recomposes. While collapsed, just an empty group is emitted and
            // contextHolder is not composed at all.
            if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(893472852);
                // Focus is checked first, so a focused field always gets the fixed black-and-white
                // scheme regardless of the query or the searching flag.
                if ((Boolean) hasFocus.getValue()) {
                    composer.startReplaceGroup(893482431);
                    long contentColor = ColorKt.Color(0xFFFFFFFFL);
                    long backgroundColor = ColorKt.Color(0xFF000000L);
                    // The default mask 6 covers the second and third arguments, so the nulls
                    // passed for shapes and typography are replaced by MaterialTheme's defaults.
                    // 3072 is a constant flag for the content slot instead of forwarded dirty
                    // bits.
                    MaterialThemeKt.MaterialTheme(ComposeJava.colorScheme(true, contentColor, backgroundColor, contentColor, backgroundColor, 0L, ColorKt.Color(4290624957L), contentColor, backgroundColor, contentColor, 0L, 0L, 0L, 0L, backgroundColor, contentColor, backgroundColor, contentColor, 0L, 0L, 0L, 0L, 0L, ColorKt.Color(4291782265L), 0L, 0L, contentColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -37872112, 15), null, null, contextHolder, composer, 3072, 6);
                    composer.endReplaceGroup();
                } else if (((String) query.getValue()).length() == 0 || (Boolean) isSearching.getValue()) {
                    composer.startReplaceGroup(893977191);
                    // isSearching is passed as dynamicColor, so wallpaper colors are requested
                    // only while searching. dirty & 14 forwards the darkTheme bits, 384 fills the
                    // contextHolder field, and defaults 0 keeps the given darkTheme instead of the
                    // night-mode default.
                    AppThemeWrapper(darkTheme, (Boolean) isSearching.getValue(), contextHolder, composer, dirty & 14 | 384, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(893721689);
                    // Unfocused, with non-empty text and no search running. For example, query
                    // "abc" with isSearching false gets a scheme derived by TextFieldHelper from
                    // that text and darkTheme.
                    MaterialThemeKt.MaterialTheme(TextFieldHelper.colorSchemeFor((String) query.getValue(), darkTheme, composer), null, null, contextHolder, composer, 3072, 6);
                    composer.endReplaceGroup();
                }
            } else {
                // The collapsed state opens an empty group under its own key. The shared
                // endReplaceGroup call just below then closes it.
                composer.startReplaceGroup(867532951);
            }
            // Closes the group opened by either the expanded or the collapsed branch, so the group
            // count matches on both paths.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart that calls this function again with the same darkTheme,
            // contextHolder and caller flags when a state read inside it changes, such as
            // isExpanded or query.
            scope.updateScope((Function2) new DispatchingInvoker(darkTheme, contextHolder, changed, 1));
        }
    }
}
