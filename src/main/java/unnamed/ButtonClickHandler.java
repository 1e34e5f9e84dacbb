/*
 * Handles clicks for several settings and media screens, with a mode fixed at construction
 * choosing the behaviour and an index and a target object supplying its inputs. Mode 0 opens a
 * two-choice refresh-rate dialog seeded from a stored frequency. Mode 1 opens the tapped media
 * entry when it is already current, or else posts the change to the main thread. Mode 2 opens
 * button settings behind a premium gate, and mode 3 does the same behind an accessibility-service
 * check. Any other mode shows a help dialog for one list item.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmasterpaid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so decides which type target is cast to; a target of the
     * wrong type throws ClassCastException on the first click.
     */
    public final int mode;
    public final Object target;
    /**
     * Means something different in each mode: a stored-rate id, an entry position, a button
     * number, a key code or an item position.
     */
    public final int index;

    public ButtonClickHandler(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int mode = this.mode;
        final int id = this.index;
        final Object target = this.target;
        switch (mode) {
            case 0:
                // Slot 0 of both arrays holds the battery-saver option and slot 1 the real-time
                // option, and the selected index below relies on that order.
                String[] itemDescriptions = new String[2];
                String[] items = new String[2];

                ActivityButtonSettings callback = (ActivityButtonSettings) target;
                int defaultMode = ActivityButtonSettings.DEFAULT_MODE;

                AlertDialogFragment chooseItemDialog = IntentFactory.createDialog(true);
                // The SettingsCallback receives the activity, so cancelling the dialog is reported
                // back to it.
                chooseItemDialog.cancelListener = new SettingsCallback(6, callback);

                items[1] = callback.getString(R.string.lec_real_time_title);
                items[0] = callback.getString(R.string.lec_battery_saver_title);
                itemDescriptions[0] = callback.getString(R.string.lec_battery_saver_desc);
                itemDescriptions[1] = callback.getString(R.string.lec_real_time_desc);
                AppState prefs = callback.prefs;
                // Stays at 5000 when id is neither 15 nor 16 or when prefs is null, so the dialog
                // still opens with a default.
                long longValue = 5000L;
                // Id 15 reads "MemoryFrequency" and id 16 reads "NetworkSpeedFrequency", each with
                // a default of 5000.
                if (id != 15) {
                    if (id == 16 && prefs != null) {
                        longValue = prefs.store.sharedPreferences.getLong("NetworkSpeedFrequency", 5000L);
                    }
                } else {
                    if (prefs != null) {
                        longValue = prefs.store.sharedPreferences.getLong("MemoryFrequency", 5000L);
                    }
                }
                Counter counter = new Counter();
                // Only a stored value of exactly 1000 preselects real-time (index 1); any other
                // value, for example 3000, preselects battery saver (index 0).
                if (longValue == 1000L) {
                    counter.value = 1;
                } else {
                    counter.value = 0;
                }
                CharSequence items2[] = (CharSequence[]) items;
                CharSequence itemDescriptions2[] = (CharSequence[]) itemDescriptions;
                int selectedIndex = counter.value;
                // The same Counter whose value set the initial selection is handed to the
                // listener, together with id and the activity.
                ListenerAdapter onItemSelectedListener = new ListenerAdapter(
                    counter,
                    id,
                    callback,
                    0);
                chooseItemDialog.items = items2;
                chooseItemDialog.itemDescriptions = itemDescriptions2;
                chooseItemDialog.itemSelectionListener = onItemSelectedListener;
                chooseItemDialog.selectedIndex = selectedIndex;
                chooseItemDialog.itemsDismissOnClick = true;

                chooseItemDialog.setTitleResId(R.string.lec_title_data_refresh_rate);
                String tag = "data refresh rate chooser dlg";
                // showNow commits the fragment transaction synchronously under the given tag, so
                // the dialog is attached before onClick returns.
                chooseItemDialog.showNow(callback.getSupportFragmentManager(), tag);
                return;
            case 1:
                // The activity is read from the holder's value, and the same holder is passed on
                // to the deferred action below.
                DelegatingHolder holder = ((ActivityMediaBrowser) target).deferredAction;
                ActivityMediaBrowser self = (ActivityMediaBrowser) holder.value;
                ArrayList entries = self.entries;
                // A null or empty entry list makes the click do nothing.
                if (entries == null || entries.size() <= 0) {
                    return;
                }
                // Out-of-range positions are ignored; with three entries only ids 0 to 2 pass.
                if (id < 0 || id > self.entries.size() - 1) {
                    return;
                }
                // Tapping the entry that is already current opens the viewer with its path and its
                // video flag; any other entry is handled later through the main-thread post below.
                if (self.currentIndex == id) {
                    String path = ((MediaEntry) self.entries.get(id)).path;
                    boolean isVideo = self.isVideo;
                    int mediaActionMode = ActivityMediaAction.NONE;
                    Intent intent2 = new Intent(self, (Class<?>) ActivityMediaAction.class);
                    intent2.setPackage(self.getPackageName());
                    intent2.setAction("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_VIEW_REDIRECT");
                    intent2.putExtra("path", path);
                    intent2.putExtra("video", isVideo);
                    // NEW_TASK together with CLEAR_TOP clears any activities above an existing
                    // ActivityMediaAction in its task rather than stacking another copy on top.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    self.startActivity(intent2);
                    // The zero-animation transition override runs only below API 34; on newer
                    // levels the activity starts with its normal transition.
                    if (Build.VERSION.SDK_INT < 34) {
                        self.overridePendingTransition(0, 0);
                        return;
                    }
                    return;
                }
                // Posting to the main looper runs the entry action after the current click has
                // finished; it receives the position, the value 1 and the holder.
                new Handler(Looper.getMainLooper()).post(new DeferredEntryAction(id, 1, holder));
                return;
            case 2:
                ActivityMultipleFloatingButtonsSettings detailCallback = (ActivityMultipleFloatingButtonsSettings) target;
                int overlayRequestCode = ActivityMultipleFloatingButtonsSettings.REQUEST_CODE_OVERLAY;
                // Buttons 3 to 10 are premium-only; without premium the premium screen opens instead.
                if (!detailCallback.isPremiumState()) {
                    // Without premium, only ids 3 to 10 are redirected; any lower or higher id,
                    // and every id once premium is active, goes on to the settings screen.
                    if (id >= 3 && id <= 6) {
                        int defaultTab = PremiumActivity.DEFAULT_TAB;
                        PremiumScreen.open(detailCallback, "multi_floating_btn", null, false);
                        return;
                    }
                    if (id >= 7 && id <= 10) {
                        int defaultTab = PremiumActivity.DEFAULT_TAB;
                        PremiumScreen.open(detailCallback, "multi_floating_btn", null, false);
                        return;
                    }
                }
                // Starting through the registered result launcher sends the result back to the
                // activity's callback; the intent carries type 1 and the button number.
                ActivityResultLauncher resultLauncherOverlay = detailCallback.overlayResultLauncher;
                Intent intent3 = new Intent(detailCallback, (Class<?>) ActivityButtonSettings.class);
                intent3.putExtra("type", 1);
                intent3.putExtra("buttonId", id);
                resultLauncherOverlay.launch(intent3);
                return;
            case 3:
                ActivityPhysicalBtnSettings detailCallback2 = (ActivityPhysicalBtnSettings) target;
                boolean keyCodeMappingEnabled = ActivityPhysicalBtnSettings.keyCodeMappingEnabled;
                // Resetting all four pending fields first makes sure no key code or flag left over
                // from an earlier click survives this one.
                detailCallback2.pendingKeyEdit = false;
                detailCallback2.pendingKeyRequest = null;
                detailCallback2.pendingWidgetEdit = false;
                detailCallback2.pendingKeyCode = null;
                boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                // When the service is not enabled, the key code and widget flag are stored on the
                // activity before it asks for the service, and the settings screen does not open.
                if (!AccessibilityChecker.isEnabled(true)) {
                    detailCallback2.pendingKeyCode = Integer.valueOf(id);
                    detailCallback2.pendingWidgetEdit = true;
                    ButtonMasterUtils.requestAccessibilityService(detailCallback2, false, detailCallback2.getString(R.string.lec_title_physical_buttons), null);
                    return;
                }
                Intent intent = new Intent(detailCallback2, (Class<?>) ActivityButtonSettings.class);
                // The type extra is the key code plus 10000 and the request code is the key code
                // plus 1000, so key code 24 gives type 10024 and request code 1024.
                intent.putExtra("type", id + 10000);
                intent.putExtra("isWidget", false);
                intent.putExtra("keyCode", id);
                detailCallback2.startActivityForResult(intent, id + 1000);
                return;
            default:
                // The id indexes the adapter's items and descriptions directly, so an id outside
                // them throws ArrayIndexOutOfBoundsException.
                ChoiceListAdapter adapter = (ChoiceListAdapter) target;
                CharSequence[] titles = adapter.items;
                WeakReference<Context> weakReference = new WeakReference<>(adapter.context);
                Context context = weakReference.get();
                // The help dialog needs a FragmentActivity; with any other context the click does
                // nothing.
                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    // The item title is used both as the dialog title and as its header, and the
                    // matching description is used as the body.
                    String titleText = String.valueOf(titles[id]);
                    String headerText = String.valueOf(titles[id]);
                    String value = String.valueOf(adapter.descriptions[id]);
                    ButtonMasterUtils.showHelpDialog(activity, titleText, headerText, value);
                    return;
                }
                return;
        }
    }
}
