/*
 * Builds the advanced settings page: a RecyclerView fed by a fixed list of setting keys, plus the
 * BackupManager used for backup and restore. onCreate fills the keys and wires the manager with a
 * main-thread handler, a started background HandlerThread with its own handler, and two activity
 * result launchers. onDestroyView stops that thread and clears the handlers and the manager's
 * references. A static helper fills a theme row's subtitle, and applyLanguage switches the app
 * locale.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ButtonMasterUtils;
import unnamed.ThemeRegistry;
import unnamed.AdvancedSettingsInstallListener;
import unnamed.MultiEventHandler;
import unnamed.ResultContract;
import unnamed.ButtonListAdapter;
import unnamed.BackupManager;
import unnamed.ListPageBinding;
import unnamed.BaseSettingsFragment;
import unnamed.LicensedBaseActivity;
import unnamed.TaskAdapter;
import unnamed.RestorePickCallback;
import unnamed.AppGlobals;
import unnamed.WrapperHolder;
import unnamed.ThemeEntry;
import unnamed.AppPreferences;
import unnamed.ThemeStyleHelper;
import unnamed.ContextWrapperHelper;

public class FragmentAdvancedSettings extends BaseSettingsFragment {
    public static final int NO_OPTIONS = 0;

    public ListPageBinding binding;
    public RecyclerView recyclerView;
    public final ArrayList settingKeys = new ArrayList();
    public BackupManager nonUiHandler;
    public SplitInstallManager splitInstallManager;
    public int selectedIndex;

    /**
     * Passed as the adapter's callback in onCreateView; requestLauncher gets its own instance for
     * its results.
     */
    public final AdvancedSettingsInstallListener resultCallback = new AdvancedSettingsInstallListener(this);

    public final TaskAdapter itemClickListener = new TaskAdapter(8, this);

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * this one is a field and the manager's two are made in onCreate.
     */
    public final ActivityResultLauncher requestLauncher = registerForActivityResult(
            new ResultContract(2),
            new AdvancedSettingsInstallListener(this));

    /**
     * Dynamic color takes priority over the named theme. An empty name shows the default-color
     * text, and an id missing from the registry shows the literal "unknown theme". If theme color
     * is off, that text is replaced by the off label; for any non-null view, text2 is made
     * visible.
     */
    public static void setThemeSubtitle(View itemView) {
        if (itemView == null) {
            return;
        }

        Resources res = itemView.getResources();
        AppPreferences prefs = AppGlobals.prefs;
        String selectedTheme = prefs.getThemeName();
        boolean isDynamic = prefs.isDynamicColor();
        String entryText;
        if (isDynamic) {
            entryText = res.getString(R.string.lec_dynamic_color_title);
        } else {
            Context context = itemView.getContext();
            HashMap styles = ThemeStyleHelper.themeStyles;
            if (TextUtils.isEmpty(selectedTheme)) {
                entryText = context.getString(R.string.lec_default_color);
            } else {
                ThemeEntry entry = (ThemeEntry) ThemeRegistry.themeOptionsById.get(selectedTheme);
                entryText = entry != null ? context.getString(entry.titleRes) : "unknown theme";
            }
        }

        if (prefs.isThemeColorOff()) {
            ((TextView) itemView.findViewById(R.id.text2)).setText(R.string.lec_feature_off);
        } else {
            ((TextView) itemView.findViewById(R.id.text2)).setText(entryText);
        }

        ((TextView) itemView.findViewById(R.id.text2)).setVisibility(View.VISIBLE);
    }

    /** Shows or hides the host's loading dialog while a backup or restore runs. */
    public final void showProgress(boolean show) {
        FragmentActivity activity = getActivity();
        if (activity instanceof LicensedBaseActivity) {
            ((LicensedBaseActivity) activity).showLoadingDialog(null, show);
        }
    }

    public final void applyLanguage(Locale locale) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // With app-level locales the choice goes through AppCompat, and AppLanguage then holds the
        // system locale string when the pick equals it, or an empty string otherwise. Without
        // app-level locales the helper applies the locale to the activity directly.
        if (ContextWrapperHelper.useAppLocales) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));
            String localeStr = locale.toString();
            Locale defaultLocale = ContextWrapperHelper.systemLocale;
            if (localeStr.equalsIgnoreCase(defaultLocale.toString())) {
                AppGlobals.prefs.settings.putString("AppLanguage", defaultLocale.toString());
            } else {
                AppGlobals.prefs.settings.putString("AppLanguage", "");
            }
        } else {
            ContextWrapperHelper.applyLocale(activity, locale);
        }

        ButtonMasterUtils.mainHandler.sendEmptyMessageDelayed(1001, 500L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys are displayed in the order they are added. MENU_TEMPLATES is left out while
        // QuickMenuSettingsForAllEnabled is true, and shown when that preference is unset.
        settingKeys.add("LOCK_SCREEN");
        settingKeys.add("LOCK_TOUCH_SCREEN");
        settingKeys.add("SCREENSHOT");
        settingKeys.add("SCREEN_RECORDER");

        if (!AppGlobals.prefs.settings.prefs.getBoolean("QuickMenuSettingsForAllEnabled", false)) {
            settingKeys.add("MENU_TEMPLATES");
        }

        settingKeys.add("UNINSTALL");
        settingKeys.add("THEME");
        settingKeys.add("THEME_COLOR");
        settingKeys.add("CHANGE_LANGUAGE");
        settingKeys.add("BACKUP_RESTORE");
        settingKeys.add("PERMISSION");

        BackupManager manager = new BackupManager();
        manager.container = new Handler(Looper.getMainLooper());
        RestorePickCallback cameraRunner = new RestorePickCallback(manager);
        WrapperHolder wrapper = new WrapperHolder(14, manager);
        manager.rootView = getContext();
        manager.actionButton = itemClickListener;
        // background thread for work kept off the UI thread
        Thread thread = new HandlerThread(BackupManager.class.getSimpleName().concat("-NoneUIHandlerThread"));
        manager.workerThread = thread;
        thread.start();
        manager.workerHandler = new MultiEventHandler(manager, ((HandlerThread) manager.workerThread).getLooper(), 0);
        // Both launchers are registered during onCreate, as registration must come before the
        // fragment is created; their callbacks are built around the manager.
        manager.messageText = registerForActivityResult(new ResultContract(2), cameraRunner);
        manager.optionText = registerForActivityResult(new ResultContract(2), wrapper);
        nonUiHandler = manager;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = ListPageBinding.inflate(inflater, container);

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        ButtonListAdapter adapter = new ButtonListAdapter(this, resultCallback,
                settingKeys);
        recyclerView.setAdapter(adapter);

        return binding.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        // Queued messages are removed before the worker thread quits and before the main handler
        // is dropped, so nothing queued runs after the view is gone. The context and click
        // listener are cleared so the manager no longer holds them.
        super.onDestroyView();
        binding = null;
        BackupManager manager = this.nonUiHandler;
        if (manager != null) {
            Handler workerHandler = (MultiEventHandler) manager.workerHandler;
            if (workerHandler != null) {
                workerHandler.removeCallbacksAndMessages(null);
                manager.workerHandler = null;
            }
            HandlerThread workerThread = (HandlerThread) manager.workerThread;
            if (workerThread != null) {
                workerThread.quit();
                manager.workerThread = null;
            }
            Handler mainHandler = (Handler) manager.container;
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                manager.container = null;
            }
            manager.actionButton = null;
            manager.rootView = null;
            nonUiHandler = null;
        }
    }
}
