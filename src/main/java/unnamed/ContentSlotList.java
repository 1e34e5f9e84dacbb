package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentSlotList {
   public final CallbackList callbacks = new CallbackList();

   /**
    * Appends a content block wrapped in a restartable holder. Blocks render in insertion order.
    */
   public static void registerContent(ContentSlotList list, ContentBlock block, CompletionAction action) {
      CallbackList callbacks = list.callbacks;
      ContentLambda content = new ContentLambda(block, 1, action);
      callbacks.add(new ComposableLambdaImpl(262103052, true, content));
   }

   public final void renderContent(ContextMenuColors colors, Composer composer, int changed) {
      composer.startReplaceGroup(1320309496);
      // Example: colors changed, this unchanged and changed 0 give 4 | 16 = 20.
      int dirty = (composer.changed(colors) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
      int index = 0;
      // A masked value of 18 means neither colors nor this changed, so the body may be skipped.
      if(composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         CallbackList callbacks = this.callbacks;
         int size = callbacks.size();

         for(; index < size; ++index) {
            ((Callback)callbacks.get(index)).invoke(colors, composer, dirty & 0xe);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // On recomposition the restart block replays with the caller's original changed flags.
         scope.block = new ComposeBlock(this, colors, changed, 9);
      }

   }
}
