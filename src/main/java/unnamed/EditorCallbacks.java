package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmasterpaid.R;

/**
 * One object serves several editor callbacks, and id picks which branch runs.
 */
public final class EditorCallbacks implements OnSuccessListener, CancelListener2, CountdownCallback {
   public final int id;
   public final ActivityMenuEditor editor;

   public EditorCallbacks(ActivityMenuEditor editor, int id) {
      this.id = id;
      this.editor = editor;
   }

   @Override
   public void onCountdownChanged(float seconds) {
      ActivityMenuEditor editor = this.editor;
      // Setting the idle time also turns auto-close on.
      editor.menuConfig.settings.putBoolean("AutoCloseIdle", true);
      // The cast truncates before scaling, so 2.7 seconds is stored as 2000 ms.
      editor.menuConfig.settings.putLong("AutoCloseIdleTime", (long)seconds * 1000L);
      editor.updateAutoCloseViews();
      editor.refreshPreview();
   }

   public boolean isFlagEnabled() {
      switch(this.id) {
      case 2:
         return this.editor.secondOptionEnabled;
      case 4:
         return this.editor.fourthOptionEnabled;
      case 10:
         return this.editor.tenthOptionEnabled;
      default:
         return this.editor.defaultOptionEnabled;
      }
   }

   @Override
   public void onHomeOrPageAction() {
      ActivityMenuEditor editor = this.editor;
      switch(this.id) {
      case 6: {
         int initMarker = ActivityMenuEditor.initMarker;
         int count = editor.itemCountPerPage;
         // The field is decremented inside the argument list. A count of 5 calls
         // onItemCountChanged(5, 4) and leaves the field at 4.
         editor.onItemCountChanged(count, editor.itemCountPerPage = count - 1);
         editor.refreshItemCountViews();
         editor.menuConfig.settings.putInt(editor.itemCountPerPage, "ItemCountPerPage");
         ActivityMenuEditor.notifyConfigChanged();
         return;
      }
      default: {
         int currentItem = editor.pager.getCurrentItem();
         // Stores the page's menuId, not the pager index, while the pager itself takes the index.
         editor.menuConfig.settings.putInt(((MenuPageController)editor.pages.get(currentItem)).menuId, "HomePageIndex");
         editor.pager.setHomeItem(currentItem);
         editor.refreshHomePage();
         editor.refreshPreview();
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
         int initMarker = ActivityMenuEditor.initMarker;
         // -1 is Activity.RESULT_OK. Any other result changes nothing.
         if (result.resultCode == -1) {
            Intent intent = result.data;
            if (intent != null) {
               Point position = (Point)intent.getParcelableExtra("extra_position");
               // Orientation defaults to 1 when the extra is absent. The position extra is
               // required.
               int orientation = intent.getIntExtra("extra_orientation", 1);
               if (position != null) {
                  editor.menuConfig.setCustomPosition(position, orientation);
                  int shifted = 7 >> 7;
                  editor.menuConfig.setDisplayPosition(7);
                  ((TextView)editor.binding.positionRow.valueText).setText(R.string.lec_menu_position_custom);
                  editor.refreshPreview();
               }
            }
         }
         return;
      }
      default: {
         Uri uri = (Uri)o;
         int initMarker = ActivityMenuEditor.initMarker;
         // A null URI is ignored.
         if (uri != null) {
            editor.handlePickedUri(uri);
         }
         return;
      }
      }
   }
}
