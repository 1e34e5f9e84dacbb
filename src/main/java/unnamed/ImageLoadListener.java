/*
 * Serves as a Glide request listener tied to one row's icon and item; in mode 1 a failed load is
 * retried by loading the item itself into the same icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvania.buttonmaster.item.ButtonItem;

public final class ImageLoadListener implements RequestListener {
    public final int mode;
    public final AppViewHolder holder;
    public final ButtonItem item;

    public ImageLoadListener(int mode, AppViewHolder holder, ButtonItem item) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets Glide deliver the drawable to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        ImageView icon = this.holder.icon;
        // Other modes add nothing on failure; in every mode, returning false leaves Glide's own
        // failure handling in place.
        if (this.mode == 1) {
            com.bumptech.glide.Glide.with(icon).load(this.item).into(icon);
        }
        return false;
    }
}
