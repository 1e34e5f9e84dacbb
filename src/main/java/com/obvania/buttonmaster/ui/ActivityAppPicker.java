/*
 * Lets the user pick one or more installed apps and returns the choice to the calling activity.
 * onCreate reads the launch extras and builds the list adapter and the two buttons. It then starts
 * two collectors in the activity's lifecycle scope and an app-loading coroutine in the view model,
 * which gets the launch type and file path. Types 4 and 5 put the screen in video mode, which
 * needs a non-empty file path. returnResult packs the adapter's selected app into the launch
 * intent and finishes with an OK result. The search query lives in the view model, so the back
 * action and the search view both act on that shared state.
 */
package com.obvania.buttonmaster.ui;

import androidx.lifecycle.ViewModelLazy;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ActivityAppPickerBinding;
import unnamed.ToDoViewModelSupplier;
import unnamed.AppDispatchers;
import unnamed.AppEntry;
import unnamed.AppPickerCollector;
import unnamed.AppPickerViewModel;
import unnamed.DialogClickAction;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.ButtonClickListener;
import unnamed.ClassNameUtils;
import unnamed.ColorListAdapter;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingHolder;
import unnamed.DispatcherProvider;
import unnamed.EmptySets;
import unnamed.KeyEventCallback;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LicensedBaseActivity;
import unnamed.LifecycleScopes;
import unnamed.LoadAppsCoroutine;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.NullChecks;
import unnamed.SearchFocusListener;
import unnamed.SelectionCallback;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewModelScopes;

public final class ActivityAppPicker extends LicensedBaseActivity {
    /**
     * Fallback for the "type" extra when the launching intent omits it; 0 selects neither of the
     * video types 4 and 5.
     */
    public static final int DEFAULT_TYPE;
    /**
     * Creates the view model on first use through getViewModel. Following the ViewModelLazy
     * constructor, the second argument supplies the store, the third the factory and the fourth
     * the creation extras.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Set in onCreate. Every access checks for null and throws through NullChecks, so it may only
     * be used after onCreate has inflated the layout.
     */
    public ActivityAppPickerBinding binding;
    /**
     * Null before onCreate builds it, after onDestroy, and when onCreate finishes early for a
     * video type without a file path, which is why each use checks it.
     */
    public ColorListAdapter adapter;
    /**
     * True when type is 4 or 5. It hides the select-all and deselect-all actions and switches the
     * buttons to the share-once and share-always labels.
     */
    public boolean videoMode;
    /**
     * Launch mode from the "type" extra; the value 4 also sets the "video" flag in the result.
     */
    public int type;
    /**
     * From the "editMode" extra; outside video mode it picks the update label over the enable
     * label for the primary button.
     */
    public boolean editMode;
    /**
     * Required in video mode: an empty or missing path makes onCreate finish with a cancelled
     * result.
     */
    public String filePath;
    /**
     * Kept from onCreateOptionsMenu so finishCancelled can collapse it; null when the menu item's
     * action view is not a SearchView.
     */
    public SearchView searchView;
    public boolean unusedFlag;
    /**
     * Package names to preselect, taken from the "selectedList" extra. It starts as the shared
     * empty set, so it is never null.
     */
    public Set selectedPackages;

    static {
        DEFAULT_TYPE = 0;
    }

    public ActivityAppPicker() {
        super();
        final ToDoViewModelSupplier provider = new ToDoViewModelSupplier(this, 0);
        this.viewModelLazy = new ViewModelLazy(
                ClassNameUtils.nameOf(AppPickerViewModel.class),
                new ToDoViewModelSupplier(this, 1),
                provider,
                new ToDoViewModelSupplier(this, 2)
        );
        this.selectedPackages = EmptySets.EMPTY;
    }

    /**
     * The first call creates the view model; later calls return the same instance from the lazy
     * holder.
     */
    public final AppPickerViewModel getViewModel() {
        return (AppPickerViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Shows the empty-state message only when loading has finished and the list is empty. Example:
     * loading true with an empty list keeps the container GONE (8). Loading false with zero
     * entries makes it VISIBLE (0) and sets the no-apps text.
     */
    public static final void updateEmptyState(final ActivityAppPicker picker, final List list, final boolean loading) {
        final boolean showEmpty = !loading && list.isEmpty();
        final ActivityAppPickerBinding binding = picker.binding;
        if (binding == null) {
            NullChecks.uninitialized("mBinding");
            throw null;
        }
        final RelativeLayout relativeLayout = (RelativeLayout) binding.emptyContainer;
        int visibility;
        if (!showEmpty) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        relativeLayout.setVisibility(visibility);
        if (showEmpty) {
            final ActivityAppPickerBinding binding2 = picker.binding;
            if (binding2 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((TextView)binding2.emptyText).setText(R.string.lec_no_apps_available);
        }
    }

    /**
     * Does nothing unless the adapter exists and has a selected item. It writes the item's package
     * and class name into the activity's own launch intent and returns that intent with RESULT_OK
     * (-1), so the caller's own extras, such as "type" and "filePath", come back with it. "video"
     * is true only for type 4, although video mode also covers type 5; "always" is passed straight
     * through.
     */
    public final void returnResult(final boolean always) {
        final ColorListAdapter adapter = this.adapter;
        if (adapter != null) {
            final AppEntry selectedItem = adapter.selectedItem;
            if (selectedItem != null) {
                final Intent intent = this.getIntent();
                intent.putExtra("packageName", selectedItem.packageName);
                intent.putExtra("className", selectedItem.className);
                boolean video;
                if (this.type == 4) {
                    video = true;
                }
                else {
                    video = false;
                }
                intent.putExtra("video", video);
                intent.putExtra("always", always);
                this.setResult(-1, intent);
                this.finish();
                // Called right after finish so the closing transition becomes a fade.
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        final ActivityAppPickerBinding binding = this.binding;
        if (binding == null) {
            NullChecks.uninitialized("mBinding");
            throw null;
        }
        return (ViewGroup)(RelativeLayout)binding.contentContainer;
    }

    @Override
    public final String getScreenTag() {
        return "AppsChooser";
    }

    @Override
    public final void finishCancelled() {
        // Back first clears an active search: a non-empty query collapses the search view and
        // resets the query to "". Only a back with an empty query cancels the screen through the
        // superclass.
        if (((CharSequence)this.getViewModel().query.getValue()).length() > 0) {
            final SearchView searchView = this.searchView;
            if (searchView != null) {
                searchView.onActionViewCollapsed();
            }
            final MutableStateFlow query = this.getViewModel().query;
            query.setValue("");
        }
        else {
            super.finishCancelled();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        if (intent != null) {
            // The extras are read first because the type decides video mode and the file path
            // check below.
            this.type = intent.getIntExtra("type", ActivityAppPicker.DEFAULT_TYPE);
            this.editMode = intent.getBooleanExtra("editMode", false);
            this.filePath = intent.getStringExtra("filePath");
        }
        this.binding = ActivityAppPickerBinding.inflate(this.getLayoutInflater());
        this.setContentView((RelativeLayout) this.binding.root);
        final Intent intent2 = this.getIntent();
        ArrayList<String> selectedList;
        Set selection;
        // A missing intent or a missing "selectedList" both yield the empty set, never null.
        if (intent2 != null && (selectedList = intent2.getStringArrayListExtra("selectedList")) != null) {
            selection = CollectionUtils.toSet(selectedList);
        }
        else {
            selection = null;
        }
        this.selectedPackages = selection == null ? EmptySets.EMPTY : selection;
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle(this.getString(R.string.lec_select_apps));
        final int type = this.type;
        boolean videoSelection;
        if (type != 5 && type != 4) {
            videoSelection = false;
        }
        else {
            videoSelection = true;
        }
        this.videoMode = videoSelection;
        // Video mode without a file closes the screen with RESULT_CANCELED (0) before the adapter
        // is created, so the adapter stays null.
        if (videoSelection && TextUtils.isEmpty(this.filePath)) {
            this.setResult(0);
            this.finish();
            return;
        }
        final boolean videoMode = this.videoMode;
        // Video mode is passed for both of the adapter's boolean arguments.
        final ColorListAdapter newAdapter = new ColorListAdapter(videoMode, videoMode, new SelectionCallback(1, this));
        this.adapter = newAdapter;
        final boolean premium = this.isPremiumState();
        // Syncs the adapter's flag with the current premium state and redraws only when it
        // differs; onPremiumStateChanged repeats this for later changes.
        if (newAdapter.flag != premium) {
            newAdapter.flag = premium;
            newAdapter.refresh();
        }
        // Preselection is applied only when the caller passed package names.
        if (!this.selectedPackages.isEmpty()) {
            final ColorListAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setSelection(this.selectedPackages);
            }
        }
        final ActivityAppPickerBinding binding = this.binding;
        if (binding == null) {
            NullChecks.uninitialized("mBinding");
            throw null;
        }
        final RecyclerView recyclerView = (RecyclerView)binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        final ActivityAppPickerBinding binding2 = this.binding;
        if (binding2 == null) {
            NullChecks.uninitialized("mBinding");
            throw null;
        }
        final RelativeLayout relativeLayout = (RelativeLayout) binding2.root;
        final DialogClickAction insetsListener = new DialogClickAction(24);
        ViewCompatHelper.setInsetsListener(relativeLayout, insetsListener);
        // In video mode both buttons start hidden (8 is GONE) but still get their share labels and
        // click handlers. Listener code 0 goes to the secondary (use-once) button and code 1 to
        // the primary (use-always) button.
        if (this.videoMode) {
            final ActivityAppPickerBinding binding3 = this.binding;
            if (binding3 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding3.secondaryButton).setVisibility(8);
            final ActivityAppPickerBinding binding4 = this.binding;
            if (binding4 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding4.primaryButton).setVisibility(8);
            // One 0.8 span shrinks the second line of each label. Example: with a 5-character
            // share label the span starts at index 5 and covers the appended newline and bracketed
            // hint to the end, leaving the label itself full size. Flag 34 is
            // SPAN_EXCLUSIVE_INCLUSIVE.
            final RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
            final String shareLabel = this.getString(R.string.lec_nv_button_share);
            final SpannableStringBuilder onceText = new SpannableStringBuilder(shareLabel);
            final int onceLength = onceText.length();
            onceText.append("\n(" + this.getString(R.string.lec_nv_button_use_once) + ")");
            // If setSpan throws, the label keeps its text but the hint is not scaled.
            try {
                onceText.setSpan(span, onceLength, onceText.length(), 34);
            }
            catch (Exception ex) {}
            final ActivityAppPickerBinding binding5 = this.binding;
            if (binding5 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding5.secondaryButton).setText(onceText);
            final ActivityAppPickerBinding binding6 = this.binding;
            if (binding6 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding6.secondaryButton).setOnClickListener((View.OnClickListener)new ButtonClickListener(this, 0));
            final String shareLabel2 = this.getString(R.string.lec_nv_button_share);
            final SpannableStringBuilder alwaysText = new SpannableStringBuilder(shareLabel2);
            final int alwaysLength = alwaysText.length();
            alwaysText.append("\n(" + this.getString(R.string.lec_nv_button_use_always) + ")");
            try {
                alwaysText.setSpan(span, alwaysLength, alwaysText.length(), 34);
            }
            catch (Exception ex) {}
            final ActivityAppPickerBinding binding7 = this.binding;
            if (binding7 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding7.primaryButton).setText(alwaysText);
            final ActivityAppPickerBinding binding8 = this.binding;
            if (binding8 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding8.primaryButton).setOnClickListener((View.OnClickListener)new ButtonClickListener(this, 1));
        }
        else {
            // Outside video mode the primary button reads update in edit mode and enable
            // otherwise, with listener code 2; the secondary button gets code 3.
            final ActivityAppPickerBinding binding9 = this.binding;
            if (binding9 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            int textRes;
            if (this.editMode) {
                textRes = R.string.lec_nv_button_update;
            }
            else {
                textRes = R.string.lec_nv_button_enable;
            }
            ((Button)binding9.primaryButton).setText(textRes);
            final ActivityAppPickerBinding binding10 = this.binding;
            if (binding10 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding10.primaryButton).setOnClickListener((View.OnClickListener)new ButtonClickListener(this, 2));
            final ActivityAppPickerBinding binding11 = this.binding;
            if (binding11 == null) {
                NullChecks.uninitialized("mBinding");
                throw null;
            }
            ((Button)binding11.secondaryButton).setOnClickListener((View.OnClickListener)new ButtonClickListener(this, 3));
        }
        // The two collectors run in the activity's lifecycle scope and stop with it. The loading
        // coroutine runs in the view model's scope on the main dispatcher, with the launch type
        // and file path.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScopeOf(this), null, null, new AppPickerCollector(this, null, 0), 3);
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScopeOf(this), null, null, new AppPickerCollector(this, null, 1), 3);
        final AppPickerViewModel viewModel = this.getViewModel();
        final int type2 = this.type;
        final String filePath = this.filePath;
        final CoroutineScope scope = ViewModelScopes.viewModelScopeOf(viewModel);
        final CoroutineDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        CoroutineLauncher.launch(scope, AppDispatchers.MAIN, null, new LoadAppsCoroutine(viewModel, type2, filePath, null), 2);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_app_picker, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            Drawable icon;
            if ((icon = item.getIcon()) != null) {
                // The search icon is tinted with the theme's colorOnSurface so it matches the
                // toolbar.
                icon.setColorFilter(ThemeColors.resolve(this, R.attr.colorOnSurface, -65536), PorterDuff.Mode.SRC_IN);
            }
            final View actionView = item.getActionView();
            SearchView searchView;
            // The query, focus and close handlers are attached only when the action view really is
            // a SearchView. Otherwise the stored searchView is null and finishCancelled skips
            // collapsing it.
            if (actionView instanceof SearchView) {
                searchView = (SearchView)actionView;
            }
            else {
                searchView = null;
            }
            if (searchView != null) {
                searchView.setOnQueryTextListener(new DelegatingHolder(5, this));
                searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(0));
                searchView.setOnCloseListener(new KeyEventCallback(1, this));
            }
            else {
                searchView = null;
            }
            this.searchView = searchView;
            // In video mode the bulk selection actions are hidden, and search is shown only while
            // no keys are selected. The adapter is null if onCreate finished early, and that also
            // hides search.
            if (this.videoMode) {
                menu.findItem(R.id.action_select_all).setVisible(false);
                menu.findItem(R.id.action_deselect_all).setVisible(false);
                final ColorListAdapter adapter = this.adapter;
                item.setVisible(adapter != null && adapter.selectedKeys.isEmpty());
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Detaches the adapter from the RecyclerView and drops the reference. Later calls such as
        // onPremiumStateChanged then see null and do nothing.
        super.onDestroy();
        final ActivityAppPickerBinding binding = this.binding;
        if (binding == null) {
            NullChecks.uninitialized("mBinding");
            throw null;
        }
        ((RecyclerView)binding.recyclerView).setAdapter((RecyclerView.Adapter)null);
        this.adapter = null;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // Adds the package name of every entry in the adapter's current list to the selected keys.
        // Keys already selected stay single because the target is a Set, and keys outside the
        // current list are kept.
        if (itemId == R.id.action_select_all) {
            final ColorListAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                final Set selectedKeys = adapter2.selectedKeys;
                final List query = adapter2.getCurrentList();
                final ArrayList<Object> list = new ArrayList<Object>(CollectionUtils2.toCollection(query, 10));
                for (final AppEntry entry : (Iterable<AppEntry>) query) {
                    list.add(entry.packageName);
                }
                selectedKeys.addAll(list);
                adapter2.refresh();
            }
        }
        else if (itemId == R.id.action_deselect_all) {
            final ColorListAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.selectedKeys.clear();
                // The single selected item is cleared only in single-select mode. Otherwise it
                // survives a deselect-all.
                if (adapter.singleSelect) {
                    adapter.selectedItem = null;
                }
                adapter.refresh();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPremiumStateChanged(final boolean premium) {
        super.onPremiumStateChanged(premium);
        final ColorListAdapter adapter = this.adapter;
        if (adapter != null && adapter.flag != premium) {
            adapter.flag = premium;
            adapter.refresh();
        }
    }
}
