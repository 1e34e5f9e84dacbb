package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Glide's DataRewinder under the name DataSourceFactory's never-constructed copy of Glide's rewinder factories
 * returns (WrapperHolder's ByteBuffer rewinder and the other two are ones).
 */
public interface Rewinder extends DataRewinder {
}
