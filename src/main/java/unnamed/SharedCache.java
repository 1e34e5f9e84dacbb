/*
 * Provides a static lock and a static raw HashMap for shared use.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedCache {
    public static final Object lock = new Object();

    public static final HashMap cache = new HashMap<>();
}
