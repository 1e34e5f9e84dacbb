package unnamed;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the app explorer's entries by their label with the given collator: kind 0 compares
 * launcher ResolveInfos, kind 1 an app's ActivityInfos. A label that can't be loaded sorts as "".
 */
public final class SortKeyComparator implements Comparator<Object> {
    public final ActionPickerViewModel viewModel;
    public final Collator collator;
    public final int kind;

    public SortKeyComparator(ActionPickerViewModel viewModel, Collator collator, int kind) {
        this.viewModel = viewModel;
        this.collator = collator;
        this.kind = kind;
    }

    private String label(Object entry) {
        try {
            CharSequence label = kind == 0
                    ? ((ResolveInfo) entry).loadLabel(viewModel.packageManager)
                    : ((ActivityInfo) entry).loadLabel(viewModel.packageManager);
            return label == null ? "" : label.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    public int compare(Object a, Object b) {
        return collator.compare(label(a), label(b));
    }
}
