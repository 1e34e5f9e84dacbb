/*
 * Padding values backed by window insets. Each side is read from the insets as an int using a
 * density and converted to dp through that same density. Only left and right take a layout
 * direction, which they pass on to the insets. Equality, hash and string all cover exactly the
 * insets and density fields.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingValues {
   public final Insets insets;

   public final DensityConverter density;

   public InsetsPaddingValues(Insets insets, DensityConverter density) {
      this.insets = insets;
      this.density = density;
   }

   /**
    * Top and bottom pass only the density to the insets and ignore layout direction.
    */
   public final float calculateTopPadding() {
      return this.density.toDp(this.insets.getTop(this.density));
   }

   public final float calculateLeftPadding(LayoutDirection layoutDirection) {
      return this.density.toDp(this.insets.getLeft(this.density, layoutDirection));
   }

   public final float calculateRightPadding(LayoutDirection layoutDirection) {
      return this.density.toDp(this.insets.getRight(this.density, layoutDirection));
   }

   public final float calculateBottomPadding() {
      return this.density.toDp(this.insets.getBottom(this.density));
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InsetsPaddingValues)) {
         return false;
      } else {
         InsetsPaddingValues otherValues = (InsetsPaddingValues)other;
         Insets otherInsets = otherValues.insets;
         // Two instances are equal only when both the insets and the density compare equal under
         // NullChecks.areEqual.
         return NullChecks.areEqual(this.insets, otherInsets)
               && NullChecks.areEqual(this.density, otherValues.density);
      }
   }

   public final int hashCode() {
      // Combines the insets and density hashes with multiplier 31. Both methods are called
      // directly, so both fields must be non-null here.
      return this.insets.hashCode() * 31 + this.density.hashCode();
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("InsetsPaddingValues(insets=");
      sb.append((Object)this.insets);
      sb.append(", density=");
      sb.append((Object)this.density);
      sb.append(')');
      return sb.toString();
   }

   // Compile-only shape: Compose's window insets (WindowInsets, taking the code's own LayoutDirection here); nothing
   // constructs these padding values.
   public interface Insets {
      /**
       * Each getter returns an int side size that the calculate methods feed to density.toDp.
       */
      int getTop(DensityConverter density);

      int getLeft(DensityConverter density, LayoutDirection layoutDirection);

      int getRight(DensityConverter density, LayoutDirection layoutDirection);

      int getBottom(DensityConverter density);
   }
}
