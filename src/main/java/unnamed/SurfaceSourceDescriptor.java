/*
 * Supplies a Surface in one of two ways. The Surface constructors hold it directly, and the holder
 * constructor reads it later from the holder's future. kind records which constructor was used,
 * and create follows it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceSourceDescriptor extends ConnectionItem {
    public final int kind;
    public final Object source;

    public SurfaceSourceDescriptor(Surface surface) {
        // With no size given, the default size and a second argument of 0 are used.
        super(ConnectionItem.DEFAULT_SIZE, 0);
        this.kind = 0;
        this.source = surface;
    }

    public SurfaceSourceDescriptor(Surface surface, Size size, int i) {
        super(size, i);
        this.kind = 0;
        this.source = surface;
    }

    public SurfaceSourceDescriptor(SurfaceOutputHolder holder, Size size) {
        // The holder form always passes 34 as its second argument.
        super(size, 34);
        this.kind = 1;
        this.source = holder;
    }

    @Override
    public final PendingValue create() {
        int i = this.kind;
        Object obj = this.source;

        switch (i) {
            case 0:
                // Kind 0 passes the held Surface to ConnectionMapper.immediate.
                return ConnectionMapper.immediate((Surface) this.source);
            default:
                // The holder's surfaceFuture field is read on each create call, not at
                // construction, so a value assigned to it later is the one returned.
                PendingValue surfaceFuture = ((SurfaceOutputHolder) obj).surfaceFuture;
                return surfaceFuture;
        }
    }
}
