/*
 * Streams a file as an OkHttp request body, and reports its type and length from the given fields.
 */
package app.security;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A request body that streams a file. */
public final class FileBody extends RequestBody {
    public final File file;
    public final ContentType contentType;

    public FileBody(File file, ContentType contentType) {
        this.file = file;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType.mediaType;
    }

    @Override
    public long contentLength() {
        // Read at each call, so it follows the file as it is now. File.length gives 0 for a
        // missing file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A missing file fails here, and the source is closed even when writing fails.
        try (Source source = Okio.source(file)) {
            sink.writeAll(source);
        }
    }
}
