/*
 * Glide-style image-load target that finishes the widget configuration screen. When a bitmap
 * arrives it is tinted when the item asks for it, scaled to the icon size, placed in the widget
 * views with the click intent, and pushed to the widget. The button config is then saved and the
 * activity returns an OK result carrying the widget id. When loading fails, a stock unknown icon
 * is used instead, and the rest of the flow is the same.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAppWidgetConfigure;
import com.obvania.buttonmasterpaid.R;

public final class ConfigureWidgetIconTarget extends SizedTarget {
   public final ActivityAppWidgetConfigure activity;
   public final AppWidgetManager appWidgetManager;
   public final long buttonId;
   public final ButtonItem buttonItem;
   /**
    * Icon size the bitmap is scaled to, separate from the target size handed to SizedTarget.
    */
   public final int iconHeight;
   public final int iconWidth;
   public final PendingIntent pendingIntent;
   public final RemoteViews remoteViews;

   public ConfigureWidgetIconTarget(ActivityAppWidgetConfigure activity, int targetWidth, int targetHeight, RemoteViews remoteViews, PendingIntent pendingIntent, AppWidgetManager appWidgetManager, ButtonItem buttonItem, long buttonId, int iconWidth, int iconHeight) {
      super(targetWidth, targetHeight);
      this.activity = activity;
      this.remoteViews = remoteViews;
      this.pendingIntent = pendingIntent;
      this.appWidgetManager = appWidgetManager;
      this.buttonItem = buttonItem;
      this.buttonId = buttonId;
      this.iconWidth = iconWidth;
      this.iconHeight = iconHeight;
   }

   /**
    * Clearing does no work here; the widget views keep the icon last pushed to them.
    */
   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
      ActivityAppWidgetConfigure activity = this.activity;
      activity.showLoadingDialog(null, false);
      RemoteViews views = this.remoteViews;
      // Fallback icon so the widget still shows something and still receives the click intent when
      // loading fails.
      views.setImageViewResource(R.id.screen_off_widget_icon, R.drawable.ic_unknown_icon_48);
      views.setOnClickPendingIntent(R.id.root_view, this.pendingIntent);
      this.appWidgetManager.updateAppWidget(activity.widgetId, views);
      // Saved even on failure, so the configured button is kept although its icon could not be
      // loaded.
      ActivityAppWidgetConfigure.saveWidgetConfig(activity, this.buttonItem, this.buttonId);
      Intent result = new Intent();
      result.putExtra("appWidgetId", activity.widgetId);
      // -1 is Activity.RESULT_OK, and "appWidgetId" is the AppWidgetManager extra key, which tells
      // the launcher the widget was set up.
      activity.setResult(-1, result);
      activity.finish();
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      ButtonItem item = this.buttonItem;
      // Tinting runs before scaling, so the scale step works on the tinted bitmap.
      if (item.isIconColorEnabled()) {
         bitmap = ButtonMasterUtils.tintBitmap(bitmap, item.getIconColor());
      }

      int width = bitmap.getWidth();
      int height = this.iconHeight;
      int targetWidth = this.iconWidth;
      Bitmap scaled = bitmap;
      // Scales only when either side differs, with filtering: a 96x96 bitmap with a 48x48 icon
      // size is rescaled, while a 48x48 bitmap is passed on as is.
      if (width != targetWidth || bitmap.getHeight() != height) {
         scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, height, true);
      }

      ActivityAppWidgetConfigure activity = this.activity;
      // A null or recycled bitmap ends the activity without updating the widget, saving the config
      // or setting a result.
      if (scaled == null || scaled.isRecycled()) {
         activity.finish();
      } else {
         // The widget gets its own copy when no scaled bitmap was created
         Bitmap icon = scaled;
         if (scaled == bitmap) {
            icon = scaled.copy(scaled.getConfig(), scaled.isMutable());
         }

         RemoteViews views = this.remoteViews;
         // The remote views are then updated with the final bitmap and the click intent before the
         // widget is refreshed.
         views.setImageViewBitmap(R.id.screen_off_widget_icon, icon);
         views.setOnClickPendingIntent(R.id.root_view, this.pendingIntent);
         this.appWidgetManager.updateAppWidget(activity.widgetId, views);
         ActivityAppWidgetConfigure.saveWidgetConfig(activity, item, this.buttonId);
         // Unlike the failure path, the loading dialog is dismissed only after the widget update
         // and the save.
         activity.showLoadingDialog(null, false);
         Intent result = new Intent();
         result.putExtra("appWidgetId", activity.widgetId);
         activity.setResult(-1, result);
         activity.finish();
      }
   }
}
