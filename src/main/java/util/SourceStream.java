package util;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream an image is decoded from. */
public class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
