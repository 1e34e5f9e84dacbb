/*
 * Draws a digital clock: a theme-dependent background (a plain or tinted drawable, or a bitmap)
 * with the current time, and optionally AM/PM, laid out as centred StaticLayouts. setTheme and
 * size or padding changes call updateBackground. That method computes the scale factors from the
 * view's inner size, then refreshes the time text and rebuilds the layouts. onTick repeats the
 * text refresh once a theme is set. draw paints the background and then the text in a canvas
 * scaled by scaleX and scaleY.
 */
package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.obvania.buttonmasterpaid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.TickingView;
import unnamed.ButtonMasterUtils;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ClockPreDrawListener;
import unnamed.ExceptionUtils;
import unnamed.NullChecks;
import unnamed.ClockTextStyle;
import unnamed.CoroutineErrors;

public final class DigitalClockView extends TickingView {
    public Bitmap backgroundBitmap;
    public Drawable backgroundDrawable;
    public Resources resources;
    public Paint paint;
    /**
     * True when the bitmap was pre-scaled to the view's inner size, so draw must not scale the
     * canvas for it again.
     */
    public boolean backgroundScaled;
    /**
     * Width in pixels given to each StaticLayout; it is also used as the square frame height when
     * centring the time text.
     */
    public int layoutWidth;
    /**
     * Canvas scale from layout units to view pixels; themes 0-2 use the same factor for both axes.
     */
    public float scaleX;
    public float scaleY;
    /**
     * Set once updateBackground has built the background. updateBackground returns early while it
     * is true, so callers clear it to force a rebuild.
     */
    public boolean backgroundDirty;
    /**
     * Set by the first onSizeChanged. Before that, setTheme and setPadding leave the background
     * rebuild to onSizeChanged.
     */
    public boolean hasSized;
    /**
     * Offset of the time layout in unscaled layout units, applied after the canvas has been
     * scaled.
     */
    public float translateX;
    public float translateY;
    /**
     * Vertical distance from the time layout's origin to the AM/PM layout's origin, in
     * density-converted pixels before scaling.
     */
    public float amPmOffset;
    public StaticLayout timeLayout;
    public StaticLayout amPmLayout;
    public boolean amPmVisible;
    /**
     * -1 means no theme has been chosen yet; onTick and updateLayouts return early for it.
     */
    public int theme = -1;
    public int primaryColor = -16777216;
    public String timeText = "00:00";
    public String amPmText = "";
    public boolean is24Hour = true;
    /**
     * Set whenever the time text changes. updateLayouts rebuilds only while it is set and clears
     * it afterwards.
     */
    public boolean textDirty;
    public final ClockPreDrawListener preDrawListener = new ClockPreDrawListener(this, 3);

    private static void getMThemeId$annotations() {
    }

    public DigitalClockView(Context context) {
        super(context, null, 0);
        this.textDirty = true;
        init(context);
    }

    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.textDirty = true;
        init(context);
    }

    public DigitalClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textDirty = true;
        init(context);
    }

    /**
     * Caches the resources and an anti-aliased, bitmap-filtering paint for the background, then
     * registers the pre-draw listener. A failure to register is ignored, so construction still
     * completes.
     */
    public final void init(Context context) {
        Resources resources = context.getResources();
        resources.getClass();
        this.resources = resources;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        this.paint = paint;
        try {
            getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTick() {
        // Until setTheme picks a theme there is nothing to lay out, so ticks are skipped.
        if (this.theme == -1) {
            return;
        }
        updateTime();
        updateLayouts();
    }

    public final void updateTime() {
        // The 12/24-hour setting is read on every update, so a change in the system setting takes
        // effect at the next tick.
        this.is24Hour = DateFormat.is24HourFormat(ButtonMasterUtils.appContext);
        Date time = Calendar.getInstance().getTime();
        if (this.is24Hour) {
            String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
            timeString.getClass();
            this.timeText = timeString;
        } else {
            String timeString2 = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(time);
            timeString2.getClass();
            this.timeText = timeString2;
            // In 24-hour mode amPmText keeps its old value, but it is not laid out, since
            // updateLayouts requires is24Hour to be false.
            String amPmString = new SimpleDateFormat("a", Locale.getDefault()).format(time);
            amPmString.getClass();
            this.amPmText = amPmString;
        }
        this.textDirty = true;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching an already sized view rebuilds the background only if backgroundDirty was
        // cleared meanwhile, because updateBackground returns early otherwise.
        if (this.hasSized && getWidth() > 0) {
            updateBackground();
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.hasSized = true;
        // Clearing backgroundDirty first forces updateBackground to run for the new size.
        if (getWidth() > 0) {
            this.backgroundDirty = false;
            updateBackground();
        }
    }

    /**
     * A call with the current theme does nothing. For a new theme, the background is rebuilt at
     * once if the view already has a size; otherwise onSizeChanged does it.
     */
    public final void setTheme(int theme) {
        if (this.theme != theme) {
            this.theme = theme;
            this.backgroundDirty = false;
            if (this.hasSized && getWidth() > 0) {
                updateBackground();
            }
            postInvalidate();
        }
    }

    public final void setPrimaryColor(int color) {
        this.primaryColor = color;
    }

    @Override // android.view.View
    public final void setPadding(int left, int top, int right, int bottom) {
        // changed4 is 1 if any side differs from the current padding. The background and scale
        // depend on the inner size, so only a real change triggers a rebuild.
        int changed4 = left == getPaddingLeft() && top == getPaddingTop() && right == getPaddingRight()
                && bottom == getPaddingBottom() ? 0 : 1;
        super.setPadding(left, top, right, bottom);
        if (changed4 != 0 && this.hasSized && getWidth() > 0) {
            this.backgroundDirty = false;
            updateBackground();
            invalidate();
        }
    }

    public final void setAmPmVisibility(boolean visible) {
        this.amPmVisible = visible;
    }

    /**
     * Draws the normal view content, then the background, then the text. Any exception is
     * swallowed, so a failing frame stops drawing at that point.
     */
    @Override // android.view.View
    public final void draw(Canvas canvas) {
        canvas.getClass();
        super.draw(canvas);
        try {
            Drawable drawable = this.backgroundDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                if (this.backgroundBitmap != null) {
                    // save and restoreToCount keep the bitmap's scale from carrying over to the
                    // text drawing below.
                    int checkpoint = canvas.save();
                    try {
                        // A pre-scaled bitmap already matches the inner size. An unscaled one had
                        // both factors at least 1 and is enlarged by the canvas instead. Example:
                        // a 100x50 bitmap in a 200x100 inner area gives scale 2 on both axes.
                        if (!this.backgroundScaled) {
                            canvas.scale(this.scaleX, this.scaleY);
                        }
                        Bitmap bitmap = this.backgroundBitmap;
                        bitmap.getClass();
                        float paddingLeft = getPaddingLeft();
                        float paddingTop = getPaddingTop();
                        Paint paint = this.paint;
                        if (paint == null) {
                            NullChecks.throwUninitializedPropertyAccessException("paint");
                            throw null;
                        }
                        canvas.drawBitmap(bitmap, paddingLeft, paddingTop, paint);
                    } finally {
                        canvas.restoreToCount(checkpoint);
                    }
                }
            }
            if (this.timeLayout != null) {
                float f = 0.0f;
                float scale = this.scaleX;
                float f2 = this.scaleY;
                int iSave = canvas.save();
                // Scaling about the origin means translateX and translateY are in unscaled units,
                // which is why updateLayouts divides the padding by the scale.
                canvas.scale(scale, f2, f, f);
                try {
                    canvas.translate(this.translateX, this.translateY);
                    if (this.textDirty) {
                        this.textDirty = false;
                    }
                    StaticLayout staticLayout = this.timeLayout;
                    staticLayout.getClass();
                    staticLayout.draw(canvas);
                    if (this.amPmLayout != null) {
                        // The translation is relative to the time layout's origin, so the AM/PM
                        // layout lands amPmOffset away from it vertically.
                        canvas.translate(f, this.amPmOffset);
                        StaticLayout staticLayout2 = this.amPmLayout;
                        staticLayout2.getClass();
                        staticLayout2.draw(canvas);
                    }
                } finally {
                    canvas.restoreToCount(iSave);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void updateBackground() {
        // True here means the current background was already built for this size and theme.
        if (this.backgroundDirty) {
            return;
        }
        this.backgroundDirty = true;
        this.backgroundBitmap = null;
        this.backgroundScaled = false;
        this.backgroundDrawable = null;
        // Inner size excluding padding, clamped to at least 1 so the scale factors stay positive
        // and createScaledBitmap gets a valid size.
        int targetWidth = getWidth() - getPaddingLeft();
        int width2 = getPaddingRight();
        int viewWidth = targetWidth - width2;
        if (viewWidth < 1) {
            viewWidth = 1;
        }
        int height = getHeight() - getPaddingTop();
        int height2 = getPaddingBottom();
        int viewHeight = height - height2;
        if (viewHeight < 1) {
            viewHeight = 1;
        }
        int i = this.theme;
        // Themes 0-2 draw a drawable background; any other theme uses a decoded bitmap.
        if (i == 0 || i == 1 || i == 2) {
            Drawable drawable = null;
            if (i == 0) {
                Resources resources = this.resources;
                if (resources == null) {
                    NullChecks.throwUninitializedPropertyAccessException("resources");
                    throw null;
                }
                drawable = resources.getDrawable(R.drawable.clock_7_background, null);
            } else if (i != 1) {
                if (i == 2) {
                    Resources resources2 = this.resources;
                    if (resources2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("resources");
                        throw null;
                    }
                    Drawable drawable2 = resources2.getDrawable(R.drawable.clock_9_background, null);
                    if (drawable2 != null) {
                        drawable2.setTint(this.primaryColor);
                        drawable = drawable2;
                    }
                }
            } else {
                Resources resources3 = this.resources;
                if (resources3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("resources");
                    throw null;
                }
                drawable = resources3.getDrawable(R.drawable.clock_8_background, null);
            }
            this.backgroundDrawable = drawable;
            // The drawable fills the area inside the padding.
            if (drawable != null) {
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int right = getWidth() - getPaddingRight();
                int bottom = getHeight() - getPaddingBottom();
                drawable.setBounds(left, top, right, bottom);
            }
            // Text layouts use a fixed frame of 85.33 density units, and the scale maps that frame
            // onto the inner width. Example: density 2 gives frameSize (int) 170.66 = 170, and a
            // 340-pixel inner width then gives a scale of 2.0 on both axes.
            int frameSize = (int) (ButtonMasterUtils.getScreenDensity() * 85.33f);
            this.layoutWidth = frameSize;
            float targetWidth2 = (float) viewWidth / frameSize;
            this.scaleX = targetWidth2;
            this.scaleY = targetWidth2;
        } else {
            // backgroundBitmap was set to null above, so this branch always decodes. If either
            // axis would shrink, the bitmap is resized to the inner size and the original is
            // recycled. Otherwise it is kept and scaled on the canvas during draw.
            if (this.backgroundBitmap == null) {
                Resources resources4 = this.resources;
                if (resources4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("resources");
                    throw null;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(resources4, R.drawable.clock_9_background);
                bitmap.getClass();
                this.layoutWidth = bitmap.getWidth();
                this.scaleX = (float) viewWidth / bitmap.getWidth();
                this.scaleY = (float) viewHeight / bitmap.getHeight();
                if (this.scaleX < 1.0f || this.scaleY < 1.0f) {
                    this.backgroundScaled = true;
                    this.backgroundBitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, true);
                    bitmap.recycle();
                } else {
                    this.backgroundBitmap = bitmap;
                }
            }
        }
        // Refreshing the time marks the text dirty, so updateLayouts rebuilds it with the new
        // layoutWidth and scale.
        updateTime();
        updateLayouts();
    }

    public final void updateLayouts() {
        if (!this.textDirty) {
            return;
        }
        int i = this.theme;
        if (i == -1) {
            return;
        }
        ClockTextStyle size;
        // Each theme gives a ClockTextStyle holding the text colour and size and the AM/PM colour
        // and offset. Theme 2 reads primaryColor here and for its background tint, so
        // setPrimaryColor takes effect at the next rebuild.
        if (i == 0) {
            size = new ClockTextStyle(-16777216, 26.0f, -16777216, -5.0f);
        } else if (i == 1) {
            size = new ClockTextStyle(Color.parseColor("#e6ffff"), 27.5f, Color.parseColor("#e6ffff"), -5.0f);
        } else if (i == 2) {
            size = new ClockTextStyle(this.primaryColor, 28.0f, this.primaryColor, -4.5f);
        } else {
            // Any other theme, including the bitmap themes, is reported, and the previous layouts
            // and textDirty are left unchanged.
            CoroutineErrors.report(ExceptionUtils.prefixed(i, "Unknown theme: "));
            return;
        }
        int frameWidth2 = this.layoutWidth;
        int colorFg = size.textColor;
        TextPaint timePaint = createTextPaint(size.textSize, colorFg, false);
        String timeString = this.timeText;
        int timeLen = timeString.length();
        StaticLayout staticLayoutBuild = StaticLayout.Builder.obtain(timeString, 0, timeLen, timePaint, frameWidth2)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build();
        staticLayoutBuild.getClass();
        this.timeLayout = staticLayoutBuild;
        this.translateX = 0.0f;
        // Centre the time text vertically within the square frame.
        this.translateY = (frameWidth2 / 2.0f) - (staticLayoutBuild.getHeight() / 2.0f);
        this.amPmLayout = null;
        // AM/PM is laid out only when it is enabled and the clock is in 12-hour mode; the time
        // layout then moves down by 2 density units.
        if (this.amPmVisible && !this.is24Hour) {
            TextPaint amPmPaint = createTextPaint(10.0f, size.amPmColor, true);
            String amPmString = this.amPmText;
            StaticLayout staticLayoutBuild2 = StaticLayout.Builder.obtain(amPmString, 0, amPmString.length(), amPmPaint, frameWidth2)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0.0f, 1.0f)
                    .build();
            staticLayoutBuild2.getClass();
            this.amPmLayout = staticLayoutBuild2;
            // The style's offset is in density units and is converted to pixels with the screen
            // density.
            this.amPmOffset = ButtonMasterUtils.getScreenDensity() * size.amPmOffset;
            this.translateY = ButtonMasterUtils.getScreenDensity() * 2.0f + this.translateY;
        }
        // Padding is added in unscaled units, so it matches the real padding once draw scales the
        // canvas. Example: a time layout 60 high in a 170 frame gives 85 - 30 = 55; paddingTop 10
        // with scaleY 2 adds 5, so translateY becomes 60.
        if (this.scaleX != 0.0f && this.scaleY != 0.0f) {
            this.translateX = getPaddingLeft() / this.scaleX + this.translateX;
            this.translateY = getPaddingTop() / this.scaleY + this.translateY;
        }
        this.textDirty = false;
        invalidate();
    }

    public final TextPaint createTextPaint(float textSize, int color, boolean bold) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // Sizes are in density units, so at density 2 a size of 26 becomes 52 pixels. All text
        // uses the ubuntu_mono_bold font resource, with fake bold added when bold is true.
        textPaint.setTextSize(ButtonMasterUtils.getScreenDensity() * textSize);
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ubuntu_mono_bold));
        if (bold) {
            textPaint.setFakeBoldText(true);
        }
        return textPaint;
    }
}
