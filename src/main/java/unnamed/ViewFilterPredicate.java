/*
 * Single-argument predicate over a captured collection, with the test chosen by caseId. Cases 0
 * and 2 check whether the argument is in the collection. Case 1 takes a Map.Entry whose value is a
 * View and checks whether that view's key from ViewCompatHelper is in the collection. Any other id
 * keeps in a List argument only the elements the collection contains, and returns whether the list
 * changed.
 */
package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewFilterPredicate extends LambdaBase implements SingleArgFunction {
    public final int caseId;
    public final Collection collection;

    public ViewFilterPredicate(int i, Collection collection) {
        super(1);
        this.caseId = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Collection collection = this.collection;
        Object obj2 = obj;
        switch (i) {
            case 0:
                return Boolean.valueOf(collection.contains(obj2));
            case 1:
                Map.Entry entry = (Map.Entry) obj2;
                entry.getClass();
                Iterable iterable = (Iterable) collection;
                View view = (View) entry.getValue();
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                return Boolean.valueOf(CollectionUtils.contains(iterable, ViewCompatHelper.getViewKey(view)));
            case 2:
                return Boolean.valueOf(collection.contains(obj2));
            default:
                return Boolean.valueOf(((List) obj2).retainAll(collection));
        }
    }

    /** Compile-only shape of core's registry of views (ViewCompat's weak map), which this copy reads. */
    public static final class ViewRegistry {
        public static WeakHashMap viewMap;
    }
}
