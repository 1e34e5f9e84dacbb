package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

/**
 * Compile-only shape: the measurement SDK's parcelable upload result under the obfuscated name that
 * UploadBatchesCallbackStub imports (the served measurement release names its classes otherwise), with its
 * creator. Nothing reads one here.
 */
public abstract class zzor implements Parcelable {
    public static Parcelable.Creator<zzor> CREATOR;
}
