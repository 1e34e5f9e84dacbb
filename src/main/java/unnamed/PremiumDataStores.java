package unnamed;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class PremiumDataStores {

    public static final KProperty[] DELEGATED_PROPERTIES;
    public static final PremiumDataStores INSTANCE;

    public static final ReadOnlyProperty subPremiumStateDelegate;

    public static final ReadOnlyProperty onetimePremiumStateDelegate;

    static {
        PropertyReference1Impl subPremiumProperty =
                new PropertyReference1Impl(PremiumDataStores.class, "subPremiumDataStore", "getSubPremiumDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        ClassNameUtils.FACTORY.getClass();

        DELEGATED_PROPERTIES = new KProperty[]{subPremiumProperty, new PropertyReference1Impl(PremiumDataStores.class, "oneTimePremiumDataStore", "getOneTimePremiumDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};

        INSTANCE = new PremiumDataStores();

        ClassNameUtils.classOf(PremiumDataStores.class).describe();

        subPremiumStateDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore$default("sub_premium_state", null, null, null, 14, null);
        onetimePremiumStateDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore$default("onetime_premium_state", null, null, null, 14, null);
    }
}
