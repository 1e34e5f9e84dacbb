package unnamed;

import android.view.View;

/** Looks up the views of the view-binding classes: the first of the given ids found under a row. */
final class BindingViews {
    private BindingViews() {
    }

    static View find(View root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
