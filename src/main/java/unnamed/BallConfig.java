/*
 * Holds one edge strip's settings as an immutable value: each field is set once by the constructor
 * and read through plain getters. Changes are made with copy, which builds a new config from an
 * old one plus replacement values chosen by a bit mask. Gson, through BallConfigListToken, reads
 * and writes these fields by their names, so renaming a field changes the stored JSON keys.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * One edge strip's settings, stored as JSON in the list under KeyConstants.BALL_CONFIGS. Margins
 * and lengths are in dp, keyed by orientation (0 portrait, 1 landscape); the gesture items are
 * ButtonItem JSON strings, null when the gesture has no action.
 */
public final class BallConfig {
    /**
     * id and side identify the strip, so copy always carries them over from the old config and no
     * mask bit can change them.
     */
    private final long id;
    private final Side side;
    private final boolean enabled;
    private final int thickness;
    private final boolean tooltipEnabled;
    /**
     * The constructor keeps these maps, and the app sets below, by reference without copying. A
     * caller that later changes a map it passed in changes this config too, and copy shares them
     * with the old config whenever their bit is set.
     */
    private final Map<Integer, Integer> margins;
    private final Map<Integer, Integer> lengths;
    private final int offset;
    private final int size;
    private final int color;
    private final int sensitivity;
    /**
     * copy takes no argument for this flag and always keeps the old config's value, so bit 11 of
     * its mask has no effect.
     */
    private final boolean marginEnabled;
    private final int alpha;
    private final Set<String> autoHideApps;
    private final Set<String> autoShowApps;
    private final boolean autoHideInApps;
    private final boolean autoShowInApps;
    private final boolean hideInPortrait;
    private final boolean hideInLandscape;
    private final String tapItem;
    private final String longPressItem;
    private final String swipeUpItem;
    private final String swipeDownItem;
    private final String swipeInwardItem;

    /**
     * Arguments are positional, and copy's mask bits follow this order, bit 0 for id up to bit 23
     * for swipeInwardItem; adding or reordering a parameter shifts every later bit.
     */
    public BallConfig(long id, Side side, boolean enabled, int thickness, boolean tooltipEnabled,
            Map<Integer, Integer> margins, Map<Integer, Integer> lengths, int offset, int size, int color,
            int sensitivity, boolean marginEnabled, int alpha, Set<String> autoHideApps,
            Set<String> autoShowApps, boolean autoHideInApps, boolean autoShowInApps, boolean hideInPortrait,
            boolean hideInLandscape, String tapItem, String longPressItem, String swipeUpItem,
            String swipeDownItem, String swipeInwardItem) {
        this.id = id;
        this.side = side;
        this.enabled = enabled;
        this.thickness = thickness;
        this.tooltipEnabled = tooltipEnabled;
        this.margins = margins;
        this.lengths = lengths;
        this.offset = offset;
        this.size = size;
        this.color = color;
        this.sensitivity = sensitivity;
        this.marginEnabled = marginEnabled;
        this.alpha = alpha;
        this.autoHideApps = autoHideApps;
        this.autoShowApps = autoShowApps;
        this.autoHideInApps = autoHideInApps;
        this.autoShowInApps = autoShowInApps;
        this.hideInPortrait = hideInPortrait;
        this.hideInLandscape = hideInLandscape;
        this.tapItem = tapItem;
        this.longPressItem = longPressItem;
        this.swipeUpItem = swipeUpItem;
        this.swipeDownItem = swipeDownItem;
        this.swipeInwardItem = swipeInwardItem;
    }

    /**
     * A copy with the given values where mask has the bit clear; bit i stands for the i-th
     * constructor argument. id, side and marginEnabled always keep the config's own values.
     */
    @SuppressWarnings("unchecked")
    public static BallConfig copy(BallConfig c, boolean enabled, int thickness, boolean tooltipEnabled,
            Map margins, Map lengths, int offset, int size, int color, int sensitivity, int alpha,
            Set autoHideApps, Set autoShowApps, boolean autoHideInApps, boolean autoShowInApps,
            boolean hideInPortrait, boolean hideInLandscape, String tapItem, String longPressItem,
            String swipeUpItem, String swipeDownItem, String swipeInwardItem, int mask) {
        // Each bit that is set keeps the old value and each clear bit takes the argument. Example:
        // mask 520 (bits 3 and 9) keeps c's thickness and color and takes every other value from
        // the arguments. Mask 0 takes all the arguments except id, side and marginEnabled. Mask
        // 16777212 (bits 2 to 23) returns a config equal to c.
        return new BallConfig(c.id, c.side,
                (mask & 1 << 2) != 0 ? c.enabled : enabled,
                (mask & 1 << 3) != 0 ? c.thickness : thickness,
                (mask & 1 << 4) != 0 ? c.tooltipEnabled : tooltipEnabled,
                (mask & 1 << 5) != 0 ? c.margins : margins,
                (mask & 1 << 6) != 0 ? c.lengths : lengths,
                (mask & 1 << 7) != 0 ? c.offset : offset,
                (mask & 1 << 8) != 0 ? c.size : size,
                (mask & 1 << 9) != 0 ? c.color : color,
                (mask & 1 << 10) != 0 ? c.sensitivity : sensitivity,
                c.marginEnabled,
                (mask & 1 << 12) != 0 ? c.alpha : alpha,
                (mask & 1 << 13) != 0 ? c.autoHideApps : autoHideApps,
                (mask & 1 << 14) != 0 ? c.autoShowApps : autoShowApps,
                (mask & 1 << 15) != 0 ? c.autoHideInApps : autoHideInApps,
                (mask & 1 << 16) != 0 ? c.autoShowInApps : autoShowInApps,
                (mask & 1 << 17) != 0 ? c.hideInPortrait : hideInPortrait,
                (mask & 1 << 18) != 0 ? c.hideInLandscape : hideInLandscape,
                (mask & 1 << 19) != 0 ? c.tapItem : tapItem,
                (mask & 1 << 20) != 0 ? c.longPressItem : longPressItem,
                (mask & 1 << 21) != 0 ? c.swipeUpItem : swipeUpItem,
                (mask & 1 << 22) != 0 ? c.swipeDownItem : swipeDownItem,
                (mask & 1 << 23) != 0 ? c.swipeInwardItem : swipeInwardItem);
    }

    /** The strip is drawn only when its edge is switched on. */
    public boolean isActive() {
        // Returns the same field as isEnabled; the orientation hide flags and the app lists are
        // not checked here.
        return enabled;
    }

    public long getId() { return id; }
    public Side getSide() { return side; }
    public boolean isEnabled() { return enabled; }
    public int getThickness() { return thickness; }
    public boolean isTooltipEnabled() { return tooltipEnabled; }
    public Map<Integer, Integer> getMargins() { return margins; }
    public Map<Integer, Integer> getLengths() { return lengths; }
    public int getOffset() { return offset; }
    /**
     * Returns offset, the same value as getOffset, so both names read one stored field.
     */
    public int getDefaultMargin() { return offset; }
    public int getSize() { return size; }
    public int getColor() { return color; }
    public int getSensitivity() { return sensitivity; }
    public boolean isMarginEnabled() { return marginEnabled; }
    public int getAlpha() { return alpha; }
    public Set<String> getAutoHideApps() { return autoHideApps; }
    public Set<String> getAutoShowApps() { return autoShowApps; }
    public boolean isAutoHideInApps() { return autoHideInApps; }
    public boolean isAutoShowInApps() { return autoShowInApps; }
    public boolean isHideInPortrait() { return hideInPortrait; }
    public boolean isHideInLandscape() { return hideInLandscape; }
    /**
     * The gesture accessors return the stored JSON string without a get prefix and may return
     * null, so callers must check before parsing.
     */
    public String tapItem() { return tapItem; }
    public String longPressItem() { return longPressItem; }
    public String swipeUpItem() { return swipeUpItem; }
    public String swipeDownItem() { return swipeDownItem; }
    public String swipeInwardItem() { return swipeInwardItem; }
}
