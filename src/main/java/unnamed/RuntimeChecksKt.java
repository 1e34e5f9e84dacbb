/*
 * Holds three composable surfaces and a set of precondition helpers. ThemedButton fills in a
 * default shape, colours and elevation, then hands off to ThemedRow, which draws a non-clickable
 * surface through d66.a. ThemedContainer draws a clickable surface through d66.b, with a
 * remembered interaction source, and picks enabled or disabled colours. Each composable records
 * change bits per parameter, skips its body when those bits and the composer allow it, and then
 * registers a lambda that reruns it. The check helpers return quietly when their condition holds;
 * otherwise they pass a message on or throw IllegalStateException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class RuntimeChecksKt {
    /**
     * Draws the clickable container. action, modifier and content are checked through the
     * composer. The other slots are taken from changed or filled with fixed bits.
     */
    public static final void ThemedContainer(uq2 action, q44 modifier, boolean enabled, gt5 shape, fu0 colors, gu0 elevation, m41 content, Composer composer, int changed) {
        composer.startRestartGroup(-2024281376);
        // Change-tracking flags for each parameter
        int dirty;
        // Each parameter owns a three-bit slot in changed, starting at bit 1. A zero slot means
        // the caller did not know, so the composer is asked. Its answer is recorded as 4 for
        // changed or 2 for unchanged in the first slot, and 32 or 16 in the second.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // enabled always gets 0x180 ORed in. Shape, colours and elevation get their unchanged bit
        // only when changed left their slot empty, and 0xd80000 fills two further slots.
        int dirtyWithDefaults = dirty | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyWithDefaults = dirty | 0x580;
        }
        if ((changed & 0x6000) == 0) {
            dirtyWithDefaults |= 0x2000;
        }
        int dirtyAll = 0xd80000 | ((0x30000 & changed) == 0 ? dirtyWithDefaults | 0x10000 : dirtyWithDefaults);
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        gt5 currentShape;
        fu0 currentColors;
        gu0 currentElevation;
        // The mask picks bit 0 and the low bit of each slot. The body is skipped only when bit 0
        // is clear, every low bit is set and the composer reports skipping. A skip keeps the
        // incoming shape, colours and elevation for the restart lambda.
        if ((0x2492493 & dirtyAll) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentShape = shape;
            currentColors = colors;
            currentElevation = elevation;
        } else {
            composer.startDefaults();
            int passedDirty;
            // Bit 0 set while defaults are still valid means the earlier defaults stand. The
            // defaults group is skipped and the arguments are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentShape = shape;
                currentColors = colors;
                // Clearing bits 10 to 18 drops the shape, colours and elevation slots, because
                // those values may be defaults the caller never passed.
                passedDirty = dirtyAll & ~0x7fc00;
                currentElevation = elevation;
            } else {
                // Defaults: shape from yt5.a with argument 9, colours from z78.f on the scheme
                // read through v01.a, and elevation 0, 1 and 6. This branch also sets enabled to
                // true.
                currentShape = yt5.a(9, composer);
                currentColors = z78.f((u01) composer.consume(v01.a));
                currentElevation = new gu0(0.0F, 1.0F, 6.0F);
                passedDirty = dirtyAll & ~0x7fc00;
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1976524431);
            // rememberedValue returns the q51.a marker until something is stored. So the
            // interaction source is built once for this call site, and the same instance reaches
            // both the elevation state and d66.b on later compositions.
            Object cached = composer.rememberedValue();
            if (cached == q51.a) {
                cached = new f74();
                composer.updateRememberedValue(cached);
            }
            f74 interactionSource = (f74) cached;
            composer.endReplaceGroup();
            // Enabled uses fu0 fields a and b; disabled uses c and d. The elevation State is read
            // at once, and its U field becomes the shadow elevation, with the enabled slot shifted
            // from bits 7-9 to 1-3. Bits 1-12 pass through unchanged, and bits 19-21 move up to
            // 25-27.
            d66.b(action, modifier, enabled, currentShape, enabled ? currentColors.a : currentColors.c, enabled ? currentColors.b : currentColors.d,
                    ((uu1) currentElevation.a(enabled, interactionSource, composer, passedDirty >> 6 & 0xe).getValue()).U, null, interactionSource,
                    bc8.b(776921067, new uk(content, 2), composer), composer,
                    passedDirty & 0x1ffe | 0xe000000 & passedDirty << 6, 64);
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        // Otherwise ju0 reruns this function with the values just used and the original changed
        // bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ju0(action, modifier, enabled, currentShape, currentColors, currentElevation, content, changed, 0));
        }
    }

    /**
     * defaults marks arguments the caller left out: 2 for shape and 0x10 for border. A left-out
     * shape is marked unchanged without asking the composer, and yt5.a(9, composer) replaces it
     * when defaults are computed. A left-out border gets both bits (0x6000) and becomes null.
     */
    public static final void ThemedRow(q44 modifier, gt5 shape, fu0 colors, gu0 elevation, ei0 border, m41 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1179621553);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        gt5 currentShape;
        if ((changed & 0x30) == 0) {
            int shapeBits;
            if ((defaults & 2) == 0) {
                currentShape = shape;
                if (composer.changed(shape)) {
                    shapeBits = 32;
                } else {
                    shapeBits = 16;
                }
            } else {
                currentShape = shape;
                shapeBits = 16;
            }
            dirty |= shapeBits;
        } else {
            currentShape = shape;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(elevation) ? 2048 : 1024;
        }
        int borderDefault = defaults & 0x10;
        ei0 currentBorder;
        if (borderDefault != 0) {
            dirty |= 0x6000;
            currentBorder = border;
        } else if ((changed & 0x6000) == 0) {
            currentBorder = border;
            dirty |= composer.changed(border) ? 16384 : 8192;
        } else {
            currentBorder = border;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 checks bit 0 and the low bit of the modifier, shape, colours, elevation, border
        // and content slots. All must read unchanged, with bit 0 clear, before the body is
        // skipped.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // A defaulted shape's slot is cleared in both branches, so the call below
                    // treats it as unknown.
                    dirty &= ~0x70;
                }
            } else {
                if ((defaults & 2) != 0) {
                    currentShape = yt5.a(9, composer);
                    dirty &= ~0x70;
                }
                if (borderDefault != 0) {
                    currentBorder = null;
                }
            }
            composer.endDefaults();
            // Colours a and b become the container and content colours. Elevation is read with
            // enabled true and no interaction source; its slot moves from bits 10-12 to 7-9, and
            // 0x36 fills both bits of the first two slots of that call. The modifier and shape
            // slots pass through, and bits 13-15 move up to 19-21.
            d66.a(modifier, currentShape, colors.a, colors.b, ((uu1) elevation.a(true, null, composer, dirty >> 3 & 0x380 | 0x36).getValue()).U, currentBorder,
                    bc8.b(664103990, new uk(content, 1), composer), composer, dirty & 0xe | 0xc00000 | dirty & 0x70 | dirty << 6 & 0x380000, 16);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new iu0(modifier, currentShape, colors, elevation, currentBorder, content, changed, defaults));
        }
    }

    /**
     * Fills in defaults, then delegates to ThemedRow with defaults 0, so ThemedRow uses every
     * argument as given. Shape, colours and elevation always get their unchanged bit (0x490),
     * while modifier and border are checked through the composer. Content is never queried, so its
     * slot reads unchanged only if the caller set that bit.
     */
    public static final void ThemedButton(q44 modifier, gt5 shape, fu0 colors, gu0 elevation, ei0 border, m41 content, Composer composer, int changed) {
        composer.startRestartGroup(740336179);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | 0x490 | (composer.changed(border) ? 16384 : 8192);
        gt5 currentShape;
        fu0 currentColors;
        gu0 currentElevation;
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentShape = shape;
            currentColors = colors;
            currentElevation = elevation;
        } else {
            composer.startDefaults();
            int passedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentColors = colors;
                currentElevation = elevation;
                // Bits 4-12, the shape, colours and elevation slots, are cleared because those
                // values may now be defaults.
                passedDirty = dirty & ~0x1ff0;
                currentShape = shape;
            } else {
                currentShape = yt5.a(9, composer);
                u01 scheme = (u01) composer.consume(v01.a);
                // The scheme's O field holds the default colours. The first call builds them from
                // argument 35: the same colour serves as enabled and disabled container, and
                // disabled content is the content colour at alpha 0.38. Later calls reuse that
                // object.
                fu0 cachedColors = scheme.O;
                // The colors are built once and cached on the scheme
                currentColors = cachedColors == null
                        ? (scheme.O = new fu0(v01.d(scheme, 35), v01.a(scheme, v01.d(scheme, 35)), v01.d(scheme, 35),
                        zz0.c(0.38F, v01.a(scheme, v01.d(scheme, 35))))) : cachedColors;
                currentElevation = new gu0(0.0F, 0.0F, 6.0F);
                passedDirty = dirty & ~0x1ff0;
            }
            composer.endDefaults();
            // 0x7fffe keeps bits 1-18, dropping bit 0 and everything above the six slots ThemedRow
            // reads.
            ThemedRow(modifier, currentShape, currentColors, currentElevation, border, content, composer, 0x7fffe & passedDirty, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new xt(modifier, currentShape, currentColors, currentElevation, border, content, changed));
        }
    }

    /**
     * A false condition goes to zm.y here, while checkTrueWarned sends it to zm.z.
     */
    public static void checkTrueLogged(String str, boolean z) {
        if (z) {
            return;
        }
        zm.y(str);
    }

    public static void ensureTrue(boolean z) {
        if (z) {
            return;
        }
        zc4.s();
    }

    /**
     * Compares loopers by identity. On a mismatch, the message names the handler's thread and the
     * current thread, using "null current looper" when the caller has no Looper. The StringBuilder
     * is presized from both names plus the fixed text.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper looperMyLooper = Looper.myLooper();
        if (looperMyLooper == handler.getLooper()) {
            return;
        }
        String str = looperMyLooper != null ? looperMyLooper.getThread().getName() : "null current looper";
        String name = handler.getLooper().getThread().getName();
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + (String.valueOf(name).length() + 35) + 1);
        sb.append("Must be called on ");
        sb.append(name);
        sb.append(" thread, but got ");
        sb.append(str);
        sb.append(".");
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Reports through zm.z when called off the main looper, including from a thread with no
     * Looper, where myLooper is null.
     */
    public static void checkMainThread(String str) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return;
        }
        zm.z(str);
    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so either case is reported.
     */
    public static void checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            zm.y("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            zm.y(str2);
        }
    }

    /**
     * The reverse of checkMainThread: reports through zm.z only when running on the main looper.
     */
    public static void checkNotMainThread(String str) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        zm.z(str);
    }

    /**
     * Both null checks pass a message to dv0.l; this one uses a fixed text.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            dv0.l("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            dv0.l(str);
        }
    }

    public static void checkTrueWarned(String str, boolean z) {
        if (z) {
            return;
        }
        zm.z(str);
    }

    /**
     * Throws IllegalStateException with no message, unlike checkHandlerThread.
     */
    public static void checkState(boolean z) {
        if (z) {
            return;
        }
        throw new IllegalStateException();
    }

    // Real types under this file's short names: the click action, the modifier, the shape, the content lambda, the
    // composer's empty marker and the remembered interaction source (DispatcherHolder, a MutableInteractionSource).
    public interface uq2 extends Function0<Object> {
    }

    public interface q44 extends Modifier {
    }

    public interface gt5 extends Shape {
    }

    public interface m41 extends Function3<Object, Object, Object, Object> {
    }

    public static final class q51 {
        /**
         * The marker rememberedValue returns for an empty slot; ThemedContainer compares against
         * it by identity.
         */
        public static final Object a = Composer.Companion.getEmpty();
    }

    public static final class f74 extends DispatcherHolder {
    }

    // Compile-only shapes: material3's card internals these composables call (the colours and elevation classes, the
    // colour-scheme cache and its token lookups, the shape token lookup, Surface and Color.copy, whose Color and Dp
    // parameters Java cannot name, the restart lambdas) and play-services' obfuscated precondition throwers. They
    // name only what this file calls and throw if ever run; nothing calls this class.
    public static final class fu0 {
        public long a;
        public long b;
        public long c;
        public long d;

        public fu0(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class gu0 {
        public gu0(float defaultElevation, float pressedElevation, float draggedElevation) {
            throw new UnsupportedOperationException();
        }

        public State a(boolean enabled, f74 interactionSource, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class uu1 {
        /**
         * Both surfaces pass this value on as the shadow elevation.
         */
        public float U;
    }

    public static final class u01 {
        /**
         * Null until ThemedButton first builds its default colours and stores them here.
         */
        public fu0 O;
    }

    public static final class v01 {
        public static CompositionLocal a;

        public static long d(u01 scheme, int token) {
            throw new UnsupportedOperationException();
        }

        public static long a(u01 scheme, long background) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class zz0 {
        public static long c(float alpha, long color) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class yt5 {
        public static gt5 a(int token, Composer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class z78 {
        public static fu0 f(u01 scheme) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ei0 {
    }

    public static final class uk {
        public uk(m41 content, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class bc8 {
        public static Object b(int key, uk block, Composer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class d66 {
        public static void b(uq2 onClick, q44 modifier, boolean enabled, gt5 shape, long color, long contentColor, float shadowElevation, Object border, f74 interactionSource, Object content, Composer composer, int changed, int changed1) {
            throw new UnsupportedOperationException();
        }

        public static void a(q44 modifier, gt5 shape, long color, long contentColor, float shadowElevation, ei0 border, Object content, Composer composer, int changed, int defaults) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ju0 implements Function2<Object, Object, Object> {
        public ju0(uq2 action, q44 modifier, boolean enabled, gt5 shape, fu0 colors, gu0 elevation, m41 content, int changed, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class iu0 implements Function2<Object, Object, Object> {
        public iu0(q44 modifier, gt5 shape, fu0 colors, gu0 elevation, ei0 border, m41 content, int changed, int defaults) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class xt implements Function2<Object, Object, Object> {
        public xt(q44 modifier, gt5 shape, fu0 colors, gu0 elevation, ei0 border, m41 content, int changed) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class zm {
        public static void y(String message) {
            throw new UnsupportedOperationException();
        }

        public static void z(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class zc4 {
        public static void s() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class dv0 {
        public static void l(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
