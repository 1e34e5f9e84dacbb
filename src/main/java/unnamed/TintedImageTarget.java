/*
 * Shows a Glide result as an ImageView background, with a fixed menu icon on top tinted by
 * tintList. On failure the same icon sits on fallbackColor; clearing sets the given drawable as
 * background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.obvania.buttonmasterpaid.R;

public final class TintedImageTarget extends com.bumptech.glide.request.target.CustomViewTarget {
  public final ImageView view;
  public final ColorStateList tintList;
  public final int fallbackColor;

  public TintedImageTarget(ImageView imageView, ColorStateList colorStateList, int i) {
    super(imageView);
    this.view = imageView;
    this.tintList = colorStateList;
    this.fallbackColor = i;
  }

  @Override
  public final void onResourceCleared(Drawable drawable) {
    this.view.setBackground(drawable);
  }

  @Override
  public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
    Drawable drawable = (Drawable) obj;
    this.view.setBackground(drawable);
    // The icon and tint are set again after each load so they stay above whatever background
    // arrives.
    this.view.setImageResource(R.drawable.ic_quick_menu_24);
    this.view.setImageTintList(this.tintList);
  }

  @Override
  public final void onLoadFailed(Drawable drawable) {
    this.view.setImageResource(R.drawable.ic_quick_menu_24);
    this.view.setImageTintList(this.tintList);
    this.view.setBackgroundColor(this.fallbackColor);
  }
}
