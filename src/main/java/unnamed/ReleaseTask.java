/*
 * Finishes a recording on a worker thread and hands the outcome back to the main thread. run()
 * releases the capture chain (recorder, virtual display, surface, projection) and stops the
 * internal sound muxer so its file is complete. Then, only if the recording had been running and
 * stopped cleanly, it merges the separate sound file into the video and copies the result to the
 * configured output. The main thread then deletes the temporary files, sends the finish action and
 * stops the service.
 */
package unnamed;

import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.view.Surface;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Ends a recording off the main thread: stops and releases the recorder, the display and the
 * capture, finishes the internal sound, joins sound and video into the output file, then reports
 * FINISH_RECORD (or FINISH_RECORD_ERROR) and stops the service.
 */
public final class ReleaseTask implements Runnable {
    public final ServiceRecordScreen service;
    public final AudioMuxer muxer;
    public final MediaRecorder recorder;
    public final boolean wasRunning;
    public final Surface surface;
    public final VirtualDisplay display;
    public final MediaProjection projection;

    public ReleaseTask(ServiceRecordScreen service, AudioMuxer muxer, MediaRecorder recorder, boolean wasRunning,
                       Surface surface, VirtualDisplay display, MediaProjection projection) {
        this.service = service;
        this.muxer = muxer;
        this.recorder = recorder;
        this.wasRunning = wasRunning;
        this.surface = surface;
        this.display = display;
        this.projection = projection;
    }

    @Override
    public void run() {
        // Starts as wasRunning: a recording that never ran produces no output and ends with
        // FINISH_RECORD_ERROR.
        boolean ok = wasRunning;
        if (recorder != null) {
            try {
                if (wasRunning) {
                    recorder.stop();
                }
            } catch (RuntimeException e) {
                // stop() throws when no frame was recorded; the file is then unusable.
                ok = false;
            }
            // Reset and release run even when stop() threw, so the recorder is freed either way.
            recorder.reset();
            recorder.release();
        }
        if (display != null) {
            // The display is released before its surface, so it no longer renders into a freed
            // surface.
            display.release();
        }
        if (surface != null) {
            surface.release();
        }
        if (projection != null) {
            try {
                // Unregistered before stop(), so the service's projection callback is not told
                // about this stop; errors from a projection that is already stopped are ignored.
                projection.unregisterCallback(service.projectionCallback);
                projection.stop();
            } catch (RuntimeException ignored) {
            }
        }
        if (muxer != null) {
            // Stopped before tempAudioFile is read, so the sound file is finished when its length
            // is checked.
            muxer.stop();
        }
        File video = service.tempVideoFile;
        if (ok && video != null && video.exists()) {
            File audio = service.tempAudioFile;
            File result = video;
            // A missing or empty sound file means no sound was captured, and the video is then
            // delivered as it is.
            if (audio != null && audio.length() > 0) {
                // For example rec.mp4 gives merged_rec.mp4 in the same folder.
                File merged = new File(video.getParentFile(), "merged_" + video.getName());
                ok = merge(video, audio, merged);
                result = merged;
            }
            if (ok) {
                // A content Uri takes precedence over the plain output path.
                ok = service.recordConfig.outputUri != null ? service.copyToOutputUri(result) : copy(result, new File(service.recordConfig.outputPath));
            }
            // Only the merged file is deleted here; the temporary video and sound are removed by
            // deleteTempFiles on the main thread.
            if (result != video) {
                result.delete();
            }
        }
        final boolean success = ok;
        // Service work after the release runs on the main thread; success is a final copy so the
        // lambda can capture it.
        service.mainHandler.post(() -> {
            service.deleteTempFiles();
            service.handleAction(success ? "com.obvania.buttonmasterpaid.action.FINISH_RECORD"
                    : "com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
            service.stopSelf();
        });
    }

    /** Puts the video's track and the sound's track into one MP4. */
    private static boolean merge(File video, File audio, File out) {
        MediaExtractor videoIn = new MediaExtractor();
        MediaExtractor audioIn = new MediaExtractor();
        MediaMuxer mux = null;
        try {
            videoIn.setDataSource(video.getPath());
            audioIn.setDataSource(audio.getPath());
            mux = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Both tracks are added before start(), as MediaMuxer requires.
            int videoTrack = selectTrack(videoIn, "video/", mux);
            int audioTrack = selectTrack(audioIn, "audio/", mux);
            // Without a video track there is nothing to deliver; a missing audio track still gives
            // a video-only file.
            if (videoTrack < 0) {
                return false;
            }
            mux.start();
            copySamples(videoIn, mux, videoTrack);
            if (audioTrack >= 0) {
                copySamples(audioIn, mux, audioTrack);
            }
            mux.stop();
            return true;
        } catch (Exception e) {
            Logger2.logError("ReleaseTask", "merge: " + e.getMessage());
            return false;
        } finally {
            videoIn.release();
            audioIn.release();
            if (mux != null) {
                mux.release();
            }
        }
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix, MediaMuxer mux) {
        // Takes the first track whose mime type matches the prefix, for example "video/avc" for
        // "video/", and returns the muxer's new track index, or -1 when none matches.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return mux.addTrack(format);
            }
        }
        return -1;
    }

    private static void copySamples(MediaExtractor extractor, MediaMuxer mux, int track) {
        // Each sample must fit in this 1 MiB buffer, which is reused for every read.
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            info.offset = 0;
            info.size = extractor.readSampleData(buffer, 0);
            // readSampleData returns a negative size once the track has no more samples.
            if (info.size < 0) {
                return;
            }
            info.presentationTimeUs = extractor.getSampleTime();
            // Only the key-frame flag is passed on to the muxer.
            info.flags = extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME;
            mux.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }

    private static boolean copy(File from, File to) {
        // try-with-resources closes both streams on success and on failure; any error is logged
        // and reported as false.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[32768];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            Logger2.logError("ReleaseTask", "copy: " + e.getMessage());
            return false;
        }
    }
}
