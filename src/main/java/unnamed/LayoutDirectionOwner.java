package unnamed;

public interface LayoutDirectionOwner extends Density2 {
   LayoutDirectionValue getLayoutDirection();

   /**
    * Reports whether the layout direction is right-to-left.
    */
   boolean isRtl();
}
