package unnamed;

import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/** A style that NotificationBuilder applies while it builds: androidx's Style, bound to that builder. */
public abstract class NotificationStyle extends NotificationCompat.Style {
    public Object builder;

    public RemoteViews makeContentView() {
        return null;
    }

    public RemoteViews makeBigContentView() {
        return null;
    }

    /** Runs once the notification is built and its views are assigned. */
    public void afterBuild() {
    }

    public String getTemplateName() {
        return getClassName();
    }
}
