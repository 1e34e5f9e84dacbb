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

/**
 * The opcode fixed at construction picks one small function per call. The branches that only
 * called library internals absent here (navigation pop-up options, input modes, keyed items, id
 * lists, packed sizes, the wallpaper attribution), which nothing constructed, are dropped; any
 * other opcode returns Unit.
 */
public final class ActionDispatcher implements ObjectFunction {
    public final int opcode;

    public ActionDispatcher(int opcode) {
        this.opcode = opcode;
    }
    @Override
    public final Object invoke(Object p) {
        try {
        switch(opcode) {
            case 0:
                // 2147418112 + 65536 = 2^31, so with an exclusive bound the result lies in
                // 65536..Integer.MAX_VALUE and cannot overflow.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 1:
                return p == null;
            case 7:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                Context todoContext = (Context)p;
                View todoView = new RelativeLayout(todoContext);

                // Only these activities keep the view, hidden (8 is View.GONE) and stored in
                // pendingState; any other context gets a visible empty layout.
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
                    // Column indices are looked up once before the row loop, not for every row.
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
                    // Closing in finally releases the statement even when a column lookup or step
                    // throws.
                    statement.close();
                }

                return list;
            case 15:
                return ((SQLiteStatement)p).step();
            case 17:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver)p;

                SemanticsPropertiesKt.setContentDescription(semantics, "back button");

                return Unit.INSTANCE;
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
                return Unit.INSTANCE;
        }
        } catch (Throwable t) {
            // Every throwable, checked or not, reaches the caller unchanged rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable, including checked ones, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is; the return type only lets
        // callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
