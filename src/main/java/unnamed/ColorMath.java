/*
 * Color math on packed ARGB ints: RGB to HSL, CIE XYZ to opaque sRGB, blending, source-over
 * compositing, relative luminance and contrast. contrastRatio composites a translucent foreground
 * over an opaque background before it compares the two luminances. findMinAlphaForContrast
 * binary-searches alpha by passing setAlphaComponent results to contrastRatio. calculateLuminance
 * reuses a per-thread XYZ array held in xyzCache.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    /**
     * Holds one double[3] per thread, created lazily by calculateLuminance, so threads do not
     * share it.
     */
    public static final ThreadLocal xyzCache = new ThreadLocal();

    /**
     * Reads 0–255 components and writes hue in degrees [0, 360] to hsl[0], then saturation and
     * lightness in [0, 1] to hsl[1] and hsl[2]. Example (255, 0, 0): max 1, min 0, delta 1,
     * lightness 0.5, hue 0, saturation 1 / (1 - 0) = 1.
     */
    public static void rgbToHsl(int red, int green, int blue, float[] hsl) {
        float redF = ((float)red / 255.0F);
        float greenF = ((float)green / 255.0F);
        float blueF = ((float)blue / 255.0F);
        float max = Math.max(redF, Math.max(greenF, blueF));
        float min = Math.min(redF, Math.min(greenF, blueF));
        float deltaMaxMin = max - min;
        float average = (max + min) / 2.0F;
        float h;
        float s;
        if(max == min) {
            h = s = 0.0F;
        }
        else {
            if(max == redF) {
                h = (greenF - blueF) / deltaMaxMin % 6.0F;
            }
            else if(max == greenF) {
                h = (blueF - redF) / deltaMaxMin + 2.0F;
            }
            else {
                h = (redF - greenF) / deltaMaxMin + 4.0F;
            }

            // The denominator is zero only for lightness 0 or 1, which needs max == min, so it is
            // nonzero here.
            s = deltaMaxMin / (1.0F - Math.abs(2.0F * average - 1.0F));
        }

        // Example (255, 0, 128): the red branch gives -0.502 % 6 = -0.502, times 60 is about
        // -30.1, and the wrap below makes it about 329.9 degrees.
        h = h * 60.0F % 360.0F;
        if(h < 0.0F) {
            h += 360.0F;
        }

        hsl[0] = h < 0.0F ? 0.0F : Math.min(h, 360.0F);
        hsl[1] = s < 0.0F ? 0.0F : Math.min(s, 1.0F);
        hsl[2] = average < 0.0F ? 0.0F : Math.min(average, 1.0F);
    }

    /**
     * Applies a matrix to get linear RGB on the 0–100 scale, divides to 0–1, gamma-encodes, then
     * rounds and clamps to 0–255. Example: X 95.047, Y 100, Z 108.883 gives about 1.0 per channel,
     * so white.
     */
    public static int xyzToColor(double x, double y, double z) {
        double r = (3.2406 * x) + (-1.5372 * y) + (-0.4986 * z);
        double g = (-0.9689 * x) + (1.8758 * y) + (0.0415 * z);
        double b = (0.0557 * x) + (-0.2040 * y) + (1.0570 * z);
        r = r / 100.0;
        g = g / 100.0;
        b = b / 100.0;

        if (r > 0.0031308)
            r = 1.055 * Math.pow(r, 1 / 2.4) - 0.055;
        else
            r = 12.92 * r;

        if (g > 0.0031308)
            g = 1.055 * Math.pow(g, 1 / 2.4) - 0.055;
        else
            g = 12.92 * g;

        if (b > 0.0031308)
            b = 1.055 * Math.pow(b, 1 / 2.4) - 0.055;
        else
            b = 12.92 * b;

        int red = (int)Math.round(r * 255.0);
        int green = (int)Math.round(g * 255.0);
        int blue = (int)Math.round(b * 255.0);
        // Out-of-gamut inputs overshoot 0–255, hence the clamps; alpha is always 255.
        return Color.rgb(red < 0 ? 0 : Math.min(red, 255), green < 0 ? 0 : Math.min(green, 255), blue < 0 ? 0 : Math.min(blue, 255));
    }

    /**
     * Mixes each channel linearly and truncates to int: ratio 0 gives start and 1 gives end.
     * Example: opaque black to opaque white at 0.5 gives 127 per color channel and alpha 255.
     */
    public static int blendColors(int start, float ratio, int end) {
        float inverse = 1.0F - ratio;
        return Color.argb((int)((float)Color.alpha(start) * inverse + (float)Color.alpha(end) * ratio), (int)((float)Color.red(start) * inverse + (float)Color.red(end) * ratio), (int)((float)Color.green(start) * inverse + (float)Color.green(end) * ratio), (int)((float)Color.blue(start) * inverse + (float)Color.blue(end) * ratio));
    }

    /**
     * The result ranges from 1 to 21. A translucent background is reported with its hex value, and
     * 0.0 comes back only if that report returns.
     */
    public static double contrastRatio(int foreground, int background) {
        if(Color.alpha(background) != 255) {
            LabelFormatter.failWithPrefix(Integer.toHexString(background), "background can not be translucent: #");
            return 0.0;
        }

        if(Color.alpha(foreground) < 255) {
            foreground = compositeColors(foreground, background);
        }

        // The 0.05 offsets keep the ratio finite for black. Example: black on white gives 1.05 /
        // 0.05 = 21.
        double luminance1 = calculateLuminance(foreground) + 0.05;
        double luminance2 = calculateLuminance(background) + 0.05;
        return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
    }

    /**
     * Linearises each 8-bit channel, fills the thread's XYZ array on a 0–100 scale and returns Y /
     * 100, so white gives 1.0. Alpha is ignored.
     */
    public static double calculateLuminance(int color) {
        double[] outXyz = (double[])xyzCache.get();
        if(outXyz == null) {
            outXyz = new double[3];
            ColorMath.xyzCache.set(outXyz);
        }

        double r = (double)Color.red(color) / 255.0;
        r = r < 0.04045 ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);
        double g = (double)Color.green(color) / 255.0;
        g = g < 0.04045 ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);
        double b = (double)Color.blue(color) / 255.0;
        b = b < 0.04045 ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);
        if(outXyz.length != 3) {
            Assertions.fail("outXyz must have a length of 3.");
            return 0.0;
        }

        outXyz[0] = (0.4124 * r + 0.3576 * g + 0.1805 * b) * 100.0;
        outXyz[1] = (0.2126 * r + 0.7152 * g + 0.0722 * b) * 100.0;
        outXyz[2] = (0.0193 * r + 0.1192 * g + 0.9505 * b) * 100.0;
        return outXyz[1] / 100.0;
    }

    /**
     * Returns the lowest alpha that reaches contrast over the opaque background, or -1 if full
     * opacity falls short. A translucent background gives 0 after it is reported.
     */
    public static int findMinAlphaForContrast(int color, float contrast, int background) {
        if(Color.alpha(background) == 255) {
            int maxAlpha = 255;
            double minContrast = contrast;
            // Even fully opaque the color does not reach the requested contrast
            if(contrastRatio(setAlphaComponent(color, 255), background) < minContrast) {
                return -1;
            }

            // Binary search for the lowest alpha that still meets the contrast
            int minAlpha = 0;
            // Keeps maxAlpha passing and minAlpha either failing or 0. Each step halves the gap,
            // so from 255 it takes eight steps to reach a gap of 1, within the cap of 11.
            for(int iteration = 0; iteration <= 10 && maxAlpha - minAlpha > 1; ++iteration) {
                int midpoint = (minAlpha + maxAlpha) / 2;
                if(contrastRatio(setAlphaComponent(color, midpoint), background) < minContrast) {
                    minAlpha = midpoint;
                }
                else {
                    maxAlpha = midpoint;
                }
            }

            return maxAlpha;
        }

        LabelFormatter.failWithPrefix(Integer.toHexString(background), "background can not be translucent: #");
        return 0;
    }

    /**
     * The result alpha is 255 - (255 - fa)(255 - ba) / 255, so an opaque background always yields
     * 255. compositeComponent then mixes each channel.
     */
    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        return Color.argb(a, ColorMath.compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a), ColorMath.compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a), ColorMath.compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a));
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // Computes a weighted mix over the result alpha with integer truncation; a == 0 avoids
        // dividing by zero. Example: fgC 255, fgA 128, bgC 0, bgA 255, a 255 gives 128.
        return a == 0 ? 0 : (fgC * 255 * fgA + bgC * bgA * (255 - fgA)) / (a * 255);
    }

    public static int setAlphaComponent(int color, int alpha) {
        if(alpha >= 0 && alpha <= 255) {
            // Masks the color to its 24 RGB bits and shifts the new alpha into the top byte.
            return color & 16777215 | alpha << 24;
        }

        Assertions.fail("alpha must be between 0 and 255.");
        return 0;
    }

    // Compile-only: Compose's colour space helpers that ColorSpaceTransform's never-constructed copy of its RGB
    // connector calls (white point comparison, 3x3 matrix product and inverse, chromatic adaptation); they throw.
    public static boolean sameWhitePoint(Object first, Object second) {
        throw new UnsupportedOperationException();
    }

    public static float[] multiply3x3(float[] left, float[] right) {
        throw new UnsupportedOperationException();
    }

    public static float[] inverse3x3(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    public static float[] chromaticAdaptation(float[] matrix, float[] sourceWhite, float[] destinationWhite) {
        throw new UnsupportedOperationException();
    }
}
