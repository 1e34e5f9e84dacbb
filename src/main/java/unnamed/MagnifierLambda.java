package unnamed;

import kotlin.Unit;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;

/**
 * Kind 0 stores a converted packed size in sizeState; other kinds build a MagnifierElement around
 * their argument.
 */
public final class MagnifierLambda extends LambdaBase implements ActionArgs {
    public final int kind;
    public final g84 sizeState;
    public final po1 density;

    public MagnifierLambda(po1 density2, g84 mutableState, int i) {
        super(1);
        this.kind = i;
        this.density = density2;
        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        g84 mutableState = this.sizeState;
        po1 density2 = this.density;
        switch (i) {
            case 0:
                long packedSize = ((xu1) obj).a;
                // The high 32 bits hold the first float and the low 32 bits the second; masking
                // the low result keeps a negative int from spilling into the high half.
                int high = density2.Z(Float.intBitsToFloat((int) (packedSize >> 32)));
                // Both rounded pixel values are packed back into a single long
                long packed = (density2.Z(Float.intBitsToFloat((int) (packedSize & 4294967295L))) & 4294967295L) | ((long) high << 32);
                mutableState.setValue(new v93(packed));
                return Unit.INSTANCE;
            default:
                wz4 centerProvider = new wz4(1, (uq2) obj);
                po1 densityRef = density2;
                MagnifierLambda magnifierLambda = new MagnifierLambda(densityRef, mutableState, 0);
                if (ut3.a()) {
                    return ut3.a() ? new MagnifierElement(centerProvider, magnifierLambda, Build.VERSION.SDK_INT == 28 ? qs4.V : qs4.W) : n44.U;
                }
                zc4.l("Magnifier is only supported on API level 28 and higher.");
                return null;
        }
    }

    // Compile-only shapes: foundation's magnifier internals as the build merged them (the density, the size state,
    // the packed sizes, the centre lambda, the platform check and factories, and a three-argument MagnifierElement:
    // the served class takes eleven); they name only what invoke() calls and throw if ever run. Nothing in the build
    // creates this lambda.
    public interface po1 {
        int Z(float dp);
    }

    public interface g84 {
        void setValue(Object value);
    }

    public static final class xu1 {
        public long a;
    }

    public static final class v93 {
        public v93(long packed) {
            throw new UnsupportedOperationException();
        }
    }

    public interface uq2 {
    }

    public static final class wz4 {
        public wz4(int kind, uq2 block) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ut3 {
        public static boolean a() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class qs4 {
        public static Object V;
        public static Object W;
    }

    public static final class n44 {
        public static Object U;
    }

    public static final class zc4 {
        public static void l(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class MagnifierElement {
        public MagnifierElement(wz4 sourceCenter, MagnifierLambda onSizeChanged, Object factory) {
            throw new UnsupportedOperationException();
        }
    }
}
