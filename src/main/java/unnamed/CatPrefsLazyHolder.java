package unnamed;

/** The small settings store of the floating buttons' extras (cat sprite, magnifier hints), made once. */
public final class CatPrefsLazyHolder {
    public static final LazyValue<SettingsStore> lazyStore =
            new LazyValue<>(() -> new SettingsStore(ButtonMasterUtils.appContext, "CatSettings"));
    public static final LazyValue<SettingsStore> prefs = lazyStore;
}
