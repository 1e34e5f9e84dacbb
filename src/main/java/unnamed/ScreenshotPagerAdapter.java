/*
 * Pages MediaEntry items for a media browser activity. Each page inflates a layout, loads the
 * item's path through Glide with rounded corners, and shows a duration label when one is set. The
 * activity is held weakly, so the adapter does not keep it alive, and no page is built once it is
 * gone; on small heaps the decode size is capped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmasterpaid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ScreenshotPagerAdapter extends PagerAdapter {
  /**
   * 0 means no size override; it is set only in the constructor.
   */
  public int maxImageSize;

  public final WeakReference<ActivityMediaBrowser> browserRef;

  public final ArrayList items;

  public final int cornerRadius;

  public ScreenshotPagerAdapter(ActivityMediaBrowser activity, ArrayList<MediaEntry> screenshots) {
    this.maxImageSize = 0;

    this.browserRef = new WeakReference(activity);
    this.items = screenshots;
    Resources resources = activity.getResources();
    this.cornerRadius = resources.getDimensionPixelSize(R.dimen.card_round_background_corner_radius);

    // The max heap is reduced to whole megabytes. Under 50 MB, decodes are capped at 70% of the
    // larger of item width and max item height; for example, 1080 and 1920 give 1344 px.
    long maxBytes = Runtime.getRuntime().maxMemory();
    long kilobytes = maxBytes / 1024L;
    long megabytes = kilobytes / 1024L;

    if (megabytes < 50L) {
      int largest = (int) Math.max(activity.itemWidth, activity.maxItemHeight);

      this.maxImageSize = (int)((float)largest * 0.7F);
    }
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View)object);
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    ActivityMediaBrowser activity = this.browserRef.get();

    // With the activity gone, the container itself is returned and no page is added.
    if (activity == null) {
      return container;
    } else {
      // Inflated without a parent and added by hand, so this one View is both the shown page and
      // the key object that isViewFromObject and destroyItem receive.
      View itemView = LayoutInflater.from(activity).inflate(R.layout.pager_item_screenshot, null, false);

      container.addView(itemView);

      itemView.setOnClickListener(new ButtonClickHandler(position, 1, activity));

      MediaEntry item = (MediaEntry)this.items.get(position);

      RequestOptions options = new RequestOptions();

      // RGB_565 uses half the memory per pixel of ARGB_8888; when maxImageSize is set, override
      // bounds decodes to a square of that size.
      RequestOptions glideOptions = options.format(DecodeFormat.PREFER_RGB_565);

      RequestOptions appliedOptions = glideOptions;
      int size = this.maxImageSize;

      if (size > 0) {
        appliedOptions = glideOptions.override(size, size);
      }

      ImageView imageView = (ImageView)itemView.findViewById(R.id.image);
      Glide.with(imageView).as(Drawable.class).load(item.path)
          .transform(new RoundedCorners(this.cornerRadius))
          .apply(appliedOptions).into(imageView);

      DelegatingHolder deferredAction = activity.deferredAction;

      ActivityMediaBrowser browser = (ActivityMediaBrowser)deferredAction.value;

      // Only the first page fades out the preview image, and only when it is not already INVISIBLE
      // (4); the fade listener receives the deferred holder.
      if (position == 0) {
        int imageVisibility = browser.previewImage.getVisibility();

        if (imageVisibility != 4) {
          Animation animation = AnimationUtils.loadAnimation(ButtonMasterUtils.appContext, android.R.anim.fade_out);
          animation.setFillBefore(true);

          PreviewFadeOutListener callback = new PreviewFadeOutListener(0, deferredAction);
          animation.setAnimationListener(callback);
          browser.previewImage.startAnimation(animation);
        }
      }

      // An empty or null duration leaves the label as the layout sets it; otherwise the label is
      // made VISIBLE (0) and given the text.
      if (!TextUtils.isEmpty(item.duration)) {
        TextView durationText = (TextView)itemView.findViewById(R.id.video_duration);
        durationText.setVisibility(0);
        durationText.setText(item.duration);
      }

      return itemView;
    }
  }

  @Override
  public final boolean isViewFromObject(View view, Object obj) {
    return view == obj;
  }
}
