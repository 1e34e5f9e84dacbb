/*
 * Each instance returns one of the activity's view-model inputs, chosen by kind. The value is read
 * from the activity each time invoke runs, not when the supplier is built.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** ToDoListActivity's view-model producers: 0 the factory, 1 the store, 2 the creation extras. */
public final class ToDoViewModelSupplier implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ToDoViewModelSupplier(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1 gets the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
