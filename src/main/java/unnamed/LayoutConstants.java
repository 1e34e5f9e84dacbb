/*
 * Shares the two DirectionKind values, primary and secondary.
 */
package unnamed;

public abstract class LayoutConstants {

    public static final DirectionKind primaryDirection = DirectionKind.PRIMARY;
    public static final DirectionKind secondaryDirection = DirectionKind.SECONDARY;

}
