package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeUtils {

    /**
     * Releases the display list data held by the given node.
     */
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.destroyDisplayListData();
    }
}
