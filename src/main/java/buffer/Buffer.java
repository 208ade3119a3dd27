/*
 * Wraps an okio buffer and refreshes the public size field after every write and read, so it
 * matches the bytes held.
 */
package buffer;

import java.nio.charset.Charset;

/** A growable byte buffer over okio's, with its byte count in a field. */
public final class Buffer {
    private final okio.Buffer bytes = new okio.Buffer();
    public long size;

    public Buffer writeByte(int b) {
        bytes.writeByte(b);
        size = bytes.size();
        return this;
    }

    public Buffer writeHexadecimalUnsignedLong(long value) {
        // Writes lowercase hex digits without leading zeros, so 255 adds "ff", which is two bytes.
        bytes.writeHexadecimalUnsignedLong(value);
        size = bytes.size();
        return this;
    }

    public String readString(long byteCount, Charset charset) {
        try {
            return bytes.readString(byteCount, charset);
        } catch (java.io.EOFException e) {
            throw new IllegalArgumentException("fewer than " + byteCount + " bytes in the buffer", e);
        } finally {
            // This runs on failure too, so size stays current.
            size = bytes.size();
        }
    }
}
