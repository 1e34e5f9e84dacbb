package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** The compose screens' first step in onCreate: androidx.activity's edge-to-edge set-up. */
public final class ActivitySetup {
    public static void prepare(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
