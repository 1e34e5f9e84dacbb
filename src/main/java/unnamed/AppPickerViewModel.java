/*
 * Builds the app lists shown by an app picker and filters them by a search query. The constructor
 * wires the appList and query flows through combine and SearchSuspendLambda into filteredApps, a
 * StateFlow shared in viewModelScope. Both static loaders take the view model and read its
 * packageManager, application and tag. loadLauncherApps gathers launcher-category activities, a
 * virtual keyboard entry and the default home and dialer apps, then sorts them with
 * LabelComparator. loadShareTargets lists every activity that accepts a share intent for one file,
 * and setApps keeps apps and groupedApps in step.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.obvania.buttonmasterpaid.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class AppPickerViewModel extends ApplicationViewModel {
    public final String tag;
    public final PackageManager packageManager;
    /**
     * Full entry list that filteredApps filters; it starts as the shared empty list.
     */
    public final MutableStateFlow appList;
    /**
     * Raw search text; it starts empty and is mapped through Transformer(3) before filtering.
     */
    public final MutableStateFlow query;
    public List apps;
    /**
     * Insertion-ordered groups of entries; setApps leaves exactly one group here, keyed by the
     * empty string.
     */
    public final LinkedHashMap groupedApps;
    /**
     * isLoading and loading are the same flow object, assigned together in the constructor.
     */
    public final MutableStateFlow isLoading;
    public final MutableStateFlow loading;
    public final StateFlow filteredApps;

    public AppPickerViewModel(Application application) {
        super(application);
        this.tag = "AppPickerViewModel";
        this.packageManager = application.getPackageManager();
        List d = EmptyItemList.INSTANCE;
        this.appList = StateFlowFactory.create(d);
        this.query = StateFlowFactory.create("");
        this.apps = d;
        this.groupedApps = new LinkedHashMap();
        MutableStateFlow isLoading = StateFlowFactory.create(Boolean.FALSE);
        this.isLoading = isLoading;
        this.loading = isLoading;
        // combine re-runs searchLambda with the latest pair whenever either appList or the mapped
        // query emits.
        Flow mappedQuery = FlowOperators.map(query, new Transformer(3));
        SearchSuspendLambda searchLambda = new SearchSuspendLambda(this, null, 0);
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the
        // last collector leaves, so a quick resubscribe reuses it, and never expires the cached
        // value; the empty list d is the value until the first combination.
        filteredApps = Coroutines.stateIn(
                FlowKt.combine(appList, mappedQuery, searchLambda),
                ScopeProvider.viewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                d);
    }

    /**
     * Runs blocking PackageManager queries. The home and dialer package names go into ObjectRef
     * holders that LabelComparator reads, and their labels let the launcher scan tell whether
     * those apps already appear. Each entry's search key is its label lower-cased in the default
     * locale.
     */
    public static final List loadLauncherApps(AppPickerViewModel viewModel) {
        String tag = viewModel.tag;
        Context context = viewModel.application;
        context.getClass();
        // Resolving the default HOME activity yields the current launcher; with no match both its
        // package and its label stay empty.
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        intent.getClass();
        PackageManager packageManager = viewModel.packageManager;
        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        Ref.ObjectRef launcher = new Ref.ObjectRef();
        launcher.element = "";
        String launcherLabel;
        if (info != null) {
            String packageName = info.activityInfo.packageName;
            packageName.getClass();
            launcher.element = packageName;
            // A label load failure leaves launcherLabel empty while the package name is kept.
            try {
                launcherLabel = info.loadLabel(packageManager).toString();
            } catch (Exception ex) {
                launcherLabel = "";
            }
        } else {
            launcherLabel = "";
        }

        // setAction replaces the MAIN action, so this resolves the default DIAL activity.
        Intent dialIntent = new Intent("android.intent.action.MAIN").setAction("android.intent.action.DIAL");
        dialIntent.getClass();
        ResolveInfo dialInfo = packageManager.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Ref.ObjectRef dialer = new Ref.ObjectRef();
        dialer.element = "";
        String dialerLabel;
        if (dialInfo != null) {
            String packageName = dialInfo.activityInfo.packageName;
            packageName.getClass();
            dialer.element = packageName;
            try {
                dialerLabel = dialInfo.loadLabel(packageManager).toString();
            } catch (Exception ex) {
                dialerLabel = "";
            }
        } else {
            dialerLabel = "";
        }

        Intent launcherIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        launcherIntent.getClass();
        List launchers;
        try {
            // On failure the error is logged and the scan proceeds over an empty list.
            launchers = packageManager.queryIntentActivities(launcherIntent, 0);
            launchers.getClass();
        } catch (Exception ex) {
            IntentFactory.logError("queryIntentActivities error: ", ex.getMessage(), tag);
            launchers = EmptyItemList.INSTANCE;
        }

        ArrayList result = new ArrayList();
        // sorted aliases result, so a failed sort returns the entries in insertion order.
        List sorted = result;
        boolean hasLauncher = false;
        boolean hasDialer = false;
        for (Object item : launchers) {
            // An entry whose package or label cannot be read is skipped without logging.
            try {
                String packageName = ((ResolveInfo) item).activityInfo.packageName;
                String label = ((ResolveInfo) item).loadLabel(packageManager).toString();
                // Presence is judged by label equality, not by package; e.g. an app labelled
                // "Phone" counts as the dialer when the DIAL activity's label is also "Phone". An
                // empty launcherLabel matches any app with an empty label.
                if (NullChecks.equal(label, launcherLabel)) {
                    hasLauncher = true;
                }
                if (NullChecks.equal(label, dialerLabel)) {
                    hasDialer = true;
                }
                packageName.getClass();
                Locale locale = Locale.getDefault();
                locale.getClass();
                String key = label.toLowerCase(locale);
                key.getClass();
                result.add(new AppEntry(label, packageName, null, key, 112));
            } catch (Exception ignored) {
            }
        }

        // On API 24 and later a pseudo-entry with the fixed package name
        // "pkg_name_virtual_keyboard" is appended; if its icon cannot be loaded, the entry is
        // still added without one.
        if (Build.VERSION.SDK_INT >= 24) {
            String keyboardLabel = context.getString(R.string.lec_virtual_keyboard);
            keyboardLabel.getClass();
            Locale locale = Locale.getDefault();
            locale.getClass();
            String label = keyboardLabel.toLowerCase(locale);
            label.getClass();
            AppEntry keyboardEntry = new AppEntry(keyboardLabel, "pkg_name_virtual_keyboard", null, label, 112);
            try {
                Drawable keyboardIcon = context.getDrawable(R.drawable.ic_keyboard_24);
                keyboardEntry.icon = keyboardIcon;
            } catch (Exception ex) {
                // icon load failed -> icon remains null
            }
            result.add(keyboardEntry);
        }

        // The home app is added only when no scanned label matched it; these calls sit outside any
        // try, so an exception here reaches the caller.
        if (!hasLauncher && info != null) {
            String label = info.loadLabel(packageManager).toString();
            String pkg = (String) launcher.element;
            Locale locale = Locale.getDefault();
            locale.getClass();
            String key = label.toLowerCase(locale);
            key.getClass();
            AppEntry launcherEntry = new AppEntry(label, pkg, null, key, 112);
            Drawable icon = info.loadIcon(packageManager);
            launcherEntry.icon = icon;
            result.add(launcherEntry);
        }

        // The dialer follows the same rule, its icon again loaded straight from the resolved
        // activity.
        if (!hasDialer && dialInfo != null) {
            String label = dialInfo.loadLabel(packageManager).toString();
            String pkg = (String) dialer.element;
            Locale locale = Locale.getDefault();
            locale.getClass();
            String key = label.toLowerCase(locale);
            key.getClass();
            AppEntry dialerEntry = new AppEntry(label, pkg, null, key, 112);
            Drawable icon = dialInfo.loadIcon(packageManager);
            dialerEntry.icon = icon;
            result.add(dialerEntry);
        }

        Collator collator = Collator.getInstance();
        // Strength 0 is Collator.PRIMARY: only base letters count, so "Éclair" and "eclair"
        // compare equal.
        collator.setStrength(0);
        try {
            LabelComparator comparator = new LabelComparator(collator, launcher, dialer, 1);
            sorted = CollectionUtils.sortWith(sorted, comparator);
        } catch (Exception ex) {
            // Sort failures are logged and the unsorted list is returned.
            IntentFactory.logError("Sorting error: ", ex.getMessage(), tag);
        }
        return sorted;
    }

    /**
     * Returns the shared empty list when filePath is null or no share intent can be built. Each
     * entry takes the application label as its title and the activity label as its subtitle, and
     * it keeps the activity name so that two activities of one package stay distinct.
     */
    public static final List loadShareTargets(AppPickerViewModel viewModel, boolean forceType, String filePath) {
        PackageManager packageManager = viewModel.packageManager;
        Application context = viewModel.application;
        context.getClass();
        List shareApps = EmptyItemList.INSTANCE;
        if (filePath == null) {
            AppLog.error(viewModel.tag, "queryShareAppList: filePath is null");
            return shareApps;
        }
        Intent intent = ButtonMasterUtils.createShareIntent(context, filePath, forceType);
        if (intent == null) {
            return shareApps;
        }
        try {
            // MATCH_ALL asks for every matching activity, not only those marked default; a query
            // failure silently leaves the empty list.
            List<ResolveInfo> resolved = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            resolved.getClass();
            shareApps = resolved;
        } catch (Exception ex) {
        }
        Iterable shareIterable = (Iterable) shareApps;
        ArrayList result = new ArrayList();
        for (Object item : shareIterable) {
            AppEntry entry;
            try {
                ActivityInfo activityInfo = ((ResolveInfo) item).activityInfo;
                String packageName = activityInfo.packageName;
                String appLabel = activityInfo.applicationInfo.loadLabel(packageManager).toString();
                String infoLabel = ((ResolveInfo) item).loadLabel(packageManager).toString();
                packageName.getClass();
                String activityName = ((ResolveInfo) item).activityInfo.name;
                // The search key covers both labels, e.g. app "Mail" with activity "Send" gives
                // "mail send".
                String combined = appLabel + " " + infoLabel;
                Locale locale = Locale.getDefault();
                locale.getClass();
                String searchKey = combined.toLowerCase(locale);
                searchKey.getClass();
                entry = new AppEntry(appLabel, packageName, activityName, searchKey, 112);
                entry.subtitle = infoLabel;
            } catch (Exception ignored) {
                // An item that fails to read is dropped by the null check below.
                entry = null;
            }
            if (entry != null) {
                result.add(entry);
            }
        }
        Collator collator = Collator.getInstance();
        collator.setStrength(0);
        // The list is sorted with a primary-strength collator through CollatorComparator; unlike
        // the launcher list, a sort failure here is not caught.
        CollatorComparator comparator = new CollatorComparator(collator, 3);
        return CollectionUtils.sortWith((List) result, comparator);
    }

    /**
     * Replaces apps and rebuilds groupedApps as a single group under "", clearing it first so no
     * earlier group remains; appList is left unchanged.
     */
    public final void setApps(List apps) {
        this.apps = apps;
        LinkedHashMap groupedApps = this.groupedApps;
        groupedApps.clear();
        groupedApps.put("", apps);
    }
}
