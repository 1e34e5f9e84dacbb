/*
 * lenientFormat builds a message from a template and arguments and never fails on a bad argument.
 * Each argument is first turned into a string: null becomes "null", and a toString that throws is
 * replaced by a class-and-identity marker and logged as a warning. The strings are then placed
 * into the template, and any arguments left over are appended in brackets. The class also declares
 * two abstract handlers for frame events.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatHelper {

    public static void walkParents(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            Object parent;
            for(parent = textView.getParent(); parent instanceof View; parent = ((View)parent).getParent()) {}
        }
    }

    public static String lenientFormat(String template, Object... args) {
        int i = 0;

        int placeholderStart;
        // The converted strings are written back into args, so a caller's own array is changed.
        for(int builtPos = 0; builtPos < args.length; ++builtPos) {

            String converted;
            Object arg = args[builtPos];
            if (arg == null) {
                converted = "null";
            } else {
                try {
                    converted = arg.toString();
                } catch (Exception e) {
                    // The fallback text uses the class name and identity hash, because calling
                    // toString again could throw again.
                    String printableToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(printableToString), e);
                    converted = CameraStateUtils.builderOf("<", printableToString, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            args[builtPos] = converted;
        }

        // The capacity is a guess of the template length plus 16 characters per argument, to avoid
        // growing the builder.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);

        int templateStart;
        for (templateStart = 0; i < args.length && (placeholderStart = template.indexOf("", templateStart)) != -1; ++i) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());
        // Arguments the loop did not place are appended after the template. For example, with
        // three arguments of which one was placed, the tail is " [b, c]".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while(i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    public abstract void handleFirst(final FrameEvent event);
    public abstract void handleSecond(final FrameState event);

    /** Compile-only shape of the second event type this copied handler takes (no member of it is used). */
    public static final class FrameState {
    }
}
