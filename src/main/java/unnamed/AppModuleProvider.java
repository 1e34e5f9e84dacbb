/*
 * Builds the app's injected objects on demand: each instance pairs an AppModuleComponent with an
 * integer id, and get() switches on that id to construct or fetch one binding. It reads the
 * application Context from contextModule and other dependencies from the component's providers.
 * Because dependencies come through the component, asking for one binding can call get() on
 * several other providers first. Cases that call a constructor here build a fresh object on every
 * get(). Ids outside 0–13 throw AssertionError carrying the id.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.obvania.buttonmaster.newversion.todolist.data.AppDatabase;
import com.obvania.buttonmaster.security.NativeCrypto;

public final class AppModuleProvider implements Provider {
    /**
     * Its contextModule and providers supply the dependencies read in get().
     */
    public final AppModuleComponent factory;
    /**
     * Fixed at construction, so one provider instance always yields the same kind of binding.
     */
    public final int id;

    public AppModuleProvider(AppModuleComponent factory, int i) {
        this.factory = factory;
        this.id = i;
    }

    @Override
    public final Object get() {
        AppModuleComponent factory = this.factory;
        int i = this.id;
        switch (i) {
            case 0:
                Context context = factory.contextModule.context;
                Object obj = factory.appRepositoryStoreProvider.get();
                // The DataStore is cast to the raw type, so the store's element type is not
                // checked here.
                return new AppRepository(context, (DataStore) obj);
            case 1:
                Context context2 = factory.contextModule.context;
                PremiumDataStores premiumDataStores = PremiumDataStores.INSTANCE;
                // getClass() only dereferences the singleton, throwing if it is null; its result
                // is discarded.
                premiumDataStores.getClass();
                // Reads this delegate's value for the Context, paired with property index 0; case
                // 3 reads the other delegate with index 1.
                return PremiumDataStores.subPremiumStateDelegate.getValue(context2, PremiumDataStores.DELEGATED_PROPERTIES[0]);
            case 2:
                Context context3 = factory.contextModule.context;
                Object obj2 = factory.sessionRepositoryStoreProvider.get();
                return new SessionRepository(context3, (DataStore) obj2);
            case 3:
                Context context4 = factory.contextModule.context;
                PremiumDataStores premiumDataStores2 = PremiumDataStores.INSTANCE;
                premiumDataStores2.getClass();
                return PremiumDataStores.onetimePremiumStateDelegate.getValue(context4, PremiumDataStores.DELEGATED_PROPERTIES[1]);
            case 4:
                Context context6 = factory.contextModule.context;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineDispatcher appScope = AppScope.INSTANCE;
                // Dagger's check throws NullPointerException if AppScope.INSTANCE is null, before
                // any other dependency is fetched.
                Preconditions.checkNotNullFromProvides(appScope);
                CoroutineScope appSettings = (CoroutineScope) factory.appSettingsProvider.get();
                AppRepository sessionSource = (AppRepository) factory.sessionSourceProvider.get();
                SessionRepository appCoroutineScope = (SessionRepository) factory.appScopeProvider.get();
                BackupManager2 audioProcessor = (BackupManager2) factory.audioProcessorProvider.get();
                // The constructor's argument order differs from the fetch order above:
                // BackupManager2 comes first and the Context last.
                return new PremiumBillingManager(audioProcessor, appScope, appSettings, appCoroutineScope, sessionSource, context6);
            case 5:
                CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                CoroutineDispatcher scopeDispatcher = ScopeDispatcherHolder.dispatcher;
                // Same null check, applied to ScopeDispatcherHolder.dispatcher.
                Preconditions.checkNotNullFromProvides(scopeDispatcher);
                PremiumDataStores premiumDataStores4 = PremiumDataStores.INSTANCE;
                premiumDataStores4.getClass();
                // Each call joins JobFactory.newJob()'s result with the held dispatcher into one
                // context and builds the returned scope from it.
                return ScopeFactory.create(ContextCombiner.plus(JobFactory.newJob(), scopeDispatcher));
            case 6:
                Context context7 = factory.contextModule.context;
                LazyClientProvider analyticsService = (LazyClientProvider) factory.analyticsServiceProvider.get();
                CrashDelegate crashDelegate = (CrashDelegate) factory.crashDelegateProvider.get();
                NativeCrypto crypto = (NativeCrypto) factory.nativeCryptoProvider.get();
                CoroutineScope appSettings2 = (CoroutineScope) factory.appSettingsProvider.get();
                // Depends on the analytics, crash and crypto bindings plus the same CoroutineScope
                // binding that case 4 reads.
                return new BackupManager2(context7, analyticsService, crashDelegate, crypto, appSettings2);
            case 7:
                return new LazyClientProvider(factory.contextModule.context);
            case 8:
                JsonParser jsonParser = (JsonParser) factory.jsonParserProvider.get();
                LazyClientProvider analyticsService2 = (LazyClientProvider) factory.analyticsServiceProvider.get();
                // CrashDelegate and BackupManager2 both fetch the LazyClientProvider from
                // analyticsServiceProvider.
                return new CrashDelegate(jsonParser, analyticsService2);
            case 9:
                return new JsonParser();
            case 10:
                NativeCrypto nativeCrypto = new NativeCrypto();
                // A failed load is caught and printed, so the NativeCrypto is returned whether or
                // not the library loaded. Loading a library that is already loaded does nothing.
                try {
                    System.loadLibrary("integrity_check");
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
                return nativeCrypto;
            case 11:
                Context context5 = factory.contextModule.context;
                PremiumDataStores premiumDataStores3 = PremiumDataStores.INSTANCE;
                premiumDataStores3.getClass();
                return new NetworkConnectivityChecker(context5);
            case 12:
                ApplicationContextModule contextModule = factory.contextModule;
                return new ClockProvider();
            case 13:
                Context context9 = factory.contextModule.context;
                PremiumDataStores premiumDataStores5 = PremiumDataStores.INSTANCE;
                premiumDataStores5.getClass();
                // Database file name "app-db"; the fallback below must be set before build() runs.
                RoomDatabase.Builder builder = Room.databaseBuilder(context9, AppDatabase.class, "app-db");
                // When the stored schema version has no migration path, Room drops and recreates
                // the tables instead of failing, so local data is lost.
                builder.fallbackToDestructiveMigration();
                return (AppDatabase) builder.build();
            default:
                // Reached only for an id outside 0–13; the id becomes the AssertionError's detail.
                throw new AssertionError(i);
        }
    }
}
