package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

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

    // Compile-only shapes: navigation's back-stack pop that this copy of its callback hands each entry to, and the
    // saved-state deque it passes on (internal to navigation). Nothing constructs this callback here.
    public interface FlagTarget {
        void apply(ObserverItem item, boolean force, ItemDeque options);
    }

    public abstract static class ItemDeque {
    }
}
