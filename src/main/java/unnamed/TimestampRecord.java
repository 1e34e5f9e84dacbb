/*
 * Mutable pair of a count and a timestamp, which default to 0 and null.
 */
package unnamed;

import java.util.Date;

public final class TimestampRecord {
    public int count;
    public Date timestamp;
}
