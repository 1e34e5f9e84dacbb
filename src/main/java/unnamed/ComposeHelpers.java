/*
 * Helpers for Compose lazy layouts and views. renderSlot is a restartable composable that works
 * out which of its four arguments changed and skips when none did. Otherwise it renders one lazy
 * item through the saveable state holder via SlotLambda. Its restart scope gets a
 * SlotRecomposeBlock that replays the same call. autofillIdFor wraps a view's AutofillId where the
 * platform has one.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
    public static final PlaceholderTypeA placeholderA = new PlaceholderTypeA();
    public static final PlaceholderTypeB placeholderB = new PlaceholderTypeB();

    public static final void renderSlot(final SlotRenderer renderer, final Object slotData, final int slotIndex,
                                        final Object context, Composer composer, final int changed) {
        // startRestartGroup must be matched by the endRestartGroup below on both the execute path
        // and the skip path.
        composer.startRestartGroup(1439843069);
        int flags;
        // Each argument owns a three-bit field in changed (masks 6, 48, 384, 3072). A field of 0
        // means the caller did not know, so the composer is asked and the field is set to
        // different (4, 32, 256, 2048) or same (2, 16, 128, 1024).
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
        // Mask 1171 keeps bit 0 and the same bit of each field, so the result is 1170 only when
        // all four arguments are same or static and bit 0 is clear. For example, flags
        // 2|16|128|1024 = 1170 skips, while a changed renderer gives 4|16|128|1024 = 1172, which
        // masks to 1168 and runs.
        if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            // slotData must be a SlotHost. The context doubles as the saveable-state key, so each
            // key keeps its own saved state.
            final SlotHost host = (SlotHost) slotData;
            host.invoke(context, ComposableLambdaKt.rememberComposableLambda(980966366, true, new SlotLambda(slotIndex, renderer, context), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means the runtime will not restart this group, so no replay block is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotRecomposeBlock(renderer, slotData, slotIndex, context, changed));
        }
    }

    public static ViewId autofillIdFor(View view) {
        // AutofillId exists only from API 26, so older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId autofillOf = FloatingButtonUtils.getAutofillId(view);
            return new ViewId(autofillOf);
        }
        return null;
    }

    // renderSlot is the lazy layouts' skippable item: the item provider draws item slotIndex inside the saveable state
    // holder's provider for its key.

    /** A lazy layout's item provider under the name renderSlot uses. */
    public interface SlotRenderer extends LazyLayoutItemProvider {
    }

    /** The saveable state holder, called in the form renderSlot uses. */
    public interface SlotHost extends SaveableStateHolder {
        /**
         * Maps the call shape renderSlot uses onto SaveableStateProvider, passing every argument
         * through unchanged.
         */
        default void invoke(Object key, Function2 content, Composer composer, int changed) {
            SaveableStateProvider(key, content, composer, changed);
        }
    }

    /** The item's content: the provider's item at the index, under its key. */
    public static final class SlotLambda extends LambdaBase implements SuspendFunction2 {
        private final int index;
        private final SlotRenderer renderer;
        private final Object key;

        public SlotLambda(int index, SlotRenderer renderer, Object key) {
            super(2);
            this.index = index;
            this.renderer = renderer;
            this.key = key;
        }

        @Override
        public Object invoke(Object composerObject, Object changedObject) {
            Composer composer = (Composer) composerObject;
            int changed = ((Number) changedObject).intValue();
            // Runs unless the low two bits of changed are exactly 2 (binary 10); bit 0 is also
            // handed to shouldExecute.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                renderer.Item(index, key, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /** Runs renderSlot again with the same arguments when its scope recomposes. */
    public static final class SlotRecomposeBlock extends kotlin.jvm.internal.Lambda<Unit> implements Function2<Composer, Integer, Unit> {
        private final SlotRenderer renderer;
        private final Object slotData;
        private final int slotIndex;
        private final Object context;
        private final int changed;

        public SlotRecomposeBlock(SlotRenderer renderer, Object slotData, int slotIndex, Object context, int changed) {
            super(2);
            this.renderer = renderer;
            this.slotData = slotData;
            this.slotIndex = slotIndex;
            this.context = context;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer force) {
            // Bit 0 is forced on so the replayed call does not skip. updateChangedFlags adjusts
            // the stored argument bits before they are reused.
            renderSlot(renderer, slotData, slotIndex, context, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    // Compile-only shapes: the two placeholder objects behind placeholderA and placeholderB; nothing reads them.
    public static final class PlaceholderTypeA {
    }

    public static final class PlaceholderTypeB {
    }
}
