/*
 * Immutable text transform holding a horizontal scale and skew, with IDENTITY at scale 1 and skew
 * 0.
 */
package unnamed;

public final class TextGeometricTransform {
  public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0F, 0.0F);

  public final float scaleX;

  public final float skewX;

  public TextGeometricTransform(float paramFloat1, float paramFloat2) {
    this.scaleX = paramFloat1;
    this.skewX = paramFloat2;
  }

  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject) return true;
    if (!(paramObject instanceof TextGeometricTransform)) return false;
    // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching the floatToIntBits
    // hash below.
    return (Float.compare(this.scaleX, ((TextGeometricTransform)paramObject).scaleX) == 0 && Float.compare(this.skewX, ((TextGeometricTransform)paramObject).skewX) == 0);
  }

  @Override
  public final int hashCode() {
    int i = Float.floatToIntBits(this.scaleX);
    int j = Float.floatToIntBits(this.skewX);
    // For example, IDENTITY hashes to floatToIntBits(1.0F) * 31 + 0.
    return (i * 31 + j);
  }

  @Override
  public final String toString() {
    return CameraStateUtils.appendAndBuild(
        new StringBuilder("TextGeometricTransform(scaleX=").append(this.scaleX).append(", skewX="),
        this.skewX, ')');
  }
}
