package unnamed;

/** Compile-only shape of Compose's CrossAxisAlignment (internal to foundation-layout) that HorizontalCrossAxisAlignment extends. */
public abstract class CrossAxisAlignmentBase {
    public abstract int align(int size, LayoutDirectionValue layoutDirection);
}
