package unnamed;

import android.view.View;

/**
 * Compile-only shape of Compose UI's view-to-window matrix calculation (CalculateMatrixToWindow,
 * internal to Compose), which ViewPointMapper, the copy of its API 21 form, implements.
 */
public interface MatrixTransformer {
    void transform(View view, float[] matrix);
}
