// Stands in for Glide's ParcelFileDescriptorRewinder under its R8 name; hands on to the real class.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class n_2 {
    public final ParcelFileDescriptorRewinder rewinder;

    public n_2(ParcelFileDescriptor descriptor) {
        this.rewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    /** rewindAndGet(). */
    public ParcelFileDescriptor a() throws IOException {
        return rewinder.rewindAndGet();
    }
}
