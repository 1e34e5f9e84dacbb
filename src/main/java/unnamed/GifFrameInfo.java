package unnamed;

/** Compile-only: the delay of Glide's package-private GifFrame, as GifFrameLoader reads it. */
public final class GifFrameInfo {
    public int delay;
}
