/*
 * Runnable that carries every argument of one app-widget icon update, so the update can be posted
 * and run later. run casts host to WidgetIconTarget and passes its widget, the context, manager,
 * widget id, bitmap, button item, the four ints, label, timestamp and extra to
 * ProviderAppWidget.updateWidgetIcon. Both mode branches make the same call, so mode does not
 * change the result.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ProviderAppWidget;

public final class WidgetUpdateTask implements Runnable {
    public final Context context;
    public final int mode;
    /**
     * Declared as SizedTarget but used only as a WidgetIconTarget.
     */
    public final SizedTarget host;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Bitmap previewBitmap;
    public final ButtonItem buttonItem;
    public final int cellX;
    public final int cellY;
    public final int spanX;
    public final int spanY;
    public final String label;
    public final long timestamp;
    public final String extra;

    /**
     * mode comes from the last argument; the four ints after buttonItem are stored and later
     * forwarded in the same order.
     */
    public WidgetUpdateTask(SizedTarget sizedTarget, Context context, AppWidgetManager appWidgetManager, int i, Bitmap bitmap, ButtonItem buttonItem, int i2, int i3, int i4, int i5, String str, long j, String str2, int i6) {
        this.mode = i6;
        this.host = sizedTarget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = i;
        this.previewBitmap = bitmap;
        this.buttonItem = buttonItem;
        this.cellX = i2;
        this.cellY = i3;
        this.spanX = i4;
        this.spanY = i5;
        this.label = str;
        this.timestamp = j;
        this.extra = str2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Context context = this.context;
        Bitmap bitmap = this.previewBitmap;
        ButtonItem buttonItem = this.buttonItem;
        String label = this.label;
        long timestamp = this.timestamp;
        String extra = this.extra;
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        int i2 = this.appWidgetId;
        int i3 = this.cellX;
        int i4 = this.cellY;
        int i5 = this.spanX;
        int i6 = this.spanY;
        SizedTarget sizedTarget = this.host;
        // Whatever the mode, host must be a WidgetIconTarget, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                WidgetIconTarget widgetIconTarget = (WidgetIconTarget) sizedTarget;
                ProviderAppWidget.updateWidgetIcon(widgetIconTarget.widget, context, appWidgetManager, i2, bitmap, buttonItem, i3, i4, i5, i6, label, timestamp, extra);
                break;
            default:
                WidgetIconTarget widgetIconTarget2 = (WidgetIconTarget) sizedTarget;
                ProviderAppWidget.updateWidgetIcon(widgetIconTarget2.widget, context, appWidgetManager, i2, bitmap, buttonItem, i3, i4, i5, i6, label, timestamp, extra);
                break;
        }
    }
}
