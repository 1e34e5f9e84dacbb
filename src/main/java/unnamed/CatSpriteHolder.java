package unnamed;

public final class CatSpriteHolder {
    /**
     * Owns one SpriteStore created with the holder; the final field is never replaced.
     */
    public final SpriteStore sprites = new SpriteStore();
}
