package unnamed;

import java.util.List;

/** Compile-only: Glide's GifHeader fields (package-private there) that GifFrameLoader reads. */
public final class GifHeaderInfo {
    public int frameCount;
    public List frames;
}
