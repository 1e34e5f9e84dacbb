package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * androidx.sqlite's framework-database helpers: the conflict clauses by algorithm, and the hidden
 * SQLiteDatabase.getThreadSession method looked up once (null where reflection is refused).
 */
public final class SqliteReflection {
    public static final String[] VALUES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    public static final kotlin.Lazy threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProvidersFactory(6));
}
