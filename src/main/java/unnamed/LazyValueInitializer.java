package unnamed;

import android.view.ViewGroup;

import androidx.room.RoomDatabase;

import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;

import kotlin.jvm.functions.Function0;

/**
 * Lazy producers keyed by kind: 4 the floating-buttons screen's ad placeholder, 7 the to-do DAO of a
 * database, 29 the to-do screen's ad placeholder (the view its Compose content stored).
 */
public final class LazyValueInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public LazyValueInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return (ViewGroup) ((ActivityMultipleFloatingButtonsSettings) owner).binding.lunaGroup;
            case 7:
                return new ToDoDao_Impl((RoomDatabase) owner);
            case 29:
                return (ViewGroup) ((ToDoListActivity) owner).pendingState.getValue();
            default:
                throw new AssertionError(kind);
        }
    }
}
