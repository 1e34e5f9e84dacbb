package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeUtils {

    /**
     * Releases the display list data held by the given node.
     */
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.destroyDisplayListData();
    }

    // Compile-only shape: the platform's hidden android.view.RenderNode of API 28 (not in the SDK),
    // whose destroyDisplayListData this copy of Compose's render node helper calls; it shadows the
    // imported android.graphics.RenderNode in this file. Nothing here calls discardDisplayList.
    public static final class RenderNode {
        public void destroyDisplayListData() {
            throw new UnsupportedOperationException();
        }
    }
}
