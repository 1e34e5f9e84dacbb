package unnamed;

public final class FlagSettingCallback implements ActionArgs {
    public final BooleanFlag disabled;
    public final BooleanFlag touched;
    public final ItemDeque options;

    public FlagSettingCallback(BooleanFlag disabled, BooleanFlag touched, FlagTarget target, boolean force, ItemDeque options) {
        this.disabled = disabled;
        this.touched = touched;
        this.target = target;
        this.force = force;
        this.options = options;
    }

    public final FlagTarget target;
    public final boolean force;

    public final Object invoke(Object obj) {
        ObserverItem item = (ObserverItem) obj;
        // getClass() throws on a null item before any flag changes.
        item.getClass();
        // Both flags are set before apply runs, so they stay set even if apply throws.
        this.disabled.value = true;
        this.touched.value = true;
        this.target.apply(item, this.force, this.options);
        return Unit.INSTANCE;
    }
}
