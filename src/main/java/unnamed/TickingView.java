package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that, while attached, is told once a second to update its time (onTick, which by
 * default reads the time through updateTime and redraws).
 */
public abstract class TickingView extends View {
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            onTick();
            long now = System.currentTimeMillis();
            postDelayed(this, 1000L - now % 1000L);
        }
    };

    public TickingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onTick() {
        updateTime();
        postInvalidate();
    }

    public void updateTime() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        post(ticker);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
