/*
 * Builds the matrix that maps a view's local coordinates to window coordinates. transform resets
 * the output to identity, then applyViewMatrix recurses up to the top-most View ancestor first, so
 * ancestor transforms enter the product before the child's. At each level it applies the negated
 * scroll, then the view's left and top offset (or its window location at the top), then the view's
 * own matrix unless that is identity.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ViewPointMapper implements MatrixTransformer {
    public final int[] locationBuffer;
    public final float[] matrixValues;

    public ViewPointMapper(int startX, int endX) {
        this.locationBuffer = new int[]{startX, endX};
        this.matrixValues = new float[]{0.0f, 1.0f};
    }

    @Override
    public void transform(View view, float[] values) {
        MatrixMath.setIdentity(values);
        applyViewMatrix(view, values);
    }

    public void applyViewMatrix(View view, float[] values) {
        ViewParent parent = view.getParent();
        // matrixValues is scratch space for every level; the recursive call finishes with it
        // before this level writes to it, so levels do not overwrite each other's data.
        float[] temp = this.matrixValues;
        if (parent instanceof View) {
            applyViewMatrix((View) parent, values);
            float scrollX = -view.getScrollX();
            float scrollY = -view.getScrollY();
            MatrixMath.setIdentity(temp);
            MatrixMath.translate(temp, scrollX, scrollY);
            Matrix3x3.multiply(values, temp);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixMath.setIdentity(temp);
            MatrixMath.translate(temp, left, top);
            Matrix3x3.multiply(values, temp);
        } else {
            int[] location = this.locationBuffer;
            // getLocationInWindow writes x and y into the first two slots, so locationBuffer needs
            // at least two entries.
            view.getLocationInWindow(location);
            float scrollX = -view.getScrollX();
            float scrollY = -view.getScrollY();
            MatrixMath.setIdentity(temp);
            MatrixMath.translate(temp, scrollX, scrollY);
            Matrix3x3.multiply(values, temp);
            float windowX = location[0];
            float windowY = location[1];
            MatrixMath.setIdentity(temp);
            MatrixMath.translate(temp, windowX, windowY);
            Matrix3x3.multiply(values, temp);
        }
        Matrix matrix = view.getMatrix();
        // Skipping an identity matrix saves a copy and a multiply without changing the result.
        if (matrix.isIdentity()) {
            return;
        }
        MatrixHelper.copyValues(matrix, temp);
        Matrix3x3.multiply(values, temp);
    }

    public ViewPointMapper(int startX, int endX, int x3) {
        this.locationBuffer = new int[]{startX, endX, x3};
        this.matrixValues = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Both lists are read at the same index, so floatList needs at least as many entries as
     * intList, holding Float values, while intList holds Integer values.
     */
    public ViewPointMapper(ArrayList intList, ArrayList floatList) {
        int size = intList.size();
        this.locationBuffer = new int[size];
        this.matrixValues = new float[size];
        for (int i = 0; i < size; i++) {
            this.locationBuffer[i] = ((Integer) intList.get(i)).intValue();
            this.matrixValues[i] = ((Float) floatList.get(i)).floatValue();
        }
    }

    public ViewPointMapper(float[] values) {
        this.matrixValues = values;
        this.locationBuffer = new int[2];
    }

    // Compile-only shapes: Compose UI's 4x4 float matrix helpers (identity, translation, and copying
    // an android.graphics.Matrix in), internal to Compose; nothing constructs this mapper.
    static final class MatrixMath {
        static void setIdentity(float[] matrix) {
            throw new UnsupportedOperationException();
        }

        static void translate(float[] matrix, float x, float y) {
            throw new UnsupportedOperationException();
        }
    }

    static final class MatrixHelper {
        static void copyValues(Matrix source, float[] matrix) {
            throw new UnsupportedOperationException();
        }
    }
}
