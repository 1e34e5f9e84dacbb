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

    // Compile-only shapes: Compose foundation's corner-based shape and its pixel and percent corner sizes (private
    // there) under made-up names; nothing reads these shapes here.
    public static final class CornerRadii {
        public CornerRadii(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FixedCornerSize {
        public FixedCornerSize(float size) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class RelativeCornerSize {
        public RelativeCornerSize(float percent) {
            throw new UnsupportedOperationException();
        }
    }
}
