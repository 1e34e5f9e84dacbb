/*
 * Creates Android ContentInfo builders from a clip and a source int, and empty() does nothing.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ContentInfoHelper {

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void empty() {
    }
}
