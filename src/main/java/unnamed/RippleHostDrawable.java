package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The ripple drawable that RippleView hosts: bounded ripples are masked to its bounds, and it
 * never projects onto a parent. It keeps the radius and colour last pushed to it.
 */
public final class RippleHostDrawable extends RippleDrawable {
    public Integer rippleRadius;
    public Long rippleColor;

    public RippleHostDrawable(boolean bounded) {
        super(ColorStateList.valueOf(Color.BLACK), null, bounded ? new ColorDrawable(Color.WHITE) : null);
    }

    @Override
    public boolean isProjected() {
        return false;
    }
}
