package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy values under the name GifFrameLoader uses. */
public final class DiskCachePolicy {
    public static final DiskCacheStrategy none = DiskCacheStrategy.NONE;
}
