/*
 * Draws a circular memory gauge: a filled disc, a lower half-circle track arc, and a second arc
 * whose sweep is the used fraction of total memory, with two lines of outlined text centred
 * inside. onDraw reads memoryInfo, usedText and totalText, which this class sets only to their
 * null and empty starting values, and it draws nothing while memoryInfo is null. A main-thread
 * Handler posts updateTask; attach, visibility and interval changes remove and repost it, and
 * detach removes it and unregisters the screen on/off receiver. The four text layouts are cached
 * until a size change, padding change or detach sets needsLayout.
 */
package unnamed;

import kotlin.Pair;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import com.obvania.buttonmasterpaid.R;

import java.text.DecimalFormat;

public final class MemoryUsageView extends View {
    public int cachedValue;
    public final Paint circlePaint;
    public final RectF arcBounds;
    public final Handler handler;
    public final ActivityManager activityManager;
    public ActivityManager.MemoryInfo memoryInfo;
    /**
     * Defaults to 5000 ms; setUpdateInterval clamps new values to at least 100 ms.
     */
    public long updateIntervalMs;
    /**
     * Starts true in the constructor, before any attach, so a visible view reposts updateTask on
     * an interval change even before onAttachedToWindow.
     */
    public boolean attached;
    public final ScreenStateRunnable updateTask;
    public final TextPaint secondaryStrokePaint;
    public final TextPaint secondaryTextPaint;
    public final TextPaint primaryStrokePaint;
    public final Paint progressPaint;
    public final TextPaint primaryTextPaint;
    public String usedText;
    public String totalText;
    public float textX;
    public float textY;
    /**
     * True whenever the cached layouts and textX/textY must be recomputed on the next onDraw; only
     * a rebuild there clears it.
     */
    public boolean needsLayout;
    public final Paint trackPaint;
    /**
     * Each text line has two layouts of the same text. The stroke-paint shadow layout is drawn
     * first and the fill layout over it, which gives outlined text.
     */
    public StaticLayout primaryLayout;
    public StaticLayout primaryShadowLayout;
    public StaticLayout secondaryLayout;
    public StaticLayout secondaryShadowLayout;
    public final BatteryReceiver screenReceiver;

    public MemoryUsageView(Context context) {
        super(context, null, 0);

        // Null check on the context before anything else runs.
        context.getClass();
        int i = 0;
        this.handler = new Handler(Looper.getMainLooper());
        this.updateIntervalMs = 5000L;
        // getClass rejects a null service, and the cast below throws ClassCastException if the
        // lookup returns another type.
        Object systemService = context.getSystemService("activity");
        systemService.getClass();
        this.activityManager = (ActivityManager) systemService;
        this.usedText = "";
        this.totalText = "";
        this.needsLayout = true;
        // Flag 1 on Paint and TextPaint requests anti-aliasing. The stroke text paints share the
        // fill paints' font so the outlines line up with the glyphs.
        Paint create = new Paint(1);
        create.setColor(Color.parseColor("#042A63"));
        create.setStyle(Paint.Style.FILL);
        this.circlePaint = create;
        Paint create2 = new Paint(1);
        create2.setStyle(Paint.Style.STROKE);
        create2.setStrokeCap(Paint.Cap.ROUND);
        create2.setColor(Color.parseColor("#4CAF50"));
        this.trackPaint = create2;
        Paint create3 = new Paint(1);
        create3.setStyle(Paint.Style.STROKE);
        create3.setStrokeCap(Paint.Cap.ROUND);
        create3.setColor(Color.parseColor("#03A9F4"));
        this.progressPaint = create3;
        TextPaint create4 = new TextPaint(1);
        create4.setColor(-1);
        create4.setStyle(Paint.Style.FILL);
        create4.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.ubuntu_mono_bold));
        this.primaryTextPaint = create4;
        TextPaint create5 = new TextPaint(1);
        create5.setStyle(Paint.Style.STROKE);
        create5.setColor(Color.parseColor("#0E0D0D"));
        create5.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.ubuntu_mono_bold));
        this.primaryStrokePaint = create5;
        TextPaint create6 = new TextPaint(1);
        create6.setColor(-1);
        create6.setStyle(Paint.Style.FILL);
        create6.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.ubuntu_mono_bold));
        this.secondaryTextPaint = create6;
        TextPaint create7 = new TextPaint(1);
        create7.setStyle(Paint.Style.STROKE);
        create7.setColor(Color.parseColor("#0E0D0D"));
        create7.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.ubuntu_mono_bold));
        this.secondaryStrokePaint = create7;
        this.attached = true;
        this.arcBounds = new RectF();
        this.updateTask = new ScreenStateRunnable(0, this);
        this.screenReceiver = new BatteryReceiver(13, this);
        this.setLayerType(2, null);


        Handler handler = this.handler;
        // Posted from the constructor, so an update is queued on the main looper as soon as the
        // view exists.
        handler.post(this.updateTask);
        // The default size is 256 dp converted to pixels, e.g. 256 × 2.75 density = 704 px, and it
        // is used for both sides.
        int dimensionPixelSize = (int) (this.getResources().getDisplayMetrics().density * 256.0f);
        ViewGroup.LayoutParams existingParams = this.getLayoutParams();
        // Params supplied earlier are kept; otherwise square params of the default size are set.
        ViewGroup.LayoutParams params = existingParams != null ? existingParams : new ViewGroup.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        this.setLayoutParams(params);


        // Non-positive sizes, which include MATCH_PARENT (-1) and WRAP_CONTENT (-2), are
        // overwritten with the default square size.
        if (!(this.getLayoutParams().width > 0 && this.getLayoutParams().height > 0)) {
            this.getLayoutParams().width = dimensionPixelSize;
            this.getLayoutParams().height = dimensionPixelSize;
        }
    }

    /**
     * Converts a byte count into a (number string, unit) pair using 1024-based units. At or above
     * 1024 MB it reports GB with up to two decimals: 1 610 612 736 bytes is 1536 MB, which is 1.5
     * GB, giving "1.5". Below that, the MB value is truncated to an int before formatting, so both
     * MB patterns print whole numbers; 150.6 MB gives "150".
     */
    public static Pair formatMemory(long j) {
        double d = (j / 1024.0) / 1024.0;
        if (d >= 1024.0) {
            return new Pair(new DecimalFormat("#.##").format(d / 1024.0), "GB");
        }
        return new Pair((d >= 100.0 ? new DecimalFormat("#") : new DecimalFormat("#.#")).format(Integer.valueOf((int) d)), "MB");
    }


    /**
     * Takes one side length, subtracts the padding on each axis and uses the smaller remainder as
     * the gauge diameter d. Primary text is 0.34 d, secondary text is 0.6 of that, and both arcs
     * are 0.17 of the radius wide; for d = 256 that gives 87.04, 52.22 and 21.76 px. The stroke
     * paints get the same text sizes so their outlines match the fill text.
     */
    public final void updateTextSize(int i) {
        int width = i - this.getPaddingLeft() - this.getPaddingRight();
        int height = i - this.getPaddingTop() - this.getPaddingBottom();
        if (width > height) {
            width = height;
        }
        float f = width;
        float f2 = f * 0.5f;
        float h = f * 0.34f;
        TextPaint textPaint = this.primaryTextPaint;
        textPaint.setTextSize(h);
        Paint textPaint2 = this.primaryStrokePaint;
        textPaint2.setTextSize(h);
        // The outline width starts at 8% of the text size and is passed to clamp with a lower
        // bound of 1 and an upper bound of the larger of 10% of the size and 1.
        float h2 = MathUtils.clamp(h * 0.08f, 1.0f, Math.max(h * 0.1f, 1.0f));
        textPaint2.setStrokeWidth(h2);
        float f3 = h * 0.6f;
        this.secondaryTextPaint.setTextSize(f3);
        Paint textPaint3 = this.secondaryStrokePaint;
        textPaint3.setTextSize(f3);
        float h3 = MathUtils.clamp(f3 * 0.08f, 1.0f, Math.max(f3 * 0.1f, 1.0f));
        textPaint3.setStrokeWidth(h3);
        float f4 = f2 * 0.17f;
        this.trackPaint.setStrokeWidth(f4);
        this.progressPaint.setStrokeWidth(f4);
    }

    public final long getUpdateInterval() {
        return this.updateIntervalMs;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset to true so that visibility and interval changes can repost updateTask again after
        // an earlier detach.
        this.attached = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        // Screen on/off broadcasts go to screenReceiver while the view is attached;
        // onDetachedFromWindow unregisters it.
        FloatingButtonUtils.registerReceiverWithFlags(this.getContext(), screenReceiver, filter, null, 4);
        // Removing before posting leaves exactly one pending copy of updateTask, even when the
        // constructor's post is still queued.
        this.handler.removeCallbacks(this.updateTask);
        if (this.getVisibility() == View.VISIBLE) {
            this.handler.post(this.updateTask);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        this.handler.removeCallbacks(this.updateTask);

        // Unregistering throws if the receiver is not registered. Any Exception is swallowed so
        // the remaining cleanup still runs.
        try {
            Context context = this.getContext();
            BatteryReceiver receiver = this.screenReceiver;
            context.unregisterReceiver(receiver);
        } catch (Exception unused) {
        }
        // Dropping the layouts and setting needsLayout forces a rebuild on the first draw after a
        // reattach.
        this.primaryLayout = null;
        this.primaryShadowLayout = null;
        this.secondaryLayout = null;
        this.secondaryShadowLayout = null;
        this.needsLayout = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        ActivityManager.MemoryInfo memoryInfo = this.memoryInfo;
        // Nothing is drawn, not even the disc, until memoryInfo is non-null.
        if (memoryInfo != null) {
            int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
            float f = (float) width;
            float f2 = (float) height;
            // Centre of the content area. The radius below is half the shorter side, so the gauge
            // stays circular in a non-square view.
            float paddingLeft = this.getPaddingLeft() + (f / 2.0f);
            float paddingTop = this.getPaddingTop() + (f2 / 2.0f);
            if (f > f2) {
                f = f2;
            }
            float f3 = 0.5f * f;
            Paint paint = this.trackPaint;
            float strokeWidth = paint.getStrokeWidth() / 2.0f;
            // Clears the whole canvas to transparent first, so nothing from the previous frame
            // remains.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawCircle(paddingLeft, paddingTop, f3, this.circlePaint);
            RectF rectF = this.arcBounds;
            // The arc bounds are inset by half the track stroke width, so the stroke's outer edge
            // lies on the disc's edge instead of spilling past it.
            rectF.set(paddingLeft - f3 + strokeWidth, paddingTop - f3 + strokeWidth, (paddingLeft + f3) - strokeWidth, (paddingTop + f3) - strokeWidth);
            float totalMem2 = memoryInfo.totalMem;
            // Used fraction: a total of 8 GB with 2 GB available gives 0.75. Android measures arc
            // angles clockwise from 3 o'clock, so starting at 180° with a negative sweep runs from
            // 9 o'clock down through 6 o'clock. The track covers the lower half, and the progress
            // arc covers 0.75 × 180 = 135° of it.
            float f4 = (totalMem2 - memoryInfo.availMem) / totalMem2;
            canvas.drawArc(rectF, 180.0f, -180.0f, false, paint);
            canvas.drawArc(rectF, 180.0f, -(f4 * 180.0f), false, this.progressPaint);
            boolean needsLayout2 = this.needsLayout;
            // Layouts are rebuilt only when flagged and the view has a width. The builder width is
            // at least 1, so a view whose padding exceeds its width still gets layouts.
            if (needsLayout2 && needsLayout2 && this.memoryInfo != null && this.getWidth() != 0) {
                int width2 = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
                int i = width2 < 1 ? 1 : width2;
                String usedText = this.usedText;
                StaticLayout.Builder obtain = StaticLayout.Builder.obtain(usedText, 0, usedText.length(), this.primaryTextPaint, i);
                Layout.Alignment centered = Layout.Alignment.ALIGN_CENTER;
                this.primaryLayout = obtain.setAlignment(centered).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();
                String usedTextForShadow = this.usedText;
                this.primaryShadowLayout = StaticLayout.Builder.obtain(usedTextForShadow, 0, usedTextForShadow.length(), this.primaryStrokePaint, i).setAlignment(centered).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();
                String totalText2 = this.totalText;
                this.secondaryLayout = StaticLayout.Builder.obtain(totalText2, 0, totalText2.length(), this.secondaryTextPaint, i).setAlignment(centered).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();
                String totalTextForShadow = this.totalText;
                this.secondaryShadowLayout = StaticLayout.Builder.obtain(totalTextForShadow, 0, totalTextForShadow.length(), this.secondaryStrokePaint, i).setAlignment(centered).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();
                StaticLayout staticLayout = this.primaryLayout;
                int height2 = staticLayout != null ? staticLayout.getHeight() : 0;
                StaticLayout staticLayout2 = this.secondaryLayout;
                int stackedHeight = height2 + (staticLayout2 != null ? staticLayout2.getHeight() : 0);
                float paddingLeft2 = (float) this.getPaddingLeft();
                float totalWidth = (float) ((this.getWidth() - this.getPaddingLeft()) - this.getPaddingRight());
                StaticLayout staticLayout3 = this.primaryLayout;
                int primaryWidth = staticLayout3 != null ? staticLayout3.getWidth() : 0;
                StaticLayout staticLayout4 = this.secondaryLayout;
                // Each layout is built to the full content width, and StaticLayout.getWidth
                // returns that width, so textX works out to paddingLeft and horizontal centring
                // comes from ALIGN_CENTER. textY centres the two stacked lines vertically: a
                // content height of 200 and a stacked height of 120 put the top at paddingTop +
                // 40.
                this.textX = ((totalWidth - (float) Math.max(primaryWidth, staticLayout4 != null ? staticLayout4.getWidth() : 0)) / 2.0f) + paddingLeft2;
                this.textY = this.getPaddingTop() + (((float) ((this.getHeight() - this.getPaddingTop()) - this.getPaddingBottom() - stackedHeight)) / 2.0f);
                this.needsLayout = false;
            }
            StaticLayout primaryLayout2 = this.primaryLayout;
            if (primaryLayout2 != null) {
                StaticLayout primaryShadowLayout2 = this.primaryShadowLayout;
                if (primaryShadowLayout2 != null) {
                    StaticLayout secondaryLayout2 = this.secondaryLayout;
                    if (secondaryLayout2 != null) {
                        StaticLayout secondaryShadowLayout2 = this.secondaryShadowLayout;
                        if (secondaryShadowLayout2 != null) {
                            float f5 = this.textX;
                            float f6 = this.textY;
                            // restoreToCount in finally undoes the translation, so later drawing,
                            // or an exception mid-draw, leaves the canvas matrix as it was.
                            int save = canvas.save();
                            canvas.translate(f5, f6);
                            try {
                                primaryShadowLayout2.draw(canvas);
                                primaryLayout2.draw(canvas);
                                // Moves down by the primary line's height so the total line sits
                                // directly under the used line.
                                canvas.translate(0.0f, (float) primaryLayout2.getHeight());
                                secondaryShadowLayout2.draw(canvas);
                                secondaryLayout2.draw(canvas);
                            } finally {
                                canvas.restoreToCount(save);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Sizes the text from the smaller new side and marks the layouts stale, because a
        // StaticLayout keeps the text size and width it was built with.
        updateTextSize(Math.min(i, i2));
        needsLayout = true;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        view.getClass();
        super.onVisibilityChanged(view, i);
        Handler handler = this.handler;
        ScreenStateRunnable task = this.updateTask;
        handler.removeCallbacks(task);
        // Only a visible, attached view keeps an update posted; any other visibility leaves
        // updateTask removed.
        if (i == View.VISIBLE && this.attached) {
            handler.post(task);
        }
    }


    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Padding is compared before calling super, which updates the getters, so this test sees
        // the old values.
        boolean changed = left != getPaddingLeft()
                || top != getPaddingTop()
                || right != getPaddingRight()
                || bottom != getPaddingBottom();
        super.setPadding(left, top, right, bottom);
        // Text is resized and a redraw requested only when the padding changed, the view is
        // measured and some content area remains. A width of 100 with 60 left and 50 right padding
        // skips it.
        if (changed && getWidth() > 0 && getHeight() > 0) {
            int contentWidth = getWidth() - left - right;
            int contentHeight = getHeight() - top - bottom;
            if (contentWidth > 0 && contentHeight > 0) {
                needsLayout = true;
                updateTextSize(Math.min(getWidth(), getHeight()));
                invalidate();
            }
        }
    }

    /**
     * Setting the current value again does nothing. Other values are clamped to at least 100 ms,
     * so 50 becomes 100, and updateTask is reposted if the view is attached and visible
     * (visibility 0 is VISIBLE).
     */
    public final void setUpdateInterval(long j) {
        if (this.updateIntervalMs != j) {
            if (j < 100) {
                j = 100;
            }
            this.updateIntervalMs = j;
            Handler handler = this.handler;
            ScreenStateRunnable task = this.updateTask;
            handler.removeCallbacks(task);
            if (this.attached && this.getVisibility() == 0) {
                handler.post(task);
            }
        }
    }
}
