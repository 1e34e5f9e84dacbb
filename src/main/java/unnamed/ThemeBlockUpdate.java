/*
 * Captures the arguments of one AppThemeWrapper call so that Compose can run that call again as a
 * restart lambda. invoke replays them unchanged with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ThemeRegistry.AppThemeWrapper with the arguments of its last call. */
public final class ThemeBlockUpdate implements Function2<Composer, Integer, Unit> {
    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public ThemeBlockUpdate(boolean darkTheme, boolean dynamicColor, Function2 content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // changed is passed with bit 1 set, through Compose's updateChangedFlags. defaults passes
        // through as it came, and the Integer argument is ignored.
        ThemeRegistry.AppThemeWrapper(darkTheme, dynamicColor, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
