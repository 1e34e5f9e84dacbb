package unnamed;

import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Binder stub under the measurement IUploadBatchesCallback descriptor that hands one result to
 * waiting threads. onTransact handles only code 2: it reads a zzor through zzor.CREATOR, finishes
 * the read, and passes the result to onResult. onResult stores it in the shared AtomicReference
 * and wakes every thread waiting on that reference.
 */
public final class UploadBatchesCallbackStub extends RemoteStub implements UploadBatchesCallback {

    public final AtomicReference holder;

    public UploadBatchesCallbackStub(final AtomicReference holder) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.holder = holder;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply) {
        if(code != 2) {
            // Other transaction codes are reported as not handled by returning false.
            return false;
        }
        final zzor parcelable = (zzor) ParcelUtils.readParcelable(data, zzor.CREATOR);
        // The read is finished before the callback, so the result is fully decoded before any
        // waiter wakes.
        ParcelUtils.finishRead(data);
        this.onResult(parcelable);
        return true;
    }

    @Override
    public final void onResult(final zzor result) {
        // Setting and notifying under the reference's own monitor lets a thread that waits on the
        // same reference see the value once woken. notifyAll also requires that monitor, or it
        // throws IllegalMonitorStateException.
        synchronized (this.holder) {
            this.holder.set(result);
            this.holder.notifyAll();
        }
    }

    // Compile-only shape: Play services' safe-parcel reader (obfuscated inside it). Nothing constructs this stub
    // here; its bodies throw.
    public abstract static class ParcelUtils {
        static Object readParcelable(Parcel data, android.os.Parcelable.Creator creator) {
            throw new UnsupportedOperationException();
        }

        static void finishRead(Parcel data) {
            throw new UnsupportedOperationException();
        }
    }
}
