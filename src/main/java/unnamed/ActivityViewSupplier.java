/*
 * Returns, on each call, the view that the wallpaper picker's pending state currently holds, cast
 * to ViewGroup. kind is stored but not read.
 */
package unnamed;

import android.view.ViewGroup;

import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;

import kotlin.jvm.functions.Function0;

/** Kind 2: the wallpaper picker's ad placeholder, the view its Compose content stored. */
public final class ActivityViewSupplier implements Function0<Object> {
    public final int kind;
    public final WallpaperPickerActivity activity;

    public ActivityViewSupplier(int kind, WallpaperPickerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The value is read fresh on every invoke, so callers get whatever view was stored last. A
        // value that is not a ViewGroup makes the cast throw.
        return (ViewGroup) activity.pendingState.getValue();
    }
}
