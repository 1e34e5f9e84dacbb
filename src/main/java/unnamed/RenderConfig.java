package unnamed;

/**
 * Boxed fields; the scaled sizes throw NullPointerException while a scale or base size is unset.
 */
public final class RenderConfig {
    public Float scaleX,scaleY;
    public Integer baseWidth,baseHeight;
    public Integer paddingLeft,paddingTop,paddingRight,paddingBottom;
    public Boolean isEnabled,isVisible,isSelected;

    public final int scaledWidth() {
        // The cast truncates toward zero, so scale 1.5 on width 101 gives 151.
        return (int)(scaleX * baseWidth);
    }

    public final int scaledHeight() {
        return (int)(scaleY * baseHeight);
    }

    // Compile-only members: what the unnamed copies of the in-app message renderers (BannerViewHolder,
    // ModalMessageRenderer) read of their layout config, whose sizes nothing here sets; they throw.
    public Integer maxWidthPx, maxHeightPx;

    public final int getMaxImageHeight() {
        throw new UnsupportedOperationException();
    }

    public final int getMaxImageWidth() {
        throw new UnsupportedOperationException();
    }

    public final int getMaxHeight() {
        throw new UnsupportedOperationException();
    }

    public final int getMaxWidth() {
        throw new UnsupportedOperationException();
    }
}
