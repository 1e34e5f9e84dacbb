/*
 * Mutable batch holder: a list of items, a fixed limit of 5, and start and end times that start at
 * 0.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundedBatch {
    public final ArrayList items = new ArrayList();
    public final int maxSize = 5;
    public long startTime = 0;
    public long endTime = 0;
}
