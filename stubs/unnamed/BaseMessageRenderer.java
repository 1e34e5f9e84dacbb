package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Compile-only shape of Firebase In-App Messaging Display's view binding base (BindingWrapper; the
 * library is not on the class path) that the unnamed banner and modal renderers extend. Its
 * accessors and inflate step stand here under the names each renderer overrides. Nothing
 * constructs it; each body throws UnsupportedOperationException.
 */
public abstract class BaseMessageRenderer {
    public RenderConfig config;
    public LayoutInflater inflater;
    public MessageContent message;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public BaseMessageRenderer(RenderConfig config, LayoutInflater inflater, MessageContent message) {
        throw new UnsupportedOperationException();
    }

    public RenderConfig getModel() {
        throw new UnsupportedOperationException();
    }

    public RenderConfig getLayoutConfig() {
        throw new UnsupportedOperationException();
    }

    public View.OnClickListener getClickListener() {
        throw new UnsupportedOperationException();
    }

    public ImageView getImageView() {
        throw new UnsupportedOperationException();
    }

    public ViewGroup getRootView() {
        throw new UnsupportedOperationException();
    }

    public ViewGroup getMessageRoot() {
        throw new UnsupportedOperationException();
    }

    /** Inflates the message's layout and binds it; actions maps each action to its click listener. */
    public ViewTreeObserver.OnGlobalLayoutListener inflateView(HashMap actions, DismissListener dismissListener) {
        throw new UnsupportedOperationException();
    }

    public ViewTreeObserver.OnGlobalLayoutListener inflateModal(HashMap actions, DismissListener dismissListener) {
        throw new UnsupportedOperationException();
    }

    public static void applyStyle(View view, String hexColor) {
        throw new UnsupportedOperationException();
    }

    public static void applyBackground(View view, String hexColor) {
        throw new UnsupportedOperationException();
    }

    /** Styles the button from its model (ButtonData: a text and a hex background colour). */
    public static void applyButton(Button button, Object buttonData) {
        throw new UnsupportedOperationException();
    }
}
