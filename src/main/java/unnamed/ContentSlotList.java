/*
 * Keeps an ordered list of composable content callbacks and draws them with one shared
 * ContextMenuColors. registerContent wraps a ContentBlock and its CompletionAction in a
 * ContentLambda, then in a ComposableLambdaImpl, and appends it. renderContent runs as a
 * restartable group: it calls each callback in list order when its inputs changed, or skips to the
 * group end, and it registers a ComposeBlock so the group can be recomposed later with the same
 * colors and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentSlotList {
   public final CallbackList callbacks = new CallbackList();

   public static void registerContent(ContentSlotList list, ContentBlock block, CompletionAction action) {
      CallbackList callbacks = list.callbacks;
      ContentLambda content = new ContentLambda(block, 1, action);
      // The key 262103052 and the tracked flag true identify this lambda to the runtime, so a
      // callback registered here keeps the same key each time.
      callbacks.add(new ComposableLambdaImpl(262103052, true, content));
   }

   public final void renderContent(ContextMenuColors colors, Composer composer, int changed) {
      composer = composer.startRestartGroup(1320309496);
      // The two-bit fields record whether each input changed: colors gives 4 (changed) or 2 (same)
      // in bits 1–2, and this gives 32 or 16 in bits 4–5, ORed over the caller's flags.
      int dirty = (composer.changed(colors) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
      int index = 0;
      // 0x13 masks bits 0, 1 and 4, and 18 is 16|2, the "both inputs unchanged, no forced run"
      // pattern; for example colors and this unchanged with changed 0 gives dirty 18, so the first
      // argument is false and the composer decides whether to skip.
      if(composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         CallbackList callbacks = this.callbacks;
         int size = callbacks.size();

         // Each callback gets only dirty & 0xe, the colors bits, so a change in this does not
         // reach the callbacks as a changed argument.
         for(; index < size; ++index) {
            ((Callback)callbacks.get(index)).invoke(colors, composer, dirty & 0xe);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if(scope != null) {
         // The restart block is given the caller's original changed value, not dirty, so a later
         // recomposition computes the flags afresh.
         scope.updateScope(new ComposeBlock(this, colors, changed, 9));
      }

   }

   // Compile-only shapes: the menu's list of content lambdas, its items' content and their lambda classes (the
   // library's own, merged here); nothing constructs this list.
   public static final class CallbackList extends java.util.ArrayList<Object> {
   }

   public interface ContentBlock {
   }

   public static final class ContentLambda {
      public ContentLambda(ContentBlock block, int kind, CompletionAction action) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class ComposeBlock implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
      public ComposeBlock(ContentSlotList list, ContextMenuColors colors, int changed, int kind) {
         throw new UnsupportedOperationException();
      }

      @Override
      public kotlin.Unit invoke(Composer composer, Integer changed) {
         throw new UnsupportedOperationException();
      }
   }
}
