package unnamed;

import kotlin.Unit;

import com.obvania.buttonmasterpaid.R;

/**
 * Modes 0 and 1 render ContentBlock or Matrix3x3 with the modifier. Any other mode, including 2
 * from the one-argument constructor, draws a centred column with a lock icon, a spacer and the
 * "lock now" text.
 */
public final class LockButtonComposable implements SuspendFunction2 {
    public final int mode;
    public final ModifierChain modifier;

    /**
     * The first argument is ignored; only mode and modifier are stored.
     */
    public LockButtonComposable(int i, int mode, ModifierChain modifier) {
        this.mode = mode;
        this.modifier = modifier;
    }

    public LockButtonComposable(ModifierChain modifier) {
        this.mode = 2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) p1;
                ContentBlock.render(this.modifier, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) p1;
                Matrix3x3.render(this.modifier, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) p1;
                int intValue = ((Integer) p2).intValue();
                // p2 carries the changed flags. When shouldRun returns false, the group is skipped
                // and the previous output is kept.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
                    ModifierChain k = androidx.compose.foundation.layout.a.l(emptyModifier, 16.0f);
                    HorizontalAlignment alignment = Alignments.COLUMN_ALIGNMENT;
                    ColumnMeasure a = ColumnPolicies.measurePolicy(Arrangements.COLUMN_ARRANGEMENT, alignment,
                            composer, 48);
                    int keyHash = composer.keyHash;
                    LocalValuesMap m = composer.localsMap();
                    ModifierChain q = ModifierMaterializer.materialize(composer, k);
                    NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
                    composer.beginNode();
                    // A new layout node is created on first composition. On recomposition the
                    // existing node is reused.
                    if (composer.isInserting) {
                        composer.makeNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, a);
                    NodeUpdates.set(composer, NodeSetters.SET_LOCALS, m);
                    NodeUpdater g = NodeSetters.SET_KEY_HASH;
                    // The key hash is written only when inserting or when it differs from the
                    // stored value, which avoids a redundant node update.
                    if (composer.isInserting || !Equality.areEqual(composer.storedValue(), Integer.valueOf(keyHash))) {
                        ErrorHelper.applyKeyHash(keyHash, composer, keyHash, g);
                    }
                    NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, q);
                    // The icon size is 24 on the caller's modifier. The column itself uses a fresh
                    // modifier padded by 16.
                    ModifierChain iconModifier = androidx.compose.foundation.layout.b.i(this.modifier, 24.0f);
                    ImagePainter painter = Painters.load(R.drawable.ic_lock_24, 0, composer);
                    final long tint = ThemeColors.resolve(ThemeColors.colorRole(27, composer), composer);
                    ImageContent.image(painter, null, iconModifier, null, null, 0.0f, new TintFilter(5, tint), composer,
                            48, 56);
                    Coroutines.spacer(composer, androidx.compose.foundation.layout.b.e(emptyModifier,
                            Dimens.resource(R.dimen.margin_medium, composer)));
                    TextContent.text(StringResources.resource(R.string.lec_nv_button_lock_now, composer), null, 0L, 0L,
                            null, FontWeights.TITLE_WEIGHT, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                            ((TypeStyles) composer.readLocal(TypeLocals.TYPOGRAPHY)).textStyle, composer, 196608, 0,
                            64990);
                    // Closes the node opened by beginNode above. The two calls must stay paired.
                    composer.finishNode(true);
                    return Unit.INSTANCE;
                }
                composer.skipGroup();
                return Unit.INSTANCE;
            }
        }
    }
}
