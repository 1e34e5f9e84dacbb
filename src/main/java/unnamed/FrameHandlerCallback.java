package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Compile-only: the frame handler's callback of GifFrameLoader (a copy of Glide's frame loader that
 * nothing builds); Glide's own is its package-private GifFrameLoader.FrameLoaderCallback.
 */
public final class FrameHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public FrameHandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        throw new UnsupportedOperationException("compile-only");
    }
}
