/*
 * Click listener that restores screen brightness through the helper.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

public final class PerformActionClickListener implements View.OnClickListener {
   /**
    * Both the id 0 branch and the default branch call restoreBrightness, so every id gives the
    * same click result.
    */
   public final int id;
   public final ActivityPerformActionHelper helper;

   public PerformActionClickListener(ActivityPerformActionHelper helper, int id) {
      this.id = id;
      this.helper = helper;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         int initMarker = ActivityPerformActionHelper.actionState;
         this.helper.restoreBrightness();
         return;
      default:
         initMarker = ActivityPerformActionHelper.actionState;
         this.helper.restoreBrightness();
      }
   }
}
