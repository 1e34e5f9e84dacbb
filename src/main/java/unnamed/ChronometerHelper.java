/*
 * Sets whether a RemoteViews chronometer with the given view id counts down.
 */
package unnamed;

import android.widget.RemoteViews;

public abstract class ChronometerHelper {
    public static void setCountDown(RemoteViews remoteViews, int viewId, boolean isCountDown) {
        remoteViews.setChronometerCountDown(viewId, isCountDown);
    }
}
