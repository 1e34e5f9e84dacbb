/*
 * Ties an ItemController's running state to a CameraPreviewFragment's lifecycle. The controller is
 * started when the owner is at least STARTED and stopped otherwise, and on API 24 and above its
 * camera's rotation handling is turned on at resume and off at pause. Item edits, reads and the
 * start/stop callbacks share one lock with the stopped flag. pause() and resume() add a manual
 * override: while stopped is true, ON_START and ON_STOP leave the controller alone, and resume()
 * restarts it only if the owner is already started. Destroy and clearAll both remove every item
 * the controller holds.
 */
package unnamed;

import android.os.Build;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class LifecycleAwareBinder implements LifecycleObserver, HasDefaultViewModelProviderFactory {
   
   public final ItemController controller;
   /**
    * Guards controller item calls, start/stop calls and the stopped flag. onPause and onResume do
    * not take it.
    */
   public final Object lock = new Object();
   public final CameraPreviewFragment owner;
   /**
    * Set by pause() and cleared by resume(). While true, lifecycle start and stop events do not
    * reach the controller.
    */
   public boolean stopped = false;

   public LifecycleAwareBinder(CameraPreviewFragment owner, ItemController controller) {
      this.owner = owner;
      this.controller = controller;
      // A comparison of 0 or more means the owner is STARTED or RESUMED. The controller is brought
      // to the matching state before this object registers as an observer.
      if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
         controller.start();
      } else {
         controller.stop();
      }

      owner.getLifecycle().addObserver(this);
   }

   @Override
   public CreationExtras getDefaultViewModelCreationExtras() {
      return this.controller.defaultExtras;
   }

   public void addAllItems(Collection bindingItems) {
      synchronized(this.lock) {
         this.controller.addAll(bindingItems);
      }
   }

   public LifecycleOwner getLifecycleOwner() {
      synchronized(this.lock) {
         return this.owner;
      }
   }

   @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
   public void onDestroy(LifecycleOwner owner) {
      synchronized(this.lock) {
         this.controller.removeItems(this.controller.getItems());
      }
   }

   @OnLifecycleEvent(LifecycleEvent.ON_PAUSE)
   public void onPause(LifecycleOwner owner) {
      // Below API 24 the pause and resume events have no effect.
      if (Build.VERSION.SDK_INT >= 24) {
         this.controller.camera.onRotation(false);
      }

   }

   @OnLifecycleEvent(LifecycleEvent.ON_RESUME)
   public void onResume(LifecycleOwner owner) {
      if (Build.VERSION.SDK_INT >= 24) {
         this.controller.camera.onRotation(true);
      }

   }

   @OnLifecycleEvent(LifecycleEvent.ON_START)
   public void onStart(LifecycleOwner owner) {
      synchronized(this.lock) {
         if (!this.stopped) {
            this.controller.start();
         }

      }
   }

   @OnLifecycleEvent(LifecycleEvent.ON_STOP)
   public void onStop(LifecycleOwner owner) {
      synchronized(this.lock) {
         if (!this.stopped) {
            this.controller.stop();
         }

      }
   }

   public List getItems() {
      synchronized(this.lock) {
         // The unmodifiable wrapper does not copy, so later changes in the controller's list show
         // through it.
         return Collections.unmodifiableList(this.controller.getItems());
      }
   }

   public boolean contains(PendingTask bindingItem) {
      synchronized(this.lock) {
         return this.controller.getItems().contains(bindingItem);
      }
   }

   public void pause() {
      synchronized(this.lock) {
         if (!this.stopped) {
            // onStop runs before the flag is set because it checks stopped; setting the flag first
            // would skip the controller stop.
            this.onStop(this.owner);
            this.stopped = true;
         }

      }
   }

   public void removeItems(Collection bindingItems) {
      synchronized(this.lock) {
         // Removes those of the given items that the controller holds. E.g. given [a, b, c] with
         // [b, c, d] held, b and c are removed.
         ArrayList list = new ArrayList(bindingItems);
         list.retainAll(this.controller.getItems());
         this.controller.removeItems(list);
      }
   }

   public void clearAll() {
      synchronized(this.lock) {
         this.controller.removeItems(this.controller.getItems());
      }
   }

   public void resume() {
      synchronized(this.lock) {
         if (this.stopped) {
            // The flag is cleared before onStart so that onStart's own check does not skip it. If
            // the owner is not yet started, the later ON_START event starts the controller
            // instead.
            this.stopped = false;
            if (this.owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
               this.onStart(this.owner);
            }

         }
      }
   }

   // Compile-only shape of CameraX's camera use-case adapter that this copy of its lifecycle camera
   // drives (with the camera it rotates); nothing constructs this copy or them.
   public abstract static class ItemController {
      public CreationExtras defaultExtras;
      public RotationTarget camera;

      public abstract void start();

      public abstract void stop();

      public abstract void addAll(Collection items);

      public abstract List getItems();

      public abstract void removeItems(Collection items);
   }

   /**
    * Receives true on resume and false on pause.
    */
   public interface RotationTarget {
      void onRotation(boolean enabled);
   }
}
