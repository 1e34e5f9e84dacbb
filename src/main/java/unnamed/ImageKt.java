/*
 * Draws a Painter as one Compose layout node. Image first works out per-parameter change bits and
 * resolves the defaulted scale and filter. It then either skips to the group end or builds a
 * modifier chain and emits a node through the ComposeUiNode setters. The chain is optional
 * content-description semantics, then clip to bounds, then paint. The small nested holders route
 * these calls to ui's members. After the restart group closes, ImageRestartLambda is registered so
 * recomposition replays Image with the values it used and the changed and defaults bits it
 * received.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ImageKt {
    public static final SchedulerFactory defaultSpec = new SchedulerFactory(0);
    public static Thread mainThread;

    public static final void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        // The restart group opened here is closed by endRestartGroup in both the run and skip
        // branches. That pairing is what lets the composer hand back a recompose scope for
        // replays.
        composer.startRestartGroup(1142754848);
        // Each parameter gets a pair of bits in "dirty" telling whether it changed since the last composition.
        int dirty;
        // A zero in a parameter's slot of changed means the caller could not tell whether it
        // changed, so the composer is asked. 4 records a change and 2 records no change. Example:
        // changed = 0 and a new painter instance give dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int dirtyWithScale = dirty | 0xc00;
        // Bit 0x10 of defaults means contentScale was left at its default. Its slot is then filled
        // without a composer check, and ContentScale Fit replaces it when the body runs.
        int defaultScale = defaults & 0x10;
        ContentScale scale;
        if (defaultScale != 0) {
            dirtyWithScale = dirty | 0x6c00;
            scale = contentScale;
        } else if ((changed & 0x6000) == 0) {
            scale = contentScale;
            dirtyWithScale |= composer.changed(contentScale) ? 16384 : 8192;
        } else {
            scale = contentScale;
        }
        int dirtyAll = 0x30000 | dirtyWithScale;
        // Bit 0x40 of defaults likewise marks colorFilter as defaulted. The body then draws with a
        // null filter.
        int defaultFilter = defaults & 0x40;
        ColorFilter filter;
        if (defaultFilter != 0) {
            dirtyAll = 0x1b0000 | dirtyWithScale;
            filter = colorFilter;
        } else if ((0x180000 & changed) == 0) {
            filter = colorFilter;
            dirtyAll |= composer.changed(colorFilter) ? 1048576 : 524288;
        } else {
            filter = colorFilter;
        }
        Alignment usedAlignment;
        // The composer decides from whether the masked dirty bits differ from 599186 and from the
        // lowest dirty bit. When it declines, skipToGroupEnd keeps the previously emitted node as
        // it is.
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            // Whatever alignment and alpha the caller passed, the body draws with
            // AlignmentDefaults.DEFAULT and alpha 1. Scale and filter fall back only when their
            // default bits are set.
            FixedAlignment defaultAlignment = AlignmentDefaults.DEFAULT;
            scale = defaultScale != 0 ? ContentScaleDefaults.DEFAULT : scale;
            filter = defaultFilter != 0 ? null : filter;
            Modifier semantics = Modifier.Companion;
            // Only a non-null description adds semantics. The two replace groups carry different
            // keys, so switching between null and non-null does not reuse the other branch's
            // remembered slot.
            if (contentDescription != null) {
                composer.startReplaceGroup(1040425059);
                // (dirtyAll & 0x70) == 32 means the composer reported a new description. The
                // remembered StringActions is rebuilt then, or when the slot is still empty on
                // first composition; otherwise it is reused.
                boolean descriptionChanged = (dirtyAll & 0x70) == 32;
                Object action = composer.rememberedValue();
                if (descriptionChanged || action == RememberSentinel.EMPTY) {
                    action = new StringActions(contentDescription, 3);
                    composer.updateRememberedValue(action);
                }
                semantics = SemanticsModifiers.semantics(semantics, false, (ActionArgs) action);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1040583841);
                composer.endReplaceGroup();
            }
            // Order matters: the semantics join the caller's modifier, the result is clipped to
            // bounds, and paint comes last. Paint sizes to the painter's intrinsic size (true) and
            // uses the resolved alignment, scale, alpha 1 and filter.
            Modifier painted = androidx.compose.ui.draw.PainterModifierKt.paint(SubscriptionScreensKt.clipToRect(modifier.then(semantics)),
                    painter, true, defaultAlignment, scale, 1.0F, filter);
            MeasurePolicy measurePolicy = MeasurePolicy.DEFAULT;
            int compositeKeyHash = composer.getCompoundKeyHash();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, painted);
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            UiNode.COMPANION.getClass();
            Function0 factory = UiNodeSetters.constructor;
            // startNode must pair with endNode. A fresh node is created only while inserting;
            // otherwise the existing node is reused and only the setters below update it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals and materialized modifier are handed to the
            // node on every pass through NodeUpdater.set.
            NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, UiNodeSetters.setScope, localScope);
            NodeUpdater.set(composer, UiNodeSetters.setModifier, materialized);
            Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
            // The composite key hash is remembered in the slot table. It is reapplied only on
            // insert or when it differs from the remembered value, so a remembered 17 and a
            // current 17 skip the apply.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            composer.endNode();
            // These resolved values are what the restart lambda captures, so a replay passes the
            // drawn alignment and alpha back in.
            alpha = 1.0F;
            usedAlignment = defaultAlignment;
        } else {
            // Skipping leaves the node and its remembered values untouched. The caller's own
            // alignment, scale and filter are then what the restart lambda keeps.
            composer.skipToGroupEnd();
            usedAlignment = alignment;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // endRestartGroup returns null when nothing read in the group can trigger recomposition.
        // In that case no replay is registered.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ImageRestartLambda(painter, contentDescription, modifier, usedAlignment, scale,
                    alpha, filter, changed, defaults));
        }
    }

    // The library members this copy calls under made-up names, pointed at the real ones (ui's layout node setters,
    // paint, clip and semantics modifiers, the Fit scale and the composer's empty slot).
    static final class UiNode {
        static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    }

    /**
     * Each setter takes the node and a value. Image applies them through NodeUpdater.set, and
     * through composer.apply for the key hash.
     */
    static final class UiNodeSetters {
        static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
        static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        static final Function2 setScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    static final class SubscriptionScreensKt {
        /**
         * Forwards to clipToBounds, so the paint step cannot draw outside the node's bounds.
         */
        static Modifier clipToRect(Modifier modifier) {
            return androidx.compose.ui.draw.ClipKt.clipToBounds(modifier);
        }
    }

    static final class SemanticsModifiers {
        /**
         * Casts the remembered action to Function1, the configuration block the semantics modifier
         * runs. mergeDescendants passes straight through.
         */
        static Modifier semantics(Modifier modifier, boolean mergeDescendants, ActionArgs properties) {
            return SemanticsModifierKt.semantics(modifier, mergeDescendants, (Function1) properties);
        }
    }

    static final class ContentScaleDefaults {
        static final ContentScale DEFAULT = ContentScale.Companion.getFit();
    }

    static final class RememberSentinel {
        static final Object EMPTY = Composer.Companion.getEmpty();
    }

    // Replays Image with the same arguments on recomposition.
    static final class ImageRestartLambda implements Function2<Composer, Integer, Unit> {
        private final Painter painter;
        private final String contentDescription;
        private final Modifier modifier;
        private final Alignment alignment;
        private final ContentScale contentScale;
        private final float alpha;
        private final ColorFilter colorFilter;
        private final int changed;
        private final int defaults;

        ImageRestartLambda(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaults) {
            this.painter = painter;
            this.contentDescription = contentDescription;
            this.modifier = modifier;
            this.alignment = alignment;
            this.contentScale = contentScale;
            this.alpha = alpha;
            this.colorFilter = colorFilter;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Unit invoke(Composer composer, Integer changedNow) {
            // changedNow is ignored. The recorded changed bits, with the lowest bit set, go
            // through updateChangedFlags. defaults passes unchanged, so defaulted parameters are
            // resolved again on the replay.
            Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    // Compile-only shapes: Image's own measure policy, its centre alignment and its semantics block are private to
    // foundation; nothing calls Image.
    interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
        MeasurePolicy DEFAULT = null;
    }

    interface FixedAlignment extends Alignment {
    }

    static final class AlignmentDefaults {
        static final FixedAlignment DEFAULT = null;
    }

    static final class StringActions implements ActionArgs {
        StringActions(String contentDescription, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object receiver) {
            throw new UnsupportedOperationException();
        }
    }
}
