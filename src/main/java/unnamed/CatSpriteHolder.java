package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas;

/** Compose's CanvasHolder as the graphics-layer copy (RenderSessionFactory) names it: the sprites are one AndroidCanvas. */
public final class CatSpriteHolder {
    /**
     * Owns one SpriteStore created with the holder; the final field is never replaced.
     */
    public final AndroidCanvas sprites = new AndroidCanvas();
}
