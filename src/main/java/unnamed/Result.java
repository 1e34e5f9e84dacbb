package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/** A Glide model loader, as a loader factory makes it. */
public interface Result extends ModelLoader {
}
