/*
 * Implements several unrelated roles in one class; most behave the same for every instance, and
 * one is chosen by the kind field. parseBytes and toBytes turn a FrameEvent into and out of its
 * ASCII status code. The setDataSource overloads open an AssetFileDescriptor's byte range in media
 * readers. selectModule prefers a local module version over a remote one. supply() reads one
 * feature flag picked by kind, while the ModelFactory methods support no classes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.List;

public final class TypeSwitchHandler implements ModelFactory, MediaSourceSetter, ValueSupplier, ModuleVersionPolicy, GestureTarget, ByteMarshaller {
    public static TypeSwitchHandler instance;
    /**
     * Chooses the flag supply() reads: 6 to 14 each have their own case, and every other value,
     * including 5 from the Context constructor, takes the default.
     */
    public final int kind;

    public TypeSwitchHandler(Context context, ErrorThrowers errorThrowers) {
        kind = 5;
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        final int scaledTouchSlop = viewConfiguration.getScaledTouchSlop();
        new GestureDetector(context, new GestureListenerAdapter(1, this));
    }

    public TypeSwitchHandler(int i) {
        kind = i;
    }

    // Accepts a one- or two-digit ASCII status code.
    @Override // unnamed.ByteMarshaller
    public final Object parseBytes(byte[] bytes) {
        // A lone '0' short-circuits to OK without indexing the table.
        if (bytes.length == 1 && bytes[0] == '0') {
            return FrameEvent.OK;
        }
        int index = 0;
        parse:
        {
            int tens;
            // One byte is a units digit, while two bytes need a leading digit worth ten times its
            // value; for example, "42" gives tens 40 and index 1. Empty input and three or more
            // bytes fall through to the unknown status.
            if (bytes.length == 1) {
                tens = 0;
            } else if (bytes.length == 2) {
                byte first = bytes[0];
                if (first < '0' || first > '9') {
                    break parse;
                }
                tens = (first - '0') * 10;
                index = 1;
            } else {
                break parse;
            }
            byte digit = bytes[index];
            // The code indexes FrameEvent.ALL, so "42" returns entry 42 only if the list has more
            // than 42 entries.
            if (digit >= '0' && digit <= '9') {
                int code = digit - '0' + tens;
                List statuses = FrameEvent.ALL;
                if (code < statuses.size()) {
                    return (FrameEvent) statuses.get(code);
                }
            }
        }
        // Non-digits, lengths other than 1 or 2, and codes past the list end all give UNKNOWN,
        // with the raw bytes in its description decoded with TextCharsets.DEFAULT.
        return FrameEvent.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, TextCharsets.DEFAULT)));
    }

    @Override // unnamed.ModelFactory
    public final ModelInstance create(Class cls) {
        // isSupported returns false for every class, and create refuses with
        // IllegalStateException.
        throw new IllegalStateException("This should never be called.");
    }

    @Override // unnamed.MediaSourceSetter
    public final void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Passes the descriptor's start offset and length along with its file descriptor, so an
        // asset stored inside a larger file is read in place; the MediaMetadataRetriever overload
        // does the same.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // unnamed.MediaSourceSetter
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // unnamed.ByteMarshaller
    public final byte[] toBytes(Object obj) {
        // Returns the status code's own byte array as it is stored.
        return ((FrameEvent) obj).code.bytes;
    }

    @Override // unnamed.ModuleVersionPolicy
    public final ModuleSelection selectModule(Context context, String str, VersionSource versionSource) {
        ModuleSelection selection = new ModuleSelection();
        int localVersion = versionSource.getLocalVersion(context, str);
        selection.localVersion = localVersion;
        // A nonzero local version selects -1 and skips the remote query.
        if (localVersion != 0) {
            selection.selection = -1;
            return selection;
        }
        // The remote version is asked for only when there is no local version. A nonzero remote
        // version selects 1; if both are 0, selection keeps the new object's value.
        int remoteVersion = versionSource.getRemoteVersion(context, str, true);
        selection.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            selection.selection = 1;
        }
        return selection;
    }

    @Override // unnamed.ModelFactory
    public final boolean isSupported(Class cls) {
        return false;
    }

    @Override // unnamed.ValueSupplier
    public final Object supply() {
        switch (kind) {
            case 6: {
                // Each case first calls its feature's SUPPLIER.get(), discarding the result, then
                // reads the flag. Boolean and Long results are null-checked through getClass()
                // before they are returned.
                ServiceFeature.SUPPLIER.get();
                Boolean enabled = (Boolean) ServiceFlags.enabled.get();
                enabled.getClass();
                return enabled;
            }
            case 7: {
                MeasurementFeature.SUPPLIER.get();
                // Long flags returned as int are narrowed by the cast, which keeps the low 32
                // bits: 4294967301 becomes 5.
                return (int) ((Long) MeasurementFlags.maxEventCount.get()).longValue();
            }
            case 8: {
                MeasurementFeature.SUPPLIER.get();
                Long value = (Long) MeasurementFlags.refreshIntervalMillis.get();
                value.getClass();
                return value;
            }
            case 9: {
                MeasurementFeature.SUPPLIER.get();
                Long value = (Long) MeasurementFlags.startupDelayMillis.get();
                value.getClass();
                return value;
            }
            case 10: {
                MeasurementFeature.SUPPLIER.get();
                return (int) ((Long) MeasurementFlags.maxQueuedItems.get()).longValue();
            }
            case 11: {
                MeasurementFeature.SUPPLIER.get();
                return (int) ((Long) MeasurementFlags.maxRetries.get()).longValue();
            }
            case 12: {
                MeasurementFeature.SUPPLIER.get();
                return (String) MeasurementFlags.configPath.get();
            }
            case 13: {
                MeasurementFeature.SUPPLIER.get();
                return (int) ((Long) MeasurementFlags.maxParameters.get()).longValue();
            }
            case 14: {
                ClientFeature.SUPPLIER.get();
                Boolean enabled = (Boolean) ClientFlags.enabled.get();
                enabled.getClass();
                return enabled;
            }
            // Covers 5 and every kind below 6 or above 14.
            default: {
                UploadFeature.SUPPLIER.get();
                Boolean enabled = (Boolean) UploadFlags.enabled.get();
                enabled.getClass();
                return enabled;
            }
        }
    }

    /** Compile-only shape of the gesture listener that forwards to this object. */
    public static final class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
        public GestureListenerAdapter(int kind, GestureTarget target) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of the default charset constant. */
    public static final class TextCharsets {
        public static java.nio.charset.Charset DEFAULT;
    }

    /** Compile-only shapes of Play services' feature flag suppliers and flags that supply reads. */
    public static final class ServiceFeature {
        public static com.google.common.base.Supplier SUPPLIER;
    }

    public static final class MeasurementFeature {
        public static com.google.common.base.Supplier SUPPLIER;
    }

    public static final class ClientFeature {
        public static com.google.common.base.Supplier SUPPLIER;
    }

    public static final class ClientFlags {
        public static com.google.common.base.Supplier enabled;
    }

    public static final class UploadFeature {
        public static com.google.common.base.Supplier SUPPLIER;
    }

    public static final class UploadFlags {
        public static com.google.common.base.Supplier enabled;
    }
}
