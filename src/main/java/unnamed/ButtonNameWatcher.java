/*
 * Text watcher that only acts in onTextChanged, copying the typed button name into an
 * ActivityButtonSettings and persisting it in one of three ways chosen by mode. Mode 0 saves
 * through the settings screen. Mode 1 writes the name to the prefs store under "ButtonName" and
 * refreshes the bound title. Any other mode writes a per-key-code custom name into the
 * physical-button preferences. Every mode calls validateInput with whether the text differed from
 * the stored name.
 */
package unnamed;

import android.widget.TextView;
import android.text.Editable;
import android.text.TextWatcher;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonNameWatcher implements TextWatcher {
    public final int mode;
    public final ActivityButtonSettings settings;

    public ButtonNameWatcher(int i, ActivityButtonSettings activityButtonSettings) {
        this.mode = i;
        this.settings = activityButtonSettings;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only a null check: a null argument throws NullPointerException, and otherwise nothing
        // happens after the edit.
        editable.getClass();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        charSequence.getClass();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        charSequence.getClass();
        final ActivityButtonSettings activityButtonSettings = settings;
        switch (this.mode) {
            case 0:
                // Compares the text content, so an equal name does not count as changed.
                boolean changed = !Intrinsics.areEqual(charSequence.toString(), activityButtonSettings.buttonName);
                if (changed) {
                    activityButtonSettings.buttonName = charSequence.toString();
                }
                // Validation runs on every keystroke, with the flag telling it whether the name
                // actually changed.
                activityButtonSettings.validateInput(changed);
                // Saves and applies on each text change, even when the name is unchanged.
                activityButtonSettings.saveAndApply(false, false);
                break;
            case 1:
                String string = charSequence.toString();
                boolean z = !Intrinsics.areEqual(string, activityButtonSettings.buttonName);
                if (z) {
                    activityButtonSettings.buttonName = string;
                }
                String str = activityButtonSettings.buttonName;
                AppState appState = activityButtonSettings.prefs;
                // Without prefs nothing is stored, but the title is still refreshed and the input
                // validated.
                if (appState != null) {
                    // A null name is written as an empty string so the store never receives null.
                    if (str == null) {
                        str = "";
                    }
                    appState.store.putString("ButtonName", str);
                }
                ActivityBinding activityBinding = activityButtonSettings.rootBinding;
                if (activityBinding != null) {
                    ((TextView) activityBinding.featureOnOffGroup.title).setText(activityButtonSettings.getButtonTitle(activityButtonSettings.buttonId, activityButtonSettings));
                    activityButtonSettings.validateInput(z);
                } else {
                    // A missing root binding raises Kotlin's uninitialized-property exception, so
                    // validateInput is not reached; that call always throws, which leaves the
                    // following throw unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                    throw null;
                }
                break;
            default:
                String string2 = charSequence.toString();
                boolean z2 = !Intrinsics.areEqual(string2, activityButtonSettings.buttonName);
                if (z2) {
                    activityButtonSettings.buttonName = string2;
                }
                String str2 = activityButtonSettings.buttonName;
                AppPreferences appPreferencesPhysicalButtonInstance = AppPreferences.getPhysicalButtonInstance();
                int i4 = activityButtonSettings.keyCode;
                // The key embeds the button's key code, so each physical button keeps its own
                // name; key code 24, for example, gives "CustomName_24".
                appPreferencesPhysicalButtonInstance.settings.putString("CustomName_" + i4, str2);
                // The title is refreshed only after the new name has been stored.
                activityButtonSettings.updateTitle();
                activityButtonSettings.validateInput(z2);
                break;
        }
    }
}
