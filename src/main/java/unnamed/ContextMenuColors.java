/*
 * Immutable holder of five packed color values for a context menu, with field-by-field value
 * equality, a 31-multiplier hash and a readable string. Every per-color comparison, hash and text
 * conversion is delegated to helper routines.
 */
package unnamed;

public final class ContextMenuColors {
   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ContextMenuColors) {
         ContextMenuColors colors = (ContextMenuColors) other;
         // Each color is compared with ColorConstants.colorsEqual, and x ^ true is plain negation,
         // so the first mismatching field returns false.
         if (ColorConstants.colorsEqual(this.backgroundColor, colors.backgroundColor) ^ true) {
            return false;
         } else if (ColorConstants.colorsEqual(this.textColor, colors.textColor) ^ true) {
            return false;
         } else if (ColorConstants.colorsEqual(this.iconColor, colors.iconColor) ^ true) {
            return false;
         } else if (ColorConstants.colorsEqual(this.disabledTextColor, colors.disabledTextColor) ^ true) {
            return false;
         } else {
            // The double negation returns true exactly when the last field also matches.
            return !(ColorConstants.colorsEqual(this.disabledIconColor, colors.disabledIconColor) ^ true)
               ? true
               : false;
         }
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // The hash starts with the background hash times 31 and folds in the middle three colors
      // through combineHash with multiplier 31. The last color's hash is then added without a
      // further multiply.
      int hash = ColorConstants.colorHash(this.backgroundColor) * 31;
      hash = CameraStateUtils.combineHash(hash, 31, this.textColor);
      hash = CameraStateUtils.combineHash(hash, 31, this.iconColor);
      hash = CameraStateUtils.combineHash(hash, 31, this.disabledTextColor);
      return ColorConstants.colorHash(this.disabledIconColor) + hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
      // Each call pairs a color with the label of the field after it. The last color has no label
      // and is appended directly before the closing parenthesis.
      StringFormatter.appendField(this.backgroundColor, ", textColor=", builder);
      StringFormatter.appendField(this.textColor, ", iconColor=", builder);
      StringFormatter.appendField(this.iconColor, ", disabledTextColor=", builder);
      StringFormatter.appendField(this.disabledTextColor, ", disabledIconColor=", builder);
      builder.append((Object) ColorConstants.colorString(this.disabledIconColor));
      builder.append(')');
      return builder.toString();
   }

}
