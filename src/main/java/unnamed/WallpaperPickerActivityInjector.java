package unnamed;

/** What the app's component offers WallpaperPickerActivity: the premium state repository it injects. */
public interface WallpaperPickerActivityInjector {
}
