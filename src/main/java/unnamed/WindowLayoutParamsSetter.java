package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class WindowLayoutParamsSetter extends EdgeToEdgeStyle {

    @Override
    public void apply(Window window) {
        window.getClass();
        BottomInsetsHelper.configure(window.getAttributes(), 1);
    }

    /** The window's cutout mode (core keeps its helper for it private): 1 lays content into the short edges. */
    public static final class BottomInsetsHelper {
        public static void configure(WindowManager.LayoutParams attributes, int layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
        }
    }
}
