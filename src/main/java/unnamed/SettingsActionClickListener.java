/*
 * Handles clicks for many settings screens through one listener: the integer given at construction
 * picks a branch of onClick, which casts host to that screen's class and payload to the data the
 * branch needs. Branches launch pickers and other screens through ActivityResultLaunchers or
 * startActivity, toggle list selection in an adapter, write system brightness settings, copy text
 * to the clipboard and build chooser dialogs. Three branches act on list rows identified by string
 * keys, comparing them case-insensitively and doing nothing for an unknown key. The listener keeps
 * no state of its own; every change lands on the host, so one instance can fire any number of
 * times. The nested classes only supply the types that the colour-preset branch refers to.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityHelpTranslation;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmaster.ui.FragmentOtherInfo;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * One instance is attached per clickable view, and onClick reads the three final fields on every
 * tap, so the same listener gives the same branch each time while the host it touches may change
 * between taps.
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read by the switch in onClick; values 0 to 12 have their own branches and
     * every other value runs the default branch, which expects an InfoListAdapter host.
     */
    public final int actionId;
    /**
     * The object whose fields and methods the chosen branch uses; it is cast without a check, so
     * pairing it with the wrong actionId throws ClassCastException on the first click rather than
     * at construction.
     */
    public final Object host;
    /**
     * Per-branch data such as a ButtonItem, SharedPreferences, a String key, a Button, a Context
     * or a ColorPanelView, cast in onClick to the type its branch expects.
     */
    public final Object payload;

    /**
     * Stores the three values as given with no validation; a mismatched host or payload only shows
     * up when onClick casts them.
     */
    public SettingsActionClickListener(Object host, int actionId, Object payload) {
        this.actionId = actionId;
        this.host = host;
        this.payload = payload;
    }

    // actionId selects which screen's click handler runs; host and payload depend on it.
    @Override
    public final void onClick(View view) {
        // Each case ends with its own return, so no branch falls through into the next.
        switch (actionId) {
            case 0: {
                // The picker intent is built from this activity and item together with fixed
                // request numbers, and its result arrives in whatever callback pickerLauncher was
                // registered with, not in this listener.
                ActivityAccBtnSettings settings = (ActivityAccBtnSettings) host;
                ButtonItem item = (ButtonItem) payload;
                settings.pickerLauncher.launch(AnalyticsLogger.createPickerIntent(settings, 15, 2012, 4000, item, 1014L));
                return;
            }
            case 1: {
                ActivityCustomTextSettings customTextSettings = (ActivityCustomTextSettings) host;
                SharedPreferences sharedPreferences = (SharedPreferences) payload;
                // A null binding aborts the click before any view is touched: failNull runs first,
                // and throw null raises NullPointerException if it returns.
                ActionHolder binding = customTextSettings.binding;
                if (binding == null) {
                    NullChecks.failNull("binding");
                    throw null;
                }
                ((LinearLayout) binding.tipContainer).setVisibility(8);
                sharedPreferences.edit().putBoolean("show_custom_text_settings_tip", false).apply();
                return;
            }
            case 2: {
                Context actionHelper = (ActivityPerformActionHelper) host;
                ButtonItem item = (ButtonItem) payload;
                // A null or empty custom text becomes an empty string, so newPlainText always
                // receives a non-null value and the clipboard is overwritten even when there is
                // nothing to copy.
                String customText = item.getCustomTextContent();
                String clipText = !TextUtils.isEmpty(customText) ? customText : "";
                ClipboardManager manager = (ClipboardManager) actionHelper.getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText("text", clipText);
                // Without a clipboard service nothing is copied and no toast appears, so the
                // copied message only follows a setPrimaryClip call.
                if (manager != null) {
                    manager.setPrimaryClip(clip);
                    ButtonMasterUtils.showLongToastMessage(actionHelper, actionHelper.getString(R.string.lec_copied));
                }
                return;
            }
            case 3: {
                ActivityQuickSettings activityQuickSettings = (ActivityQuickSettings) host;
                ButtonItem item = (ButtonItem) payload;
                // Same pattern as case 0, but with this screen's resultLauncher and its own fixed
                // request numbers passed to createPickerIntent.
                activityQuickSettings.resultLauncher.launch(
                        AnalyticsLogger.createPickerIntent(activityQuickSettings, 18, 2016, 4000, item, 1015L));
                return;
            }
            case 4: {
                ActivityScreenshotSettings screenshotSettings = (ActivityScreenshotSettings) host;
                String title = (String) payload;
                // The payload string fills both the second and third arguments of showHelpDialog,
                // while the explanatory text comes from a string resource.
                ButtonMasterUtils.showHelpDialog(screenshotSettings, title, title,
                        screenshotSettings.getString(R.string.lec_fix_screenshot_artifacts_explain));
                return;
            }
            case 5: {
                ColorListAdapter colorListAdapter = (ColorListAdapter) host;
                AppEntry colorOption = (AppEntry) payload;
                // The current list is read before any state changes, so the positions looked up
                // below refer to the rows as they are displayed now.
                List colorList = colorListAdapter.getCurrentList();
                LinkedHashSet selectedKeys = colorListAdapter.selectedKeys;
                // The new state is the opposite of the old one; it is captured up front because
                // selectedKeys is mutated below, and the listener at the end must receive the
                // state chosen by this tap.
                boolean wasSelected = colorListAdapter.isSelected(colorOption);
                boolean selected = !wasSelected;
                // In single-select mode selectedKeys holds at most one package name, mirrored by
                // selectedItem; tapping the selected entry clears both, tapping any other entry
                // replaces both.
                if (colorListAdapter.singleSelect) {
                    boolean hadSelection = !selectedKeys.isEmpty();
                    AppEntry previousItem = colorListAdapter.selectedItem;
                    if (!wasSelected) {
                        colorListAdapter.selectedItem = colorOption;
                        selectedKeys.clear();
                        selectedKeys.add(colorOption.packageName);
                    } else {
                        colorListAdapter.selectedItem = null;
                        selectedKeys.clear();
                    }
                    // A change between no selection and some selection takes a full refresh(); for
                    // example, tapping the only selected entry empties the set, so hadSelection
                    // true differs from false and every row is rebound.
                    if (hadSelection != !selectedKeys.isEmpty()) {
                        colorListAdapter.refresh();
                    } else {
                        // Only redraw the rows whose selection state changed.
                        AppEntry currentItem = colorListAdapter.selectedItem;
                        // A LinkedHashSet keeps the previous-then-current order and drops a
                        // repeated index. Example: entry A at index 2 was selected and B at index
                        // 5 is tapped, so rows 2 and 5 are notified.
                        LinkedHashSet set = new LinkedHashSet<>();
                        if (previousItem != null) {
                            int itemIndex = colorList.indexOf(previousItem);
                            Integer index = itemIndex;
                            // indexOf returns -1 for an item no longer in the list; it is turned
                            // into null so that row is skipped instead of notifying position -1.
                            if (itemIndex < 0) {
                                index = null;
                            }
                            if (index != null) {
                                set.add(index);
                            }
                        }
                        if (currentItem != null) {
                            int itemIndex = colorList.indexOf(currentItem);
                            Integer index = itemIndex;
                            if (itemIndex < 0) {
                                index = null;
                            }
                            if (index != null) {
                                set.add(index);
                            }
                        }
                        // When neither item is found in the current list there is no row to
                        // target, so the whole list is refreshed instead.
                        if (set.isEmpty()) {
                            colorListAdapter.refresh();
                        } else {
                            Iterator iterator = set.iterator();
                            while (iterator.hasNext()) {
                                colorListAdapter.notifyItemChanged(((Number) iterator.next()).intValue());
                            }
                        }
                    }
                } else {
                    // Multi-select toggles only this entry's packageName key and rebinds only this
                    // entry's row, leaving other selections untouched.
                    String key = colorOption.packageName;
                    if (!wasSelected) {
                        selectedKeys.add(key);
                    } else {
                        selectedKeys.remove(key);
                    }
                    colorListAdapter.notifyItemChanged(colorList.indexOf(colorOption));
                }
                // The listener runs after the adapter state has been updated and receives the
                // tapped entry with its new selected flag.
                colorListAdapter.listener.invoke(colorOption, selected);
                return;
            }
            case 6: {
                ActionButtonFragment fragment = (ActionButtonFragment) host;
                Button button = (Button) payload;
                // The result of this picker returns through the fragment's pickerLauncher; the
                // button supplies only the context used to build the intent.
                ActivityResultLauncher launcher = fragment.pickerLauncher;
                Context context = button.getContext();
                ButtonItem floatingButtonItem = fragment.floatingButtonItem;
                // A null floatingButtonItem stops the click: failNull runs, and throw null raises
                // NullPointerException if it returns, so no intent is built without an item.
                if (floatingButtonItem == null) {
                    NullChecks.failNull("mFloatingButtonItem");
                    throw null;
                }
                launcher.launch(AnalyticsLogger.createPickerIntent(context, 1, 2011, 0, floatingButtonItem, -1L));
                return;
            }
            case 7: {
                FragmentHost fragmentHost = (FragmentHost) host;
                Context context = (Context) payload;
                // The flag is set on the fragment before system settings are opened;
                // ValueAnimator.end() jumps the pulse to its final value and fires its end
                // callbacks instead of leaving it running.
                fragmentHost.resumeScrollPending = true;
                ValueAnimator pulseAnimator = fragmentHost.pulseAnimator;
                if (pulseAnimator != null) {
                    pulseAnimator.end();
                }
                // On MIUI a centre-screen toast is shown with the argument 9 before the settings
                // screen is opened.
                if (AccessibilityUtils.isMiui(context)) {
                    ActivityCustomCenterScreenToast.show(context, 9);
                }
                Context hostContext = fragmentHost.getContext();
                if (hostContext != null) {
                    // createSettingsIntent may yield null, in which case nothing is launched;
                    // NEW_TASK lets this context start it even if it is not an Activity, and
                    // CLEAR_TOP reuses an existing instance of the target in its task.
                    Intent intent = AccessibilityUtils.createSettingsIntent(hostContext);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        hostContext.startActivity(intent);
                    }
                }
                return;
            }
            case 8: {
                ColorPresetDialog colorDialog = (ColorPresetDialog) host;
                ColorPanelView colorPanelView = (ColorPanelView) payload;
                // A second tap on the already checked preset confirms it.
                if (view.getTag() instanceof Boolean && (Boolean) view.getTag()) {
                    colorDialog.notifyColorChanged(colorDialog.selectedColor);
                    colorDialog.dismiss();
                } else {
                    // Otherwise the tapped shade becomes the pending colour, the palette loses its
                    // own selection by taking index -1, and every shade row is redrawn so only the
                    // tapped panel shows the check mark.
                    colorDialog.selectedColor = colorPanelView.getColor();
                    PaletteAdapter paletteAdapter = colorDialog.paletteAdapter;
                    paletteAdapter.selectedIndex = -1;
                    paletteAdapter.notifyDataSetChanged();
                    for (int i = 0; i < colorDialog.shadesLayout.getChildCount(); i++) {
                        View child = (FrameLayout) colorDialog.shadesLayout.getChildAt(i);
                        ColorPanelView panel = (ColorPanelView) child.findViewById(R.id.cpv_color_panel_view);
                        ImageView checkMark = (ImageView) child.findViewById(R.id.cpv_color_image_view);
                        checkMark.setImageResource(panel == view ? R.drawable.cpv_preset_checked : 0);
                        if (panel == view && ColorMath.luminance(panel.getColor()) >= 0.65
                                || Color.alpha(panel.getColor()) <= 165) {
                            checkMark.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        } else {
                            checkMark.setColorFilter(null);
                        }
                        // The Boolean tag is what the next tap reads at the top of this case: only
                        // the tapped panel carries true, so tapping it again confirms the colour
                        // and closes the dialog.
                        panel.setTag(Boolean.valueOf(panel == view));
                    }
                }
                return;
            }
            case 9: {
                BrightnessDialogFragment frag = (BrightnessDialogFragment) host;
                Context context = (FragmentActivity) payload;
                // The toggle's checked state mirrors automatic brightness; a tap flips it and
                // writes the matching screen_brightness_mode, 0 for manual and 1 for automatic.
                boolean checked = frag.autoBrightnessToggle.isChecked();
                android.widget.CheckedTextView button = frag.autoBrightnessToggle;
                if (checked) {
                    button.setChecked(false);
                    // An IllegalArgumentException from the settings provider only shows a
                    // not-supported toast; the branch then carries on to the brightness step.
                    try {
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 0);
                    } catch (IllegalArgumentException ex) {
                        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_msg_not_support_function));
                    }
                    Context activity = frag.getActivity();
                    // After switching to manual, the slider value is an offset from minBrightness.
                    // Example: minBrightness 10 and slider 100 write 110; a sum outside
                    // minBrightness to maxBrightness writes nothing, and a detached fragment with
                    // no activity also skips the write.
                    int sliderValue = (int) frag.slider.getValue();
                    if (activity != null) {
                        int minBrightness = frag.minBrightness;
                        int brightness = sliderValue + minBrightness;
                        if (brightness >= minBrightness && brightness <= frag.maxBrightness) {
                            Settings.System.putInt(activity.getContentResolver(), "screen_brightness", brightness);
                        }
                    }
                } else {
                    button.setChecked(true);
                    try {
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 1);
                    } catch (IllegalArgumentException ex) {
                        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_msg_not_support_function));
                    }
                }
                return;
            }
            case 10: {
                // Advanced-settings list: nothing happens when the adapter has no listener. The
                // key is checked against each name with separate if statements,
                // case-insensitively, so for example the key theme opens the theme chooser.
                ButtonListAdapter listAdapter = (ButtonListAdapter) host;
                String key = (String) payload;
                AdvancedSettingsInstallListener listener =
                        (AdvancedSettingsInstallListener) listAdapter.listener;
                if (listener != null) {
                    FragmentAdvancedSettings settings = listener.fragment;
                    if (key.equalsIgnoreCase("SCREENSHOT")) {
                        // These screens are started from the application context rather than the
                        // fragment, so the call does not need the fragment's activity.
                        ActivityScreenshotSettings.launch(ButtonMasterUtils.appContext, true);
                    }
                    if (key.equalsIgnoreCase("SCREEN_RECORDER")) {
                        ActivityScreenRecorderSettings.launchWithListVisibility(ButtonMasterUtils.appContext, true);
                    }
                    if (key.equalsIgnoreCase("LOCK_TOUCH_SCREEN")) {
                        Context appContext = ButtonMasterUtils.appContext;
                        Intent intent = new Intent(appContext, ActivityLockTouchScreenSettings.class);
                        // NEW_TASK is required because the intent is started from the application
                        // context, which is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appContext.startActivity(intent);
                    }
                    if (key.equalsIgnoreCase("LOCK_SCREEN")) {
                        ActivityLockScreenSettings.launch(ButtonMasterUtils.appContext);
                    }
                    if (key.equalsIgnoreCase("UNINSTALL")) {
                        // getActivity returns null while the fragment is detached; then the
                        // uninstall screen is not opened.
                        FragmentActivity activity = settings.getActivity();
                        if (activity != null) {
                            UninstallLauncher.startUninstallActivity(activity);
                        }
                    }
                    if (key.equalsIgnoreCase("BACKUP_RESTORE")) {
                        // Two items, backup and restore, are shown with no preselection (index
                        // -1), and a choice is delivered to a new AdvancedSettingsInstallListener
                        // wrapping this fragment.
                        String[] options = {settings.getString(R.string.lec_backup_to_local_or_cloud),
                                settings.getString(R.string.lec_restore_from_local_or_cloud)};
                        // The title joins the localized backup and restore labels with a slash
                        // through the positional format pattern.
                        String title = ButtonMasterUtils.formatLocalized(settings.getActivity(), "%1$s/%2$s",
                                settings.getString(R.string.lec_backup), settings.getString(R.string.lec_restore));
                        AlertDialogFragment dialog = IntentFactory.newDialog(true);
                        dialog.setItemsWithOptions(options, -1, new AdvancedSettingsInstallListener(settings), true, null, null);
                        dialog.setTitle(title);
                        dialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(5));
                        dialog.showNow(settings.getChildFragmentManager(), "backup/restore dlg");
                    }
                    if (key.equalsIgnoreCase("THEME")) {
                        AlertDialogFragment dialog = IntentFactory.newDialog(true);
                        AppPreferences appPreferences = AppGlobals.instance;
                        int appTheme = appPreferences.getAppTheme();
                        boolean isPureDarkEnabled = appPreferences.isAppThemePureDarkEnabled();
                        CharSequence[] options = {settings.getString(R.string.lec_use_system_default),
                                settings.getString(R.string.lec_app_theme_light),
                                settings.getString(R.string.lec_app_theme_dark),
                                settings.getString(R.string.theme_pure_black)};
                        // Pure black enabled gives index 3 whatever appTheme holds; otherwise
                        // appTheme 2 gives 2 (dark), 1 gives 1 (light) and any other value 0
                        // (system default). Example: appTheme 2 with pure black off checks the
                        // dark entry.
                        int checkedIndex = !isPureDarkEnabled ? appTheme == 2 ? 2 : appTheme == 1 ? 1 : 0 : 3;
                        int[] colorValues = {-1, -1, -1, -1};
                        dialog.setItemsWithOptions(options, checkedIndex,
                                new ThemeSelectionHandler(settings, dialog, isPureDarkEnabled), true, colorValues, null);
                        dialog.setTitleResId(R.string.lec_theme_change);
                        dialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(5));
                        dialog.showNow(settings.getChildFragmentManager(), "theme chooser");
                    }
                    if (key.equalsIgnoreCase("THEME_COLOR")) {
                        FragmentActivity activity = settings.getActivity();
                        if (activity != null) {
                            // Theme colour is refused with a toast while pure black is enabled;
                            // otherwise the chooser is launched through requestLauncher, so its
                            // result returns to the fragment's registered callback.
                            if (AppGlobals.instance.isAppThemePureDarkEnabled()) {
                                ButtonMasterUtils.showShortToast(activity,
                                        settings.getString(R.string.theme_color_disabled_pure_black));
                            } else {
                                Intent intent = new Intent(activity, ActivityThemeColorChooser.class);
                                settings.requestLauncher.launch(intent);
                            }
                        }
                    }
                    if (key.equalsIgnoreCase("DYNAMIC_COLOR")) {
                        // findViewWithTag only finds rows currently attached to the RecyclerView,
                        // so when the DYNAMIC_COLOR row is scrolled out of view the tap does
                        // nothing; the found view is handed to the handler.
                        View itemView = settings.recyclerView.findViewWithTag("DYNAMIC_COLOR");
                        if (itemView != null) {
                            AlertDialogFragment dialog = new AlertDialogFragment();
                            dialog.setTitleResId(R.string.lec_dynamic_color_title);
                            dialog.setMessageResId(R.string.lec_restart_app);
                            // The positive button carries the cancel label and only closes, while
                            // the negative button carries the ok label and runs MultiActionHandler
                            // action 29 with the fragment and row view.
                            dialog.setPositiveButton(android.R.string.cancel, new DialogClickAction(5));
                            dialog.setNegativeButton(android.R.string.ok, new MultiActionHandler(settings, 29, itemView), true);
                            dialog.showNow(settings.getChildFragmentManager(), "restart app dlg");
                        }
                    }
                    if (key.equalsIgnoreCase("CHANGE_LANGUAGE")) {
                        FragmentActivity activity = settings.getActivity();
                        if (activity != null) {
                            AlertDialogFragment dialog = IntentFactory.newDialog(true);
                            ArrayList list = ContextWrapperHelper.getLanguageOptions(activity);
                            String[] names = new String[list.size()];
                            boolean supportsAppLocale = ContextWrapperHelper.SUPPORTS_APP_LOCALE;
                            boolean hasAppLanguage = true;
                            // hasAppLanguage is true only when per-app locales are supported and a
                            // non-empty app language is stored.
                            if (!supportsAppLocale || TextUtils.isEmpty(AppGlobals.instance.getAppLanguage())) {
                                hasAppLanguage = false;
                            }
                            Locale current;
                            if (supportsAppLocale) {
                                current = ContextWrapperHelper.getAppLocale(activity);
                            } else {
                                current = ContextWrapperHelper.getSystemLocale(activity);
                            }
                            // Matching runs only while hasAppLanguage is false: an entry without a
                            // country matches on language alone, otherwise language and country
                            // must both match, and a later match overwrites an earlier one.
                            // Example: current en-US with en at 1 and en-US at 2 checks 2; with no
                            // match index 0 stays.
                            int checkedIndex = 0;
                            for (int i = 0; i < list.size(); i++) {
                                LocaleOption localeEntry = (LocaleOption) list.get(i);
                                String displayName = localeEntry.label;
                                Locale locale = localeEntry.locale;
                                names[i] = displayName;
                                if (!hasAppLanguage && (TextUtils.isEmpty(locale.getCountry())
                                        ? locale.getLanguage().equalsIgnoreCase(current.getLanguage())
                                        : locale.getLanguage().equalsIgnoreCase(current.getLanguage())
                                        && locale.getCountry().equalsIgnoreCase(current.getCountry()))) {
                                    checkedIndex = i;
                                }
                            }
                            // TaskWrapper receives the fragment, the full option list, the
                            // activity and the dialog, so a tapped position can be mapped back to
                            // its LocaleOption.
                            dialog.setItems(names, checkedIndex, new TaskWrapper(settings, list, activity, dialog));
                            dialog.setTitleResId(R.string.lec_language);
                            dialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(5));
                            dialog.showNow(settings.getChildFragmentManager(), "language chooser dlg");
                        }
                    }
                    if (key.equalsIgnoreCase("PERMISSION")) {
                        // The permission requester is started from the fragment with argument 0,
                        // unlike the home-shortcut branch of the basic settings, which passes 5.
                        settings.startActivity(ActivityFunctionPermissionRequester.createIntent(settings.getActivity(), 0));
                    }
                    // The templates screen opens only while the fragment has an activity, and it
                    // is started with the extra mode set to 0.
                    if (key.equalsIgnoreCase("MENU_TEMPLATES") && settings.getActivity() != null) {
                        FragmentActivity activity = settings.getActivity();
                        Intent intent = new Intent(activity, ActivityMenuTemplates.class);
                        intent.putExtra("mode", 0);
                        settings.startActivity(intent);
                    }
                }
                return;
            }
            case 11: {
                CameraPreviewFragment cameraPreviewFragment = (CameraPreviewFragment) host;
                FragmentActivity activity = (FragmentActivity) payload;
                // The compound ^= true flips tintEnabled and yields the new value, which drives
                // the torch; for example false becomes true and the torch turns on.
                boolean enabled = cameraPreviewFragment.tintEnabled ^= true;
                cameraPreviewFragment.camera.getCameraControl().enableTorch(enabled);
                ImageView icon = (ImageView) cameraPreviewFragment.binding.icon;
                if (cameraPreviewFragment.tintEnabled) {
                    // When on, the icon takes the theme's colorPrimary, with -65536 passed as the
                    // default colour; when off it is tinted -1, which is white.
                    icon.setColorFilter(ThemeColors.resolveColor(activity, android.R.attr.colorPrimary, -65536),
                            PorterDuff.Mode.SRC_IN);
                } else {
                    icon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
                return;
            }
            case 12: {
                // Basic-settings list: an else-if chain, so at most one key branch runs; an
                // unknown key or a missing listener makes the tap do nothing.
                ButtonListAdapter listAdapter = (ButtonListAdapter) host;
                String key = (String) payload;
                BasicSettingsCallback listener = (BasicSettingsCallback) listAdapter.listener;
                if (listener != null) {
                    FragmentBasicSettings settings = listener.fragment;
                    if (key.equalsIgnoreCase("HOME_SHORTCUT")) {
                        // The home shortcut first asks whether permission 5 is needed; if so the
                        // requester is launched through floatingSettingsLauncher and the settings
                        // page is not opened on this tap, otherwise openButtonSettings(3) runs and
                        // then checkRating.
                        if (ActivityFunctionPermissionRequester.needsPermission(5)) {
                            settings.floatingSettingsLauncher.launch(
                                    ActivityFunctionPermissionRequester.createIntent(settings.requireActivity(), 5));
                        } else {
                            settings.openButtonSettings(3);
                            ActivityMainPage.checkRating();
                        }
                    } else if (key.equalsIgnoreCase("NOTIFICATION_SHORTCUT")) {
                        // openButtonSettings takes a per-entry number: 3 for home, 2 for
                        // notification, 12 for assist app and 13 for shake phone.
                        settings.openButtonSettings(2);
                    } else if (key.equalsIgnoreCase("FLOATING_SHORTCUT")) {
                        // The remaining entries each start their own settings activity from the
                        // hosting activity with a plain explicit intent.
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityMultipleFloatingButtonsSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("ASSIST_APP")) {
                        settings.openButtonSettings(12);
                    } else if (key.equalsIgnoreCase("SHAKE_PHONE")) {
                        settings.openButtonSettings(13);
                    } else if (key.equalsIgnoreCase("PHYSICAL_BUTTON")) {
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityPhysicalBtnSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("ACC_BTN_SETTINGS")) {
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityAccBtnSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("AIR_GESTURE")) {
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityAirGestureSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("FLIP_COVER")) {
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityFlipCoverSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("QUICK_SETTINGS")) {
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityQuickSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("EDGE_GESTURES")) {
                        Activity activity = settings.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityEdgeMultiSettings.class));
                        }
                    }
                }
                return;
            }
            default: {
                // Every actionId outside 0 to 12 reaches this branch, which serves the other-info
                // list; host must be an InfoListAdapter, and nothing happens without its handler,
                // whose instance is cast to FragmentOtherInfo.
                InfoListAdapter fragmentOtherHost = (InfoListAdapter) host;
                String key = (String) payload;
                MultiActionHandler2 handler = fragmentOtherHost.handler;
                if (handler != null) {
                    FragmentOtherInfo info = (FragmentOtherInfo) handler.instance;
                    // StringsKt.equals with ignoreCase true compares without regard to case and
                    // accepts null, so a null key matches none of the names below.
                    if (StringsKt.equals(key, "UNINSTALL", true)) {
                        FragmentActivity activity = info.requireActivity();
                        UninstallLauncher.startUninstallActivity(activity);
                    }
                    if (StringsKt.equals(key, "OTHER_APPS", true)) {
                        Context appContext = ButtonMasterUtils.appContext;
                        // Try the Play Store app first, then the browser, then a Play Store search.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                        intent.setPackage("com.android.vending");
                        // NEW_TASK is required because the application context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            appContext.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Logger2.log("br6", "gotoOtherApps " + ex.getMessage());
                            // If the store app cannot handle it, the same address is viewed again
                            // without a package, so any app that handles that link can open it.
                            Intent browserIntent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            try {
                                appContext.startActivity(browserIntent);
                            } catch (ActivityNotFoundException ex2) {
                                Logger2.log("br6", "gotoOtherApps " + ex2.getMessage());
                                // The last resort is a store search; if that also fails the error
                                // is only logged and the tap has no visible effect.
                                Intent searchIntent = new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://search?q=pub:ExampleStudio"));
                                searchIntent.setPackage("com.android.vending");
                                searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                try {
                                    appContext.startActivity(searchIntent);
                                } catch (ActivityNotFoundException ex3) {
                                    Logger2.log("br6", "gotoOtherApps " + ex3.getMessage());
                                }
                            }
                        }
                    }
                    if (StringsKt.equals(key, "REDDIT", true)) {
                        // These three entries hand the work entirely to methods on
                        // FragmentOtherInfo.
                        info.openReddit();
                    }
                    if (StringsKt.equals(key, "FB", true)) {
                        info.openFacebook();
                    }
                    if (StringsKt.equals(key, "XDA", true)) {
                        info.openXdaForum();
                    }
                    if (StringsKt.equals(key, "COFFEE", true)) {
                        FragmentActivity activity = info.requireActivity();
                        // The premium screen is opened with empty strings and true, while the
                        // upgrade entry below passes settings_menu, null and false.
                        AnalyticsLogger.openPremium(activity, "", "", true);
                    }
                    if (StringsKt.equals(key, "RATE_5_STARS", true)) {
                        // RatingEnabled is stored before the listing is opened, so the flag is
                        // recorded even if opening the store fails.
                        AppGlobals.instance.settings.putBoolean("RatingEnabled", true);
                        ButtonMasterUtils.openPlayStoreListing(ButtonMasterUtils.appContext.getPackageName());
                    }
                    if (StringsKt.equals(key, "SHARE_APP", true)) {
                        Context activity = info.getActivity();
                        if (activity != null) {
                            // The subject and body come from string resources; the body is
                            // formatted with the premium app name and a store link for this
                            // package that carries a referrer parameter.
                            String chooserTitle = activity.getString(R.string.abc_shareactionprovider_share_with);
                            String subject = activity.getString(R.string.lec_share_info_title) + " - "
                                    + ButtonMasterUtils.getPremiumAppName();
                            String storeLink = "http://play.google.com/store/apps/details?id=" + activity.getPackageName()
                                    + "&referrer=utm_source%3DAppShare";
                            String body = activity.getString(R.string.lec_share_info_body,
                                    ButtonMasterUtils.getPremiumAppName(), storeLink);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", body);
                            // createChooser shows the share picker on every tap, even when a
                            // default app for text/plain exists.
                            activity.startActivity(Intent.createChooser(intent, chooserTitle));
                        }
                    }
                    if (StringsKt.equals(key, "RATE_HELP_TRANSLATION", true)) {
                        Context activity = info.getActivity();
                        Intent intent = new Intent(activity, ActivityHelpTranslation.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                    if (StringsKt.equals(key, "TERMS_CONDITIONS", true)) {
                        ButtonMasterUtils.openUrl("UnDefined", "",
                                "https://studio.example/button_master_terms_conditions/", false);
                    }
                    if (StringsKt.equals(key, "FEEDBACK", true)) {
                        // Before the feedback email is composed, the SDK level, the manufacturer
                        // and, on MIUI only, its version are logged under the FragmentOtherInfo
                        // tag.
                        Logger2.log("FragmentOtherInfo", "Android Version: " + Build.VERSION.SDK_INT);
                        Logger2.log("FragmentOtherInfo", "MANUFACTURER: " + Build.MANUFACTURER);
                        if (AccessibilityUtils.isMiui(info.getContext())) {
                            IntentFactory.logWithPrefix("MIUI Version: ",
                                    AccessibilityUtils.getMiuiVersion(info.getContext()), "FragmentOtherInfo");
                        }
                        ButtonMasterUtils.sendFeedbackEmail(info.getActivity());
                    }
                    if (StringsKt.equals(key, "FAQ", true)) {
                        ButtonMasterUtils.openFaq("");
                    }
                    if (StringsKt.equals(key, "ACC_DECLARATION", true)) {
                        FragmentActivity activity = info.getActivity();
                        Intent intent = new Intent(activity, ActivityAccessibilitySetup.class);
                        // service_type 4 and the request number 1000 are passed unchanged to the
                        // setup screen and to launchIntent.
                        intent.putExtra("service_type", 4);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ButtonMasterUtils.launchIntent(activity, intent, 1000);
                    }
                    if (StringsKt.equals(key, "VERSION", true)) {
                        Context activity = info.getActivity();
                        Intent intent = new Intent(activity, ActivityReleaseNote.class);
                        intent.putExtra("fromUpdate", false);
                        // An open release-note screen
                        // is brought forward rather than stacked again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(intent);
                    }
                    if (StringsKt.equals(key, "REDEEM_CODE", true)) {
                        // resumeRefreshPending is set before the launch attempt, so it stays true
                        // whichever of the two paths below opens the page.
                        info.resumeRefreshPending = true;
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://play.google.com/redeem?code="));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            info.startActivity(intent);
                        } catch (Exception ex) {
                            ButtonMasterUtils.openUrl("", "", "https://play.google.com/redeem?code=", false);
                        }
                    }
                    if (StringsKt.equals(key, "UPGRADE_PREMIUM", true)) {
                        FragmentActivity activity = info.requireActivity();
                        // The upgrade entry reports its source as settings_menu to openPremium.
                        AnalyticsLogger.openPremium(activity, "settings_menu", null, false);
                    }
                }
                return;
            }
        }
    }

    // Shapes of what the never-constructed case 8 names: the colour picker library's preset dialog
    // and its palette adapter (their fields are private to the library) and its colour luminance.
    // Inside this class ColorMath is this shape, not the app's class of that name. Compile-only:
    // nothing creates them, and a member answers UnsupportedOperationException.
    public abstract static class PaletteAdapter {
        /**
         * Case 8 sets this to -1 so no palette entry stays marked while a shade is chosen.
         */
        public int selectedIndex;

        public abstract void notifyDataSetChanged();
    }

    public abstract static class ColorPresetDialog {
        /**
         * Holds the colour from the tapped shade; a confirming second tap passes it to
         * notifyColorChanged before dismiss.
         */
        public int selectedColor;
        public PaletteAdapter paletteAdapter;
        /**
         * Case 8 treats each child as a FrameLayout holding a ColorPanelView and a check-mark
         * ImageView, found by their resource ids.
         */
        public LinearLayout shadesLayout;

        public abstract void notifyColorChanged(int color);

        public abstract void dismiss();
    }

    public static final class ColorMath {
        /**
         * Case 8 compares the result against 0.65 for the tapped panel when choosing the
         * check-mark tint.
         */
        static double luminance(int color) {
            throw new UnsupportedOperationException();
        }
    }
}
