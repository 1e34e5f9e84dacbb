package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The state of a backup restore, kept in files/restore_pending.flag: no flag is 1 (nothing to
 * do), 2 files are staged in restore_staging and wait for the next start, 3 they are applied and
 * only cleanup is left. MainApplication deletes the flag once the applied restore is finalized.
 */
public final class RestoreState {
    public static final int NONE = 1;
    public static final int PENDING = 2;
    public static final int APPLIED = 3;

    public static File flagFile(Context context) {
        return new File(context.getFilesDir(), "restore_pending.flag");
    }

    public static int getState(Context context) {
        File flag = flagFile(context);
        if (!flag.exists()) {
            return NONE;
        }
        try {
            String text = new String(Files.readAllBytes(flag.toPath()), StandardCharsets.UTF_8).trim();
            return APPLIED == Integer.parseInt(text) ? APPLIED : PENDING;
        } catch (IOException | NumberFormatException e) {
            // A flag that cannot be read still marks a restore that has not been applied.
            return PENDING;
        }
    }

    /** Writes the state and syncs it to disk; false when it could not be written. */
    public static boolean setState(Context context, int state) {
        File flag = flagFile(context);
        if (state == NONE) {
            return !flag.exists() || flag.delete();
        }
        try (FileOutputStream out = new FileOutputStream(flag, false)) {
            out.write(String.valueOf(state).getBytes(StandardCharsets.UTF_8));
            out.flush();
            out.getFD().sync();
            return true;
        } catch (IOException e) {
            Logger2.logError("RestoreState", "Failed to write restore state " + state + ": " + e.getMessage());
            return false;
        }
    }
}
