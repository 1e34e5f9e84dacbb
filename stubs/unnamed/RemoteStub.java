package unnamed;

import android.os.Parcel;

/**
 * Compile-only shape of Play services' binder stub base (obfuscated inside the measurement SDK) as
 * UploadBatchesCallbackStub, a copy of one, extends it (a superclass can't be nested in its subclass): its interface
 * descriptor and its transaction dispatch. Nothing constructs it here; its constructor throws.
 */
public abstract class RemoteStub {
    public RemoteStub(String descriptor) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
