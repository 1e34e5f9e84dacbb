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
}
