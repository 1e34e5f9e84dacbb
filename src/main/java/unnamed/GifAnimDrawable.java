package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Compile-only: the GIF drawable that GifFrameLoader (a copy of Glide's frame loader that nothing
 * builds) notifies; Glide's GifDrawable keeps its state and loop counts private.
 */
public abstract class GifAnimDrawable extends Drawable implements Animatable {
    public State state;
    public int loopCount;
    public int maxLoopCount;

    public static final class State {
        public Object frameLoader;
    }
}
