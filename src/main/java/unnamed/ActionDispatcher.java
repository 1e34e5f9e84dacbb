/*
 * Maps an integer opcode, fixed at construction, to one of twenty-one behaviours behind the single
 * invoke(Object) entry, so one class can serve as many different one-argument callbacks. Branches
 * that use p cast it to their own type, such as navigation options, a Context, a SQLite connection
 * or statement, a semantics receiver or a wallpaper item scope. Each branch returns either a
 * computed value or Unit. Any throwable raised inside a branch passes through sneakyThrow as the
 * same object.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;

import java.util.ArrayList;

public final class ActionDispatcher implements ObjectFunction {
    /**
     * Set once in the constructor; values 0 to 19 pick a case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int opcode;

    public ActionDispatcher(int opcode) {
        this.opcode = opcode;
    }
    @Override
    public final Object invoke(Object p) {
        try {
        switch(opcode) {
            case 0:
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 to
                // 2147483647; the sum reaches at most Integer.MAX_VALUE and never overflows.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 1:
                return p == null;
            case 2:
                NavPopUpOptions options = (NavPopUpOptions) p;

                // Changes p in place: it targets the "main" route, then sets destinationId to -1
                // with inclusive and saveState off; the returned Unit carries nothing.
                options.setRoute("main");

                options.destinationId = -1;

                options.inclusive = false;

                options.saveState = false;

                return UnitValue.INSTANCE;
            case 3:
                return new ModeValue(4);
            case 4:
                return new ModeValue(5);
            case 5:
                return new ModeValue(6);
            case 6:
                return new ModeValue(7);
            case 7:
                return Unit.INSTANCE;
            case 8:
                // A p that is not a KeyedItem throws ClassCastException, and a null p throws
                // NullPointerException; either is rethrown unchanged.
                return ((KeyedItem)p).key;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                Context todoContext = (Context)p;
                View todoView = new RelativeLayout(todoContext);

                if (todoContext instanceof ToDoListActivity)
                {
                    todoView.setVisibility(8);

                    ((ToDoListActivity)todoContext).pendingState.setValue(todoView);
                }

                return todoView;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                SQLiteStatement statement = ((SQLiteConnection)p).prepare(
                        "SELECT * FROM todo_list");

                ArrayList list;
                try
                {
                    // A missing column makes this lookup throw, and the finally block still runs,
                    // so the statement is closed on every path.
                    int idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");

                    int nameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");

                    int descIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");

                    list = new ArrayList();

                    while (statement.step())
                        list.add(new ToDoDataItem(statement.getLong(idIdx),
                                statement.getText(nameIdx), statement.getText(descIdx)));
                }
                finally
                {
                    statement.close();
                }

                return list;
            case 15:
                return ((SQLiteStatement)p).step();
            case 16:
                DatabaseStatement rows = (DatabaseStatement)p;

                LongList ids = new LongList();

                // Collects column 0 of each remaining row, cast to int; rows the caller already
                // stepped past are not revisited.
                while (rows.step())
                    ids.add((int)rows.getLong(0));

                return IdListFactory.create(ids);
            case 17:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver)p;

                SemanticsPropertiesKt.setContentDescription(semantics, "back button");

                return Unit.INSTANCE;
            case 18:
                return new PackedValue(PackedValues.pack(LayoutDefaults.baseValue));
            case 19:
                Context wallpaperContext = (Context)p;
                View wallpaperView = new RelativeLayout(wallpaperContext);

                if (wallpaperContext instanceof WallpaperPickerActivity)
                {
                    wallpaperView.setVisibility(8);

                    ((WallpaperPickerActivity)wallpaperContext).pendingState.setValue(wallpaperView);
                }

                return wallpaperView;
            default:
                // Any opcode outside 0 to 19 renders attribution for p's content with the tag
                // "WallpaperAuthor", the source "Unsplash" and the final flag true.
                AttributionRenderer.render("WallpaperAuthor", "Unsplash", ((WallpaperItemScope)p).content, true);

                return UnitValue.INSTANCE;
        }
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw never runs; it only lets the catch block
            // end without returning a value.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable, including checked ones, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown whatever its type.
        throw (T) thrown;
    }

    // Shapes of what the never-constructed opcodes 2-6, 8, 16, 18 and those above 19 name:
    // navigation's pop-up options, input modes, a keyed item, an id list built from a statement,
    // a packed size and the wallpaper attribution, internals of their libraries. UnitValue is
    // kotlin's Unit under the first commit's name. Compile-only: nothing creates them, and a
    // member answers UnsupportedOperationException.
    public static final class UnitValue {
        public static final Unit INSTANCE = Unit.INSTANCE;
    }

    public abstract static class NavPopUpOptions {
        public int destinationId;
        public boolean inclusive;
        public boolean saveState;

        public abstract void setRoute(String route);
    }

    public static final class ModeValue {
        public ModeValue(int mode) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class KeyedItem {
        public Object key;
    }

    public interface DatabaseStatement {
        boolean step();

        long getLong(int index);
    }

    public static final class LongList {
        public LongList() {
            throw new UnsupportedOperationException();
        }

        public void add(int value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class IdListFactory {
        static Object create(LongList ids) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LayoutDefaults {
        public static float baseValue;
    }

    public static final class PackedValues {
        static long pack(float value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class PackedValue {
        public PackedValue(long packed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class WallpaperItemScope {
        public Object content;
    }

    public static final class AttributionRenderer {
        static void render(String tag, String source, Object content, boolean linked) {
            throw new UnsupportedOperationException();
        }
    }
}
