package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface FontLoader {

    /**
     * Builds the fetcher that reads the given path through the asset manager.
     */
    DataFetcher load(AssetManager assetManager, String fontPath);
}
