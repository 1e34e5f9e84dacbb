package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public abstract class ImageKt {
    public static final SchedulerFactory defaultSpec = new SchedulerFactory(0);
    public static Thread mainThread;

    /**
     * Draws the painter inside one layout node and adds a semantics description when one is given.
     * changed holds the caller's change bits for each parameter. Bit 0x10 of defaults selects the
     * default content scale, and bit 0x40 selects a null color filter.
     */
    public static final void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        // Must stay paired with endRestartGroup below, which runs whether the body executes or is
        // skipped.
        composer.startRestartGroup(1142754848);
        // Each parameter gets a pair of bits in "dirty" telling whether it changed since the last composition.
        int dirty;
        // A pair left at 0 by the caller is worked out here: 4 means changed and 2 means
        // unchanged. A nonzero pair is trusted as given.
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
        // Setting both bits of a pair marks it unchanged. Alignment is never compared, and
        // defaulted parameters get the same treatment.
        int dirtyWithScale = dirty | 0xc00;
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
        // The body may be skipped only when bit 0 is clear and the low bit of every pair is set.
        // In that case dirtyAll & 0x92493 equals 0x92492 (599186).
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            FixedAlignment defaultAlignment = AlignmentDefaults.DEFAULT;
            scale = defaultScale != 0 ? ContentScaleDefaults.DEFAULT : scale;
            filter = defaultFilter != 0 ? null : filter;
            Modifier semantics = Modifier.Companion;
            // Two replace groups with distinct keys keep the slot layout stable as
            // contentDescription moves between null and non-null.
            if (contentDescription != null) {
                composer.startReplaceGroup(1040425059);
                // Only the changed bit (32) forces a rebuild of the remembered semantics action.
                // Otherwise it is reused unless nothing has been stored yet.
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
            Modifier painted = androidx.compose.ui.draw.a.d(SubscriptionScreensKt.clipToRect(modifier.then(semantics)),
                    painter, scale, 1.0F, filter, 2);
            MeasurePolicy measurePolicy = MeasurePolicy.DEFAULT;
            int compositeKeyHash = composer.getCompoundKeyHash();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, painted);
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            UiNode.COMPANION.getClass();
            Function0 factory = UiNodeSetters.constructor;
            composer.startNode();
            // A node is created on first composition and reused on recomposition.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, UiNodeSetters.setScope, localScope);
            NodeUpdater.set(composer, UiNodeSetters.setModifier, materialized);
            NodeUpdater setKeyHash = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            composer.endNode();
            alpha = 1.0F;
            usedAlignment = defaultAlignment;
        } else {
            composer.skipToGroupEnd();
            usedAlignment = alignment;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ImageRestartLambda(painter, contentDescription, modifier, usedAlignment, scale,
                    alpha, filter, changed, defaults);
        }
    }
}
