/*
 * Page indicator for a MenuPager that draws one mark per adapter item along a row or column and
 * highlights the current page. With both focus and normal drawable resources set, it draws cached
 * bitmaps rendered from them, using separate home bitmaps at the pager's home item; otherwise it
 * draws circles with a stroke paint and a fill paint. setViewPager makes the view the pager's
 * page-change listener, so events trigger redraws and are then passed on to pageChangeListener.
 * Positions are recomputed on each draw from padding, gravity and orientation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.obvania.buttonmasterpaid.R;

/**
 * DecorView marks the indicator as a decoration, so a ViewPager that has it as a child lays it out
 * beside the pages instead of treating it as a page.
 */
@ViewPager.DecorView
public final class ViewPagerIndicator extends View implements OnPageChangeListener {
    public IndicatorBuildListener indicatorBuildListener;
    public MenuPager viewPager;
    public OnPageChangeListener pageChangeListener;
    /**
     * Last state from onPageScrollStateChanged; 0 means idle, which onPageSelected checks.
     */
    public int scrollState;
    /**
     * Dot radius in pixels; 0 selects defaultRadius.
     */
    public int radius;
    /**
     * Gap between items; 0 is replaced by the item width on the first draw and keeps that value
     * afterwards.
     */
    public int spacing;
    /**
     * Android Gravity bits; onDraw reads horizontal center 1, left 3, right 5 and vertical center
     * 16, top 48, bottom 80.
     */
    public int gravity;
    public int margin;
    /**
     * Tint for the current-page circle and for both the focus and home-focus bitmaps.
     */
    public int focusColor;
    public int normalColor;
    public int focusDrawableRes;
    public Bitmap focusBitmap;
    public int focusWidth;
    public int focusHeight;
    public int normalDrawableRes;
    public Bitmap normalBitmap;
    public int normalWidth;
    public int normalHeight;
    public int homeFocusDrawableRes;
    public Bitmap homeFocusBitmap;
    public int homeFocusWidth;
    public int homeFocusHeight;
    public int homeNormalDrawableRes;
    public Bitmap homeNormalBitmap;
    public int homeNormalWidth;
    public int homeNormalHeight;
    /**
     * 1 lays items along the pager's width; any other value lays them along its height.
     */
    public int orientation;
    public final Matrix matrix;
    public float scale;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final float defaultRadius;

    /**
     * Renders a vector or bitmap drawable into a new ARGB_8888 bitmap of width × height, tinted in
     * SRC_IN mode so every opaque pixel takes the color and keeps its alpha. Width and height must
     * be positive for createBitmap. Any other drawable type goes to CoroutineErrors.fail.
     */
    public static Bitmap drawableToBitmap(Context context, int drawable, int width, int height, int color) {
        Bitmap bitmap;
        Canvas canvas;
        Drawable drawable2 = context.getDrawable(drawable);
        if ((drawable2 instanceof VectorDrawableCompat) || (drawable2 instanceof VectorDrawable) || (drawable2 instanceof BitmapDrawable)) {
            drawable2.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            bitmap = Bitmap.createBitmap(width, height, config);
            canvas = new Canvas(bitmap);
            drawable2.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable2.draw(canvas);
        } else {
            CoroutineErrors.fail("unsupported drawable type");
            return null;
        }
        return bitmap;
    }

    /**
     * With bitmaps, returns the largest of the focus, normal and scaled home-focus heights, or
     * only the scaled home-focus height when focus or normal did not load; home-normal is not
     * counted. With circles, returns radius times scale.
     */
    private float getItemHeight() {
        if (hasDrawables()) {
            loadFocusBitmap();
            loadNormalBitmap();
            loadHomeFocusBitmap();
            Bitmap bitmap = this.homeFocusBitmap;
            int scaledHeight = bitmap == null ? 0 : (int) (bitmap.getHeight() * scale);
            Bitmap bitmap2 = this.focusBitmap;
            Bitmap bitmap3 = this.normalBitmap;
            return (bitmap2 == null || bitmap3 == null) ? scaledHeight : Math.max(Math.max(bitmap2.getHeight(), bitmap3.getHeight()), scaledHeight);
        }
        int i = this.radius;
        return (i == 0 ? this.defaultRadius : i) * scale;
    }

    /**
     * Same rule as getItemHeight applied to widths; onDraw uses this as the size of one item along
     * the main axis.
     */
    private float getItemWidth() {
        if (hasDrawables()) {
            loadFocusBitmap();
            loadNormalBitmap();
            loadHomeFocusBitmap();
            Bitmap bitmap = this.homeFocusBitmap;
            int scaledWidth = bitmap == null ? 0 : (int) (bitmap.getWidth() * scale);
            Bitmap bitmap2 = this.focusBitmap;
            Bitmap bitmap3 = this.normalBitmap;
            return (bitmap2 == null || bitmap3 == null) ? scaledWidth : Math.max(Math.max(bitmap2.getWidth(), bitmap3.getWidth()), scaledWidth);
        }
        int i = this.radius;
        return (i == 0 ? this.defaultRadius : i) * scale;
    }

    /**
     * Bitmap mode needs both focus and normal resources; the home resources are optional.
     */
    public final boolean hasDrawables() {
        return this.focusDrawableRes > 0 && this.normalDrawableRes > 0;
    }

    /**
     * Builds the bitmap only when a resource is set and none is cached. A failure is printed and
     * leaves the field null, so the next call tries again.
     */
    public final void loadFocusBitmap() {
        if (this.focusDrawableRes > 0 && this.focusBitmap == null) {
            try {
                this.focusBitmap = drawableToBitmap(getContext(), this.focusDrawableRes, this.focusWidth, this.focusHeight, this.focusColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void loadHomeFocusBitmap() {
        if (this.homeFocusDrawableRes > 0 && this.homeFocusBitmap == null) {
            try {
                this.homeFocusBitmap = drawableToBitmap(getContext(), this.homeFocusDrawableRes, this.homeFocusWidth, this.homeFocusHeight, this.focusColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void loadNormalBitmap() {
        if (this.normalDrawableRes > 0 && this.normalBitmap == null) {
            try {
                this.normalBitmap = drawableToBitmap(getContext(), this.normalDrawableRes, this.normalWidth, this.normalHeight, this.normalColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of the four setters fixes one resource and its bitmap size, and returns this for
     * chaining. The cached bitmap is recycled only when the resource id changes, so calling again
     * with the same resource keeps the bitmap built at the earlier size.
     */
    public final ViewPagerIndicator setHomeFocusDrawable(int width, int height) {
        if (this.homeFocusDrawableRes != R.drawable.ic_indicator_home_focus) {
            Bitmap bitmap = this.homeFocusBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.homeFocusBitmap.recycle();
                this.homeFocusBitmap = null;
            }
        }
        this.homeFocusDrawableRes = R.drawable.ic_indicator_home_focus;
        this.homeFocusWidth = width;
        this.homeFocusHeight = height;
        return this;
    }

    public final ViewPagerIndicator setFocusDrawable(int width, int height) {
        if (this.focusDrawableRes != R.drawable.ic_indicator_focus) {
            Bitmap bitmap = this.focusBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.focusBitmap.recycle();
                this.focusBitmap = null;
            }
        }
        this.focusDrawableRes = R.drawable.ic_indicator_focus;
        this.focusWidth = width;
        this.focusHeight = height;
        return this;
    }

    public final ViewPagerIndicator setHomeNormalDrawable(int width, int height) {
        if (this.homeNormalDrawableRes != R.drawable.ic_indicator_home_normal) {
            Bitmap bitmap = this.homeNormalBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.homeNormalBitmap.recycle();
                this.homeNormalBitmap = null;
            }
        }
        this.homeNormalDrawableRes = R.drawable.ic_indicator_home_normal;
        this.homeNormalWidth = width;
        this.homeNormalHeight = height;
        return this;
    }

    public final ViewPagerIndicator setNormalDrawable(int width, int height) {
        if (this.normalDrawableRes != R.drawable.ic_indicator_normal) {
            Bitmap bitmap = this.normalBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.normalBitmap.recycle();
                this.normalBitmap = null;
            }
        }
        this.normalDrawableRes = R.drawable.ic_indicator_normal;
        this.normalWidth = width;
        this.normalHeight = height;
        return this;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a pager, an adapter or any items, nothing is drawn.
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        int count = this.viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        int width;
        int height;
        int paddingLeft;
        int paddingRight;
        int paddingTop;
        int paddingBottom;
        // Locals are main-axis based: width and paddingLeft/Right run along the items, height and
        // paddingTop/Bottom across them, in either orientation.
        if (this.orientation == 1) {
            width = this.viewPager.getWidth();
            height = this.viewPager.getHeight();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            // Stroke width and margin are added to the view's bottom padding in both orientations.
            paddingBottom = getPaddingBottom() + ((int) this.strokePaint.getStrokeWidth()) + this.margin;
        } else {
            // Vertical layout: axes and paddings are swapped
            width = this.viewPager.getHeight();
            height = this.viewPager.getWidth();
            paddingLeft = getPaddingTop();
            paddingRight = getPaddingBottom() + ((int) this.strokePaint.getStrokeWidth()) + this.margin;
            paddingTop = getPaddingLeft();
            paddingBottom = getPaddingRight();
        }
        float itemWidth = getItemWidth();
        // A circle item spans two item widths because itemWidth is its radius; a bitmap item spans
        // one.
        int slots = hasDrawables() ? 1 : 2;
        if (this.spacing == 0) {
            this.spacing = (int) itemWidth;
        }
        float crossPos = paddingTop;
        float mainPos = paddingLeft;
        float slotFactor = slots;
        // Example: circles with itemWidth 6, spacing 6 and three items give 3 × 6 × 2 + 6 × 2 =
        // 48.
        float totalLength = count * itemWidth * slotFactor + this.spacing * (count - 1);
        int gravity = this.gravity;
        // The low three bits hold the horizontal gravity, and the 0x70 bits hold the vertical
        // gravity.
        int horizontalGravity = gravity & 7;
        int verticalGravity = gravity & 0x70;
        // Horizontal gravity picks the main-axis start: centered, shifted one item width for left,
        // or pushed to the end for right. In a vertical layout, right moves the cross position
        // instead.
        if (horizontalGravity != 1) {
            if (horizontalGravity != 3) {
                if (horizontalGravity == 5) {
                    if (this.orientation == 1) {
                        mainPos = width - paddingRight - totalLength - itemWidth;
                    }
                    if (this.orientation == 2) {
                        crossPos = height - paddingBottom - itemWidth;
                    }
                }
            } else {
                mainPos += itemWidth;
            }
        } else {
            // Example: width 200, no padding and length 48 give a start of 76.
            mainPos = (width - paddingLeft - paddingRight - totalLength) / 2.0f;
        }
        // Vertical gravity sets the cross position the same way; in a vertical layout, bottom
        // moves the main-axis start to the end.
        if (verticalGravity != 16) {
            if (verticalGravity != 48) {
                if (verticalGravity == 80) {
                    if (this.orientation == 1) {
                        crossPos = height - paddingBottom - getItemHeight();
                    }
                    if (this.orientation == 2) {
                        mainPos = width - paddingRight - totalLength;
                    }
                }
            } else {
                crossPos += itemWidth;
            }
        } else {
            crossPos = (height - paddingBottom - paddingTop - itemWidth) / 2.0f;
        }
        if (horizontalGravity == 1 && verticalGravity == 16) {
            crossPos = (height - paddingBottom - paddingTop - itemWidth) / 2.0f;
        }
        float dotRadius = this.radius == 0 ? this.defaultRadius : this.radius;
        // With a stroke, the fill shrinks by half the stroke width so it ends at the inner edge of
        // the ring drawn on dotRadius.
        float fillRadius = this.strokePaint.getStrokeWidth() > 0.0f ? dotRadius - (this.strokePaint.getStrokeWidth() / 2.0f) : dotRadius;
        for (int index = 0; index < count; index++) {
            // Each item advances by its span plus spacing; with the example above, items land at
            // 76, 94 and 112.
            float drawX = (itemWidth * slotFactor + this.spacing) * index + mainPos;
            float drawY;
            if (this.orientation == 1) {
                drawY = crossPos;
            } else {
                // A vertical layout swaps the coordinates back to screen axes.
                drawY = drawX;
                drawX = crossPos;
            }
            if (hasDrawables()) {
                // The current item is skipped here and its focus bitmap is drawn after the loop.
                if (index != this.viewPager.getCurrentItem()) {
                    if (this.homeNormalDrawableRes > 0 && this.homeNormalBitmap == null) {
                        try {
                            this.homeNormalBitmap = drawableToBitmap(getContext(), this.homeNormalDrawableRes, this.homeNormalWidth, this.homeNormalHeight, this.normalColor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Scaling before translating scales the bitmap about its own top-left corner,
                    // which is then placed at the item position.
                    this.matrix.reset();
                    float itemScale = this.scale;
                    this.matrix.postScale(itemScale, itemScale);
                    this.matrix.postTranslate(drawX, drawY);
                    // The home item uses the home-normal bitmap when it has loaded, otherwise the
                    // normal bitmap.
                    if (index == this.viewPager.getHomeItem() && this.homeNormalBitmap != null) {
                        canvas.drawBitmap(this.homeNormalBitmap, this.matrix, this.fillPaint);
                    } else {
                        loadNormalBitmap();
                        if (this.normalBitmap != null) {
                            canvas.drawBitmap(this.normalBitmap, this.matrix, this.fillPaint);
                        }
                    }
                }
            } else {
                // In circle mode every item, the current one included, gets the normal fill unless
                // the fill paint is fully transparent. A ring is drawn only when a stroke width
                // makes fillRadius differ from dotRadius.
                if (this.fillPaint.getAlpha() > 0) {
                    this.fillPaint.setColor(this.normalColor);
                    canvas.drawCircle(drawX, drawY, fillRadius, this.fillPaint);
                }
                float outerRadius = dotRadius;
                if (fillRadius != outerRadius) {
                    canvas.drawCircle(drawX, drawY, outerRadius, this.strokePaint);
                }
            }
        }
        float currentItem = this.viewPager.getCurrentItem();
        // The focus mark sits at the current item's slot, using the same step as the loop.
        float offset = (itemWidth * slotFactor + this.spacing) * currentItem;
        float focusX;
        float focusY;
        if (this.orientation == 1) {
            focusY = crossPos;
            focusX = mainPos + offset;
        } else {
            focusX = crossPos;
            focusY = mainPos + offset;
        }
        if (hasDrawables()) {
            loadHomeFocusBitmap();
            this.matrix.reset();
            float focusScale = this.scale;
            this.matrix.postScale(focusScale, focusScale);
            this.matrix.postTranslate(focusX, focusY);
            // The home-focus bitmap is used only on the home item and only if it has loaded;
            // otherwise the focus bitmap is drawn, if available.
            if (this.viewPager.getCurrentItem() != this.viewPager.getHomeItem() || this.homeFocusBitmap == null) {
                loadFocusBitmap();
                if (this.focusBitmap != null) {
                    canvas.drawBitmap(this.focusBitmap, this.matrix, this.fillPaint);
                    return;
                }
                return;
            }
            canvas.drawBitmap(this.homeFocusBitmap, this.matrix, this.fillPaint);
            return;
        }
        // The focus circle is drawn last at full radius, over the current item's normal circle.
        this.fillPaint.setColor(this.focusColor);
        canvas.drawCircle(focusX, focusY, dotRadius, this.fillPaint);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A redraw on each scroll callback keeps the focus mark in step with getCurrentItem during
        // a swipe.
        invalidate();
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // onPageScrolled already redraws during a scroll, so a selection only redraws when the
        // state is idle.
        if (this.scrollState == 0) {
            invalidate();
        }
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(position);
        }
    }

    public void setIndicatorBuildListener(IndicatorBuildListener indicatorBuildListener) {
        this.indicatorBuildListener = indicatorBuildListener;
    }

    public void setPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * The pager must be non-null; pageChangeListener is how other code still receives the pager's
     * events.
     */
    public void setViewPager(MenuPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);
    }

    public ViewPagerIndicator(Context context) {
        super(context);
        float applyDimension;
        // Defaults are horizontal orientation, scale 1, anti-aliased paints (flag 1) and a default
        // radius of 3 dip (unit 1), for example 6 pixels at density 2.
        this.orientation = 1;
        this.matrix = new Matrix();
        this.scale = 1.0f;
        Paint paint = new Paint(1);
        this.strokePaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        Paint paint2 = new Paint(1);
        this.fillPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        applyDimension = TypedValue.applyDimension(1, 3.0f, getResources().getDisplayMetrics());
        this.defaultRadius = applyDimension;
    }
}
