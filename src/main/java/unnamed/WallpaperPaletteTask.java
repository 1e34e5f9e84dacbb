package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.palette.graphics.Palette;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

/**
 * After a background image was cropped: its colours are read (a Palette of the picture scaled to about
 * targetDimension) off the UI thread, and the editor then takes them for the menu (applyWallpaperPalette).
 */
public final class WallpaperPaletteTask implements Runnable {
    public final ActivityMenuEditor editor;
    public final String path;
    public final int targetDimension;

    public WallpaperPaletteTask(ActivityMenuEditor editor, String path, int targetDimension) {
        this.editor = editor;
        this.path = path;
        this.targetDimension = targetDimension;
    }

    @Override
    public void run() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / Math.max(1, targetDimension));
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        Palette palette = Palette.from(bitmap).generate();
        editor.runOnUiThread(() -> ActivityMenuEditor.applyWallpaperPalette(editor, path, palette));
    }
}
