/*
 * Click handler for the circle icon generator screen; the action code picks one of four jobs:
 * going back, saving the icon, or opening one of two color pickers. Saving draws into a bitmap of
 * the generator's base size and takes a new negative id from a counter in the settings store. It
 * then writes the bitmap as a PNG file under that id, adds the id to the user icon set and
 * finishes the screen with the id as its result.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class CircleIconClickListener implements View.OnClickListener {
   public final int action;
   public final ActivityCircleIconGenerator generator;

   public CircleIconClickListener(ActivityCircleIconGenerator generator, int action) {
      this.action = action;
      this.generator = generator;
   }

   @Override
   public final void onClick(View view) {
      ActivityCircleIconGenerator generator = this.generator;
      // Code 0 goes back, 1 saves, 2 opens picker 0, and any other code opens picker 1.
      switch (this.action) {
         case 0: {
            int classInit = ActivityCircleIconGenerator.DEFAULT_STROKE_COLOR;
            generator.onBackPressed();
            return;
         }
         case 1: {
            Bitmap bitmap = Bitmap.createBitmap(generator.baseWidth, generator.baseHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int iconType = generator.iconType;
            int iconId;
            // Each icon kind takes the next id from its own decreasing counter.
            if (iconType != 103 && iconType != 104) {
               SettingsStore store = AppSettings.getInstance().store;
               // The counter defaults to -10000, and the value read minus one is stored back, so
               // the first plain icon gets -10001. The counter is updated before the file is
               // written, so a failed write still advances it.
               iconId = store.prefs.getInt("CustomIconIncrementKey", -10000) - 1;
               store.putInt(iconId, "CustomIconIncrementKey");
               Rect bounds = generator.previewDrawable.getBounds();
               // Stroke width is scaled from preview to output pixels: a base width of 192 over
               // preview bounds of 96 gives 2, so a stroke of 3 at density 2 becomes 12 px.
               float scale = (float) generator.baseWidth / bounds.width();
               GradientDrawable drawable = new GradientDrawable();
               drawable.setColor(generator.fillColor);
               drawable.setShape(1);
               drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
               drawable.setStroke((int) (ButtonMasterUtils.getScreenDensity() * generator.strokeWidth * scale), generator.strokeColor);
               drawable.draw(canvas);
            } else {
               if (iconType == 103) {
                  SettingsStore store = AppSettings.getInstance().store;
                  // Horizontal icons start from -30000 and vertical ones from -20000, so each kind
                  // draws ids from its own starting value.
                  iconId = store.prefs.getInt("CustomHorizontalIconIncrementKey", -30000) - 1;
                  store.putInt(iconId, "CustomHorizontalIconIncrementKey");
               } else {
                  SettingsStore store = AppSettings.getInstance().store;
                  iconId = store.prefs.getInt("CustomVerticalIconIncrementKey", -20000) - 1;
                  store.putInt(iconId, "CustomVerticalIconIncrementKey");
               }

               Bitmap preview = ButtonMasterUtils.drawableToBitmap(generator.previewDrawable);
               if (preview != null) {
                  Paint paint = new Paint(1);
                  // The preview bitmap is stretched to the full base size, whatever its own
                  // dimensions are.
                  canvas.drawBitmap(preview, new Rect(0, 0, preview.getWidth(), preview.getHeight()), new Rect(0, 0, generator.baseWidth, generator.baseHeight), paint);
               }
            }

            if (bitmap != null) {
               String path = ButtonMasterUtils.getCustomIconPath(ButtonMasterUtils.appContext, iconId);

               try {
                  FileOutputStream stream = new FileOutputStream(path);
                  // Alpha is kept so that unpainted pixels of the fresh ARGB_8888 bitmap stay
                  // transparent in the PNG.
                  bitmap.setHasAlpha(true);
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.close();
                  bitmap.recycle();
               } catch (IOException e) {
                  // After a write failure, the id is not added to the icon set or returned.
                  Logger2.error("ActivityCircleIconGenerator", "fail to create bitmap file");
                  e.printStackTrace();
                  return;
               }

               // The id is registered in the user icon set and saved only after a successful
               // write.
               ArrayList iconSet = ButtonMasterUtils.getUserIconSet();
               iconSet.add(Integer.valueOf(iconId));
               ButtonMasterUtils.saveUserIconSet(iconSet);
               Intent intent = new Intent();
               intent.putExtra("key", iconId);
               // Result code -1 is Activity.RESULT_OK; the caller reads the new icon id from the
               // "key" extra.
               generator.setResult(-1, intent);
               generator.finish();
               generator.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            return;
         }
         case 2:
            // For icon type 101, picker 0 edits the stroke color and picker 1 the fill color; for
            // other types the roles swap.
            if (generator.iconType == 101) {
               generator.showColorPicker(0, generator.strokeColor);
               return;
            }

            generator.showColorPicker(0, generator.fillColor);
            return;
         default:
            if (generator.iconType == 101) {
               generator.showColorPicker(1, generator.fillColor);
               return;
            }

            generator.showColorPicker(1, generator.strokeColor);
      }
   }
}
