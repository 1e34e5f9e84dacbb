/*
 * Abstract base whose draw and reset hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void reset() {
    }
}
