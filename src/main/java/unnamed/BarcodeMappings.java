/*
 * Static lookup tables that map integer codes to ML Kit barcode enum values, plus two helpers.
 * Format codes are powers of two from 1 to 4096, with -1 for an unknown format. Content-type codes
 * run from 0 to 12, with 0 for unknown. collectLegacyFormats copies every legacy format value into
 * a list and returns it wrapped. logLoad sends one load event to a logger. isModuleAvailable asks
 * the device once for the version of the barcode module and keeps the answer in loadedState, so
 * later calls skip the query.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeMappings {

    /**
     * Maps a format code to its served format value. Each key except -1 is a single power of two,
     * so a code such as 256 finds one entry, here QR code. A SparseArray lookup of an absent key
     * gives null, not FORMAT_UNKNOWN.
     */
    public static final SparseArray formatsByCode;
    /**
     * Content-type codes are the consecutive ints 0 through 12, so the thirteen entries cover that
     * range with no gaps.
     */
    public static final SparseArray contentTypes;
    /**
     * Uses the same power-of-two keys as formatsByCode but has no -1 entry, so it holds thirteen
     * formats and no unknown. HashMap keeps no defined iteration order, so the list
     * collectLegacyFormats builds is not ordered by code.
     */
    public static final HashMap legacyFormats;
    /**
     * Null until isModuleAvailable first runs; from then on it holds a Boolean. Nothing here
     * resets it, so the answer is fixed for the life of the process.
     */
    public static final AtomicReference loadedState;

    static {
        SparseArray formats = new SparseArray();
        formatsByCode = formats;
        formats.put(-1, BarcodeFormatType.FORMAT_UNKNOWN);
        formatsByCode.put(1, BarcodeFormatType.FORMAT_CODE_128);
        formatsByCode.put(2, BarcodeFormatType.FORMAT_CODE_39);
        formatsByCode.put(4, BarcodeFormatType.FORMAT_CODE_93);
        formatsByCode.put(8, BarcodeFormatType.FORMAT_CODABAR);
        formatsByCode.put(16, BarcodeFormatType.FORMAT_DATA_MATRIX);
        formatsByCode.put(32, BarcodeFormatType.FORMAT_EAN_13);
        formatsByCode.put(64, BarcodeFormatType.FORMAT_EAN_8);
        formatsByCode.put(128, BarcodeFormatType.FORMAT_ITF);
        formatsByCode.put(256, BarcodeFormatType.FORMAT_QR_CODE);
        formatsByCode.put(512, BarcodeFormatType.FORMAT_UPC_A);
        formatsByCode.put(1024, BarcodeFormatType.FORMAT_UPC_E);
        formatsByCode.put(2048, BarcodeFormatType.FORMAT_PDF417);
        formatsByCode.put(4096, BarcodeFormatType.FORMAT_AZTEC);
        contentTypes = new SparseArray();
        contentTypes.put(0, BarcodeContentType.TYPE_UNKNOWN);
        contentTypes.put(1, BarcodeContentType.TYPE_CONTACT_INFO);
        contentTypes.put(2, BarcodeContentType.TYPE_EMAIL);
        contentTypes.put(3, BarcodeContentType.TYPE_ISBN);
        contentTypes.put(4, BarcodeContentType.TYPE_PHONE);
        contentTypes.put(5, BarcodeContentType.TYPE_PRODUCT);
        contentTypes.put(6, BarcodeContentType.TYPE_SMS);
        contentTypes.put(7, BarcodeContentType.TYPE_TEXT);
        contentTypes.put(8, BarcodeContentType.TYPE_URL);
        contentTypes.put(9, BarcodeContentType.TYPE_WIFI);
        contentTypes.put(10, BarcodeContentType.TYPE_GEO);
        contentTypes.put(11, BarcodeContentType.TYPE_CALENDAR_EVENT);
        contentTypes.put(12, BarcodeContentType.TYPE_DRIVER_LICENSE);
        legacyFormats = new HashMap();
        legacyFormats.put(1, LegacyBarcodeFormat.CODE_128);
        legacyFormats.put(2, LegacyBarcodeFormat.CODE_39);
        legacyFormats.put(4, LegacyBarcodeFormat.CODE_93);
        legacyFormats.put(8, LegacyBarcodeFormat.CODABAR);
        legacyFormats.put(16, LegacyBarcodeFormat.DATA_MATRIX);
        legacyFormats.put(32, LegacyBarcodeFormat.EAN_13);
        legacyFormats.put(64, LegacyBarcodeFormat.EAN_8);
        legacyFormats.put(128, LegacyBarcodeFormat.ITF);
        legacyFormats.put(256, LegacyBarcodeFormat.QR_CODE);
        legacyFormats.put(512, LegacyBarcodeFormat.UPC_A);
        legacyFormats.put(1024, LegacyBarcodeFormat.UPC_E);
        legacyFormats.put(2048, LegacyBarcodeFormat.PDF417);
        legacyFormats.put(4096, LegacyBarcodeFormat.AZTEC);
        loadedState = new AtomicReference();
    }

    /**
     * Builds a list of all legacy format values. It starts a builder with capacity 4, reserves
     * room for every value, copies them in, then wraps the built list in a ValueBox inside a
     * WrappedValue. options takes no part beyond the null check.
     */
    public static WrappedValue collectLegacyFormats(ScannerOptions options) {
        // getClass() serves as a null check: a null options throws NullPointerException before any
        // list work starts.
        options.getClass();
        ListBuilder builder = new ListBuilder(4);
        Collection values = legacyFormats.values();
        copy: {
            if (values instanceof Collection) {
                int size = builder.size;
                // Grows the builder to its current size plus all thirteen values, so room exists
                // before either copy path writes.
                builder.ensureCapacity(values.size() + size);
                // Bulk copy when the collection can write straight into the builder's array
                if (values instanceof CopyableCollection) {
                    CopyableCollection copyable = (CopyableCollection) values;
                    Object[] elements = (Object[]) builder.elements;
                    // copyInto writes from the current size and returns the next free index, which
                    // becomes the new size. Breaking out of the labelled block skips the iterator
                    // loop, so no value is added twice.
                    builder.size = copyable.copyInto(builder.size, elements);
                    break copy;
                }
            }
            // Copies one value at a time when the values cannot copy themselves into the builder's
            // array.
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                builder.add(iterator.next());
            }
        }
        ValueBox holder = new ValueBox();
        holder.value = builder.build();
        return new WrappedValue(holder);
    }

    /**
     * Wraps the event in a ValueBox and logs it under the on-device barcode load event type.
     */
    public static void logLoad(EventLogger logger, LoadEvent event) {
        logger.log(new ValueBox(event), EventType.ON_DEVICE_BARCODE_LOAD);
    }

    /**
     * Gives the cached answer if there is one. Otherwise it asks for the remote version of the
     * barcode module, stores whether that version is above 0, and returns it.
     */
    public static boolean isModuleAvailable() {
        AtomicReference state = loadedState;
        if (state.get() != null) {
            // loadedState is only ever set to a non-null Boolean, so once the first get has
            // returned non-null, this second get cannot return null.
            return (Boolean) state.get();
        }
        Context context = AppContextProvider.getInstance().getContext();
        FeatureArray features = ModuleFeatures.BARCODE_FEATURES;
        boolean available;
        // Any version above 0 counts as installed. A version of 0 or below gives false, and false
        // is cached as well, so a module installed later is not seen by this process.
        if (ModuleVersions.getVersion(context, "com.google.mlkit.dynamite.barcode") > 0) {
            available = true;
        } else {
            available = false;
        }
        // The check and the set take no lock, so concurrent first calls may each query the
        // version. The last set wins, and each stores the same kind of answer.
        state.set(available);
        return available;
    }
    // The names below point the copy at the served ML Kit (its obfuscated enums, in the order its own tables map
    // the codes), or are compile-only shapes that only name what the methods above use and throw if run.

    /** The served barcode format values (zzrn). */
    public static final class BarcodeFormatType {
        /**
         * FORMAT_UNKNOWN is the value formatsByCode stores under -1. The other constants pair, in
         * declaration order, with the codes 1 through 4096.
         */
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_UNKNOWN = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zza;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_CODE_128 = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzb;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_CODE_39 = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzc;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_CODE_93 = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzd;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_CODABAR = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zze;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_DATA_MATRIX = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzf;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_EAN_13 = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzg;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_EAN_8 = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzh;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_ITF = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzi;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_QR_CODE = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzj;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_UPC_A = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzk;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_UPC_E = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzl;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_PDF417 = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzm;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrn FORMAT_AZTEC = com.google.android.gms.internal.mlkit_vision_barcode.zzrn.zzn;
    }

    /** The served barcode content-type values (zzro). */
    public static final class BarcodeContentType {
        /**
         * TYPE_UNKNOWN is stored under code 0, and the rest follow in declaration order under
         * codes 1 through 12.
         */
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_UNKNOWN = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zza;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_CONTACT_INFO = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzb;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_EMAIL = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzc;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_ISBN = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzd;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_PHONE = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zze;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_PRODUCT = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzf;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_SMS = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzg;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_TEXT = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzh;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_URL = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzi;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_WIFI = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzj;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_GEO = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzk;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_CALENDAR_EVENT = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzl;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzro TYPE_DRIVER_LICENSE = com.google.android.gms.internal.mlkit_vision_barcode.zzro.zzm;
    }

    /** The served logging format values (zzvw). */
    public static final class LegacyBarcodeFormat {
        /**
         * This class has no unknown constant, which matches legacyFormats having no -1 key. The
         * first constant pairs with code 1.
         */
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw CODE_128 = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzb;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw CODE_39 = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzc;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw CODE_93 = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzd;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw CODABAR = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zze;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw DATA_MATRIX = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzf;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw EAN_13 = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzg;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw EAN_8 = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzh;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw ITF = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzi;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw QR_CODE = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzj;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw UPC_A = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzk;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw UPC_E = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzl;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw PDF417 = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzm;
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzvw AZTEC = com.google.android.gms.internal.mlkit_vision_barcode.zzvw.zzn;
    }

    /** The served logging event of an on-device barcode model load (zzrc). */
    public static final class EventType {
        /**
         * The only event type logLoad uses.
         */
        public static final com.google.android.gms.internal.mlkit_vision_barcode.zzrc ON_DEVICE_BARCODE_LOAD = com.google.android.gms.internal.mlkit_vision_barcode.zzrc.zzm;
    }

    /** Shape: the served BarcodeScannerOptions, which can't be subclassed here. */
    public interface ScannerOptions {
    }

    /** Shape: the event of one model load. */
    public interface LoadEvent {
    }

    /** Shape: the logger of load events. */
    public interface EventLogger {
        /**
         * Receives each load event already wrapped in a ValueBox, together with its event type.
         */
        void log(ValueBox event, com.google.android.gms.internal.mlkit_vision_barcode.zzrc type);
    }

    /** Shape: a growable list of formats. */
    public static final class ListBuilder {
        /**
         * The number of filled slots. collectLegacyFormats also sets it directly from the index
         * copyInto returns.
         */
        public int size;
        /**
         * Backing array. collectLegacyFormats casts it to Object[] and hands it to copyInto, so it
         * must be an Object[] with room already reserved.
         */
        public Object elements;

        public ListBuilder(int capacity) {
            throw new UnsupportedOperationException();
        }

        public void ensureCapacity(int capacity) {
            throw new UnsupportedOperationException();
        }

        public void add(Object element) {
            throw new UnsupportedOperationException();
        }

        public Object build() {
            throw new UnsupportedOperationException();
        }
    }

    /** Shape: a collection that copies itself into an array from an index and returns the next one. */
    public interface CopyableCollection {
        /**
         * As used in collectLegacyFormats: writes the elements from offset on and returns the
         * index just past the last one written.
         */
        int copyInto(int offset, Object[] target);
    }

    /** Shape: the features of the barcode module. */
    public static final class FeatureArray {
    }

    /** Shape: the known module features. */
    public static final class ModuleFeatures {
        public static final FeatureArray BARCODE_FEATURES = null;
    }

    /** The version of a dynamite module on the device (the served DynamiteModule's). */
    public static final class ModuleVersions {
        public static int getVersion(Context context, String module) {
            // Passes the context and module name on to DynamiteModule.getRemoteVersion and returns
            // its result unchanged.
            return com.google.android.gms.dynamite.DynamiteModule.getRemoteVersion(context, module);
        }
    }

    /** Shape: the ML Kit application context. */
    public static final class AppContextProvider {
        public static AppContextProvider getInstance() {
            throw new UnsupportedOperationException();
        }

        public Context getContext() {
            throw new UnsupportedOperationException();
        }
    }
}
