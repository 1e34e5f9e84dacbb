package unnamed;

public final class PremiumDataStores {

    public static final NodeContract[] delegatedProperties;
    public static final PremiumDataStores INSTANCE;

    public static final PreferenceDataStoreDelegate subPremiumStateDelegate;

    public static final PreferenceDataStoreDelegate onetimePremiumStateDelegate;

    static {
        PropertyRef subPremiumProperty =
                new PropertyRef(PremiumDataStores.class, "subPremiumDataStore", "getSubPremiumDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        ClassNameUtils.FACTORY.getClass();

        delegatedProperties = new NodeContract[]{subPremiumProperty, new PropertyRef(PremiumDataStores.class, "oneTimePremiumDataStore", "getOneTimePremiumDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};

        INSTANCE = new PremiumDataStores();

        ClassNameUtils.classOf(PremiumDataStores.class).describe();

        subPremiumStateDelegate = DataStoreDelegates.create("sub_premium_state", null, 14);
        onetimePremiumStateDelegate = DataStoreDelegates.create("onetime_premium_state", null, 14);
    }
}
