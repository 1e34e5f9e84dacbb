/*
 * Builds the settings for one screen recording and carries them between components as a
 * Parcelable. load reads the recorder settings through ScreenStateHolder, derives an even-sized
 * portrait video size and a bit rate from the display, and creates the output entry. That entry is
 * a picked document tree, a pending MediaStore entry on API 29 and above, or a plain file path
 * below it. getResolutions lists the sizes a settings screen can offer, using the same size
 * arithmetic. The Parcel constructor and writeToParcel must keep one field order.
 */
package com.obvania.buttonmaster.screenrecorder;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.documentfile.provider.DocumentFile;

import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import unnamed.ButtonMasterUtils;
import unnamed.Logger2;
import unnamed.ResolutionItem;
import unnamed.ScreenStateHolder;
import unnamed.SettingsStore;
import unnamed.SortComparator;

/**
 * One recording as the recorder settings ("RecordScreenSettings") describe it: video size from
 * "Resolution" (the short side in pixels, 0 or unset the screen's own), audio from "AudioSource"
 * (0 none, 1 microphone, 2 internal, 3 both), the countdown in ms ("Countdown"), and where the
 * file goes: DCIM/ScreenRecorder, or the picked folder ("CustomPath"). Below Android 10 the file
 * is a path (outputPath); otherwise a MediaStore or document URI (outputUri).
 */
public final class ScreenRecorderConfig implements Parcelable {
    /**
     * Used by getOutputFolder when no custom folder is chosen, and as the file-path folder below
     * API 29.
     */
    public static final String DEFAULT_DOWNLOAD_PATH =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "ScreenRecorder").getPath();
    public static final String defaultSavePath = DEFAULT_DOWNLOAD_PATH;
    /**
     * 0 means the display's own short side; load treats it, like any value not above 0, as the
     * native size.
     */
    private static final int[] SHORT_SIDES = {0, 1080, 720, 480, 360};

    /**
     * Holds the stored "Countdown" setting as read, with no unit conversion here.
     */
    public int countdownSeconds;
    /**
     * Set on the document-tree and MediaStore paths; null below API 29 without a picked tree, or
     * when creating the entry failed.
     */
    public Uri outputUri;
    /**
     * Set only on the plain-file path, below API 29 with no tree URI picked.
     */
    public String outputPath;
    /**
     * The URI string when there is one, else outputPath; null if creating the output failed,
     * because load still returns the config.
     */
    public String filePath;
    /**
     * -1 until load copies the video size here.
     */
    public int outWidth = -1;
    public int outHeight = -1;
    public int iconResId;
    public String title;
    public String text;
    public Intent customStopIntent;
    /**
     * load leaves these encoder, source and format defaults, and orientationHint, as they are.
     */
    public int audioSourceId = MediaRecorder.AudioSource.MIC;
    public int videoSource = MediaRecorder.VideoSource.SURFACE;
    public int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
    public int orientationHint = -1;
    public int audioEncoder = MediaRecorder.AudioEncoder.AAC;
    public int audioBitRate = 128000;
    public int audioSampleRate = 44100;
    public int videoEncoder = MediaRecorder.VideoEncoder.H264;
    public int videoWidth;
    public int videoHeight;
    public int videoFrameRate = 30;
    public int videoBitRate;
    /**
     * 5,000,000,000 bytes; a long, because the value exceeds the int range.
     */
    public long maxFileSize = 5000000000L;

    public ScreenRecorderConfig() {
    }

    /** The settings now, with a new output file named ScreenRecord_<time>.mp4. */
    public static ScreenRecorderConfig load(Context context) {
        // getOutputFolder reads the same settings store.
        SettingsStore settings = ScreenStateHolder.getInstance().settings;
        ScreenRecorderConfig config = new ScreenRecorderConfig();
        config.countdownSeconds = settings.getInt("Countdown", 0);
        config.iconResId = R.drawable.ic_notification_screen_record;
        config.title = context.getString(R.string.lec_title_record_screen);
        config.text = "";
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // -1000 when unset; any value not strictly between 0 and the short side, including 0, the
        // default and an oversized one, falls back to the native short side. On a 1080 x 2400
        // display, 720 gives side 720, while 1080 or 1440 give 1080.
        int wanted = settings.getInt("Resolution", -1000);
        int side = wanted > 0 && wanted < shortSide ? wanted : shortSide;
        // Portrait sizes; even numbers, as the encoder needs.
        config.videoWidth = side / 2 * 2;
        // The long side is scaled by side/shortSide in long arithmetic before the cast, then
        // rounded down to even: 1080 x 2400 at 720 gives 2400*720/1080 = 1600; 720 x 1520 at 480
        // gives 1013, stored as 1012.
        config.videoHeight = (int) ((long) longSide * side / shortSide) / 2 * 2;
        config.outWidth = config.videoWidth;
        config.outHeight = config.videoHeight;
        // Width x height x frame rate / 5, at least 1,000,000 bits per second: 720 x 1600 x 30 / 5
        // = 6,912,000.
        config.videoBitRate = Math.max(1000000, config.videoWidth * config.videoHeight * config.videoFrameRate / 5);
        // Locale.US keeps the digits ASCII whatever the device language.
        String name = "ScreenRecord_" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".mp4";
        String folder = getOutputFolder();
        try {
            // A picked folder is stored as a tree URI, so the "content:" prefix marks it; such a
            // folder is used on every API level.
            if (folder.startsWith("content:")) {
                DocumentFile tree = DocumentFile.fromTreeUri(context, Uri.parse(folder));
                // A tree that can't be opened, or a file that can't be created in it, leaves
                // outputUri null.
                DocumentFile file = tree != null ? tree.createFile("video/mp4", name) : null;
                config.outputUri = file != null ? file.getUri() : null;
            } else if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                // On API 29 and above a folder setting that is not a tree URI is not used: the
                // entry always goes to DCIM/ScreenRecorder.
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ScreenRecorder");
                // IS_PENDING 1 keeps the new entry hidden from other apps until it is set back to
                // 0, which load itself does not do.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);
                config.outputUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                File dir = new File(folder);
                // Below API 29 the folder setting is a plain file path, created here if missing.
                dir.mkdirs();
                config.outputPath = new File(dir, name).getPath();
            }
        } catch (RuntimeException e) {
            // A runtime failure, for example from the provider, is logged and the config is still
            // returned with no output set.
            Logger2.logError("ScreenRecorderConfig", "output " + name + ": " + e.getMessage());
        }
        config.filePath = config.outputUri != null ? config.outputUri.toString() : config.outputPath;
        return config;
    }

    /** The folder recordings go to: DCIM/ScreenRecorder, or the picked folder's tree URI. */
    public static String getOutputFolder() {
        SettingsStore settings = ScreenStateHolder.getInstance().settings;
        // Only FolderType TYPE_DIRECTORY_CUSTOM, in any letter case, selects CustomPath; any other
        // or missing value means the DCIM folder.
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(settings.getString("FolderType", "TYPE_DIRECTORY_DCIM"))) {
            return settings.getString("CustomPath", defaultSavePath);
        }
        return DEFAULT_DOWNLOAD_PATH;
    }

    /**
     * Same result as getOutputFolder.
     */
    public static String getDefaultFolder() {
        return getOutputFolder();
    }

    /**
     * The MediaStore relative path that load uses on API 29 and above.
     */
    public static String getDefaultSaveFolderName() {
        return Environment.DIRECTORY_DCIM + "/ScreenRecorder";
    }

    /** The sizes offered, shown for the orientation (for example 720 x 1600 in portrait). */
    public static ArrayList<ResolutionItem> getResolutions(int orientation) {
        DisplayMetrics metrics = ButtonMasterUtils.appContext.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        ArrayList<ResolutionItem> items = new ArrayList<>();
        for (int i = 0; i < SHORT_SIDES.length; i++) {
            // Index 0 always yields the native size; fixed sizes not smaller than the short side
            // are skipped, so a 1080-pixel-wide display lists native, 720, 480 and 360 but not
            // 1080.
            int side = SHORT_SIDES[i] == 0 ? shortSide : SHORT_SIDES[i];
            if (SHORT_SIDES[i] != 0 && side >= shortSide) {
                continue;
            }
            int other = (int) ((long) longSide * side / shortSide) / 2 * 2;
            // In landscape the long side comes first: 720 on a 1080 x 2400 display reads "1600 x
            // 720", otherwise "720 x 1600".
            String label = orientation == Configuration.ORIENTATION_LANDSCAPE ? other + " x " + side : side + " x " + other;
            // The stored value is SHORT_SIDES[i], so the native entry stores 0, which load reads
            // as native; i keeps the table position.
            items.add(new ResolutionItem(SHORT_SIDES[i], label, i));
        }
        Collections.sort(items, new SortComparator(13));
        return items;
    }

    /**
     * Same list as getResolutions.
     */
    public static ArrayList<ResolutionItem> getResolutionList(int orientation) {
        return getResolutions(orientation);
    }

    /**
     * Fields are read in exactly writeToParcel's order; a field added, removed or moved in one
     * must change in the other too, or every later value lands in the wrong field.
     */
    private ScreenRecorderConfig(Parcel in) {
        countdownSeconds = in.readInt();
        // Uri and Intent are read with their own class loaders, and come back null when null was
        // written.
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        outputPath = in.readString();
        filePath = in.readString();
        outWidth = in.readInt();
        outHeight = in.readInt();
        iconResId = in.readInt();
        title = in.readString();
        text = in.readString();
        customStopIntent = in.readParcelable(Intent.class.getClassLoader());
        audioSourceId = in.readInt();
        videoSource = in.readInt();
        outputFormat = in.readInt();
        orientationHint = in.readInt();
        audioEncoder = in.readInt();
        audioBitRate = in.readInt();
        audioSampleRate = in.readInt();
        videoEncoder = in.readInt();
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        videoFrameRate = in.readInt();
        videoBitRate = in.readInt();
        maxFileSize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(countdownSeconds);
        out.writeParcelable(outputUri, flags);
        out.writeString(outputPath);
        out.writeString(filePath);
        out.writeInt(outWidth);
        out.writeInt(outHeight);
        out.writeInt(iconResId);
        out.writeString(title);
        out.writeString(text);
        out.writeParcelable(customStopIntent, flags);
        out.writeInt(audioSourceId);
        out.writeInt(videoSource);
        out.writeInt(outputFormat);
        out.writeInt(orientationHint);
        out.writeInt(audioEncoder);
        out.writeInt(audioBitRate);
        out.writeInt(audioSampleRate);
        out.writeInt(videoEncoder);
        out.writeInt(videoWidth);
        out.writeInt(videoHeight);
        out.writeInt(videoFrameRate);
        out.writeInt(videoBitRate);
        out.writeLong(maxFileSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; the system finds this static field by name.
     */
    public static final Creator<ScreenRecorderConfig> CREATOR = new Creator<ScreenRecorderConfig>() {
        @Override
        public ScreenRecorderConfig createFromParcel(Parcel in) {
            return new ScreenRecorderConfig(in);
        }

        @Override
        public ScreenRecorderConfig[] newArray(int size) {
            return new ScreenRecorderConfig[size];
        }
    };
}
