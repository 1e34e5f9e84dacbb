/*
 * Supplies one of the three things an activity-scoped view model needs, chosen by kind and read
 * from the activity only when invoked.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** ViewModelLazy's producers for an activity: 1 its store, 0 its factory, 2 its creation extras. */
public final class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) return activity.getViewModelStore();
        if (kind == 0) return activity.getDefaultViewModelProviderFactory();
        // Any kind other than 0 or 1, not only 2, yields the creation extras.
        return activity.getDefaultViewModelCreationExtras();
    }
}
