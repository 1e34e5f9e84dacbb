/*
 * Composable lambda that wraps a text field's inner content in TextFieldDefaults.DecorationBox,
 * with label, flags, visual transformation, interaction source, shape and colours captured at
 * construction. invoke receives the inner content, the Composer and the change flags, works out
 * whether the content changed, and either skips the group or emits the decoration box.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ThemedContentLambda extends LambdaBase implements Callback {
    public final String id;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final androidx.compose.ui.text.input.VisualTransformation state;
    public final androidx.compose.foundation.interaction.InteractionSource dispatcher;
    public final androidx.compose.ui.graphics.Shape textStyle;
    public final androidx.compose.material3.TextFieldColors typography;

    public ThemedContentLambda(final String id, final boolean primaryFlag, final boolean secondaryFlag, final androidx.compose.ui.text.input.VisualTransformation state, final androidx.compose.foundation.interaction.InteractionSource dispatcher, final androidx.compose.ui.graphics.Shape textStyle, final androidx.compose.material3.TextFieldColors typography) {
        super(3);
        this.id = id;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.state = state;
        this.dispatcher = dispatcher;
        this.textStyle = textStyle;
        this.typography = typography;
    }

    /** ErrorMessageLambda's field content: the same lambda over the colours its error state holds. */
    public ThemedContentLambda(final String id, final boolean primaryFlag, final boolean secondaryFlag, final androidx.compose.ui.text.input.VisualTransformation state, final androidx.compose.foundation.interaction.InteractionSource dispatcher, final androidx.compose.ui.graphics.Shape textStyle, final ErrorMessageLambda.ErrorState colors) {
        this(id, primaryFlag, secondaryFlag, state, dispatcher, textStyle, colors.colors);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Parameters arrive untyped: p1 is the inner field content, p2 the Composer and p3 the
        // packed change flags.
        final kotlin.jvm.functions.Function2 suspendFunction2 = (kotlin.jvm.functions.Function2) p1;
        final Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        // When the caller gave no change info for p1, the composer decides: 4 if p1 changed, 2 if
        // it is the same.
        if ((flags & 0x6) == 0x0) {
            flags |= (composer.changed(suspendFunction2) ? 4 : 2);
        }
        // Mask 0x13 keeps p1's bit 2 plus bits 0x1 and 0x10, and 18 means p1 is unchanged with bit
        // 0x10 set and 0x1 clear; only then, and only when the composer allows skipping, is the
        // group skipped.
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifting left by three moves p1's change bits to its second-argument slot in DecorationBox.
            // For example, 4 becomes 0x20 and 2 becomes 0x10.
            androidx.compose.material3.TextFieldDefaults.INSTANCE.DecorationBox(this.id, suspendFunction2, this.primaryFlag, this.secondaryFlag, this.state, this.dispatcher, false, null, null, null, null, null, null, null, this.textStyle, this.typography, null, null, composer, flags << 3 & 0x70, 0, 0x30000);
        }
        return Unit.INSTANCE;
    }
}
