/*
 * Implements a two-argument composable lambda (composer, change flags) whose behaviour is chosen
 * by the constructor that built it. The first constructor stores variant 0, and invoke passes
 * every captured value straight on to ErrorMessages.show. The second stores variant 1, and invoke
 * draws a text field: it reads the default error string, gives the scope modifier a minimum size,
 * builds a cursor brush from the state's tint, remembers a decoration lambda, and calls
 * SessionLauncher.launch. The fields are shared by both variants with different runtime types, so
 * invoke casts each one back to the type its variant stored.
 */
package unnamed;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Function;
import kotlin.Unit;
import com.obvania.buttonmasterpaid.R;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.VisualTransformation;

public final class ErrorMessageLambda extends LambdaBase implements SuspendFunction2 {
   /**
    * 0 comes from the first constructor and 1 from the second, and invoke sends any value other
    * than 0 down the second branch.
    */
   public final int variant;
   /**
    * Holds an ErrorModifier in variant 0 and a CoroutineScope2 in variant 1. This and the other
    * Object or Function fields are typed loosely so both constructors can fill them.
    */
   public final Object modifier;
   public final String label;
   public final Function action;
   public final InputState color;
   public final Object message;
   public final Object actionButton;
   public final boolean enabled;
   public final boolean retryConfig;
   public final DispatcherHolder loader;
   public final Object loading;
   public final ErrorState disabled;
   public final Object finishButton;
   public final int direction;
   public final int percentage;

   public ErrorMessageLambda(ErrorModifier modifier, String label, SuspendFunction2 action, InputState color, SuspendFunction2 message, SuspendFunction2 actionButton, boolean enabled, boolean retryConfig, DispatcherHolder loader, ExtrasProvider loading, ErrorState disabled, SuspendFunction2 finishButton, int direction, int percentage) {
      super(2);
      this.variant = 0;
      this.modifier = modifier;
      this.label = label;
      this.action = action;
      this.color = color;
      this.message = message;
      this.actionButton = actionButton;
      this.enabled = enabled;
      this.retryConfig = retryConfig;
      this.loader = loader;
      this.loading = loading;
      this.disabled = disabled;
      this.finishButton = finishButton;
      this.direction = direction;
      this.percentage = percentage;
   }

   /**
    * The argument order differs from the field order: ActionArgs goes to action, RetryPolicy to
    * message, ResultListener to actionButton, ResultCallback to finishButton and ExtrasSpec to
    * loading, and the default branch of invoke casts them back in the same way.
    */
   public ErrorMessageLambda(CoroutineScope2 modifier, ErrorState disabled, String label, ActionArgs action, boolean enabled, RetryPolicy message, ResultListener actionButton, ResultCallback finishButton, boolean retryConfig, int direction, int percentage, InputState color, DispatcherHolder loader, ExtrasSpec loading) {
      super(2);
      this.variant = 1;
      this.modifier = modifier;
      this.disabled = disabled;
      this.label = label;
      this.action = action;
      this.enabled = enabled;
      this.message = message;
      this.actionButton = actionButton;
      this.finishButton = finishButton;
      this.retryConfig = retryConfig;
      this.direction = direction;
      this.percentage = percentage;
      this.color = color;
      this.loader = loader;
      this.loading = loading;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both branches return Unit.INSTANCE, whether they drew or skipped.
      Unit result = Unit.INSTANCE;
      Object loading = this.loading;
      Object finishButton = this.finishButton;
      Object actionButton = this.actionButton;
      Object message = this.message;
      Function action = this.action;
      Object modifier = this.modifier;
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)first;
         ((Number)second).intValue();
         ErrorModifier errorModifier = (ErrorModifier)modifier;
         SuspendFunction2 actionFunction = (SuspendFunction2)action;
         SuspendFunction2 messageFunction = (SuspendFunction2)message;
         SuspendFunction2 actionButtonFunction = (SuspendFunction2)actionButton;
         ExtrasProvider extras = (ExtrasProvider)loading;
         SuspendFunction2 finishFunction = (SuspendFunction2)finishButton;
         // direction gets its low bit set before mixing while percentage is mixed unchanged, and
         // the two results fill show's changed and changed1 flag words; in variant 1 the same two
         // fields are used as plain numbers instead.
         int mixedDirection = BitMixer.mixBits(this.direction | 1);
         int mixedPercentage = BitMixer.mixBits(this.percentage);
         ErrorMessages.show(errorModifier, this.label, actionFunction, this.color, messageFunction, actionButtonFunction, this.enabled, this.retryConfig, this.loader, extras, this.disabled, finishFunction, composer, mixedDirection, mixedPercentage);
         return result;
      }
      default: {
         Composer composer = (Composer)first;
         // The low two bits equal to 2 means nothing changed and no run is forced, so second = 2
         // with a skipping composer skips, while second = 3 always draws.
         if((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            CoroutineScope2 scope = (CoroutineScope2)modifier;
            // The string is looked up through stringResource inside the current composition, so
            // the lookup takes part in recomposition.
            ErrorHeader.show(R.string.default_error_message, composer);
            float spacing = ErrorMessages.SPACING;
            // The scope modifier gets a minimum size of 280 by 56, and the result replaces it as
            // the field's modifier.
            CoroutineScope2 sized = MinSize.a(scope, 280.0F, 56.0F);
            ErrorState state = this.disabled;
            // The packed colour long from disabled.tint becomes the cursor brush.
            long tint = state.tint;
            BrushSpec brush = new BrushSpec(tint);
            ActionArgs args = (ActionArgs)action;
            RetryPolicy policy = (RetryPolicy)message;
            ResultListener listener = (ResultListener)actionButton;
            ResultCallback callback = (ResultCallback)finishButton;
            ExtrasSpec extras = (ExtrasSpec)loading;
            String label = this.label;
            boolean enabled = this.enabled;
            boolean retryConfig = this.retryConfig;
            InputState color = this.color;
            DispatcherHolder loader = this.loader;
            // The decoration content is remembered under key -288211827 with tracking on and 54 as
            // its flags, and it captures the same label, flags, colour, loader, extras and state
            // that the field itself receives.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-288211827, true, new ThemedContentLambda(label, enabled, retryConfig, color, loader, extras, state), composer, 54);
            // By launch's parameter names: label is the value, args is onValueChange, sized is the
            // modifier, policy is textStyle, listener is keyboardOptions, callback is
            // keyboardActions, retryConfig is singleLine, direction is maxLines, percentage is
            // minLines, color is the visual transformation, onTextLayout is null and loader is the
            // interaction source.
            SessionLauncher.launch(label, args, sized, enabled, policy, listener, callback, retryConfig, this.direction, this.percentage, color, null, loader, brush, content, composer, 0);
         }

         return result;
      }
      }
   }

   // Real types under this lambda's names: the modifiers, the visual transformation and the shape it hands on, and
   // the error text looked up through stringResource.
   public interface ErrorModifier extends Modifier {
   }

   public interface CoroutineScope2 extends Modifier {
   }

   public interface InputState extends VisualTransformation {
   }

   public interface ExtrasSpec extends Shape {
   }

   public static final class ErrorHeader {
      /**
       * Reads the resource text for the given id with change flags 0 and returns it.
       */
      public static String show(int id, Composer composer) {
         return StringResources_androidKt.stringResource(id, composer, 0);
      }
   }

   // Compile-only shapes: material3's text-field internals this lambda calls (the outlined field's layout and its
   // spacing, the field's colours as read here, the cursor brush, BasicTextField's overload with these argument types
   // and the min-size modifier, whose Dp parameters Java cannot name). They name only what invoke() calls and throw
   // if ever run; nothing creates this lambda.
   public static final class ErrorState {
      /**
       * Read by variant 1 as the cursor colour.
       */
      public long tint;
      public TextFieldColors colors;
   }

   public interface ExtrasProvider {
   }

   public interface RetryPolicy {
   }

   public interface ResultListener {
   }

   public static final class BrushSpec {
      public BrushSpec(long color) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class MinSize {
      public static CoroutineScope2 a(CoroutineScope2 modifier, float minWidth, float minHeight) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class ErrorMessages {
      public static float SPACING;

      /**
       * changed and changed1 receive the two mixed flag words from variant 0.
       */
      public static void show(ErrorModifier modifier, String label, SuspendFunction2 action, InputState color, SuspendFunction2 message, SuspendFunction2 actionButton, boolean enabled, boolean retryConfig, DispatcherHolder loader, ExtrasProvider loading, ErrorState disabled, SuspendFunction2 finishButton, Composer composer, int changed, int changed1) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class SessionLauncher {
      public static void launch(String value, ActionArgs onValueChange, CoroutineScope2 modifier, boolean enabled, RetryPolicy textStyle, ResultListener keyboardOptions, ResultCallback keyboardActions, boolean singleLine, int maxLines, int minLines, InputState visualTransformation, Object onTextLayout, DispatcherHolder interactionSource, BrushSpec cursorBrush, ComposableLambda decorationBox, Composer composer, int changed) {
         throw new UnsupportedOperationException();
      }
   }
}
