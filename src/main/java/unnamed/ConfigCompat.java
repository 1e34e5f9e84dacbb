package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

/** The bitmap configs of newer platforms and Configuration.screenLayout, read apart so that older devices never load them. */
@RequiresApi(26)
public final class ConfigCompat {
    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    @RequiresApi(33)
    public static Bitmap.Config rgba1010102Config() {
        return Bitmap.Config.RGBA_1010102;
    }

    public static int getScreenLayout(Configuration configuration) {
        return configuration.screenLayout;
    }

    public static void setScreenLayout(Configuration configuration, int screenLayout) {
        configuration.screenLayout = screenLayout;
    }
}
