/*
 * The Function3 entry point casts its first two arguments to a List and a String and passes them
 * to filter; the third argument is not used.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

/** The action picker's category filter: the items whose shown name holds the (trimmed, lowercased) query. */
public final class CollectFunction implements Function3<Object, Object, Object, Object> {
    public final int arity;
    public final Object continuation;

    public CollectFunction(int arity, Object continuation) {
        this.arity = arity;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object items, Object query, Object continuation) {
        return filter((List) items, (String) query);
    }

    public static List filter(List items, String query) {
        // A null or empty query returns the same list object, not a copy.
        if (query == null || query.isEmpty()) {
            return items;
        }
        ArrayList result = new ArrayList();
        for (Object o : items) {
            String name = ((ButtonItem) o).getDisplayName();
            // Only the name is lowercased, using the default locale, so the query must already be
            // lowercase. For example, "cam" matches "Camera" as "camera", while "Cam" matches
            // nothing. Items with a null name are skipped.
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(query)) {
                result.add(o);
            }
        }
        return result;
    }
}
