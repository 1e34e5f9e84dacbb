/*
 * Three Compose helpers for vector drawing. renderElement resolves default arguments inside a
 * restart group and remembers an ElementBlock keyed on the element spec and the nested-scroll
 * handler. It then forwards everything to VectorRenderer.render and registers itself to rerun on
 * recomposition. appendVectorChildren walks a VectorGroup tree depth-first and mirrors each path
 * and group into mutable builders, calling invalidate after every property write.
 * rememberVectorPainter uses appendVectorChildren to build a VectorPainter from a
 * SharedHelperHolder and sizes it from packed float pairs. It keeps the painter in the composition
 * until the holder's default width or the current density changes.
 */
package unnamed;

import android.graphics.Path;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

import java.util.List;

public abstract class VectorUtils {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * In i the caller passes per-argument change flags, and i2 is a defaults mask. Only bit 8 of
     * i2, which belongs to contentLayout, is read here. Whenever defaults are computed, the
     * caller's z is replaced by true.
     */
    public static final void renderElement(ElementSpec elementSpec, CoroutineScope2 coroutineScope2, TransitionSet transitionSet, ContentLayout contentLayout, LayoutMeasurer layoutMeasurer, NestedScrollHandler nestedScrollHandler, ModifierChain modifierChain, boolean z, Tint tint, ActionArgs actionArgs, Composer composer, int i, int i2) {
        // The group opened here must be closed by endRestartGroup on every path, including the
        // skipped path.
        composer.startRestartGroup(-2072102870);
        // i3 collects per-argument change bits for this composition
        int i3;
        // Each argument has a slot of flag bits. When the caller left a slot at zero, it is filled
        // from composer.changed: 4, 32 or 2048 mean changed, and 2, 16 or 1024 mean unchanged. For
        // example, an elementSpec reported changed with i = 0 gives i3 = 4.
        if ((i & 6) == 0) {
            i3 = (composer.changed(elementSpec) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.changed(coroutineScope2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // transitionSet's slot is set to a fixed value without asking the composer whether the
            // argument changed.
            i3 |= 0x80;
        }
        int i4 = i2 & 8;
        ContentLayout contentLayout2;
        // If defaults bit 8 is set, contentLayout's slot is marked 0xc00, and in the defaults
        // branch the passed value is replaced by zero padding.
        if (i4 != 0) {
            i3 |= 0xc00;
            contentLayout2 = contentLayout;
        } else {
            contentLayout2 = contentLayout;
            if ((i & 0xc00) == 0) {
                i3 |= composer.changed(contentLayout) ? 2048 : 1024;
            }
        }
        // The remaining slots get fixed flag values, chosen by whether the caller already filled
        // them, and the composer is not queried for them.
        int i5 = i3 | 0x6000;
        if ((i & 0x30000) == 0) {
            i5 = 0x16000 | i3;
        }
        int i6 = 0x180000 | i5;
        if ((0xc00000 & i) == 0) {
            i6 = 0x580000 | i5;
        }
        int i7 = (0x30000000 & i) == 0 ? 0x16000000 | i6 : 0x6000000 | i6;
        int i8;
        // actionArgs is compared by instance identity and tracked on its own in i8: 4 if it
        // changed, 2 if it did not.
        if (composer.changedInstance(actionArgs)) {
            i8 = 4;
        } else {
            i8 = 2;
        }
        TransitionSet transitionSet2;
        LayoutMeasurer layoutMeasurer2;
        Tint tint2;
        ModifierChain modifierChain2;
        NestedScrollHandler nestedScrollHandler2;
        // The body runs unless the masked flags equal the fixed pattern and actionArgs is
        // unchanged. Bit 0 of i7 is passed along too. When the body is skipped, the previous
        // arguments go into the restart lambda unchanged.
        if (composer.shouldExecute((0x12492493 & i7) != 306783378 || (i8 & 3) != 2, i7 & 1)) {
            composer.startDefaults();
            int i9;
            int i10;
            // Bit 0 of i set while the composer is not skipping sends control here. The defaults
            // group is skipped and the arguments as passed are kept.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                nestedScrollHandler2 = nestedScrollHandler;
                tint2 = tint;
                i9 = i7 & 0x8e38fc7f;
                i10 = 0;
                layoutMeasurer2 = layoutMeasurer;
                modifierChain2 = modifierChain;
                transitionSet2 = transitionSet;
            } else {
                DefaultsMarker defaultsMarker = DefaultsHolder.defaultMarker;
                Object[] objArr = new Object[0];
                TransitionSpec transitionSpec = TransitionSet.defaultSpec;
                // Both keys are the constant 0, so the factory is built when nothing is remembered
                // yet and reused after that.
                boolean changed = composer.changed(0) | composer.changed(0);
                Object objRememberedValue = composer.rememberedValue();
                if (changed || objRememberedValue == ComposerSentinels.empty) {
                    objRememberedValue = new CompletionFactory(0, 23);
                    composer.updateRememberedValue(objRememberedValue);
                }
                CompletionAction completionAction = (CompletionAction) objRememberedValue;
                i10 = 0;
                // Default transitions are remembered from an empty input array and the default
                // spec, using the factory above for initialisation.
                transitionSet2 = (TransitionSet) TransitionSupport.rememberTransitions(objArr, transitionSpec, completionAction, composer, 0, 4);
                // Zero padding on all four sides replaces contentLayout only when defaults bit 8
                // is set; otherwise the caller's layout stays.
                contentLayout2 = i4 != 0 ? new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f) : contentLayout2;
                modifierChain2 = ModifierSupport.rememberModifier(composer);
                tint2 = TintSupport.rememberTint(composer);
                DefaultMeasurer defaultMeasurer = LayoutDefaults.defaultMeasurer;
                nestedScrollHandler2 = LayoutDefaults.defaultHandler;
                layoutMeasurer2 = defaultMeasurer;
                i9 = i7 & 0x8e38fc7f;
                // The defaults path forces z to true, overriding whatever the caller passed; the
                // restart lambda later captures this value.
                z = true;
            }
            composer.endDefaults();
            int i11 = (i9 & 0xe) | ((i9 >> 15) & 0x70);
            // The ElementBlock is rebuilt when elementSpec or nestedScrollHandler2 is reported
            // changed, or when nothing is remembered yet. A slot the caller already marked 4
            // counts as changed without asking the composer.
            int i12 = ((((i11 & 0xe) ^ 6) > 4 && composer.changed(elementSpec)) || (i11 & 6) == 4 ? 1 : 0)
                    | (((i11 & 0x70) ^ 0x30) > 32 && composer.changed(nestedScrollHandler2) ? 1 : i10);
            Object objRememberedValue2 = composer.rememberedValue();
            if (i12 != 0 || objRememberedValue2 == ComposerSentinels.empty) {
                objRememberedValue2 = new ElementBlock(new ElementBlockLambda(elementSpec, 15, nestedScrollHandler2));
                composer.updateRememberedValue(objRememberedValue2);
            }
            // Flags for render are rebuilt by shifting slots of i9 and i8 into the positions
            // render's parameters expect.
            int i13 = i9 >> 3;
            VectorRenderer.render(coroutineScope2, transitionSet2, (ElementBlock) objRememberedValue2, contentLayout2, modifierChain2, z, tint2, layoutMeasurer2, nestedScrollHandler2, actionArgs, composer,
                    (i13 & 0xe) | 0x30000 | (i9 & 0x1c00) | (0xe000 & i9) | (i13 & 0x1c00000), ((i8 << 3) & 0x70) | ((i9 >> 18) & 0xe));
        } else {
            composer.skipToGroupEnd();
            transitionSet2 = transitionSet;
            layoutMeasurer2 = layoutMeasurer;
            nestedScrollHandler2 = nestedScrollHandler;
            modifierChain2 = modifierChain;
            tint2 = tint;
        }
        // A non-null scope receives a lambda that holds the resolved arguments together with the
        // original i and i2, so a rerun repeats the same default handling.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RenderElementRestart(elementSpec, coroutineScope2, transitionSet2, contentLayout2, layoutMeasurer2, nestedScrollHandler2, modifierChain2, z, tint2, actionArgs, i, i2));
        }
    }

    // Copies every node of the group into the builder, recursing into child groups.
    public static final void appendVectorChildren(VectorGroupBuilder vectorGroupBuilder, VectorGroup vectorGroup) {
        // The loop index in the source list is also the insert position in the builder. Children
        // that are neither path nodes nor groups are not copied, although they still advance the
        // index. An empty children list inserts nothing.
        List<VectorNode> list = vectorGroup.children;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            VectorNode vectorNode = list.get(i);
            if (vectorNode instanceof VectorPathNode) {
                // Every style, trim and stroke property of a path node is copied, and invalidate
                // runs after each write. The matching trimSet or strokeSet flag is set on every
                // write to its group of properties.
                PathBuilder pathBuilder = new PathBuilder();
                VectorPathNode vectorPathNode = (VectorPathNode) vectorNode;
                pathBuilder.nodes = vectorPathNode.nodes;
                pathBuilder.nodesSet = true;
                pathBuilder.invalidate();
                // fillType 1 selects EVEN_ODD and any other value selects WINDING. The fill type
                // is set on the builder's platform path itself, not on a builder field.
                pathBuilder.renderPath.path.setFillType(vectorPathNode.fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                pathBuilder.invalidate();
                pathBuilder.invalidate();
                pathBuilder.fillBrush = vectorPathNode.fillBrush;
                pathBuilder.invalidate();
                pathBuilder.fillAlpha = vectorPathNode.fillAlpha;
                pathBuilder.invalidate();
                pathBuilder.strokeBrush = vectorPathNode.strokeBrush;
                pathBuilder.invalidate();
                pathBuilder.strokeAlpha = vectorPathNode.strokeAlpha;
                pathBuilder.invalidate();
                pathBuilder.trimStart = vectorPathNode.trimStart;
                pathBuilder.trimSet = true;
                pathBuilder.invalidate();
                pathBuilder.trimEnd = vectorPathNode.trimEnd;
                pathBuilder.trimSet = true;
                pathBuilder.invalidate();
                pathBuilder.trimOffset = vectorPathNode.trimOffset;
                pathBuilder.trimSet = true;
                pathBuilder.invalidate();
                pathBuilder.trimScale = vectorPathNode.trimScale;
                pathBuilder.trimSet = true;
                pathBuilder.invalidate();
                pathBuilder.strokeCap = vectorPathNode.strokeCap;
                pathBuilder.strokeSet = true;
                pathBuilder.invalidate();
                pathBuilder.strokeJoin = vectorPathNode.strokeJoin;
                pathBuilder.strokeSet = true;
                pathBuilder.invalidate();
                pathBuilder.strokeMiter = vectorPathNode.strokeMiter;
                pathBuilder.strokeSet = true;
                pathBuilder.invalidate();
                vectorGroupBuilder.insert(i, pathBuilder);
            } else if (vectorNode instanceof VectorGroup) {
                // A group copies its name, pivot, rotation, translation, scale and clip data, with
                // propertiesSet or clipSet raised as each is written.
                VectorGroupBuilder vectorGroupBuilder2 = new VectorGroupBuilder();
                VectorGroup vectorGroup2 = (VectorGroup) vectorNode;
                vectorGroupBuilder2.name = vectorGroup2.name;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.pivotX = vectorGroup2.pivotX;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.rotation = vectorGroup2.rotation;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.pivotY = vectorGroup2.pivotY;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.translationX = vectorGroup2.translationX;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.translationY = vectorGroup2.translationY;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.scaleX = vectorGroup2.scaleX;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.scaleY = vectorGroup2.scaleY;
                vectorGroupBuilder2.propertiesSet = true;
                vectorGroupBuilder2.invalidate();
                vectorGroupBuilder2.clipPathData = vectorGroup2.clipPathData;
                vectorGroupBuilder2.clipSet = true;
                vectorGroupBuilder2.invalidate();
                // Recursing before the insert fills the child builder completely before it joins
                // its parent, so the recursion depth follows how deeply groups are nested.
                appendVectorChildren(vectorGroupBuilder2, vectorGroup2);
                vectorGroupBuilder.insert(i, vectorGroupBuilder2);
            }
        }
    }

    public static final VectorPainter rememberVectorPainter(SharedHelperHolder sharedHelperHolder, Composer composer) {
        // Reading LocalDensity through consume ties this call to the density the composition
        // currently provides.
        Density2 density2 = (Density2) composer.consume(CompositionLocalsKt.LocalDensity);
        float f = sharedHelperHolder.defaultWidth;
        float density = density2.getDensity();
        // The cache key holds defaultWidth's raw float bits in its high 32 bits and density's bits
        // in its low 32 bits. Only these two values decide whether the remembered painter is
        // rebuilt; if other holder fields change, the old painter is returned.
        boolean zChanged = composer.changed(((((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(density) & 4294967295L)));
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == ComposerSentinels.empty) {
            VectorGroupBuilder vectorGroupBuilder = new VectorGroupBuilder();
            appendVectorChildren(vectorGroupBuilder, sharedHelperHolder.root);
            float f2 = sharedHelperHolder.viewportWidth;
            float f3 = sharedHelperHolder.viewportHeight;
            // j packs the viewport width and height after toPx conversion, width in the high half
            // and height in the low half.
            long j = (((long) Float.floatToRawIntBits(density2.toPx(f2))) << 32) | (((long) Float.floatToRawIntBits(density2.toPx(f3))) & 4294967295L);
            float f4 = sharedHelperHolder.overrideWidth;
            // A NaN override means no override, and the matching half of j is unpacked instead.
            // For example, overrideWidth NaN with overrideHeight 30 gives f5 equal to the
            // converted viewport width and f6 = 30.
            if (Float.isNaN(f4)) {
                f4 = Float.intBitsToFloat((int) (j >> 32));
            }
            float f5 = f4;
            float f6 = sharedHelperHolder.overrideHeight;
            if (Float.isNaN(f6)) {
                f6 = Float.intBitsToFloat((int) (j & 4294967295L));
            }
            // j3 packs the final width and height in the same high and low layout as j.
            long j3 = (((long) Float.floatToRawIntBits(f5)) << 32) | (
                    Float.floatToRawIntBits(f6)
                            & 4294967295L);
            VectorPainter vectorPainter = new VectorPainter(vectorGroupBuilder);
            String str = sharedHelperHolder.name;
            long j2 = sharedHelperHolder.tintColor;
            int i = sharedHelperHolder.tintMode;
            // A tintColor equal to 16 yields no tint filter. Any other value builds an Operator
            // from tintMode and that color.
            Operator tintFilter = j2 != 16 ? new Operator(i, j2) : null;
            boolean z = sharedHelperHolder.autoMirror;
            MutableValueHolder mutableValueHolder = (MutableValueHolder) vectorPainter.size;
            // The painter's own size receives the converted viewport size j, while the state's
            // size further down receives j3 with any overrides applied.
            mutableValueHolder.setValue(new PackedSize(j));
            MutableValueHolder mutableValueHolder2 = (MutableValueHolder) vectorPainter.autoMirror;
            mutableValueHolder2.setValue(Boolean.valueOf(z));
            PainterState painterState = vectorPainter.state;
            ((MutableValueHolder) painterState.tint).setValue(tintFilter);
            MutableState sizeState = painterState.size;
            ((MutableValueHolder) sizeState).setValue(new PackedSize(j3));
            painterState.name = str;
            // Stored in the composition so later calls with the same width and density key return
            // this same instance.
            composer.updateRememberedValue(vectorPainter);
            objRememberedValue = vectorPainter;
        }
        return (VectorPainter) objRememberedValue;
    }

    // Compile-only shapes: ui's vector painter and its node tree, and a layout composable's defaults, as the build
    // merged them (the build also merged defaultMarker into DefaultsHolder); they name only what these methods use and
    // throw if ever run. Nothing in the build calls them.
    public interface ElementSpec {
    }

    public interface CoroutineScope2 {
    }

    public static final class TransitionSet {
        public static TransitionSpec defaultSpec;
    }

    public interface ContentLayout {
    }

    public static final class PaddingValues implements ContentLayout {
        public PaddingValues(float start, float top, float end, float bottom) {
            throw new UnsupportedOperationException();
        }
    }

    public interface LayoutMeasurer {
    }

    public interface DefaultMeasurer extends LayoutMeasurer {
    }

    public interface ModifierChain {
    }

    public interface Tint {
    }

    public interface DefaultsMarker {
    }

    public static final class DefaultsHolder {
        public static DefaultsMarker defaultMarker;
    }

    public static final class ComposerSentinels {
        public static final Object empty = Composer.Companion.getEmpty();
    }

    public static final class CompletionFactory implements CompletionAction {
        public CompletionFactory(int kind, int flags) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TransitionSupport {
        public static Object rememberTransitions(Object[] inputs, TransitionSpec spec, CompletionAction init, Composer composer, int changed, int defaults) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ModifierSupport {
        public static ModifierChain rememberModifier(Composer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TintSupport {
        public static Tint rememberTint(Composer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LayoutDefaults {
        public static DefaultMeasurer defaultMeasurer;
        public static NestedScrollHandler defaultHandler;
    }

    public static final class ElementBlockLambda {
        public ElementBlockLambda(ElementSpec spec, int flags, NestedScrollHandler handler) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ElementBlock {
        public ElementBlock(ElementBlockLambda block) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class VectorRenderer {
        public static void render(CoroutineScope2 modifier, TransitionSet transitions, ElementBlock block, ContentLayout contentLayout, ModifierChain modifierChain, boolean enabled, Tint tint, LayoutMeasurer measurer, NestedScrollHandler handler, ActionArgs actionArgs, Composer composer, int changed, int changed1) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class RenderElementRestart implements kotlin.jvm.functions.Function2<Composer, Integer, Unit> {
        public RenderElementRestart(ElementSpec elementSpec, CoroutineScope2 modifier, TransitionSet transitions, ContentLayout contentLayout, LayoutMeasurer measurer, NestedScrollHandler handler, ModifierChain modifierChain, boolean enabled, Tint tint, ActionArgs actionArgs, int changed, int changed1) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class VectorNode {
    }

    public static final class VectorGroup extends VectorNode {
        public List<VectorNode> children;
        public String name;
        public float pivotX, rotation, pivotY, translationX, translationY, scaleX, scaleY;
        public Object clipPathData;
    }

    public static final class VectorPathNode extends VectorNode {
        public Object nodes, fillBrush, strokeBrush;
        /**
         * In appendVectorChildren a fillType of 1 becomes even-odd filling; the stroke cap and
         * join ints are copied unchanged.
         */
        public int fillType, strokeCap, strokeJoin;
        public float fillAlpha, strokeAlpha, trimStart, trimEnd, trimOffset, trimScale, strokeMiter;
    }

    public static final class RenderPath {
        public Path path;
    }

    public static final class PathBuilder {
        public Object nodes, fillBrush, strokeBrush;
        /**
         * appendVectorChildren raises these flags whenever it writes the path data, a trim value
         * or a stroke value.
         */
        public boolean nodesSet, trimSet, strokeSet;
        public RenderPath renderPath;
        public int strokeCap, strokeJoin;
        public float fillAlpha, strokeAlpha, trimStart, trimEnd, trimOffset, trimScale, strokeMiter;

        public PathBuilder() {
            throw new UnsupportedOperationException();
        }

        public void invalidate() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class VectorGroupBuilder {
        public String name;
        public float pivotX, rotation, pivotY, translationX, translationY, scaleX, scaleY;
        public Object clipPathData;
        /**
         * appendVectorChildren sets propertiesSet on each transform write and clipSet when clip
         * data is written.
         */
        public boolean propertiesSet, clipSet;

        public VectorGroupBuilder() {
            throw new UnsupportedOperationException();
        }

        public void invalidate() {
            throw new UnsupportedOperationException();
        }

        public void insert(int index, Object node) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SharedHelperHolder {
        public String name;
        /**
         * A NaN overrideWidth or overrideHeight falls back to the viewport size in pixels.
         * Together with density, defaultWidth forms the painter's cache key.
         */
        public float defaultWidth, viewportWidth, viewportHeight, overrideWidth, overrideHeight;
        public VectorGroup root;
        /**
         * A tintColor of 16 means rememberVectorPainter builds no tint filter.
         */
        public long tintColor;
        public int tintMode;
        public boolean autoMirror;
    }

    public interface Density2 {
        float getDensity();

        float toPx(float dp);
    }

    public static final class CompositionLocalsKt {
        public static androidx.compose.runtime.CompositionLocal<Object> LocalDensity;
    }

    public interface MutableState extends androidx.compose.runtime.MutableState<Object> {
    }

    public static final class PainterState {
        public Object tint;
        public MutableState size;
        public String name;
    }

    public static final class VectorPainter {
        public Object size, autoMirror;
        public PainterState state;

        public VectorPainter(VectorGroupBuilder root) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Operator {
        public Operator(int mode, long color) {
            throw new UnsupportedOperationException();
        }
    }
}
