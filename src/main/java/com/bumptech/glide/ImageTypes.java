/*
 * Static helpers that report an image's type from either a byte buffer or a stream, handing both
 * cases to Glide's ImageHeaderParserUtils.getType with the given parser list.
 */
package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** The image type that the first recognising header parser reports; Glide's own lookup. */
public final class ImageTypes {
    /**
     * The private constructor keeps the class from being instantiated, since only its static
     * methods are used.
     */
    private ImageTypes() {
    }

    public static ImageHeaderParser.ImageType getTypeFromBuffer(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, buffer);
    }

    /**
     * The pool comes first here but last in the library call, so this overload's argument order
     * differs from the buffer overload's.
     */
    public static ImageHeaderParser.ImageType getTypeFromStream(ArrayPool pool, InputStream stream, List<ImageHeaderParser> parsers) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, pool);
    }
}
