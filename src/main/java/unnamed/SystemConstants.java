package unnamed;

import androidx.collection.ScatterMapKt;

/** androidx.collection's default capacity of its hash maps under the name the code uses. */
public final class SystemConstants {
    public static final int DEFAULT_CAPACITY = ScatterMapKt.DefaultScatterCapacity;

    private SystemConstants() {
    }
}
