package unnamed;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Compile-only: the GIF decoder that GifFrameLoader (a copy of Glide's frame loader that nothing
 * builds) reads the header and frame pointer of; Glide keeps both private in StandardGifDecoder.
 */
public abstract class GifFrameDecoder implements GifDecoder {
    public GifHeaderInfo header;
    public int framePointer;
}
