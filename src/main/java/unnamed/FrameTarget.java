package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Compile-only: the frame target of GifFrameLoader (a copy of Glide's frame loader that nothing
 * builds); Glide's own is its package-private GifFrameLoader.DelayTarget. Never loaded into.
 */
public final class FrameTarget extends CustomTarget<Bitmap> {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public FrameTarget(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        throw new UnsupportedOperationException("compile-only");
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        throw new UnsupportedOperationException("compile-only");
    }
}
