/*
 * Runs one of four small preference actions for the button settings screen as a coroutine body,
 * chosen by kind. create copies the lambda with the same kind and activity for a new continuation.
 * invoke makes that copy and runs invokeSuspend on it at once with Unit. invokeSuspend reads or
 * writes the activity's prefs and returns a Boolean. No branch suspends, so each call finishes in
 * one step.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class ButtonSettingsSuspendLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the branch. Kind 0 resets the position, 1 toggles hold visual feedback and 2 stores
     * the long-press trigger mode from a switch. Any other value only reads hold visual feedback.
     */
    public final int kind;
    public final ActivityButtonSettings activity;

    public ButtonSettingsSuspendLambda(ActivityButtonSettings settings, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation5) {
        switch (this.kind) {
            case 0:
                return new ButtonSettingsSuspendLambda(this.activity, continuation5, 0);
            case 1:
                return new ButtonSettingsSuspendLambda(this.activity, continuation5, 1);
            case 2:
                return new ButtonSettingsSuspendLambda(this.activity, continuation5, 2);
            default:
                return new ButtonSettingsSuspendLambda(this.activity, continuation5, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope configProvider2 = (CoroutineScope) obj;
        Continuation continuation5 = (Continuation) obj2;
        switch (i) {
            case 0:
                // A new instance is built on each call, so the continuation passed in is the one
                // tied to the run; the scope argument is ignored by create.
                return ((ButtonSettingsSuspendLambda) create(configProvider2, continuation5)).invokeSuspend(unit);
            case 1:
                return ((ButtonSettingsSuspendLambda) create(configProvider2, continuation5)).invokeSuspend(unit);
            case 2:
                return ((ButtonSettingsSuspendLambda) create(configProvider2, continuation5)).invokeSuspend(unit);
            default:
                return ((ButtonSettingsSuspendLambda) create(configProvider2, continuation5)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resume value holds a failure; every branch starts with this.
                ResultHelper.throwOnFailure(obj);
                ActivityButtonSettings activityButtonSettings = this.activity;
                AppState appState2 = activityButtonSettings.prefs;
                // True when prefs is missing or the stored position was not already 0. For
                // example, a stored 3 gives true and a stored 0 gives false. In either case 0 is
                // then stored under Pos.
                boolean z2 = appState2 == null || appState2.getPosition() != 0;
                AppState appState = activityButtonSettings.prefs;
                if (appState != null) {
                    appState.store.putInt(0, "Pos");
                }
                return Boolean.valueOf(z2);
            case 1:
                ResultHelper.throwOnFailure(obj);
                AppState appState3 = this.activity.prefs;
                // Missing prefs counts as enabled, so nothing is written and false is returned.
                // With prefs, an unset key defaults to true, so the first call stores false and
                // returns false.
                boolean z4 = appState3 == null || appState3.store.preferences.getBoolean("HoldVisualFeedbackEnabled", true);
                AppState appState4 = this.activity.prefs;
                if (appState4 != null) {
                    appState4.store.putBoolean("HoldVisualFeedbackEnabled", !z4);
                }
                return Boolean.valueOf(!z4);
            case 2:
                ResultHelper.throwOnFailure(obj);
                ActivityButtonSettings activityButtonSettings2 = this.activity;
                ActivityBinding activityBinding = activityButtonSettings2.rootBinding;
                boolean z5 = false;
                if (activityBinding == null) {
                    // Throws for an uninitialised binding; the throw null after it is never
                    // reached.
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
                // A checked switch stores mode 0 and returns false, and an unchecked one stores 1
                // and returns true. Without prefs nothing is stored, but the same Boolean is
                // returned.
                if (((MySwitchButton) activityBinding.swipeTriggerModeGroup.switchButton).isChecked()) {
                    AppState appState5 = activityButtonSettings2.prefs;
                    if (appState5 != null) {
                        appState5.store.putLong("LongPressGestureTriggerMode", (long) 0);
                    }
                } else {
                    AppState appState6 = activityButtonSettings2.prefs;
                    if (appState6 != null) {
                        appState6.store.putLong("LongPressGestureTriggerMode", (long) 1);
                    }
                    z5 = true;
                }
                return Boolean.valueOf(z5);
            default:
                ResultHelper.throwOnFailure(obj);
                AppState appState7 = this.activity.prefs;
                // Reads without writing; missing prefs and an unset key both give true.
                return Boolean.valueOf(appState7 != null ? appState7.store.preferences.getBoolean("HoldVisualFeedbackEnabled", true) : true);
        }
    }
}
