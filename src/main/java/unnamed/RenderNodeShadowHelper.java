/*
 * Static pass-throughs for a RenderNode's ambient and spot shadow colors, read and written as ARGB
 * color ints. Each getter and setter calls the matching RenderNode method directly.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeShadowHelper {
    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }
}
