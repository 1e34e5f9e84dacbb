package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide's BaseRequestOptions under the name GifFrameLoader uses. Its transform(transformation,
 * isRequired) is package-private in Glide; the public transform and optionalTransform are the same
 * call with true and false.
 */
public abstract class BaseImageOptions<T extends BaseImageOptions<T>> extends BaseRequestOptions<T> {
    public T transform(Transformation<Bitmap> transformation, boolean isRequired) {
        return isRequired ? transform(transformation) : optionalTransform(transformation);
    }
}
