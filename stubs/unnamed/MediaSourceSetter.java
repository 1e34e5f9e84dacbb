package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

/**
 * Compile-only shape of Glide's video decoder media initializer (VideoDecoder.MediaInitializer) as the
 * never-constructed TypeSwitchHandler implements it: points an extractor or a retriever at the data.
 */
public interface MediaSourceSetter {
    void setDataSource(MediaExtractor extractor, Object data) throws java.io.IOException;

    void setDataSource(MediaMetadataRetriever retriever, Object data);
}
