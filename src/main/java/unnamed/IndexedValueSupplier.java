package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;
import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;

/**
 * A no-argument function whose result depends on kind. Depending on the kind it returns a new
 * Compose state (boolean, int or long), a fixed string or Boolean.TRUE, or it opens a terms link
 * and returns Unit.
 */
public final class IndexedValueSupplier implements Function0 {
    public final int kind;

    public IndexedValueSupplier(int i) {
        this.kind = i;
    }

    /**
     * The activity is not kept. This constructor only selects kind 1.
     */
    public IndexedValueSupplier(ToDoListActivity activity) {
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every call makes a new state object, so two invocations never share state.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                int i = ToDoListActivity.DEFAULT_SCREEN;
                return "";
            case 2:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return Boolean.TRUE;
            case 5:
                int i2 = UninstallAppActivity.DEFAULT_TAB;
                return "UninstallApp";
            case 6:
                // The int state starts at -1.
                return SnapshotIntStateKt.mutableIntStateOf(-1);
            case 7:
                int i3 = WallpaperPickerActivity.DEFAULT_RESULT;
                return "WallpaperPicker";
            case 8:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                // Case 9 has a side effect: each call opens the link again.
                ButtonMasterUtils.openUrl("UnDefined", "", "https://unsplash.com/terms", false);
                return Unit.INSTANCE;
            default:
                // Any kind not listed, such as 10 or -1, gives a long state seeded from the remote
                // config key, with 0 when the key is absent.
                return SnapshotLongStateKt.mutableLongStateOf(RemoteConfig.getInstance().getLong("v1_wallpaper_vip_rule", 0L));
        }
    }
}
