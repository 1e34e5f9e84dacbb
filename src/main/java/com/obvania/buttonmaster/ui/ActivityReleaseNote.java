/*
 * Shows the release-notes screen from a layout whose required child views are checked one by one
 * and wrapped in a binding before any of them is used. onCreate reads whether the screen was
 * opened after an update. It then sets up the toolbar, an initially empty list, a view model whose
 * update state is observed, an optional dialog asking to enable update-finished notifications, and
 * the action buttons and notification toggle row. The static releaseNoteShown flag and the
 * per-instance notifyDialogShown flag, both settled by the end of onCreate, decide whether
 * onBackPressed and onResume offer the rating dialog.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.Collections;
import java.util.List;

import unnamed.AlertDialogFragment;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.BadgeState;
import unnamed.ButtonMasterUtils;
import unnamed.ClassNameUtils;
import unnamed.CoroutineErrors;
import unnamed.Errors;
import kotlin.reflect.KClass;
import unnamed.ResultContract;
import unnamed.LicensedBaseActivity;
import unnamed.MultiTaskHandler;
import unnamed.PermissionBinding;
import unnamed.PermissionChecker;
import unnamed.PermissionList;
import unnamed.PermissionResultCallback;
import unnamed.RationaleBinding;
import unnamed.ReleaseNoteAdapter;
import unnamed.ReleaseNoteClickListener;
import unnamed.ReleaseNoteObserver;
import unnamed.ReleaseNoteViewModel;
import unnamed.RemoteConfig;
import unnamed.SettingsStore;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public class ActivityReleaseNote extends LicensedBaseActivity {

    /**
     * Static, so it is shared by every instance in the process; it is set once a rating dialog has
     * been shown from back or onResume, after which back simply leaves the screen.
     */
    public static boolean releaseNoteShown;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as AndroidX
     * requires of result launchers.
     */
    public final ActivityResultLauncher notifyPermissionLauncher = registerForActivityResult(
            new ResultContract(1),
            new PermissionResultCallback(this)
    );
    public PermissionBinding binding;
    public ReleaseNoteAdapter adapter;
    /**
     * Read from the "fromUpdate" intent extra, and false when the extra or the intent is absent;
     * when true it hides the up arrow and the check-updates button and allows the five-star button
     * and the resume-time rating prompt.
     */
    public boolean fromUpdate = false;
    /**
     * True only when onCreate displayed the notification dialog; it then suppresses both rating
     * prompts and the five-star button.
     */
    public boolean notifyDialogShown = false;

    @Override
    public final ViewGroup getPlaceholderView() {
        return (RelativeLayout) binding.lunaGroup;
    }

    @Override
    public final String getScreenTag() {
        return "ReleaseNote";
    }

    @Override
    public final void onBackPressed() {
        // The first back press shows the rating dialog instead of leaving, unless one was already
        // marked shown, the notification dialog appeared, or the app counts as recently installed;
        // setting the flag makes the next press fall through to normal back handling.
        final boolean justInstalled = AppGlobals.prefs.isRecentlyInstalled();
        if (!releaseNoteShown && !notifyDialogShown && !justInstalled) {
            ButtonMasterUtils.showRatingDialog(this, true);
            releaseNoteShown = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            fromUpdate = intent.getBooleanExtra("fromUpdate", false);
        }

        View view = getLayoutInflater().inflate(R.layout.act_release_note, null, false);
        // Holds the id currently being checked, so after a break it names exactly the view that
        // was missing.
        int missingId;
        PermissionBinding viewBinding = null;
        // Looks up every required child view; leaves the block at the first one that is missing.
        findViews:
        {
            missingId = R.id.btn_check_updates;
            MaterialButton checkUpdatesButton = (MaterialButton) ViewFinder.findChildViewById(view, missingId);
            if (checkUpdatesButton == null) {
                break findViews;
            }
            // The feedback, share, main container, navigation and scroll views are only checked
            // for presence; the other lookups are passed into the binding.
            missingId = R.id.btn_feedback;
            if ((MaterialButton) ViewFinder.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.btn_give_5_start;
            MaterialButton giveFiveStarButton = (MaterialButton) ViewFinder.findChildViewById(view, missingId);
            if (giveFiveStarButton == null) {
                break findViews;
            }
            missingId = R.id.btn_share_app;
            if ((MaterialButton) ViewFinder.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.btn_upgrade_premium;
            MaterialButton upgradePremiumButton = (MaterialButton) ViewFinder.findChildViewById(view, missingId);
            if (upgradePremiumButton == null) {
                break findViews;
            }
            missingId = R.id.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
            if (lunaGroup == null) {
                break findViews;
            }
            missingId = R.id.main_container;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.navigation_buttons;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.rv_release_notes;
            RecyclerView releaseNotesList = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
            if (releaseNotesList == null) {
                break findViews;
            }
            missingId = R.id.scroll_view;
            if ((ScrollView) ViewFinder.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.topAppBar;
            MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(view, missingId);
            if (topAppBar == null) {
                break findViews;
            }
            missingId = R.id.update_notify_group;
            View updateNotifyGroup = ViewFinder.findChildViewById(view, missingId);
            if (updateNotifyGroup == null) {
                break findViews;
            }
            // Reached only when all twelve lookups succeeded; any break skips this and leaves
            // viewBinding null.
            RationaleBinding updateNotifyBinding = RationaleBinding.bind(updateNotifyGroup);
            viewBinding = new PermissionBinding((RelativeLayout) view, checkUpdatesButton, giveFiveStarButton,
                    upgradePremiumButton, lunaGroup, releaseNotesList, topAppBar, updateNotifyBinding, 1);
        }
        if (viewBinding == null) {
            // Reports the missing view by its resource name and leaves onCreate before
            // setContentView, so binding stays unset and nothing below runs.
            Errors.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        binding = viewBinding;
        setContentView((RelativeLayout) view);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            // The up arrow enabled above is switched off again for post-update opens, and the
            // title is centered in its place.
            if (fromUpdate) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                ((MaterialToolbar) binding.topAppBar).setTitleCentered(true);
            }
        }
        setTitle(R.string.lec_title_release_notes);

        // The adapter starts with an empty list; nothing in this method adds rows to it.
        List items = Collections.EMPTY_LIST;
        ReleaseNoteAdapter releaseNoteAdapter = new ReleaseNoteAdapter();
        releaseNoteAdapter.items = items;
        adapter = releaseNoteAdapter;

        ((RecyclerView) binding.releaseNotesList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.releaseNotesList).setAdapter(adapter);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
        CreationExtras viewModelExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory,
                viewModelExtras);
        // The key built below uses the same prefix-plus-qualified-name form as ViewModelProvider's
        // default key, so it yields the instance that the default lookup would return, kept across
        // configuration changes; its updateState is observed with this activity as lifecycle
        // owner.
        KClass viewModelClass = ClassNameUtils.getKotlinClass(ReleaseNoteViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built and onCreate
        // stops here.
        if (qualifiedName == null) {
            CoroutineErrors.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        ((ReleaseNoteViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass))
                .updateState.observe(this, new ReleaseNoteObserver(0, this));

        AppPreferences prefs = AppGlobals.prefs;
        boolean justInstalled = prefs.isRecentlyInstalled();
        SettingsStore settings = prefs.settings;
        boolean dialogShown;
        // The notification dialog needs the app not to be recently installed and the badge to
        // still allow the request. It also needs the stored AppUpdateFinishNotifyEnabled flag to
        // be false or, on API 33 and up, the permissions to be missing. For example, an API 32
        // device with the flag already true skips the dialog.
        if (!justInstalled && BadgeState.shouldShowBadge(this, "BADGE_REQUEST_NOTIFY_PERMISSION")) {
            // The permission check runs only on API 33 and up; below that the permissions are
            // treated as not missing.
            boolean permissionMissing = Build.VERSION.SDK_INT >= 33
                    && PermissionChecker.lacksPermissions(PermissionList.PERMISSIONS);
            if (!settings.prefs.getBoolean("AppUpdateFinishNotifyEnabled", false) || permissionMissing) {
                // Counts this showing under the same badge key that was checked above.
                BadgeState.incrementViewCount(this, "BADGE_REQUEST_NOTIFY_PERMISSION");
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.iconResId = R.drawable.ic_notifications_24;
                dialog.setTitleResId(R.string.lec_app_updated_notify);
                dialog.setMessageResId(R.string.lec_request_notify_description);
                dialog.setPositiveButton(android.R.string.no, new MultiTaskHandler(17));
                dialog.setNegativeButton(R.string.lec_nv_button_enable, new PermissionResultCallback(this), true);
                // showNow adds the fragment synchronously, so the dialog is attached before
                // notifyDialogShown is set.
                dialog.showNow(getSupportFragmentManager(), "request notify permission dlg");
                dialogShown = true;
            } else {
                dialogShown = false;
            }
        } else {
            dialogShown = false;
        }
        // Kept in a field so onBackPressed and onResume can skip their rating prompts when this
        // dialog was shown.
        notifyDialogShown = dialogShown;

        // The five-star button appears only for post-update opens with no notification dialog and
        // no rating dialog yet marked shown in this process.
        if (!notifyDialogShown && !releaseNoteShown && fromUpdate) {
            ((MaterialButton) binding.giveFiveStarButton).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.giveFiveStarButton).setOnClickListener(new ReleaseNoteClickListener(this, 0));
        } else {
            ((MaterialButton) binding.giveFiveStarButton).setVisibility(View.GONE);
        }

        Context appContext = ButtonMasterUtils.appContext;
        ((MaterialButton) binding.upgradePremiumButton).setVisibility(View.GONE);
        // The premium button above is always hidden; check-updates is shown, with its click
        // listener, only when the screen was not opened after an update.
        if (fromUpdate) {
            ((MaterialButton) binding.checkUpdatesButton).setVisibility(View.GONE);
        } else {
            ((MaterialButton) binding.checkUpdatesButton).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.checkUpdatesButton).setOnClickListener(new ReleaseNoteClickListener(this, 1));
        }

        // The toggle row is always visible with a fixed title, description and icon; only the
        // switch state varies.
        RationaleBinding updateNotifyGroup = (RationaleBinding) binding.updateNotifyGroup;
        ((RelativeLayout) updateNotifyGroup.root).setVisibility(View.VISIBLE);
        ((TextView) updateNotifyGroup.title).setText(R.string.lec_app_updated_notify);
        ((TextView) updateNotifyGroup.description).setText(R.string.lec_app_updated_notify_desc);
        ((ImageView) updateNotifyGroup.icon).setImageResource(R.drawable.ic_notifications_24);
        // On API 33 and up, missing permissions force the switch off whatever the stored flag
        // says, the same test the dialog above uses.
        if (Build.VERSION.SDK_INT >= 33 && PermissionChecker.lacksPermissions(PermissionList.PERMISSIONS)) {
            ((MySwitchButton) updateNotifyGroup.toggle).setChecked(false);
        } else {
            ((MySwitchButton) updateNotifyGroup.toggle).setChecked(
                    settings.prefs.getBoolean("AppUpdateFinishNotifyEnabled", false)
            );
        }

        ((RelativeLayout) updateNotifyGroup.root).setOnClickListener(new ReleaseNoteClickListener(this, 2));
        RelativeLayout root = (RelativeLayout) binding.root;
        MultiTaskHandler insetsListener = new MultiTaskHandler(16);
        ViewCompatHelper.setWindowInsetsListener(root, insetsListener);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // releaseNoteShown is not checked here, so every resume meeting these conditions,
        // including a return from another screen, shows the rating dialog while the remote flag is
        // on.
        final boolean justInstalled = AppGlobals.prefs.isRecentlyInstalled();
        if (fromUpdate && !justInstalled && !notifyDialogShown) {
            RemoteConfig remoteConfig = RemoteConfig.instance();
            boolean isPromptEnabled = remoteConfig.getBoolean("v2_release_rating_first", false);
            if (isPromptEnabled) {
                ButtonMasterUtils.showRatingDialog(this, false);
                // Marks the rating as shown, so the next back press leaves instead of prompting
                // again.
                releaseNoteShown = true;
            }
        }
    }
}
