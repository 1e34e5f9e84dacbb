package unnamed;

public abstract class CornerShapes {
    public static final CornerRadii DEFAULT_CORNERS;

    /**
     * All four corners share one FixedCornerSize of the given size.
     */
    public static final CornerRadii cornersOf(float size) {
        FixedCornerSize cornerSize = new FixedCornerSize(size);
        return new CornerRadii(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    static {
        // One RelativeCornerSize instance is shared by all four default corners.
        RelativeCornerSize cornerSize = new RelativeCornerSize(50.0F);
        DEFAULT_CORNERS = new CornerRadii(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
