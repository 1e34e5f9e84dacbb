/*
 * Holds one immutable text span style made of sixteen properties. The mask and colour constructors
 * both funnel into the primary one: the mask constructor swaps masked arguments for unspecified
 * values, and the colour constructor wraps the colour in a ForegroundStyle. equals splits into
 * isSameFontStyle and isSameDecorationAndShadow, which together cover all sixteen fields, while
 * hashCode and toString walk the same fields in declaration order. merge hands this style and
 * every property of the other style to SpanStyleFactory.create.
 */
package unnamed;

public final class SpanStyle implements StyleAnnotation {
    /**
     * Foreground colour or brush; the colour constructor stores the shared UnspecifiedForeground
     * instance for 16L and a new SolidForeground otherwise.
     */
    public final ForegroundStyle colorStyle;
    /**
     * Packed text unit; it is compared, hashed and printed only through TextUnitUtils.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    /**
     * Packed like fontSize and handled by the same TextUnitUtils helpers.
     */
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    /**
     * Packed colour, compared with ColorConstants.areEqual and mixed into the hash by combineHash.
     */
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;
    public final PlatformStyle platformStyle;
    public final DrawStyle drawStyle;

    /**
     * A colour of exactly 16L selects UnspecifiedForeground.INSTANCE; any other value is wrapped
     * in a new SolidForeground. drawStyle is always null on this path.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList, long background,
                     TextDecoration textDecoration, Shadow shadow, PlatformStyle platformSpanStyle) {
        this(color != 16L ? new SolidForeground(color) : UnspecifiedForeground.INSTANCE, fontSize, fontWeight,
                fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
                textGeometricTransform, localeList, background, textDecoration, shadow, platformSpanStyle, null);
    }

    /**
     * Bit i of mask drops argument i+1 to its unspecified value. Bits 0, 1, 7 and 11 give the
     * ColorConstants or TextUnitUtils Unspecified value for the packed color, fontSize,
     * letterSpacing and background, and the other bits up to 13 give null. For example, mask 5
     * (bits 0 and 2) replaces color and fontWeight and keeps the rest. platformStyle is always
     * null here.
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
                     FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
                     TextGeometricTransform textGeometricTransform, LocaleList localeList, long background,
                     TextDecoration textDecoration, Shadow shadow, int mask) {
        this(
                (mask & 1) != 0 ? ColorConstants.Unspecified : color,
                (mask & 2) != 0 ? TextUnitUtils.Unspecified : fontSize,
                (mask & 4) != 0 ? null : fontWeight,
                (mask & 8) != 0 ? null : fontStyle,
                (mask & 16) != 0 ? null : fontSynthesis,
                (mask & 32) != 0 ? null : fontFamily,
                (mask & 64) != 0 ? null : fontFeatureSettings,
                (mask & 128) != 0 ? TextUnitUtils.Unspecified : letterSpacing,
                (mask & 256) != 0 ? null : baselineShift,
                (mask & 512) != 0 ? null : textGeometricTransform,
                (mask & 1024) != 0 ? null : localeList,
                (mask & 2048) != 0 ? ColorConstants.Unspecified : background,
                (mask & 4096) != 0 ? null : textDecoration,
                (mask & 8192) != 0 ? null : shadow,
                (PlatformStyle) null);
    }

    /**
     * Stores every argument as given, without null checks; colorStyle has to be non-null because
     * hashCode, toString and merge call its getters.
     */
    public SpanStyle(ForegroundStyle colorStyle, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
                     FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
                     BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList,
                     long background, TextDecoration textDecoration, Shadow shadow, PlatformStyle platformSpanStyle,
                     DrawStyle drawStyle) {
        this.colorStyle = colorStyle;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformSpanStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * Compares the twelve properties other than foreground, decoration, shadow and draw style.
     * Packed values use their helper equality and references use NullChecks.equal; other must be
     * non-null.
     */
    public final boolean isSameFontStyle(SpanStyle other) {
        if (this == other) return true;
        if (!TextUnitUtils.areEqual(this.fontSize, other.fontSize)) return false;
        if (!NullChecks.equal(this.fontWeight, other.fontWeight)) return false;
        if (!NullChecks.equal(this.fontStyle, other.fontStyle)) return false;
        if (!NullChecks.equal(this.fontSynthesis, other.fontSynthesis)) return false;
        if (!NullChecks.equal(this.fontFamily, other.fontFamily)) return false;
        if (!NullChecks.equal(this.fontFeatureSettings, other.fontFeatureSettings)) return false;
        if (!TextUnitUtils.areEqual(this.letterSpacing, other.letterSpacing)) return false;
        if (!NullChecks.equal(this.baselineShift, other.baselineShift)) return false;
        if (!NullChecks.equal(this.textGeometricTransform, other.textGeometricTransform)) return false;
        if (!NullChecks.equal(this.localeList, other.localeList)) return false;
        if (!ColorConstants.areEqual(this.background, other.background)) return false;
        if (!NullChecks.equal(this.platformStyle, other.platformStyle)) return false;
        return true;
    }

    /**
     * Compares the remaining four properties; together with isSameFontStyle it decides equals.
     */
    public final boolean isSameDecorationAndShadow(SpanStyle other) {
        if (!NullChecks.equal(this.colorStyle, other.colorStyle)) return false;
        if (!NullChecks.equal(this.textDecoration, other.textDecoration)) return false;
        if (!NullChecks.equal(this.shadow, other.shadow)) return false;
        if (!NullChecks.equal(this.drawStyle, other.drawStyle)) return false;
        return true;
    }

    /**
     * A null other returns this unchanged. Otherwise the other style's foreground is split into
     * colour, brush and alpha, and every one of its properties goes to SpanStyleFactory.create
     * with this as the base, which builds the result.
     */
    public final SpanStyle merge(SpanStyle other) {
        if (other == null) return this;
        ForegroundStyle otherColor = other.colorStyle;
        return SpanStyleFactory.create(
                this,
                otherColor.getColor(),
                otherColor.getBrush(),
                otherColor.getAlpha(),
                other.fontSize,
                other.fontWeight,
                other.fontStyle,
                other.fontSynthesis,
                other.fontFamily,
                other.fontFeatureSettings,
                other.letterSpacing,
                other.baselineShift,
                other.textGeometricTransform,
                other.localeList,
                other.background,
                other.textDecoration,
                other.shadow,
                other.platformStyle,
                other.drawStyle);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any object that is not a SpanStyle, including null, is unequal.
        if (!(other instanceof SpanStyle)) return false;
        SpanStyle spanStyle = (SpanStyle) other;
        return isSameFontStyle(spanStyle) && isSameDecorationAndShadow(spanStyle);
    }

    /**
     * Folds each property in declaration order with multiplier 31, and a null property adds 0.
     * Some properties contribute one inner value instead of their own hash: fontWeight its weight,
     * fontStyle and fontSynthesis their value, baselineShift the bits of its multiplier, and
     * localeList the hash of its locales.
     */
    @Override
    public final int hashCode() {
        ForegroundStyle colorStyle = this.colorStyle;
        int hash = ColorConstants.hashOf(colorStyle.getColor());
        Object brush = colorStyle.getBrush();
        int result = (hash * 31) + (brush != null ? brush.hashCode() : 0);
        result = (result * 31) + Float.floatToIntBits(colorStyle.getAlpha());
        result = (result * 31) + TextUnitUtils.hashOf(this.fontSize);
        result = (result * 31) + (this.fontWeight != null ? this.fontWeight.weight : 0);
        result = (result * 31) + (this.fontStyle != null ? this.fontStyle.value : 0);
        result = (result * 31) + (this.fontSynthesis != null ? this.fontSynthesis.value : 0);
        result = (result * 31) + (this.fontFamily != null ? this.fontFamily.hashCode() : 0);
        result = (result * 31) + (this.fontFeatureSettings != null ? this.fontFeatureSettings.hashCode() : 0);
        result = (result * 31) + TextUnitUtils.hashOf(this.letterSpacing);
        result = (result * 31) + (this.baselineShift != null ? Float.floatToIntBits(this.baselineShift.multiplier) : 0);
        result = (result * 31) + (this.textGeometricTransform != null ? this.textGeometricTransform.hashCode() : 0);
        result = (result * 31) + (this.localeList != null ? this.localeList.locales.hashCode() : 0);
        // mixes in the background and leaves the result already multiplied by 31
        result = CameraStateUtils.combineHash(result * 31, 31, this.background);
        result = result + (this.textDecoration != null ? this.textDecoration.mask : 0);
        result = (result * 31) + (this.shadow != null ? this.shadow.hashCode() : 0);
        result = (result * 31) + (this.platformStyle != null ? this.platformStyle.hashCode() : 0);
        return (result * 31) + (this.drawStyle != null ? this.drawStyle.hashCode() : 0);
    }

    /**
     * Lists every property as name=value pairs in declaration order, printing the foreground as
     * color, brush and alpha and the packed units through TextUnitUtils.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanStyle(color=");
        ForegroundStyle colorStyle = this.colorStyle;
        sb.append((Object) ColorConstants.toText(colorStyle.getColor()));
        sb.append(", brush=");
        sb.append(colorStyle.getBrush());
        sb.append(", alpha=");
        sb.append(colorStyle.getAlpha());
        sb.append(", fontSize=");
        sb.append((Object) TextUnitUtils.toText(this.fontSize));
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        sb.append(this.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(this.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontFeatureSettings=");
        sb.append(this.fontFeatureSettings);
        sb.append(", letterSpacing=");
        sb.append((Object) TextUnitUtils.toText(this.letterSpacing));
        sb.append(", baselineShift=");
        sb.append(this.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(this.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(this.localeList);
        sb.append(", background=");
        // appendField writes the background value and then the next label, so the following append
        // supplies the decoration itself.
        StringFormatter.appendField(this.background, ", textDecoration=", sb);
        sb.append(this.textDecoration);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", drawStyle=");
        sb.append(this.drawStyle);
        sb.append(')');
        return sb.toString();
    }

    // Compile-only shapes: Compose ui-text's style parts under the names this copy of its SpanStyle
    // uses (the colour-or-brush foreground, font weight, style, synthesis and family, baseline shift,
    // locale list, decoration, shadow, platform style and draw style, the merge factory and TextUnit's
    // packed helpers), whose members it reads as fields; nothing constructs a SpanStyle here.
    public interface ForegroundStyle {
        /**
         * Read by hashCode, toString and merge; the brush from the getter below may be null, which
         * hashes as 0.
         */
        long getColor();

        Object getBrush();

        float getAlpha();
    }

    /**
     * Used by the colour constructor for every colour other than 16L.
     */
    public static final class SolidForeground implements ForegroundStyle {
        public SolidForeground(long color) {
            throw new UnsupportedOperationException();
        }

        @Override
        public long getColor() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getBrush() {
            throw new UnsupportedOperationException();
        }

        @Override
        public float getAlpha() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class UnspecifiedForeground implements ForegroundStyle {
        /**
         * Shared foreground that the colour constructor stores for the colour 16L.
         */
        public static ForegroundStyle INSTANCE;
    }

    public static final class FontWeight {
        /**
         * hashCode mixes in this number rather than the weight object's own hash.
         */
        public int weight;
    }

    public static final class FontStyle {
        public int value;
    }

    public static final class FontSynthesis {
        public int value;
    }

    public static final class FontFamily {
    }

    public static final class BaselineShift {
        /**
         * hashCode mixes in the bit pattern of this float.
         */
        public float multiplier;
    }

    public static final class LocaleList {
        /**
         * hashCode uses the hash of this object, not that of the wrapper.
         */
        public Object locales;
    }

    public static final class TextDecoration {
        /**
         * Added to the hash after the background step without a further multiplier.
         */
        public int mask;
    }

    public static final class Shadow {
    }

    public static final class PlatformStyle {
    }

    public static final class DrawStyle {
    }

    public static final class SpanStyleFactory {
        /**
         * merge passes this style as the base, followed by the other style's values.
         */
        static SpanStyle create(SpanStyle base, long color, Object brush, float alpha, long fontSize, FontWeight fontWeight,
                                FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
                                long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform,
                                LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow,
                                PlatformStyle platformStyle, DrawStyle drawStyle) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TextUnitUtils {
        /**
         * Value that the mask constructor substitutes for a masked fontSize or letterSpacing.
         */
        public static long Unspecified;

        static boolean areEqual(long first, long second) {
            throw new UnsupportedOperationException();
        }

        static int hashOf(long value) {
            throw new UnsupportedOperationException();
        }

        static String toText(long value) {
            throw new UnsupportedOperationException();
        }
    }
}
