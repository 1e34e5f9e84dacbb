package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeHelpers {
    public static final PlaceholderTypeA placeholderA = new PlaceholderTypeA();
    public static final PlaceholderTypeB placeholderB = new PlaceholderTypeB();

    /**
     * Each parameter has a two-bit group in changed (6, 48, 384, 3072). A group is filled from the
     * composer only when the caller left it zero.
     */
    public static final void renderSlot(final SlotRenderer renderer, final Object slotData, final int slotIndex,
                                        final Object context, Composer composer, final int changed) {
        composer.startRestartGroup(1439843069);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(renderer) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changed(slotData) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changed(slotIndex) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.changed(context) ? 2048 : 1024;
        }
        // 1170 = 2+16+128+1024, the lower value of every group. The slot is invoked unless all
        // four groups hold that value and bit 0 is clear.
        if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            final SlotHost host = (SlotHost) slotData;
            host.invoke(context, ComposableLambdaKt.rememberComposableLambda(980966366, true, new SlotLambda(slotIndex, renderer, context), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures the original arguments so this function can be run again for the
            // same slot.
            scope.updateScope(new SlotRecomposeBlock(renderer, slotData, slotIndex, context, changed));
        }
    }

    /**
     * AutofillId exists only from API 26. Older devices get null.
     */
    public static ViewId autofillIdFor(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId autofillOf = FloatingButtonUtils.getAutofillIdOf(view);
            return new ViewId(autofillOf);
        }
        return null;
    }
}
