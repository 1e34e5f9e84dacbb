package unnamed;

import android.view.KeyEvent;

import kotlin.coroutines.Continuation;

/**
 * Compile-only: Compose foundation's clickable node base (AbstractClickableNode, internal to Compose)
 * as KeyPressTracker, a copy of one of its key-handling nodes that nothing constructs, extends it.
 */
public abstract class AbstractKeyHandler {
    /** The node's click action. */
    public final CompletionAction defaultAction;

    /** Whether the node handles input, and its interaction source (what DispatchSuspendLambda's onKeyPress reads). */
    public boolean isEnabled;
    public androidx.compose.foundation.interaction.MutableInteractionSource pressSource;

    public AbstractKeyHandler(DispatcherHolder interactionSource, Object indication, boolean enabled, String onClickLabel,
            Object role, CompletionAction onClick) {
        this.defaultAction = onClick;
    }

    public abstract Object processEvents(CoroutineOwner scope, Continuation continuation);

    public abstract void onCancel();

    public abstract boolean hasPendingKeyUp(KeyEvent keyEvent);

    public abstract void handleKeyUp(KeyEvent keyEvent);

    public abstract void onDispose();

    public abstract void onSetup(SetupScope scope);
}
