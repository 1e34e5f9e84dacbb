/*
 * Static fields that point at Compose's predefined colour spaces. They are read once when the
 * class loads, and each field holds the object the matching ColorSpaces getter returns. That lets
 * code compare a colour's space against these fields to find which named space it is.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** Compose's named colour spaces under the names FloatingButtonUtils matches them by. */
public final class ColorSpaceConstants {
    /**
     * sRGB is the colour space Compose's Color uses by default.
     */
    public static final ColorSpace srgb = ColorSpaces.INSTANCE.getSrgb();
    public static final ColorSpace aces = ColorSpaces.INSTANCE.getAces();
    public static final ColorSpace acesCg = ColorSpaces.INSTANCE.getAcescg();
    public static final ColorSpace adobeRgb = ColorSpaces.INSTANCE.getAdobeRgb();
    public static final ColorSpace bt2020 = ColorSpaces.INSTANCE.getBt2020();
    public static final ColorSpace bt709 = ColorSpaces.INSTANCE.getBt709();
    /**
     * CIE Lab and CIE XYZ are not RGB models, so their components are not red, green and blue.
     */
    public static final ColorSpace cieLab = ColorSpaces.INSTANCE.getCieLab();
    public static final ColorSpace cieXyz = ColorSpaces.INSTANCE.getCieXyz();
    public static final ColorSpace dciP3 = ColorSpaces.INSTANCE.getDciP3();
    public static final ColorSpace displayP3 = ColorSpaces.INSTANCE.getDisplayP3();
    /**
     * Both extended sRGB spaces accept component values outside 0 to 1.
     */
    public static final ColorSpace extendedSrgb = ColorSpaces.INSTANCE.getExtendedSrgb();
    public static final ColorSpace linearExtendedSrgb = ColorSpaces.INSTANCE.getLinearExtendedSrgb();
    public static final ColorSpace linearSrgb = ColorSpaces.INSTANCE.getLinearSrgb();
    public static final ColorSpace ntsc1953 = ColorSpaces.INSTANCE.getNtsc1953();
    public static final ColorSpace proPhotoRgb = ColorSpaces.INSTANCE.getProPhotoRgb();
    public static final ColorSpace smpteC = ColorSpaces.INSTANCE.getSmpteC();
}
