package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Moves a checked backup from restore_staging_candidate to restore_staging, where the next start
 * applies it (RestoreRecovery), and repairs a move that was cut off.
 */
public final class RestoreStaging {
    public static File candidateDir(Context context) {
        return new File(context.getFilesDir(), "restore_staging_candidate");
    }

    public static File stagingDir(Context context) {
        return new File(context.getFilesDir(), "restore_staging");
    }

    /**
     * Drops a candidate left by an unfinished restore, and a staging folder that no pending state
     * names (the move stopped before the state was written). False when one cannot be removed.
     */
    public static boolean recoverStagingSwap(Context context) {
        File candidate = candidateDir(context);
        boolean recovered = !candidate.exists() || FileOps.deleteRecursively(candidate);
        File staging = stagingDir(context);
        if (RestoreState.getState(context) == RestoreState.NONE && staging.exists()) {
            recovered &= FileOps.deleteRecursively(staging);
        }
        return recovered;
    }

    /** Makes the candidate the staged restore and marks it pending; false leaves nothing staged. */
    public static boolean promoteStagedRestore(Context context) {
        File candidate = candidateDir(context);
        File staging = stagingDir(context);
        if (!candidate.isDirectory()) {
            return false;
        }
        if (staging.exists() && !FileOps.deleteRecursively(staging)) {
            return false;
        }
        if (!candidate.renameTo(staging)) {
            return false;
        }
        if (!RestoreState.setState(context, RestoreState.PENDING)) {
            FileOps.deleteRecursively(staging);
            return false;
        }
        return true;
    }
}
