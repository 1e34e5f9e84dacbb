/*
 * Glide rewinder factory whose kind picks the data type: 0 for ByteBuffer, 1 for any object,
 * anything else for ParcelFileDescriptor. build wraps the given asset in the matching rewinder,
 * and dataClass reports the type, except that kind 1 has no class to report.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataSourceFactory implements RewinderFactory {
    /**
     * Must match the asset type passed to build; a mismatch throws ClassCastException from the
     * cast.
     */
    public final int kind;

    public DataSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Rewinder build(Object asset) {
        switch (this.kind) {
            case 0:
                return new WrapperHolder(18, (ByteBuffer) asset);
            case 1:
                return new ObjectRewinder(asset);
            default:
                return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) asset);
        }
    }

    @Override
    public final Class dataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 accepts any object, so there is no single class; asking throws.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    /** Compile-only shape of Glide's rewinder for data it can not rewind (DataRewinderRegistry's default rewinder). */
    public static final class ObjectRewinder implements Rewinder {
        public ObjectRewinder(Object data) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object rewindAndGet() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void cleanup() {
            throw new UnsupportedOperationException();
        }
    }
}
