/*
 * Static helper that drops a RenderNode's recorded display list.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeApi29Utils {
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
