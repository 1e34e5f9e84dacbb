/*
 * Shows a tabbed picker of actions and apps and hands the chosen item back to whoever opened it,
 * either as an activity result or, when started from a service, as a local broadcast. Each tab is
 * an ActionCategoryFragment that draws one category list from an ActionPickerViewModel flow, and
 * taps come back through onButtonItemSelected. When the caller reports more than one free slot the
 * picker works in multi-select mode: picks gather in selectedItems, the add button shows the
 * running count, and refreshUi pushes the selection to the view model. Some actions first open a
 * dialog, a chooser or a settings screen through launchers registered in the constructor. While
 * that runs, pendingItem holds the item awaiting an answer, and finishSelection or
 * handleResultCanceled clears it.
 */
package com.obvania.buttonmaster.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.ActionPickerCallback;
import unnamed.ActionPickerViewModel;
import unnamed.ActivityLoadBlock;
import unnamed.ActivityPickerAdapter;
import unnamed.ActivityPickerCollector;
import unnamed.AdapterBase;
import unnamed.AlertDialogFragment;
import unnamed.AnalyticsLogger;
import unnamed.BatteryReceiver;
import unnamed.AppScope;
import unnamed.ArrayUtils;
import android.graphics.BlendMode;
import unnamed.BadgeState;
import unnamed.ButtonItemEditorDialog;
import unnamed.ButtonMasterUtils;
import unnamed.ChooserListener;
import unnamed.CollectionUtils;
import unnamed.ColorSettings;
import unnamed.CombinedFlow;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingHolder;
import unnamed.IntentFactory;
import unnamed.EmptyListHolder;
import unnamed.Errors;
import unnamed.FocusChangeListener;
import unnamed.ActionItem;
import unnamed.HideMethods;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultContract;
import unnamed.IterableUtils;
import kotlinx.coroutines.DisposableHandle;
import unnamed.LicensedBaseActivity;
import unnamed.LifecycleScopes;
import unnamed.LocalBroadcasts;
import androidx.lifecycle.ViewModelLazy;
import unnamed.MultiActionHandler;
import unnamed.MultiTaskHandler;
import unnamed.NullChecks;
import unnamed.OwnerLambda;
import unnamed.PageChangeCallback;
import unnamed.PermissionChecker;
import unnamed.InitialLoadTask;
import unnamed.Reflections;
import unnamed.StringUtils;
import unnamed.SyncAccountCallback;
import unnamed.SyncAccountDialog;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.ViewHolderBinding;
import unnamed.ToDoViewModelSupplier;
import unnamed.ViewModelScopes;

/**
 * Fields are filled from the launch extras in onCreate. The five result launchers are registered
 * in the constructor because AndroidX only allows registerForActivityResult before the activity is
 * started.
 */
public final class ActivityPickerAction extends LicensedBaseActivity {
    /**
     * The simple class name is read through Kotlin class reflection.
     */
    public static final String TAG = Reflections.kotlinClass(ActivityPickerAction.class).getSimpleName();
    public Object stateHelper;
    public ColorSettings rootBinding;
    public TabLayout tabLayout;
    public ActionPickerPagerAdapter pagerAdapter;
    public TabLayoutMediator tabMediator;
    public LinearLayout bottomNavBtnGroup;
    public Button addButton;
    public SearchView searchView;
    public MenuItem advancedMenuItem;
    public int itemCount;
    /**
     * The count of free slots. It stays -1 until onCreate reads it, where a missing extra gives 1.
     * It is the denominator in the add button label, and a value above 1 turns on multi-select.
     */
    public int emptyItems = -1;
    public boolean multiSelect;
    /**
     * This is compared against 2041 for the title, 2018 for the premium gate, and 2008 for the app
     * explorer gate. It is also echoed back in returnResult.
     */
    public int launchFromType = -1;
    public boolean fromService;
    public int page = -1;
    public int position = -1;
    public long rootMenuId = -1L;
    /**
     * Defaults to 1 when the extra is absent. It is passed to the category loader, to the initial
     * load task and to the nested app picker intent.
     */
    public int buttonDisplayPlace = 1;
    public ButtonItem defaultButtonItem;
    /**
     * The category keys in pager order. onCreateOptionsMenu indexes this list by the current pager
     * position, and getOrNull yields null while the list is empty or the index is past its end.
     */
    public List categoryKeys = EmptyListHolder.INSTANCE;
    /**
     * Holds the items picked so far in multi-select. addItem only appends when findSelectedItem
     * finds no match, so itemCount always equals its size after an add.
     */
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Package and activity of the shortcut chooser most recently launched. They are stored before
     * the CREATE_SHORTCUT intent goes out so they stay available when the answer arrives.
     */
    public String pendingPackageName = "";
    public String pendingClassName = "";
    /**
     * The item whose dialog or screen is still open. addItem uses it as the anchor that new list
     * entries are inserted after, and it is reset to null when that flow ends.
     */
    public ButtonItem pendingItem;
    /**
     * Disposed and cleared in onDestroy.
     */
    public DisposableHandle jobHandle;
    public PermissionChecker permissionRequester3;
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflections.kotlinClass(ActionPickerViewModel.class), new ToDoViewModelSupplier(this, 1), new ToDoViewModelSupplier(this, 0), new ToDoViewModelSupplier(this, 2));
    public boolean isFolder;
    public boolean searchExpanded;
    /**
     * Listens for the app-shortcut broadcast. It is registered only while a shortcut chooser is
     * outstanding, and receiverRegistered tracks that so it is never unregistered twice.
     */
    public final BatteryReceiver createShortcutReceiver = new BatteryReceiver(6, this);
    public boolean receiverRegistered;
    public final ActivityResultLauncher createShortcutLauncher;
    public final ActivityResultLauncher appPickerLauncher;
    public final ActivityResultLauncher freeformSettingsLauncher;
    public final ActivityResultLauncher customTextLauncher;
    public final ActivityResultLauncher documentLauncher;

    /**
     * The view model is created on the first call and then reused by every later call.
     */
    public final ActionPickerViewModel getViewModel() {
        return (ActionPickerViewModel) viewModel$delegate.getValue();
    }

    /**
     * Builds a label such as "Add (2/5)" from the add string, itemCount and emptyItems. It then
     * shows the bottom navigation group only while something is picked and no single item is open
     * in selectedItemFlow.
     */
    public final void updateAddButton() {
        Button button = this.addButton;
        if (button == null) {
            NullChecks.throwUninitialized("addButton");
            button = null;
        }
        // With itemCount 2 and emptyItems 5, the format "%s (%d/%d)" renders the localized add
        // text followed by " (2/5)".
        button.setText(String.format(Locale.getDefault(), "%s (%d/%d)", Arrays.copyOf(new Object[]{getString(R.string.lec_action_add), this.itemCount, Integer.valueOf(this.emptyItems)}, 3)));
        boolean hasSelection = getViewModel().selectedItemFlow.getValue() != null;
        View navGroup = this.bottomNavBtnGroup;
        if (navGroup == null) {
            NullChecks.throwUninitialized("bottomNavBtnGroup");
            navGroup = null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE. With itemCount 0 the group is hidden, and so it is
        // with any count while an item is open.
        navGroup.setVisibility((this.itemCount <= 0 || hasSelection) ? 8 : 0);
    }

    /**
     * Re-applies the title and the add button label. It then publishes the current count and the
     * selection list to the view model flows so the tabs can mark picked rows.
     */
    public final void refreshUi() {
        if (this.launchFromType == 2041) {
            setTitle(R.string.lec_select_apps);
        } else {
            setTitle(R.string.lec_select_action);
        }
        updateAddButton();
        MutableStateFlow liveState = getViewModel().selectedIndexFlow;
        Integer valueOf = Integer.valueOf(this.itemCount);
        // These getClass calls only dereference the values, which fails fast on null before they
        // reach the flows.
        valueOf.getClass();
        liveState.setValue(valueOf);
        MutableStateFlow liveState2 = getViewModel().selectedFlowAlias;
        List copyOf = CollectionUtils.copyOf(this.selectedItems);
        copyOf.getClass();
        liveState2.setValue(copyOf);
    }

    /**
     * True only for the six listed custom ids. onButtonItemSelected consults it only when
     * launchFromType is 2018 and premium is off.
     */
    public static boolean isPremiumFeature(int actionId) {
        return ArrayUtils.asList(new Integer[]{73, 43, 46, 47, 34, 40}).contains(Integer.valueOf(actionId));
    }

    /**
     * In single-select the item is returned at once. In multi-select, items with custom id 84 are
     * also inserted into launcherFlow, and items with one of the eight ids listed below go into
     * activitiesFlow. The item then joins selectedItems unless an equal one is already there.
     */
    public final void addItem(ButtonItem item) {
        if (item.getCustomId() == 86) {
            // Custom id 86 bumps the clear-notifications badge counter on every pick, whichever
            // mode is active.
            BadgeState.incrementViewCount(this, "BADGE_ACTION_CLEAR_NOTIFICATIONS");
        }
        if (!this.multiSelect) {
            returnResult(item);
            return;
        }
        // Placement rule: the new entry goes right after the first entry whose custom id equals
        // pendingItem's. When there is no anchor, or the anchor is not in the list, it goes to the
        // front. For example, with [A(84), B] and anchor id 84, anchorIndex is 0 and the result is
        // [A, item, B].
        if (item.getCustomId() == 84) {
            ActionPickerViewModel viewModel = getViewModel();
            ButtonItem anchorItem = this.pendingItem;
            MutableStateFlow liveState = viewModel.launcherFlow;
            ArrayList mutableList = CollectionUtils.toMutableList((Collection) liveState.getValue());
            // The duplicate check on custom id and activity name runs only in the anchored branch.
            // The two front-insert branches add unconditionally.
            if (anchorItem != null) {
                Iterator it = mutableList.iterator();
                int anchorIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        anchorIndex = -1;
                        break;
                    } else if (((ButtonItem) it.next()).getCustomId() == anchorItem.getCustomId()) {
                        break;
                    } else {
                        anchorIndex++;
                    }
                }
                if (anchorIndex != -1) {
                    // Insert after the anchor item unless an equal item is already listed
                    boolean alreadyListed = false;
                    if (!mutableList.isEmpty()) {
                        Iterator it2 = mutableList.iterator();
                        while (it2.hasNext()) {
                            ButtonItem existing = (ButtonItem) it2.next();
                            if (existing.getCustomId() == item.getCustomId() && NullChecks.areEqual(existing.getActName(), item.getActName())) {
                                alreadyListed = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyListed) {
                        mutableList.add(anchorIndex + 1, item);
                    }
                } else {
                    mutableList.add(0, item);
                }
            } else {
                mutableList.add(0, item);
            }
            // The edited list is published as the new flow value, so collectors see the insertion.
            liveState.setValue(mutableList);
        } else if (ArrayUtils.asList(new Integer[]{78, 31, 50, 51, 52, 53, 77, 79}).contains(Integer.valueOf(item.getCustomId()))) {
            ActionPickerViewModel viewModel2 = getViewModel();
            ButtonItem anchorItem2 = this.pendingItem;
            MutableStateFlow liveState2 = viewModel2.activitiesFlow;
            ArrayList mutableList2 = CollectionUtils.toMutableList((Collection) liveState2.getValue());
            if (anchorItem2 != null) {
                Iterator it3 = mutableList2.iterator();
                int anchorIndex2 = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        anchorIndex2 = -1;
                        break;
                    } else if (((ButtonItem) it3.next()).getCustomId() == anchorItem2.getCustomId()) {
                        break;
                    } else {
                        anchorIndex2++;
                    }
                }
                if (anchorIndex2 != -1) {
                    boolean alreadyListed2 = false;
                    if (!mutableList2.isEmpty()) {
                        Iterator it4 = mutableList2.iterator();
                        while (it4.hasNext()) {
                            ButtonItem existing2 = (ButtonItem) it4.next();
                            if (existing2.getCustomId() == item.getCustomId() && NullChecks.areEqual(existing2.getActName(), item.getActName())) {
                                alreadyListed2 = true;
                                break;
                            }
                        }
                    }
                    if (!alreadyListed2) {
                        mutableList2.add(anchorIndex2 + 1, item);
                    }
                } else {
                    mutableList2.add(0, item);
                }
            } else {
                mutableList2.add(0, item);
            }
            liveState2.setValue(mutableList2);
        }
        // A repeat pick leaves selectedItems and itemCount unchanged and does not refresh the UI.
        if (findSelectedItem(item) == null) {
            this.selectedItems.add(item);
            this.itemCount = this.selectedItems.size();
            refreshUi();
            // If a single item was open in detail, picking closes it and clears the search query,
            // which returns the tabs to the full list.
            if (getViewModel().selectedItemFlow.getValue() != null) {
                getViewModel().setQuery("");
                getViewModel().selectedItemFlow.setValue(null);
            }
        }
    }

    /**
     * Produces the five labels used by the custom id 76 chooser. Each is the floating-button title
     * followed by its 1-based number through "%1$s %2$d", so entries run from title plus " 1" to
     * title plus " 5".
     */
    public final String[] buildFloatingButtonNames() {
        String[] strArr = new String[5];
        int i = 0;
        while (i < 5) {
            String string = getString(R.string.lec_title_floating_button);
            int i2 = i + 1;
            strArr[i] = ButtonMasterUtils.formatLocalized(this, "%1$s %2$d", string, i2);
            i = i2;
        }
        return strArr;
    }

    /**
     * A chooser or screen that the picker opened has answered. In multi-select the picks go on;
     * otherwise the picker closes.
     */
    public final void finishSelection() {
        // Dropping the anchor here keeps the next addItem from inserting after an item whose flow
        // has already ended.
        this.pendingItem = null;
        if (this.multiSelect) {
            refreshUi();
            return;
        }
        finish();
    }

    /** A screen that the picker opened was left without a result: the picker stays open. */
    public final void handleResultCanceled() {
        // In single-select nothing else happens, so the user can pick again.
        this.pendingItem = null;
        if (this.multiSelect) {
            refreshUi();
        }
    }

    /**
     * Packs the item together with the launch context (launchFromType, page and position) so the
     * receiver knows where to place it. A caller that is a service gets a local broadcast, because
     * it cannot receive an activity result. Any other caller gets RESULT_OK (-1). Either way the
     * picker then closes with a fade.
     */
    public final void returnResult(ButtonItem buttonItem) {
        Intent intent = new Intent();
        intent.putExtra("buttonItem", buttonItem);
        intent.putExtra("launchFromType", this.launchFromType);
        intent.putExtra("page", this.page);
        intent.putExtra("position", this.position);
        if (this.fromService) {
            intent.setAction("com.obvania.buttonmasterpaid.MenuBuilder.action.ADD_NEW_BUTTON_ITEM");
            LocalBroadcasts.getInstance(this).sendBroadcast(intent);
        } else {
            setResult(-1, intent);
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Returns the first already-selected item that counts as the same pick as the argument, or
     * null. Items of different action types never match. Each type has its own equality rule,
     * checked below.
     */
    public final ButtonItem findSelectedItem(ButtonItem buttonItem) {
        Object obj;
        boolean matches;
        Iterator it = this.selectedItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            ButtonItem buttonItem2 = (ButtonItem) next;
            // Type 1 matches on package and name, both compared without case, with a null name
            // treated as "". A selected item with an empty package never matches. For example,
            // "com.example"/"Mail" matches "COM.EXAMPLE"/"mail".
            if (buttonItem2.getActionType() == 1 && buttonItem.getActionType() == 1) {
                if (TextUtils.isEmpty(buttonItem2.getPackageName())) {
                    continue;
                } else if (!StringUtils.equals(buttonItem2.getPackageName(), buttonItem.getPackageName(), true)) {
                    continue;
                }
                String name2 = buttonItem2.getName();
                if (name2 == null) {
                    name2 = "";
                }
                String otherName = buttonItem.getName();
                if (otherName == null) {
                    otherName = "";
                }
                matches = name2.equalsIgnoreCase(otherName);
            } else if (buttonItem2.getActionType() == 4 && buttonItem.getActionType() == 4) {
                matches = true;
            } else if (buttonItem2.getActionType() == 2 && buttonItem.getActionType() == 2) {
                if (buttonItem2.getCustomId() != buttonItem.getCustomId()) {
                    continue;
                }
                int customId = buttonItem2.getCustomId();
                if (customId == 29 || customId == 31 || customId == 78) {
                    matches = buttonItem2.getId() == buttonItem.getId();
                } else if (customId == 84) {
                    matches = NullChecks.areEqual(buttonItem2.getPackageName(), buttonItem.getPackageName());
                } else if (customId == 85) {
                    matches = buttonItem2.getId() == buttonItem.getId();
                } else {
                    matches = true;
                }
            } else if (buttonItem2.getActionType() != 3 || buttonItem.getActionType() != 3) {
                continue;
            } else {
                matches = buttonItem2.getId() == buttonItem.getId();
            }
            if (matches) {
                obj = next;
                break;
            }
        }
        return (ButtonItem) obj;
    }

    /**
     * Replaces the six known category keys with localized labels and keeps any other key as given.
     * A count is appended only while a search query is typed and count is non-negative, giving for
     * example "Media (3)".
     */
    public final void setCategoryTitle(TabLayout.Tab itemViewHolder, String title, int count) {
        // Upper-casing with Locale.ROOT keeps the key match independent of the device language, so
        // "media" still matches "MEDIA" under, for instance, Turkish case rules.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String upperCase = title.toUpperCase(locale);
        upperCase.getClass();
        switch (upperCase) {
            case "APPLICATIONS":
                title = getString(R.string.lec_action_category_apps);
                break;
            case "MEDIA":
                title = getString(R.string.lec_action_category_media);
                break;
            case "GENERAL":
                title = getString(R.string.lec_action_category_special);
                break;
            case "SYSTEM":
                title = getString(R.string.lec_action_category_system);
                break;
            case "APP_SHORTCUTS":
                title = getString(R.string.lec_action_category_app_shortcuts);
                break;
            case "APP_EXPLORER":
                title = getString(R.string.lec_action_category_app_explorer);
                break;
        }
        String title2 = title;
        title2.getClass();
        // A negative count, or an empty query, shows the bare label.
        if (count < 0 || ((CharSequence) getViewModel().filterQuery.getValue()).length() <= 0) {
            itemViewHolder.setText(title2);
            return;
        }
        itemViewHolder.setText(title2 + " (" + count + ")");
    }

    /**
     * Renders a drawable at its intrinsic size into an ARGB_8888 bitmap. The action parameter is
     * not used.
     */
    public static final Bitmap drawableToBitmap(ActivityPickerAction action, Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap throws on a width
        // or height below 1, so both sides are clamped to at least 1.
        if (intrinsicWidth < 1) {
            intrinsicWidth = 1;
        }
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicHeight < 1) {
            intrinsicHeight = 1;
        }
        // The SDK check guards the adaptive icon test, since adaptive icons exist only from API
        // 26.
        boolean adaptiveIcon = Build.VERSION.SDK_INT >= 26 && Errors.isAdaptiveIcon(drawable);
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (adaptiveIcon) {
            // Adaptive icons are scaled up around the center
            canvas.scale(1.15F, 1.15F, intrinsicWidth / 2.0F, intrinsicHeight / 2.0F);
        }
        // Bounds cover the whole bitmap. Under the 1.15 scale, a 100×100 adaptive icon spans 115
        // pixels, so about 7.5 pixels are cut off each edge.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Gate-then-dispatch. Two premium checks may show an upgrade dialog instead of accepting the
     * pick. App-shortcut choosers go to the system CREATE_SHORTCUT flow. Everything else branches
     * on the custom id, where an id without its own flow is added directly.
     */
    public static final void onButtonItemSelected(ActivityPickerAction action, ButtonItem buttonItem, String category) {
        // This gate applies only when launched with type 2018, premium is off, and the id is in
        // the isPremiumFeature list.
        if (action.launchFromType == 2018 && !action.isPremiumState() && isPremiumFeature(buttonItem.getCustomId())) {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            alertDialogFragment.setCancelable(true);
            alertDialogFragment.setTitleResId(R.string.lec_premium_privileges);
            alertDialogFragment.setMessageString(action.getString(R.string.lec_msg_air_gesture_screen_off_premium));
            alertDialogFragment.setPositiveButton(R.string.lec_premium_snackbar_action, new ActionPickerCallback(action, 3));
            alertDialogFragment.setNegativeButton(android.R.string.cancel, null, true);
            alertDialogFragment.show(action.getSupportFragmentManager(), "air_gesture_premium_dlg");
        } else if (NullChecks.areEqual(category, "APP_EXPLORER") && action.launchFromType != 2008 && !action.isPremiumState()) {
            AlertDialogFragment alertDialogFragment2 = new AlertDialogFragment();
            alertDialogFragment2.setCancelable(true);
            alertDialogFragment2.setTitleResId(R.string.lec_premium_privileges);
            alertDialogFragment2.setMessageString(action.getString(R.string.lec_msg_premium_feature_generic));
            alertDialogFragment2.setPositiveButton(R.string.lec_premium_snackbar_action, new MultiActionHandler(action, 12, alertDialogFragment2));
            alertDialogFragment2.setNegativeButton(android.R.string.cancel, null, true);
            alertDialogFragment2.show(action.getSupportFragmentManager(), "activity_launcher_premium_dlg");
        } else {
            if (action.multiSelect) {
                action.pendingItem = buttonItem;
            }
            // The receiver is registered before the chooser launches, so an answer broadcast while
            // the chooser is open is not missed.
            if (buttonItem.isAppShortcutChooser()) {
                boolean multiple = action.multiSelect;
                try {
                    String packageName2 = buttonItem.getPackageName();
                    // A null package or activity name throws here, and the catch below turns that
                    // into the warning toast.
                    packageName2.getClass();
                    action.pendingPackageName = packageName2;
                    String activityName = buttonItem.getActName();
                    activityName.getClass();
                    action.pendingClassName = activityName;
                    if (multiple) {
                        action.pendingItem = buttonItem;
                    }
                    Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");
                    intent.setComponent(new ComponentName(buttonItem.getPackageName(), buttonItem.getActName()));
                    LocalBroadcasts.getInstance(ButtonMasterUtils.appContext).registerReceiver(action.createShortcutReceiver, new IntentFilter("com.obvania.buttonmasterpaid.action.CREATE_APP_SHORTCUT"));
                    action.receiverRegistered = true;
                    action.createShortcutLauncher.launch(intent);
                } catch (Exception unused) {
                    action.unregisterShortcutReceiver();
                    ButtonMasterUtils.showShortToast(action, action.getString(R.string.lec_msg_warning_not_support_security));
                    if (!multiple) {
                        action.setResult(0);
                        action.finish();
                        action.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            } else {
                switch (buttonItem.getCustomId()) {
                    // An item that already names a package or activity is added directly in
                    // multi-select. Otherwise, on API 26+, READ_CONTACTS is requested first and
                    // this pick stops there with the item kept as pending. With permission in
                    // place, the account dialog is shown.
                    case 29: {
                        boolean multiple2 = action.multiSelect;
                        if (multiple2 && (!TextUtils.isEmpty(buttonItem.getPackageName()) || !TextUtils.isEmpty(buttonItem.getActName()))) {
                            action.addItem(buttonItem);
                            break;
                        }
                        if (multiple2) {
                            action.pendingItem = buttonItem;
                        }
                        if (Build.VERSION.SDK_INT >= 26) {
                            String[] strArr = {"android.permission.READ_CONTACTS"};
                            if (PermissionChecker.needsRequest(strArr)) {
                                // A single checker is created lazily and reused for later
                                // requests.
                                PermissionChecker permissionRequester = action.permissionRequester3;
                                if (permissionRequester == null) {
                                    permissionRequester = new PermissionChecker(action);
                                }
                                action.permissionRequester3 = permissionRequester;
                                permissionRequester.request(false, strArr);
                                if (multiple2) {
                                    action.refreshUi();
                                }
                                action.pendingItem = buttonItem;
                                break;
                            }
                        }
                        FragmentManager supportFragmentManager = action.getSupportFragmentManager();
                        Context appContext = ButtonMasterUtils.appContext;
                        // Any earlier SYNC_ACCOUNT dialog is removed first, so at most one is
                        // added under that tag. commitAllowingStateLoss avoids an
                        // IllegalStateException if state was already saved.
                        if (supportFragmentManager != null && !TextUtils.isEmpty("SYNC_ACCOUNT")) {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            Fragment existing = supportFragmentManager.findFragmentByTag("SYNC_ACCOUNT");
                            if (existing != null) {
                                transaction.remove(existing);
                            }
                            transaction.commitAllowingStateLoss();
                        }
                        SyncAccountDialog syncAccountDialog = new SyncAccountDialog();
                        // The dialog is not cancelable, so it ends only through its callback,
                        // which receives the multi-select flag.
                        syncAccountDialog.setCancelable(false);
                        syncAccountDialog.callback = new SyncAccountCallback(1, action, syncAccountDialog, multiple2);
                        syncAccountDialog.show(action.getSupportFragmentManager(), "SYNC_ACCOUNT");
                        break;
                    }
                    case 31: {
                        // As with id 29, an item that already carries a package or activity is
                        // added without opening the editor.
                        if (action.multiSelect && (!TextUtils.isEmpty(buttonItem.getPackageName()) || !TextUtils.isEmpty(buttonItem.getActName()))) {
                            action.addItem(buttonItem);
                            break;
                        }
                        // The editor works on the clone, prefilled from defaultButtonItem when the
                        // caller passed one.
                        ButtonItem editorItem = buttonItem.clone();
                        ButtonItem defaultItem = action.defaultButtonItem;
                        if (defaultItem != null) {
                            editorItem.setActName(defaultItem.getActName());
                            // Uri.encode escapes reserved characters in the default package value,
                            // so "a b" becomes "a%20b".
                            editorItem.setPackageName(Uri.encode(defaultItem.getPackageName()));
                        }
                        FragmentManager supportFragmentManager = action.getSupportFragmentManager();
                        Context appContext = ButtonMasterUtils.appContext;
                        // A leftover OPEN_WEB dialog is removed before the new editor is added
                        // under that tag.
                        if (supportFragmentManager != null && !TextUtils.isEmpty("OPEN_WEB")) {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            Fragment existing = supportFragmentManager.findFragmentByTag("OPEN_WEB");
                            if (existing != null) {
                                transaction.remove(existing);
                            }
                            transaction.commitAllowingStateLoss();
                        }
                        ButtonItemEditorDialog buttonItemEditorDialog = new ButtonItemEditorDialog();
                        Bundle bundle = new Bundle();
                        // The three quick-menu values are passed as -1.
                        bundle.putLong("fromQuickMenuId", -1L);
                        bundle.putInt("fromQuickMenuPageIndex", -1);
                        bundle.putInt("fromQuickMenuItemIndex", -1);
                        bundle.putParcelable("defButtonItem", editorItem);
                        buttonItemEditorDialog.setArguments(bundle);
                        buttonItemEditorDialog.setCancelable(false);
                        buttonItemEditorDialog.negativeAction = new MultiTaskHandler(12);
                        buttonItemEditorDialog.positiveAction = new ActionPickerCallback(action, 6);
                        buttonItemEditorDialog.show(action.getSupportFragmentManager(), "OPEN_WEB");
                        break;
                    }
                    // Shows a single-choice list built from HideMethods options. Titles and
                    // descriptions are gathered in option order, so index n in both arrays belongs
                    // to options[n], which the CombinedFlow listener receives.
                    case 49: {
                        boolean multiple3 = action.multiSelect;
                        List options = HideMethods.getOptions(action, true);
                        AlertDialogFragment dialog = IntentFactory.createDialog(true);
                        // Only multi-select needs a cancel hook, because single-select simply
                        // stays on the picker.
                        if (multiple3) {
                            dialog.cancelListener = new ActionPickerCallback(action, 4);
                        }
                        Iterable iterable = (Iterable) options;
                        // The options size is used as the initial capacity, with 10 when the size
                        // is not known.
                        ArrayList titles = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                        for (ActionItem option : (Iterable<ActionItem>) iterable) {
                            titles.add(option.title);
                        }
                        CharSequence[] titleArray = (CharSequence[]) titles.toArray(new String[0]);
                        ArrayList descriptions = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                        for (ActionItem option : (Iterable<ActionItem>) iterable) {
                            descriptions.add(option.description);
                        }
                        CharSequence[] descriptionArray = (CharSequence[]) descriptions.toArray(new String[0]);
                        CombinedFlow chooserListener = new CombinedFlow(options, buttonItem, action, multiple3);
                        dialog.items = titleArray;
                        dialog.itemDescriptions = descriptionArray;
                        dialog.itemSelectionListener = chooserListener;
                        // -1 leaves no row preselected, and each click dismisses the dialog.
                        dialog.selectedIndex = -1;
                        dialog.itemsDismissOnClick = true;
                        dialog.setTitleResId(R.string.lec_hiding_button_method);
                        dialog.show(action.getSupportFragmentManager(), "hide fb btn chooser dlg");
                        break;
                    }
                    // Offers the five floating-button labels. ChooserListener receives the same
                    // array, so a picked index maps back to its label.
                    case 76: {
                        boolean multiple4 = action.multiSelect;
                        String[] floatingButtonNames = action.buildFloatingButtonNames();
                        AlertDialogFragment alertDialogFragment3 = new AlertDialogFragment();
                        if (multiple4) {
                            alertDialogFragment3.cancelListener = new ActionPickerCallback(action, 2);
                        }
                        alertDialogFragment3.setItems((CharSequence[]) floatingButtonNames, -1, new ChooserListener(action, buttonItem, floatingButtonNames, 0));
                        alertDialogFragment3.setTitleResId(R.string.lec_title_floating_button);
                        alertDialogFragment3.show(action.getSupportFragmentManager(), "on/off fb btn chooser dlg");
                        break;
                    }
                    // Opens the system document picker for any openable type. LOCAL_ONLY set to
                    // false also allows documents that are not stored on the device.
                    case 78: {
                        ActivityResultLauncher intentLauncher = action.documentLauncher;
                        if (action.multiSelect) {
                            action.pendingItem = buttonItem;
                        }
                        Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent2.addCategory("android.intent.category.OPENABLE");
                        intent2.setType("*/*");
                        intent2.putExtra("android.intent.extra.LOCAL_ONLY", false);
                        try {
                            intentLauncher.launch(intent2);
                        } catch (Exception unused2) {
                            Intent intent3 = new Intent("android.intent.action.GET_CONTENT");
                            intent3.addCategory("android.intent.category.OPENABLE");
                            intent3.setType("*/*");
                            intentLauncher.launch(intent3);
                        }
                        break;
                    }
                    // An item that already has a package goes to the freeform settings screen.
                    // Without one, the picker is opened again with launchFromType 2041, the value
                    // refreshUi titles as selecting apps, and the answer comes back through
                    // appPickerLauncher.
                    case 84: {
                        String packageName22 = buttonItem.getPackageName();
                        if (packageName22 != null && packageName22.length() != 0) {
                            Intent intent4 = new Intent(action, ActivityFreeformSettings.class);
                            intent4.putExtra("extra_button_item", buttonItem);
                            action.freeformSettingsLauncher.launch(intent4);
                            break;
                        }
                        Intent createIntent = AnalyticsLogger.createPickerIntent(action, action.buttonDisplayPlace, 2041, 0, null, -1L);
                        action.appPickerLauncher.launch(createIntent);
                        break;
                    }
                    // The badge counter is bumped before the custom text screen opens with the
                    // item attached.
                    case 85: {
                        BadgeState.incrementViewCount(action, "BADGE_ACTION_SHOW_CUSTOM_TEXT");
                        Intent intent5 = new Intent(action, ActivityCustomTextSettings.class);
                        intent5.putExtra("extra_button_item", buttonItem);
                        action.customTextLauncher.launch(intent5);
                        break;
                    }
                    // Ids without their own flow are added directly: returned at once in
                    // single-select, or collected in multi-select.
                    default:
                        action.addItem(buttonItem);
                        break;
                }
            }
        }
    }

    /**
     * The flag makes this safe to call repeatedly, from both the launch failure path and
     * onDestroy.
     */
    public final void unregisterShortcutReceiver() {
        if (this.receiverRegistered) {
            LocalBroadcasts.getInstance(ButtonMasterUtils.appContext).unregisterReceiver(this.createShortcutReceiver);
            this.receiverRegistered = false;
        }
    }

    /**
     * Always marks the launch as type 2010 and never sets defaultButtonItem. An emptyItems value
     * above 1 opens the picker in multi-select. Contexts that are neither a Service nor an
     * Activity build the intent but start nothing.
     */
    public static final void launch(Context context, int buttonDisplayPlace, int page, int position, int emptyItems, boolean isFolder, long rootMenuId) {
        context.getClass();
        Intent intent = new Intent(context, ActivityPickerAction.class);
        boolean isService = context instanceof Service;
        intent.putExtra("fromService", isService);
        intent.putExtra("launchFromType", 2010);
        // The same 4000 is stored as an extra and used as the request code for activity callers.
        intent.putExtra("requestCode", 4000);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        intent.putExtra("emptyItems", emptyItems);
        intent.putExtra("buttonDisplayPlace", buttonDisplayPlace);
        intent.putExtra("isFolder", isFolder);
        intent.putExtra("rootMenuId", rootMenuId);
        if (isService) {
            // A service has no task of its own to start the picker in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Service) context).startActivity(intent);
        } else if (context instanceof Activity) {
            // Activity callers receive the picked item in onActivityResult under request code
            // 4000.
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, 4000);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Returns the luna_group layout held in the binding. It throws through NullChecks if called
     * before onCreate built the binding.
     */
    @Override
    public final ViewGroup getPlaceholderView() {
        ColorSettings colorSettings = this.rootBinding;
        if (colorSettings == null) {
            NullChecks.throwUninitialized("rootBinding");
            colorSettings = null;
        }
        return (RelativeLayout) colorSettings.lunaGroup;
    }

    @Override
    public final String getScreenTag() {
        return "ActionPicker";
    }

    /**
     * Back handling peels one layer per press: an open search collapses first, then an open single
     * item closes, and only then does the base cancel run.
     */
    @Override
    public final void finishCancelled() {
        if (!this.searchExpanded) {
            if (getViewModel().selectedItemFlow.getValue() != null) {
                getViewModel().selectedItemFlow.setValue(null);
            } else {
                super.finishCancelled();
            }
        } else {
            SearchView searchView = this.searchView;
            if (searchView != null) {
                searchView.onActionViewCollapsed();
            }
            if (this.searchExpanded) {
                this.searchExpanded = false;
            }
        }
    }

    /**
     * Reads the launch extras, builds the view binding, wires the controls, starts the collector
     * and the category load, and preloads RESULT_CANCELED.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        boolean multiple;
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.fromService = extras.getBoolean("fromService", false);
                this.launchFromType = extras.getInt("launchFromType", -1);
                this.defaultButtonItem = (ButtonItem) extras.getParcelable("defaultButtonItem");
                this.page = extras.getInt("page", -1);
                this.position = extras.getInt("position", -1);
                // A missing extra gives 1 free slot, which means single-select.
                this.emptyItems = extras.getInt("emptyItems", 1);
                this.isFolder = extras.getBoolean("isFolder", false);
                this.rootMenuId = extras.getLong("rootMenuId", -1L);
                this.buttonDisplayPlace = extras.getInt("buttonDisplayPlace", 1);
            }
        }
        // For example, emptyItems 3 enables multi-select, while 1 or 0 keeps single-select.
        if (this.emptyItems > 1) {
            multiple = true;
        } else {
            multiple = false;
        }
        this.multiSelect = multiple;
        View inflate = getLayoutInflater().inflate(R.layout.act_action_picker, (ViewGroup) null, false);
        // i always holds the id being looked up, so a missing view is reported by its resource
        // name at the end.
        int i = R.id.action_add;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.action_add);
        if (button != null) {
            i = R.id.action_button1;
            // action_button1 must exist even though it is not kept.
            if (((Button) ViewFinder.findChildViewById(inflate, R.id.action_button1)) != null) {
                i = R.id.appExplorerBanner;
                View bannerView = ViewFinder.findChildViewById(inflate, R.id.appExplorerBanner);
                if (bannerView != null) {
                    ViewHolderBinding bannerBinding = ViewHolderBinding.bind(bannerView);
                    i = R.id.bottom_group;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.bottom_group);
                    if (relativeLayout != null) {
                        i = R.id.luna_group;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.luna_group);
                        if (relativeLayout2 != null) {
                            i = R.id.navigation_buttons;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.navigation_buttons);
                            if (linearLayout != null) {
                                i = R.id.pager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.pager);
                                if (viewPager2 != null) {
                                    i = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        i = R.id.topAppBar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(inflate, R.id.topAppBar);
                                        if (materialToolbar != null) {
                                            i = R.id.topGroup;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.topGroup);
                                            if (relativeLayout3 != null) {
                                                // The inflated root itself is the RelativeLayout the
                                                // binding and content view use.
                                                RelativeLayout relativeLayout4 = (RelativeLayout) inflate;
                                                this.rootBinding = new ColorSettings(relativeLayout4, button, bannerBinding, relativeLayout2, linearLayout, viewPager2, 1);
                                                setContentView(relativeLayout4);
                                                ActionBar supportActionBar = getSupportActionBar();
                                                if (supportActionBar != null) {
                                                    supportActionBar.setHomeButtonEnabled(true);
                                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                }
                                                if (this.launchFromType == 2041) {
                                                    setTitle(R.string.lec_select_apps);
                                                } else {
                                                    setTitle(R.string.lec_select_action);
                                                }
                                                ColorSettings colorSettings = this.rootBinding;
                                                if (colorSettings == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings = null;
                                                }
                                                this.bottomNavBtnGroup = (LinearLayout) colorSettings.navigationButtons;
                                                if (colorSettings == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings = null;
                                                }
                                                Button button2 = (Button) colorSettings.actionAdd;
                                                this.addButton = button2;
                                                // The add button gets a listener only in
                                                // multi-select. In single-select a tap returns the
                                                // item directly.
                                                if (this.multiSelect) {
                                                    button2.setOnClickListener(new ActionClickListener(this, 0));
                                                }
                                                View findViewById = findViewById(R.id.tab_layout);
                                                findViewById.getClass();
                                                TabLayout tabLayout2 = (TabLayout) findViewById;
                                                this.tabLayout = tabLayout2;
                                                // 0 is TabLayout.MODE_SCROLLABLE, so a row of
                                                // category tabs scrolls instead of squeezing.
                                                tabLayout2.setTabMode(0);
                                                ColorSettings colorSettings2 = this.rootBinding;
                                                if (colorSettings2 == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings2 = null;
                                                }
                                                ((TextView) ((ViewHolderBinding) colorSettings2.appExplorerBanner).fetcher).setText(R.string.lec_app_explorer_description);
                                                ColorSettings colorSettings3 = this.rootBinding;
                                                if (colorSettings3 == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings3 = null;
                                                }
                                                ((MaterialButton) ((ViewHolderBinding) colorSettings3.appExplorerBanner).converters).setVisibility(0);
                                                ColorSettings colorSettings4 = this.rootBinding;
                                                if (colorSettings4 == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings4 = null;
                                                }
                                                ((MaterialButton) ((ViewHolderBinding) colorSettings4.appExplorerBanner).converters).setOnClickListener(new ActionClickListener(this, 1));
                                                ColorSettings colorSettings5 = this.rootBinding;
                                                if (colorSettings5 == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings5 = null;
                                                }
                                                ViewPager2 viewPager22 = (ViewPager2) colorSettings5.pager;
                                                // Page changes are reported to a callback that holds
                                                // this activity.
                                                viewPager22.registerOnPageChangeCallback(new PageChangeCallback(0, this));
                                                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new ActivityPickerCollector(this, null, 4), 3);
                                                ActionPickerViewModel viewModel = getViewModel();
                                                int launchFrom = this.launchFromType;
                                                int displayPlace = this.buttonDisplayPlace;
                                                boolean folder = this.isFolder;
                                                long menuId = this.rootMenuId;
                                                // The category load runs in the view model scope on
                                                // AppScope.context with the launch parameters, so it
                                                // is tied to the view model rather than to this
                                                // activity.
                                                CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), AppScope.context, null, new ActivityLoadBlock(viewModel, launchFrom, displayPlace, folder, menuId, null), 2);
                                                ColorSettings colorSettings6 = this.rootBinding;
                                                if (colorSettings6 == null) {
                                                    NullChecks.throwUninitialized("rootBinding");
                                                    colorSettings6 = null;
                                                }
                                                RelativeLayout relativeLayout5 = (RelativeLayout) colorSettings6.root;
                                                MultiTaskHandler insetsListener = new MultiTaskHandler(13);
                                                ViewCompatHelper.applyInsets(relativeLayout5, insetsListener);
                                                // RESULT_CANCELED is set up front, so leaving
                                                // without a pick reports a cancel. returnResult
                                                // overwrites it.
                                                setResult(0);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is absent from the layout.
        Errors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Tints the search icon with the theme's colorOnSurface and installs the query, focus and
     * close listeners. It then shows the advanced toggle only on the app explorer tab while no
     * single item is open.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        getMenuInflater().inflate(R.menu.menu_action_picker, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        if (findItem != null) {
            int resolveColor = ThemeColors.resolveColor(this, R.attr.colorOnSurface, -65536);
            // BlendModeColorFilter exists only from API 29. Older versions use the PorterDuff
            // overload with the same SRC_IN mode.
            if (Build.VERSION.SDK_INT >= 29) {
                Drawable icon = findItem.getIcon();
                if (icon != null) {
                    icon.setColorFilter(new BlendModeColorFilter(resolveColor, BlendMode.SRC_IN));
                }
            } else {
                Drawable icon2 = findItem.getIcon();
                if (icon2 != null) {
                    icon2.setColorFilter(resolveColor, PorterDuff.Mode.SRC_IN);
                }
            }
            View actionView = findItem.getActionView();
            // The search item must have an action view, which is then cast to SearchView.
            actionView.getClass();
            SearchView searchView = (SearchView) actionView;
            this.searchView = searchView;
            searchView.setOnQueryTextListener(new DelegatingHolder(7, this));
            SearchView searchView2 = this.searchView;
            if (searchView2 != null) {
                searchView2.setOnQueryTextFocusChangeListener(new FocusChangeListener(1, this));
            }
            SearchView searchView3 = this.searchView;
            if (searchView3 != null) {
                searchView3.setOnCloseListener(new ActionPickerCallback(this, 5));
            }
        }
        MenuItem findItem2 = menu.findItem(R.id.action_show_advanced_activities);
        if (findItem2 != null) {
            // The check state mirrors loadingFlow, so the toggle survives the menu being rebuilt.
            findItem2.setChecked(((Boolean) getViewModel().loadingFlow.getValue()).booleanValue());
            List list = this.categoryKeys;
            ColorSettings colorSettings = this.rootBinding;
            if (colorSettings == null) {
                NullChecks.throwUninitialized("rootBinding");
                colorSettings = null;
            }
            boolean isAppExplorer = NullChecks.areEqual(CollectionUtils.getOrNull(((ViewPager2) colorSettings.pager).getCurrentItem(), list), "APP_EXPLORER");
            boolean hasSelection = getViewModel().selectedItemFlow.getValue() != null;
            findItem2.setVisible(isAppExplorer && !hasSelection);
        } else {
            findItem2 = null;
        }
        // This stays null when the menu has no advanced item.
        this.advancedMenuItem = findItem2;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases what the picker holds. The shortcut receiver is unregistered if still registered,
     * the pager adapter is detached, and the job handle is disposed. The three badge counters are
     * also bumped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterShortcutReceiver();
        BadgeState.incrementViewCount(this, "BADGE_ACTION_ACTIVITY_LAUNCHER");
        BadgeState.incrementViewCount(this, "BADGE_ACTION_SHOW_CUSTOM_TEXT");
        BadgeState.incrementViewCount(this, "BADGE_ACTION_CLEAR_NOTIFICATIONS");
        ColorSettings colorSettings = this.rootBinding;
        if (colorSettings == null) {
            NullChecks.throwUninitialized("rootBinding");
            colorSettings = null;
        }
        ((ViewPager2) colorSettings.pager).setAdapter(null);
        DisposableHandle jobHandle = this.jobHandle;
        if (jobHandle != null) {
            jobHandle.dispose();
        }
        this.jobHandle = null;
    }

    /**
     * Handles only the advanced toggle, and every other item goes to the base class. Turning the
     * toggle on starts the initial load once: the view model must be neither initialized nor
     * already refreshing.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        if (menuItem.getItemId() != R.id.action_show_advanced_activities) {
            return super.onOptionsItemSelected(menuItem);
        }
        // XOR with true flips the current check state.
        boolean isChecked = menuItem.isChecked() ^ true;
        menuItem.setChecked(isChecked);
        ActionPickerViewModel viewModel = getViewModel();
        Boolean valueOf = Boolean.valueOf(isChecked);
        MutableStateFlow liveState = viewModel.loadingFlow;
        liveState.setValue(valueOf);
        if (valueOf.booleanValue()) {
            MutableStateFlow liveState2 = viewModel.hasErrorFlow;
            if (!viewModel.initialized && !viewModel.isRefreshing) {
                // Marking refreshing before the launch keeps a quick second toggle from starting a
                // second load.
                viewModel.isRefreshing = true;
                boolean booleanValue = ((Boolean) liveState2.getValue()).booleanValue();
                if (!booleanValue) {
                    liveState2.setValue(Boolean.TRUE);
                }
                CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), AppScope.context, null, new InitialLoadTask(viewModel, null, buttonDisplayPlace), 2);
            }
        }
        return true;
    }

    /**
     * The up arrow first closes an open single item and only then acts as back.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        if (getViewModel().selectedItemFlow.getValue() != null) {
            getViewModel().selectedItemFlow.setValue(null);
        } else {
            onBackPressed();
        }
        return true;
    }

    /**
     * After the premium state changes, every attached category fragment rebuilds its list.
     * Fragments whose view is gone have a null adapter and are skipped.
     */
    @Override
    public final void onPremiumStateChanged(boolean premium) {
        super.onPremiumStateChanged(premium);
        List fragments = getSupportFragmentManager().getFragments();
        fragments.getClass();
        Iterator it = fragments.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (next instanceof ActionCategoryFragment) {
                AdapterBase adapterBase = ((ActionCategoryFragment) next).adapter;
                if (adapterBase != null) {
                    adapterBase.refresh();
                }
            }
        }
    }

    /**
     * One tab's list. The category key, multi-select flag and pure dark flag come from the
     * arguments, and the rows come from the view model flow matching the key.
     */
    public static final class ActionCategoryFragment extends Fragment {
        public RecyclerView recyclerView;
        public ActivityPickerAdapter adapter;
        public final ViewModelLazy viewModel$delegate;

        public ActionCategoryFragment() {
            OwnerLambda ownerLambda = new OwnerLambda(this, 0);
            // The view model is resolved lazily through the owner lambdas on the first
            // getViewModel call.
            viewModel$delegate = new ViewModelLazy(Reflections.kotlinClass(ActionPickerViewModel.class), ownerLambda, new OwnerLambda(this, 2), new OwnerLambda(this, 1));
        }

        public final ActionPickerViewModel getViewModel() {
            return (ActionPickerViewModel) viewModel$delegate.getValue();
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            layoutInflater.getClass();
            FragmentActivity activity = getActivity();
            ActivityPickerAction activityPickerAction;
            if (activity instanceof ActivityPickerAction) {
                activityPickerAction = (ActivityPickerAction) activity;
            } else {
                activityPickerAction = null;
            }
            // Without a hosting ActivityPickerAction the fragment has no view at all.
            if (activityPickerAction == null) {
                return null;
            }
            Bundle arguments2 = getArguments();
            String string2;
            // Missing arguments and a null value both fall back to the GENERAL category.
            if (arguments2 == null || (string2 = arguments2.getString("actionCategory", "GENERAL")) == null) {
                string2 = "GENERAL";
            }
            Bundle arguments3 = getArguments();
            boolean multipleSelect = arguments3 != null ? arguments3.getBoolean("isMultipleSelectEnabled", false) : false;
            Bundle arguments4 = getArguments();
            boolean pureDark = arguments4 != null ? arguments4.getBoolean("isPureDark", false) : false;
            View inflate = layoutInflater.inflate(R.layout.frg_action_category_list, viewGroup, false);
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
            this.adapter = new ActivityPickerAdapter(activityPickerAction, string2, multipleSelect, pureDark);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                // Fixed size lets RecyclerView skip re-measuring itself when items change, and
                // nested scrolling is off.
                recyclerView2.setHasFixedSize(true);
                recyclerView2.setNestedScrollingEnabled(false);
                recyclerView2.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activityPickerAction, R.anim.layout_animation_fall_down));
                recyclerView2.setLayoutManager(new LinearLayoutManager(activityPickerAction));
                recyclerView2.setAdapter(this.adapter);
            }
            StateFlow collectableFlow;
            // Maps each category key to its combined flow. An unknown key leaves the flow null for
            // the starter coroutine.
            switch (string2) {
                case "SYSTEM":
                    collectableFlow = getViewModel().combinedShortcuts;
                    break;
                case "APP_EXPLORER":
                    collectableFlow = getViewModel().combinedSearch;
                    break;
                case "APPLICATIONS":
                    collectableFlow = getViewModel().combinedLauncher;
                    break;
                case "MEDIA":
                    collectableFlow = getViewModel().combinedWidgets;
                    break;
                case "GENERAL":
                    collectableFlow = getViewModel().combinedActivities;
                    break;
                case "APP_SHORTCUTS":
                    collectableFlow = getViewModel().combinedOther;
                    break;
                default:
                    collectableFlow = null;
                    break;
            }
            // Both coroutines run in the fragment's lifecycle scope and stop when it is destroyed.
            CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new ActionLifecycleStarter(null, collectableFlow, this, string2), 3);
            CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(this), null, null, new ActionLifecycleLauncher(this, null), 3);
            return inflate;
        }

        /**
         * The fragment can outlive its view, so the adapter and view references are dropped here
         * and rebuilt in the next onCreateView.
         */
        @Override
        public final void onDestroyView() {
            super.onDestroyView();
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
            this.adapter = null;
            this.recyclerView = null;
        }
    }

    /**
     * Each launcher uses the same ResultContract and reports to an ActionPickerCallback with its
     * own index. They must be registered here, during construction, before the activity reaches
     * STARTED.
     */
    public ActivityPickerAction() {
        super();
        this.createShortcutLauncher = registerForActivityResult(new ResultContract(2), new ActionPickerCallback(this, 7));
        this.appPickerLauncher = registerForActivityResult(new ResultContract(2), new ActionPickerCallback(this, 8));
        this.freeformSettingsLauncher = registerForActivityResult(new ResultContract(2), new ActionPickerCallback(this, 9));
        this.customTextLauncher = registerForActivityResult(new ResultContract(2), new ActionPickerCallback(this, 10));
        this.documentLauncher = registerForActivityResult(new ResultContract(2), new ActionPickerCallback(this, 11));
    }
}
