/*
 * System component callbacks tied weakly to an image loader: they pass memory trim levels to both
 * of its memory caches and own its network observer. Each callback first checks the weak reference
 * and shuts everything down once the loader has been collected. All methods lock on this instance.
 * shutdown does its work once: it unregisters from the context, stops the observer and clears the
 * reference.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class ConnectivityCallbacks implements ComponentCallbacks2 {
   public Context context;
   public NetworkObserver networkObserver;
   public boolean isShutdown;
   /**
    * Weak so that these callbacks, once registered with a context, do not keep the loader alive.
    */
   public final WeakReference loaderRef;
   /**
    * Starts true and is set from the observer once one is created.
    */
   public boolean isOnline;

   public ConnectivityCallbacks(ImageLoaderCore loader) {
      this.loaderRef = new WeakReference<>(loader);
      this.isOnline = true;
   }

   public final void registerNetworkObserver() {
      synchronized (this) {
         ImageLoaderCore loader = (ImageLoaderCore) this.loaderRef.get();
         if (loader != null) {
            // An existing observer is kept, so repeated calls create no new one.
            if (this.networkObserver == null) {
               NetworkObserver observer;
               if (loader.options.networkObserverEnabled) {
                  Context loaderContext = loader.context;
                  ConnectivityManager manager = loaderContext.getSystemService(ConnectivityManager.class);
                  // The connectivity-backed observer is used only when the option is on, the
                  // service exists and the permission check returns 0. Otherwise, or if its
                  // constructor throws, a FallbackNetworkObserver is used.
                  if (manager != null && CameraLogger.checkPermission(loaderContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                     try {
                        observer = new StateStore(manager, this);
                     } catch (Exception e) {
                        observer = new FallbackNetworkObserver(18);
                     }
                  } else {
                     observer = new FallbackNetworkObserver(18);
                  }
               } else {
                  observer = new FallbackNetworkObserver(18);
               }
               this.networkObserver = observer;
               this.isOnline = observer.isOnline();
            }
         } else {
            // Java monitors are reentrant, so calling shutdown while holding this lock does not
            // block.
            this.shutdown();
         }
      }
   }

   public final void shutdown() {
      synchronized (this) {
         // isShutdown turns every later shutdown call into a no-op.
         if (!this.isShutdown) {
            this.isShutdown = true;
            Context context = this.context;
            // Unregistering is skipped while context is still null.
            if (context != null) {
               context.unregisterComponentCallbacks(this);
            }
            NetworkObserver observer = this.networkObserver;
            if (observer != null) {
               observer.shutdown();
            }
            this.loaderRef.clear();
         }
      }
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      synchronized (this) {
         if ((ImageLoaderCore) this.loaderRef.get() == null) {
            this.shutdown();
         }
      }
   }

   @Override
   public final void onLowMemory() {
      synchronized (this) {
         // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the
         // strongest trim level.
         this.onTrimMemory(80);
      }
   }

   @Override
   public final void onTrimMemory(int level) {
      synchronized (this) {
         ImageLoaderCore loader = (ImageLoaderCore) this.loaderRef.get();
         if (loader != null) {
            // Reading the Kotlin lazy value creates the cache on first access; a null cache means
            // nothing is trimmed.
            MemoryCacheImpl cache = (MemoryCacheImpl) loader.memoryCacheLazy.getValue();
            if (cache != null) {
               cache.primaryCache.trimMemory(level);
               cache.secondaryCache.trimMemory(level);
            }
         } else {
            this.shutdown();
         }
      }
   }

   // Compile-only shapes of coil's internals that this copy of its system callbacks reaches (the image
   // loader, its options and memory cache, the fallback network observer; internal to coil); nothing
   // constructs this copy, and they throw.
   public abstract static class ImageLoaderCore {
      public Context context;
      public LoaderOptions options;
      public kotlin.Lazy memoryCacheLazy;
   }

   public abstract static class LoaderOptions {
      public boolean networkObserverEnabled;
   }

   public abstract static class MemoryCacheImpl {
      public TrimmableCache primaryCache;
      public TrimmableCache secondaryCache;
   }

   public interface TrimmableCache {
      void trimMemory(int level);
   }

   public static final class FallbackNetworkObserver implements NetworkObserver {
      public FallbackNetworkObserver(int kind) {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean isOnline() {
         throw new UnsupportedOperationException();
      }

      @Override
      public void shutdown() {
         throw new UnsupportedOperationException();
      }
   }
}
