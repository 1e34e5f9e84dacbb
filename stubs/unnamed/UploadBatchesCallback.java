package unnamed;

import com.google.android.gms.measurement.internal.zzor;

/**
 * Compile-only shape of the measurement SDK's upload batches callback interface (obfuscated inside it), which
 * UploadBatchesCallbackStub implements (a superinterface can't be nested in its implementer).
 */
public interface UploadBatchesCallback {
    void onResult(zzor result);
}
