/*
 * Drives GIF frame playback through Glide as a loop. scheduleNextFrame starts a bitmap request for
 * the decoder's next frame into a FrameTarget. onFrameReady receives that target, swaps it in as
 * the current frame, refreshes every registered GifAnimDrawable and schedules the next request.
 * The isStarted, isPaused and isLoading flags gate the loop, and a frame that arrives while
 * stopped waits in pendingFrame. Replaced frames and frames that arrive while paused go to the
 * main-looper handler as message 2. The first frame's bitmap returns to the bitmap pool once a
 * loaded frame replaces it.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFrameLoader {
   /**
    * True from the start of a frame request until onFrameReady runs; while it is true,
    * scheduleNextFrame does nothing, so at most one request is in flight.
    */
   public boolean isLoading;
   /**
    * Every element is cast to GifAnimDrawable when a new frame is shown.
    */
   public final ArrayList callbacks;
   public FrameTarget currentFrame;
   public FrameTarget nextFrame;
   /**
    * A frame that finished while the loader was not started; the next scheduleNextFrame shows it
    * instead of loading another.
    */
   public FrameTarget pendingFrame;
   public final BitmapPool bitmapPool;
   public final Handler handler;
   public boolean isStarted;
   public boolean isPaused;
   public RequestBuilder requestBuilder;
   public final RequestManager requestManager;
   public int bitmapWidth;
   public int bitmapHeight;
   public int bitmapSize;
   /**
    * The first frame's bitmap; it is put back in the pool and cleared when the first loaded frame
    * with a resource is shown.
    */
   public Bitmap currentBitmap;
   public final GifFrameDecoder frameLoader;

   public GifFrameLoader(Glide glide, GifFrameDecoder decoder, int width, int height, Bitmap firstFrame) {
      BitmapPool pool = glide.getBitmapPool();
      ContextWrapper context = new ContextWrapper(glide.getContext());
      RequestManager manager = Glide.with(context.getBaseContext());
      // Each frame request decodes at exactly width by height, skips the disk cache and the memory
      // cache, and uses the animation pool.
      RequestBuilder builder = Glide.with(context.getBaseContext()).asBitmap().apply((new ImageRequestOptions()).diskCacheStrategy(DiskCachePolicy.none).useAnimationPool().skipMemoryCache().override(width, height));
      this.callbacks = new ArrayList();
      this.requestManager = manager;
      // The handler runs on the main looper and its callback receives this loader; onFrameReady
      // posts FrameTarget objects to it as message 2.
      Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(0, this));
      this.bitmapPool = pool;
      this.handler = handler;
      this.requestBuilder = builder;
      this.frameLoader = decoder;
      // The identity transformation is applied, and the given first frame stays in currentBitmap
      // until a loaded frame replaces it.
      this.setFrameBitmap(UnitTransformation.get(), firstFrame);
   }

   public final void scheduleNextFrame() {
      // Does nothing while stopped or while a request is in flight.
      if(this.isStarted && !this.isLoading) {
         FrameTarget pending = this.pendingFrame;
         // A frame held back while stopped is shown now, instead of starting a new request.
         if(pending != null) {
            this.pendingFrame = null;
            this.onFrameReady(pending);
         } else {
            this.isLoading = true;
            GifFrameDecoder decoder = this.frameLoader;
            GifHeaderInfo header = decoder.header;
            int frameCount = header.frameCount;
            int pointer;
            int delay;
            // The wait before the next frame is the current frame's delay; it is 0 when there are
            // no frames or the pointer is negative, and -1 when the pointer is past the end.
            if(frameCount > 0 && (pointer = decoder.framePointer) >= 0) {
               delay = pointer >= 0 && pointer < frameCount ? ((GifFrameInfo)header.frames.get(pointer)).delay : -1;
            } else {
               delay = 0;
            }

            long targetTime = SystemClock.uptimeMillis() + delay;
            // Advances the pointer with wrap-around: with 4 frames, pointer 3 becomes 0. The
            // header must hold at least one frame here, because a frameCount of 0 makes the modulo
            // throw ArithmeticException.
            int nextIndex = decoder.framePointer = (decoder.framePointer + 1) % decoder.header.frameCount;
            this.nextFrame = new FrameTarget(this.handler, nextIndex, targetTime);
            RequestBuilder builder = this.requestBuilder;
            // A random signature gives each request its own cache key, so Glide does not match it
            // to an earlier frame's result for the same decoder.
            ObjectKey key = new ObjectKey(Math.random());
            RequestBuilder request = builder.apply(new ImageRequestOptions().signature(key)).load(decoder);
            // The direct executor runs the target's callbacks on the thread that completes the
            // request, without posting them.
            request.into(this.nextFrame, null, Executors.directExecutor());
         }
      }
   }

   public final void setFrameBitmap(Transformation transformation, Bitmap bitmap) {
      Checks.checkNotNull(transformation, "Argument must not be null");
      Checks.checkNotNull(bitmap, "Argument must not be null");
      this.currentBitmap = bitmap;
      RequestBuilder builder = this.requestBuilder;
      BaseImageOptions options = new ImageRequestOptions();
      // The transformation is folded into requestBuilder, so every later frame request applies it.
      this.requestBuilder = builder.apply(options.transform(transformation, true));
      this.bitmapSize = Util.getBitmapByteSize(bitmap);
      this.bitmapWidth = bitmap.getWidth();
      this.bitmapHeight = bitmap.getHeight();
   }

   public final void onFrameReady(FrameTarget frame) {
      this.isLoading = false;
      // While paused, a finished frame is not shown; it goes straight to the handler as message 2.
      if(this.isPaused) {
         this.handler.obtainMessage(2, frame).sendToTarget();
      } else if(!this.isStarted) {
         // While stopped, the frame is parked and isLoading stays false, so the next start can
         // show it at once.
         this.pendingFrame = frame;
      } else {
         // A frame without a resource is not shown, but the loop still moves on to the next frame
         // below.
         if(frame.resource != null) {
            Bitmap bitmap = this.currentBitmap;
            // The first frame's bitmap is pooled only once; after that currentBitmap stays null.
            if(bitmap != null) {
               this.bitmapPool.put(bitmap);
               this.currentBitmap = null;
            }

            FrameTarget previous = this.currentFrame;
            this.currentFrame = frame;
            ArrayList list = this.callbacks;

            for(int i = list.size() - 1; i >= 0; --i) {
               GifAnimDrawable drawable = (GifAnimDrawable)list.get(i);
               Drawable.Callback callback;

               // walk up to the outermost callback
               for(callback = drawable.getCallback(); callback instanceof Drawable; callback = ((Drawable)callback).getCallback()) {
               }

               // When no non-drawable callback sits at the top of the chain, the drawable is
               // stopped and invalidated.
               if(callback == null) {
                  drawable.stop();
                  drawable.invalidateSelf();
               } else {
                  drawable.invalidateSelf();
                  GifFrameLoader loader = (GifFrameLoader)drawable.state.frameLoader;
                  FrameTarget current = loader.currentFrame;
                  int index;
                  if(current != null) {
                     index = current.index;
                  } else {
                     index = -1;
                  }

                  // Showing the last frame counts one loop: with 10 frames, index 9 increments
                  // loopCount.
                  if(index == loader.frameLoader.header.frameCount - 1) {
                     ++drawable.loopCount;
                  }

                  int maxLoopCount = drawable.maxLoopCount;
                  // A maxLoopCount of -1 means no limit; with a maxLoopCount of 2, the drawable
                  // stops when the last frame is shown for the second time.
                  if(maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) {
                     drawable.stop();
                  }
               }
            }

            // The frame just replaced goes to the handler as message 2, after the callbacks have
            // been refreshed.
            if(previous != null) {
               this.handler.obtainMessage(2, previous).sendToTarget();
            }
         }

         // Requests the next frame whether or not this frame had a resource.
         this.scheduleNextFrame();
      }
   }
}
