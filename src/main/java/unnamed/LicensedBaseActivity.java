/*
 * Abstract base activity that sets up dependency injection, locale, theme, toolbar and premium
 * state for the screens extending it, and runs a license check on the main page. attachBaseContext
 * applies the locale first. onCreate then seeds premium state from the application, applies the
 * theme, builds the retained view-model holder and may send the settings screen to the update
 * screen. onResume resyncs premium state from the injected repository and lazily builds the
 * license checker. onDestroy tears down the checker's connection, the handler and the dialog; the
 * destroyed flag and the nulled handler make later dialogs and posts no-ops.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.color.DynamicColors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityForceUpdate;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmasterpaid.R;

import dagger.internal.LazyClassKeyMap;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LicensedBaseActivity extends ActivityHost implements ComponentHolder {

    public static final int defaultFlags = 0;
    /**
     * Guards the one-time creation of componentManager in getComponentManager.
     */
    public final Object lock = new Object();
    /**
     * Set by injectDependencies; onResume throws if it is still null, so injection must run before
     * the first resume.
     */
    public PremiumStateRepository premiumStateRepository;
    /**
     * Volatile so the double-checked lazy creation in getComponentManager hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Makes injectDependencies do its lookup only once per instance.
     */
    public boolean injected = false;

    /**
     * Built in onResume on the main page only, then released and nulled in onDestroy.
     */
    public LicenseManager licenseChecker;
    /**
     * Mirrors the last isLicensed answer read in onResume.
     */
    public boolean licensed;
    /**
     * The one loading dialog on screen; showLoadingDialog replaces it and onDestroy dismisses it.
     */
    public AlertDialogFragment loadingDialog;
    /**
     * Main-looper handler; onDestroy removes its pending work and nulls it, which turns
     * postDelayedIfAlive into a no-op.
     */
    public Handler mainHandler;
    /**
     * Compose snapshot state holding the premium flag, starting at false; the structural policy
     * means writing an equal value is not treated as a change.
     */
    public final androidx.compose.runtime.MutableState premiumState;
    /**
     * Set at the end of onDestroy; showLoadingDialog checks it so no dialog is shown on a
     * destroyed screen.
     */
    public boolean destroyed;
    /**
     * Created on the first requestPermissionsWith call and fed each permission result.
     */
    public PermissionChecker permissionRequester;
    /**
     * True only between onResume and the next onPause, onStop or onDestroy.
     */
    public boolean resumed;
    public AlertDialogFragment secondaryDialog;
    /**
     * Holder taken from the retained view model in initViewModel; its target keeps creation extras
     * until clearViewModelStore drops them.
     */
    public DelegatingAdapter viewModel;
    /**
     * Registered with the back dispatcher by both onCreate variants.
     */
    public final BackPressedHandler backPressedCallback;
    /**
     * Returned by isPremiumEnabled, which decides whether edge-to-edge display is enabled.
     */
    public final boolean premiumEnabled;
    public final LazyValue activityValue;
    public final LazyValue defaultValue;

    public LicensedBaseActivity() {
        super();
        // The listener runs once the activity's context becomes available during creation, before
        // this class's own onCreate logic depends on injected fields.
        this.addOnContextAvailableListener(new ContextAvailableInjector(this, 1));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.premiumState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.backPressedCallback = new BackPressedHandler(0, this);
        this.premiumEnabled = true;
        // Neither initializer runs until its value is first read.
        this.activityValue = new LazyValue(new ActivityValueInitializer(3, this));
        this.defaultValue = new LazyValue(new DefaultValueInitializer(1));
    }

    /**
     * Does nothing once onDestroy has nulled mainHandler, so delayed work is never queued for a
     * destroyed screen.
     */
    public final void postDelayedIfAlive(long delayMillis, Runnable runnable) {
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Hook for subclasses; the base returns false.
     */
    public boolean shouldShowLicenseDialog() {
        return false;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }


    /**
     * The checker is kept so onRequestPermissionsResult can route the answer back to it.
     */
    public final void requestPermissionsWith(boolean setup, String[] permissions) {
        if (permissionRequester == null) {
            permissionRequester = new PermissionChecker(this);
        }
        permissionRequester.request(setup, permissions);
    }


    /**
     * Called from onResume with false when the license is not confirmed; the base does nothing.
     */
    public void onLicenseStatus(boolean isLicensed) {

    }

    public void finishCancelled() {
        // The result is set before finish() so the caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    public final boolean isPremiumState() {
        // Unboxing works because setPremiumState only ever stores a non-null Boolean.
        return (Boolean) premiumState.getValue();

    }

    public final void setPremiumState(boolean premium) {
        Boolean value = premium;
        premiumState.setValue(value);
    }

    /**
     * Any current loading dialog is removed first, so with showLoading false this only hides it. A
     * null or empty message falls back to the lec_loading string, and the literal "empty" in any
     * case leaves the message view at its layout visibility.
     */
    public final void showLoadingDialog(String message, boolean showLoading) {
        // No fragment transaction is attempted once the activity is finishing or destroyed.
        if (isFinishing() || destroyed) {
            return;
        }
        // Errors while dismissing are ignored; when showLoading is true the field is overwritten
        // below anyway.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissNow();
                loadingDialog = null;
            }
        } catch (Exception ignored) {
        }
        if (showLoading) {
            try {
                AlertDialogFragment builder = new AlertDialogFragment();
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_main_loading, null);
                builder.themeResId = R.style.AppLoadingDialog;
                builder.setCancelable(false);
                builder.customView = contentView;
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.lec_loading);
                }
                // Example: null becomes the lec_loading text and is shown, while "EMPTY" shows the
                // layout with no message set.
                if (!"empty".equalsIgnoreCase(message)) {
                    TextView messageView = contentView.findViewById(R.id.message);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(message);
                }
                // Stored before showNow, so onDestroy can still dismiss it if showNow throws.
                loadingDialog = builder;
                builder.showNow(getSupportFragmentManager(), "loading dialog");
            } catch (Exception e) {
                // Failures to show are logged, not rethrown.
                Logger2.error("f7", e.getMessage());
            }
        }
    }

    public void onPremiumStateChanged(boolean isPremium) {
        setPremiumState(isPremium);
        // Only the premium case collapses the placeholder; going back to non-premium leaves it as
        // it is.
        if (isPremium) {
            View placeholder = getPlaceholderView();
            if (placeholder != null) {
                placeholder.setMinimumHeight(0);
                placeholder.setVisibility(View.INVISIBLE);
            }
        }
        // The crash report key is written on every call: "sub" when isSubPremiumActive is true,
        // "paid" otherwise.
        if (ButtonMasterUtils.isSubPremiumActive()) {
            FirebaseCrashlytics.getInstance().setCustomKey("payment", "sub");
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("payment", "paid");
        }
    }


    /**
     * Moves a language stored in the old app setting over to the per-app locale list.
     */
    public final void migrateAppLanguage() {
        // Runs only when per-app locales are in use; an empty stored language or one already equal
        // to the current locale ends it early.
        if (ContextWrapperHelper.useAppLocales) {
            String currentLanguage = AppGlobals.settings.getAppLanguage();
            if (TextUtils.isEmpty(currentLanguage)) {
                return;
            }
            String contextLangStr = ContextWrapperHelper.currentLocale.toString();
            if (currentLanguage.equalsIgnoreCase(contextLangStr)) {
                return;
            }
            // Only a stored value equal, ignoring case, to a listed locale's toString is moved,
            // e.g. "pt_br" matches a locale printing as "pt_BR"; anything else stays stored and is
            // tried again on the next creation.
            ArrayList<Locale> languageList = new ArrayList<>();
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_1);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_2);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_3);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_4);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_5);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_6);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_7);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_8);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_9);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_10);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_11);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_12);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_13);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_14);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_15);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_16);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_17);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_18);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_19);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_20);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_21);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_22);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_23);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_24);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_25);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_26);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_27);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_28);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_29);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_30);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_31);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_33);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_34);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_35);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_36);
            languageList.add(ContextWrapperHelper.SUPPORTED_LOCALE_37);
            for (Locale locale : languageList) {
                if (currentLanguage.equalsIgnoreCase(locale.toString())) {
                    LocaleListCompat appLocal = LocaleListCompat.create(locale);
                    // The old setting is cleared when a match is found, so a migrated value is not
                    // moved again.
                    AppGlobals.settings.preferences.putString("AppLanguage", "");
                    AppCompatDelegate.setApplicationLocales(appLocal);
                    if (getApplicationContext() != null) {
                        // The migrate_lang flag is reset only when an application context exists;
                        // break then stops at the first match.
                        ButtonMasterUtils.setPreference("migrate_lang", false);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Empty in the base; onPause and onResume call it and discard the value.
     */
    public String getScreenTag() {
        return "";
    }

    /**
     * Reads this activity's label from its component info and routes it through setTitle so the
     * toolbar gets it too; a labelRes of 0 keeps the current title.
     */
    public final void applyActivityLabel() {
        try {
            ActivityInfo info = getPackageManager()
                    .getActivityInfo(this.getComponentName(), 0);
            if (info.labelRes > 0) {
                setTitle(getResources().getString(info.labelRes));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Records the first non-null context as the shared app context if none is set yet.
        if (ButtonMasterUtils.appContext == null && base != null) {
            ButtonMasterUtils.appContext = base;
        }
        // With per-app locales the base is attached first and the helper then updated from it;
        // otherwise the locale configuration is applied before attaching, while the activity's
        // resources are not yet created.
        if (ContextWrapperHelper.useAppLocales) {
            super.attachBaseContext(base);
            ContextWrapperHelper.updateContext(base);
        } else {
            super.applyOverrideConfiguration(
                    ContextWrapperHelper.createConfiguration(base)
            );
            super.attachBaseContext(base);
        }
        // If still unset, falls back to the application context.
        if (ButtonMasterUtils.appContext == null && getBaseContext() != null) {
            Context context = getApplicationContext();
            if (context != null) {
                ButtonMasterUtils.appContext = context;
            }
        }
        // Lets this activity use code and resources from installed split modules.
        SplitCompat.installActivity(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from both
     * creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this, 0);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProvider = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) (ActivityEntryPoint) EntryPointLookup.get(
                this,
                ActivityEntryPoint.class
        );
        // view model keys alternating with their enabled flags
        Object[] keysAndValues = new Object[8];
        keysAndValues[0] = "ux4";
        Boolean enabled = Boolean.TRUE;
        keysAndValues[1] = enabled;
        keysAndValues[2] = "u85";
        keysAndValues[3] = enabled;
        keysAndValues[4] = "pg6";
        keysAndValues[5] = enabled;
        keysAndValues[6] = "fx6";
        keysAndValues[7] = enabled;
        Map keyMap = CompactImmutableMap.create(4, keysAndValues, null);
        Map keySet = LazyClassKeyMap.of(keyMap);
        AppModuleComponent componentBuilder = entryPoint.singletonComponent;
        // A null default factory throws here rather than inside the wrapping factory.
        return new InjectingViewModelFactory(keySet, Objects.requireNonNull(defaultProvider), componentBuilder);
    }

    /**
     * The flag is set before the lookup, so a second call does nothing even if the first one
     * threw.
     */
    public void injectDependencies() {
        if (!injected) {
            injected = true;
            premiumStateRepository = (PremiumStateRepository) ((ActivityComponentImpl) (BaseActivityInjector) generatedComponent())
                    .singletonComponent.premiumStateRepositoryProvider.get();
        }
    }

    /**
     * Premium state, theme and edge-to-edge are set before initViewModel calls super.onCreate, so
     * the first layout already sees them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = getApplicationContext();
        MainApplication mainApplication =
                context instanceof MainApplication ? (MainApplication) context : null;
        // A null mainApplication means the application is not a MainApplication, and premium is
        // then assumed.
        setPremiumState(mainApplication == null || mainApplication.isPremiumState());
        ThemeStyleHelper.applyTheme(this);
        if (isPremiumEnabled()) {
            EdgeToEdge.enable(this);
        }
        initViewModel(savedInstanceState);
        if (ButtonMasterUtils.appContext == null && getBaseContext() != null) {
            Context appContext = getApplicationContext();
            if (appContext != null) {
                ButtonMasterUtils.appContext = appContext;
            }
        }
        getOnBackPressedDispatcher()
                .addCallback(this, backPressedCallback);
        // Starts the activity coroutine in a scope taken from this activity's lifecycle.
        CoroutineLauncher.launch(
                LifecycleScopes.of(this),
                null,
                null,
                new ActivityCoroutine(this, null, 1),
                3
        );
        applyActivityLabel();
        migrateAppLanguage();
        // Only the settings screen runs these gates, in order: force state 1 opens the update
        // screen and keeps this one, 2 opens it and finishes this one, then a matching blocked
        // version and then a false v1_kk flag each open it and finish. Other force states fall
        // through to the later checks.
        if (isAccBtnSettings()) {
            long forceStatus = FeatureSupport.getForceUpdateState();
            if (forceStatus == 1) {
                ActivityForceUpdate.start(this);
                return;
            } else if (forceStatus == 2) {
                ActivityForceUpdate.start(this);
                finish();
                return;
            }
            if (!TextUtils.isEmpty(FeatureSupport.getBlockedVersion()) && "5.6".equals(FeatureSupport.getBlockedVersion())) {
                ActivityForceUpdate.start(this);
                finish();
                return;
            }
            // The flag defaults to true, so a missing remote value lets the screen stay.
            if (!RemoteConfig.getInstance().getBoolean("v1_kk", true)) {
                ActivityForceUpdate.start(this);
                finish();
                return;
            }
        }
    }

    /**
     * Decides whether onCreate and onResume run the update gates.
     */
    public boolean isAccBtnSettings() {
        return this instanceof ActivityAccBtnSettings;
    }

    /**
     * Same steps as the one-argument onCreate, but super.onCreate is called directly, so
     * initViewModel does not run on this path.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Context context = getApplicationContext();
        MainApplication mainApplication =
                context instanceof MainApplication ? (MainApplication) context : null;
        setPremiumState(mainApplication == null || mainApplication.isPremiumState());
        ThemeStyleHelper.applyTheme(this);
        if (isPremiumEnabled()) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState, persistentState);
        if (ButtonMasterUtils.appContext == null && getBaseContext() != null) {
            Context appContext = getApplicationContext();
            if (appContext != null) {
                ButtonMasterUtils.appContext = appContext;
            }
        }
        getOnBackPressedDispatcher()
                .addCallback(this, backPressedCallback);
        CoroutineLauncher.launch(
                LifecycleScopes.of(this),
                null,
                null,
                new ActivityCoroutine(this, null, 1),
                3
        );
        applyActivityLabel();
        migrateAppLanguage();
        if (isAccBtnSettings()) {
            long forceStatus = FeatureSupport.getForceUpdateState();
            if (forceStatus == 1) {
                ActivityForceUpdate.start(this);
                return;
            } else if (forceStatus == 2) {
                ActivityForceUpdate.start(this);
                finish();
                return;
            }
            if (!TextUtils.isEmpty(FeatureSupport.getBlockedVersion()) && "5.6".equals(FeatureSupport.getBlockedVersion())) {
                ActivityForceUpdate.start(this);
                finish();
                return;
            }
            if (!RemoteConfig.getInstance().getBoolean("v1_kk", true)) {
                ActivityForceUpdate.start(this);
                finish();
                return;
            }
        }
    }


    /**
     * Calls super.onCreate first. Then, only when the application is a ComponentHolder, it fetches
     * the retained component view model from the owner's ViewModelStore, so the same holder comes
     * back across configuration changes.
     */
    public final void initViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder) {
            ActivityComponentManager retainedManager = (ActivityComponentManager) getComponentManager().delegate;
            LicensedBaseActivity owner = retainedManager.activity;
            LicensedBaseActivity factoryOwner = (LicensedBaseActivity) retainedManager.delegate;
            int shift = 4 >> 0;
            RetainedViewModelFactory provider = new RetainedViewModelFactory(0, factoryOwner);
            ViewModelStore viewModelStore = owner.getViewModelStore();
            CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
            ModelProvider tmp = new ModelProvider(
                    viewModelStore,
                    provider,
                    creationExtras
            );
            ClassReference modelClass = ClassNameUtils.getKotlinClass(RetainedComponentViewModel.class);
            String canonicalName = modelClass.getQualifiedName();
            if (canonicalName != null) {
                RetainedComponentViewModel viewModel = (RetainedComponentViewModel)
                        tmp.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                DelegatingAdapter adapter = viewModel.savedStateHolder;
                this.viewModel = adapter;
                // The holder receives this activity's extras when it has none, as after
                // clearViewModelStore cleared them on the previous destroy.
                if (adapter.target == null)
                    adapter.target = getDefaultViewModelCreationExtras();
            } else {
                // Reached when the class has no qualified name, as with local or anonymous
                // classes.
                Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
            }
        }
    }

    /**
     * Runs super.onDestroy, then drops the extras held by the retained holder so it does not keep
     * them past this activity.
     */
    public final void clearViewModelStore() {
        super.onDestroy();
        if (this.viewModel != null)
            viewModel.target = null;
    }

    @Override
    public void onDestroy() {
        resumed = false;
        // super.onDestroy runs inside this call, before the license, handler and dialog teardown
        // below.
        clearViewModelStore();
        LicenseManager manager = licenseChecker;
        if (manager != null) {
            if (manager.initialized) {
                LicenseServiceConnection connection = manager.checker;
                if (connection != null) {
                    // The connection is its own lock. Unbinding an already unbound service throws
                    // IllegalArgumentException, which is only logged.
                    synchronized (connection) {
                        if (connection.service != null) {
                            try {
                                connection.context.unbindService(connection);
                            } catch (IllegalArgumentException e) {
                                Log.e("LicenseChecker", "Unable to unbind from licensing service (already unbound)");
                            }
                            connection.service = null;
                        }
                        // The connection's handler looper is quit once any unbind has been
                        // attempted.
                        connection.handler.getLooper().quit();
                    }
                    // The manager is marked uninitialized and the field is nulled.
                    manager.initialized = false;
                }
            }
            licenseChecker = null;
        }
        if (mainHandler != null) {
            // Removing all callbacks stops delayed posts from running after destruction.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
        // Set only after the dialog is dismissed and the handler released.
        destroyed = true;
        if (getApplicationContext() instanceof MainApplication) {
            Context context = getApplicationContext();
            ((MainApplication) context).isAppInBackground();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
        getScreenTag();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The night mode is applied after creation, and the placeholder loses its minimum height
        // and is hidden.
        applyThemeMode();
        View placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.setMinimumHeight(0);
            placeholder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        applyThemeMode();
        View placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.setMinimumHeight(0);
            placeholder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores the previously saved state.
     *
     * @param savedInstanceState - A {@link Bundle} from which to restore the values.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        // The repository must have been injected before resume; otherwise throwUninitialized fails
        // with the field name.
        PremiumStateRepository repository = premiumStateRepository;
        if (repository == null) {
            NullChecks.throwUninitialized("premiumStateRepository");
            throw null;
        }
        // Reads the repository's current premium value; onPremiumStateChanged runs only when it
        // differs from the cached state. For example, cached false and a repository value of true
        // hides the placeholder and sets the crash key.
        boolean premiumState = (Boolean) ((PremiumStateRepositoryImpl) repository).stateHolder.premiumFlow.getValue();
        if (isPremiumState() != premiumState) {
            onPremiumStateChanged(premiumState);
        }
        // A false v1_mm flag sends the settings screen to the update screen and finishes it; the
        // rest of onResume still runs.
        if (isAccBtnSettings()) {
            if (!RemoteConfig.getInstance().getBoolean("v1_mm", true)) {
                ActivityForceUpdate.start(this);
                finish();
            }
        }
        getScreenTag();
        // Built once per instance and only on the main page; other screens skip the whole license
        // block.
        if (isMainPage() && licenseChecker == null) {
            LicenseManager manager = new LicenseManager(LicensedBaseActivity.this);
            licenseChecker = manager;
            if (!manager.initialized) {
                Context context = manager.context;
                // Without a context the manager stays uninitialized, though its callback is still
                // attached below.
                if (context != null) {
                    manager.handler = new Handler();
                    // static reads made before the license checker is built
                    Object serviceLock = LicenseServiceConnection.SERVICE_LOCK;
                    Object sharedState = LicenseObfuscator.SHARED_STATE;
                    byte[] salt = LicenseManager.SALT;
                    String packageName = context.getPackageName();
                    String deviceId = manager.deviceId;
                    LicenseObfuscator obfuscator = new LicenseObfuscator(packageName, deviceId, salt);
                    ManagedLicensePolicy policy = new ManagedLicensePolicy();
                    policy.lastResponseTime = 0L;
                    SharedPreferences sharedPreferences = context.getSharedPreferences(
                            "com.google.android.vending.licensing.ServerManagedPolicy", 0);
                    ObfuscatedPreferences preferences = new ObfuscatedPreferences(sharedPreferences, obfuscator);
                    policy.preferences = preferences;
                    // Missing entries fall back to fixed defaults: 291 for lastResponse and 0 for
                    // the timestamps and counters. Integer.parseInt and Long.parseLong throw on
                    // text that is not a number.
                    policy.lastResponse = Integer.parseInt(preferences.getString("lastResponse", Integer.toString(291)));
                    policy.validityTimestamp = Long.parseLong(preferences.getString("validityTimestamp", "0"));
                    policy.retryUntil = Long.parseLong(preferences.getString("retryUntil", "0"));
                    policy.maxRetries = Long.parseLong(preferences.getString("maxRetries", "0"));
                    policy.retryCount = Long.parseLong(preferences.getString("retryCount", "0"));
                    preferences.getString("licensingUrl", null);
                    manager.checker = new LicenseServiceConnection(context, policy);
                    manager.initialized = true;
                }
            }
            // The result callback is attached right after the checker is created.
            licenseChecker.callback = new ActivityCallback(5, this);
        }
        // When the license is not confirmed, a non-cancelable loading dialog is shown and
        // subclasses get onLicenseStatus(false); a check is started in either case.
        if (licenseChecker != null) {
            if (licenseChecker.isLicensed()) {
                licensed = true;
            } else {
                licensed = false;
                showLoadingDialog(null, true);
                onLicenseStatus(false);
            }
            licenseChecker.checkLicense();
        }
    }

    /**
     * Saves instance state.
     *
     * @param outState - A {@link Bundle} into which to put a value for a key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        resumed = false;
        super.onStop();
        if (getApplicationContext() instanceof MainApplication) {
            Context context = getApplicationContext();
            ((MainApplication) context).isAppInBackground();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the back path, so the registered back callback also handles it.
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The permission checker sees the result before the framework, then a local broadcast
        // tells listeners that a permission result arrived.
        if (permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocalBroadcaster.from(this)
                .send(new Intent("com.obvania.buttonmasterpaid.ActivityBase.action.NOTIFY_PERMISSION_RESULT"));
    }



    /**
     * Subclasses return a view to collapse after creation and on becoming premium; null skips
     * that.
     */
    public ViewGroup getPlaceholderView() {
        return null;
    }

    public final void applyThemeMode() {
        int black = AppCompatDelegate.getDefaultNightMode();
        int mode = AppGlobals.settings.getNightMode();
        // When night mode is forced, mode 2 (MODE_NIGHT_YES) is set and dynamic colors are
        // skipped. Otherwise the saved mode is set only when it differs from the current default.
        if (AppGlobals.settings.isNightModeForced()) {
            if (black != 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        } else {
            if (black != mode) {
                AppCompatDelegate.setDefaultNightMode(mode);
            }
            // Dynamic colors need both device support and the user setting.
            if (DeviceUtils.isDynamicColorAvailable() && AppGlobals.settings.isDynamicColorEnabled()) {
                DynamicColors.applyToActivityIfAvailable(this);
            }
        }
    }

    /**
     * Only the main page builds a license checker in onResume.
     */
    public boolean isMainPage() {
        return this instanceof ActivityMainPage;
    }

    public void onPremiumStateUpdated(boolean previous, boolean current, boolean anotherCurrent) {
        isPremiumState();
        setPremiumState(previous);
        onPremiumStateChanged(previous);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Every setContentView variant looks for a topAppBar toolbar after inflation and makes it
        // the action bar if present.
        super.setContentView(layoutResID);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        if (toolbar != null)
            setSupportActionBar(toolbar);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        if (toolbar != null)
            setSupportActionBar(toolbar);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        if (toolbar != null)
            setSupportActionBar(toolbar);
    }

    @Override
    public final void setTitle(int titleId) {
        // Resolves the string so both overloads reach the toolbar update.
        setTitle(getString(titleId));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        super.setTitle(title);
        // The title is also pushed straight onto topAppBar when that view exists.
        Toolbar toolbar = (MaterialToolbar) findViewById(R.id.topAppBar);
        if (toolbar != null)
            toolbar.setTitle(title);
    }

}
