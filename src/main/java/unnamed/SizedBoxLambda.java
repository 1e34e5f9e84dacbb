/*
 * A composable content lambda that draws SizedBoxContent in one of two ways, chosen by packedSize.
 * For most values it creates or reuses a layout node and renders the content inside it with the
 * shared base modifier. That node's modifier is sized from the two floats packed in packedSize,
 * and its measure policy comes from the highlighted or normal arrangement. For one particular
 * packed value it renders the content directly with the given modifier. Both paths pass the
 * content a callback remembered per stateHolder instance.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SizedBoxLambda extends LambdaBase implements TwoArgFunction {
    /**
     * Holds the width in the high 32 bits and the height in the low 32 bits, each stored as raw
     * float bits.
     */
    public final long packedSize;
    public final boolean highlighted;
    public final CoroutineScope2 modifier;
    public final SizedBoxState stateHolder;

    public SizedBoxLambda(long packedSize, boolean highlighted, CoroutineScope2 modifier, SizedBoxState stateHolder) {
        super(2);
        this.packedSize = packedSize;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs unless the low two bits of changed are exactly 2; otherwise the composer skips to
        // the end of the group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            long size = this.packedSize;
            Object emptyKey = Composer.Companion.getEmpty();
            SizedBoxState state = this.stateHolder;
            boolean highlighted = this.highlighted;
            // Any other value builds the sized node, and this exact value takes the direct branch
            // below.
            if (size != 9205357640488583168L) {
                // The two branches use different replace-group keys, so switching between them
                // discards the other branch's slots instead of reusing them.
                composer.startReplaceGroup(-837626688);
                final NestedScrollHandler behavior = highlighted ? FloatingButtonManager.HIGHLIGHTED : FloatingButtonManager.NORMAL;
                // For example, width 100f (0x42C80000) and height 50f (0x42480000) pack to
                // 0x42C8000042480000. Shifting right by 32 gives the width bits, and masking with
                // 0xFFFFFFFF gives the height bits.
                float width = Float.intBitsToFloat((int) (size >> 32));
                float innerHeight = Float.intBitsToFloat((int) (size & 4294967295L));
                CoroutineScope2 modifier = b.k(this.modifier, width, innerHeight, 0.0f, 0.0f, 12);
                MeasurePolicy measurePolicy = LayoutPolicies.forArrangement(behavior, Alignments.defaultAlignment, composer, 0);
                // The key hash, the locals and the materialized modifier are gathered before the
                // node group opens. They are written into the node right after it is created or
                // reused.
                int compositeKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap p = composer.getCurrentCompositionLocalMap();
                Modifier composed = ComposedModifierKt.materializeModifier(composer, modifier);
                NodeConstructor constructor = NodeSetters.constructor;
                // startReusableNode must be closed by the endNode below. A fresh node is built
                // only while inserting; otherwise the existing one is reused.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                Updaters.set(composer, NodeSetters.setLocalMap, p);
                KeyHashSetter setCompositeKeyHash = NodeSetters.setKeyHash;
                // The key hash is written only on first insertion or when it differs from the
                // value remembered last time, which avoids a redundant node update on each
                // recomposition.
                if (composer.getInserting() || !NullChecks.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }
                Updaters.set(composer, NodeSetters.setModifier, composed);
                // Each rememberedValue call reads the next slot, so the key-hash value and this
                // callback must be read in the same order on every pass.
                boolean invalid = composer.changedInstance(state);
                Object it = composer.rememberedValue();
                // The callback is rebuilt when a different state instance arrives or the slot is
                // still empty. Otherwise it is reused, so the content keeps seeing the same
                // object.
                if (invalid || it == emptyKey) {
                    it = new ActivityHostCallback(state, 0);
                    composer.updateRememberedValue(it);
                }
                CompletionAction action = (CompletionAction) it;
                // Changed value 6 marks the first argument, the constant BaseModifier.INSTANCE, as
                // static. The direct branch passes 0 and leaves every argument for the callee to
                // compare.
                SizedBoxContent.render(BaseModifier.INSTANCE, action, highlighted, composer, 6);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-836697680);
                boolean invalid2 = composer.changedInstance(state);
                Object it2 = composer.rememberedValue();
                if (invalid2 || it2 == emptyKey) {
                    // Follows the same caching rule as the node branch, but builds variant 1.
                    it2 = new ActivityHostCallback(state, 1);
                    composer.updateRememberedValue(it2);
                }
                CompletionAction action2 = (CompletionAction) it2;
                SizedBoxContent.render(this.modifier, action2, highlighted, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Compile-only shapes: the runtime's, ui's and foundation's internals as the build merged them (the size modifier
    // b.k, the row measure policy and its arrangements, which the build merged into FloatingButtonManager, the layout
    // node's constructor and setters, the content composable and its state and callback); they name only what
    // invoke() calls and throw if ever run. Nothing in the build creates this lambda. CoroutineScope2 is the Modifier.
    public interface CoroutineScope2 extends Modifier {
    }

    public interface SizedBoxState {
    }

    public static final class b {
        public static CoroutineScope2 k(CoroutineScope2 modifier, float width, float height, float maxWidth, float maxHeight, int defaults) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FloatingButtonManager {
        public static NestedScrollHandler HIGHLIGHTED;
        public static NestedScrollHandler NORMAL;
    }

    public static final class Alignments {
        public static Object defaultAlignment;
    }

    public static final class LayoutPolicies {
        public static MeasurePolicy forArrangement(NestedScrollHandler arrangement, Object alignment, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public interface NodeConstructor extends kotlin.jvm.functions.Function0<Object> {
    }

    public interface KeyHashSetter extends kotlin.jvm.functions.Function2<Object, Object, Unit> {
    }

    public static final class NodeSetters {
        public static NodeConstructor constructor;
        public static Object setMeasurePolicy;
        public static Object setLocalMap;
        public static KeyHashSetter setKeyHash;
        public static Object setModifier;
    }

    public static final class Updaters {
        public static void set(Composer composer, Object setter, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ActivityHostCallback implements CompletionAction {
        public ActivityHostCallback(SizedBoxState state, int variant) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class BaseModifier {
        public static CoroutineScope2 INSTANCE;
    }

    public static final class SizedBoxContent {
        public static void render(CoroutineScope2 modifier, CompletionAction action, boolean highlighted, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
