package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The media browser's pager: each page takes a fraction of the width, so neighbours show at the
 * sides, and its height is capped.
 */
public final class MultiScreenPager extends ViewPager {
    public int scrollMode = ScrollDirection.HORIZONTAL;
    public float pageWidth = 1f;
    public int maxHeight = -1;

    public MultiScreenPager(Context context) {
        super(context);
        setClipToPadding(false);
    }

    public void setScrollMode(int mode) {
        scrollMode = mode;
    }

    /** ratio is the page width as a part of the pager's width, in (0, 1]. */
    public void setMultiScreen(float ratio) {
        if (ratio <= 0f || ratio > 1f) throw new IllegalArgumentException("page width ratio out of range: " + ratio);
        pageWidth = ratio;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
        requestLayout();
    }

    /** Goes back to the page of index, as after a delete that did not happen. */
    public void restoreItem(int index, boolean animate) {
        if (getAdapter() == null || getAdapter().getCount() == 0) return;
        setCurrentItem(Math.max(0, Math.min(index, getAdapter().getCount() - 1)), animate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pages narrower than the pager leave equal margins so the current page is centred.
        int width = getMeasuredWidth();
        int side = (int) (width * (1f - pageWidth) / 2f);
        if (getPaddingLeft() != side) setPadding(side, 0, side, 0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollMode == ScrollDirection.HORIZONTAL && super.canScrollHorizontally(direction);
    }
}
