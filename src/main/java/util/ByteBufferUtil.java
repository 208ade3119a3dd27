package util;

import java.nio.ByteBuffer;

/** Glide's byte-buffer helpers under the name the decoder code uses. */
public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
    }
}
