/*
 * Serves two roles, chosen by which constructor and arguments are used. As an
 * ItemSelectionListener it applies a theme picked in the advanced settings dialog: it saves the
 * night mode and recreates the activity. As a TaskContinuation, parseJson turns a task whose
 * result is 402 into a service bind when the device check passes. host and requestData are untyped
 * and cast differently per role, so each role needs its matching arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import java.util.concurrent.Executor;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

public final class ThemeSelectionHandler implements TaskContinuation, ItemSelectionListener {
    /**
     * onItemSelected casts host to FragmentAdvancedSettings and requestData to BaseDialogFragment;
     * parseJson casts them to Context and Intent.
     */
    public final Object host;
    /**
     * When true, onItemSelected saves and recreates even if the theme value is unchanged.
     * parseJson forwards it to the service bind.
     */
    public final boolean recreateRequired;
    public final Object requestData;

    public ThemeSelectionHandler(CheckBox box, boolean z, CheckBoxCallback callback) {
        this.host = box;
        this.recreateRequired = z;
        this.requestData = callback;
    }

    public ThemeSelectionHandler(Object obj, Object obj2, boolean z) {
        this.host = obj;
        this.requestData = obj2;
        this.recreateRequired = z;
    }

    @Override // unnamed.ItemSelectionListener
    public void onItemSelected(int selection) {
        FragmentAdvancedSettings fragmentAdvancedSettings = (FragmentAdvancedSettings) this.host;
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.requestData;
        int theme = 1;
        // Maps the selection to an AppCompat night mode: 1 gives 1 (night off), 2 gives 2 (night
        // on), 3 gives 2 with pure dark on, and anything else gives -1 (follow system). Every
        // choice other than 3 clears the pure dark flag first.
        if (selection != 3) {
            AppGlobals.preferences.settings.putBoolean("AppThemePureDarkEnabled", false);
            if (selection == 2) {
                theme = 2;
            } else if (selection != 1) {
                theme = -1;
            }
        } else if (!((Boolean) fragmentAdvancedSettings.premiumState.getValue()).booleanValue()) {
            FragmentActivity activity = fragmentAdvancedSettings.getActivity();
            if (activity != null) {
                String string = fragmentAdvancedSettings.getString(R.string.theme_pure_black);
                int p = PremiumActivity.DEFAULT_TAB;
                AnalyticsLogger.reportLockedFeature(activity, "pure_dark_mode", string);
            }
            baseDialogFragment.dismiss();
            return;
        } else {
            AppGlobals.preferences.settings.putBoolean("AppThemePureDarkEnabled", true);
            theme = 2;
        }
        AppPreferences appPreferences = AppGlobals.preferences;
        // Picking the current theme again only closes the dialog. Selection 3 always continues,
        // because switching from plain dark to pure dark leaves AppTheme at 2.
        if (appPreferences.getAppTheme() == theme && selection != 3 && !this.recreateRequired) {
            baseDialogFragment.dismiss();
            return;
        }
        // commit writes synchronously, so the new AppTheme is stored before the night mode is
        // applied and the activity is recreated to pick it up.
        SharedPreferences.Editor editor = appPreferences.settings.sharedPreferences.edit();
        editor.putInt("AppTheme", theme);
        editor.commit();
        NightModeController.setNightMode(theme);
        Activity currentActivity = fragmentAdvancedSettings.getActivity();
        if (currentActivity != null) {
            currentActivity.recreate();
        }
    }

    @Override // unnamed.TaskContinuation
    public Object parseJson(Task task) {
        Context context = (Context) this.host;
        Intent intent = (Intent) this.requestData;
        // The device check runs first, and getResult is reached only when it passes; getResult
        // throws if the task failed or is not complete. Any other result returns the same task
        // unchanged.
        if (DeviceCapabilities.isSupported() && ((Integer) task.getResult()).intValue() == 402) {
            return ServiceConnector.bind(context, intent, this.recreateRequired).continueWith(new ActionCallback(1), new BottomInsetsHelper(15));
        }
        return task;
    }

    /** AppCompat's default night mode setter, under the name onItemSelected calls it by. */
    static final class NightModeController {
        static void setNightMode(int mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    // Compile-only shapes of what the never-called parseJson (a copy of Firebase Messaging's
    // bind-to-service fallback on result 402) and the never-called check-box constructor name:
    // the messaging library's device check, service binder, executor and continuation, private to
    // it, and the check box's callback. Nothing creates them; their members throw if run.
    public interface CheckBoxCallback {
    }

    static final class DeviceCapabilities {
        static boolean isSupported() {
            throw new UnsupportedOperationException();
        }
    }

    static final class ServiceConnector {
        static Task bind(Context context, Intent intent, boolean exported) {
            throw new UnsupportedOperationException();
        }
    }

    static final class ActionCallback implements Executor {
        ActionCallback(int kind) {
        }

        @Override
        public void execute(Runnable command) {
            throw new UnsupportedOperationException();
        }
    }

    static final class BottomInsetsHelper implements Continuation {
        BottomInsetsHelper(int kind) {
        }

        @Override
        public Object then(Task task) {
            throw new UnsupportedOperationException();
        }
    }
}
