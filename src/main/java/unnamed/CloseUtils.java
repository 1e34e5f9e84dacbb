package unnamed;

import java.io.Closeable;

/** kotlin.io.CloseableKt.closeFinally under the name the code uses: what `use {}` closes with. */
public final class CloseUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
