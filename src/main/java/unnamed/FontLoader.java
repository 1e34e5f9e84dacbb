package unnamed;

import android.content.res.AssetManager;

public interface FontLoader {

    /**
     * Loads a FontFace from the given path through the asset manager.
     */
    FontFace load(AssetManager assetManager, String fontPath);
}
