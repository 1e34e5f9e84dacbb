/*
 * Builds the matrix that maps points in a view's own coordinates into those of an enclosing
 * CoordinatorLayout. It recurses up to the child just below the layout, so the outermost levels go
 * in first and each lower level is pre-applied after them.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {
    public static final ThreadLocal threadMatrix = new ThreadLocal();
    public static final ThreadLocal threadTemp = new ThreadLocal();

    public static void computeMatrixToAncestor(CoordinatorLayout coordinatorLayout, View view, Matrix mat) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != coordinatorLayout) {
            View view2 = (View) parent;
            computeMatrixToAncestor(coordinatorLayout, view2, mat);
            mat.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        // Pre-applied steps act on points in reverse order: the view's own transform first, then
        // its offset, then the parent's scroll.
        mat.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            mat.preConcat(matrix);
        }
    }
}
