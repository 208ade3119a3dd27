package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Lets an image source be read again from its start: a stream through a marked buffer, or a file
 * descriptor by seeking; Glide's rewinders do the work.
 */
public final class StreamRewinder {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public final InputStream bufferedStream;
    private final ParcelFileDescriptorRewinder descriptorRewinder;

    public StreamRewinder(InputStream source, ArrayPool arrayPool) {
        this.bufferedStream = new RecyclableBufferedInputStream(source, arrayPool);
        this.bufferedStream.mark(MARK_READ_LIMIT);
        this.descriptorRewinder = null;
    }

    public StreamRewinder(ParcelFileDescriptor descriptor) {
        this.bufferedStream = null;
        this.descriptorRewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    /** The descriptor, sought back to its start; a descriptor that cannot seek fails unchecked. */
    public ParcelFileDescriptor rewindAndGet() {
        try {
            return descriptorRewinder.rewindAndGet();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
