/*
 * A no-argument callback for a text field fragment whose kind selects one action: requesting
 * focus, showing or hiding selection, dragging, showing handles, or reporting or performing the
 * keyboard action. The focus-request kinds return Unit and all others return Boolean.TRUE.
 */
package unnamed;

import kotlin.Unit;

public final class TextFieldAction extends ArityLambda implements CompletionAction {
    public final int kind;
    public final TextFieldFragment fragment;

    public TextFieldAction(TextFieldFragment textFieldFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = textFieldFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TextFieldFragment textFieldFragment = this.fragment;
        switch (this.kind) {
            case 0:
                NodeCoordinatorHolder.requestFocus(textFieldFragment);
                return unit;
            case 1:
                textFieldFragment.selectionController.show();
                return Boolean.TRUE;
            case 2:
                textFieldFragment.selectionController.hide();
                return Boolean.TRUE;
            case 3: {
                // Reports the configured action code to the controller's value-change callback.
                ActionCallback onValueChange = textFieldFragment.controller.onValueChange;
                int actionCode = textFieldFragment.options.actionCode;
                onValueChange.invoke(new SelectionChange(actionCode));
                return Boolean.TRUE;
            }
            case 4: {
                TextInputState textInputState = textFieldFragment.controller;
                FocusRequestHandle focusRequester = textFieldFragment.focusRequester;
                // An unfocused field only gets focus; the holder's action runs only when the field
                // is already focused and a holder is set.
                if (!textInputState.isFocused()) {
                    FocusRequestHandle.requestFocus(focusRequester);
                } else {
                    ActionHolder holder = textInputState.holder;
                    if (holder != null) {
                        ((HolderAction) holder).perform();
                    }
                }
                return Boolean.TRUE;
            }
            case 5:
                textFieldFragment.selectionController.setDragging(true);
                return Boolean.TRUE;
            case 6:
                textFieldFragment.selectionController.setHandlesVisible(true);
                return Boolean.TRUE;
            // Unknown kinds behave like kind 0.
            default:
                NodeCoordinatorHolder.requestFocus(textFieldFragment);
                return unit;
        }
    }

    // Compile-only shapes: the selection change an IME action reports and the keyboard action holder's action
    // (foundation internals under made-up names); nothing constructs this action here.
    public static final class SelectionChange {
        public SelectionChange(int actionCode) {
            throw new UnsupportedOperationException();
        }
    }

    public interface HolderAction {
        void perform();
    }
}
