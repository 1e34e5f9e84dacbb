package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

public final class ImageRectState extends BaseDataHolder {
    public Rect rect = null;
    public final ImageConfig config;

    static {
        new PointF(2.0F, 2.0F);
    }

    public ImageRectState(ImageConfig config) {
        super();
        this.config = config;
    }

    /** Compile-only shape of the configuration this copied state holder keeps (no member of it is used). */
    public static final class ImageConfig {
    }
}
