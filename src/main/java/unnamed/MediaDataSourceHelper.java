/*
 * Sets a MediaDataSource as the input of a MediaMetadataRetriever through one static forwarding
 * call.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaDataSourceHelper
{
    /**
     * Attaches the MediaDataSource to the MediaMetadataRetriever.
     */
    public static void attachDataSource(MediaMetadataRetriever media, MediaDataSource dataSource)
    {
        media.setDataSource(dataSource);
    }
}
