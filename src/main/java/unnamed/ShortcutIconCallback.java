/*
 * Turns the drawable that Glide loads for a home button into a bitmap. It hands that bitmap to the
 * settings fragment's pinShortcut, together with the label and the button item.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;

/**
 * Receives a home button's icon, loaded at the launcher icon size (DispatchRunnable3 kind 7), and
 * pins the shortcut with it as a bitmap icon.
 */
public final class ShortcutIconCallback extends CustomTarget<Drawable> {
    public final int size;
    public final ButtonItem item;
    public final FragmentBasicSettings fragment;
    public final String label;

    /**
     * The same size sets both the Glide target's width and height and the side of any bitmap drawn
     * below.
     */
    public ShortcutIconCallback(int size, ButtonItem item, FragmentBasicSettings fragment, String label) {
        super(size, size);
        this.size = size;
        this.item = item;
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Bitmap bitmap;
        // A bitmap drawable's own bitmap is used as it is. Any other drawable, such as a vector,
        // is drawn into a new size-by-size ARGB bitmap. Its bounds are set first, because a
        // drawable without bounds draws nothing.
        if (resource instanceof BitmapDrawable && ((BitmapDrawable) resource).getBitmap() != null) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            resource.setBounds(0, 0, size, size);
            resource.draw(new Canvas(bitmap));
        }
        FragmentBasicSettings.pinShortcut(fragment, Icon.createWithBitmap(bitmap), label, item);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
