package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Schema of the to-do database ("app-db"): the todo_list table of ToDoDataItem rows. */
public final class ToDoOpenDelegate extends RoomOpenDelegate {
    private static final String IDENTITY_HASH = "todo_list:id,name,description";

    public final RoomDatabase database;

    public ToDoOpenDelegate(RoomDatabase database) {
        // Schema version 1, with the same string as both the identity hash and the legacy hash.
        // createAllTables writes this hash into room_master_table, so Room's identity check
        // compares against it.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `todo_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. The hash is joined straight into the SQL text, so it
        // must contain no single quote.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `todo_list`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Starts the invalidation tracker on this connection, so queries observed as flows, such
        // as the DAO's getAll, learn of table changes.
        database.getInvalidationTracker().internalInit$room_runtime(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'todo_list'");
        try {
            return new ValidationResult(statement.step(), "todo_list");
        } finally {
            statement.close();
        }
    }
}
