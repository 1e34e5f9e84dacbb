/*
 * Serves as a two-argument composable body taking a Composer and changed flags. In both branches
 * the group is skipped only when the low two bits of the flags equal 2 and the composer allows
 * skipping. Otherwise it passes the captured enabled flag, interaction source, TextFieldColors and
 * shape to a renderer chosen by kind.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * One class with two bodies: kind 0 renders through AnalyticsLogger, any other kind through
 * TextFieldDefaults. Both share the same captured state.
 */
public final class ToolbarContentLambda extends LambdaBase implements SuspendFunction2 {
    public final int kind;

    public final  boolean enabled;
    public final androidx.compose.foundation.interaction.InteractionSource dispatcher;
    public final androidx.compose.ui.graphics.Shape shape;
    public final androidx.compose.material3.TextFieldColors content;

    /**
     * Colours arrive before shape, and i sets kind, which stays fixed for the life of the object.
     */
    public ToolbarContentLambda(boolean z, androidx.compose.foundation.interaction.InteractionSource dispatcherHolder, androidx.compose.material3.TextFieldColors content, androidx.compose.ui.graphics.Shape shape, int i) {
        super(2);
        this.kind = i;
        this.enabled = z;
        this.dispatcher = dispatcherHolder;
        this.content = content;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();

                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;

                    // The third argument is null, and the two floats are passed as 0.0f.
                    analyticsLogger.render(this.enabled, dispatcher, null, this.content, this.shape, 0.0f, 0.0f, composer, 100663296, 200);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;

            default:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();

                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.TextFieldDefaults flags = androidx.compose.material3.TextFieldDefaults.INSTANCE;

                    // The second argument, ContainerBox's isError, is always false here, so the
                    // error colours are never chosen.
                    flags.ContainerBox(enabled, false, dispatcher, content, shape, composer, 114822144, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
        }
    }
}
