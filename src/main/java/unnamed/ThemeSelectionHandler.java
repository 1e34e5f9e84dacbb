package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

public final class ThemeSelectionHandler implements ItemSelectionListener {
    public final Object host;
    public final boolean recreateRequired;
    public final Object requestData;

    public ThemeSelectionHandler(CheckBox box, boolean z, Object callback) {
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
        // Stops early only when the theme is unchanged, pure dark was not chosen and no recreate
        // is forced. Selection 3 always continues because the pure-dark flag may differ while the
        // theme stays 2.
        if (appPreferences.getAppTheme() == theme && selection != 3 && !this.recreateRequired) {
            baseDialogFragment.dismiss();
            return;
        }
        SharedPreferences.Editor editor = appPreferences.settings.sharedPreferences.edit();
        editor.putInt("AppTheme", theme);
        // commit writes synchronously, so the recreated activity reads the new theme.
        editor.commit();
        AppCompatDelegate.setDefaultNightMode(theme);
        Activity currentActivity = fragmentAdvancedSettings.getActivity();
        if (currentActivity != null) {
            currentActivity.recreate();
        }
    }

    // parseJson(task): copy of Firebase Messaging's bind-to-service fallback on result 402, never called
}
