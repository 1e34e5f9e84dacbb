/*
 * Adds the layout direction and a right-to-left query to DensityConverter's conversions.
 */
package unnamed;

public interface LayoutDirectionOwner extends DensityConverter {
   LayoutDirectionValue getLayoutDirection();

   boolean isRtl();
}
