package unnamed;

import android.view.Window;

public class WindowLayoutParamsSetter extends EdgeToEdgeStyle {

    @Override
    public void apply(Window window) {
        window.getClass();
        BottomInsetsHelper.configure(window.getAttributes(), 1);
    }
}
