/*
 * A Glide target that receives a decoded Bitmap and acts on it by kind. For kind 0, owner must be
 * an ActivityRecordScreen and payload the recording's path. A successful load and a failed load
 * both post the "recorded" notification and close that screen; only a success adds the frame as
 * the large icon and big picture. For any other kind, a successful load is set on payload when
 * payload is an ImageView, and failures do nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmasterpaid.R;

/**
 * A loaded picture, by kind. 0: the recording's first frame; the "recorded" notification shows it
 * with view, share and delete, and the recorder screen closes. 2: an icon for an ImageView.
 */
public final class ImageLoadCallback extends CustomTarget<Bitmap> {
    private static final String CHANNEL = "channel_screen_recorder";
    public final Object owner;
    public final Object payload;
    public final int kind;

    public ImageLoadCallback(Object owner, int width, int height, Object payload, int kind) {
        // Glide accepts only positive sizes or SIZE_ORIGINAL, so zero or negative sizes become
        // SIZE_ORIGINAL. For example, (0, 200) loads at the original width and a height of 200.
        super(width > 0 ? width : SIZE_ORIGINAL, height > 0 ? height : SIZE_ORIGINAL);
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (kind == 0) {
            finishRecording(bitmap);
        } else if (payload instanceof ImageView) {
            ((ImageView) payload).setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed frame still ends the recording flow, so the user always gets the notification
        // and the recorder screen always closes, just without a picture.
        if (kind == 0) {
            finishRecording(null);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * The casts are the kind-0 contract: any other owner or payload type throws ClassCastException
     * here.
     */
    private void finishRecording(Bitmap frame) {
        ActivityRecordScreen activity = (ActivityRecordScreen) owner;
        String path = (String) payload;
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, and the lookup creates this one once,
        // before the builder posts to it.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(ButtonMasterUtils.createNotificationChannel(activity, CHANNEL));
        }
        // Each of the three PendingIntents has its own action and request code (11, 12, 13), so
        // they stay separate. Each one carries the same path.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification_screen_record)
                .setContentTitle(activity.getString(R.string.lec_title_record_screen))
                .setContentText(activity.getString(R.string.lec_click_to_see_recorded_screen))
                .setContentIntent(mediaAction(activity, "com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_VIEW_REDIRECT", path, 11))
                .addAction(0, activity.getString(R.string.lec_nv_button_share), mediaAction(activity, "com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_SHARE_REDIRECT", path, 12))
                .addAction(0, activity.getString(R.string.lec_nv_button_delete), mediaAction(activity, "com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_DELETE_REDIRECT", path, 13))
                .setAutoCancel(true);
        if (frame != null) {
            builder.setLargeIcon(frame).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(frame));
        }
        Notification notification = builder.build();
        // The id is fixed, so a newer recording's notification replaces the previous one instead
        // of stacking.
        manager.notify(R.string.lec_click_to_see_recorded_screen, notification);
        activity.finish();
    }

    private static PendingIntent mediaAction(Context context, String action, String path, int requestCode) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is launched from a notification,
        // outside any activity task.
        Intent intent = new Intent(context, ActivityMediaAction.class).setAction(action)
                .putExtra("path", path).putExtra("video", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT puts the latest path into an existing matching PendingIntent.
        // FLAG_IMMUTABLE is required on recent Android versions.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
