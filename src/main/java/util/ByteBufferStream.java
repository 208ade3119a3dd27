/*
 * An InputStream over a ByteBuffer that hands both read forms to the stream Glide's ByteBufferUtil
 * makes from the buffer.
 */
package util;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a byte buffer from its position to its limit. */
public final class ByteBufferStream extends InputStream {
    private final InputStream in;

    public ByteBufferStream(ByteBuffer buffer) {
        // Only the two reads are overridden; available, skip and mark fall back to InputStream's
        // defaults.
        this.in = com.bumptech.glide.util.ByteBufferUtil.toStream(buffer);
    }

    @Override
    public int read() throws java.io.IOException {
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws java.io.IOException {
        return in.read(b, off, len);
    }
}
