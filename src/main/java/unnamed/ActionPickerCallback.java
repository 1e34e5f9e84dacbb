/*
 * Routes a picker activity's tab setup, search close, dialog positive and cancel buttons, and
 * activity results into one callback object. The final kind number chosen at construction decides
 * which activity-result branch runs. Every handler works on the same ActivityPickerAction. Tabs
 * read its category keys, and search close resets its query and flag. Results either finish its
 * selection, open the freeform settings screen through its launcher, add a returned item, or hand
 * a returned Uri to a coroutine.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.IntentCompat;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityFreeformSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmasterpaid.R;

public final class ActionPickerCallback implements TabLayoutMediator.TabConfigurationStrategy, CancelListener, PositiveButtonListener, ActivityResultCallback, SearchView.OnCloseListener {
    /**
     * Selects the branch for each instance. onActivityResult treats 7, 8, 9 and 10 specially and
     * sends any other value to the Uri branch. onConfigureTab and onCancel also switch on it.
     */
    public final int kind;

    public ActionPickerCallback(ActivityPickerAction activityPickerAction, int kind) {
        this.kind = kind;
        this.picker = activityPickerAction;
    }

    /**
     * The activity whose state every callback reads or changes; apart from kind, the callbacks
     * hold no other state.
     */
    public final ActivityPickerAction picker;

    @Override
    public void onConfigureTab(TabLayout.Tab holder, int position) {
        switch (kind) {
            case 0: {
                ActivityPickerAction activityPickerAction = picker;
                String tag = ActivityPickerAction.TAG;
                // Titles the tab at this position from the category key at the same index, so the
                // pager's pages and categoryKeys must share order; -1 is passed to
                // setCategoryTitle as given.
                activityPickerAction.setCategoryTitle(holder, (String) activityPickerAction.categoryKeys.get(position), -1);
                return;
            }
            default: {
                ActivityPickerAction activityPickerAction = picker;
                String tag = ActivityPickerAction.TAG;
                activityPickerAction.setCategoryTitle(holder, (String) activityPickerAction.categoryKeys.get(position), -1);
                return;
            }
        }
    }

    @Override
    public boolean onClose() {
        ActivityPickerAction activityPickerAction = picker;
        String tag = ActivityPickerAction.TAG;
        // Clears the view model's query before closing so the list stops filtering; returning
        // false lets SearchView go on with its default close, which clears the text and collapses
        // the field.
        activityPickerAction.getViewModel().setQuery("");
        if (activityPickerAction.searchExpanded) {
            activityPickerAction.searchExpanded = false;
        }
        return false;
    }

    @Override
    public void onPositiveButtonClick() {
        ActivityPickerAction activityPickerAction = picker;
        String tag = ActivityPickerAction.TAG;
        int i = PremiumActivity.DEFAULT_TAB;
        // Only logs the analytics event against the picker activity; nothing else happens on the
        // positive button.
        AnalyticsLogger.logEvent(activityPickerAction, "air_gesture_screen_off", null, false);
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (kind) {
            case 7: {
                ActivityPickerAction activityPickerAction = picker;
                ActivityResult activityResult = (ActivityResult) obj;
                String tag = ActivityPickerAction.TAG;
                activityResult.getClass();
                // A RESULT_OK without data still finishes the selection, while any other result
                // code goes to handleResultCanceled instead.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        Intent intent = IntentCompat.getParcelableExtra(data, "android.intent.extra.shortcut.INTENT", Intent.class);
                        if (intent == null) {
                            int sdk = Build.VERSION.SDK_INT;
                            if (sdk > 25) {
                                data.getStringExtra("android.intent.extra.shortcut.ID");
                            }
                            intent = null;
                        }
                        // The shortcut is accepted when either the nested shortcut intent extra or
                        // the shortcut name extra is present; with neither, a not-supported toast
                        // is shown and the selection still finishes.
                        if (intent != null || data.hasExtra("android.intent.extra.shortcut.NAME")) {
                            Intent broadcast = new Intent("com.obvania.buttonmasterpaid.action.CREATE_APP_SHORTCUT");
                            // The whole result intent, not only the nested shortcut intent,
                            // travels in the shortcutIntent extra of the broadcast, which is sent
                            // through the helper obtained for the application context.
                            broadcast.putExtra("shortcutIntent", data);
                            BroadcastHelper.getInstance(AppUtils.appContext).sendBroadcast(broadcast);
                        } else {
                            AppUtils.showShortToast(activityPickerAction, activityPickerAction.getString(R.string.lec_msg_not_support_function));
                        }
                    }
                    activityPickerAction.finishSelection();
                    return;
                }
                activityPickerAction.handleResultCanceled();
                return;
            }
            case 8: {
                ActivityPickerAction activityPickerAction = picker;
                ActivityResult activityResult = (ActivityResult) obj;
                String tag = ActivityPickerAction.TAG;
                activityResult.getClass();
                // A result that is not OK, has no data, or carries no buttonItem extra ends here
                // without finishing or cancelling the selection.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        ButtonItem buttonItem = IntentCompat.getParcelableExtra(data, "buttonItem", ButtonItem.class);
                        if (buttonItem != null) {
                            // Builds a new function item for the picker's display place, passing
                            // -1 and 84 as given, and copies in the chosen item's package name and
                            // display name.
                            ButtonItem createItem = ButtonItem.createFunctionItem(activityPickerAction.buttonDisplayPlace, -1, 84);
                            createItem.setPackageName(buttonItem.getPackageName());
                            createItem.setActName(buttonItem.getPackageName());
                            createItem.setCustomName(buttonItem.getDisplayName());
                            Intent settingsIntent = new Intent(activityPickerAction, ActivityFreeformSettings.class);
                            settingsIntent.putExtra("extra_button_item", createItem);
                            // Launching through the activity's registered launcher, not
                            // startActivity, is what lets the settings screen's result come back
                            // through a result callback.
                            activityPickerAction.freeformSettingsLauncher.launch(settingsIntent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                ActivityPickerAction activityPickerAction = picker;
                ActivityResult activityResult = (ActivityResult) obj;
                String tag = ActivityPickerAction.TAG;
                activityResult.getClass();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        ButtonItem buttonItem = IntentCompat.getParcelableExtra(data, "extra_button_item", ButtonItem.class);
                        if (buttonItem != null) {
                            // Adds the returned item to the picker; a non-OK result, missing data
                            // or a missing extra_button_item leaves the picker unchanged.
                            activityPickerAction.addItem(buttonItem);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                ActivityPickerAction activityPickerAction = picker;
                ActivityResult activityResult = (ActivityResult) obj;
                String tag = ActivityPickerAction.TAG;
                activityResult.getClass();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // Same path as kind 9: only an OK result carrying an extra_button_item
                        // changes the picker.
                        ButtonItem buttonItem = IntentCompat.getParcelableExtra(data, "extra_button_item", ButtonItem.class);
                        if (buttonItem != null) {
                            activityPickerAction.addItem(buttonItem);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ActivityPickerAction activityPickerAction = picker;
                ActivityResult activityResult = (ActivityResult) obj;
                String tag = ActivityPickerAction.TAG;
                activityResult.getClass();
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // The Uri comes from the result intent's data field, not from an extra; an OK
                    // result without one returns with no effect.
                    if ((data != null ? data.getData() : null) != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleScopes.scopeOf(activityPickerAction);
                            CoroutineDispatcher dispatcherConfig = DispatcherRegistry.defaultConfig;
                            // The Uri is handed to a CoroutineTask3, together with the picker, and
                            // launched in the scope obtained for the picker activity.
                            CoroutineLauncher.launch(scope, AppScope.DEFAULT, null, new CoroutineTask3(activityPickerAction, uri, null, 4), 2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 2: {
                ActivityPickerAction activityPickerAction = picker;
                String tag = ActivityPickerAction.TAG;
                // Cancelling ends the whole selection through finishSelection, whatever the kind.
                activityPickerAction.finishSelection();
                return;
            }
            default: {
                ActivityPickerAction activityPickerAction = picker;
                String tag = ActivityPickerAction.TAG;
                activityPickerAction.finishSelection();
                return;
            }
        }
    }
}
