/*
 * Shows the informational list page: support, FAQ, feedback, rating, sharing, other apps, version
 * and social links. buildInfoItems rebuilds the item keys on create and on every premium-status
 * change. View creation starts two lifecycle-scoped coroutine tasks, one of them given the
 * RecyclerView, and onResume starts another InfoPageTask variant. resumeRefreshPending defers a
 * PendingActionRunner call to the next resume. The link openers fall back to
 * ButtonMasterUtils.openUrl when no activity handles the VIEW intent.
 */
package com.obvania.buttonmaster.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterBase;
import unnamed.AppGlobals;
import unnamed.BackupManager2;
import unnamed.BaseSettingsFragment;
import unnamed.ButtonMasterUtils;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTaskLambda;
import unnamed.InfoListAdapter;
import unnamed.InfoPageTask;
import unnamed.LifecycleScopes;
import unnamed.ListPageBinding;
import unnamed.MultiActionHandler2;
import unnamed.PendingActionRunner;
import unnamed.RemoteConfig;

public final class FragmentOtherInfo extends BaseSettingsFragment {
    public static final int REQUEST_CODE_INFO = 0;

    public InfoListAdapter adapter;

    public ListPageBinding binding;

    public boolean resumeRefreshPending;

    public BackupManager2 helper;

    public final ArrayList infoItems = new ArrayList();

    public final MultiActionHandler2 itemClickListener = new MultiActionHandler2(1, this);

    public final void buildInfoItems() {
        ArrayList arrayList = this.infoItems;
        // Clearing first keeps repeated calls from duplicating entries.
        arrayList.clear();
        Context context = ButtonMasterUtils.appContext;
        // COFFEE appears only when the remote flag is true (false if unset) and the stored
        // preference is true (true if unset).
        if (RemoteConfig.getInstance().getBoolean("v1_coffee_purchase_support", false) && AppGlobals.settings.store.prefs.getBoolean("DonateIconInMainPageEnabled", true)) {
            arrayList.add("COFFEE");
        }
        arrayList.add("FAQ");
        arrayList.add("FEEDBACK");
        arrayList.add("RATE_5_STARS");
        arrayList.add("SHARE_APP");
        arrayList.add("RATE_HELP_TRANSLATION");
        arrayList.add("OTHER_APPS");
        arrayList.add("VERSION");
        arrayList.add("SOCIAL_MEDIA");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        buildInfoItems();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        this.binding = ListPageBinding.inflate(layoutInflater, viewGroup);
        ListPageBinding pageBinding = this.binding;
        RecyclerView recyclerView = pageBinding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Both tasks run in this fragment's lifecycle scope. The first gets the RecyclerView that
        // was just configured. The task constructed with 0 differs from the one onResume starts
        // with 1.
        CoroutineLauncher.launch(LifecycleScopes.get(this), null, null, new CoroutineTaskLambda(this, recyclerView, 1), 3);
        CoroutineLauncher.launch(LifecycleScopes.get(this), null, null, new InfoPageTask(this, null, 0), 3);
        ListPageBinding currentBinding = this.binding;
        currentBinding.getClass();
        return currentBinding.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onPremiumStatusChanged(boolean z) {
        premiumState.setValue(Boolean.valueOf(z));
        buildInfoItems();
        InfoListAdapter infoAdapter = this.adapter;
        // The single-row refresh runs only when the premium flag actually changes. indexOf yields
        // -1 when the adapter has no list or no UPGRADE_PREMIUM entry, and that row is then
        // skipped. For example, with the entry at position 3, refreshItem(3) runs.
        if (infoAdapter != null && infoAdapter.premium != z) {
            infoAdapter.premium = z;
            List list = infoAdapter.items;
            int index = -1;
            if (list != null) {
                index = list.indexOf("UPGRADE_PREMIUM");
            }
            if (index != -1) {
                infoAdapter.refreshItem(index);
            }
        }
        // A full refresh follows regardless, so rows depending on the rebuilt items are redrawn
        // even when the premium flag was unchanged.
        AdapterBase adapterBase = this.adapter;
        if (adapterBase != null) {
            adapterBase.refresh();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is reset before running, so PendingActionRunner runs at most once per time the
        // flag is set. It is skipped if the fragment has no context.
        if (this.resumeRefreshPending) {
            this.resumeRefreshPending = false;
            Context context = getContext();
            if (context != null) {
                PendingActionRunner.run(context);
            }
        }
        // Starts the InfoPageTask variant constructed with 1 on every resume.
        CoroutineLauncher.launch(LifecycleScopes.get(this), null, null, new InfoPageTask(this, null, 1), 3);
    }

    @Override
    public final void onStateChanged(boolean z, boolean z2, boolean z3) {
        super.onStateChanged(z, z2, z3);
        // Only the first state flag is used here; it is treated as the premium status.
        onPremiumStatusChanged(z);
    }

    public final void openFacebook() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://social.example/appstudio"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ButtonMasterUtils.openUrl("More", "", "https://social.example/appstudio", false);
        }
    }

    public final void openReddit() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The remote value wins when it is non-empty; a missing or empty value falls back to
            // the built-in address. The catch branch repeats this same resolution for the openUrl
            // fallback.
            String redditUrl = RemoteConfig.getInstance().getString("v1_reddit", "");
            if (TextUtils.isEmpty(redditUrl)) {
                redditUrl = "https://forum.example/r/app";
            }
            redditUrl.getClass();
            intent.setData(Uri.parse(redditUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String configuredUrl = RemoteConfig.getInstance().getString("v1_reddit", "");
            ButtonMasterUtils.openUrl("More", "", !TextUtils.isEmpty(configuredUrl) ? configuredUrl : "https://forum.example/r/app", false);
        }
    }

    public final void openXdaForum() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://community.example/t/app-thread/"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ButtonMasterUtils.openUrl("More", "", "https://community.example/t/app-thread/", false);
        }
    }
}
