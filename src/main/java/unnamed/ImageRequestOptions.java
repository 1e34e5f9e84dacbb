package unnamed;

/**
 * Glide's RequestOptions under the name GifFrameLoader uses, with the two flags it sets without
 * an argument.
 */
public final class ImageRequestOptions extends BaseImageOptions<ImageRequestOptions> {
    public ImageRequestOptions useAnimationPool() {
        return useAnimationPool(true);
    }

    public ImageRequestOptions skipMemoryCache() {
        return skipMemoryCache(true);
    }
}
