package unnamed;

import kotlin.Unit;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;

/**
 * Kind 0 stores a converted packed size in sizeState; other kinds build a MagnifierElement around
 * their argument.
 */
public final class MagnifierLambda extends wg3 implements wq2 {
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
}
