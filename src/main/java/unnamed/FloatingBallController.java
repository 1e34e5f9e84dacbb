package unnamed;

import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The floating buttons' shared values: the levels (button numbers 1 to 10, kept under
 * "FloatingBallEnabled", "FloatingBallEnabled2"...) and the layout of the quick menu they open.
 */
public class FloatingBallController {
    public static final List<Integer> allLevels =
            Collections.unmodifiableList(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
    public static final List<Integer> ballIds = allLevels;

    public static final RelativeLayout.LayoutParams LAYOUT_PARAMS =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    public static final RelativeLayout.LayoutParams menuLayoutParams = LAYOUT_PARAMS;
}
