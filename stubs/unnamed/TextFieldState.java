package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Compile-only shape of Compose foundation's LegacyTextFieldState
 * (androidx.compose.foundation.text.LegacyTextFieldState, internal to foundation) under the name
 * TextFieldFragment and TextSelectionHandler use (TextInputState under TextFieldAction's): the input
 * session, the value callback, the edit processor, the layout result and the focus and handle states.
 * Nothing constructs it; its bodies throw.
 */
public abstract class TextFieldState extends TextInputState {
    public InputSession session;
    public ValueCallback onValueChange;
    public EditProcessor editProcessor;
    public MutableState focused;
    public MutableState startHandleVisible;
    public MutableState endHandleVisible;
    public MutableState cursorVisible;

    public FloatRangeMapper getRangeMapper() {
        throw new UnsupportedOperationException();
    }

    /** Compose foundation's EditProcessor: applies edit commands and gives the new value. */
    public interface EditProcessor {
        TextFieldValue apply(List commands);
    }
}
