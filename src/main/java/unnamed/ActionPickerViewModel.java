/*
 * Builds picker lists of ButtonItem entries from the package manager and exposes them as
 * StateFlows in the view model's scope, filtered by a text query. Six MutableStateFlow lists are
 * each combined with the query into a derived StateFlow computed on the default background
 * dispatcher. The search list is also combined with the selected item and a triple of sort keys,
 * loading flag and enabled list. Three static builders query the package manager:
 * queryLauncherItems gathers the non-launcher activities of launchable apps and vets each one with
 * checkComponentAccess, queryShortcutActivities gathers shortcut-creating activities, and
 * loadAppButtons gathers launcher activities. setQuery writes the query that drives the filtered
 * flows.
 */
package unnamed;

import java.util.Comparator;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.Result;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;

import com.obvania.buttonmaster.item.ButtonItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionPickerViewModel extends ApplicationViewModel {

    public final String tag = "ActionPickerViewModel";
    public final PackageManager packageManager;
    /**
     * Each list starts as the shared empty-list value, so collectors of the derived flows see an
     * empty list until a list is replaced.
     */
    public final MutableStateFlow activitiesFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    public final MutableStateFlow shortcutsFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    public final MutableStateFlow widgetsFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    public final MutableStateFlow launcherFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    public final MutableStateFlow otherFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    public final MutableStateFlow searchFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    /**
     * Both maps start as the shared empty-map value. sortKeyFlow feeds the sort triple of the
     * search pipeline, and selectionFlow feeds combinedState.
     */
    public final MutableStateFlow sortKeyFlow = StateFlowFactory.create(EmptyMapValue.INSTANCE);
    public final MutableStateFlow selectionFlow = StateFlowFactory.create(EmptyMapValue.INSTANCE);
    public final MutableStateFlow loadingFlow = StateFlowFactory.create(Boolean.valueOf(false));
    public int gridSpan = 1;
    public final MutableStateFlow queryFlow = StateFlowFactory.create("");
    /**
     * Same object as queryFlow, not a copy. A write through either name reaches every flow built
     * from both, including combinedState and the search pipeline.
     */
    public final MutableStateFlow filterQuery = queryFlow;
    /**
     * Alias of loadingFlow, which starts false. The sort triple of the search pipeline reads it
     * under this name.
     */
    public final MutableStateFlow loadingVisible = loadingFlow;
    public final MutableStateFlow hasErrorFlow = StateFlowFactory.create(Boolean.valueOf(false));
    /**
     * Alias of hasErrorFlow. Both names refer to one flow, which starts false.
     */
    public final MutableStateFlow errorFlow = hasErrorFlow;
    public final MutableStateFlow selectedFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    /**
     * Alias of selectedFlow, so a write through either name lands in the same flow.
     */
    public final MutableStateFlow selectedFlowAlias = selectedFlow;
    /**
     * Starts as an empty list and is the third input of the sort triple used by the search
     * pipeline.
     */
    public final MutableStateFlow enabledFlow = StateFlowFactory.create(EmptyListValue.INSTANCE);
    public final MutableStateFlow selectedIndexFlow;
    public final MutableStateFlow selectedItemFlow;
    public final StateFlow combinedState;
    public final StateFlow combinedActivities;
    public final StateFlow combinedShortcuts;
    public final StateFlow combinedWidgets;
    public final StateFlow combinedLauncher;
    public final StateFlow combinedOther;
    public final StateFlow combinedSearch;
    public final StateFlow combinedAll;
    public boolean isRefreshing;
    public Parcelable savedState;
    public boolean initialized;

    public ActionPickerViewModel(Application application) {
        super(application);
        this.packageManager = application.getPackageManager();

        // Starts InitialLoadTask as a coroutine in the view model's scope. It is launched before
        // selectedIndexFlow, selectedItemFlow and the derived flows are assigned in the lines
        // below.
        CoroutineLauncher.launch(ViewModelScopes.get(this), null, null, new InitialLoadTask(this, null), 3);

        // selectedItemFlow starts null, so the first values of combinedState and combinedSearch
        // are computed with no selected item.
        this.selectedIndexFlow = StateFlowFactory.create(0);
        this.selectedItemFlow = StateFlowFactory.create(null);

        // Merges the selection map, the selected item and the query through SelectorFunction, and
        // emits again whenever any of the three changes. The state holds null until the first
        // merged value arrives.
        this.combinedState = Coroutines.stateIn(
                FlowKt.combine(this.selectionFlow, this.selectedItemFlow, this.filterQuery, new SelectorFunction(4, null)),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                null
        );
        // Each category list gets its own filtered pipeline from createFilteredFlow and starts as
        // an empty list. The four states below are built the same way.
        this.combinedActivities = Coroutines.stateIn(
                createFilteredFlow(this.activitiesFlow),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                EmptyListValue.INSTANCE
        );
        this.combinedShortcuts = Coroutines.stateIn(
                createFilteredFlow(this.shortcutsFlow),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                EmptyListValue.INSTANCE
        );
        this.combinedWidgets = Coroutines.stateIn(
                createFilteredFlow(this.widgetsFlow),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                EmptyListValue.INSTANCE
        );
        this.combinedLauncher = Coroutines.stateIn(
                createFilteredFlow(this.launcherFlow),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                EmptyListValue.INSTANCE
        );
        this.combinedOther = Coroutines.stateIn(
                createFilteredFlow(this.otherFlow),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                EmptyListValue.INSTANCE
        );

        // Folds the sort keys, the loading flag and the enabled list into one value with
        // SortFunction, so the search pipeline takes them as a single input.
        Flow filteredLocation = FlowKt.combine(this.sortKeyFlow, this.loadingVisible, this.enabledFlow, new SortFunction(4, null)
        );

        // Transformer 0 maps each query string before it joins the search pipeline.
        // createFilteredFlow applies Transformer 1 to the same query for the category lists.
        Flow mapped = FlowOperators.map(
                this.filterQuery,
                new Transformer(0)
        );

        // ComboTransform is given this view model and merges the four inputs below: search list,
        // selected item, mapped query and sort triple.
        ComboTransform combineFlow = new ComboTransform(this, null);

        Flow flowSource = FlowKt.combine(this.searchFlow, this.selectedItemFlow, mapped, filteredLocation, combineFlow
        );

        // Runs the four-way combine on the default background dispatcher and keeps the latest
        // result in the view model scope, starting from an empty list.
        this.combinedSearch = Coroutines.stateIn(
                Coroutines.flowOn(flowSource, BackgroundDispatchers.DEFAULT),
                ViewModelScopes.get(this),
                SharingPolicy.create(),
                EmptyListValue.INSTANCE
        );

        // Watches all six raw lists, not filtered by the query, through MappedFlow. Unlike the
        // other states it is shared with SharingPolicy.DEFAULT rather than a fresh
        // SharingPolicy.create().
        this.combinedAll = Coroutines.stateIn(
                new MappedFlow(0, new Flow[]{
                        this.activitiesFlow,
                        this.shortcutsFlow,
                        this.widgetsFlow,
                        this.launcherFlow,
                        this.otherFlow,
                        this.searchFlow
                }),
                ViewModelScopes.get(this),
                SharingPolicy.DEFAULT,
                EmptyListValue.INSTANCE
        );
    }

    /**
     * Pairs one list flow with the query mapped through Transformer 1 and merges the two with
     * CollectFunction, running that work on the default background dispatcher. It recomputes
     * whenever either the list or the query changes.
     */
    public final Flow createFilteredFlow(MutableStateFlow flow) {
        return Coroutines.flowOn(
                FlowKt.combine(
                        flow,
                        FlowOperators.map(this.queryFlow, new Transformer(1)),
                        new CollectFunction(3, null)
                ),
                BackgroundDispatchers.DEFAULT
        );
    }

    /** The form StateRefresher calls: this view model's query, the flag as its flow holds it. */
    public final ItemsResult queryLauncherItems(int viewMode, Object showUserShortcuts) {
        // The flag is cast to Boolean and unboxed. A null flag therefore throws
        // NullPointerException, and a value that is not a Boolean throws ClassCastException.
        return queryLauncherItems(this, viewMode, (Boolean) showUserShortcuts);
    }

    /**
     * For each app with a launcher entry, lists its other activities as ButtonItem entries, sorted
     * app by app and then within each app. Alongside the items it returns a map from package/class
     * key to each item's ValidationResult and a map from package name to app label. The flag
     * decides whether activities that fail validation are dropped or kept.
     */
    public static final ItemsResult queryLauncherItems(ActionPickerViewModel viewModel, int viewMode,
            boolean showUserShortcuts) {
        PackageManager packageManager = viewModel.packageManager;
        List<ResolveInfo> launcherActivities;

        // Matches activities declared with both MAIN and LAUNCHER, which are the entries a home
        // screen shows.
        Intent launcherIntent = new Intent("android.intent.action.MAIN");
        launcherIntent.addCategory("android.intent.category.LAUNCHER");

        try {
            launcherActivities = packageManager.queryIntentActivities(launcherIntent, 0);
        } catch (Exception e) {
            // If the query fails the list is empty, so the method returns no items and empty maps.
            launcherActivities = EmptyListValue.INSTANCE;
        }

        Iterable<ResolveInfo> launcherActivitiesIterable = (Iterable<ResolveInfo>) launcherActivities;

        List<String> mappedLauncherComponents = new ArrayList<>();
        for (ResolveInfo resolveInfo : launcherActivitiesIterable) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String component = null;
            if (activityInfo != null) {
                // Keys take the form package/class, for example com.example/com.example.Main.
                // Entries without activityInfo are left out.
                component = IntentFactory.concat(activityInfo.packageName, "/", activityInfo.name);
            }
            if (component != null) {
                mappedLauncherComponents.add(component);
            }
        }
        // These launcher keys serve only to keep launcher entries out of the per-app activity
        // lists built below.
        Set<String> launcherComponents = CollectionsKt.toSet(mappedLauncherComponents);

        Set<String> shortcutComponents;

        Object resultOfShortcutQuery;
        // Collects the package/class keys of activities that answer CREATE_SHORTCUT. Any throwable
        // is wrapped as a Result.Failure and turned into an empty set below, so shortcut detection
        // then finds nothing.
        try {
            List<ResolveInfo> queriedShortcutActivities = packageManager.queryIntentActivities(
                    new Intent("android.intent.action.CREATE_SHORTCUT"), 0);

            Iterable<ResolveInfo> shortcutsIterable = (Iterable<ResolveInfo>) queriedShortcutActivities;
            List<String> mappedShortcutComponents = new ArrayList<>();
            for (ResolveInfo resolveInfo : shortcutsIterable) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String component;
                if (activityInfo != null) {
                    component = activityInfo.packageName + "/" + activityInfo.name;
                } else {
                    component = null;
                }
                if (component != null) {
                    mappedShortcutComponents.add(component);
                }
            }
            resultOfShortcutQuery = CollectionsKt.toSet(mappedShortcutComponents);
        } catch (Throwable ex) {
            resultOfShortcutQuery = new Result.Failure(ex);
        }

        if (resultOfShortcutQuery instanceof Result.Failure) {
            shortcutComponents = (Set<String>) EmptySets.INSTANCE;
        } else {
            shortcutComponents = (Set<String>) resultOfShortcutQuery;
        }

        Collator packageNameCollator = Collator.getInstance();
        // Strength 0 is Collator.PRIMARY, which ignores case and accents, so Zebra and zebra
        // compare as equal.
        packageNameCollator.setStrength(0);

        Iterable<ResolveInfo> launcherActivitiesForPackage = launcherActivities;
        List<ButtonItem> buttonItems = new ArrayList<>();
        Map<String, Object> buttonItemMap = new LinkedHashMap<>();
        Map<String, String> titleMap = new LinkedHashMap<>();
        Set<String> processedPackages = new HashSet<>();
        List<ResolveInfo> uniquePackageActivities = new ArrayList<>();

        // Keeps only the first launcher entry per package, so an app with two launcher icons is
        // walked once.
        for (ResolveInfo resolveInfo : launcherActivitiesForPackage) {
            String pkg = resolveInfo.activityInfo.packageName;
            if (processedPackages.add(pkg)) {
                uniquePackageActivities.add(resolveInfo);
            }
        }

        // SortKeyComparator in mode 0 orders the packages, and mode 1 below orders each package's
        // activities. Both use the primary-strength collator.
        Comparator sortComparator = new SortKeyComparator(viewModel, packageNameCollator, 0);

        List<ResolveInfo> sortedPackageActivities =
                (List<ResolveInfo>) CollectionsKt.sortedWith(uniquePackageActivities, sortComparator);

        for (ResolveInfo pkgActivity : sortedPackageActivities) {
            String packageName = pkgActivity.activityInfo.packageName;

            // Packages in this fixed list of three names are skipped before any label or title is
            // recorded for them.
            if (ArrayUtils.toList(new String[]{
                    "com.obvania.flashlight",
                    "com.obvania.qrscanner",
                    "com.obvania.slowjogging.metronome"
            }).contains(packageName)) {
                continue;
            }

            // The package name is the fallback label when loadLabel throws.
            String appLabel = packageName;

            try {
                appLabel = pkgActivity.activityInfo.loadLabel(packageManager).toString();
            } catch (Exception ex) {
            }

            Map displayName = titleMap;
            // The title is stored before the package-info lookup. A package whose lookup fails or
            // that lists no activities therefore still has an entry in the title map.
            displayName.put(packageName, appLabel);

            try {
                // Flag 1 is PackageManager.GET_ACTIVITIES, which fills packageInfo.activities. A
                // missing package throws NameNotFoundException and lands in the logging catch at
                // the end of the loop.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 1);
                ActivityInfo[] activities = packageInfo.activities;
                if (activities == null) {
                    continue;
                }

                boolean appEnabled;
                Object enabledResult;
                try {
                    // A failing lookup counts as enabled, so only an explicit enabled=false marks
                    // the app as disabled for validation.
                    enabledResult = packageManager.getApplicationInfo(packageName, 0).enabled;
                } catch (Throwable ex) {
                    enabledResult = new Result.Failure(ex);
                }

                if (enabledResult instanceof Result.Failure) {
                    enabledResult = true;
                }

                appEnabled = (Boolean) enabledResult;
                ArrayList componentList = new ArrayList();

                // Activities that are themselves launcher entries are left out, leaving only the
                // app's other activities.
                for (ActivityInfo activityInfo : activities) {
                    String component = activityInfo.packageName + "/" + activityInfo.name;
                    if (!launcherComponents.contains(component)) {
                        componentList.add(activityInfo);
                    }
                }

                SortKeyComparator componentComparator = new SortKeyComparator(viewModel, packageNameCollator, 1);

                List<ActivityInfo> sortedComponents = (List<ActivityInfo>) CollectionsKt.sortedWith(
                        componentList,
                        componentComparator
                );

                for (ActivityInfo componentActivity : sortedComponents) {
                    String label;

                    try {
                        label = componentActivity.loadLabel(packageManager).toString();
                        // A label equal to the app's label is replaced by the class name after its
                        // last dot: com.example.ui.SettingsActivity becomes SettingsActivity, and
                        // a name with no dot is kept whole. The same fallback applies when
                        // loadLabel throws.
                        if (Equality.areEqual(label, appLabel)) {
                            String activityName = componentActivity.name;
                            label = StringsKt.substringAfterLast(activityName, '.', activityName);
                        }
                    } catch (Exception ex) {
                        // A failure here is reported for the whole package below
                        String activityName = componentActivity.name;
                        label = StringsKt.substringAfterLast(activityName, '.', activityName);
                    }

                    ValidationResult validation;
                    ButtonItem item;
                    String finalKey;
                    try {
                        String actPackage = componentActivity.packageName;
                        String actName = componentActivity.name;
                        String fullComponent = actPackage + "/" + actName;
                        // An activity that also answers CREATE_SHORTCUT is flagged here, so
                        // checkComponentAccess rejects it with the reason UNKNOWN.
                        boolean containedShortcut = shortcutComponents.contains(fullComponent);

                        validation = viewModel.checkComponentAccess(packageName, componentActivity, appEnabled,
                                containedShortcut);
                        // With the flag false, rejected activities are dropped. With it true they
                        // are kept, and their rejection is recorded in the map for the caller.
                        if (!showUserShortcuts && !validation.allowed) {
                            continue;
                        }
                        String itemName = componentActivity.name;
                        // The last argument strips the package name from the class name, so
                        // com.example.ui.Settings in package com.example becomes .ui.Settings.
                        // String.replace removes every occurrence.
                        item = ButtonItem.createAppItemWithLabel(viewMode, packageName, itemName,
                                itemName.replace(packageName, ""));
                        item.setCustomName(label);
                        // The key is read back from the item, so it matches how ButtonItem stores
                        // the package and name.
                        finalKey = item.getPackageName() + "/" + item.getName();
                    } catch (Exception ex) {
                        continue;
                    }
                    try {
                        // A repeated key overwrites the earlier validation in the map, while the
                        // list keeps both items.
                        buttonItemMap.put(finalKey, validation);
                        buttonItems.add(item);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception ex) {
                // A failure inside one package is logged with the package name and the message,
                // and the loop moves on to the next package.
                AppLog.log(viewModel.tag, "Error querying activities for " + packageName + ": " + ex.getMessage());
            }
        }

        return new ItemsResult(buttonItems, buttonItemMap, titleMap, showUserShortcuts);
    }

    /**
     * Lists shortcut-creating activities as chooser ButtonItem entries sorted by label, optionally
     * preceded by a function item. Entries come from the CREATE_SHORTCUT intent query and, on API
     * 26 and above, from LauncherApps shortcut config activities the query did not already return.
     */
    public static final ArrayList queryShortcutActivities(ActionPickerViewModel viewModel, int viewMode,
            boolean addNoneItem) {
        PackageManager packageManager = viewModel.packageManager;
        List<ResolveInfo> queriedShortcuts;

        Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");

        try {
            List<ResolveInfo> rawShortcutActivities = packageManager.queryIntentActivities(shortcutIntent, 0);
            queriedShortcuts = rawShortcutActivities;
        } catch (Exception ex) {
            queriedShortcuts = EmptyListValue.INSTANCE;
        }

        Iterable<ResolveInfo> shortcutsIterable = (Iterable<ResolveInfo>) queriedShortcuts;

        List<ResolveInfo> mergedActivities = new ArrayList<>();
        // The merged list starts with the intent results, and any LauncherApps results are
        // appended after them.
        mergedActivities.addAll((Collection) queriedShortcuts);

        if (android.os.Build.VERSION.SDK_INT >= 26) {
            Context appContext = viewModel.application;
            Object systemService = appContext.getSystemService("launcherapps");
            LauncherApps launcherApps = (LauncherApps) systemService;

            try {
                // A null package asks for the config activities of every package, limited to the
                // current user. This call needs API 26, which is why the SDK check above guards
                // it.
                List<LauncherActivityInfo> modernList =
                        launcherApps.getShortcutConfigActivityList(null, android.os.Process.myUserHandle());

                List<ComponentName> shortcutComponents = new ArrayList<>();
                for (ResolveInfo resolveInfo : shortcutsIterable) {
                    ActivityInfo info = resolveInfo.activityInfo;
                    ComponentName componentName = null;
                    if (info != null) {
                        componentName = new ComponentName(info.packageName, info.name);
                    }
                    if (componentName != null) {
                        shortcutComponents.add(componentName);
                    }
                }
                // Components already found by the intent query go into a set, so the loop below
                // adds only new ones.
                Set<ComponentName> shortcutComponentSet = CollectionsKt.toSet(shortcutComponents);

                for (LauncherActivityInfo info : modernList) {
                    ComponentName component = info.getComponentName();
                    if (!shortcutComponentSet.contains(component)) {
                        try {
                            ResolveInfo resolveInfo = new ResolveInfo();
                            // Each new LauncherActivityInfo becomes a ResolveInfo by looking up
                            // its ActivityInfo. A component that cannot be found is skipped.
                            resolveInfo.activityInfo = packageManager.getActivityInfo(component, 0);
                            mergedActivities.add(resolveInfo);
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                }
            } catch (Exception ex) {
                String tag = viewModel.tag;
                // Any other failure drops every LauncherApps result but keeps the intent results
                // already merged.
                IntentFactory.logError("Error fetching modern shortcuts: ", ex.getMessage(), tag);
            }
        }

        List<ButtonItem> filteredItems = new ArrayList<>();

        for (ResolveInfo resolveInfo : mergedActivities) {
            String packageName = resolveInfo.activityInfo.packageName;

            ButtonItem item = null;

            // One package name, compared ignoring case, is never listed.
            if (!"com.obvania.buttonmasterpaid".equalsIgnoreCase(packageName)) {
                // Unknown is the label kept when loadLabel throws.
                String appName = "Unknown";

                try {
                    appName = resolveInfo.loadLabel(packageManager).toString();
                } catch (Exception ignored) {
                }

                try {
                    String shortcutClassName = resolveInfo.activityInfo.name;
                    // The builder makes a shortcut-chooser item with position -1 and action type
                    // 3. It carries the activity's package and class, uses the app label as custom
                    // name, and has no name.
                    ButtonItemBuilder builder = new ButtonItemBuilder(viewMode);
                    builder.setPosition(-1);
                    builder.actionType = 3;
                    builder.packageName = packageName;
                    builder.actName = shortcutClassName;
                    builder.customName = appName;
                    builder.name = null;
                    builder.shortcutChooser = true;
                    item = new ButtonItem(builder);
                    // If building the item or loading its icon throws, the item stays null and is
                    // left out.
                    item.iconDrawable = resolveInfo.loadIcon(packageManager);
                } catch (Exception ignored) {
                    item = null;
                }
            }

            if (item != null) {
                filteredItems.add(item);
            }
        }

        List finalItems = new ArrayList(filteredItems);

        Collator packageNameCollator = Collator.getInstance();
        packageNameCollator.setStrength(0);

        ItemLabelComparator sortingComparator = new ItemLabelComparator(packageNameCollator, 0);
        // ItemLabelComparator in mode 0 sorts with the primary-strength collator, ignoring case
        // and accents.
        CollectionsKt.sortWith(finalItems, sortingComparator);

        if (addNoneItem) {
            // The function item is inserted after sorting, so it always sits at index 0.
            finalItems.add(0, ButtonItem.createFunctionItem(viewMode, -1, 0));
        }

        return (ArrayList) finalItems;
    }

    /**
     * Lists one ButtonItem per launcher activity, sorted, with up to two function items in front.
     * Unlike queryLauncherItems it does not merge activities by package, so an app with two
     * launcher entries yields two items.
     */
    public static final ArrayList loadAppButtons(ActionPickerViewModel viewModel, int viewMode,
            boolean includeUninstalled, int type) {
        PackageManager packageManager = viewModel.packageManager;
        List<ResolveInfo> launcherActivities;

        Intent launcherIntent = new Intent("android.intent.action.MAIN");
        launcherIntent.addCategory("android.intent.category.LAUNCHER");

        try {
            launcherActivities = packageManager.queryIntentActivities(launcherIntent, 0);
        } catch (Exception ex) {
            // If the query fails the list is empty, leaving only the function items that the flags
            // add.
            launcherActivities = EmptyListValue.INSTANCE;
        }

        Iterable<ResolveInfo> launcherActivitiesIterable = (Iterable<ResolveInfo>) launcherActivities;

        List<ButtonItem> buttonItems = new ArrayList<>();

        for (ResolveInfo resolveInfo : launcherActivitiesIterable) {
            String packageName = resolveInfo.activityInfo.packageName;

            // These are the same three excluded package names as in queryLauncherItems.
            boolean ignored = ArrayUtils.toList(new String[]{
                    "com.obvania.flashlight",
                    "com.obvania.qrscanner",
                    "com.obvania.slowjogging.metronome"
            }).contains(packageName);

            ButtonItem item = null;
            if (!ignored) {
                try {
                    // If the label cannot be loaded, the activity is left out rather than shown
                    // under a fallback name.
                    String appLabel = resolveInfo.activityInfo.loadLabel(packageManager).toString();

                    item = ButtonItem.createAppItemWithLabel(viewMode, packageName, resolveInfo.activityInfo.name, appLabel);
                } catch (Exception ex) {
                }
            }

            if (item != null) {
                buttonItems.add(item);
            }
        }

        List finalItems = new ArrayList(buttonItems);
        Collator packageNameCollator = Collator.getInstance();
        packageNameCollator.setStrength(0);

        // ItemLabelComparator in mode 1, with the primary-strength collator.
        ItemLabelComparator sortingComparator = new ItemLabelComparator(packageNameCollator, 1);
        CollectionsKt.sortWith(finalItems, sortingComparator);

        int sdkInt = Build.VERSION.SDK_INT;
        int mask = 1 & ~0;
        // Function item 84 is added at the front on API 26 and above, unless type is 2041.
        if (sdkInt >= 26 && type != 2041) {
            finalItems.add(0, ButtonItem.createFunctionItem(viewMode, -1, 84));
        }

        // This insert comes last at index 0. When both conditions hold, the order is function item
        // 0, then function item 84, then the sorted apps.
        if (includeUninstalled) {
            finalItems.add(0, ButtonItem.createFunctionItem(viewMode, -1, 0));
        }

        return (ArrayList) finalItems;
    }

    /**
     * queryFlow is also filterQuery, so one write refilters the five category states,
     * combinedState and the search pipeline.
     */
    public final void setQuery(String query) {
        this.queryFlow.setValue(query);
    }

    /**
     * Runs its checks in a fixed order and returns the first failure: shortcut, export, app
     * enabled, component enabled state, permission, then resolution. Because the export check
     * comes before the enabled checks, an unexported activity of a disabled app reports
     * NOT_EXPORTED, not APP_DISABLED.
     */
    public final ValidationResult checkComponentAccess(
            String packageName,
            ActivityInfo activityInfo,
            boolean isPackageEnabled,
            boolean isSystemShortcut
    ) {
        if (isSystemShortcut) {
            return new ValidationResult(false, "UNKNOWN");
        }
        if (!activityInfo.exported) {
            return new ValidationResult(false, "NOT_EXPORTED");
        }

        if (isPackageEnabled) {
            boolean shouldContinue = true;

            Object componentManaged;
            try {
                componentManaged = this.packageManager.getComponentEnabledSetting(
                        new ComponentName(activityInfo.packageName, activityInfo.name)
                );
            } catch (Throwable ex) {
                componentManaged = new Result.Failure(ex);
            }

            if (componentManaged instanceof Result.Failure) {
                componentManaged = 0;
            }

            // The values are PackageManager component states. 1 (enabled) passes, while 2
            // (disabled), 3 (disabled by user) and 4 (disabled until used) all fail. 0 (default),
            // which is also used when the lookup throws, falls back to the activity's own enabled
            // attribute.
            int componentState = ((Number) componentManaged).intValue();
            if (componentState == 1) {
                shouldContinue = true;
            } else if (componentState == 2 || componentState == 3) {
                shouldContinue = false;
            } else {
                int stateBit = 1 << 4;
                if (componentState != 4) {
                    shouldContinue = activityInfo.enabled;
                } else {
                    shouldContinue = false;
                }
            }

            if (shouldContinue) {
                String permission = activityInfo.permission;
                // A declared permission must be granted to this app, meaning checkPermission
                // returns 0 (PERMISSION_GRANTED). A null or empty permission is not checked.
                if (permission != null && permission.length() != 0) {
                    Context appContext = this.application;
                    int permissionResult = this.packageManager.checkPermission(permission, appContext.getPackageName());
                    if (permissionResult != 0) {
                        return new ValidationResult(false, "PERMISSION_REQUIRED");
                    }
                }

                // An explicit component intent is resolved to confirm the system can start the
                // activity. A null result or a throw gives RESOLVE_FAILED.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, activityInfo.name));

                Object resolved;
                try {
                    resolved = this.packageManager.resolveActivity(intent, 0) != null;
                } catch (Throwable ex) {
                    resolved = new Result.Failure(ex);
                }

                if (resolved instanceof Result.Failure) {
                    resolved = false;
                }

                boolean canLaunch = (boolean) resolved;
                if (!canLaunch) {
                    return new ValidationResult(false, "RESOLVE_FAILED");
                } else {
                    // The only success path: allowed, with no reason.
                    ValidationResult accessible = new ValidationResult(true, null);
                    return accessible;
                }
            } else {
                return new ValidationResult(false, "COMPONENT_DISABLED");
            }
        } else {
            return new ValidationResult(false, "APP_DISABLED");
        }
    }
}
