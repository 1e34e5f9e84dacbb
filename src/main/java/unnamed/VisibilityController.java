/*
 * Keeps a visibility state, a hide flag and a visible-items flag in static volatile fields, and
 * keeps the stored HideToNotification preference in step with them. Every method except the
 * constructor runs synchronized on the instance. updateState passes those fields, the stored
 * preference and a snapshot of the flag store to VisibilityReducer.reduce, copies the result back
 * and stores the reduced preference. hideToNotification and resetVisibility first set fixed
 * starting values and then reduce, the latter through updateState. forceVisible writes the visible
 * values and false directly, and isHiddenToNotification falls back to the stored preference while
 * no state has been set.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the hide-to-notification visibility state and keeps the stored flag in sync with it.
 */

public final class VisibilityController {
    public static volatile VisibilityState currentState;
    public static final FlagStore flags;
    public static volatile boolean hideFlag;
    public static final VisibilityController instance;
    public static volatile boolean hasVisibleItems;

    public VisibilityController() {
    }

    /**
     * Returns true only if the stored preference reads differently after this call; the reduced
     * field values are written either way.
     */
    public final boolean updateState() {
        FlagStore flagStore;
        synchronized (this) {
            flagStore = flags;
            VisibilityState state = currentState;
            boolean hidden = hideFlag;
            boolean visibleItems = hasVisibleItems;
            // prevValue is both a reducer input and the baseline for the change test at the end.
            AppFlags buttonEnabled = AppState.Companion;
            boolean prevValue = buttonEnabled.isHideToNotification();

            VisibilityResult stateResult = VisibilityReducer.reduce(
                    state,
                    hidden,
                    visibleItems,
                    prevValue,
                    flagStore.snapshot()
            );

            // Update reducer result state
            instance.currentState = stateResult.currentState;
            instance.hideFlag = stateResult.hideFlag;
            instance.hasVisibleItems = stateResult.hasVisibleItems;

            // Store the reduced hide-to-notification flag
            AppFlags.getPrefsFor(buttonEnabled, 1, 2)
                    .store
                    .putBoolean("HideToNotification", stateResult.hideToNotification);

            // prevValue is read before the flag is stored, so this is true only when isHideToNotification()
            // reads differently after storing it.
            return prevValue != buttonEnabled.isHideToNotification();
        }
    }

    public final void hideToNotification() {
        synchronized (this) {
            // The state is set before reducing, so the reducer starts from the hidden state, with
            // hide true and no visible items as fixed inputs.
            instance.currentState = VisibilityState.HIDDEN_TO_NOTIFICATION;
            VisibilityState current = instance.currentState;

            AppFlags buttonEnabled = (AppState.Companion);
            boolean hideFlag = (true);
            boolean hasItems = (false);
            ArrayList<Boolean> flagsSnap = (flags.snapshot());

            VisibilityResult stateResult = VisibilityReducer.reduce(
                    current,
                    hideFlag,
                    hasItems,
                    buttonEnabled.isHideToNotification(),
                    flagsSnap
            );

            instance.hideFlag = stateResult.hideFlag;
            instance.hasVisibleItems = stateResult.hasVisibleItems;

            AppFlags.getPrefsFor(
                    buttonEnabled,
                    1,
                    2
            ).store.putBoolean("HideToNotification", stateResult.hideToNotification);
        }
    }

    public final void resetVisibility() {
        synchronized (this) {
            currentState = (VisibilityState.VISIBLE);
            hideFlag = (false);

            ArrayList<Boolean> flagsSnap = (flags.snapshot());
            // Visible items count as present when any snapshot flag is true or the stored
            // preference is on; for example, all flags false with the preference off gives false.
            hasVisibleItems = flagsSnap.contains(true) || AppState.Companion.isHideToNotification();

            // updateState locks the same monitor again, which Java allows because monitors are
            // reentrant.
            updateState();
        }
    }

    public final void forceVisible() {
        synchronized (this) {
            currentState = (VisibilityState.VISIBLE);
            hideFlag = (false);
            hasVisibleItems = (false);

            AppFlags.getPrefsFor(
                    AppState.Companion,
                    1,
                    2
            ).store.putBoolean("HideToNotification", false);
        }
    }

    public final boolean isHiddenToNotification() {
        synchronized (this) {
            VisibilityState state = this.currentState;
            // The state is null until one of the writing methods runs after class load; in that
            // case the stored preference decides the answer.
            if (state == null) {
                state = (AppState.Companion.isHideToNotification()) ? VisibilityState.HIDDEN_TO_NOTIFICATION : VisibilityState.VISIBLE;
            }
            return state == VisibilityState.HIDDEN_TO_NOTIFICATION;
        }
    }

    static {
        instance = new VisibilityController();
        flags = new FlagStore(2);
    }
}
