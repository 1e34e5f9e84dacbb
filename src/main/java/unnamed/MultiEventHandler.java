/*
 * One Handler class whose behaviour is picked by kind, with target cast to the type that kind
 * expects. Kind 0 performs backup to a zip at a Uri (what 1000) or a staged restore (what 2000)
 * for a BackupManager. Kind 1 drives a CountdownTimer by re-posting itself. Kind 2 handles volume
 * reads and sound previews for a SoundSettingsFragment. Kind 3 drains queued local broadcasts.
 * Kind 4 forwards commands to a ServiceProximitySensor. Any other kind, including the 5 set by the
 * wc1 constructor, handles session-update messages. A target that doesn't match its kind fails
 * with a ClassCastException when a message arrives.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.service.ServiceProximitySensor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MultiEventHandler extends Handler {

    /**
     * This selects the branch in handleMessage. Values outside 0–4 fall to the default session
     * branch.
     */
    public final int kind;
    public final Object target;

    /**
     * kind and target must be given as a matching pair; nothing checks them here.
     */
    public MultiEventHandler(Object callback, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = callback;
    }

    /**
     * This form fixes kind 5 and the main looper, so session updates are handled on the main
     * thread.
     */
    public MultiEventHandler(wc1 parent) {
        super(Looper.getMainLooper());
        this.kind = 5;
        this.target = parent;
    }

    /**
     * Reads the notification stream's volume range and posts a UI update. It stops any preview
     * that is playing, and if postPreview is true it asks the fragment's handler (what 3) to play
     * a fresh one. This shared path serves messages 0 and 1 of kind 2.
     */
    public void refreshVolumeState(boolean postPreview) {
        SoundSettingsFragment fragment = (SoundSettingsFragment)target;
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // If the fragment is detached there is no activity, so nothing happens, not even stopping
        // the player.
        if (activity == null) {
            return;
        }

        // The fallback maximum is 7, used when the audio service is unavailable.
        int max = 7;
        AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // A volume of -1 means it hasn't been read yet. The current stream volume is read only
            // once, so a value the user already chose is kept.
            if (fragment.volume == -1) {
                fragment.volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            }
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        }

        // The view update is sent to the UI thread, because this handler's looper may not be the
        // main one.
        activity.runOnUiThread(new VolumeRunnable(this, max, 1));

        MediaPlayerHolder holder = fragment.player;
        // The playing preview is stopped before any new one is requested, so two previews never
        // overlap from this path.
        if (holder != null && holder.isPlaying()) {
            holder.stop();
        }

        if (postPreview) {
            Handler handler = fragment.handler;
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Drains the sender's pending broadcasts. Under the receiverMap lock it copies the queue to an
     * array and clears it, then delivers outside the lock. That lets receivers register,
     * unregister or send again without deadlocking. The outer loop repeats until a locked check
     * finds the queue empty, so broadcasts queued during delivery are also sent.
     */
    private final void dispatchBroadcasts(Message msg) {
        // Only message 1 triggers a drain. Other codes go to the default Handler handling.
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        BroadcastSender sender = (BroadcastSender)target;
        while (true) {
            BroadcastEntry[] entries;
            int size;
            synchronized (sender.receiverMap) {
                size = ((ArrayList) sender.pending).size();
                if (size <= 0) {
                    break;
                }
                entries = new BroadcastEntry[size];
                ((ArrayList) sender.pending).toArray(entries);
                ((ArrayList) sender.pending).clear();
            }

            // Entries are delivered in queue order, and within an entry in receiver-list order.
            for (int index = 0; index < size; index++) {
                BroadcastEntry entry = entries[index];
                int innerSize = ((ArrayList) entry.content).size();
                for (int innerIndex = 0; innerIndex < innerSize; innerIndex++) {
                    ReceiverEntry keyedEntry = (ReceiverEntry)((ArrayList) entry.content).get(innerIndex);
                    // A receiver flagged removed after its broadcast was queued is skipped rather
                    // than called.
                    if (!keyedEntry.removed) {
                        keyedEntry.receiver.onReceive((Context)sender.context, (Intent)entry.intent);
                    }
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0: {
                BackupManager backupManager = (BackupManager)target;
                int what = msg.what;
                // Backup follows. Each section below adds paths to zipParts, then all of them are
                // written into one zip at the Uri. A result is reported through postProgress: -103
                // when no Uri is given, -100 when rootView is null or nothing was collected, and
                // -104 when writing fails.
                if (what == 1000) {
                    Uri backupUri = (Uri)msg.getData().getParcelable("uri");
                    if (backupUri == null) {
                        backupManager.postProgress(-103);
                        return;
                    }

                    System.currentTimeMillis();
                    if (backupManager.rootView == null) {
                        backupManager.postProgress(-100);
                        return;
                    }

                    // The dialog task with argument 0 is posted before the collecting starts. If
                    // container is null, no dialog update is sent.
                    if (backupManager.container != null) {
                        ((Handler) backupManager.container).post(new SettingsDialogTask(backupManager, 0));
                    }

                    ArrayList<String> zipParts = new ArrayList<>();
                    // The database companions -shm and -wal are added only when the main app-db
                    // file exists. That keeps data still held in SQLite's write-ahead log
                    // alongside its database.
                    File dbFile = new File(((Context)backupManager.rootView).getDatabasePath("app-db").getAbsolutePath());
                    if (dbFile.exists()) {
                        zipParts.add(dbFile.getAbsolutePath());
                        File shmFile = ((Context)backupManager.rootView).getDatabasePath("app-db-shm");
                        if (shmFile.exists()) {
                            zipParts.add(shmFile.getAbsolutePath());
                        }
                        File walFile = ((Context)backupManager.rootView).getDatabasePath("app-db-wal");
                        if (walFile.exists()) {
                            zipParts.add(walFile.getAbsolutePath());
                        }
                    }

                    // Each section has its own try, so a failure in one, for example while reading
                    // icon paths, is logged under "hc0" and the backup goes on with what was
                    // collected.
                    try {
                        // For every user icon id, both the static and the GIF custom icon are
                        // added, each only if its file exists.
                        Iterator<Integer> iterator = ButtonMasterUtils.getUserIconSet().iterator();
                        while (iterator.hasNext()) {
                            int menuId = iterator.next();
                            String customIconPath = ButtonMasterUtils.getCustomIconPath((Context)backupManager.rootView, menuId);
                            File customIcon = new File(customIconPath);
                            if (customIcon.exists()) {
                                zipParts.add(customIconPath);
                            }

                            customIconPath = ButtonMasterUtils.getCustomGifIconPath((Context)backupManager.rootView, menuId);
                            File gifIcon = new File(customIconPath);
                            if (gifIcon.exists()) {
                                zipParts.add(customIconPath);
                            }
                        }
                    } catch (Exception ex) {
                        Logger3.log("hc0", ex.getMessage());
                    }

                    try {
                        File filesDir = ButtonMasterUtils.appContext.getFilesDir();
                        if (filesDir != null && filesDir.isDirectory()) {
                            // The path is built by concatenating the File's string form with
                            // "/buttonmaster/".
                            File buttonMasterDir = new File(filesDir + "/buttonmaster/");
                            if (buttonMasterDir.isDirectory()) {
                                String[] children = buttonMasterDir.list();
                                String folderPath = buttonMasterDir.getPath();
                                if (children != null) {
                                    for (String child : children) {
                                        // Any file whose name contains "_shortcut_icon" anywhere
                                        // is included.
                                        if (child.contains("_shortcut_icon")) {
                                            zipParts.add(folderPath + "/" + child);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger3.log("hc0", ex.getMessage());
                    }

                    // The prefs list, templates, DataStore files and per-menu files share this
                    // outer try. An exception escaping one of the addPrefsFile calls skips
                    // everything after it in the block. The inner tries catch only their own
                    // sections.
                    try {
                        backupManager.addPrefsFile(zipParts, "AppSettings");
                        backupManager.addPrefsFile(zipParts, "AppFeatureSettings");
                        backupManager.addPrefsFile(zipParts, "AppFTSettingMgr");
                        backupManager.addPrefsFile(zipParts, "AppShortcutsSettings");
                        backupManager.addPrefsFile(zipParts, "AppWidgetSettings");
                        backupManager.addPrefsFile(zipParts, "LockTouchScreenSettingMgr");
                        backupManager.addPrefsFile(zipParts, "BadgeSettings");
                        backupManager.addPrefsFile(zipParts, "UserIconsSettings");
                        backupManager.addPrefsFile(zipParts, "FakePowerOffScreenSettings");
                        backupManager.addPrefsFile(zipParts, "FBMultipleIconsSettings");
                        backupManager.addPrefsFile(zipParts, "FlipCoverSettings");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_2");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_3");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_4");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_5");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_6");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_7");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_8");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_9");
                        backupManager.addPrefsFile(zipParts, "FloatingBtnSettings_10");
                        backupManager.addPrefsFile(zipParts, "ButtonActionSettings");
                        backupManager.addPrefsFile(zipParts, "IconInfoFloatingButton");
                        backupManager.addPrefsFile(zipParts, "IconInfoNotificationButton");
                        backupManager.addPrefsFile(zipParts, "LockScreenSettings");
                        backupManager.addPrefsFile(zipParts, "ProximitySettings");
                        backupManager.addPrefsFile(zipParts, "RecordScreenSettings");
                        backupManager.addPrefsFile(zipParts, "ScreenshotSettings");
                        backupManager.addPrefsFile(zipParts, "ShakePhoneSettings");
                        backupManager.addPrefsFile(zipParts, "PhysicalButtonSettings");
                        backupManager.addPrefsFile(zipParts, "WeatherSettings");
                        backupManager.addPrefsFile(zipParts, "MenuSettings");
                        backupManager.addPrefsFile(zipParts, "Theme");
                        backupManager.addPrefsFile(zipParts, "MenuTemplates");

                        try {
                            java.io.File templatesDir = new java.io.File(((Context)backupManager.rootView).getFilesDir(), "templates");
                            if (templatesDir.exists() && templatesDir.isDirectory()) {
                                java.io.File[] files = templatesDir.listFiles();
                                if (files != null) {
                                    for (java.io.File file : files) {
                                        // Chỉ thêm các file thumbnail (bắt đầu với "thumb_" và kết thúc bằng ".png")
                                        if (file.isFile() && file.getName().startsWith("thumb_") && file.getName().endsWith(".png")) {
                                            zipParts.add(file.getAbsolutePath());
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Logger3.log("hc0", "Error adding template thumbnails: " + ex.getMessage());
                        }

                        try {
                            String dataStoreDir = ((Context) backupManager.rootView).getApplicationInfo().dataDir + "/files/datastore";
                            File datastoreFile = new File(dataStoreDir);
                            if (datastoreFile.exists() && datastoreFile.isDirectory()) {
                                // Backup slow_jogging_settings
                                File slowJoggingFile = new File(datastoreFile, "slow_jogging_settings.preferences_pb");
                                if (slowJoggingFile.exists()) {
                                    zipParts.add(slowJoggingFile.getAbsolutePath());
                                }

                                // Backup edge_gesture_settings
                                File edgeGestureFile = new File(datastoreFile, "edge_gesture_settings.preferences_pb");
                                if (edgeGestureFile.exists()) {
                                    zipParts.add(edgeGestureFile.getAbsolutePath());
                                }
                            }
                        } catch (Exception ex) {
                            Logger3.log("hc0", "Error adding DataStore files: " + ex.getMessage());
                        }

                        String sharedPrefsDir = ((Context)backupManager.rootView).getApplicationInfo().dataDir + "/shared_prefs";
                        File[] sharedPrefFiles = new File(sharedPrefsDir).listFiles();
                        if (sharedPrefFiles != null) {
                            // find() accepts a name such as "MenuSettings12.xml", giving menuId
                            // 12. "MenuSettings.xml" has no digits and is skipped.
                            Pattern pattern = Pattern.compile("MenuSettings(\\d+).xml");
                            for (File sharedPrefFile : sharedPrefFiles) {
                                String fileName = sharedPrefFile.getName();

                                try {
                                    Matcher matcher = pattern.matcher(fileName);
                                    if (matcher.find()) {
                                        // A digit run too long for a long makes parseLong throw.
                                        // The per-file catch then skips just that file.
                                        long menuId = Long.parseLong(matcher.group(1));
                                        backupManager.collectMenuBackupFiles(zipParts, menuId);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger3.log("hc0", ex.getMessage());
                    }

                    // When nothing was collected, no output is opened and the result is -100.
                    if (!zipParts.isEmpty()) {
                        Context context = (Context)backupManager.rootView;
                        String[] pathArray = zipParts.toArray(new String[0]);
                        boolean success = false;
                        // A null context leaves success false, which reports -104 below.
                        if (context != null) {
                            ParcelFileDescriptor pfd = null;

                            try {
                                pfd = context.getContentResolver().openFileDescriptor(backupUri, "w");
                                if (pfd != null) {
                                    FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                                    ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(fos));
                                    // Each file is copied in 2048-byte chunks until read() returns
                                    // -1.
                                    byte[] buffer = new byte[2048];
                                    for (String path : pathArray) {
                                        FileInputStream fis = new FileInputStream(path);
                                        try {
                                        BufferedInputStream bis = new BufferedInputStream(fis, 2048);
                                        // Entries are flattened to the text after the last "/".
                                        // For example, ".../databases/app-db-wal" becomes
                                        // "app-db-wal". Two paths ending in the same file name
                                        // make putNextEntry throw, and the whole write then ends
                                        // in the catch with success false.
                                        String entryName = path.substring(path.lastIndexOf("/") + 1);
                                        zipOut.putNextEntry(new ZipEntry(entryName));

                                        int length;
                                        while ((length = bis.read(buffer, 0, 2048)) != -1) {
                                            zipOut.write(buffer, 0, length);
                                        }

                                        bis.close();
                                        } finally {
                                            fis.close();
                                        }
                                    }

                                    // Closing the zip stream writes the archive's central
                                    // directory. Without it the output is not a readable zip.
                                    zipOut.close();
                                    fos.close();
                                    // success turns true only after every entry is written and the
                                    // stream is closed. Any exception before that skips it.
                                    success = true;
                                }
                            } catch (Exception ex) {
                                Log.e("q08", ex.getMessage());
                                ex.printStackTrace();
                            } finally {
                                // The descriptor is closed on both success and failure. Errors
                                // while closing it are ignored.
                                if (pfd != null) {
                                    try {
                                        pfd.close();
                                    } catch (Exception ignored) {
                                    }
                                }

                            }

                            if (success) {
                                String displayName = null;
                                // A display name is looked up only for content: Uris. If the
                                // lookup returns nothing, or the scheme differs, getDocumentName
                                // is tried.
                                if ("content".equalsIgnoreCase(backupUri.getScheme())) {
                                    displayName = ButtonMasterUtils.queryDisplayName((Context)backupManager.rootView, backupUri);
                                }

                                if (TextUtils.isEmpty(displayName)) {
                                    displayName = ButtonMasterUtils.getDocumentName((Context)backupManager.rootView, backupUri);
                                }

                                String resultName = displayName;
                                // The name goes to TaskRunnable with code 12 after a 2000 ms
                                // delay, and only when container is set.
                                if (backupManager.container != null) {
                                    ((Handler) backupManager.container).postDelayed(new TaskRunnable(backupManager, 12, resultName), 2000L);
                                }
                            }
                        }

                        if (!success) {
                            backupManager.postProgress(-104);
                        }
                    } else {
                        backupManager.postProgress(-100);
                    }
                } else if (what == 2000) {
                    Uri restoreUri = (Uri)msg.getData().getParcelable("uri");
                    if (backupManager.container != null) {
                        ((Handler) backupManager.container).post(new SettingsDialogTask(backupManager, 1));
                    }

                    try {
                        // Recovering an interrupted swap first keeps a new restore from writing
                        // over a half-swapped earlier one.
                        if (!RestoreStaging.recoverStagingSwap((Context)backupManager.rootView)) {
                            Logger3.log("hc0", "Failed to recover an interrupted restore staging swap.");
                            backupManager.postResult(-105);
                            return;
                        }

                        Context context = (Context) backupManager.rootView;
                        boolean canRestoreNow = true;

                        // In restore state 3, the leftover staging directory is cleaned up.
                        // Restoring may go on only if the directory is really gone afterwards.
                        if (RestoreState.getState(context) == 3) {
                            java.io.File stagingDir = new java.io.File(context.getFilesDir(), "restore_staging");
                            RestoreRecovery.cleanupCompletedRestore(context, stagingDir);
                            canRestoreNow = !stagingDir.exists();
                        }

                        if (!canRestoreNow) {
                            Logger3.log("hc0", "Previous applied restore cleanup is still pending.");
                            backupManager.postResult(-105);
                            return;
                        }

                        // A false result from restoreFromUri reports -103. Failures in the other
                        // steps report -105.
                        if (!backupManager.restoreFromUri(restoreUri)) {
                            backupManager.postResult(-103);
                            return;
                        }

                        // Promotion happens only after the staged copy was written successfully.
                        if (!RestoreStaging.promoteStagedRestore((Context) backupManager.rootView)) {
                            Logger3.log("hc0", "Failed to promote staged restore candidate.");
                            backupManager.postResult(-105);
                            return;
                        }
                    } catch (Exception ex) {
                        Logger3.log("hc0", ex.getMessage());
                        backupManager.postResult(-105);
                        return;
                    }

                    // On success, the dialog task with argument 2 follows 2000 ms later. Failures
                    // return before this point.
                    if (backupManager.container != null) {
                        ((Handler) backupManager.container).postDelayed(new SettingsDialogTask(backupManager, 2), 2000L);
                    }
                }

                return;
            }
            // One countdown step. Each step either finishes the timer or posts the next message 1
            // to this handler, so ticking continues only by re-posting.
            case 1: {
                // The whole step holds the timer's monitor, so its cancelled, finished and
                // interval fields are read consistently with other code that locks the timer.
                synchronized (this.target) {
                    CountdownTimer timer = (CountdownTimer)this.target;
                    // Once cancelled, no further message is posted, and the chain stops.
                    if (timer.cancelled) {
                        return;
                    }

                    long millisLeft = timer.stopTimeInFuture - SystemClock.elapsedRealtime();
                    // On finishing, the overlay's text is hidden, its listener is told and
                    // onFinish runs. Nothing is re-posted. For this cast, target must also be a
                    // CountdownOverlay.
                    if (millisLeft <= 0L) {
                        CountdownOverlay overlay = (CountdownOverlay)(CountdownTimer)this.target;
                        if (overlay.overlayEnabled && overlay.countdownView != null) {
                            ((TextView) overlay.countdownView.content).setVisibility(View.INVISIBLE);
                        }
                        if (overlay.listener != null) {
                            overlay.listener.onCountdown();
                        }

                        CountdownTimer timerWithFinish = (CountdownTimer)this.target;
                        // The finished flag makes onFinish run at most once, even if a late
                        // message arrives after finishing.
                        if (!timerWithFinish.finished) {
                            timerWithFinish.onFinish();
                            ((CountdownTimer)this.target).finished = true;
                        }

                        return;
                    }

                    long now = SystemClock.elapsedRealtime();
                    ((CountdownTimer)this.target).onTick(millisLeft);
                    // The time spent in onTick is measured so it can be taken off the next delay.
                    long delay = SystemClock.elapsedRealtime() - now;
                    // Example with a 1000 ms interval and onTick taking 30 ms: 2500 ms left gives
                    // 1000 − 30 = 970, and 400 ms left gives 400 − 30 = 370.
                    long nextDelay = millisLeft < ((CountdownTimer)this.target).countdownInterval
                            ? millisLeft - delay
                            : ((CountdownTimer)this.target).countdownInterval - delay;
                    // When onTick took longer than the slot, the delay is negative. For example,
                    // 2500 left and 2300 spent gives −1300. Adding whole intervals twice gives
                    // 700, so missed ticks are dropped rather than replayed. With less than an
                    // interval left, for example 400 left and 500 spent, the delay becomes 0 and
                    // the next step finishes at once.
                    if (nextDelay < 0L) {
                        if (millisLeft >= ((CountdownTimer)this.target).countdownInterval) {
                            do {
                                nextDelay += ((CountdownTimer)this.target).countdownInterval;
                            } while (nextDelay < 0L);
                        } else {
                            nextDelay = 0L;
                        }
                    }

                    this.sendMessageDelayed(this.obtainMessage(1), nextDelay);
                    return;
                }
            }
            // For kind 2, message 0 refreshes without a preview, 1 refreshes and then previews, 2
            // resets fromDefault and refreshes with a preview, and 3 plays the preview. Other
            // codes do nothing.
            case 2: {
                SoundSettingsFragment fragment = (SoundSettingsFragment)target;
                switch(msg.what) {
                    case 0:
                        refreshVolumeState(false);
                        break;
                    case 1:
                        refreshVolumeState(true);
                        break;
                    case 2: {
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        if (activity == null) return;
                        // This differs from refreshVolumeState(true) in clearing fromDefault and
                        // in passing 0 instead of 1 to VolumeRunnable.
                        fragment.fromDefault = false;

                        int max = 7;
                        AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                            if (fragment.volume == -1) {
                                fragment.volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                            }
                            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                        }

                        activity.runOnUiThread(new VolumeRunnable(this, max, 0));

                        MediaPlayerHolder holder = fragment.player;
                        if (holder != null && holder.isPlaying()) {
                            holder.stop();
                        }

                        Handler handler = fragment.handler;
                        if (handler != null) {
                            handler.sendEmptyMessage(3);
                        }
                        break;
                    }
                    case 3: {
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        if (activity == null) return;
                        String backupUri = fragment.soundUri;
                        // With no sound Uri chosen, nothing is played and the player is left as it
                        // is.
                        if (TextUtils.isEmpty(backupUri)) {
                            return;
                        }

                        MediaPlayerHolder holder = fragment.player;
                        // The player is created lazily and stored back at the end, so later
                        // previews reuse it.
                        if (holder == null) {
                            holder = new MediaPlayerHolder(activity);
                        }

                        // Both branches do the same thing: stop, then play at the fragment's
                        // volume, then copy holder.step into duration.
                        if (holder.isPlaying()) {
                            holder.stop();
                            holder.play(Uri.parse(backupUri), fragment.volume);
                            fragment.duration = holder.step;
                        } else {
                            holder.stop();
                            holder.play(Uri.parse(backupUri), fragment.volume);
                            fragment.duration = holder.step;
                        }

                        fragment.player = holder;
                        break;
                    }
                }
                return;
            }
            case 3:
                dispatchBroadcasts(msg);
                return;
            // Kind 4 commands are 1 to restart the service, 2 to stop the sensor and finish, and 3
            // to refresh the foreground notification. Other codes are ignored.
            case 4: {
                ServiceProximitySensor service = (ServiceProximitySensor) target;
                switch (msg.what) {
                    case 1:
                        service.restService();
                        break;
                    case 2:
                        // Release the sensor manager once, then stop the service
                        if (service.sensorStarted) {
                            // If the manager is null, only a log line is written. The flag below
                            // is still cleared.
                            if (service.sensorManager != null) {
                                service.sensorManager.stop();
                            } else {
                                Logger3.log("ServiceProximitySensor", "deInitService: mProximitySensorMgr is null");
                            }
                            service.sensorStarted = false;
                        }
                        // finishService(true) runs even when the service was never initialized.
                        service.finishService(true);
                        break;
                    case 3:
                        service.updateForegroundNotification();
                        break;
                }
                return;
            }
            default:
                // Only message 3 carries a session update. Anything else is logged as a warning
                // and passed to the default Handler handling.
                if (msg.what != 3) {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + msg);
                    super.handleMessage(msg);
                    return;
                }

                BaseBundle fBundle = msg.getData();
                // A missing bundle or a missing "SessionUpdateExtra" value turns into an empty
                // session id rather than null.
                String newSessionId = fBundle != null ? fBundle.getString("SessionUpdateExtra") : null;
                if (newSessionId == null) {
                    newSessionId = "";
                }

                Log.d("SessionLifecycleClient", "Session update received.");
                // The update is handled off this handler by launching a coroutine in the scope
                // built from target, which must therefore be a wc1.
                CoroutineLauncher.launch(od8.a((wc1) target), null, null, new PremiumStateAction(newSessionId, null, 20), 3);
        }
    }

    /** The app's error log under the name this class gives it. */
    static final class Logger3 {
        static void log(String tag, String message) {
            // The tag and message are passed on to Logger2 unchanged.
            Logger2.log(tag, message);
        }
    }

    // Compile-only shapes of what the never-constructed kinds 3 (a copy of LocalBroadcastManager's
    // internals) and 5 (Firebase Sessions' lifecycle client) name: the broadcast manager's receiver
    // map and pending broadcasts, and the session client's coroutine context (wc1) and scope factory
    // (od8), private to their libraries. Inside this class BroadcastSender is this shape, not the
    // app's class of that name. Nothing creates them; their members throw if run.
    public abstract static class BroadcastSender {
        /**
         * This is used only as the lock that guards pending during the drain.
         */
        public Object receiverMap;
        /**
         * This is read as an ArrayList of BroadcastEntry. It is emptied under the lock each time
         * it is drained.
         */
        public Object pending;
        /**
         * This is passed as the Context to every onReceive call.
         */
        public Object context;
    }

    public static final class BroadcastEntry {
        /**
         * This is the Intent delivered unchanged to every receiver in content.
         */
        public Object intent;
        /**
         * This is read as an ArrayList of ReceiverEntry, in delivery order.
         */
        public Object content;
    }

    public static final class ReceiverEntry {
        /**
         * When true, the receiver is skipped at delivery time.
         */
        public boolean removed;
        public BroadcastReceiver receiver;
    }

    public interface wc1 {
    }

    static final class od8 {
        static CoroutineScope a(wc1 context) {
            throw new UnsupportedOperationException();
        }
    }
}
