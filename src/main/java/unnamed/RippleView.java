/*
 * A zero-size View that hosts a RippleHostDrawable as its background: showRipple creates or reuses
 * the drawable, sizes and colors it, sets the hotspot and presses it, exitRipple releases it, and
 * cancelRipple hides it. State changes pass through setRippleState, which can defer a fast
 * release, and drawable invalidations go to invalidateCallback instead of this view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class RippleView extends View {
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public RippleHostDrawable rippleDrawable;
    /**
     * Flag the current drawable was built with; a different flag makes showRipple build a new one.
     */
    public Boolean lastPressed;
    /**
     * Animation-clock time of the last state change; null before the first, and then treated as 0.
     */
    public Long lastRippleTime;
    /**
     * Pending deferred release; whoever supersedes it removes it and runs it at once.
     */
    public TaskRunnable3 exitRunnable;
    public NoArgFunction invalidateCallback;

    public static void access$clearRipple(RippleView rippleView) {
        resetRippleState(rippleView);
    }

    /**
     * Presses apply at once; a release within 5 ms of the last change is posted 50 ms later
     * instead, e.g. press at t=100, release at t=103 defers, release at t=110 applies now.
     */
    private final void setRippleState(boolean z) {
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        TaskRunnable3 taskRunnable3 = this.exitRunnable;
        // Running the superseded runnable first lets its release finish before the new state is
        // set.
        if (taskRunnable3 != null) {
            removeCallbacks(taskRunnable3);
            taskRunnable3.run();
        }
        Long l = this.lastRippleTime;
        long longValue = currentAnimationTimeMillis - (l != null ? l.longValue() : 0L);
        if (z || longValue >= 5) {
            int[] iArr = z ? PRESSED_STATE_SET : EMPTY_STATE_SET;
            Drawable drawable = this.rippleDrawable;
            if (drawable != null) {
                drawable.setState(iArr);
            }
        } else {
            TaskRunnable3 taskRunnable32 = new TaskRunnable3(25, this);
            this.exitRunnable = taskRunnable32;
            postDelayed(taskRunnable32, 50L);
        }
        // Stamped in both branches, so the deferral window restarts from this call.
        this.lastRippleTime = currentAnimationTimeMillis;
    }

    private static final void resetRippleState(RippleView rippleView) {
        Drawable drawable = rippleView.rippleDrawable;
        if (drawable != null) {
            drawable.setState(EMPTY_STATE_SET);
        }
        rippleView.exitRunnable = null;
    }

    public final void showRipple(PackedOffset offset, boolean z, long j, int i, long j2, float f, NoArgFunction callback) {
        // equals is false while lastPressed is null, so the first call always builds the drawable.
        if (this.rippleDrawable == null || !Boolean.valueOf(z).equals(this.lastPressed)) {
            RippleHostDrawable drawableCreate = new RippleHostDrawable(z);
            setBackground(drawableCreate);
            this.rippleDrawable = drawableCreate;
            this.lastPressed = Boolean.valueOf(z);
        }
        Drawable drawable = this.rippleDrawable;
        this.invalidateCallback = callback;
        // Bounds are updated before the hotspot so the centre used when z is false reflects the
        // new size.
        updateBounds(j, i, j2, f);
        if (z) {
            // offset packs x as float bits in the high 32 bits and y in the low 32.
            float fIntBitsToFloat = Float.intBitsToFloat((int) (offset.packedValue >> 32));
            float fIntBitsToFloat2 = Float.intBitsToFloat((int) (offset.packedValue & 4294967295L));
            drawable.setHotspot(fIntBitsToFloat, fIntBitsToFloat2);
        } else {
            drawable.setHotspot(drawable.getBounds().centerX(), drawable.getBounds().centerY());
        }
        setRippleState(true);
    }

    public final void cancelRipple() {
        // Cleared first so later invalidations from the drawable are not forwarded.
        this.invalidateCallback = null;
        TaskRunnable3 taskRunnable3 = this.exitRunnable;
        if (taskRunnable3 != null) {
            removeCallbacks(taskRunnable3);
            taskRunnable3.run();
        } else {
            Drawable drawable = this.rippleDrawable;
            if (drawable != null) {
                drawable.setState(EMPTY_STATE_SET);
            }
        }
        Drawable drawable2 = this.rippleDrawable;
        if (drawable2 == null) {
            return;
        }
        drawable2.setVisible(false, false);
        unscheduleDrawable(drawable2);
    }

    public final void exitRipple() {
        setRippleState(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (isAttachedToWindow()) {
            super.draw(canvas);
        } else {
            // Drawing while detached cancels the ripple instead of painting it.
            cancelRipple();
        }
    }

    public final void updateBounds(long j, int i, long j2, float f) {
        RippleHostDrawable drawable = this.rippleDrawable;
        if (drawable == null) {
            return;
        }
        Integer radius = drawable.rippleRadius;
        // setRadius runs only when the cached radius changes; the color below is cached the same
        // way.
        if (radius == null || radius.intValue() != i) {
            drawable.rippleRadius = Integer.valueOf(i);
            drawable.setRadius(i);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 alpha is doubled and then capped at 1, e.g. 0.3 becomes 0.6 and 0.7
            // becomes 1.0.
            f *= 2.0f;
        }
        long jC = Color.pack(Color.red(j2), Color.green(j2), Color.blue(j2), f > 1.0f ? 1.0f : f, Color.colorSpace(j2));
        Long currentColor = drawable.rippleColor;
        if (currentColor == null || currentColor.longValue() != jC) {
            drawable.rippleColor = Long.valueOf(jC);
            drawable.setColor(ColorStateList.valueOf(Color.toArgb(jC)));
        }
        // j packs width and height as float bits, high and low, each rounded with
        // Rounding.roundToInt.
        int dD = Rounding.roundToInt(Float.intBitsToFloat((int) (j >> 32)));
        int dB = Rounding.roundToInt(Float.intBitsToFloat((int) (j & 4294967295L)));
        Rect rect = new Rect(0, 0, dD, dB);
        // The view's own edges are set directly from 0,0 to that width and height, bypassing
        // layout.
        setLeft(rect.left);
        setTop(rect.top);
        setRight(rect.right);
        setBottom(rect.bottom);
        drawable.setBounds(rect);
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        NoArgFunction callback = this.invalidateCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Always measures 0 by 0; placement comes only from updateBounds.
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void refreshDrawableState() {
    }

    public RippleView(Context context) {
        super(context);
    }
}
