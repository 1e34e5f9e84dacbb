/*
 * When a MediaPlayer finishes, logs the event and asks the service held by the player holder to
 * start its sound effect again; a null target does nothing.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obvania.buttonmaster.service.ServiceBackground;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

   public final MediaPlayerHolder playerHost;

   public MediaCompletionListener(MediaPlayerHolder playerHost) {
      this.playerHost = playerHost;
   }

   @Override
   public void onCompletion(MediaPlayer mediaPlayer) {
      Logger2.debug("de2", "onCompletion");
      // The target is cast to ServiceBackground, so a target of any other type throws
      // ClassCastException here.
      ServiceBackground fgService = (ServiceBackground)this.playerHost.target;
      if (fgService != null) {
         fgService.startSoundEffect();
      }

   }
}
