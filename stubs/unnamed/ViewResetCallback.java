package unnamed;

import android.view.View;

/**
 * Compile-only shape: the callback ViewResetAnimator implements (prepare, put one view back to rest, finish),
 * under made-up names; nothing calls it here.
 */
public interface ViewResetCallback {
    void onPrepare();

    void resetView(View view);

    void onFinish();
}
