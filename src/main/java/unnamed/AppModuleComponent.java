package unnamed;

import androidx.lifecycle.ViewModel;

import com.obvania.buttonmaster.ui.MainApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The app's graph: one instance of each repository, store and service that the application and
 * the screens are given, each built on first use by AppModuleProvider under its id.
 */
public final class AppModuleComponent {
    public final ApplicationContextModule contextModule;
    /** 1: the subscription state's DataStore. */
    public final Provider appRepositoryStoreProvider;
    /** 3: the one-time state's DataStore. */
    public final Provider sessionRepositoryStoreProvider;
    /** 0: the subscription state (AppRepository). */
    public final Provider sessionSourceProvider;
    /** 2: the one-time state (SessionRepository). */
    public final Provider appScopeProvider;
    /** 5: the billing's coroutine scope. */
    public final Provider appSettingsProvider;
    /** 6: the premium expiry and access store (BackupManager2). */
    public final Provider audioProcessorProvider;
    /** 7: the secure-storage client (LazyClientProvider). */
    public final Provider analyticsServiceProvider;
    public final Provider crashDelegateProvider;
    public final Provider jsonParserProvider;
    public final Provider nativeCryptoProvider;
    /** 4: the billing manager (PremiumBillingManager). */
    public final Provider billingManagerProvider;
    public final Provider networkCheckerProvider;
    public final Provider premiumStateRepositoryProvider;

    public AppModuleComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        appRepositoryStoreProvider = DoubleCheck.provider(new AppModuleProvider(this, 1));
        sessionRepositoryStoreProvider = DoubleCheck.provider(new AppModuleProvider(this, 3));
        sessionSourceProvider = DoubleCheck.provider(new AppModuleProvider(this, 0));
        appScopeProvider = DoubleCheck.provider(new AppModuleProvider(this, 2));
        appSettingsProvider = DoubleCheck.provider(new AppModuleProvider(this, 5));
        analyticsServiceProvider = DoubleCheck.provider(new AppModuleProvider(this, 7));
        jsonParserProvider = DoubleCheck.provider(new AppModuleProvider(this, 9));
        crashDelegateProvider = DoubleCheck.provider(new AppModuleProvider(this, 8));
        nativeCryptoProvider = DoubleCheck.provider(new AppModuleProvider(this, 10));
        audioProcessorProvider = DoubleCheck.provider(new AppModuleProvider(this, 6));
        billingManagerProvider = DoubleCheck.provider(new AppModuleProvider(this, 4));
        networkCheckerProvider = DoubleCheck.provider(new AppModuleProvider(this, 11));
        premiumStateRepositoryProvider = DoubleCheck.provider((Provider) () -> new PremiumStateRepositoryImpl(
                (ProductRepository) sessionSourceProvider.get(), (EntitlementEvaluator) appScopeProvider.get()));
    }

    /** Sets the application's premium fields; the billing manager, once built, updates the premium state. */
    public void injectMainApplication(MainApplication application) {
        application.mOneTimePremiumStateRepository = (EntitlementEvaluator) appScopeProvider.get();
        application.mPremiumBillingRepository2 = (BillingStateListener) billingManagerProvider.get();
        application.mPremiumStateRepository = (PremiumStateRepository) premiumStateRepositoryProvider.get();
        application.mSecureStorageManager = (LazyClientProvider) analyticsServiceProvider.get();
        application.mSubPremiumStateRepository = (ProductRepository) sessionSourceProvider.get();
    }

    /** The view models built from the graph; null for the others. */
    public ViewModel createViewModel(Class modelClass) {
        if (modelClass == SubscriptionViewModel.class) {
            return new SubscriptionViewModel((PremiumBillingManager) billingManagerProvider.get(),
                    (EntitlementEvaluator) appScopeProvider.get(), (BackupManager2) audioProcessorProvider.get(),
                    (NetworkConnectivityChecker) networkCheckerProvider.get());
        }
        return null;
    }
}
