/*
 * Fixed snapshot of a camera ZoomState. from copies the four readings at one moment, and the
 * getters return them as stored, so later changes to the source are not seen. Equality and hashing
 * both use the exact bit patterns of the four floats.
 */
package unnamed;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    /**
     * The argument order is zoom, max, min, linear, which differs from the field order. from
     * passes the values in this argument order.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    public static ImmutableZoomState from(ZoomState state) {
        return new ImmutableZoomState(state.getZoomRatio(), state.getMaxZoomRatio(), state.getMinZoomRatio(), state.getLinearZoom());
    }

    @Override // androidx.camera.core.ZoomState
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override // androidx.camera.core.ZoomState
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override // androidx.camera.core.ZoomState
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override // androidx.camera.core.ZoomState
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableZoomState) {
            ImmutableZoomState immutableZoomState = (ImmutableZoomState) obj;
            // floatToIntBits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==. This keeps
            // equals in step with hashCode.
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(immutableZoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(immutableZoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(immutableZoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(immutableZoomState.linearZoom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the zoom ratio's bits XOR 1000003. Then, for max, min and linear in turn, it
        // multiplies by 1000003 and XORs in that field's bits. Int overflow wraps.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
