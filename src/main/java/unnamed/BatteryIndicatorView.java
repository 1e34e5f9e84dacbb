/*
 * Shows a battery icon scaled into the padded content area, with the battery percentage or
 * temperature drawn centred over it as outlined text. refreshBatteryInfo reads the battery intent,
 * then updates labelText and iconState, setting iconDirty or layoutDirty only when a shown value
 * changes. It then reloads the bitmap and calls updateTextLayout, which rebuilds the fill and
 * outline StaticLayouts. draw paints the bitmap, then the outline, then the fill, all through
 * scaleX/scaleY. Attaching registers a receiver and detaching releases it and the bitmap, and no
 * bitmap or layout is built until onSizeChanged has set hasSize and the width is positive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.obvania.buttonmasterpaid.R;

import java.util.Arrays;
import java.util.Locale;

public final class BatteryIndicatorView extends View {
    /**
     * Ratio of content size to the unscaled icon size, set when the icon is decoded; draw uses it
     * for the text in every case, and for the icon only when the bitmap was not pre-scaled.
     */
    public float scaleX;
    public float scaleY;
    /**
     * levelLayout is the filled text and outlineLayout the stroked copy; both are built together
     * from the same label and width so they overlap exactly.
     */
    public StaticLayout levelLayout;
    public StaticLayout outlineLayout;

    public Bitmap iconBitmap;
    public BatteryInfo batteryInfo;
    public BatteryDisplayMode viewType = BatteryDisplayMode.LEVEL;
    /**
     * Shown until the first battery read replaces it.
     */
    public String labelText = "100";
    public float textY;
    public float textX;
    /**
     * Both flags start true so the first refresh after sizing builds the icon and the text.
     */
    public boolean iconDirty = true;
    public boolean layoutDirty = true;
    /**
     * True when the bitmap already has the content size, so draw must not scale the canvas again
     * for it.
     */
    public boolean iconScaled;
    public boolean hasSize;
    public int contentWidth;
    public int contentHeight;
    /**
     * Width of the decoded, unscaled icon; it stays 0 until the first decode, and updateTextLayout
     * does nothing while it is 0.
     */
    public int iconWidth;
    // 1/2 = high, 3/4 = medium, 5/6 = low; odd values mean charging
    public int iconState = -1;
    public boolean celsiusEnabled = true;
    public boolean percentageEnabled = true;
    public int textInset;
    public int textOffsetY;
    public final BatteryReceiver batteryReceiver = new BatteryReceiver(10, this);

    public final Paint paint;

    public final Resources resources;

    public BatteryIndicatorView(Context context) {
        super(context);

        ClockPreDrawListener preDrawListener = new ClockPreDrawListener(this, 1);

        Resources res = context.getResources();
        this.resources = res;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        paint = paint2;

        // A failure to add the pre-draw listener is ignored and construction still completes.
        try {
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        } catch (Exception ignored) {
        }
    }


    /**
     * Runs only when layoutDirty is set, an icon has been decoded, battery info exists, text is
     * wanted for the mode, and the available width is positive. layoutDirty is cleared only on
     * success, so any skipped call is retried on the next one.
     */
    public final void updateTextLayout() {
        if (layoutDirty) {
            int iconWidth = this.iconWidth;
            if (iconWidth != 0) {
                if (this.batteryInfo != null) {
                    if (this.viewType != BatteryDisplayMode.LEVEL || this.percentageEnabled) {
                        // An 8 dp inset and a 2 dp upward shift, both in icon pixels because draw
                        // scales the canvas afterwards.
                        textInset = (int) (ButtonMasterUtils.getScreenDensity() * 8.0f);
                        textOffsetY = -(int) (2.0f * ButtonMasterUtils.getScreenDensity());
                        // The available width is the icon width less the inset, so a 96 px icon
                        // at density 2.0 gives availWidth 80.
                        int availWidth = iconWidth - textInset;
                        if (availWidth > 0) {
                            TextPaint levelPaint = new TextPaint();
                            if (this.viewType == BatteryDisplayMode.TEMPERATURE) {
                                BatteryInfo it = this.batteryInfo;
                                // The extra is in tenths of a degree Celsius and is cut by integer
                                // division: 405 gives 40 and keeps the first colour, 410 gives 41
                                // and switches. The 40 degree test holds even when Fahrenheit is
                                // shown.
                                if ((it != null ? it.temperature / 10 : 0) <= 40) {
                                    levelPaint.setColor(Color.parseColor("#ffc107"));
                                } else {
                                    levelPaint.setColor(Color.parseColor("#EC6068"));
                                }
                            } else {
                                levelPaint.setColor(Color.parseColor("#ffc107"));
                            }
                            levelPaint.setAntiAlias(true);
                            levelPaint.setStyle(Paint.Style.FILL);
                            if (this.viewType == BatteryDisplayMode.TEMPERATURE) {
                                // Both modes use the same 105 px size, measured in unscaled icon
                                // units.
                                levelPaint.setTextSize(105.0f);
                            } else {
                                levelPaint.setTextSize(105.0f);
                            }

                            levelPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.ubuntu_mono_bold));
                            // The 10 px stroke is drawn before the fill, so the fill covers its
                            // inner half and leaves a border round each glyph.
                            TextPaint levelOutlinePaint = new TextPaint();
                            levelOutlinePaint.setColor(Color.parseColor("#0E0D0D"));
                            levelOutlinePaint.setAntiAlias(true);
                            levelOutlinePaint.setStyle(Paint.Style.STROKE);
                            if (this.viewType == BatteryDisplayMode.TEMPERATURE) {
                                levelOutlinePaint.setStrokeWidth(10.0f);
                                levelOutlinePaint.setTextSize(105.0f);
                            } else {
                                levelOutlinePaint.setStrokeWidth(10.0f);
                                levelOutlinePaint.setTextSize(105.0f);
                            }

                            levelOutlinePaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.ubuntu_mono_bold));
                            CharSequence textLabel = this.labelText;
                            StaticLayout.Builder builder = StaticLayout.Builder.obtain(textLabel, 0, textLabel.length(), levelPaint, availWidth);
                            this.levelLayout = builder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setLineSpacing(0.0f, 1.0f)
                                    .build();
                            CharSequence outlineLabel = this.labelText;
                            StaticLayout.Builder outlineBuilder = StaticLayout.Builder.obtain(outlineLabel, 0, outlineLabel.length(), levelOutlinePaint, availWidth);
                            this.outlineLayout = outlineBuilder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setLineSpacing(0.0f, 1.0f)
                                    .build();
                            // Padding is divided by the scale because draw scales before it
                            // translates: paddingLeft 20 with scaleX 2 gives textX 10, which lands
                            // 20 px in on screen.
                            this.textX = 0.0f + (getPaddingLeft() / this.scaleX);
                            StaticLayout staticLayout = this.levelLayout;
                            // Centres the layout on iconWidth/2 and then raises it: iconWidth 96,
                            // layout height 120 and density 2 give 48 - 60 - 4 = -16.
                            float height = (iconWidth / 2.0f) - (staticLayout.getHeight() / 2.0f) + this.textOffsetY;
                            this.textY = height + (getPaddingTop() / this.scaleY);
                            this.layoutDirty = false;
                            invalidate();
                        }
                    }
                }
            }
        }
    }

    /**
     * With forceUpdate true and info already cached, the read is skipped and only the icon and
     * text are rebuilt from the flags. Otherwise the battery intent is read, and a null result or
     * an exception returns before any state changes.
     */
    public final void refreshBatteryInfo(boolean forceUpdate) {
        if (!forceUpdate || this.batteryInfo == null) {
            BatteryInfo info = null;
            Intent receiver = null;
            try {
                Context context = ButtonMasterUtils.appContext;
                IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                receiver = FloatingButtonUtils.registerReceiverWithFlags(context, null, filter, null, 4);
            } catch (Exception err) {
                ErrorLogger.log(err, new StringBuilder("getInfo error : "), "pf0");
            }
            if (receiver != null) {
                BatteryInfo inf = new BatteryInfo();
                inf.charging = false;
                inf.level = 0;
                inf.scale = 0;
                inf.percentage = 0.0f;
                inf.temperature = 0;
                boolean charging = true;
                // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING, so a full or discharging
                // battery counts as not charging.
                if (receiver.getIntExtra("status", -1) != 2) {
                    charging = false;
                }
                inf.charging = charging;
                int chargePlug = receiver.getIntExtra("plugged", 0);
                inf.level = receiver.getIntExtra("level", -1);
                inf.scale = receiver.getIntExtra("scale", -1);
                inf.temperature = receiver.getIntExtra("temperature", 0);
                // Level 45 with scale 100 gives 45.0, which the LEVEL label truncates to "45".
                inf.percentage = ((float) (inf.level * 100)) / ((float) inf.scale);
                int voltage = receiver.getIntExtra("voltage", 0);
                if (Build.VERSION.SDK_INT >= 28) {
                    boolean powerLow = receiver.getBooleanExtra("battery_low", false);
                }
                info = inf;
            }

            BatteryInfo it = info;
            if (it == null) {
                return;
            }
            // Only these two modes update the label and icon state; any other mode just stores the
            // new info.
            if (this.viewType == BatteryDisplayMode.LEVEL || this.viewType == BatteryDisplayMode.TEMPERATURE) {
                if (this.viewType == BatteryDisplayMode.LEVEL) {
                    if (this.percentageEnabled) {
                        BatteryInfo it2 = this.batteryInfo;
                        // Compares the raw level, so repeated broadcasts at the same level do not
                        // rebuild the layout; with percentages off the label is left as it was.
                        if (it2 == null || it2.level != it.level) {
                            this.layoutDirty = true;
                            this.labelText = String.valueOf((int) it.percentage);
                        }
                    }
                } else if (this.viewType == BatteryDisplayMode.TEMPERATURE) {
                    BatteryInfo it3 = this.batteryInfo;
                    // A label is also rebuilt when layoutDirty is already set, so a unit toggle
                    // takes effect even if the temperature has not changed.
                    if (it3 == null || it3.temperature != it.temperature || this.layoutDirty) {
                        this.layoutDirty = true;
                        // Temperature 305 gives "30°" in Celsius, or 30 * 9 / 5 + 32 = 86, shown
                        // as "86°", in Fahrenheit.
                        this.labelText = this.celsiusEnabled
                                ? String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(it.temperature / 10)}, 1))
                                : String.format(Locale.getDefault(), "%s°", Arrays.copyOf(new Object[]{("" + ((int) ((((it.temperature / 10) * 9.0f) / 5.0f) + 32.0f)))}, 1));
                    }
                }
                boolean powerConnected = it.charging;
                // Bands use the raw level: above 66 is high, 34 to 66 is medium, and the rest is
                // low, so 66 falls in medium (state 3 or 4). iconDirty is set only when the state
                // actually changes.
                if (it.level > 66) {
                    if (powerConnected) {
                        if (this.iconState == 1) {
                        } else {
                            this.iconDirty = true;
                        }
                        this.iconState = 1;
                    } else {
                        if (this.iconState == 2) {
                        } else {
                            this.iconDirty = true;
                        }
                        this.iconState = 2;
                    }
                } else if (it.level > 33) {
                    if (powerConnected) {
                        if (this.iconState == 3) {
                        } else {
                            this.iconDirty = true;
                        }
                        this.iconState = 3;
                    } else {
                        if (this.iconState == 4) {
                        } else {
                            this.iconDirty = true;
                        }
                        this.iconState = 4;
                    }
                } else {
                    if (powerConnected) {
                        if (this.iconState == 5) {
                        } else {
                            this.iconDirty = true;
                        }
                        this.iconState = 5;
                    } else {
                        if (this.iconState == 6) {
                        } else {
                            this.iconDirty = true;
                        }
                        this.iconState = 6;
                    }
                }
            }
            this.batteryInfo = it;
        }
        // Until the view is sized, the dirty flags stay set and onSizeChanged finishes the work
        // later.
        if (!this.hasSize) {
            return;
        }
        if (getWidth() <= 0) {
            return;
        }
        if (this.iconDirty) {
            // Returns with iconDirty still true, so the next call with info tries again.
            if (this.batteryInfo == null) {
                return;
            }
            this.iconDirty = false;
            Bitmap bitmap = this.iconBitmap;
            // The old bitmap is recycled before the new one is decoded.
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                this.iconBitmap = null;
            }
            // Fallback for iconState -1, which remains when no battery band has been chosen yet,
            // as in modes other than LEVEL and TEMPERATURE.
            int resId = R.drawable.ic_unknown_icon_48;
            switch (this.iconState) {
                case 1:
                    resId = R.drawable.ic_battery_status_charging_full;
                    break;
                case 2:
                    resId = R.drawable.ic_battery_status_full;
                    break;
                case 3:
                    resId = R.drawable.ic_battery_status_charging_normal;
                    break;
                case 4:
                    resId = R.drawable.ic_battery_status_normal;
                    break;
                case 5:
                    resId = R.drawable.ic_battery_status_charging_low;
                    break;
                case 6:
                    resId = R.drawable.ic_battery_status_low;
                    break;
            }
            Resources resources = this.resources;
            Bitmap icon = BitmapFactory.decodeResource(resources, resId);
            if (icon != null) {
                this.iconWidth = icon.getWidth();
                int width = getWidth();
                // A negative content size, from padding wider than the view, is clamped to 1.
                this.contentWidth = (width - getPaddingStart()) - getPaddingEnd();
                if (this.contentWidth < 0) {
                    this.contentWidth = 1;
                }
                int height2 = getHeight();
                this.contentHeight = (height2 - getPaddingTop()) - getPaddingBottom();
                if (this.contentHeight < 0) {
                    this.contentHeight = 1;
                }
                this.scaleX = (float) this.contentWidth / icon.getWidth();
                this.scaleY = (float) this.contentHeight / icon.getHeight();
                // If either axis would shrink, the bitmap is resized once to the content size.
                // Otherwise it is kept and draw enlarges it. A 96x96 icon in 200x150 keeps scales
                // 2.08 and 1.56, while in 80x80 the 0.83 scale causes a resize.
                if (this.scaleX < 1.0f || this.scaleY < 1.0f) {
                    this.iconScaled = true;
                    this.iconBitmap = Bitmap.createScaledBitmap(icon, this.contentWidth, this.contentHeight, true);
                    icon.recycle();
                } else {
                    this.iconScaled = false;
                    this.iconBitmap = icon;
                }
            }
            invalidate();
        }
        // Runs after any icon change, because the text position depends on the new iconWidth and
        // scales.
        updateTextLayout();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Any exception while drawing is swallowed, leaving whatever was already drawn.
        try {
            Bitmap bitmap = iconBitmap;
            if (bitmap != null) {
                int saveCount = canvas.save();
                try {
                    canvas.translate(getPaddingStart(), getPaddingTop());
                    if (!this.iconScaled) {
                        canvas.scale(this.scaleX, this.scaleY);
                    }
                    Paint drawPaint = this.paint;
                    canvas.drawBitmap(bitmap, 0, 0, drawPaint);
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            }
            if ((this.percentageEnabled || this.viewType == BatteryDisplayMode.TEMPERATURE)
                    && this.levelLayout != null) {
                float scale = this.scaleX;
                float scale2 = this.scaleY;
                int saveCount = canvas.save();
                // Scales about the origin without a padding offset, since textX and textY already
                // include the padding in icon units.
                canvas.scale(scale, scale2, 0.0f, 0.0f);
                try {
                    canvas.translate(this.textX, this.textY);
                    // The outline goes first so the fill is painted over it.
                    Layout layout = this.outlineLayout;
                    if (layout != null) {
                        layout.draw(canvas);
                    }
                    StaticLayout staticLayout = this.levelLayout;
                    staticLayout.draw(canvas);
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final boolean getCelsiusEnabled() {
        return this.celsiusEnabled;
    }

    public final boolean getPercentageDisplayEnabled() {
        return this.percentageEnabled;
    }

    public final BatteryDisplayMode getViewType() {
        return this.viewType;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a reattach the info is still cached, so this only rebuilds the icon and text that
        // detach marked dirty; on the first attach nothing is cached and the battery is read.
        refreshBatteryInfo(true);
        updateTextLayout();
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        batteryFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        batteryFilter.addAction("android.intent.action.BATTERY_CHANGED");
        try {
            Context context = getContext();
            BatteryReceiver broadcastReceiver = this.batteryReceiver;
            // Power connect, disconnect and battery changes go to batteryReceiver until detach; a
            // registration failure is ignored.
            FloatingButtonUtils.registerReceiverWithFlags(context, broadcastReceiver, batteryFilter, null, 4);
        } catch (Exception err) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // A failed unregister, such as when registration never happened, is ignored so the
            // cleanup below still runs.
            getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Exception ignored) {
        }
        // The bitmap and layouts are released on detach. Both dirty flags are set so they are
        // rebuilt on the next attach.
        Bitmap bitmap = this.iconBitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            this.iconBitmap = null;
        }
        this.levelLayout = null;
        this.outlineLayout = null;
        this.iconDirty = true;
        this.layoutDirty = true;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Re-reads the battery, which also rebuilds the icon at the new size.
        this.hasSize = true;
        this.iconDirty = true;
        this.layoutDirty = true;
        refreshBatteryInfo(false);
    }

    public final void setCelsiusEnabled(boolean enabled) {
        if (this.celsiusEnabled != enabled) {
            this.celsiusEnabled = enabled;
            this.layoutDirty = true;
            if (this.hasSize && getWidth() > 0) {
                // Clearing the cached info forces a fresh read, whose null comparison rebuilds the
                // temperature label in the new unit.
                this.batteryInfo = null;
                refreshBatteryInfo(false);
                updateTextLayout();
                invalidate();
            }
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Compared before super.setPadding, because afterwards the getters return the new values.
        boolean changed = (left != getPaddingLeft()) || top != getPaddingTop()
                || right != getPaddingRight() || bottom != getPaddingBottom();
        super.setPadding(left, top, right, bottom);
        if (changed) {
            this.layoutDirty = true;
            this.iconDirty = true;
            // Keeps the cached info and only rebuilds the bitmap and text position for the new
            // padding.
            refreshBatteryInfo(true);
            invalidate();
        }
    }

    public final void setPercentageDisplayEnabled(boolean enabled) {
        if (this.percentageEnabled != enabled) {
            this.percentageEnabled = enabled;
            this.layoutDirty = true;
            // No battery read happens here. Turning percentages off leaves layoutDirty set, and
            // draw then skips the text.
            if (this.hasSize && getWidth() > 0) {
                updateTextLayout();
                invalidate();
            }
        }
    }

    public final void setViewType(BatteryDisplayMode value) {
        if (this.viewType != value) {
            this.viewType = value;
            this.iconDirty = true;
            this.layoutDirty = true;
            // Clearing the info makes the refresh re-read the battery and rebuild the label for
            // the new mode.
            this.batteryInfo = null;
            refreshBatteryInfo(false);
            updateTextLayout();
            postInvalidate();
        }
    }

}
