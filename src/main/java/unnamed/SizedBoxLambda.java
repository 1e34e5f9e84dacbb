package unnamed;

import kotlin.Unit;

/**
 * Draws SizedBoxContent, first sized from packedSize unless packedSize holds the special value
 * checked below.
 */
public final class SizedBoxLambda extends wg3 implements TwoArgFunction {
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
        u51 composer = (u51) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            long size = this.packedSize;
            EmptySentinel emptyKey = ComposerSentinels.sentinel;
            SizedBoxState state = this.stateHolder;
            boolean highlighted = this.highlighted;
            // With that value the content is drawn directly with this.modifier and no size is
            // applied.
            if (size != 9205357640488583168L) {
                composer.X(-837626688);
                final NestedScrollHandler behavior = highlighted ? FloatingButtonManager.HIGHLIGHTED : FloatingButtonManager.NORMAL;
                // packedSize holds two floats: width in the high 32 bits and height in the low 32
                // bits.
                float width = Float.intBitsToFloat((int) (size >> 32));
                float innerHeight = Float.intBitsToFloat((int) (size & 4294967295L));
                CoroutineScope2 modifier = androidx.compose.foundation.layout.b.k(this.modifier, width, innerHeight, 0.0f, 0.0f, 12);
                LayoutPolicy measurePolicy = LayoutPolicies.forArrangement(behavior, Alignments.defaultAlignment, composer, 0);
                int compositeKeyHash = composer.P;
                Scope p = composer.m();
                CoroutineScope2 composed = ModifierMaterializer.materialize(composer, modifier);
                NodeConstructor constructor = NodeSetters.constructor;
                composer.b0();
                // A new node is constructed only while inserting. Otherwise the existing node is
                // reused.
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.l0();
                }
                Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                Updaters.set(composer, NodeSetters.setLocalMap, p);
                KeyHashSetter setCompositeKeyHash = NodeSetters.setKeyHash;
                // The key hash is written on insert, or when the value stored in the slot differs
                // from it.
                if (composer.O || !NullChecks.areEqual(composer.M(), Integer.valueOf(compositeKeyHash))) {
                    CameraStateUtils.updateComposerNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                Updaters.set(composer, NodeSetters.setModifier, composed);
                boolean invalid = composer.i(state);
                Object it = composer.M();
                // The cached callback is rebuilt when state changed or the slot is still empty.
                // Variant 0 is used for the sized branch and 1 for the unsized one.
                if (invalid || it == emptyKey) {
                    it = new ActivityHostCallback(state, 0);
                    composer.i0(it);
                }
                CompletionAction action = (CompletionAction) it;
                SizedBoxContent.render(BaseModifier.INSTANCE, action, highlighted, composer, 6);
                // These close the two groups opened for this branch, in reverse order.
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-836697680);
                boolean invalid2 = composer.i(state);
                Object it2 = composer.M();
                if (invalid2 || it2 == emptyKey) {
                    it2 = new ActivityHostCallback(state, 1);
                    composer.i0(it2);
                }
                CompletionAction action2 = (CompletionAction) it2;
                SizedBoxContent.render(this.modifier, action2, highlighted, composer, 0);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
