/*
 * Provides a colour and a merged text style to a block of composable content, and maps packed
 * colour-space values to names. ColorBackground records which of its three arguments changed in a
 * bitmask, then either runs its body or skips it. Either way it registers a lambda so the runtime
 * can call it again with the same arguments. colorSpaceName compares its argument against four
 * fixed values through colorEquals.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class ColorSpaces {

    /**
     * Each argument owns a 3-bit field of changed: bits 1-2 for color, bits 4-5 for policy and
     * bits 7-8 for content. A field that arrives as zero is filled by asking the composer, giving
     * the changed code (4, 32, 256) or the unchanged code (2, 16, 128). Example: changed = 0 with
     * only color different gives 4|16|128 = 148, which fails the skip test below.
     */
    public static final void ColorBackground(long color, od6 policy, TwoArgFunction content, Composer composer, int changed) {
        final long j = color;
        od6 policy1 = policy;
        final TwoArgFunction content2 = content;
        // The restart group opened here is closed by endRestartGroup on both the run and the skip
        // paths, so the group stays balanced.
        composer.startRestartGroup(-716124955);
        int iMixBits = changed;
        if ((changed & 6) == 0) {
            int changed2 = composer.changed(j) ? 4 : 2;
            iMixBits |= changed2;
        }
        if ((changed & 48) == 0) {
            int changed3 = composer.changed(policy1) ? 32 : 16;
            iMixBits |= changed3;
        }
        if ((changed & 384) == 0) {
            int changed4 = composer.changedInstance(content2) ? 256 : 128;
            iMixBits |= changed4;
        }
        // 147 keeps bit 0 and the low bit of each field. All three checks false gives 2|16|128 =
        // 146. Only then, with bit 0 clear and composer.getSkipping() true, is the body skipped.
        if ((iMixBits & 147) != 146 || !composer.getSkipping()) {
            t61 textStyleLocal = vc6.a;
            // The style currently provided through the local is read and merged with policy by d;
            // the result replaces it for the content.
            od6 mergedStyle = ((od6) composer.consume(textStyleLocal)).d(policy1);
            // Two values are provided at once, the colour wrapped in zz0 and the merged style.
            // Shifting right by 3 and masking with 112 moves content's field from bits 7-9 to bits
            // 4-6, the slot of rc8.b's second parameter; for example, 256 becomes 32.
            rc8.b(new d15[]{da1.a.a(new zz0(j)), textStyleLocal.a(mergedStyle)}, content2, composer, ((iMixBits >> 3) & 112) | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeT = composer.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            // Restarts this composable with the same arguments on recomposition.
            TwoArgFunction function2 = new TwoArgFunction() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The caller's original changed value is reused with bit 0 set, rather than
                    // iMixBits.
                    int iMixBits2 = yb8.b(changed | 1);
                    ColorSpaces.ColorBackground(j, policy, content2, (Composer) obj, iMixBits2);
                    return Unit.INSTANCE;
                }
            };
            scopeUpdateScopeT.updateScope((kotlin.jvm.functions.Function2) function2);
        }
    }

    /**
     * Exact bitwise equality of the packed longs, with no tolerance.
     */
    public static final boolean colorEquals(long j, long j2) {
        return j == j2;
    }

    /**
     * Any value other than the four listed, including 0, gives "Unknown".
     */
    public static String colorSpaceName(long color) {
        long j = color;
        if (colorEquals(j, 12884901888L)) {
            return "Rgb";
        }
        if (colorEquals(j, 12884901889L)) {
            return "Xyz";
        }
        if (colorEquals(j, 12884901890L)) {
            return "Lab";
        }
        if (colorEquals(j, 17179869187L)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    // Compile-only shapes: material3's content colour and text style locals, the text style and its merge, and
    // CompositionLocalProvider, under their obfuscated names; nothing calls ColorBackground. yb8.b is the runtime's
    // updateChangedFlags.
    public abstract static class od6 {
        /**
         * d returns the style that ColorBackground provides to its content.
         */
        public abstract od6 d(od6 other);
    }

    public abstract static class d15 {
    }

    public abstract static class t61 extends androidx.compose.runtime.ProvidableCompositionLocal<Object> {
        t61() {
            super(null);
        }

        /**
         * a pairs this local with a value, producing an entry for the provider array.
         */
        public abstract d15 a(Object value);
    }

    static final class vc6 {
        static t61 a;
    }

    static final class da1 {
        static t61 a;
    }

    static final class zz0 {
        zz0(long color) {
            throw new UnsupportedOperationException();
        }
    }

    static final class rc8 {
        static void b(d15[] values, TwoArgFunction content, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    static final class yb8 {
        static int b(int flags) {
            return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
        }
    }
}
