/*
 * Draws one text-field selection handle and holds the hex and bounds helpers around it.
 * SelectionHandle builds a remembered handle state and position provider, measures the height of
 * the line at the handle's offset, and hands them to kx7.b with a pointer-input modifier driven by
 * a remembered handler. Remembered values are read in a fixed order, so that order must not change
 * between compositions. hexToBytes and bytesToHex convert between bytes and two-digit hex, and
 * isPositionInBounds tests a handle position against layout bounds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.ArrayList;

public abstract class SelectionUtils {
    public static final vk2 DEFAULT_MODIFIER = new vk2(15);

    public static final void SelectionHandle(boolean z, ib5 layoutDirection, yb6 textFieldSelectionState, Composer composer, int i) {
        int dirty;
        float lineHeight;
        // Must pair with endRestartGroup below on every path, skipped or not.
        composer.startRestartGroup(-1344558920);
        // Each parameter has its own bit group in i (z at mask 6, layoutDirection at 48, the state
        // at 384), and the composer is asked only when the caller left that group zero. For
        // example, with i = 0, a changed z, an unchanged direction and a changed state, dirty is 4
        // | 16 | 256 = 276.
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(z) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(layoutDirection) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(textFieldSelectionState) ? 256 : 128;
        }
        // Bits 147 take each parameter's "same" bit plus bit 0, so dirty & 147 equals 146 (2 + 16
        // + 128) only when all three report unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // (dirty & 14) == 4 means z was reported changed, so the state is rebuilt when either
            // z or the selection state changes.
            boolean stateChanged = ((dirty & 14) == 4) | composer.changed(textFieldSelectionState);
            Object cachedState = composer.rememberedValue();
            // Marks an empty slot, so a first composition always creates the value.
            wj7 empty = q51.a;
            if (stateChanged || cachedState == empty) {
                cachedState = new vb6(textFieldSelectionState, z);
                composer.updateRememberedValue(cachedState);
            }
            ta6 handleState = (ta6) cachedState;
            boolean providerChanged = ((dirty & 14) == 4) | composer.changedInstance(textFieldSelectionState);
            Object cachedProvider = composer.rememberedValue();
            if (providerChanged || cachedProvider == empty) {
                cachedProvider = new zb6(textFieldSelectionState, z);
                composer.updateRememberedValue(cachedProvider);
            }
            ig4 positionProvider = (ig4) cachedProvider;
            boolean collapsed = gd6.f(textFieldSelectionState.k().b);
            // The selection range packs two offsets in one long. With b = (3 << 32) | 7, a true z
            // takes 3 from the high half, and a false z takes 7 from the low half through the int
            // cast below.
            long selection = !z ? textFieldSelectionState.k().b : textFieldSelectionState.k().b >> 32;
            int offset = (int) selection;
            nm3 layoutResultHolder = textFieldSelectionState.layoutResultHolder;
            // Stays 0 when there is no layout, the offset is negative, the text is empty or the
            // offset lies past its line's end.
            lineHeight = 0.0f;
            if (layoutResultHolder != null) {
                zc6 layoutResult = layoutResultHolder.d();
                if (layoutResult != null) {
                    yc6 layout = layoutResult.a;
                    if (offset >= 0) {
                        xc6 input = layout.a;
                        n64 paragraphs = layout.b;
                        if (input.a.V.length() != 0) {
                            // Clamps to the last valid line. For example, d returning 5 with b = 3
                            // and f = 4 gives min(5, min(2, 3)) = 2.
                            int line = Math.min(paragraphs.d(offset), Math.min(paragraphs.b - 1, paragraphs.f - 1));
                            if (offset <= paragraphs.c(line, false)) {
                                paragraphs.m(line);
                                ArrayList infos = paragraphs.h;
                                jo4 info = (jo4) infos.get(j17.c(line, infos));
                                sq paragraph = info.a;
                                int localLine = line - info.d;
                                wc6 lines = paragraph.d;
                                // The height is the difference of the two line metrics e and g for
                                // that local line.
                                lineHeight = lines.e(localLine) - lines.g(localLine);
                            }
                        }
                    }
                }
            }
            // The handler is rebuilt only when the handle state instance changes.
            boolean handlerChanged = composer.changedInstance(handleState);
            Object cachedHandler = composer.rememberedValue();
            if (handlerChanged || cachedHandler == empty) {
                cachedHandler = new u(4, handleState);
                composer.updateRememberedValue(cachedHandler);
            }
            // Shifting by 3 moves z's bits and layoutDirection's bits into the callee's second and
            // third parameter slots, and the mask 1008 drops the state's bits. With dirty 276,
            // (276 << 3) & 1008 = 160 (32 + 128).
            kx7.b(positionProvider, z, layoutDirection, collapsed, 0L, lineHeight, new SuspendPointerInputElement(handleState, null, null, (PointerInputEventHandler) cachedHandler), composer, (dirty << 3) & 1008);
        } else {
            // Nothing changed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart lambda holding the same arguments and the original i, so the
            // handle can recompose on its own.
            scope.updateScope(new zr(z, layoutDirection, textFieldSelectionState, i));
        }
    }

    /**
     * "0aFf" gives {10, -1}, and Character.digit accepts either letter case. Odd length or a
     * non-hex character is reported through zm.y, and if that returns, the result is null.
     */
    public static byte[] hexToBytes(String str) {
        if ((str.length() & 1) != 0) {
            zm.y("Expected a string of even length");
        } else {
            int length = str.length() >> 1;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i << 1;
                int high = Character.digit(str.charAt(i2), 16);
                int low = Character.digit(str.charAt(i2 + 1), 16);
                if (high == -1 || low == -1) {
                    zm.y("input is not hexadecimal");
                    return null;
                }
                // 'f' and 'f' give 15 * 16 + 15 = 255, which the byte cast stores as -1.
                bytes[i] = (byte) ((high << 4) + low);
            }
            return bytes;
        }
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] digits = "0123456789abcdef".toCharArray();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking treats the byte as unsigned: -1 becomes 255, which prints as "ff". Output is
            // always lowercase, and an empty array gives "".
            int i = b & 255;
            sb.append(digits[i / 16]);
            sb.append(digits[i % 16]);
        }
        return sb.toString();
    }

    /** Compile-only: the form TextSelectionHandler's copy calls with the selection state copy itself. */
    public static boolean isPositionInBounds(TextFieldSelectionState state, boolean isStartHandle) {
        throw new UnsupportedOperationException();
    }

    /**
     * False when there is no layout holder or no coordinates. Otherwise the packed position holds
     * x as float bits in the high 32 bits and y in the low 32, and both must lie within the
     * bounds, edges included.
     */
    public static final boolean isPositionInBounds(yb6 textFieldSelectionState, boolean z) {
        nm3 layoutResultHolder = textFieldSelectionState.layoutResultHolder;
        if (layoutResultHolder == null) {
            return false;
        }
        fh3 coordinates = layoutResultHolder.c();
        if (coordinates != null) {
            x55 bounds = ye8.b(coordinates);
            long position = textFieldSelectionState.j(z);
            float left = bounds.a;
            float right = bounds.c;
            float x = Float.intBitsToFloat((int) (position >> 32));
            if (left <= x && x <= right) {
                float top = bounds.b;
                float bottom = bounds.d;
                float y = Float.intBitsToFloat((int) (4294967295L & position));
                if (top <= y && y <= bottom) {
                    return true;
                }
            }
        }
        return false;
    }

    // Compile-only shapes: the foundation and ui internals this copy of Compose's text field selection handle
    // calls (the selection state, its layout result and paragraph metrics, the handle's position provider and
    // popup, the layout bounds); the composer, its restart scope and the pointer input element are Compose's own.
    public static final class vk2 {
        vk2(int flags) {
        }
    }

    public static final class ib5 {
    }

    public static final class yb6 {
        public nm3 layoutResultHolder;

        Selection k() {
            throw new UnsupportedOperationException();
        }

        long j(boolean start) {
            throw new UnsupportedOperationException();
        }
    }

    static final class Selection {
        long b;
    }

    static final class wj7 {
    }

    static final class q51 {
        static final wj7 a = null;
    }

    static final class vb6 {
        vb6(yb6 state, boolean start) {
        }
    }

    static final class ta6 {
    }

    static final class zb6 {
        zb6(yb6 state, boolean start) {
        }
    }

    static final class ig4 {
    }

    static final class gd6 {
        static boolean f(long range) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class nm3 {
        zc6 d() {
            throw new UnsupportedOperationException();
        }

        fh3 c() {
            throw new UnsupportedOperationException();
        }
    }

    static final class zc6 {
        yc6 a;
    }

    static final class yc6 {
        xc6 a;
        n64 b;
    }

    static final class xc6 {
        Text a;
    }

    static final class Text {
        String V;
    }

    static final class n64 {
        int b;
        int f;
        ArrayList h;

        int d(int offset) {
            throw new UnsupportedOperationException();
        }

        int c(int line, boolean visibleEnd) {
            throw new UnsupportedOperationException();
        }

        void m(int line) {
            throw new UnsupportedOperationException();
        }
    }

    static final class jo4 {
        sq a;
        int d;
    }

    static final class j17 {
        static int c(int line, ArrayList infos) {
            throw new UnsupportedOperationException();
        }
    }

    static final class sq {
        wc6 d;
    }

    static final class wc6 {
        float e(int line) {
            throw new UnsupportedOperationException();
        }

        float g(int line) {
            throw new UnsupportedOperationException();
        }
    }

    static final class u {
        u(int which, ta6 state) {
        }
    }

    static final class kx7 {
        static void b(ig4 positionProvider, boolean start, ib5 direction, boolean collapsed, long offset, float lineHeight,
                Modifier modifier, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    static final class zr implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        zr(boolean start, ib5 direction, yb6 state, int changed) {
        }

        @Override
        public kotlin.Unit invoke(Composer composer, Integer changed) {
            throw new UnsupportedOperationException();
        }
    }

    static final class zm {
        static void y(String message) {
            throw new UnsupportedOperationException();
        }
    }

    static final class fh3 {
    }

    static final class x55 {
        float a;
        float b;
        float c;
        float d;
    }

    static final class ye8 {
        static x55 b(fh3 coordinates) {
            throw new UnsupportedOperationException();
        }
    }
}
