package unnamed;

import kotlin.jvm.internal.Ref;

public final class FlagSettingCallback implements ActionArgs {
    public final Ref.BooleanRef disabled;
    public final Ref.BooleanRef touched;
    public final ItemDeque options;

    public FlagSettingCallback(Ref.BooleanRef disabled, Ref.BooleanRef touched, FlagTarget target, boolean force, ItemDeque options) {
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
        this.disabled.element = true;
        this.touched.element = true;
        this.target.apply(item, this.force, this.options);
        return Unit.INSTANCE;
    }
}
