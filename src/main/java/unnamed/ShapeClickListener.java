/*
 * Handles a tap on one of the shape chooser's views, whose id picks the shape. The picked image is
 * read through the activity's content resolver and cropped to its central square. That square is
 * drawn into a 192-pixel mask, written as a PNG under a fresh negative icon id, and added to the
 * user icon set before the picker's list refreshes. A failure to read or to write ends with a
 * toast and adds nothing to the icon set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmasterpaid.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The icon shape chooser: cuts the picked image to the tapped shape and saves it as a new custom
 * icon. Shapes in premiumIds are refused while unpaid. Circle shapes are cut round, the rectangle
 * square, the others as rounded squares.
 */
public final class ShapeClickListener implements View.OnClickListener {
    /**
     * Side in pixels of every saved icon; rounded shapes use a quarter of it, 48 px, as the corner
     * radius.
     */
    public static final int ICON_SIZE = 192;
    public final List<Integer> premiumIds;
    public final ActivityIconPicker picker;
    public final Uri imageUri;
    public final Uri cropUri;

    public ShapeClickListener(List<Integer> premiumIds, ActivityIconPicker picker, Uri imageUri, Uri cropUri) {
        this.premiumIds = premiumIds;
        this.picker = picker;
        this.imageUri = imageUri;
        this.cropUri = cropUri;
    }

    @Override
    public void onClick(View view) {
        int shape = view.getId();
        // A premium shape while unpaid only reports the locked feature: the dialog stays open and
        // nothing is decoded or saved.
        if (premiumIds.contains(shape) && !picker.isPremiumState()) {
            AnalyticsLogger.reportLockedFeature(picker, "icon_shape", picker.getString(R.string.lec_icon_shape));
            return;
        }
        if (picker.shapeChooserDialog != null) {
            picker.shapeChooserDialog.dismissAllowingStateLoss();
            picker.shapeChooserDialog = null;
        }
        Bitmap source;
        // A null stream or any exception while opening or decoding leaves source null, which is
        // handled below as unavailable.
        try (InputStream in = picker.getContentResolver().openInputStream(imageUri)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            ButtonMasterUtils.showShortToast(picker, picker.getString(R.string.lec_icon_unavailable));
            return;
        }
        Bitmap icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bounds = new RectF(0, 0, ICON_SIZE, ICON_SIZE);
        // The mask is drawn first in the paint's default opaque colour, and only its alpha counts:
        // SRC_IN then keeps the image only where the mask was drawn.
        if (shape == R.id.circle || shape == R.id.round_circle) {
            canvas.drawOval(bounds, paint);
        } else if (shape == R.id.rectangle) {
            canvas.drawRect(bounds, paint);
        } else {
            canvas.drawRoundRect(bounds, ICON_SIZE / 4f, ICON_SIZE / 4f, paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centre crop: for a 300x200 image, side is 200, left 50 and top 0, so the middle 200x200
        // square is scaled to 192x192.
        int side = Math.min(source.getWidth(), source.getHeight());
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        canvas.drawBitmap(source, new Rect(left, top, left + side, top + side), new Rect(0, 0, ICON_SIZE, ICON_SIZE), paint);
        // Custom icon ids count down from -10000, shared with the circle icon generator.
        SettingsStore store = AppSettings.getInstance().store;
        // The new id is one below the stored counter, so the first icon gets -10001. The counter
        // is saved before the file is written.
        int iconId = store.prefs.getInt("CustomIconIncrementKey", -10000) - 1;
        store.putInt(iconId, "CustomIconIncrementKey");
        try (FileOutputStream out = new FileOutputStream(ButtonMasterUtils.getCustomIconPath(picker, iconId))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Logger2.error("ActivityIconPicker", "fail to save shaped icon " + e.getMessage());
            ButtonMasterUtils.showShortToast(picker, picker.getString(R.string.lec_icon_unavailable));
            return;
        }
        // The id joins the set only after the PNG is written, so a failed save adds nothing to the
        // set.
        ArrayList iconSet = ButtonMasterUtils.getUserIconSet();
        iconSet.add(iconId);
        ButtonMasterUtils.saveUserIconSet(iconSet);
        picker.notifyDatasetChanged();
    }
}
