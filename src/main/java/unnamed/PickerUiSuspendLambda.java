/*
 * Runs one of four coroutine bodies against an ActivityPickerAction, chosen by $r8$classId: 0
 * rebuilds the pager, tabs and badges from a category list, 1 switches the tabs, explorer banner,
 * advanced menu item and swiping by whether a string is present, 2 sets the title, and any other
 * id launches four ActivityPickerCollector coroutines in a scope. create copies the picker and id
 * into a fresh instance holding the argument in L$0, invoke calls create and then invokeSuspend,
 * and invokeSuspend reads L$0 back. Every body finishes without suspending and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvania.buttonmaster.ui.ActionPickerPagerAdapter;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmasterpaid.R;

import java.util.List;

public final class PickerUiSuspendLambda extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Argument captured by create: a List for id 0, a String for ids 1 and 2, a CoroutineScope
     * otherwise; invokeSuspend casts it back to that type.
     */
    public Object L$0;
    /**
     * Selects the body; create turns any value other than 0, 1 or 2 into 3, which still reaches
     * the default branch.
     */
    public final int $r8$classId;
    public final ActivityPickerAction picker;

    /**
     * super(2, continuation) gives the lambda two arguments: the value and the continuation.
     */
    public PickerUiSuspendLambda(ActivityPickerAction activityPickerAction, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.picker = activityPickerAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance, so runs started with different arguments keep separate
        // L$0 values.
        switch (this.$r8$classId) {
            case 0:
                PickerUiSuspendLambda pickerUiSuspendLambda = new PickerUiSuspendLambda(this.picker, continuation, 0);
                pickerUiSuspendLambda.L$0 = obj;
                return pickerUiSuspendLambda;
            case 1:
                PickerUiSuspendLambda pickerUiSuspendLambda2 = new PickerUiSuspendLambda(this.picker, continuation, 1);
                pickerUiSuspendLambda2.L$0 = obj;
                return pickerUiSuspendLambda2;
            case 2:
                PickerUiSuspendLambda pickerUiSuspendLambda3 = new PickerUiSuspendLambda(this.picker, continuation, 2);
                pickerUiSuspendLambda3.L$0 = obj;
                return pickerUiSuspendLambda3;
            default:
                PickerUiSuspendLambda pickerUiSuspendLambda4 = new PickerUiSuspendLambda(this.picker, continuation, 3);
                pickerUiSuspendLambda4.L$0 = obj;
                return pickerUiSuspendLambda4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        // The cast in each case must match the id's argument type or a ClassCastException is
        // thrown; invokeSuspend's result is dropped and Unit returned.
        switch (i) {
            case 0:
                ((PickerUiSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PickerUiSuspendLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((PickerUiSuspendLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((PickerUiSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        // 8 is View.GONE, used below wherever a view is hidden.
        int i4 = 8;
        ActivityPickerAction activityPickerAction = this.picker;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                List list = (List) this.L$0;
                ResultHelper.throwOnFailure(obj);
                // An empty list changes nothing on screen and keeps the previous categoryKeys.
                if (!list.isEmpty()) {
                    // Nothing to rebuild when the same categories are already shown in the pager
                    if (IntrinsicChecks.areEqual(activityPickerAction.categoryKeys, list)) {
                        ColorSettings rootBinding = activityPickerAction.rootBinding;
                        if (rootBinding == null) {
                            // Fails when rootBinding was never set; throw null only runs if the
                            // helper returns.
                            IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                            throw null;
                        }
                        // Skips the rebuild only when the list is unchanged and the pager already
                        // has an adapter; an equal list with no adapter yet still builds.
                        if (((ViewPager2) rootBinding.pager).getAdapter() != null) {
                            return unit;
                        }
                    }
                    // Stored before the adapter setup and the APP_EXPLORER lookup below, which
                    // both read categoryKeys.
                    activityPickerAction.categoryKeys = list;
                    View tabView = activityPickerAction.tabLayout;
                    if (tabView == null) {
                        IntrinsicChecks.throwUninitializedPropertyAccessException("tabLayout");
                        throw null;
                    }
                    // Tabs show only with two or more categories, e.g. a single category hides the
                    // strip with GONE.
                    tabView.setVisibility(list.size() > 1 ? 0 : i4);
                    ActionPickerPagerAdapter actionPickerPagerAdapter = activityPickerAction.pagerAdapter;
                    List categories = activityPickerAction.categoryKeys;
                    // The first list creates the adapter, configures the pager and attaches a
                    // mediator with callback 0; later lists reuse the adapter and recreate the
                    // mediator with callback 1.
                    if (actionPickerPagerAdapter == null) {
                        Lifecycle lifecycle = activityPickerAction.getLifecycle();
                        boolean pickerMode = activityPickerAction.multiSelect;
                        boolean proVersion = AppGlobals.INSTANCE.isAppThemePureDarkEnabled();
                        // The adapter receives the list now stored in categoryKeys, the lifecycle,
                        // multiSelect and the pure-dark theme flag.
                        activityPickerAction.pagerAdapter = new ActionPickerPagerAdapter(activityPickerAction, categories, lifecycle, pickerMode, proVersion);
                        ColorSettings rootBinding = activityPickerAction.rootBinding;
                        if (rootBinding == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                            throw null;
                        }
                        ViewPager2 viewPager2 = (ViewPager2) rootBinding.pager;
                        // Saving is turned off so ViewPager2 does not save or restore its own view
                        // state, and up to six pages on each side stay built.
                        viewPager2.setSaveEnabled(false);
                        viewPager2.setOffscreenPageLimit(6);
                        // setAdapter must precede attach below, which throws IllegalStateException
                        // when the ViewPager2 has no adapter.
                        viewPager2.setAdapter(activityPickerAction.pagerAdapter);
                        TabLayout tabLayout2 = activityPickerAction.tabLayout;
                        if (tabLayout2 == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("tabLayout");
                            throw null;
                        }
                        ColorSettings rootBinding2 = activityPickerAction.rootBinding;
                        if (rootBinding2 == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                            throw null;
                        }
                        ViewPager2 viewPager22 = (ViewPager2) rootBinding2.pager;
                        ActionPickerCallback tabConfigurator = new ActionPickerCallback(activityPickerAction, 0);
                        TabLayoutMediator tabMediator2 = new TabLayoutMediator(tabLayout2, viewPager22, tabConfigurator);
                        tabMediator2.attach();
                        // Kept so a later list can detach this mediator before attaching another.
                        activityPickerAction.tabMediator = tabMediator2;
                    } else {
                        // notifyDataSetChanged runs only when the list differs, avoiding a
                        // needless refresh of every page.
                        if (!IntrinsicChecks.areEqual(actionPickerPagerAdapter.actionCategories, categories)) {
                            actionPickerPagerAdapter.actionCategories = categories;
                            actionPickerPagerAdapter.notifyDataSetChanged();
                        }
                        TabLayoutMediator tabMediator3 = activityPickerAction.tabMediator;
                        if (tabMediator3 != null) {
                            // Detaching first keeps two mediators from driving the same TabLayout.
                            tabMediator3.detach();
                        }
                        TabLayout tabLayout3 = activityPickerAction.tabLayout;
                        if (tabLayout3 == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("tabLayout");
                            throw null;
                        }
                        ColorSettings rootBinding = activityPickerAction.rootBinding;
                        if (rootBinding == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                            throw null;
                        }
                        ViewPager2 viewPager22 = (ViewPager2) rootBinding.pager;
                        ActionPickerCallback tabConfigurator = new ActionPickerCallback(activityPickerAction, 1);
                        TabLayoutMediator tabMediator4 = new TabLayoutMediator(tabLayout3, viewPager22, tabConfigurator);
                        tabMediator4.attach();
                        activityPickerAction.tabMediator = tabMediator4;
                    }
                    // indexOf gives -1 when there is no APP_EXPLORER category, which skips the tab
                    // badge.
                    int indexOf = activityPickerAction.categoryKeys.indexOf("APP_EXPLORER");
                    if (indexOf != -1 && BadgeState.shouldShowBadge(activityPickerAction, "BADGE_ACTION_ACTIVITY_LAUNCHER")) {
                        TabLayout tabLayout4 = activityPickerAction.tabLayout;
                        if (tabLayout4 == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("tabLayout");
                            throw null;
                        }
                        TabLayout.Tab tabAt = tabLayout4.getTabAt(indexOf);
                        // getTabAt returns null for an index beyond the tab count, and the badge
                        // is then skipped.
                        if (tabAt != null) {
                            BadgeDrawable orCreateBadge = tabAt.getOrCreateBadge();
                            if (orCreateBadge != null) {
                                orCreateBadge.setBackgroundColor(activityPickerAction.getColor(R.color.badge_background));
                            }
                        }
                    }
                    // Checked again regardless of the explorer tab, so the runnable is posted 500
                    // ms later whenever the flag allows.
                    if (BadgeState.shouldShowBadge(activityPickerAction, "BADGE_ACTION_ACTIVITY_LAUNCHER")) {
                        View tabLayout5 = activityPickerAction.tabLayout;
                        if (tabLayout5 == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("tabLayout");
                            throw null;
                        }
                        tabLayout5.postDelayed(new ActivityBadgeRunnable(activityPickerAction, 0), 500L);
                    }
                }
                return unit;
            }
            case 1: {
                String str = (String) this.L$0;
                ResultHelper.throwOnFailure(obj);
                // A non-null string hides the tabs, banner and advanced item and locks swiping;
                // null restores the tabs and swiping.
                boolean z2 = str != null;
                View tabLayout6 = activityPickerAction.tabLayout;
                if (tabLayout6 == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException("tabLayout");
                    throw null;
                }
                tabLayout6.setVisibility(!z2 ? 0 : 8);
                List categories = activityPickerAction.categoryKeys;
                ColorSettings rootBinding = activityPickerAction.rootBinding;
                if (rootBinding == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                // The current page picks the category, e.g. page 2 of [A, B, APP_EXPLORER] makes
                // isExplorerCategory true.
                boolean isExplorerCategory = IntrinsicChecks.areEqual(CollectionUtils.getOrNull(((ViewPager2) rootBinding.pager).getCurrentItem(), categories), "APP_EXPLORER");
                ColorSettings rootBinding2 = activityPickerAction.rootBinding;
                if (rootBinding2 == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                View root = (RelativeLayout) ((ViewHolderBinding) rootBinding2.appExplorerBanner).context;
                // The banner also needs the DeepShortcutsTipsEnabled preference, which counts as
                // true when never stored.
                root.setVisibility(isExplorerCategory && !z2 && AppGlobals.INSTANCE.settings.prefs.getBoolean("DeepShortcutsTipsEnabled", true) ? 0 : i4);
                MenuItem menuItem = activityPickerAction.advancedMenuItem;
                // When advancedMenuItem is null only the other views change.
                if (menuItem != null) {
                    menuItem.setVisible(isExplorerCategory && !z2);
                }
                ColorSettings rootBinding3 = activityPickerAction.rootBinding;
                if (rootBinding3 == null) {
                    IntrinsicChecks.throwUninitializedPropertyAccessException("rootBinding");
                    throw null;
                }
                ((ViewPager2) rootBinding3.pager).setUserInputEnabled(!z2);
                // Runs after the visibility and swipe changes above.
                activityPickerAction.updateAddButton();
                return unit;
            }
            case 2: {
                String str2 = (String) this.L$0;
                ResultHelper.throwOnFailure(obj);
                // A non-null string replaces the action bar title if there is an action bar; null
                // restores a fixed title.
                if (str2 != null) {
                    ActionBar supportActionBar = activityPickerAction.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(str2);
                    }
                } else {
                    String tag = ActivityPickerAction.TAG;
                    // launchFromType 2041 picks the select-apps title, any other value the
                    // select-action title.
                    if (activityPickerAction.launchFromType == 2041) {
                        activityPickerAction.setTitle(R.string.lec_select_apps);
                    } else {
                        activityPickerAction.setTitle(R.string.lec_select_action);
                    }
                }
                return unit;
            }
            default: {
                CoroutineScope configProvider2 = (CoroutineScope) this.L$0;
                ResultHelper.throwOnFailure(obj);
                // Starts collectors 0 to 3 in the scope passed to create, one launch each.
                CoroutineLauncher.launch(configProvider2, null, null, new ActivityPickerCollector(activityPickerAction, null, 0), 3);
                CoroutineLauncher.launch(configProvider2, null, null, new ActivityPickerCollector(activityPickerAction, null, 1), 3);
                CoroutineLauncher.launch(configProvider2, null, null, new ActivityPickerCollector(activityPickerAction, null, 2), 3);
                CoroutineLauncher.launch(configProvider2, null, null, new ActivityPickerCollector(activityPickerAction, null, 3), 3);
                return unit;
            }
        }
    }
}
