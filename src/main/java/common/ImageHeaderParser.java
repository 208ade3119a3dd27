package common;

import java.io.IOException;
import java.io.InputStream;

/** Glide's image header parser under the name the decoder code uses. */
public interface ImageHeaderParser extends com.bumptech.glide.load.ImageHeaderParser {
    @Override
    ImageType getType(InputStream is) throws IOException;
}
