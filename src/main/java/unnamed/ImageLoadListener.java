package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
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
    public final void onResourceReady(Object resource, Object model) {
        Drawable drawable = (Drawable) resource;
    }

    @Override
    public final void onLoadFailed(GlideException exception) {
        ImageView icon = this.holder.icon;
        if (this.mode == 1) {
            com.bumptech.glide.a.g(icon).r(this.item).I(icon);
        }
    }
}
