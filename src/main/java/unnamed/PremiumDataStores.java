package unnamed;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import java.util.Collections;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Creates two Preferences DataStore property delegates in static initialization, with file names
 * sub_premium_state and onetime_premium_state, and keeps one Kotlin property reference for each in
 * DELEGATED_PROPERTIES. The delegates are what turn a Context into each DataStore.
 */
public final class PremiumDataStores {

    public static final KProperty[] DELEGATED_PROPERTIES;
    public static final PremiumDataStores INSTANCE;

    public static final ReadOnlyProperty subPremiumStateDelegate;

    public static final ReadOnlyProperty onetimePremiumStateDelegate;

    static {
        PropertyReference1Impl subPremiumProperty =
                new PropertyReference1Impl(PremiumDataStores.class, "subPremiumDataStore", "getSubPremiumDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        Reflection.property1(subPremiumProperty);

        // The order matters: index 0 is the subscription store and index 1 is the one-time store,
        // matching the getter signatures.
        DELEGATED_PROPERTIES = new KProperty[]{subPremiumProperty, new PropertyReference1Impl(PremiumDataStores.class, "oneTimePremiumDataStore", "getOneTimePremiumDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};

        INSTANCE = new PremiumDataStores();

        Reflection.getOrCreateKotlinClass(PremiumDataStores.class);

        // The names are the DataStore file names. Renaming one points the delegate at a different,
        // empty store.
        subPremiumStateDelegate = preferencesDataStore("sub_premium_state");
        onetimePremiumStateDelegate = preferencesDataStore("onetime_premium_state");
    }

    /** A Preferences DataStore delegate with the library's defaults: no corruption handler, no migrations, an IO scope. */
    private static ReadOnlyProperty preferencesDataStore(String name) {
        // The migrations lambda returns an empty list for any context. The SupervisorJob keeps one
        // failing child from cancelling the shared IO scope.
        return PreferenceDataStoreDelegateKt.preferencesDataStore(name, null, context -> Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
