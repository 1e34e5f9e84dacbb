/*
 * A final subclass of CornerRadiusUtils that adds no members of its own.
 */
package unnamed;

public final class EmptyHolder extends CornerRadiusUtils {}
