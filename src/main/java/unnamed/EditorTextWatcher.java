/*
 * Text watcher for the button item editor whose only effect is in onTextChanged. Kind 0 calls the
 * editor's updateNameState(true) on every change, and any other kind calls updateUrlState(true).
 * The before and after callbacks, and the private helpers, do nothing for any kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvania.buttonmaster.ui.ActivityButtonItemEditor;

public final class EditorTextWatcher implements TextWatcher {
   /**
    * 0 selects updateNameState; any other value selects updateUrlState.
    */
   public final int kind;
   public final ActivityButtonItemEditor editor;

   public EditorTextWatcher(ActivityButtonItemEditor editor, int kind) {
      this.kind = kind;
      this.editor = editor;
   }

   private final void onAfterChange(Editable editable) {
   }

   private final void onBeforeChange(Editable editable) {
   }

   private final void onTextEdited(int start, int before, int count, CharSequence text) {
   }

   private final void onTextReplaced(int start, int before, int count, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // There is no work after a change for any kind.
      switch(this.kind) {
      default:
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      switch(this.kind) {
      default:
      }
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int kind = this.kind;
      ActivityButtonItemEditor editor = this.editor;
      switch(kind) {
      case 0:
         int flag = ActivityButtonItemEditor.DEFAULT_FLAG;
         // Called on every change with true, whatever the new text is.
         editor.updateNameState(true);
         break;
      default:
         flag = ActivityButtonItemEditor.DEFAULT_FLAG;
         editor.updateUrlState(true);
      }

   }
}
