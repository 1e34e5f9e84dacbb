package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/** A bitmap memory cache layer: looks up and stores bitmaps by key. */
public interface BitmapCacheLayer {
    MemoryCache.Value getCache(MemoryCache.Key key);

    void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map extras);
}
