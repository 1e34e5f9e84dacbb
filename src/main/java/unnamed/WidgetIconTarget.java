package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmaster.ui.ProviderAppWidget;
import com.obvania.buttonmasterpaid.R;

/**
 * Target that renders a loaded button icon into an app widget.
 */
public final class WidgetIconTarget extends SizedTarget {

    /**
     * Selects the switch branch in both callbacks. In onResourceReady the two branches differ only
     * in the trailing 0 or 1 given to WidgetUpdateTask. In onLoadFailed they are identical.
     */
    public final int variant;

    public final ProviderAppWidget widget;
    public final int appWidgetId;

    public final Context context;
    public final int iconType;
    public final int iconSize;
    public final String label;
    public final String iconPath;
    public final long timestamp;
    public final ButtonItem buttonItem;
    public final AppWidgetManager widgetManager;
    public final int layoutId;
    public final int flags;

    /**
     * Constructor for WidgetIconTarget.
     *
     * @param widget Widget provider
     * @param width Target width
     * @param height Target height
     * @param appWidgetId Widget instance ID
     * @param context Context used to build and update the widget
     * @param iconType Icon type passed on to the widget update
     * @param iconSize Icon size passed on to the widget update
     * @param label Widget label text
     * @param iconPath Path to the icon
     * @param timestamp Timestamp passed on to the widget update
     * @param buttonItem Button item configuration
     * @param widgetManager AppWidgetManager instance
     * @param layoutId Layout value passed on to the widget update
     * @param flags Flags passed on to the widget update
     * @param variant Variant of this target
     */
    public WidgetIconTarget(ProviderAppWidget widget, int width, int height, int appWidgetId, Context context, int iconType, int iconSize, String label, String iconPath, long timestamp, ButtonItem buttonItem, AppWidgetManager widgetManager, int layoutId, int flags, int variant) {
        // Passes the requested target width and height to SimpleTargetVariant.
        super(width, height);
        this.variant = variant;

        this.widget = widget;

        this.appWidgetId = appWidgetId;
        this.context = context;
        this.iconType = iconType;
        this.iconSize = iconSize;
        this.label = label;
        this.iconPath = iconPath;
        this.timestamp = timestamp;
        this.buttonItem = buttonItem;
        this.widgetManager = widgetManager;
        this.layoutId = layoutId;
        this.flags = flags;
    }

    /**
     * Called when the bitmap icon is successfully loaded.
     * Updates the widget on the application's executor when it is available, otherwise directly.
     */
    @Override
    public final void onResourceReady(final Object resource) {

        // Variant 0 and every other value run the same steps. The only difference is the last
        // argument of WidgetUpdateTask.
        switch (variant) {

            case 0:
                // The loaded resource must be a Bitmap, or this cast throws ClassCastException.
                Bitmap bitmap = (Bitmap) resource;

                final Context context = this.context;

                // Only a MainApplication supplies the executor, so the application context is
                // checked rather than the context passed in.
                final Context applicationContext = context.getApplicationContext();

                final AppWidgetManager widgetManager = this.widgetManager;
                final int appWidgetId = this.appWidgetId;
                final int flags = this.flags;

                final int layoutId = this.layoutId;

                final int iconSize = this.iconSize;
                final int iconType = this.iconType;

                final String label = this.label;

                final long timestamp = this.timestamp;
                final String iconPath = this.iconPath;

                final ButtonItem buttonItem = this.buttonItem;

                // When the application is not a MainApplication, the widget is updated
                // synchronously on the calling thread.
                if (applicationContext instanceof MainApplication) {
                    final MainApplication mainApplication = (MainApplication) applicationContext;
                    // The update runs on the executor, so this callback returns before the widget
                    // changes. The value returned by submit is not kept.
                    mainApplication.getExecutorService().submit(new WidgetUpdateTask(this, context, widgetManager, appWidgetId, bitmap, buttonItem, layoutId, flags, iconSize, iconType, label, timestamp, iconPath, 0));
                } else {
                    ProviderAppWidget.updateWidgetIcon(widget, context, widgetManager, appWidgetId, bitmap, buttonItem, layoutId, flags, iconSize, iconType, label, timestamp, iconPath);
                }


                break;


            default:
                Bitmap bitmap2 = (Bitmap) resource;

                final Context context2 = this.context;

                Context applicationContext2 = context2.getApplicationContext();

                final AppWidgetManager widgetManager2 = this.widgetManager;
                final int appWidgetId2 = this.appWidgetId;
                final int flags2 = this.flags;

                final int layoutId2 = this.layoutId;

                final int iconSize2 = this.iconSize;
                final int iconType2 = this.iconType;

                final String label2 = this.label;

                final long timestamp2 = this.timestamp;
                final String iconPath2 = this.iconPath;

                final ButtonItem buttonItem2 = this.buttonItem;

                if (applicationContext2 instanceof MainApplication) {
                    final MainApplication mainApplication2 = (MainApplication) applicationContext2;
                    // The trailing 1 is the only difference from the variant 0 branch.
                    mainApplication2.getExecutorService().submit(new WidgetUpdateTask(this, context2, widgetManager2, appWidgetId2, bitmap2, buttonItem2, layoutId2, flags2, iconSize2, iconType2, label2, timestamp2, iconPath2, 1));
                } else {
                    ProviderAppWidget.updateWidgetIcon(widget, context2, widgetManager2, appWidgetId2, bitmap2, buttonItem2, layoutId2, flags2, iconSize2, iconType2, label2, timestamp2, iconPath2);
                }

                break;

        }

    }

    /**
     * Called when the bitmap icon fails to load.
     * Shows a fallback icon instead.
     */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // Both branches do the same work. The fallback ignores layoutId and flags and always
        // inflates app_widget_s with the unknown icon.
        switch (variant) {
            case 0:
                final Context context = this.context;

                final AppWidgetManager widgetManager = this.widgetManager;
                final int appWidgetId = this.appWidgetId;

                final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_s);
                views.setImageViewResource(R.id.screen_off_widget_icon, R.drawable.ic_unknown_icon_48);

                final long timestamp = this.timestamp;

                final ButtonItem buttonItem = this.buttonItem;
                // buttonItem must be non-null here. Its getArgLong value becomes the last argument
                // of buildPendingIntent.
                final long buttonAssaignedId = buttonItem.getArgLong();

                final int iconType = this.iconType;
                final int iconSize = this.iconSize;
                final String label = this.label;

                final String iconPath = this.iconPath;

                final PendingIntent pendingIntent = ProviderAppWidget.buildPendingIntent(context, appWidgetId, iconType, iconSize, label, iconPath, timestamp, buttonAssaignedId);
                // The click intent is set again because updateAppWidget replaces the whole view
                // set. Without it, the fallback widget would have no tap action.
                views.setOnClickPendingIntent(R.id.root_view, pendingIntent);

                widgetManager.updateAppWidget(appWidgetId, views);
                break;
            default:
                final Context context2 = this.context;

                final AppWidgetManager widgetManager2 = this.widgetManager;
                final int appWidgetId2 = this.appWidgetId;

                final RemoteViews views2 = new RemoteViews(context2.getPackageName(), R.layout.app_widget_s);

                views2.setImageViewResource(R.id.screen_off_widget_icon, R.drawable.ic_unknown_icon_48);

                final long timestamp2 = this.timestamp;

                final ButtonItem buttonItem2 = this.buttonItem;
                final long buttonAssaignedId2 = buttonItem2.getArgLong();

                final int iconType2 = this.iconType;
                final int iconSize2 = this.iconSize;
                final String label2 = this.label;

                final String iconPath2 = this.iconPath;

                final PendingIntent pendingIntent2 = ProviderAppWidget.buildPendingIntent(context2, appWidgetId2, iconType2, iconSize2, label2, iconPath2, timestamp2, buttonAssaignedId2);

                views2.setOnClickPendingIntent(R.id.root_view, pendingIntent2);

                widgetManager2.updateAppWidget(appWidgetId2, views2);
                break;
        }

    }

    /**
     * Called when the target's resource is cleared.
     * Nothing needs to be released here.
     */
    @Override
    public final void onLoadCleared(Drawable placeholderDrawable) {
    }

    private final void showPlaceholder(Drawable placeholderDrawable) {}
    private final void showFallbackIcon(Drawable fallbackDrawable) {}


}
