package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {

    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void applyPointerIcon(View view, PointerShape icon) {
        Context context = view.getContext();
        PointerIcon pointerIcon = null;
        if (icon instanceof SystemPointerShape) {
            int source = ((SystemPointerShape) icon).iconType;
            pointerIcon = PointerIcon.getSystemIcon(context, source);
        } else {
            // Non-system shapes fall back to system icon 1000, which is PointerIcon.TYPE_ARROW.
            pointerIcon = PointerIcon.getSystemIcon(context, 1000);
        }
        // Sets the icon only when it differs, avoiding redundant pointer updates.
        if (!EqualityUtils.areEqual(view.getPointerIcon(), pointerIcon)) {
            view.setPointerIcon(pointerIcon);
        }
    }

    // Compile-only shapes: Compose's pointer icon (androidx.compose.ui.input.pointer.PointerIcon) and its internal
    // system icon type with the Android icon type it holds; nothing calls this helper.
    public interface PointerShape {
    }

    public static final class SystemPointerShape implements PointerShape {
        public int iconType;
    }
}
