package unnamed;

/** One command of a vector path; the flags tell its kind (RelativeMoveTo, RelativeCurveTo). */
public abstract class PathSegment {
    public final int flags;

    protected PathSegment(int flags) {
        this.flags = flags;
    }
}
