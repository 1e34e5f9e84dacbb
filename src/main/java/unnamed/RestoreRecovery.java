/*
 * Applies a staged restore at startup as a crash-tolerant swap, with RestoreState recording
 * progress between launches. applyPendingRestore first recovers any interrupted staging swap.
 * buildRestoreList then maps each staged file to a live destination, and every prepared copy is
 * made before any live file is touched. Each live file is set aside as a backup or an absence
 * marker before its prepared copy is renamed into place. Any failure runs rollbackRestore over the
 * whole list and writes the failure flag; success sets state 3, after which allArtifactsExist and
 * cleanupCompletedRestore delete leftovers and the staging folder, retrying on later launches if
 * needed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 从 app 启动期间提交或恢复恢复状态。
 */
public abstract class RestoreRecovery {
    /**
     * 在 app 启动期间提交或回滚恢复状态。
     *
     * @param context 应用或实时恢复环境。
     */
    public static void applyPendingRestore(Context context) {
        // The staging folder must be consistent before its contents are read; when recovery fails
        // the method stops without touching the state or any live file.
        if (!RestoreStaging.recoverStagingSwap(context)) {
            CoroutineErrors.fail("Interrupted restore staging swap could not be recovered.");
            return;
        }

        int currentState = RestoreState.getState(context);
        // State 1 ends here with no file work at all.
        if (currentState == 1) {
            return;
        }

        File restoreFolder = new File(context.getFilesDir(), "restore_staging");
        // State 3 is the value written after a finished commit, so only leftover artifacts and the
        // staging folder remain to be cleared.
        if (currentState == 3) {
            cleanupCompletedRestore(context, restoreFolder);
            return;
        }

        File[] stagedFiles = restoreFolder.listFiles();
        // Reached with a state other than 1 or 3 but nothing staged; the state is moved to 3 and
        // cleanup runs, and if that state write fails the failure flag is written instead.
        if (!restoreFolder.isDirectory() || stagedFiles == null || stagedFiles.length == 0) {
            Log.i("ed8", "applyPendingRestore: promoting legacy applied restore state.");
            if (!RestoreState.setState(context, 3)) {
                markRestoreFailed(context);
                return;
            }
            cleanupCompletedRestore(context, restoreFolder);
            return;
        }

        ArrayList<RestoreArtifact> operations = null;
        // Preparation copies every staged file to its temp path before any live file changes, so a
        // copy failure leaves live data untouched and rollback only has to discard temp copies.
        try {
            operations = buildRestoreList(context, stagedFiles);
            // A null list from buildRestoreList makes this loop throw NullPointerException, which
            // lands in the catch below with operations still null. Sidecar items have no staged
            // file and are skipped.
            for (RestoreArtifact item : operations) {
                if (item.sidecar) {
                    continue;
                }
                File stagedFile = item.staged;
                File preparedFile = item.temp;
                if (!FileOps.copy(stagedFile, preparedFile)) {
                    throw new IOException("Failed to prepare " + stagedFile.getName());
                }
            }
        } catch (Exception e) {
            Log.e("ed8", "applyPendingRestore prepare failed: " + e.getMessage());
            // With a list, rollback runs over every item; only a rollback that reports failure
            // escalates to IllegalStateFailures.
            if (operations != null) {
                if (rollbackRestore(operations)) {
                    markRestoreFailed(context);
                    return;
                }
                IllegalStateFailures.failWithCause("Restore preparation failed and the previous live state could not be restored.", e);
                return;
            }
            // Without a list nothing can be rolled back, so the flag is written before failing.
            markRestoreFailed(context);
            IllegalStateFailures.failWithCause("Restore preparation failed before rollback targets could be resolved.", e);
            return;
        }

        // Commit runs in list order, so the -wal and -shm sidecar items appended by
        // buildRestoreList are handled after the main database.
        for (RestoreArtifact item : operations) {
            File liveFile = item.live;
            File preparedFile = item.temp;
            File backupFile = item.backup;
            File markerFile = item.marker;
            File sidecarLiveFile = item.sidecarLive;
            File sidecarBackupFile = item.sidecarBackup;
            boolean operationDone;

            File parentFile = liveFile.getParentFile();
            // A null parent needs no directory; otherwise a missing parent that mkdirs cannot
            // create fails this item.
            if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                try {
                    boolean liveSetAside;
                    // An existing backup or marker comes from an earlier interrupted attempt and
                    // already records the original live state, so live is just deleted rather than
                    // overwriting that record. Only when neither exists is the current live file
                    // moved to backup or, if absent, a marker written.
                    if (backupFile.exists()) {
                        liveSetAside = !liveFile.exists() || liveFile.delete();
                    } else if (markerFile.exists()) {
                        liveSetAside = !liveFile.exists() || liveFile.delete();
                    } else if (liveFile.exists()) {
                        liveSetAside = liveFile.renameTo(backupFile);
                    } else {
                        // 标记 live 原本不存在，回滚时据此删除新文件
                        liveSetAside = createMarker(markerFile);
                    }

                    if (!liveSetAside) {
                        operationDone = false;
                    } else if (item.sidecar) {
                        operationDone = true;
                    } else if (sidecarLiveFile == null || (sidecarBackupFile.exists()
                            ? !sidecarLiveFile.exists() || sidecarLiveFile.delete()
                            : !sidecarLiveFile.exists() || sidecarLiveFile.renameTo(sidecarBackupFile))) {
                        operationDone = preparedFile.renameTo(liveFile);
                    } else {
                        operationDone = false;
                    }
                } catch (Exception e) {
                    Log.e("ed8", "commitRestoreOperation failed: " + e.getMessage());
                    operationDone = false;
                }
            } else {
                operationDone = false;
            }
            // Rollback covers the whole list, including items not yet reached, since it acts only
            // on backups and markers that exist.
            if (!operationDone) {
                Log.e("ed8", "applyPendingRestore: failed to apply " + item.live.getName());
                boolean rollbackSuccess = rollbackRestore(operations);
                markRestoreFailed(context);
                if (rollbackSuccess) {
                    return;
                }
                CoroutineErrors.fail("Restore failed and the previous live state could not be restored.");
                return;
            }
        }

        // The state is written before backups and markers are deleted, so if this write fails they
        // are still present for rollbackRestore.
        if (RestoreState.setState(context, 3)) {
            // allArtifactsExist deletes each item's temp, backup, marker and sidecar backup and is
            // false if any delete reports failure; staging then stays and state 3 sends the next
            // launch to cleanupCompletedRestore.
            if (!allArtifactsExist(operations)) {
                Log.e("ed8", "applyPendingRestore: stale artifacts remain, will retry cleanup next launch.");
                return;
            }
            if (!FileOps.deleteRecursively(restoreFolder)) {
                Log.e("ed8", "applyPendingRestore: failed to remove staging, will retry next launch.");
                return;
            }
            // The failure flag is cleared only after the staging folder is gone.
            new File(context.getFilesDir(), "restore_apply_failed.flag").delete();
            return;
        }

        boolean rollbackSuccess = rollbackRestore(operations);
        markRestoreFailed(context);
        if (rollbackSuccess) {
            return;
        }
        CoroutineErrors.fail("Restore failed and the previous live state could not be restored.");
    }

    public static void cleanupCompletedRestore(Context context, File restoreFolder) {
        boolean canFinalize;
        File[] stagedFiles = restoreFolder.listFiles();
        // listFiles gives null for a missing folder or one that cannot be listed; only the missing
        // case counts as already cleaned.
        if (stagedFiles == null) {
            canFinalize = !restoreFolder.exists();
        } else if (stagedFiles.length == 0) {
            canFinalize = true;
        } else {
            try {
                // 让编译器接受下方的 IOException 处理
                if (false) {
                    throw (IOException) null;
                }
                // The staged names are mapped again to rebuild each item's artifact paths, whose
                // leftovers are then deleted.
                canFinalize = allArtifactsExist(buildRestoreList(context, stagedFiles));
            } catch (IOException e) {
                Log.e("ed8", "Failed to clean completed restore: " + e.getMessage());
                canFinalize = false;
            }
        }

        if (!canFinalize) {
            Log.e("ed8", "cleanupCompletedRestore: stale artifacts remain, will retry next launch.");
            return;
        }
        if (!FileOps.deleteRecursively(restoreFolder)) {
            Log.e("ed8", "cleanupCompletedRestore: failed to remove staging, will retry next launch.");
            return;
        }
        new File(context.getFilesDir(), "restore_apply_failed.flag").delete();
    }

    /**
     * Uses non-short-circuit & so every delete still runs after one fails, and a null
     * sidecarBackup is skipped. Example: if only one backup delete fails, the other files are
     * still deleted and false is returned.
     */
    public static boolean allArtifactsExist(ArrayList<RestoreArtifact> operations) {
        boolean exists = true;
        for (RestoreArtifact item : operations) {
            exists &= FileOps.delete(item.temp)
                    & FileOps.delete(item.backup)
                    & FileOps.delete(item.marker);
            if (item.sidecarBackup != null) {
                exists &= FileOps.delete(item.sidecarBackup);
            }
        }
        return exists;
    }

    public static boolean createMarker(File markerFile) {
        // Opening with append false truncates any existing file at that path.
        try (FileOutputStream marker = new FileOutputStream(markerFile, false)) {
            marker.write(1);
            marker.flush();
            // The sync forces the byte to storage before true is returned, so the marker survives
            // a crash that follows. An IOException from open, write or sync gives false.
            marker.getFD().sync();
        } catch (IOException e) {
            Log.e("ed8", "Failed to create marker " + markerFile + ": " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 根据文件名把 staging 条目映射到 destination。
     *
     * @param context 应用或实时恢复环境。
     * @param stagedFiles 实际的 staged 条目。
     * @return commit operation list，否则 {@code null}。
     */
    public static ArrayList<RestoreArtifact> buildRestoreList(Context context, File[] stagedFiles) {
        // Each destination folder is resolved separately; a failure only logs and leaves that path
        // null, so names meant for that folder fall through to later branches below.
        String canonicalSharedPrefsFolder = null;
        try {
            File sharedPrefsFolder = new File(BackupManager.getSharedPrefsPath(context));
            canonicalSharedPrefsFolder = sharedPrefsFolder.getCanonicalPath();
        } catch (Exception ex) {
            Log.e("ed8", "Failed to resolve SharedPreferences folder: " + ex.getMessage());
        }

        String canonicalBackupFolder = null;
        try {
            File backupFolder = new File(BackupManager.getBackupDirectory(context));
            canonicalBackupFolder = backupFolder.getCanonicalPath();
        } catch (Exception ex) {
            Log.e("ed8", "Failed to resolve user icon folder: " + ex.getMessage());
        }

        String canonicalDataStoreFolder = null;
        try {
            File dataStoreFolder = new File(context.getApplicationInfo().dataDir, "files/datastore");
            if (!dataStoreFolder.exists()) {
                // The mkdirs result is not checked; the path is canonicalized either way.
                dataStoreFolder.mkdirs();
            }
            canonicalDataStoreFolder = dataStoreFolder.getCanonicalPath();
        } catch (Exception ex) {
            Log.e("ed8", "Failed to resolve DataStore folder: " + ex.getMessage());
        }

        File thumbnailsFolder = new File(context.getFilesDir(), "templates");
        if (!thumbnailsFolder.exists()) {
            thumbnailsFolder.mkdirs();
        }

        // Names of all staged entries, directories included, are collected so the -wal and -shm
        // check below sees what was staged.
        HashSet<String> stagedNames = new HashSet<>();
        for (File entry : stagedFiles) {
            stagedNames.add(entry.getName());
        }

        ArrayList<RestoreArtifact> operations = new ArrayList<>();
        boolean hasMainDb = false;
        // Only regular files are mapped; directories and other entries are skipped.
        for (File stagedFile : stagedFiles) {
            if (!stagedFile.isFile()) {
                continue;
            }

            String fileName = stagedFile.getName();
            File liveFile = null;
            File sidecarLiveFile = null;

            // Branch order decides the destination. Example: "app-db-wal" contains "app-db" and
            // goes to the database folder without setting hasMainDb; "thumb_a.png" goes to
            // templates; an unmatched "settings.xml" goes to the shared-preferences folder with
            // "settings.xml.bak" as its sidecar. If the icon folder failed to resolve, an icon
            // name falls to the later branches.
            if (canonicalBackupFolder != null && (fileName.contains("_custom_icon")
                    || fileName.contains("_custom_gif_icon")
                    || fileName.contains("_menu_bk")
                    || fileName.contains("_shortcut_icon"))) {
                liveFile = new File(canonicalBackupFolder, fileName);
            } else if (fileName.contains("app-db")) {
                liveFile = context.getDatabasePath(fileName);
                File databaseParent = liveFile.getParentFile();
                if (databaseParent != null && !databaseParent.exists()) {
                    databaseParent.mkdirs();
                }
                // Only the exact main database name triggers the sidecar items added after the
                // loop.
                if (fileName.equals("app-db")) {
                    hasMainDb = true;
                }
            } else if (canonicalDataStoreFolder != null && (fileName.equals("slow_jogging_settings.preferences_pb") || fileName.equals("edge_gesture_settings.preferences_pb"))) {
                liveFile = new File(canonicalDataStoreFolder, fileName);
            } else if (fileName.startsWith("thumb_") && fileName.endsWith(".png")) {
                liveFile = new File(thumbnailsFolder, fileName);
            } else if (canonicalSharedPrefsFolder != null) {
                liveFile = new File(canonicalSharedPrefsFolder, fileName);
                sidecarLiveFile = new File(canonicalSharedPrefsFolder, fileName + ".bak");
            }

            // Reached only when the shared-preferences folder is unresolved and no earlier branch
            // matched.
            if (liveFile == null) {
                IllegalStateFailures.fail("No destination for staged file " + fileName);
                return null;
            }
            operations.add(new RestoreArtifact(stagedFile, liveFile, sidecarLiveFile, false));
        }

        // For each of -wal and -shm not staged, an item with no staged file is appended so the
        // commit sets aside the existing live sidecar. Example: staged {app-db, app-db-wal} adds
        // one item, for app-db-shm.
        if (hasMainDb) {
            String[] sidecarFileNames = {"-wal", "-shm"};
            for (String suffix : sidecarFileNames) {
                String sidecarFileName = "app-db" + suffix;
                if (!stagedNames.contains(sidecarFileName)) {
                    File sidecarFile = context.getDatabasePath(sidecarFileName);
                    operations.add(new RestoreArtifact(null, sidecarFile, null, true));
                }
            }
        }

        // An empty list, for example staging that holds only directories, is treated as a failure
        // just like an unmapped name.
        if (operations.isEmpty()) {
            IllegalStateFailures.fail("No restorable files were staged.");
            return null;
        }
        return operations;
    }

    /**
     * 返回与给定 {@link Context} 的设备和归因标记一致的 application {@link Context}。
     *
     * @param context 应用或 live Android {@link Context}.
     * @return 对应的 application {@link Context}。
     */
    public static Context resolveRestoreContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // From API 34, a differing device id on the given context yields a device context built
        // from the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int deviceId = ColorSpaceApi34Helper.getDeviceId(context);
            if (deviceId != ColorSpaceApi34Helper.getDeviceId(applicationContext)) {
                applicationContext = ColorSpaceApi34Helper.createDeviceContext(
                        applicationContext,
                        deviceId
                );
            }
        }

        // From API 30, a differing attribution tag, held in contextDisplayId, yields an
        // attribution context built on the possibly device-adjusted context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String contextDisplayId = DisplayUtils.getAttributionTag(context);
            if (!Objects.equals(contextDisplayId, DisplayUtils.getAttributionTag(applicationContext))) {
                return DisplayUtils.createAttributionContext(applicationContext, contextDisplayId);
            }
        }

        return applicationContext;
    }

    /**
     * 写入 restore 失败标记文件。
     *
     * @param context 应用或实时恢复环境。
     */
    public static void markRestoreFailed(Context context) {
        // The createMarker result is ignored; this flag is deleted only after a successful commit
        // or cleanup removes the staging folder.
        createMarker(new File(context.getFilesDir(), "restore_apply_failed.flag"));
    }

    /**
     * 回滚部分 commit 的恢复操作并恢复 {@code .bak}。
     *
     * @param operations commit operation list。
     * @return rollback 成功完成则为 {@code true}，否则 {@code false}。
     */
    public static boolean rollbackRestore(ArrayList<RestoreArtifact> operations) {
        boolean rollbackSuccess = true;
        // Walks in reverse commit order so later items, such as the appended sidecars, are undone
        // first, and keeps going after a failure so every item gets its attempt.
        for (int i = operations.size() - 1; i >= 0; i--) {
            RestoreArtifact item = operations.get(i);
            File preparedFile = item.temp;
            File sidecarBackupFile = item.sidecarBackup;
            File markerFile = item.marker;
            File backupFile = item.backup;
            File sidecarLiveFile = item.sidecarLive;
            File liveFile = item.live;

            // The temp copy is removed unconditionally, and its delete result does not affect the
            // outcome.
            preparedFile.delete();
            // A backup holds the original live file, so it replaces whatever is live now; a marker
            // means live did not exist originally, so any file now there is deleted. With neither,
            // the item was never set aside and live is left alone.
            if (backupFile.exists()) {
                if (liveFile.exists() && !liveFile.delete()) {
                    rollbackSuccess = false;
                }
                if (!backupFile.renameTo(liveFile)) {
                    rollbackSuccess = false;
                }
            } else if (markerFile.exists() && liveFile.exists() && !liveFile.delete()) {
                rollbackSuccess = false;
            }
            markerFile.delete();

            // An existing sidecar backup is moved back over sidecarLive, after deleting any file
            // there; a failure in either step makes the result false.
            if (sidecarBackupFile != null && sidecarBackupFile.exists()) {
                if (sidecarLiveFile.exists() && !sidecarLiveFile.delete()) {
                    rollbackSuccess = false;
                }
                if (!sidecarBackupFile.renameTo(sidecarLiveFile)) {
                    rollbackSuccess = false;
                }
            }
        }
        return rollbackSuccess;
    }

}
