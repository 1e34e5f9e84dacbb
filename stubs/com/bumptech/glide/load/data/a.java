package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

/**
 * Compile-only shape of Glide's ParcelFileDescriptorRewinder under the short name that DataSourceFactory's
 * never-constructed copy creates; it throws if built.
 */
public final class a implements unnamed.Rewinder {
    public a(ParcelFileDescriptor parcelFileDescriptor) {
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
