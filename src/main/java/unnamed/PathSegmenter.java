/*
 * Copies the stretch of a measured path between distances f and f2 into a holder's platform path.
 * If CameraStateUtils.isAvailable rejects the holder, ErrorThrowers.throwUnsupported is called
 * instead.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathSegmenter {
    public final PathMeasure pathMeasure;

    public PathSegmenter(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final void extractSegment(float f, float f2, PathHolder pathHolder) {
        if (CameraStateUtils.isAvailable(pathHolder)) {
            // getSegment appends to the holder's existing path, and true starts the segment with a
            // moveTo.
            this.pathMeasure.getSegment(f, f2, pathHolder.path, true);
        } else {
            ErrorThrowers.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    /** Compile-only shape of Compose's Android path wrapper (AndroidPath): the platform path it holds. */
    public static final class PathHolder {
        public android.graphics.Path path;
    }
}
