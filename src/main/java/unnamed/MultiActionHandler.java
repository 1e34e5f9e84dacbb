/*
 * Routes many unrelated callbacks through one object. Each MultiActionHandler holds a target, an
 * extra value and an integer kind, and whichever interface method the caller invokes casts target
 * and extra to the types that method, and for the switching methods that kind, expects. Dialog
 * clicks arrive through onPositiveButtonClick, onItemSelected and onCancel and fan out by kind to
 * onButtonAction, onOptionSelected or onBatteryWarningToggled, which drive settings activities,
 * floating-button actions, menu-template deletion and theme toggles backed by preference stores.
 * parseJson serves Firebase Remote Config task chains: recording fetch status, fetching, and
 * running one connection attempt of a stream that either retries or reports a server error. Other
 * methods configure icon-picker tabs, choose a frame format for a worker, show at most one in-app
 * message at a time, wrap component creation in a trace section and cache a config container.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MultiActionHandlerShapes.AsyncTransform;
import unnamed.MultiActionHandlerShapes.CancelHandler;
import unnamed.MultiActionHandlerShapes.ComponentCallback;
import unnamed.MultiActionHandlerShapes.EventCallback;
import unnamed.MultiActionHandlerShapes.FirebaseInAppMessagingDisplay;
import unnamed.MultiActionHandlerShapes.TaskContinuation;
import unnamed.MultiActionHandlerShapes.OnItemClickListener;
import unnamed.MultiActionHandlerShapes.PanelCallback;
import unnamed.MultiActionHandlerShapes.ResultListener;
import unnamed.MultiActionHandlerShapes.TaskRunnable2;
import unnamed.MultiActionHandlerShapes.TrialListener;

public final class MultiActionHandler implements NegativeButtonListener, TrialListener, PositiveButtonListener, OnItemClickListener, ItemSelectionListener, PanelCallback, TaskRunnable2, ComponentCallback, ResultListener, TaskContinuation, CancelHandler, EventCallback, AsyncTransform, FirebaseInAppMessagingDisplay {
    /**
     * Selects the branch in the methods that switch on it: onOptionSelected, parseJson,
     * onButtonAction, onCancel and run. Methods without a switch ignore it, so one instance can
     * answer several interfaces while kind only matters in those five.
     */
    public final int kind;
    /**
     * Cast to a different type in each method and kind, so whoever builds the handler must pair
     * target, kind and extra the way the receiving branch expects, or that cast throws
     * ClassCastException when the callback fires.
     */
    public final Object target;
    public final Object extra;

    /**
     * Parameters come in the order target, kind, extra, which differs from the field order. For
     * example, new MultiActionHandler(helper, 10, allIds) makes a kind-10 handler whose target is
     * the activity and whose extra is the id list.
     */
    public MultiActionHandler(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Records the outcome of a fetch task in the ConfigStore held by the binding's metadata and
     * returns the same task object unchanged, so it can sit in a continuation chain without
     * altering what flows on. The fetch time is the Date passed as extra, not the current clock.
     */
    private Object recordFetchStatus(TaskResult message) {
        PermissionBinding m = (PermissionBinding) this.target;
        Date fetchTime = (Date) this.extra;
        if (message.isSuccessful()) {
            ConfigStore cacheClient = (ConfigStore) m.metadata;
            // Taking the store's lock keeps the two success keys from interleaving with any other
            // writer that takes the same lock; the status -1 is the value this code writes on
            // success.
            synchronized (cacheClient.lock) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so returning while still inside the lock does not wait for disk.
                cacheClient.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                return message;
            }
        }
        Exception ex = message.getException();
        // A failed task that carries no exception changes no stored status at all.
        if (ex == null) {
            return message;
        }
        // Throttling is told apart from every other failure, so a throttled fetch calls
        // markThrottled while any other exception calls markFailed.
        boolean throttled = ex instanceof FirebaseRemoteConfigFetchThrottledException;
        ConfigStore cacheClient = (ConfigStore) m.metadata;
        if (throttled) {
            cacheClient.markThrottled();
            return message;
        }
        cacheClient.markFailed();
        return message;
    }

    @Override
    public void onPanelItemSelected(int position) {
        ActivityEdgePanelSettings settings = (ActivityEdgePanelSettings) this.target;
        EdgePanelEntry entry = (EdgePanelEntry) this.extra;
        // Hands the selected row position, the entry from extra and the activity to an
        // EdgePanelSelectBlock and launches it through CoroutineLauncher in the scope that
        // LifecycleScopes.of returns for the activity.
        CoroutineLauncher.launch(LifecycleScopes.of(settings), null, null, new EdgePanelSelectBlock(position, entry, null, settings), 3);
    }

    @Override
    public FutureResult apply(Object object) {
        // Ignores its argument. The queue is prepared, then the item from extra is released, and
        // only after that is the queue's result read, so the release always falls between
        // preparation and result.
        SynchronizedQueue queue = (SynchronizedQueue) this.target;
        Releasable item = (ConnectionItem) this.extra;
        queue.prepare();
        item.release();
        return queue.result();
    }

    @Override
    public void onEventReceived(FrameInfo firebaseListingResult) {
        FrameProcessorHolder holder = (FrameProcessorHolder) this.target;
        FrameFormat format;
        // YUV is chosen only when both sides agree: options that prefer YUV with a frame that is
        // not yuvCompatible still give DEFAULT, and so does a compatible frame whose options do
        // not prefer YUV.
        if (((AnalyzerConfig) this.extra).options.prefersYuv() && firebaseListingResult.yuvCompatible) {
            format = FrameFormat.YUV;
        } else {
            format = FrameFormat.DEFAULT;
        }
        FrameWorker worker = holder.worker;
        // The worker's running flag is set and its thread passed to join before the format is
        // compared, so any restart below comes after that thread has been handled.
        ThreadUtils.setFlag((AtomicBoolean) worker.running, true);
        ThreadUtils.join((Thread) worker.thread);
        // A restart happens only on a format change; an event that yields the current format
        // leaves the worker and its config untouched.
        if ((FrameFormat) worker.format != format) {
            worker.format = format;
            worker.restart(worker.config);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab itemViewHolder2, int position) {
        ArrayList categories = (ArrayList) this.target;
        Context context = (ActivityIconPicker) this.extra;
        // Titles follow the enum ordinal of the category at this tab position: 0 gives all icons,
        // 1 my icons, 2 recommended and 3 dynamic info icons; for example, a list of [ALL,
        // FB_SPECIAL] gives ordinals taken from each entry, not from the position.
        int ordinal = ((IconCategory) categories.get(position)).ordinal();
        String title;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any other ordinal returns here, so that tab gets neither a title nor a
                        // badge.
                        Checks.unreachable();
                        return;
                    }
                    title = context.getString(R.string.lec_dynamic_info_icons);
                } else {
                    title = context.getString(R.string.lec_recommended);
                }
            } else {
                title = context.getString(R.string.lec_my_icons);
            }
        } else {
            title = context.getString(R.string.lec_all_icons);
        }
        itemViewHolder2.setText(title);
        // The badge is drawn only while the stored badge state asks for it and only on the ALL or
        // FB_SPECIAL tabs; other tabs never get a badge here.
        if (BadgeState.shouldShowBadge(context, "BADGE_ICON_PICKER") && (categories.get(position) == IconCategory.ALL || categories.get(position) == IconCategory.FB_SPECIAL)) {
            itemViewHolder2.getOrCreateBadge().setBackgroundColor(context.getColor(R.color.badge_background));
        }
    }

    public void onOptionSelected(int itemIndex) {
        // Item clicks from list dialogs land here. Kinds 9 and 10 handle floating-button actions
        // from the perform-action activity, 13 stores a screen-recorder resolution, and every
        // other kind is treated as the save-folder chooser.
        switch (this.kind) {
            case 9: {
                ActivityPerformActionHelper helper = (ActivityPerformActionHelper) this.target;
                List actions = (List) this.extra;
                // The clicked position indexes the action list from extra, so the dialog's items
                // must be in the same order as that list.
                int actionType = ((ActionItem) actions.get(itemIndex)).type;
                // Type 50 hides the floating buttons in a coroutine on the application's main
                // scope and then falls through to finishing the activity.
                if (actionType == 50) {
                    CoroutineLauncher.launch(MainApplication.access$getAppScopeMain$cp(), null, null, new HideFloatingButtonsAction(false, null), 3);
                } else if (actionType == 51) {
                    // Seven duration labels, five seconds to thirty minutes; each plural is given
                    // the same number as quantity and format argument, so the right singular or
                    // plural form is chosen.
                    String[] items = {
                        helper.getResources().getQuantityString(R.plurals.duration_seconds, 5, 5),
                        helper.getResources().getQuantityString(R.plurals.duration_seconds, 15, 15),
                        helper.getResources().getQuantityString(R.plurals.duration_minutes, 1, 1),
                        helper.getResources().getQuantityString(R.plurals.duration_minutes, 2, 2),
                        helper.getResources().getQuantityString(R.plurals.duration_minutes, 5, 5),
                        helper.getResources().getQuantityString(R.plurals.duration_minutes, 10, 10),
                        helper.getResources().getQuantityString(R.plurals.duration_minutes, 30, 30)
                    };
                    AlertDialogFragment dialog = new AlertDialogFragment();
                    dialog.setDismissible(true);
                    dialog.setTitleResId(R.string.lec_title_hide_button_duration);
                    // Cancelling the duration dialog goes to a kind-4 callback and picking a row
                    // to a kind-3 callback, both bound to the activity; -1 is passed as the
                    // checked index.
                    dialog.cancelListener = new PerformActionDialogCallback(helper, 4);
                    dialog.setItems(items, -1, new PerformActionDialogCallback(helper, 3));
                    dialog.showDialog(helper.getSupportFragmentManager(), "hide fb btn duration dlg");
                    // Returns without finishing, because the activity must stay alive while the
                    // duration dialog is showing.
                    return;
                } else if (actionType == 52) {
                    // When the accessibility check passes, the icon is hidden at once and the
                    // activity finishes. Otherwise requestAccessibility is asked; if it returns
                    // true the activity stays open, and if false it finishes.
                    if (AccessibilityChecker.check(true)) {
                        FloatingButtonUtils.forceHideIcon(helper);
                    } else if (ButtonMasterUtils.requestAccessibility(helper, true,
                            helper.getString(R.string.lec_hide_floating_button, helper.getString(R.string.lec_title_floating_button)), null)) {
                        return;
                    }
                } else if (actionType == 79) {
                    ArrayList allIds = new ArrayList();
                    ArrayList<String> items2 = new ArrayList<>();
                    // Builds two lists in step: for each enabled button id, the id goes into
                    // allIds and its label into items2, so position i in the dialog maps to
                    // allIds.get(i). For example, ids 1, 2, 3 with only 1 and 3 enabled give two
                    // rows, and picking row 1 acts on id 3.
                    for (Integer id : FloatingBallController.ballIds) {
                        int intValue = id;
                        if (AppGlobals.prefs.isButtonEnabled(intValue)) {
                            allIds.add(id);
                            items2.add(ButtonMasterUtils.format(helper, "%1$s %2$d", helper.getString(R.string.lec_title_floating_button), id));
                        }
                    }
                    // With no enabled button there is nothing to toggle, so the user gets a toast
                    // and the activity closes.
                    if (items2.isEmpty()) {
                        ButtonMasterUtils.showToast(helper, helper.getString(R.string.lec_no_feature_is_enabled, helper.getString(R.string.lec_title_floating_button)));
                        helper.finish();
                        return;
                    }
                    // A single enabled button is toggled straight away, with no chooser, passing
                    // the intent's delay flag (false when absent).
                    if (items2.size() == 1) {
                        FloatingButtonUtils.sendToggleEnabledButtons((Integer) allIds.get(0), helper, helper.getIntent().getBooleanExtra("delay", false));
                        helper.finish();
                        return;
                    }
                    AlertDialogFragment dialog2 = IntentFactory.createDialog(true);
                    dialog2.cancelListener = new PerformActionDialogCallback(helper, 4);
                    // Rows of the chooser go to a kind-10 handler carrying allIds, which maps the
                    // clicked row back to its button id.
                    dialog2.setItems((CharSequence[]) items2.toArray(new String[0]), -1, new MultiActionHandler(helper, 10, allIds));
                    dialog2.setTitleResId(R.string.lec_title_floating_button);
                    dialog2.showDialog(helper.getSupportFragmentManager(), "show/hide fb btn chooser dlg");
                    return;
                }
                // Every other action type, and the paths above that don't return, end by finishing
                // the activity.
                helper.finish();
                return;
            }
            case 10: {
                ActivityPerformActionHelper pActivity = (ActivityPerformActionHelper) this.target;
                ArrayList buttonSpecIds = (ArrayList) this.extra;
                int clickedSpecId = (Integer) buttonSpecIds.get(itemIndex);
                // Checks again at click time that the chosen button is still enabled; if it was
                // disabled meanwhile, a toast is shown instead of toggling.
                if (AppGlobals.prefs.isButtonEnabled(clickedSpecId)) {
                    FloatingButtonUtils.sendToggleEnabledButtons(clickedSpecId, pActivity, pActivity.getIntent().getBooleanExtra("delay", false));
                } else {
                    ButtonMasterUtils.showToast(pActivity, pActivity.getString(R.string.lec_no_feature_is_enabled, pActivity.getString(R.string.lec_title_floating_button)));
                }
                pActivity.finish();
                return;
            }
            case 13: {
                ActivityScreenRecorderSettings settings = (ActivityScreenRecorderSettings) this.target;
                ArrayList mResolutionList = (ArrayList) this.extra;
                // Stores the chosen resolution's value under the key "Resolution"; this store's
                // putInt takes the value first and the key second.
                ScreenStateHolder.getInstance().store.putInt(((ResolutionItem) mResolutionList.get(itemIndex)).value, "Resolution");
                // The resolution row is rebound only if the list currently holds a view tagged
                // RESOLUTION; otherwise only the stored value changes.
                if (settings.listView.findViewWithTag("RESOLUTION") != null) {
                    View viewById = settings.listView.findViewWithTag("RESOLUTION");
                    if (viewById != null) {
                        settings.bindResolution(viewById);
                    }
                }
                return;
            }
            default: {
                ActivityScreenRecorderSettings settings = (ActivityScreenRecorderSettings) this.target;
                AlertDialogFragment dialog3 = (AlertDialogFragment) this.extra;
                ArrayList folderTypes = settings.folderTypes;
                // folderType is set before any branch, so a type other than the three compared
                // below still replaces it while customPath stays as it was.
                settings.folderType = (String) folderTypes.get(itemIndex);
                if (((String) folderTypes.get(itemIndex)).equalsIgnoreCase("TYPE_DIRECTORY_CUSTOM")) {
                    // The chooser dialog is dismissed before the system picker opens, so it does
                    // not remain behind the picker.
                    dialog3.dismissDialog();
                    try {
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        // The flags grant read, write, persistable and prefix URI permission,
                        // so the chosen tree can be kept.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        // The INITIAL_URI extra exists from API 26 on, so older systems open the
                        // tree picker at its own default location.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Movies/ScreenRecorder"));
                        }
                        // The chosen tree comes back to the activity's onActivityResult under
                        // request code 1000; nothing is saved to the store on this path.
                        settings.startActivityForResult(intent, 1000);
                    } catch (Exception ex) {
                        Logger2.error("ActivityScreenRecorderSettings", "launchFolderPicker failed: " + ex.getMessage());
                        ButtonMasterUtils.showNoFolderPicker(settings);
                    }
                } else {
                    // The pictures and DCIM choices each set a fixed default path; any other
                    // non-custom type keeps the previous customPath.
                    if (((String) folderTypes.get(itemIndex)).equalsIgnoreCase("TYPE_DIRECTORY_PICTURES")) {
                        settings.folderType = "TYPE_DIRECTORY_PICTURES";
                        settings.customPath = MediaTypeFilter.defaultPath;
                    } else if (((String) folderTypes.get(itemIndex)).equalsIgnoreCase("TYPE_DIRECTORY_DCIM")) {
                        settings.folderType = "TYPE_DIRECTORY_DCIM";
                        settings.customPath = ScreenRecorderConfig.DEFAULT_DOWNLOAD_PATH;
                    }
                    // CustomPath and FolderType are written to the store, and the rating check
                    // runs, only when a row tagged SAVE_FOLDER is present in the list.
                    if (settings.listView.findViewWithTag("SAVE_FOLDER") != null) {
                        View viewById2 = settings.listView.findViewWithTag("SAVE_FOLDER");
                        if (viewById2 != null) {
                            settings.bindSaveFolder(viewById2);
                        }
                        ScreenStateHolder.getInstance().store.putString("CustomPath", settings.customPath);
                        ScreenStateHolder.getInstance().store.putString("FolderType", settings.folderType);
                        ActivityMainPage.checkRating();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void displayMessage(CancelListener iResult, TaskRunnable contractMessage) {
        TaskContext context = (TaskContext) this.target;
        Activity activity = (Activity) this.extra;
        // At most one message is active at a time: the first caller claims activeMessage and its
        // callbacks before showing it, and later calls are logged and skipped until that field is
        // cleared.
        if (context.activeMessage == null) {
            context.activeMessage = iResult;
            context.activeCallbacks = contractMessage;
            context.showActiveMessage(activity);
            return;
        }
        FiamLog.debug("Active FIAM exists. Skipping trigger");
    }

    public void onBatteryWarningToggled() {
        CompoundButton button = (CheckBox) this.target;
        ActivityIconPicker picker = (ActivityIconPicker) this.extra;
        // A checked box turns the GIF battery warning off for good; an unchecked box leaves the
        // stored setting as it was.
        if (button.isChecked()) {
            AppSettings.getInstance().store.putBoolean("GifIconBatteryWarningDlg", false);
        }
        // The activity's reference to the warning dialog is cleared whether or not the box was
        // checked.
        picker.batteryWarningDialog = null;
    }

    @Override
    public Object parseJson(TaskResult message) {
        try {
            // Kind 20 fetches, kind 21 records the fetch status, and any other kind runs one
            // connection attempt for the q71 client with the rg8 from extra.
            switch (this.kind) {
                case 20:
                    // A minimum interval of 0 is passed along with the header map from extra.
                    return ((PermissionBinding) this.target).fetchIfNeeded(message, 0L, (HashMap) this.extra);
                case 21: {
                    recordFetchStatus(message);
                    return message;
                }
                default: {
                    q71 client = (q71) this.target;
                    rg8 connectionTask = (rg8) this.extra;
                    HttpURLConnection connection = null;
                    Integer responseCode = null;
                    try {
                        // An unsuccessful connection task becomes an IOException that is caught
                        // below; responseCode then stays null, which counts as retryable.
                        if (!connectionTask.isSuccessful()) {
                            Exception cause = connectionTask.getException();
                            throw new IOException(cause);
                        }
                        // The running flag is true only while a connection attempt is in progress;
                        // the finally block sets it false on every exit path.
                        client.setStreamRunning(true);
                        connection = (HttpURLConnection) connectionTask.getResult();
                        responseCode = connection.getResponseCode();
                        if (responseCode == 200) {
                            synchronized (client) {
                                // A 200 response resets retryCount to 8 under the client's own
                                // monitor and clears the backoff with NO_BACKOFF before listening
                                // starts.
                                client.retryCount = 8;
                            }
                            client.metadata.setBackoff(0, ConfigStore.NO_BACKOFF);
                            client.openListener(connection).listen();
                        }
                    } catch (IOException e) {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    } finally {
                        // The finally block runs after success, after a caught IOException and
                        // also before any other throwable reaches the outer catch; the connection
                        // passed to close can still be null there.
                        q71.close(connection);
                        client.setStreamRunning(false);
                        // A missing status code counts as retryable; otherwise q71.isRetryable
                        // decides, and each retryable attempt records a failure at the current
                        // time.
                        boolean retryable = responseCode == null || q71.isRetryable(responseCode);
                        if (retryable) {
                            long currentTimeMillis = System.currentTimeMillis();
                            client.recordFailure(new Date(currentTimeMillis));
                        }
                        // A 200 always reaches retryLater. Otherwise, retryable codes retry later
                        // as well, while a code that isRetryable rejects is reported through
                        // propagateError and no retry is scheduled.
                        if (!retryable && responseCode != 200) {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            // For 403 the message is read from the connection's error stream; any
                            // other rejected code gets the generic text with the status code
                            // filled in.
                            String errorMessage = responseCode == 403 ? q71.readErrorMessage(connection.getErrorStream()) : format;
                            client.propagateError(new FirebaseRemoteConfigServerException(errorMessage, responseCode, 0));
                        } else {
                            client.retryLater();
                        }
                    }
                    // Resolves to a completed rg8 with a null result, whatever the connection
                    // outcome was.
                    return TaskUtils.forResult(null);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged and without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public void onButtonAction() {
        // Positive-button clicks, and the negative buttons that onCancel forwards (kinds 6, 7 and
        // 29), run here; kinds not listed below fall to the default branch, which toggles the
        // dynamic theme.
        switch (this.kind) {
            case 0:
                ((ActivityButtonSettings) this.target).onIconSelected((ButtonIcon) this.extra);
                return;
            case 1: {
                ActivityCustomDialog customDialog = (ActivityCustomDialog) this.target;
                // The intent from extra is changed in place by setFlags, which replaces any flags
                // it already had.
                Intent shortcutIntent = (Intent) this.extra;
                // NEW_TASK together with CLEAR_TOP is needed to start an
                // activity from this dialog as a fresh task.
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customDialog.startActivity(shortcutIntent);
                customDialog.finish();
                return;
            }
            case 2: {
                Activity customDialog2 = (ActivityCustomDialog) this.target;
                CompoundButton switchButton = (MySwitchButton) this.extra;
                // The switch is inverted when stored: a checked switch saves false, so the
                // split-screen tip is not shown again, after which recents is opened and the
                // dialog closes.
                AppSettings.get().store.putBoolean("SplitScreenTipDlg", !switchButton.isChecked());
                ServiceAppAccessibility.sendRecents(customDialog2);
                customDialog2.finish();
                return;
            }
            case 6: {
                ActivityMediaBrowser mediaActivity = (ActivityMediaBrowser) this.target;
                BackupManager headerView = (BackupManager) this.extra;
                // As in kind 2, a checked switch stores false for ScreenshotTipEnabled before the
                // screenshot settings open.
                AppGlobals.prefs.store.putBoolean("ScreenshotTipEnabled", !((MySwitchButton) headerView.actionButton).isChecked());
                ActivityScreenshotSettings.launch(mediaActivity, false);
                return;
            }
            case 7: {
                MenuEditorClickListener cListener = (MenuEditorClickListener) this.target;
                View view = (View) this.extra;
                ActivityMenuEditor menuEditor = cListener.editor;
                // A checked apply-to-all switch turns the shared quick-menu settings off. An
                // unchecked switch makes this editor's menu id the default and turns the shared
                // settings on.
                if (((MySwitchButton) menuEditor.binding.footer.applyAllSwitch).isChecked()) {
                    AppGlobals.prefs.store.putBoolean("QuickMenuSettingsForAllEnabled", false);
                } else {
                    AppPreferences pref = AppGlobals.prefs;
                    long menuSpecId = menuEditor.menuId;
                    pref.store.putLong("QuickMenuDefaultId", menuSpecId);
                    pref.store.putBoolean("QuickMenuSettingsForAllEnabled", true);
                }
                // Open quick menus are told to close with no animation before the editor finishes,
                // so none keeps showing its old settings.
                LocalBroadcastManager.getInstance(view.getContext())
                        .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION"));
                menuEditor.finish();
                return;
            }
            case 8: {
                MenuTemplate template = (MenuTemplate) this.target;
                ActivityMenuTemplates templates = (ActivityMenuTemplates) this.extra;
                long menuSpecId = template.id;
                // Works on a copy of the stored template list and removes every entry whose id
                // matches, so duplicate ids are all removed; the rest is saved back as JSON under
                // TemplateList.
                ArrayList library = new ArrayList(
                        (Collection) MenuTemplateStore.loadAll()
                );
                CollectionUtils.removeAll(library, (kotlin.jvm.functions.Function1) t -> ((MenuTemplate) t).id == menuSpecId);
                String json = MenuTemplateStore.serializer.toJson(library);
                // Mode 0 is Context.MODE_PRIVATE, so the file stays private to the app.
                SharedPreferences.Editor editor = ButtonMasterUtils.appContext.getSharedPreferences("MenuTemplates", 0).edit();
                editor.putString("TemplateList", json);
                editor.apply();
                // The menu's layout settings are opened here, before clearSettings below wipes
                // them.
                SharedPreferences moduleSettings = MenuLayoutSettings.createSettings(menuSpecId).prefs;
                LinkedHashSet referencedTemplateIds = new LinkedHashSet();
                for (Map.Entry entry : moduleSettings.getAll().entrySet()) {
                    String keySuffix = (String) entry.getKey();
                    Object storedValue = entry.getValue();
                    if (StringChecks.startsWith(keySuffix, "MenuSet", false)
                            && (storedValue instanceof String)) {
                        String rawTemplateJson = (String) storedValue;
                        if (rawTemplateJson != null) {
                            MenuTemplateStore.collectReferencedIds(rawTemplateJson, referencedTemplateIds);
                        }
                    }
                }
                Context appContext = ButtonMasterUtils.appContext;
                // Deleting a template also clears its layout and theme preferences and removes its
                // icon and thumbnail files, so no stored data for that id is left behind.
                MenuLayoutSettings.clearSettings(appContext, menuSpecId);
                ThemeSettings.clearThemePrefs(appContext, menuSpecId);
                String iconPath = ButtonMasterUtils.getMenuIconPath(appContext, menuSpecId);
                // An empty icon path means there is no icon to delete; a path whose file is
                // missing is skipped as well.
                if (iconPath.length() != 0) {
                    File iconFile = new File(iconPath);
                    if (iconFile.exists()) {
                        iconFile.delete();
                    }
                }
                // For example, id 42 gives files/templates/thumb_42.png in the app's private files
                // directory.
                File thumbFile = new File(appContext
                        .getFilesDir(), "templates/thumb_" + menuSpecId + ".png");
                if (thumbFile.exists()) {
                    thumbFile.delete();
                }
                // The list is reloaded only after every store and file change above, so it never
                // shows the deleted template.
                templates.reload();
                return;
            }
            case 11: {
                ActivityPerformActionHelper helper = (ActivityPerformActionHelper) this.target;
                String packageName = (String) this.extra;
                try {
                    Intent install = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    // A missing store app is ignored, and the activity
                    // finishes either way.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    helper.startActivity(install);
                } catch (Exception ignored) {
                }
                helper.finish();
                return;
            }
            case 12: {
                ActivityPickerAction pickerAction = (ActivityPickerAction) this.target;
                AlertDialogFragment alertDialog = (AlertDialogFragment) this.extra;
                String category = alertDialog.getString(R.string.lec_action_category_app_explorer);
                AnalyticsLogger.showPremiumDialog(pickerAction, "activity_launcher", category, false);
                return;
            }
            default: {
                FragmentAdvancedSettings fragment = (FragmentAdvancedSettings) this.target;
                View view = (View) this.extra;
                AppPreferences pref = AppGlobals.prefs;
                // Stores the opposite of the current dynamic-theme setting and shows progress
                // while the change takes effect.
                boolean enabled = !pref.isDynamicThemeEnabled();
                pref.store.putBoolean("DynamicTheme", enabled);
                fragment.showProgress(true);
                // After 1500 ms on the view's handler, a RestartAppListener is run, restarting
                // with the new theme preference in place.
                view.postDelayed(() -> new RestartAppListener().onCancel(), 1500L);
                return;
            }
        }
    }

    @Override
    public void onPositiveButtonClick() {
        // Positive buttons reuse the same kind dispatch as the forwarded negative buttons.
        onButtonAction();
    }

    @Override
    public void onItemSelected(int which) {
        // List selections share onOptionSelected's dispatch by kind.
        onOptionSelected(which);
    }

    /** A dialog's negative button: kind 4 is the GIF battery warning, the other dialogs run onButtonAction. */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 4:
                onBatteryWarningToggled();
                return;
            case 6:
            case 7:
            case 29:
                onButtonAction();
                return;
            default:
                break;
        }
        ((Animator) this.target).end();
        // Level 2 is Log.VERBOSE, so the line is written only when the fragment manager's verbose
        // logging is enabled.
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.extra + " has been canceled.");
        }
    }

    @Override
    public void onComplete(TaskResult pendingResultHelper) {
        FirebaseMessagingService service = (FirebaseMessagingService) this.target;
        Intent intent = (Intent) this.extra;
        // The stored intent is passed to the service's a method when the task completes; the
        // task's result and success are not looked at.
        service.a(intent);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 16: {
                DelayedSubscription delayedSubscription = (DelayedSubscription) this.target;
                // Kind 16 only stores the subscription from extra into the holder.
                delayedSubscription.subscription = (Subscription) this.extra;
                break;
            }
            case 25: {
                CallbackBinding attachment = (CallbackBinding) this.target;
                MessageAction libraryItem = (MessageAction) this.extra;
                DisplayCallbacks input = (DisplayCallbacks) attachment.callbacks;
                CancelListener shader = (CancelListener) attachment.message;
                // Test messages skip the scheduled CallbackTask, which is built with kind 12 for a
                // click and kind 13 for a dismiss below.
                if (!shader.info.isTestMessage) {
                    ((TaskSource) input.taskSource).current().addListener(input.executor, new CallbackTask(input, shader, libraryItem, 12));
                }
                Iterator iterator = input.registry.clickListeners.values().iterator();
                // If any click listener is registered, the exception from IteratorFailures.of is
                // thrown, so this branch returns normally only when the registry has no click
                // listeners.
                if (iterator.hasNext()) {
                    throw IteratorFailures.of(iterator);
                }
                break;
            }
            default: {
                CallbackBinding attachment2 = (CallbackBinding) this.target;
                DismissReason libraryItem2 = (DismissReason) this.extra;
                DisplayCallbacks input2 = (DisplayCallbacks) attachment2.callbacks;
                CancelListener shader2 = (CancelListener) attachment2.message;
                if (!shader2.info.isTestMessage) {
                    ((TaskSource) input2.taskSource).current().addListener(input2.executor, new CallbackTask(input2, shader2, libraryItem2, 13));
                    // Dismissals of non-test messages also log a fiam_dismiss event with the
                    // interaction flag false.
                    input2.logEvent(shader2, "fiam_dismiss", false);
                }
                Iterator iterator = input2.registry.dismissListeners.values().iterator();
                // As with clicks, a registered dismiss listener leads to the exception from
                // IteratorFailures.of being thrown.
                if (iterator.hasNext()) {
                    throw IteratorFailures.of(iterator);
                }
                break;
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        String traceLabel = (String) this.target;
        Component goal = (Component) this.extra;
        // The component's creation runs inside a trace section named by the label from target, so
        // it appears as its own span in a system trace.
        Trace.beginSection(traceLabel);

        Object result;
        try {
            result = goal.getFactory().create(container);
        } finally {
            // The section ends in finally, so a throwing factory still closes it and leaves nested
            // trace sections balanced.
            Trace.endSection();
        }

        return result;
    }

    public rg8 storeFetchResult(Object o1) {
        ConfigCache cacheClient = (ConfigCache) this.target;
        ConfigContainer configContainer = (ConfigContainer) this.extra;
        // The completed task is stored under the cache's monitor so that readers synchronising on
        // the same object see either the old or the new task.
        synchronized (cacheClient) {
            cacheClient.cachedContainer = TaskUtils.forResult(configContainer);
        }
        // Returns a new completed task carrying the same container rather than the cached object
        // itself.
        return TaskUtils.forResult(configContainer);
    }

    // Rethrows any throwable without declaring the checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Shapes of what the never-constructed library copies name, under the first commit's names:
    // Firebase Remote Config's fetch status, fetch handler, real-time stream client (q71) and cache
    // (its tasks rg8 and TaskResult), the edge panel's row-select block, a connection queue, ML Kit's
    // frame analyser worker, Firebase In-App Messaging's display and its callbacks, Firebase
    // Messaging's service and an Rx subscription holder. Inside this class PermissionBinding,
    // ConnectionItem, CancelListener, FirebaseMessagingService and FirebaseRemoteConfigServerException
    // are these shapes, not the app's or the library's classes. Compile-only: nothing creates them,
    // and a member answers UnsupportedOperationException.
    public interface TaskResult {
        boolean isSuccessful();

        Exception getException();
    }

    public interface rg8 extends TaskResult {
        Object getResult();
    }

    public static final class TaskUtils {
        static rg8 forResult(Object result) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class ConfigStore {
        public static Date NO_BACKOFF;
        /**
         * Guards the success write in recordFetchStatus; it is final and created with the store,
         * so every caller locks on the same object.
         */
        public final Object lock = new Object();
        public SharedPreferences prefs;

        public abstract void markThrottled();

        public abstract void markFailed();

        public abstract void setBackoff(int failures, Date until);
    }

    public abstract static class PermissionBinding {
        public Object metadata;

        public abstract Object fetchIfNeeded(TaskResult task, long minimumInterval, HashMap headers);
    }

    public interface StreamListener {
        void listen();
    }

    public static final class FirebaseRemoteConfigServerException extends Exception {
        public FirebaseRemoteConfigServerException(String message, Integer httpStatusCode, int code) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class q71 {
        /**
         * Set to 8 by parseJson, under the client's monitor, after a 200 response.
         */
        public int retryCount;
        public ConfigStore metadata;

        static void close(HttpURLConnection connection) {
            throw new UnsupportedOperationException();
        }

        static boolean isRetryable(int responseCode) {
            throw new UnsupportedOperationException();
        }

        static String readErrorMessage(java.io.InputStream stream) {
            throw new UnsupportedOperationException();
        }

        public abstract void setStreamRunning(boolean running);

        public abstract StreamListener openListener(HttpURLConnection connection);

        public abstract void recordFailure(Date date);

        public abstract void propagateError(FirebaseRemoteConfigServerException error);

        public abstract void retryLater();
    }

    public interface EdgePanelEntry {
    }

    public static final class EdgePanelSelectBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public EdgePanelSelectBlock(int position, EdgePanelEntry entry, Object completion, ActivityEdgePanelSettings settings) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public interface FutureResult {
    }

    public interface SynchronizedQueue {
        void prepare();

        FutureResult result();
    }

    public interface Releasable {
        void release();
    }

    public abstract static class ConnectionItem implements Releasable {
    }

    public static final class FrameInfo {
        public boolean yuvCompatible;
    }

    public static final class FrameFormat {
        public static FrameFormat YUV;
        public static FrameFormat DEFAULT;
    }

    public interface AnalyzerOptions {
        boolean prefersYuv();
    }

    public static final class AnalyzerConfig {
        public AnalyzerOptions options;
    }

    public abstract static class FrameWorker {
        public Object running;
        public Object thread;
        public Object format;
        public Object config;

        public abstract void restart(Object config);
    }

    public static final class FrameProcessorHolder {
        public FrameWorker worker;
    }

    public static final class ThreadUtils {
        static void setFlag(AtomicBoolean flag, boolean value) {
            throw new UnsupportedOperationException();
        }

        static void join(Thread thread) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class MessageInfo {
        public boolean isTestMessage;
    }

    public static final class CancelListener {
        public MessageInfo info;
    }

    public abstract static class TaskContext {
        public CancelListener activeMessage;
        public TaskRunnable activeCallbacks;

        public abstract void showActiveMessage(Activity activity);
    }

    public static final class FiamLog {
        static void debug(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class FirebaseMessagingService {
        public abstract void a(Intent intent);
    }

    public interface Subscription {
    }

    public static final class DelayedSubscription {
        public Subscription subscription;
    }

    public static final class CallbackBinding {
        public Object callbacks;
        public Object message;
    }

    public interface MessageAction {
    }

    public interface DismissReason {
    }

    public static final class ListenerRegistry {
        public Map clickListeners;
        public Map dismissListeners;
    }

    public abstract static class DisplayCallbacks {
        public Object taskSource;
        public java.util.concurrent.Executor executor;
        public ListenerRegistry registry;

        public abstract void logEvent(CancelListener message, String event, boolean interaction);
    }

    public static final class CallbackTask implements Runnable {
        public CallbackTask(DisplayCallbacks callbacks, CancelListener message, Object action, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void run() {
            throw new UnsupportedOperationException();
        }
    }

    public interface PendingTask {
        void addListener(java.util.concurrent.Executor executor, Runnable listener);
    }

    public interface TaskSource {
        PendingTask current();
    }

    public static final class IteratorFailures {
        static RuntimeException of(Iterator iterator) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ConfigContainer {
    }

    public static final class ConfigCache {
        public rg8 cachedContainer;
    }
}

/**
 * Compile-only shapes of the interfaces that MultiActionHandler implements under its first commit's names,
 * with the members of this class that only they can declare. OnItemClickListener and ComponentCallback are
 * Material's TabConfigurationStrategy and Firebase's ComponentFactory, which the class serves for the icon
 * picker's tabs and the traced components; TaskRunnable2 is a Runnable; TrialListener and CancelHandler name
 * no member here. A class cannot implement its own nested types, so they stand here; inside
 * MultiActionHandler, TaskContinuation is this shape, not the app's interface of that name.
 */
final class MultiActionHandlerShapes {
    /**
     * The private constructor keeps this holder of interfaces from being instantiated.
     */
    private MultiActionHandlerShapes() {
    }

    interface TrialListener {
    }

    interface OnItemClickListener extends com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    }

    interface PanelCallback {
        void onPanelItemSelected(int position);
    }

    interface TaskRunnable2 extends Runnable {
    }

    interface ComponentCallback extends com.google.firebase.components.ComponentFactory<Object> {
    }

    interface ResultListener {
        void onComplete(MultiActionHandler.TaskResult result);
    }

    interface TaskContinuation {
        Object parseJson(MultiActionHandler.TaskResult message);
    }

    interface CancelHandler {
    }

    interface EventCallback {
        void onEventReceived(MultiActionHandler.FrameInfo frame);
    }

    interface AsyncTransform {
        MultiActionHandler.FutureResult apply(Object object);
    }

    interface FirebaseInAppMessagingDisplay {
        void displayMessage(MultiActionHandler.CancelListener message, TaskRunnable callbacks);
    }
}
