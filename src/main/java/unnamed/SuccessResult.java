/*
 * Holds a loaded painter together with its request result as an immutable value with field-based
 * equality, and hands out the painter as the provided item.
 */
package unnamed;

public final class SuccessResult extends ItemProvider {
  public final PainterHandle painter;
  public final CacheAwareRequest result;




    public SuccessResult(PainterHandle painter, CacheAwareRequest result) {
    this.painter = painter;
    this.result = result;
  }



  @Override
  public final PainterHandle createItem() {
    return painter;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SuccessResult)) {
      return false;
    }
    SuccessResult successVar = (SuccessResult) other;
    // Both fields are dereferenced, so they must be non-null for equals and hashCode.
    return this.painter.equals(successVar.painter) && this.result.equals(successVar.result);
  }

  @Override
  public final int hashCode() {
    // Combines painter * 31 + result, which matches equals by using the same two fields.
    return this.result.hashCode() + (this.painter.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "Success(painter=" + this.painter + ", result=" + this.result + ')';
  }

  // Compile-only shape: Coil Compose's painter of a successful load (AsyncImagePainter.State.Success
  // holds it), not on the class path; nothing constructs it.
  public static final class PainterHandle implements ProvidedItem {
  }
}
