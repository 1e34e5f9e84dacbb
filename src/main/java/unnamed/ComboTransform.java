/*
 * Filters ButtonItems through a validation map and an advanced flag, then either collapses the
 * survivors into one folder entry per package or passes them to CollectFunction.filter with the
 * query. It is called as a five-argument function with the items, the selected package, the query,
 * a Triple state and a continuation, and it returns its list directly. Folder labels come from
 * viewModel.selectionFlow, a map from package name to label that is read on each call.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.functions.Function5;

/**
 * The app explorer's list. Activities refused by checkComponentAccess show only with the advanced
 * toggle on. At the top level each package is one APP_EXPLORER_FOLDER entry (a query lists the
 * matching activities instead); an open folder starts with a BACK_EXPLORER entry.
 */
public final class ComboTransform implements Function5<Object, Object, Object, Object, Object, Object> {
    public final ActionPickerViewModel viewModel;
    public final Object continuation;

    public ComboTransform(ActionPickerViewModel viewModel, Object continuation) {
        this.viewModel = viewModel;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object items, Object selectedPackage, Object query, Object state, Object continuation) {
        // The Triple's first element maps "package/name" keys to ValidationResult.
        // Boolean.TRUE.equals makes a null second element count as off.
        Triple triple = (Triple) state;
        Map validation = (Map) triple.getFirst();
        boolean advanced = Boolean.TRUE.equals(triple.getSecond());
        ArrayList<ButtonItem> shown = new ArrayList<>();
        for (Object o : (List) items) {
            ButtonItem item = (ButtonItem) o;
            ValidationResult result = (ValidationResult) validation.get(item.getPackageName() + "/" + item.getName());
            // An item with no validation entry counts as allowed. With advanced off, an item whose
            // result has allowed false is dropped, while one missing from the map is kept.
            if ((advanced || result == null || result.allowed)
                    && (selectedPackage == null || selectedPackage.equals(item.getPackageName()))) {
                shown.add(item);
            }
        }
        String q = (String) query;
        // An empty query is treated the same as no query.
        if (selectedPackage == null && (q == null || q.isEmpty())) {
            Map labels = (Map) viewModel.selectionFlow.getValue();
            // LinkedHashSet keeps each package once, in the order of its first item, so folders
            // follow item order.
            LinkedHashSet<String> packages = new LinkedHashSet<>();
            for (ButtonItem item : shown) {
                packages.add(item.getPackageName());
            }
            ArrayList folders = new ArrayList();
            for (String pkg : packages) {
                folders.add(entry(pkg, "APP_EXPLORER_FOLDER", (String) labels.get(pkg)));
            }
            return folders;
        }
        List result = CollectFunction.filter(shown, q);
        if (selectedPackage != null) {
            // The back entry goes into a fresh copy, so the list that filter returned is left
            // unchanged.
            result = new ArrayList(result);
            result.add(0, entry((String) selectedPackage, "BACK_EXPLORER", ".."));
        }
        return result;
    }

    private static ButtonItem entry(String pkg, String name, String label) {
        ButtonItemBuilder builder = new ButtonItemBuilder(-1);
        builder.actionType = 1;
        builder.packageName = pkg;
        builder.name = name;
        // A package with no label in selectionFlow shows its package name instead.
        builder.customName = label != null ? label : pkg;
        return new ButtonItem(builder);
    }
}
