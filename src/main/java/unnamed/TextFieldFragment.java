/*
 * Publishes a text field's semantics. applySemantics puts its text, displayed text, selection,
 * content kind and accessibility actions into a config, with editing actions gated by the
 * singleLine flag and copy and cut by a non-empty selection. The static applyTextChange replaces a
 * field's whole text, through the active input session when there is one, and reports the new
 * value through onValueChange. Neither method changes the node's own fields.
 */
package unnamed;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;

import kotlin.Unit;

import java.util.List;

public final class TextFieldFragment extends NodeBase implements SemanticsProvider {

    public TextFieldState controller;
    public TextFieldValue fieldValue;
    public KeyboardSpec keyboardOptions;
    public FocusHandle focusRequester;
    public DisplayText textState;
    public boolean singleLine;
    /**
     * Supplies the IME action that applySemantics publishes.
     */
    public InputOptions densityInfo;
    public TextFieldSelectionState selectionController;

    /**
     * Does nothing unless commitImmediately is true. With a session, a delete-all followed by a
     * commit of newText with cursor position 1 (just after the text) runs through the edit
     * processor, and the session and the callback get the same result. Without a session, the
     * callback gets a new value whose selection is collapsed at the end; for example, "abc" gives
     * 3..3.
     */
    public static final void applyTextChange(TextFieldFragment fragment, TextFieldState state, String newText, boolean commitImmediately) {
        if (!commitImmediately) {
            return;
        }

        InputSession inputSession = state.session;
        ValueCallback onValueChange = state.onValueChange;

        Unit resultUnit = null;

        if (inputSession != null) {
            List editCommands = CollectionUtils2.listOf(new EditCommand[]{
                new DeleteAllCommand(),
                new CommitTextCommand(newText, 1)
            });

            TextFieldValue newValue = state.editProcessor.apply(editCommands);
            inputSession.update(null, newValue);
            onValueChange.invoke(newValue);
            resultUnit = Unit.INSTANCE;
        }

        if (resultUnit == null)
            onValueChange.invoke(new TextFieldValue(4, newText, KeyConstants.packRange(newText.length(), newText.length())));
    }

    @Override
    public final boolean clearsDescendantSemantics() {
        return false;
    }

    @Override
    public final boolean mergesDescendantSemantics() {
        // Merging folds the descendants' semantics into this node, so the field is reported as one
        // element.
        return true;
    }

    @Override
    public final void applySemantics(SemanticsConfig collector) {
        // fieldValue, textState and densityInfo must be set before this runs, or reading them
        // throws NullPointerException.
        AnnotatedText editableText = fieldValue.text;
        SemanticsKey editableKey = SemanticsKeys.editableText;
        collector.set(editableKey, editableText);

        AnnotatedText inputText = textState.text;
        SemanticsKey inputKey = SemanticsKeys.inputText;
        collector.set(inputKey, inputText);

        long selection = fieldValue.selection;
        SemanticsKey selectionKey = SemanticsKeys.selectionRange;
        // TextRange wraps the packed selection long, which holds start and end in one value.
        TextRange range = new TextRange(selection);
        collector.set(selectionKey, range);

        ContentKind contentKind = CounterHolder.text;
        SemanticsKey contentKey = SemanticsKeys.contentKind;
        collector.set(contentKey, contentKind);

        TextFieldNodeAction layoutAction = new TextFieldNodeAction(this, 0);
        collector.set(SemanticsActionKeys.textLayout, new LabeledAction(null, layoutAction));

        // singleLine works as the enabled switch here: false marks the node disabled, and its
        // value is published as the editable flag.
        if (!singleLine) {
            collector.set(SemanticsKeys.disabled, Unit.INSTANCE);
        }

        boolean editable = singleLine;
        SemanticsKey editableFlagKey = SemanticsKeys.editable;
        Boolean editableFlag = editable;
        collector.set(editableFlagKey, editableFlag);

        // registerTextAction runs in every state, before the editable-only actions.
        SemanticsExtensions.registerTextAction(collector, new TextFieldNodeAction(this, 1));

        // Set-text and insert-text exist only for an editable field; insert uses the action form
        // that holds the config.
        if (editable) {
            collector.set(SemanticsActionKeys.setText, new LabeledAction(null, new TextFieldNodeAction(this, 2)));
            collector.set(SemanticsActionKeys.insertText, new LabeledAction(null, new TextFieldNodeAction(this, collector)));
        }

        collector.set(SemanticsActionKeys.click, new LabeledAction(null, new ClickHandler(1, this)));

        // The IME action is published both as a value and as a perform action, so it can be read
        // as well as triggered.
        int imeAction = densityInfo.imeAction;
        TextFieldNodeCommand imeCommand = new TextFieldNodeCommand(this, 3);

        collector.set(SemanticsKeys.imeAction, new ImeActionValue(imeAction));

        collector.set(SemanticsActionKeys.performIme, new LabeledAction(null, imeCommand));
        collector.set(SemanticsActionKeys.requestFocus, new LabeledAction(null, new TextFieldNodeCommand(this, 4)));
        collector.set(SemanticsActionKeys.setSelection, new LabeledAction(null, new TextFieldNodeCommand(this, 5)));

        // Copy needs a non-empty selection, so a caret at 2 (2..2) adds none; cut also needs the
        // field to be editable, while paste depends only on editability.
        if (!TextRange.isCollapsed(fieldValue.selection)) {
            collector.set(SemanticsActionKeys.copy, new LabeledAction(null, new TextFieldNodeCommand(this, 6)));

            if (singleLine) {
                collector.set(SemanticsActionKeys.cut, new LabeledAction(null, new TextFieldNodeCommand(this, 1)));
            }
        }

        if (singleLine) {
            collector.set(SemanticsActionKeys.paste, new LabeledAction(null, new TextFieldNodeCommand(this, 2)));
        }
    }

    /** Compile-only: the IME options as TextFieldAction's never-constructed copy reads them. */
    public InputOptions options;

    // Compile-only shapes: foundation's core text field semantics node internals (its keyboard options, focus
    // requester, text state and IME options; the semantics keys, the labelled accessibility actions and this node's
    // action lambdas; Compose's ImeAction) under made-up names; nothing constructs this node here.
    public interface KeyboardSpec {
    }

    public abstract static class FocusHandle extends FocusRequestHandle {
    }

    public abstract static class DisplayText {
        public AnnotatedText text;
    }

    public abstract static class InputOptions {
        public int imeAction;
        public int actionCode;
    }

    public interface SemanticsKey {
    }

    public static final class SemanticsKeys {
        public static SemanticsKey editableText;
        public static SemanticsKey inputText;
        public static SemanticsKey selectionRange;
        public static SemanticsKey contentKind;
        public static SemanticsKey disabled;
        public static SemanticsKey editable;
        public static SemanticsKey imeAction;
    }

    public static final class SemanticsActionKeys {
        public static SemanticsKey textLayout;
        public static SemanticsKey setText;
        public static SemanticsKey insertText;
        public static SemanticsKey click;
        public static SemanticsKey performIme;
        public static SemanticsKey requestFocus;
        public static SemanticsKey setSelection;
        public static SemanticsKey copy;
        public static SemanticsKey cut;
        public static SemanticsKey paste;
    }

    public static final class SemanticsExtensions {
        public static void registerTextAction(SemanticsConfig config, TextFieldNodeAction action) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LabeledAction {
        public LabeledAction(String label, Object action) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TextFieldNodeAction {
        public TextFieldNodeAction(TextFieldFragment node, int kind) {
            throw new UnsupportedOperationException();
        }

        public TextFieldNodeAction(TextFieldFragment node, SemanticsConfig config) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TextFieldNodeCommand {
        public TextFieldNodeCommand(TextFieldFragment node, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ClickHandler {
        public ClickHandler(int kind, TextFieldFragment node) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ImeActionValue {
        public ImeActionValue(int value) {
            throw new UnsupportedOperationException();
        }
    }
}
