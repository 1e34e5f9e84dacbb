/*
 * Emits one layout node by hand through the Composer. It opens a reusable node, creates it on
 * first insertion or reuses it on recomposition, and sets its measure policy, composition locals,
 * key hash and modifier. It then emits the three children and closes the node. The constructor's
 * modifier applies only to the icon; the column itself is built on an empty modifier.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import com.obvania.buttonmasterpaid.R;

/**
 * Draws a centred column with a lock icon, a spacer and the "lock now" text (mode 2, the one
 * constructor's).
 */
public final class LockButtonComposable implements SuspendFunction2 {
    /**
     * Always 2, set by the constructor. Since invoke has only a default branch, this value does
     * not change what is drawn.
     */
    public final int mode;
    public final Modifier modifier;

    public LockButtonComposable(Modifier modifier) {
        this.mode = 2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // p2 carries the changed flags. When shouldExecute returns false, the group is skipped
                // and the previous output is kept.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier emptyModifier = Modifier.Companion;
                    // The column uses a fresh modifier with 16 of padding on every side, not the
                    // stored modifier.
                    Modifier k = ComposeJava.padding(emptyModifier, 16.0f);
                    Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    // Children are centred on both axes: the vertical arrangement is center and
                    // the horizontal alignment is center.
                    MeasurePolicy a = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment,
                            composer, 48);
                    // The key hash, the composition locals and the materialized modifier are
                    // gathered here and written to the node below.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap m = composer.getCurrentCompositionLocalMap();
                    Modifier q = ComposedModifierKt.materializeModifier(composer, k);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On first composition a node is created with the ComposeUiNode constructor.
                    // On recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), a);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), m);
                    Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one. This avoids resetting it on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), g);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), q);
                    // The stored modifier, sized to 24, applies only to the icon.
                    Modifier iconModifier = ComposeJava.size(this.modifier, 24.0f);
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_lock_24, composer, 0);
                    // The tint comes from the color scheme lookup and reaches Image as a tint
                    // color filter. The icon has no content description.
                    final long tint = ColorSchemeKt.getValue(27, composer, 6);
                    ImageKt.Image(painter, null, iconModifier, null, null, 0.0f, ComposeJava.tint(tint), composer,
                            48, 56);
                    // The gap between icon and text is the margin_medium dimension resource.
                    SpacerKt.Spacer(ComposeJava.height(emptyModifier,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.margin_medium, composer, 0)), composer, 0);
                    // The title text uses semi-bold weight and the theme's titleMedium style from
                    // LocalTypography.
                    ComposeJava.text(StringResources_androidKt.stringResource(R.string.lec_nv_button_lock_now, composer, 0), emptyModifier,
                            FontWeight.Companion.getSemiBold(), 3,
                            composer.consume(TypographyKt.getLocalTypography()).getTitleMedium(), composer, 0);
                    // Closes the node opened by startReusableNode above. The two calls must stay paired.
                    composer.endNode();
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
