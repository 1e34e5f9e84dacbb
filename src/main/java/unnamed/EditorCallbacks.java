/*
 * Handles several of the menu editor's callbacks in one class, with the id given at construction
 * choosing what each method does. A countdown change switches idle auto-close on and stores the
 * time in milliseconds. A negative-button cancel either drops one item per page (id 6) or makes
 * the pager's current page the home page. An activity result either applies a custom menu position
 * from a picker (id 0) or starts cropping a picked image. Each path writes to
 * editor.menuSettings.settings and then asks the editor to refresh its views; most paths also call
 * scheduleSave.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

/**
 * The id is fixed for the object's life; any id without its own case falls to the default branch
 * of every switch.
 */
public final class EditorCallbacks implements ActivityResultCallback, NegativeButtonListener, CountdownCallback {
   public final int id;
   public final ActivityMenuEditor editor;

   public EditorCallbacks(ActivityMenuEditor editor, int id) {
      this.id = id;
      this.editor = editor;
   }

   @Override
   public void onCountdownChanged(float seconds) {
      ActivityMenuEditor editor = this.editor;
      // Choosing any duration here also turns auto-close on, so a stored time always comes with
      // the feature enabled.
      editor.menuSettings.settings.putBoolean("AutoCloseIdle", true);
      // Scaling happens before rounding, so 2.7 seconds is stored as 2700 ms.
      editor.menuSettings.settings.putLong("AutoCloseIdleTime", Math.round(seconds * 1000.0));
      // The UI is refreshed from the values just written, before the save is queued.
      editor.updateAutoCloseUi();
      editor.scheduleSave();
   }

   /**
    * Ids 2, 4 and 10 report the behaviour, advanced and appearance sections; every other id,
    * including 0 and 6, reports the layout section.
    */
   public boolean isFlagEnabled() {
      switch(this.id) {
      case 2:
         return this.editor.sectionBehaviorOpen;
      case 4:
         return this.editor.sectionAdvancedOpen;
      case 10:
         return this.editor.sectionAppearanceOpen;
      default:
         return this.editor.sectionLayoutOpen;
      }
   }

   @Override
   public void onCancel() {
      ActivityMenuEditor editor = this.editor;
      switch(this.id) {
      case 6: {
         int initMarker = ActivityMenuEditor.DEFAULT_STATE;
         int count = editor.itemCountPerPage;
         // The field is decremented inside the argument list, so updateSpanCount gets the old and
         // new counts, e.g. 4 then 3. No minimum is checked in this method, so a count of 1
         // becomes 0.
         editor.updateSpanCount(count, editor.itemCountPerPage = count - 1);
         editor.updateAddRemoveButtons();
         // The reduced count is what gets persisted under "ItemCountPerPage".
         editor.menuSettings.settings.putInt(editor.itemCountPerPage, "ItemCountPerPage");
         ActivityMenuEditor.notifyItemsChanged();
         return;
      }
      default: {
         int currentItem = editor.menuPager.getCurrentItem();
         // The setting stores the page's own pageNumber, while the pager below is given the raw
         // position currentItem.
         editor.menuSettings.settings.putInt(editor.menuPages.get(currentItem).pageNumber, "HomePageIndex");
         editor.menuPager.setHomeItem(currentItem);
         editor.updateHomeButton();
         editor.scheduleSave();
         return;
      }
      }
   }

   @Override
   public void onActivityResult(Object o) {
      ActivityMenuEditor editor = this.editor;
      switch(this.id) {
      case 0: {
         ActivityResult result = (ActivityResult)o;
         int initMarker = ActivityMenuEditor.DEFAULT_STATE;
         // -1 is Activity.RESULT_OK; a cancelled picker leaves every setting unchanged.
         if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
               Point position = (Point)intent.getParcelableExtra("extra_position");
               // A missing orientation extra falls back to 1.
               int orientation = intent.getIntExtra("extra_orientation", 1);
               if (position != null) {
                  // The position is applied only when both the result intent and its
                  // "extra_position" point are present.
                  editor.menuSettings.setCustomPosition(position, orientation);
                  int shifted = 7 >> 7;
                  // The display position setting becomes 7 and the row label becomes the
                  // custom-position string, both before the save is queued.
                  editor.menuSettings.setDisplayPosition(7);
                  ((TextView)editor.binding.positionRow.valueText).setText(R.string.lec_menu_position_custom);
                  editor.scheduleSave();
               }
            }
         }
         return;
      }
      default: {
         // In this branch the result is a Uri, which is null when nothing was picked; only a
         // non-null Uri starts cropping.
         Uri uri = (Uri)o;
         int initMarker = ActivityMenuEditor.DEFAULT_STATE;
         if (uri != null) {
            editor.startCrop(uri);
         }
         return;
      }
      }
   }
}
